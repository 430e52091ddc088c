// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public class Items {
    public static final Item ARROW = register("arrow");
    public static final Item FISHING_ROD = register("fishing_rod");
    public static final Item SPYGLASS = register("spyglass");
    public static final Item WOLF_ARMOR = register("wolf_armor");

    /**
     * Each item here stacks to 64, unlike Minecraft, where the fishing rod, spyglass and wolf
     * armor stack to 1.
     */
    private static Item register(String id) {
        return BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(id), new Item(new Item.Properties()));
    }
}

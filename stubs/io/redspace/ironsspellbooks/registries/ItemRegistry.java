// Stand-in for Iron's Spells 'n Spellbooks.
package io.redspace.ironsspellbooks.registries;

import io.redspace.ironsspellbooks.item.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.registries.*;

public class ItemRegistry {
    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.ITEM, "irons_spellbooks");
    public static final DeferredHolder<Item, Item> SCROLL = ITEMS.register("scroll", Scroll::new);

    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}

// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> COMBAT = new ResourceKey<>(Registries.CREATIVE_MODE_TAB.location(), ResourceLocation.withDefaultNamespace("combat"));
}

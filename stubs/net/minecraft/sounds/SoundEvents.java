// Stand-in for Minecraft.
package net.minecraft.sounds;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public class SoundEvents {
    public static final SoundEvent ITEM_BREAK = register("entity.item.break");
    public static final SoundEvent ILLUSIONER_CAST_SPELL = register("entity.illusioner.cast_spell");
    public static final SoundEvent WOLF_HOWL = register("entity.wolf.howl");
    public static final Holder<SoundEvent> NOTE_BLOCK_CHIME = new Holder<>(register("block.note_block.chime"));
    /**
     * One variant here; the game has eight goat horn sounds.
     */
    public static final List<SoundEvent> GOAT_HORN_SOUND_VARIANTS = List.of(register("item.goat_horn.sound.0"));

    private static SoundEvent register(String id) {
        ResourceLocation location = ResourceLocation.withDefaultNamespace(id);
        return BuiltInRegistries.SOUND_EVENT.register(location, new SoundEvent(location));
    }
}

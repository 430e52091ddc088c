// Stand-in for Iron's Spells 'n Spellbooks.
package io.redspace.ironsspellbooks.api.spells;

import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.tags.*;
import net.minecraft.world.item.*;

public record SchoolType(ResourceLocation id, TagKey<Item> focus, Component displayName, Holder<String> powerAttribute,
                         Holder<String> resistanceAttribute, Holder<SoundEvent> defaultCastSound, ResourceKey<?> damageType) {
}

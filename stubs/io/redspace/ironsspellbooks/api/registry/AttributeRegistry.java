// Stand-in for Iron's Spells 'n Spellbooks.
package io.redspace.ironsspellbooks.api.registry;

import net.minecraft.core.Holder;

public class AttributeRegistry {
    public static final Holder<String> EVOCATION_SPELL_POWER = new Holder<>("evocation_spell_power");
    public static final Holder<String> EVOCATION_MAGIC_RESIST = new Holder<>("evocation_magic_resist");
}

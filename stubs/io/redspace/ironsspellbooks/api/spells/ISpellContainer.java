// Stand-in for Iron's Spells 'n Spellbooks.
package io.redspace.ironsspellbooks.api.spells;

import net.minecraft.world.item.ItemStack;

public record ISpellContainer(AbstractSpell spell, int level) {
    public static void createScrollContainer(AbstractSpell spell, int level, ItemStack stack) {
        // Keeps the spell in a plain field, where Iron's Spells uses an item data component.
        stack.data = new ISpellContainer(spell, level);
    }

    @Override
    public String toString() {
        return spell.getSpellId() + " level " + level;
    }
}

/*
 * Holds five item stacks for the feet, legs, chest, head and main-hand slots; the constructor sets
 * each one once and the public fields stay writable afterwards.
 */
package com.github.sydatix.ironsspellsandunstablespellbooks.spells;

import net.minecraft.world.item.ItemStack;

class Equipments {
    public ItemStack feet;
    public ItemStack legs;
    public ItemStack chest;
    public ItemStack head;
    public ItemStack mainHand;

    Equipments(ItemStack feet, ItemStack legs, ItemStack chest, ItemStack head, ItemStack mainHand) {
        this.feet = feet;
        this.legs = legs;
        this.chest = chest;
        this.head = head;
        this.mainHand = mainHand;
    }

}

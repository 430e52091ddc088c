// Stand-in for Minecraft.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class ItemEntity extends Entity {
    private final ItemStack item;

    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        super(level);
        setPos(x, y, z);
        this.item = item;
        width = height = 0.25;
    }

    public ItemStack getItem() {
        return item;
    }

    /**
     * Ignored in this stub; Minecraft stores the pickup delay.
     */
    public void setPickUpDelay(int pickupDelay) {
    }

    @Override
    public void tick() {
        fall(0.04, 0.98);
    }
}

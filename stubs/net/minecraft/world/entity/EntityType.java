// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.world.entity.animal.Wolf;

public class EntityType<T extends Entity> {
    public static final EntityType<Wolf> WOLF = new EntityType<>();
}

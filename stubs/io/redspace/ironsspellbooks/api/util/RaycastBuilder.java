// Stand-in for Iron's Spells 'n Spellbooks.
package io.redspace.ironsspellbooks.api.util;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class RaycastBuilder {
    private final Entity entity;
    private float range;
    private boolean checkForBlocks;

    private RaycastBuilder(Entity entity) {
        this.entity = entity;
    }

    public static RaycastBuilder begin(Level level, Entity entity) {
        return new RaycastBuilder(entity);
    }

    public RaycastBuilder range(float range) {
        this.range = range;
        return this;
    }

    public RaycastBuilder checkForBlocks(boolean checkForBlocks) {
        this.checkForBlocks = checkForBlocks;
        return this;
    }

    /**
     * Treats blocks as a flat floor at y 0 here; Iron's Spells traces the level's real blocks.
     */
    public HitResult build() {
        Vec3 look = Vec3.directionFromRotation(entity.getXRot(), entity.getYRot());
        double toGround = look.y < 0 ? entity.getEyeY() / -look.y : Double.MAX_VALUE;
        if (checkForBlocks && toGround <= range) {
            return new HitResult(new Vec3(entity.getX() + look.x * toGround, 0, entity.getZ() + look.z * toGround));
        }
        return new HitResult(new Vec3(entity.getX(), entity.getEyeY(), entity.getZ()).add(look.scale(range)));
    }
}

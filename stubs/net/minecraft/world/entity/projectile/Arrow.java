// Stand-in for Minecraft.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class Arrow extends Entity {
    private final Entity owner;

    public Arrow(Level level, LivingEntity owner, ItemStack pickupItemStack, ItemStack firedFromWeapon) {
        super(level);
        this.owner = owner;
        setPos(owner.getX(), owner.getEyeY() - 0.1, owner.getZ());
    }

    public Entity getOwner() {
        return owner;
    }

    /**
     * Inaccuracy and shooter motion are ignored here; Minecraft adds both.
     */
    public void shootFromRotation(Entity shooter, float xRot, float yRot, float zRot, float velocity, float inaccuracy) {
        Vec3 motion = Vec3.directionFromRotation(xRot + zRot, yRot).scale(velocity);
        setDeltaMovement(motion.x, motion.y, motion.z);
    }

    @Override
    public void tick() {
        fall(0.05, 0.99);
    }
}

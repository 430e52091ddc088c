// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.sounds.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class Entity {
    protected final Level level;
    protected double width = 0.6;
    protected double height = 1.8;
    private double x, y, z;
    private float yRot, xRot;
    private Vec3 deltaMovement = Vec3.ZERO;
    private boolean onGround;
    private boolean removed;
    private final Set<String> tags = new LinkedHashSet<>();

    public Entity(Level level) {
        this.level = level;
    }

    public void tick() {
    }

    /**
     * Not a Minecraft Entity method: this stub's simplified fall treats y 0 as the ground and
     * stops all motion there.
     */
    protected void fall(double gravity, double drag) {
        if (onGround || y < 0) {
            return;
        }
        deltaMovement = deltaMovement.add(new Vec3(0, -gravity, 0));
        setPos(x + deltaMovement.x, y + deltaMovement.y, z + deltaMovement.z);
        if (y < 0) {
            y = 0;
            onGround = true;
            deltaMovement = Vec3.ZERO;
        } else {
            deltaMovement = deltaMovement.scale(drag);
        }
    }

    public Level level() {
        return level;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public double getEyeY() {
        return y + height * 0.9;
    }

    public Vec3 position() {
        return new Vec3(x, y, z);
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void moveTo(double x, double y, double z, float yRot, float xRot) {
        setPos(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public float getYRot() {
        return yRot;
    }

    public float getXRot() {
        return xRot;
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void setDeltaMovement(double x, double y, double z) {
        deltaMovement = new Vec3(x, y, z);
    }

    public AABB getBoundingBox() {
        return new AABB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
    }

    public Set<String> getTags() {
        return tags;
    }

    public boolean addTag(String tag) {
        return tags.add(tag);
    }

    public SoundSource getSoundSource() {
        return SoundSource.NEUTRAL;
    }

    public boolean isAlive() {
        return !removed;
    }

    public void discard() {
        removed = true;
        level.entities.remove(this);
    }
}

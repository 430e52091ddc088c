// Stand-in for Minecraft.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class PrimedTnt extends Entity {
    private int fuse = 80;

    /**
     * Ignores the owner here; Minecraft records it as the owner.
     */
    public PrimedTnt(Level level, double x, double y, double z, LivingEntity owner) {
        super(level);
        setPos(x, y, z);
    }

    public int getFuse() {
        return fuse;
    }

    public void setFuse(int fuse) {
        this.fuse = fuse;
    }

    @Override
    public void tick() {
        fall(0.04, 0.98);
        if (--fuse <= 0) {
            discard();
            level.explode(this, getX(), getY() + 0.06125, getZ(), 4.0F, Level.ExplosionInteraction.TNT);
        }
    }
}

// Stand-in for Iron's Spells 'n Spellbooks.
package io.redspace.ironsspellbooks.entity.mobs;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class SummonedZombie extends LivingEntity {
    private final LivingEntity summoner;

    /**
     * playRunAnimation is ignored, and unlike Iron's Spells this is no zombie.
     */
    public SummonedZombie(Level level, LivingEntity owner, boolean playRunAnimation) {
        super(level);
        this.summoner = owner;
    }

    public LivingEntity getSummoner() {
        return summoner;
    }
}

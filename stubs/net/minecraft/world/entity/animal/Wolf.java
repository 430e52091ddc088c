// Stand-in for Minecraft.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class Wolf extends LivingEntity {
    private Player owner;

    public Wolf(EntityType<? extends Wolf> type, Level level) {
        super(level);
    }

    public void tame(Player player) {
        // Only stores the owner, unlike the game's tame.
        owner = player;
    }

    public Player getOwner() {
        return owner;
    }
}

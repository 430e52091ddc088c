// Stand-in for Minecraft.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.particles.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.tick.*;

public class ServerLevel extends Level {
    public final List<ParticleOptions> particles = new ArrayList<>();

    /**
     * Only records the type here; Minecraft sends particle packets to nearby players.
     */
    public void sendParticles(ParticleOptions type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
        particles.add(type);
    }

    public void tick() {
        for (Entity entity : List.copyOf(entities)) {
            if (entity.isAlive()) {
                entity.tick();
                if (entity.isAlive()) {
                    NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(entity));
                }
            }
        }
    }
}

// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.level.*;

public class Level {
    public final List<Entity> entities = new ArrayList<>();
    public final List<Explosion> explosions = new ArrayList<>();
    public final List<SoundEvent> sounds = new ArrayList<>();
    private final Set<BlockPos> destroyed = new HashSet<>();
    private final Random random = new Random();

    /**
     * Always false in this stub, so every level acts as a server; in Minecraft, client levels
     * return true.
     */
    public boolean isClientSide() {
        return false;
    }

    public Random getRandom() {
        return random;
    }

    public boolean addFreshEntity(Entity entity) {
        return entities.add(entity);
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area) {
        return entities.stream().filter(type::isInstance).filter(entity -> entity.getBoundingBox().intersects(area)).map(type::cast).toList();
    }

    public void playSound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound);
    }

    /**
     * Collects every position below y 0 that lies inside the radius, unlike Minecraft, which casts
     * rays and weighs block resistance.
     */
    public Explosion explode(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        List<BlockPos> blocks = new ArrayList<>();
        int reach = (int) Math.ceil(radius);
        for (int bx = (int) Math.floor(x) - reach; bx <= x + reach; bx++) {
            for (int by = (int) Math.floor(y) - reach; by < 0 && by <= y + reach; by++) {
                for (int bz = (int) Math.floor(z) - reach; bz <= z + reach; bz++) {
                    BlockPos pos = new BlockPos(bx, by, bz);
                    double dx = bx + 0.5 - x, dy = by + 0.5 - y, dz = bz + 0.5 - z;
                    if (interaction != ExplosionInteraction.NONE && dx * dx + dy * dy + dz * dz <= radius * radius && !destroyed.contains(pos)) {
                        blocks.add(pos);
                    }
                }
            }
        }
        Explosion explosion = new Explosion(source, radius, blocks);
        NeoForge.EVENT_BUS.post(new ExplosionEvent.Detonate(explosion));
        destroyed.addAll(explosion.getToBlow());
        explosions.add(explosion);
        return explosion;
    }

    public enum ExplosionInteraction {
        NONE, TNT
    }
}

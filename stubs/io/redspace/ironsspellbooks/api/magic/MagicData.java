// Stand-in for Iron's Spells 'n Spellbooks.
package io.redspace.ironsspellbooks.api.magic;

import io.redspace.ironsspellbooks.capabilities.magic.*;
import java.util.*;
import net.minecraft.world.entity.*;

public class MagicData {
    /**
     * Data lives in a static weak map here rather than being attached to the entity as in Iron's
     * Spells.
     */
    private static final Map<LivingEntity, MagicData> DATA = new WeakHashMap<>();
    private final PlayerRecasts playerRecasts = new PlayerRecasts();

    public static MagicData getPlayerMagicData(LivingEntity entity) {
        return DATA.computeIfAbsent(entity, key -> new MagicData());
    }

    public PlayerRecasts getPlayerRecasts() {
        return playerRecasts;
    }
}

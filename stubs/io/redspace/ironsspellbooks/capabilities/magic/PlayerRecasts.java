// Stand-in for Iron's Spells 'n Spellbooks.
package io.redspace.ironsspellbooks.capabilities.magic;

import io.redspace.ironsspellbooks.api.magic.*;
import io.redspace.ironsspellbooks.api.spells.*;
import java.util.*;
import net.minecraft.server.level.*;

public class PlayerRecasts {
    private final Map<String, RecastInstance> recasts = new HashMap<>();

    public boolean hasRecastForSpell(AbstractSpell spell) {
        return recasts.containsKey(spell.getSpellId());
    }

    /**
     * magicData is ignored; Iron's Spells also syncs the recast to the player.
     */
    public void addRecast(RecastInstance recastInstance, MagicData magicData) {
        recasts.put(recastInstance.spellId, recastInstance);
    }

    public void decrementRecastCount(AbstractSpell spell, ServerPlayer serverPlayer) {
        RecastInstance instance = recasts.get(spell.getSpellId());
        if (instance != null && --instance.remainingRecasts <= 0) {
            recasts.remove(instance.spellId);
            spell.onRecastFinished(serverPlayer, instance, RecastResult.USED_ALL_RECASTS, instance.getCastData());
        }
    }
}

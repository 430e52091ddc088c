// Stand-in for Iron's Spells 'n Spellbooks.
package io.redspace.ironsspellbooks.capabilities.magic;

import io.redspace.ironsspellbooks.api.spells.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;

public class SummonManager {
    /**
     * Only records the summon here; owner and duration are ignored.
     */
    public static void initSummon(Entity owner, Entity summon, int duration, SummonedEntitiesCastData castData) {
        castData.summons.add(summon);
    }

    public static boolean recastFinishedHelper(ServerPlayer serverPlayer, RecastInstance recastInstance, RecastResult recastResult, ICastDataSerializable castData) {
        if (recastResult != RecastResult.TIMEOUT) {
            ((SummonedEntitiesCastData) castData).summons.forEach(Entity::discard);
        }
        return true;
    }
}

// Stand-in for Iron's Spells 'n Spellbooks.
package io.redspace.ironsspellbooks.capabilities.magic;

import io.redspace.ironsspellbooks.api.spells.*;

public class RecastInstance {
    final String spellId;
    int remainingRecasts;
    private final ICastDataSerializable castData;

    /**
     * Drops level, lifetime and source, which Iron's Spells stores.
     */
    public RecastInstance(String spellId, int spellLevel, int remainingRecasts, int ticksToLive, CastSource castSource, ICastDataSerializable castData) {
        this.spellId = spellId;
        this.remainingRecasts = remainingRecasts;
        this.castData = castData;
    }

    public ICastDataSerializable getCastData() {
        return castData;
    }
}

// Stand-in for Iron's Spells 'n Spellbooks.
package io.redspace.ironsspellbooks.api.spells;

import io.redspace.ironsspellbooks.api.config.*;
import io.redspace.ironsspellbooks.api.magic.*;
import io.redspace.ironsspellbooks.api.util.*;
import io.redspace.ironsspellbooks.capabilities.magic.*;
import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public abstract class AbstractSpell {
    protected int baseManaCost;
    protected int manaCostPerLevel;
    protected int castTime;

    public abstract CastType getCastType();

    public abstract DefaultConfig getDefaultConfig();

    public abstract ResourceLocation getSpellResource();

    public String getSpellId() {
        return getSpellResource().toString();
    }

    public int getMaxLevel() {
        return getDefaultConfig().maxLevel;
    }

    public AnimationHolder getCastStartAnimation() {
        return null;
    }

    public AnimationHolder getCastFinishAnimation() {
        return null;
    }

    /**
     * Empty in this stub; Iron's Spells plays the given sound when one is present.
     */
    public void playSound(Optional<SoundEvent> sound, Entity entity) {
    }

    public int getRecastCount(int spellLevel, LivingEntity entity) {
        return 0;
    }

    public ICastDataSerializable getEmptyCastData() {
        return null;
    }

    public void onRecastFinished(ServerPlayer serverPlayer, RecastInstance recastInstance, RecastResult recastResult, ICastDataSerializable castDataSerializable) {
    }

    public void onCast(Level level, int spellLevel, LivingEntity entity, CastSource castSource, MagicData playerMagicData) {
    }

    /**
     * This stub ignores triggerCooldown and only runs onCast and a recast decrement; Iron's Spells
     * also handles cooldowns.
     */
    public void castSpell(Level level, int spellLevel, ServerPlayer serverPlayer, CastSource castSource, boolean triggerCooldown) {
        MagicData magicData = MagicData.getPlayerMagicData(serverPlayer);
        onCast(level, spellLevel, serverPlayer, castSource, magicData);
        magicData.getPlayerRecasts().decrementRecastCount(this, serverPlayer);
    }
}

/*
 * Summons a pack of tamed wolves beside the casting player, with their count, armor and buffs
 * taken from a WolfConfig built from the spell level. onCast creates each wolf through customWolf,
 * spawns it, links it to the caster in one shared SummonedEntitiesCastData and schedules its
 * removal once its lifetime ends. That shared data is stored in a RecastInstance that allows two
 * recasts. When the recast ends, onRecastFinished passes it to SummonManager.recastFinishedHelper
 * and runs the parent handler only if the helper returns true.
 */
package com.github.sydatix.ironsspellsandunstablespellbooks.spells;

import com.github.sydatix.ironsspellsandunstablespellbooks.IronsSpellsandUnstableSpellbooks;
import com.github.sydatix.ironsspellsandunstablespellbooks.SpellScheduler;
import com.github.sydatix.ironsspellsandunstablespellbooks.UnstableUtils;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.api.spells.ICastDataSerializable;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;
import io.redspace.ironsspellbooks.capabilities.magic.PlayerRecasts;
import io.redspace.ironsspellbooks.capabilities.magic.RecastInstance;
import io.redspace.ironsspellbooks.capabilities.magic.RecastResult;
import io.redspace.ironsspellbooks.capabilities.magic.SummonManager;
import io.redspace.ironsspellbooks.capabilities.magic.SummonedEntitiesCastData;

import java.util.Optional;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class OrbitalWolfsSpell extends AbstractSpell {

    private final ResourceLocation spellId = ResourceLocation.fromNamespaceAndPath("ironsspellsandunstablespellbooks", "orbital_wolfs");
    /**
     * The caster needs at least common rarity, mana comes from the unstable school resource, the
     * level is capped at 8 and the cooldown is 200 seconds.
     */
    private final DefaultConfig defaultConfig = new DefaultConfig()
            .setMinRarity(SpellRarity.COMMON)
            .setSchoolResource(IronsSpellsandUnstableSpellbooks.UNSTABLE_RESOURCE)
            .setMaxLevel(8)
            .setCooldownSeconds(200)
            .build();

    public OrbitalWolfsSpell() {
        this.baseManaCost = 100;
        this.manaCostPerLevel = 50;
    }

    @Override
    public CastType getCastType() {
        return CastType.INSTANT;
    }

    @Override
    public DefaultConfig getDefaultConfig() {
        return defaultConfig;
    }

    @Override
    public ResourceLocation getSpellResource() {
        return spellId;
    }

    /**
     * Left empty so the parent sends no cast sound; the wolf howl in onCast is the only sound.
     */
    @Override
    public void playSound(Optional<SoundEvent> sound, Entity entity) {
    }

    /**
     * Always two recasts, whatever the level or caster.
     */
    @Override
    public int getRecastCount(int spellLevel, @Nullable LivingEntity entity) {
        return 2;
    }

    @Override
    public void onRecastFinished(ServerPlayer serverPlayer, RecastInstance recastInstance, RecastResult recastResult, ICastDataSerializable castDataSerializable) {
        if (SummonManager.recastFinishedHelper(serverPlayer, recastInstance, recastResult, castDataSerializable)) {
            super.onRecastFinished(serverPlayer, recastInstance, recastResult, castDataSerializable);
        }
    }

    @Override
    public ICastDataSerializable getEmptyCastData() {
        // Returns a blank instance of the same cast-data type that onCast stores in its
        // RecastInstance.
        return new SummonedEntitiesCastData();
    }

    /**
     * Builds a wolf but does not add it to the level, so the caller must call addFreshEntity.
     * Math.random gives a value in [0,1), so the wolf lands up to one block toward +X and +Z from
     * the player, facing the way the player faces.
     */
    public static Wolf customWolf(Level level, Player player, WolfConfig wolfConfig) {
        Wolf wolf = new Wolf(EntityType.WOLF, level);
        wolf.moveTo(player.getX() + Math.random(), player.getY(), player.getZ() + Math.random(),
                player.getYRot(), player.getXRot());

        wolf.tame(player);
        if (wolfConfig.hasArmor) {
            wolf.setItemSlot(EquipmentSlot.BODY, new ItemStack(Items.WOLF_ARMOR));
        }
        if(wolfConfig.movementSpeedLvl != -1) wolf.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, wolfConfig.lifeTime, wolfConfig.movementSpeedLvl, false, true));
        if(wolfConfig.damageBoostLvl != -1) wolf.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, wolfConfig.lifeTime, wolfConfig.damageBoostLvl, false, true));
        if(wolfConfig.hasFireResistance) wolf.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, wolfConfig.lifeTime, 0, false, true));
        return wolf;
    }

    @Override
    public void onCast(Level level, int spellLevel, LivingEntity entity, CastSource castSource, MagicData playerMagicData) {
        PlayerRecasts recasts = playerMagicData.getPlayerRecasts();
        // A new pack is summoned only when this spell has no pending recast; otherwise control
        // goes straight to super.onCast.
        if (!recasts.hasRecastForSpell(this)) {
            SummonedEntitiesCastData summonedEntitiesCastData = new SummonedEntitiesCastData();
            WolfConfig wolfConfig = new WolfConfig(spellLevel);
            // Wolves spawn only on the server and only for Player casters, but the recast is still
            // registered afterward, with empty cast data if none were summoned.
            if(!level.isClientSide() && entity instanceof Player player) {
                for (int i = 0; i< wolfConfig.wolfCount; i++)
                {
                    Wolf wolf = customWolf(level, player, wolfConfig);
                    level.addFreshEntity(wolf);
                    // The delay equals the effect duration. The alive check skips wolves that are
                    // already dead, and the particles are sent only when the level is a
                    // ServerLevel.
                    SpellScheduler.schedule(wolfConfig.lifeTime , () -> {
                        if (wolf.isAlive()) {
                            if (level instanceof ServerLevel serverLevel) {
                                // Twenty poof particles appear half a block above the wolf's feet,
                                // spread 0.5 on each axis at speed 0.05.
                                serverLevel.sendParticles(ParticleTypes.POOF, wolf.getX(), wolf.getY() + 0.5, wolf.getZ(), 20, 0.5, 0.5, 0.5, 0.05);
                            }
                            wolf.discard();
                        }
                    });
                    // Each wolf is added to the same cast data, so the whole pack is tied to the
                    // single recast instance built below.
                    SummonManager.initSummon(entity, wolf, wolfConfig.lifeTime, summonedEntitiesCastData);
                }
                level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.WOLF_HOWL, SoundSource.NEUTRAL, 1.0F, 1.0F);
            }
            // The recast window lasts lifeTime, the same span as the wolves, and its count is the
            // fixed two from getRecastCount.
            RecastInstance recastInstance = new RecastInstance(this.getSpellId(), spellLevel, getRecastCount(spellLevel, entity), wolfConfig.lifeTime, castSource, summonedEntitiesCastData);
            recasts.addRecast(recastInstance, playerMagicData);
            // Runs outside the server check, so it is called on both client and server.
            UnstableUtils.playEffects(level, entity);
        }
        super.onCast(level, spellLevel, entity, castSource, playerMagicData);
    }
}

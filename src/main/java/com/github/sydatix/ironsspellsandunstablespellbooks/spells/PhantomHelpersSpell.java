/*
 * Defines a recastable instant spell that summons spellLevel + 1 invisible SummonedZombie helpers,
 * each wearing copies of the caster's armour and main-hand item. A cast while no recast of this
 * spell is pending does the work. On the server it spawns the helpers, registers each with
 * SummonManager into one shared SummonedEntitiesCastData, and queues a SpellScheduler task that
 * removes any helper still alive after LIFETIME ticks. On both sides it records a RecastInstance
 * carrying that cast data. A cast while a recast is pending skips all of this and only reaches
 * super.onCast. onRecastFinished lets SummonManager's helper decide whether the base finish
 * handling also runs.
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
import io.redspace.ironsspellbooks.entity.mobs.SummonedZombie;

import java.util.Optional;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class PhantomHelpersSpell extends AbstractSpell {

    private final ResourceLocation spellId = ResourceLocation.fromNamespaceAndPath("ironsspellsandunstablespellbooks", "phantom_helpers");
    private final DefaultConfig defaultConfig = new DefaultConfig()
            .setMinRarity(SpellRarity.EPIC)
            .setSchoolResource(IronsSpellsandUnstableSpellbooks.UNSTABLE_RESOURCE)
            .setMaxLevel(5)
            .setCooldownSeconds(120)
            .build();

    /**
     * 60 × 20 = 1200 ticks, one minute at the normal 20 ticks per second. The invisibility, the
     * summon duration, the recast timer and the scheduled removal all use this value, so they end
     * together.
     */
    private static final int LIFETIME = 60 * 20;

    public PhantomHelpersSpell() {
        this.baseManaCost = 250;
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
     * Overridden empty, so no cast sound plays from here; onCast plays UnstableUtils effects
     * instead.
     */
    @Override
    public void playSound(Optional<SoundEvent> sound, Entity entity) {
    }

    @Override
    public int getRecastCount(int spellLevel, @Nullable LivingEntity entity) {
        // Fixed at 2 for every level and entity; onCast passes this value into the RecastInstance
        // it builds.
        return 2;
    }

    @Override
    public void onRecastFinished(ServerPlayer serverPlayer, RecastInstance recastInstance, RecastResult recastResult, ICastDataSerializable castDataSerializable) {
        // The helper receives the same cast data the helpers were added to. Its boolean result
        // decides whether the base class's finish handling runs.
        if (SummonManager.recastFinishedHelper(serverPlayer, recastInstance, recastResult, castDataSerializable)) {
            super.onRecastFinished(serverPlayer, recastInstance, recastResult, castDataSerializable);
        }
    }

    @Override
    public ICastDataSerializable getEmptyCastData() {
        // Same type that onCast fills and stores in its RecastInstance.
        return new SummonedEntitiesCastData();
    }

    @Override
    public void onCast(Level level, int spellLevel, LivingEntity entity, CastSource castSource, MagicData playerMagicData) {
        PlayerRecasts recasts = playerMagicData.getPlayerRecasts();
        // Only a cast with no pending recast spawns helpers; a cast during a pending recast falls
        // through to super.onCast.
        if (!recasts.hasRecastForSpell(this)) {
            // Created on both sides, so the RecastInstance below always gets cast data, though
            // only the server adds helpers to it.
            SummonedEntitiesCastData summonedEntitiesCastData = new SummonedEntitiesCastData();
            if (!level.isClientSide()) {
                // Gear is copied once from the caster, so later changes to the caster's items
                // don't reach the helpers; an empty slot copies as an empty stack.
                Equipments equipments = new Equipments(
                        entity.getItemBySlot(EquipmentSlot.FEET).copy(),
                        entity.getItemBySlot(EquipmentSlot.LEGS).copy(),
                        entity.getItemBySlot(EquipmentSlot.CHEST).copy(),
                        entity.getItemBySlot(EquipmentSlot.HEAD).copy(),
                        entity.getItemBySlot(EquipmentSlot.MAINHAND).copy());
                // Spawns spellLevel + 1 helpers: level 1 gives 2, and level 5, the configured
                // maximum, gives 6.
                for (int i = 0; i < spellLevel + 1; i++) {
                    SummonedZombie helper = new SummonedZombie(level, entity, false);
                    // Math.random adds from 0 up to just under 1 block on X and on Z, so the
                    // helpers don't all stand on one point; each faces the way the caster faces.
                    helper.moveTo(entity.getX() + Math.random(), entity.getY(), entity.getZ() + Math.random(), entity.getYRot(), entity.getXRot());
                    // Each slot gets its own copy of the snapshot, so no two helpers share one
                    // ItemStack instance.
                    helper.setItemSlot(EquipmentSlot.FEET, equipments.feet.copy());
                    helper.setItemSlot(EquipmentSlot.LEGS, equipments.legs.copy());
                    helper.setItemSlot(EquipmentSlot.CHEST, equipments.chest.copy());
                    helper.setItemSlot(EquipmentSlot.HEAD, equipments.head.copy());
                    helper.setItemSlot(EquipmentSlot.MAINHAND, equipments.mainHand.copy());
                    // Amplifier 0, with the ambient and visible flags false, so the effect shows
                    // no particles; it lasts the full LIFETIME.
                    helper.addEffect(new MobEffectInstance(MobEffects.INVISIBILITY, LIFETIME, 0, false, false));
                    level.addFreshEntity(helper);
                    // Runs LIFETIME ticks from now. A helper still alive puffs 20 POOF particles
                    // at half a block up and is discarded, while one already gone is left alone.
                    // Particles are sent only when the level is a ServerLevel.
                    SpellScheduler.schedule(LIFETIME, () -> {
                        if (helper.isAlive()) {
                            if (level instanceof ServerLevel serverLevel) {
                                serverLevel.sendParticles(ParticleTypes.POOF, helper.getX(), helper.getY() + 0.5, helper.getZ(), 20, 0.5, 0.5, 0.5, 0.05);
                            }
                            helper.discard();
                        }
                    });
                    // Registers the helper under the caster for LIFETIME ticks, in the same cast
                    // data object for every helper of this cast.
                    SummonManager.initSummon(entity, helper, LIFETIME, summonedEntitiesCastData);
                }
            }
            // The recast lasts LIFETIME ticks, allows getRecastCount recasts (2), and carries the
            // cast data the helpers were added to.
            RecastInstance recastInstance = new RecastInstance(this.getSpellId(), spellLevel, getRecastCount(spellLevel, entity), LIFETIME, castSource, summonedEntitiesCastData);
            recasts.addRecast(recastInstance, playerMagicData);
            // Plays on both sides, and only on a cast with no pending recast.
            UnstableUtils.playEffects(level, entity);
        }
        // Runs for every cast, whether or not a recast was pending.
        super.onCast(level, spellLevel, entity, castSource, playerMagicData);
    }
}

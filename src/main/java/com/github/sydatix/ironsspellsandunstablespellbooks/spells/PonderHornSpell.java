/*
 * Grants the caster timed buffs and plays a goat horn sound. onCast applies speed and strength,
 * and at level 3 also fire resistance, only on the server. It then looks up the horn sound by id
 * and plays it at the caster's position on whichever side runs the cast. Its playSound override is
 * empty, so the horn is the only sound the spell makes.
 */
package com.github.sydatix.ironsspellsandunstablespellbooks.spells;

import com.github.sydatix.ironsspellsandunstablespellbooks.IronsSpellsandUnstableSpellbooks;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;
import io.redspace.ironsspellbooks.api.util.Utils;

import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class PonderHornSpell extends AbstractSpell {
    private final ResourceLocation spellId = ResourceLocation.fromNamespaceAndPath("ironsspellsandunstablespellbooks", "ponder_horn");
    private final DefaultConfig defaultConfig = new DefaultConfig()
            .setMinRarity(SpellRarity.EPIC)
            .setSchoolResource(IronsSpellsandUnstableSpellbooks.UNSTABLE_RESOURCE)
            .setMaxLevel(3)
            .setCooldownSeconds(120)
            .build();

    public PonderHornSpell() {
        this.baseManaCost = 350;
        this.manaCostPerLevel = 50;
    }

    @Override
    public CastType getCastType() {
        return CastType.LONG;
    }

    @Override
    public DefaultConfig getDefaultConfig() {
        return defaultConfig;
    }

    @Override
    public ResourceLocation getSpellResource() {
        return spellId;
    }

    @Override
    public void playSound(Optional<SoundEvent> sound, Entity entity) {
    }

    @Override
    public void onCast(Level level, int spellLevel, LivingEntity entity, CastSource castSource, MagicData playerMagicData) {
        // At 20 ticks per second, 1800 ticks is 90 seconds, shorter than the configured 120-second
        // cooldown.
        int duration = 20 * 90;
        if (!level.isClientSide()) {
            // Amplifier 1 means effect level II: speed becomes II from spell level 2, and strength
            // only at level 3. The false, true flags make each effect non-ambient with visible
            // particles.
            entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, duration, spellLevel >= 2 ? 1 : 0, false, true));
            entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, duration, spellLevel >= 3 ? 1 : 0, false, true));
            if (spellLevel >= 3) {
                entity.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, duration, 0, false, true));
            }
        }

        // The sound is fetched from the registry by its vanilla id, variant 0 of the goat horn
        // sounds.
        SoundEvent ponderSound = BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.withDefaultNamespace("item.goat_horn.sound.0"));
        // Passing null as the player excludes nobody, so every nearby player hears it; the pitch
        // varies at random between 0.9 and 1.1 on each cast.
        level.playSound(null, entity.getX(), entity.getY(), entity.getZ(), ponderSound, entity.getSoundSource(), 2.0F, 0.9F + Utils.random.nextFloat() * 0.2F);
    }
}

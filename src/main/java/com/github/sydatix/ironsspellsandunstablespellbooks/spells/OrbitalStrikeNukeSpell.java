/*
 * Drops rings of primed TNT from 70 blocks above the point the caster aims at. onCast raycasts up
 * to 24 blocks, then on the server calls createTNTCircles. That method spawns a 15-TNT stack over
 * the centre and one ring per spell level through createTNTCircle. It is a LONG cast with charge
 * and finish animations, and it hands over to the base onCast at the end.
 */
package com.github.sydatix.ironsspellsandunstablespellbooks.spells;

import com.github.sydatix.ironsspellsandunstablespellbooks.IronsSpellsandUnstableSpellbooks;
import com.github.sydatix.ironsspellsandunstablespellbooks.UnstableUtils;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.api.spells.SpellAnimations;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;
import io.redspace.ironsspellbooks.api.util.AnimationHolder;
import io.redspace.ironsspellbooks.api.util.RaycastBuilder;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class OrbitalStrikeNukeSpell extends AbstractSpell {
    private final ResourceLocation spellId = ResourceLocation.fromNamespaceAndPath("ironsspellsandunstablespellbooks", "orbital_strike_nuke");
    private final DefaultConfig defaultConfig = new DefaultConfig()
            .setMinRarity(SpellRarity.EPIC)
            .setSchoolResource(IronsSpellsandUnstableSpellbooks.UNSTABLE_RESOURCE)
            .setMaxLevel(5)
            .setCooldownSeconds(20)
            .build();

    /**
     * Height above the aimed point at which every TNT of this spell is spawned.
     */
    private static final int HEIGHT = 70;

    public OrbitalStrikeNukeSpell() {
        this.baseManaCost = 300;
        this.manaCostPerLevel = 100;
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
    public AnimationHolder getCastStartAnimation() {
        return SpellAnimations.CHARGE_ANIMATION;
    }
    @Override
    public AnimationHolder getCastFinishAnimation() {
        return SpellAnimations.FINISH_ANIMATION;
    }

    @Override
    public void playSound(Optional<SoundEvent> sound, Entity entity) {
    }

    /**
     * Spaces tntCount TNT at equal angles on a horizontal circle of the given radius, HEIGHT
     * blocks above center; for example, 40 TNT on a 7-block radius sit 2π/40 rad apart, about 1.1
     * blocks along the ring.
     */
    public static void createTNTCircle(Level level, LivingEntity entity, int tntCount, double radius, Vec3 center) {
        for (int i = 0; i < tntCount; i++) {
            double angle = 2 * Math.PI * i / tntCount;
            double offsetX = radius * Math.cos(angle);
            double offsetZ = radius * Math.sin(angle);

            PrimedTnt ringTnt = new PrimedTnt(level, center.x + offsetX, center.y + HEIGHT, center.z + offsetZ, entity);
            // Clears the constructor's initial motion so each TNT falls straight down from its
            // place on the ring.
            ringTnt.setDeltaMovement(0, 0, 0);
            ringTnt.addTag("orbital_strike_tnt");
            // There is no setFuse call here, so these TNT keep the default fuse that PrimedTnt
            // gives them.
            level.addFreshEntity(ringTnt);
        }
    }

    public static void createTNTCircles(Level level, Vec3 center, int spellLevel, LivingEntity entity) {

        // Fifteen TNT share the exact centre point, stacking their blasts in the middle.
        for(int i=0; i<15; i++) {
            PrimedTnt primedtntCenter = new PrimedTnt(level, center.x, center.y + HEIGHT, center.z, entity);
            primedtntCenter.setDeltaMovement(0 , 0, 0);
            primedtntCenter.addTag("orbital_strike_tnt");
            level.addFreshEntity(primedtntCenter);
        }
        int tntCount = 40;
        double baseRadius = 7.0;
        // Ring i holds 40*(i+1) TNT at radius 7*(i+1), so spacing along every ring stays the same;
        // at level 5 rings of 40, 80, 120, 160 and 200 TNT sit at radii 7 to 35, 615 TNT with the
        // centre stack, while spell level 0 would leave only the centre stack.
        for (int i = 0; i < spellLevel; i++) {
            createTNTCircle(level, entity, tntCount + tntCount*i, baseRadius + baseRadius*i, center);
        }
    }

    @Override
    public void onCast(Level level, int spellLevel, LivingEntity entity, CastSource castSource, MagicData playerMagicData) {
        HitResult raycast = RaycastBuilder.begin(level, entity)
                .range(24F)
                .checkForBlocks(true)
                .build();

        // The aimed point sets the horizontal position and the base height; the TNT appears HEIGHT
        // blocks above it.
        Vec3 center = raycast.getLocation();

        if (!level.isClientSide()) {
            createTNTCircles(level, center, spellLevel, entity);
            UnstableUtils.playEffects(level, entity);
        }
        // Runs the base spell's cast handling after the TNT is spawned, on both client and server.
        super.onCast(level, spellLevel, entity, castSource, playerMagicData);
    }
}

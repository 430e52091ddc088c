/*
 * Spawns a tight ball of short-fuse primed TNT where the caster is looking. onCast casts a ray of
 * up to 24 blocks that stops at blocks, takes where it ends as the centre and, on the server only,
 * passes a level-scaled TNT count to createTNTSphere. createTNTSphere spreads the TNT evenly over
 * a small sphere with a Fibonacci lattice, after which UnstableUtils.playEffects runs for the
 * caster.
 */
package com.github.sydatix.ironsspellsandunstablespellbooks.spells;

import com.github.sydatix.ironsspellsandunstablespellbooks.IronsSpellsandUnstableSpellbooks;
import com.github.sydatix.ironsspellsandunstablespellbooks.UnstableUtils;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;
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

public class OrbitalStrikeBombSpell extends AbstractSpell {
    private final ResourceLocation spellId = ResourceLocation.fromNamespaceAndPath("ironsspellsandunstablespellbooks", "orbital_strike_bomb");
    private final DefaultConfig defaultConfig = new DefaultConfig()
            .setMinRarity(SpellRarity.EPIC)
            .setSchoolResource(IronsSpellsandUnstableSpellbooks.UNSTABLE_RESOURCE)
            .setMaxLevel(3)
            .setCooldownSeconds(25)
            .build();

    public OrbitalStrikeBombSpell() {
        this.baseManaCost = 450;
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
     * Left empty, so the spell plays no cast sound of its own.
     */
    @Override
    public void playSound(Optional<SoundEvent> sound, Entity entity) {
    }

    /**
     * Places tntCount TNT on the surface of a sphere of the given radius around center, with
     * entity passed to each as its owner.
     */
    public static void createTNTSphere(Level level, LivingEntity entity, int tntCount, double radius, Vec3 center) {
        double goldenAngle = Math.PI * (3.0 - Math.sqrt(5.0)); // Golden angle in radians

        // Worked case for 65 TNT: i=0 gives y=1 and radiusAtY=0, a single point at the top; i=32
        // gives y=1-(32/64)*2=0, the widest ring; i=64 gives y=-1, the bottom pole. Stepping theta
        // by the golden angle keeps neighbouring points from lining up in columns.
        for (int i = 0; i < tntCount; i++) {
            // Calculate spherical coordinates using the Fibonacci sequence
            double y = 1 - (i / (double)(tntCount - 1)) * 2; // y goes from 1 to -1
            double radiusAtY = Math.sqrt(1 - y * y); // Radius of the circle at height y

            double theta = goldenAngle * i; // Longitude

            // Convert to Cartesian coordinates
            double offsetX = radius * Math.cos(theta) * radiusAtY;
            double offsetY = radius * y;
            double offsetZ = radius * Math.sin(theta) * radiusAtY;

            // Create PrimedTnt entity
            PrimedTnt tnt = new PrimedTnt(level, center.x + offsetX, center.y + offsetY, center.z + offsetZ, entity);
            // Keeps the horizontal motion the constructor set and gives each TNT an upward speed
            // of 0.2, so the ball lifts slightly before it bursts.
            tnt.setDeltaMovement(tnt.getDeltaMovement().x, 0.2, tnt.getDeltaMovement().z);
            tnt.addTag("orbital_strike_tnt");
            // A 5-tick fuse makes the whole sphere go off almost at once.
            tnt.setFuse(5);
            level.addFreshEntity(tnt);
        }
    }


    @Override
    public void onCast(Level level, int spellLevel, LivingEntity entity, CastSource castSource, MagicData playerMagicData) {
        HitResult raycast = RaycastBuilder.begin(level, entity)
                .range(24F)
                .checkForBlocks(true)
                .build();

        Vec3 center = raycast.getLocation();
        // Entities are spawned only on the server; on the client the raycast result goes unused.
        if (!level.isClientSide()) {
            // Level 1 gives 65 TNT, and level 3, the configured maximum, gives 95.
            int tntCount = 50 + spellLevel*15;
            // A half-block radius keeps every TNT within one block, so the blasts stack on one
            // spot.
            double radius = 0.5;
            createTNTSphere(level, entity, tntCount, radius, center);
            UnstableUtils.playEffects(level, entity);
        }
    }}

/*
 * Creates a long-cast spell that drops a spyglass item, which cannot be picked up, at the point
 * the caster is looking at up to 15 blocks away. After 40 ticks it arms the item, then removes it
 * when its lifespan ends. onCast does the raycast and spawns the item only on the server. It then
 * queues two callbacks through SpellScheduler that share the same item entity. The level-specific
 * tag added on arming is the only mark this class leaves on the item.
 */
package com.github.sydatix.ironsspellsandunstablespellbooks.spells;

import com.github.sydatix.ironsspellsandunstablespellbooks.IronsSpellsandUnstableSpellbooks;
import com.github.sydatix.ironsspellsandunstablespellbooks.SpellScheduler;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;
import io.redspace.ironsspellbooks.api.util.RaycastBuilder;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class SpyglassLandmineSpell extends AbstractSpell {
    private final ResourceLocation spellId = ResourceLocation.fromNamespaceAndPath("ironsspellsandunstablespellbooks", "spyglass_landmine");
    private final DefaultConfig defaultConfig = new DefaultConfig()
            .setMinRarity(SpellRarity.EPIC)
            .setSchoolResource(IronsSpellsandUnstableSpellbooks.UNSTABLE_RESOURCE)
            .setMaxLevel(5)
            .setCooldownSeconds(20D)
            .build();

    public SpyglassLandmineSpell() {
        this.baseManaCost = 300;
        this.manaCostPerLevel = 50;
        this.castTime = 20; // 1 seconde de canalisation pour le piège
    }

    @Override public CastType getCastType() { return CastType.LONG; }
    @Override public DefaultConfig getDefaultConfig() { return defaultConfig; }
    @Override public ResourceLocation getSpellResource() { return spellId; }

    @Override
    public void onCast(Level level, int spellLevel, LivingEntity entity, CastSource castSource, MagicData playerMagicData) {
        HitResult raycast = RaycastBuilder.begin(level, entity)
                .range(15.0F).checkForBlocks(true).build();

        Vec3 center = raycast.getLocation();

        // The item is spawned and the timers are queued only on the server, so a client-side call
        // does nothing beyond the raycast and the parent call.
        if (!level.isClientSide()) {
            ItemStack stack = new ItemStack(Items.SPYGLASS);
            ItemEntity landmine = new ItemEntity(level, center.x, center.y + 0.5, center.z, stack);

            // Sécurité : On bloque définitivement le ramassage (délai à la limite numérique)
            landmine.setPickUpDelay(Short.MAX_VALUE);
            // On annule sa vitesse initiale pour qu'il tombe sur place
            landmine.setDeltaMovement(0, 0, 0);

            level.addFreshEntity(landmine);

            // Timer d'ACTIVATION
            SpellScheduler.schedule(40, () -> {
                // The item may already be gone before the delay runs out, so only a live item gets
                // tagged.
                if (landmine.isAlive()) {
                    // The tag carries the spell level, so a level 3 cast gives
                    // "unstable_landmine_3".
                    landmine.addTag("unstable_landmine_" + spellLevel);
                    // A null player sends the chime to everyone nearby, caster included; pitch 2.0
                    // plays it at the highest note.
                    level.playSound(null, landmine.getX(), landmine.getY(), landmine.getZ(),
                            SoundEvents.NOTE_BLOCK_CHIME.value(), SoundSource.NEUTRAL, 1.0f, 2.0f);
                }
            });

            // --- VARIATION DE LA DURÉE DE VIE ---
            int lifespanTicks = 200 + (spellLevel - 1) * 250;

            // The lifespan grows by 250 ticks per level: level 1 gives 200 ticks and level 5 gives
            // 1200. For any level of 1 or more, removal comes after the 40-tick arming.
            SpellScheduler.schedule(lifespanTicks, () -> {
                if (landmine.isAlive()) {
                    // Only ServerLevel can broadcast particles, so the cast is needed to show the
                    // smoke puff.
                    if (level instanceof ServerLevel serverLevel) {
                        serverLevel.sendParticles(ParticleTypes.SMOKE, landmine.getX(), landmine.getY() + 0.5, landmine.getZ(), 10, 0.2, 0.2, 0.2, 0.05);
                    }
                    landmine.discard();
                }
            });
        }
        super.onCast(level, spellLevel, entity, castSource, playerMagicData);
    }
}

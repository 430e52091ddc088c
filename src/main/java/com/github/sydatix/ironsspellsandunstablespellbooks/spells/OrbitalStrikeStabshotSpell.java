/*
 * Fills a vertical line through the aimed point with TNT that explodes at once. onCast raycasts up
 * to 24 blocks and, on the server, spawns one TNT per block of offset from height above to height
 * below that point, where height is 15 per spell level. It then plays the shared unstable effects
 * for the caster.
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

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class OrbitalStrikeStabshotSpell extends AbstractSpell {
    private final ResourceLocation spellId = ResourceLocation.fromNamespaceAndPath("ironsspellsandunstablespellbooks", "orbital_strike_stabshot");
    private final DefaultConfig defaultConfig = new DefaultConfig()
            .setMinRarity(SpellRarity.EPIC)
            .setSchoolResource(IronsSpellsandUnstableSpellbooks.UNSTABLE_RESOURCE)
            .setMaxLevel(3)
            .setCooldownSeconds(30)
            .build();

    public OrbitalStrikeStabshotSpell() {
        this.baseManaCost = 500;
        this.manaCostPerLevel = 100;
    }

    @Override
    public CastType getCastType() {
        return CastType.CONTINUOUS;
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
    public void onCast(Level level, int spellLevel, LivingEntity entity, CastSource castSource, MagicData playerMagicData) {
        HitResult raycast = RaycastBuilder.begin(level, entity)
                .range(24F)
                .checkForBlocks(true)
                .build();

        Vec3 center = raycast.getLocation();
        // Level 1 gives a column from +15 to -15, which is 31 TNT; level 3 reaches ±45, which is
        // 91 TNT.
        int height = 15 * spellLevel;

        if (!level.isClientSide()) {
            // Both loop bounds are inclusive, so 2*height+1 TNT are spawned, one per block of
            // vertical offset.
            for(double i= height; i >= -height; i-=1) {
                PrimedTnt tnt = new PrimedTnt(level, center.x, center.y + i, center.z, entity);
                tnt.setDeltaMovement(0 , 0, 0);
                // A fuse of 0 makes each TNT explode on its next tick instead of falling.
                tnt.setFuse(0);
                level.addFreshEntity(tnt);
            }
            UnstableUtils.playEffects(level, entity);
        }
    }
}

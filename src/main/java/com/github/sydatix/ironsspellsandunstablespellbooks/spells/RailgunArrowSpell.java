/*
 * Defines an instant spell that fires one arrow from the caster along the caster's look direction,
 * with speed growing with spell level, and then plays the shared UnstableUtils effects. Its config
 * and mana costs are fixed in the field initialiser and the constructor. The arrow is spawned on
 * the server only, while super.onCast runs on both sides.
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

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class RailgunArrowSpell extends AbstractSpell {
    private final ResourceLocation spellId = ResourceLocation.fromNamespaceAndPath("ironsspellsandunstablespellbooks", "railgun_arrow");
    private final DefaultConfig defaultConfig = new DefaultConfig()
            .setMinRarity(SpellRarity.EPIC)
            .setSchoolResource(IronsSpellsandUnstableSpellbooks.UNSTABLE_RESOURCE)
            .setMaxLevel(3)
            .setCooldownSeconds(15)
            .build();

    public RailgunArrowSpell() {
        this.baseManaCost = 200;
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
    public void onCast(Level level, int spellLevel, LivingEntity entity, CastSource castSource, MagicData playerMagicData) {
        // Entities are added on the server only; the client goes straight to super.onCast.
        if (!level.isClientSide()) {
            // The pickup item is a plain arrow, and null for the weapon means the arrow is fired
            // without a bow or crossbow.
            Arrow arrow = new Arrow(level, entity, new ItemStack(Items.ARROW), null);
            // Pitch is passed first and yaw second, with no roll offset. Velocity is 3 ×
            // (spellLevel + 1): level 1 gives 6 and level 3, the configured maximum, gives 12
            // blocks per tick, against 3 for a fully drawn bow. Zero inaccuracy removes the random
            // spread.
            arrow.shootFromRotation(entity, entity.getXRot(), entity.getYRot(), 0.0F, 3.0F * (spellLevel + 1), 0.0F);
            level.addFreshEntity(arrow);
            UnstableUtils.playEffects(level, entity);
        }
        super.onCast(level, spellLevel, entity, castSource, playerMagicData);
    }
}

/*
 * Plays a randomly pitched item-break sound at an entity and, on the server only, bursts
 * fishing-rod item particles near its head.
 */
package com.github.sydatix.ironsspellsandunstablespellbooks;

import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class UnstableUtils {
    public static void playEffects(Level level, LivingEntity entity) {
        // A null player makes every nearby listener hear the sound, and the pitch varies between
        // 0.8 and 1.2.
        level.playSound(null, entity.getX(), entity.getY(), entity.getZ(), 
                SoundEvents.ITEM_BREAK, SoundSource.PLAYERS, 1.0f, 0.8f + level.getRandom().nextFloat() * 0.4f);
        // On a client level there is no ServerLevel to send particles, so only the sound plays.
        if (level instanceof ServerLevel serverLevel) {
            ItemParticleOption particleData = new ItemParticleOption(ParticleTypes.ITEM, new ItemStack(Items.FISHING_ROD));
            // Sends 15 particles spread 0.2 on each axis at speed 0.05, 1.6 blocks above the
            // entity's position.
            serverLevel.sendParticles(particleData, entity.getX(), entity.getY() + 1.6, entity.getZ(), 
                    15, 0.2, 0.2, 0.2, 0.05);
        }
    }
}

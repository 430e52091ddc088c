/*
 * Server-side handlers for two tag-driven behaviours. Explosions whose direct source entity
 * carries the orbital_strike_tnt tag still damage entities but destroy no blocks. Dropped item
 * entities with an unstable_landmine_ tag act as proximity mines: after each tick they look for
 * living entities nearby, then explode with a strength taken from the tag suffix and remove
 * themselves.
 */
package com.github.sydatix.ironsspellsandunstablespellbooks;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.level.ExplosionEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

public class UnstableEventHandler {

    @SubscribeEvent
    public static void onExplosionDetonate(ExplosionEvent.Detonate event) {
        // Check if the source of the explosion has our tag
        if (event.getExplosion().getDirectSourceEntity() != null && 
            event.getExplosion().getDirectSourceEntity().getTags().contains("orbital_strike_tnt")) {
            
            // Clear the affected blocks list. This prevents terrain destruction
            // but still allows entity damage to occur.
            event.getAffectedBlocks().clear();
        }
    }

    @SubscribeEvent
    public static void onEntityTick(EntityTickEvent.Post event) {
        if (event.getEntity() instanceof ItemEntity item) {
            // Only the first tag with the mine prefix counts, and any later matches are ignored.
            String mineTag = null;
            for (String tag : item.getTags()) {
                if (tag.startsWith("unstable_landmine_")) {
                    mineTag = tag;
                    break;
                }
            }

            if (mineTag != null) {
                Level level = item.level();
                // Client copies of the item skip detection, so only the server explodes the mine.
                if (!level.isClientSide()) {
                    // Check for nearby entities
                    double triggerRadius = 2.5;
                    AABB searchArea = item.getBoundingBox().inflate(triggerRadius);
                    
                    // The item itself is not a LivingEntity, so it can never trigger its own mine.
                    boolean hasTarget = !level.getEntitiesOfClass(LivingEntity.class, searchArea).isEmpty();
                    
                    if (hasTarget) {
                        // This default of 1 is kept if the suffix does not parse, which gives
                        // strength 3.0 + 1/2 = 3.0 because the division is on integers.
                        int spellLevel = 1;
                        try {
                            // The prefix is 18 characters long, so "unstable_landmine_4" yields 4
                            // and an explosion strength of 3.0 + 2 = 5.0.
                            // ExplosionInteraction.NONE leaves blocks intact.
                            spellLevel = Integer.parseInt(mineTag.substring(18));
                        } catch (Exception ignored) {}
                        
                        // Detonate
                        level.explode(null, item.getX(), item.getY(), item.getZ(), 3.0f + spellLevel / 2, Level.ExplosionInteraction.NONE);
                        // Discarding right after the blast stops the mine from firing again on the
                        // next tick.
                        item.discard(); // Remove the item
                    }
                }
            }
        }
    }
}

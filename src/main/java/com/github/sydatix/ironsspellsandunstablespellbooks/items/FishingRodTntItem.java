/*
 * On each server-side use, raycasts up to 24 blocks along the player's view with block checking
 * on, and passes the hit location to OrbitalStrikeNukeSpell.createTNTCircles with this player. It
 * then plays UnstableUtils effects and removes one item from the held stack.
 */
package com.github.sydatix.ironsspellsandunstablespellbooks.items;

import com.github.sydatix.ironsspellsandunstablespellbooks.UnstableUtils;
import com.github.sydatix.ironsspellsandunstablespellbooks.spells.OrbitalStrikeNukeSpell;

import io.redspace.ironsspellbooks.api.util.RaycastBuilder;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public class FishingRodTntItem extends Item {

    public FishingRodTntItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Raycasting, spawning and consuming happen on the server only; the client just returns
        // the result.
        if (!level.isClientSide()) {
            HitResult raycast = RaycastBuilder.begin(level, player)
                    .range(24F)
                    .checkForBlocks(true)
                    .build();

            OrbitalStrikeNukeSpell.createTNTCircles(level, raycast.getLocation(), 1, player);
            UnstableUtils.playEffects(level, player);
            stack.shrink(1);
        }
        // sidedSuccess gives SUCCESS on the client and CONSUME on the server.
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }
}

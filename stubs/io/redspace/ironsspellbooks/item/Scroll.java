// Stand-in for Iron's Spells 'n Spellbooks.
package io.redspace.ironsspellbooks.item;

import io.redspace.ironsspellbooks.api.spells.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class Scroll extends Item {
    public Scroll() {
        super(new Item.Properties());
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        ISpellContainer container = (ISpellContainer) stack.data;
        // Casts at once with no mana or cooldown, and never uses up the scroll as Iron's Spells
        // does.
        container.spell().castSpell(level, container.level(), (ServerPlayer) player, CastSource.SCROLL, false);
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }
}

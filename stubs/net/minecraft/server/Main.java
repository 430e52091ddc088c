// Stand-in for the game and its player: loads the mod as NeoForge does, then plays a player's steps in a flat world.
package net.minecraft.server;

import com.github.sydatix.ironsspellsandunstablespellbooks.IronsSpellsandUnstableSpellbooks;
import io.redspace.ironsspellbooks.api.spells.ISpellContainer;
import io.redspace.ironsspellbooks.entity.mobs.SummonedZombie;
import io.redspace.ironsspellbooks.registries.ItemRegistry;
import java.util.*;
import java.util.stream.Collectors;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Explosion;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public class Main {
    public static final IEventBus MOD_BUS = BusBuilder.builder().build();

    static {
        ItemRegistry.register(MOD_BUS);
        new IronsSpellsandUnstableSpellbooks(MOD_BUS, new ModContainer());
        MOD_BUS.post(new RegisterEvent());
    }

    /**
     * The game's server entry point starts a dedicated server; this one reads args as steps (use
     * ID [LEVEL], mob X Z, tick N) and prints what each step added (+) or removed (-) in the world
     * report.
     */
    public static void main(String[] args) {
        BuiltInRegistries.REGISTRY.forEach((key, registry) -> System.out.println(key.location() + " received "
                + registry.entries.keySet().stream().filter(id -> !id.namespace().equals("minecraft")).toList()));
        CreativeModeTab tab = IronsSpellsandUnstableSpellbooks.UNSTABLE_TAB.get();
        System.out.println("tab " + tab.title.key() + ", icon " + tab.iconGenerator.get() + ":");
        tab.getDisplayItems().forEach(stack -> System.out.println("  " + stack));
        ServerPlayer player = spawnPlayer();
        ServerLevel level = player.serverLevel();
        for (int i = 0; i < args.length; i++) {
            List<String> before = report(level);
            String step = args[i] + switch (args[i]) {
                case "use" -> {
                    String id = args[++i];
                    int spellLevel = i + 1 < args.length && args[i + 1].matches("\\d+") ? Integer.parseInt(args[++i]) : 1;
                    InteractionResultHolder<ItemStack> result = use(player, id, spellLevel);
                    yield " " + id + " " + spellLevel + (result == null ? ": not in the tab, skipped" : ": " + result.result() + ", in hand " + result.object());
                }
                case "mob" -> " at " + mob(level, Double.parseDouble(args[++i]), Double.parseDouble(args[++i])).position();
                case "tick" -> " " + tick(level, Integer.parseInt(args[++i]));
                default -> ": not a step, skipped";
            };
            System.out.println("> " + step);
            // remove takes out one equal line for each unchanged one, so duplicates pair off and
            // whatever stays in before was removed by the step.
            report(level).stream().filter(line -> !before.remove(line)).forEach(line -> System.out.println("  + " + line));
            before.forEach(line -> System.out.println("  - " + line));
        }
        System.out.println("world:");
        report(level).forEach(line -> System.out.println("  " + line));
    }

    public static ServerPlayer spawnPlayer() {
        ServerPlayer player = new ServerPlayer(new ServerLevel());
        player.moveTo(0, 0, 0, 0, 10);
        player.level().addFreshEntity(player);
        return player;
    }

    /**
     * Matches a scroll by spell path and level, or a stack without data by its item's registry
     * path; returns null when nothing in the tab matches.
     */
    public static InteractionResultHolder<ItemStack> use(ServerPlayer player, String id, int spellLevel) {
        for (ItemStack stack : IronsSpellsandUnstableSpellbooks.UNSTABLE_TAB.get().getDisplayItems()) {
            boolean isScroll = stack.data instanceof ISpellContainer scroll && scroll.spell().getSpellResource().path().equals(id) && scroll.level() == spellLevel;
            if (isScroll || stack.data == null && BuiltInRegistries.ITEM.getKey(stack.getItem()).path().equals(id)) {
                player.setItemInHand(InteractionHand.MAIN_HAND, stack);
                return stack.getItem().use(player.level(), player, InteractionHand.MAIN_HAND);
            }
        }
        return null;
    }

    public static Wolf mob(ServerLevel level, double x, double z) {
        Wolf wolf = new Wolf(EntityType.WOLF, level);
        wolf.moveTo(x, 0, z, 0, 0);
        level.addFreshEntity(wolf);
        return wolf;
    }

    public static int tick(ServerLevel level, int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
            // Posting after level.tick lets mod tick handlers see each tick's changes.
            NeoForge.EVENT_BUS.post(new ServerTickEvent.Post());
        }
        return ticks;
    }

    private static List<String> report(ServerLevel level) {
        List<String> lines = new ArrayList<>();
        level.entities.stream().collect(Collectors.groupingBy(Main::describe, LinkedHashMap::new, Collectors.toList())).forEach((kind, entities) ->
                lines.add(entities.size() + " " + kind + " at " + entities.stream().limit(3).map(Entity::position).toList()));
        lines.add("explosions " + count(level.explosions.stream().map(Explosion::radius).toList())
                + ", blocks destroyed: " + level.explosions.stream().mapToInt(explosion -> explosion.getToBlow().size()).sum());
        lines.add("sounds " + count(level.sounds));
        lines.add("particles " + count(level.particles));
        return lines;
    }

    private static String describe(Entity entity) {
        String text = entity.getClass().getSimpleName() + (entity.getTags().isEmpty() ? "" : " " + entity.getTags());
        Entity owner = entity instanceof Arrow arrow ? arrow.getOwner() : entity instanceof Wolf wolf ? wolf.getOwner()
                : entity instanceof SummonedZombie zombie ? zombie.getSummoner() : null;
        text += owner == null ? "" : " owned by the " + owner.getClass().getSimpleName();
        text += entity instanceof ItemEntity item ? " of " + item.getItem() : "";
        if (entity instanceof LivingEntity living) {
            for (EquipmentSlot slot : EquipmentSlot.values()) {
                text += living.getItemBySlot(slot).isEmpty() ? "" : ", " + slot + " " + living.getItemBySlot(slot);
            }
            for (var effect : living.getActiveEffects()) {
                text += ", " + effect.effect().name() + " " + (effect.amplifier() + 1);
            }
        }
        double speed = entity.getDeltaMovement().length();
        return speed == 0 ? text : text + String.format(", moving %.2f a tick along %s", speed, entity.getDeltaMovement());
    }

    private static Map<String, Long> count(List<?> events) {
        return events.stream().collect(Collectors.groupingBy(String::valueOf, LinkedHashMap::new, Collectors.counting()));
    }
}

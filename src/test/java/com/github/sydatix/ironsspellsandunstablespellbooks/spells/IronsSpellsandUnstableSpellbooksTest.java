/*
 * Drives the mod's spells and items through a game player and level. Most tests cast one spell
 * from the creative tab at a given level through Main.use and then check the entities, effects,
 * sounds, explosions or particles it leaves. Main.tick advances the level and posts server tick
 * events, so timed behaviour is checked by ticking to just before a deadline and then onto it. The
 * player starts at the origin looking 10 degrees down, so positions are measured from the point
 * POINT_Z ahead on the z axis.
 */
package com.github.sydatix.ironsspellsandunstablespellbooks.spells;

import static com.github.sydatix.ironsspellsandunstablespellbooks.IronsSpellsandUnstableSpellbooks.*;
import static net.minecraft.server.Main.*;
import static org.junit.jupiter.api.Assertions.*;

import com.github.sydatix.ironsspellsandunstablespellbooks.SpellsRegister;
import com.github.sydatix.ironsspellsandunstablespellbooks.items.FishingRodTntItem;
import io.redspace.ironsspellbooks.api.registry.*;
import io.redspace.ironsspellbooks.api.spells.*;
import io.redspace.ironsspellbooks.entity.mobs.SummonedZombie;
import java.util.*;
import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.*;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.Test;

class IronsSpellsandUnstableSpellbooksTest {
    /**
     * Ground distance at which a line from eye height 1.62, sloping 10 degrees down, reaches y 0:
     * 1.62 / tan 10° ≈ 1.62 / 0.1763 ≈ 9.19. Spells are expected to centre on (0, 0, POINT_Z).
     */
    static final double POINT_Z = 1.62 / Math.tan(Math.toRadians(10));
    /**
     * JUnit builds a new instance for each test, so every test gets its own player and level from
     * spawnPlayer.
     */
    final ServerPlayer player = spawnPlayer();
    final ServerLevel level = player.serverLevel();

    <T extends Entity> List<T> cast(String id, int spellLevel, Class<T> type) {
        use(player, id, spellLevel);
        // Returns every entity of that type now in the level, in the order level.entities holds
        // them, and includes any left over from earlier casts in the same test; indexes such as
        // get(29) rely on that order.
        return level.entities.stream().filter(type::isInstance).map(type::cast).toList();
    }

    static long ring(List<PrimedTnt> tnt, double radius) {
        // Counts TNT at height 70 that carry the orbital_strike_tnt tag and lie within 1e-6 of the
        // given horizontal distance from (0, POINT_Z); radius 0 counts the stack straight over the
        // centre.
        return tnt.stream().filter(t -> t.getY() == 70 && t.getTags().contains("orbital_strike_tnt") && Math.abs(Math.hypot(t.getX(), t.getZ() - POINT_Z) - radius) < 1e-6).count();
    }

    @Test
    void loadingFillsTheSpellRegister() {
        // Comparing ordered lists also checks that the spells entered the registry in the order
        // getSpells lists them.
        assertEquals(List.of(SpellsRegister.getSpells()), List.copyOf(BuiltInRegistries.registry(SpellRegistry.SPELL_REGISTRY_KEY).entries.values()));
    }

    @Test
    void unstableSchoolIsEverySpellsSchoolWithTheCoreAsFocus() throws Exception {
        SchoolType school = UNSTABLE_SCHOOL.get();
        // Packing the five school fields into one list makes a single failure report show all of
        // them.
        assertEquals(List.of("school." + MODID + ".unstable", ChatFormatting.DARK_PURPLE, AttributeRegistry.EVOCATION_MAGIC_RESIST, SoundEvents.ILLUSIONER_CAST_SPELL, DamageTypes.MAGIC),
                List.of(school.displayName().key(), school.displayName().style(), school.resistanceAttribute(), school.defaultCastSound().value(), school.damageType()));
        assertTrue(Arrays.stream(SpellsRegister.getSpells()).allMatch(spell -> spell.getDefaultConfig().schoolResource.equals(school.id())));
        // Reads the tag JSON from the classpath; if the file is missing, getResourceAsStream
        // returns null and the test fails on readAllBytes.
        assertTrue(new String(getClass().getResourceAsStream("/data/" + MODID + "/tags/item/unstable_focus.json").readAllBytes()).contains(MODID + ":unstable_core"));
    }

    @Test
    void tntRodStacksToOne() {
        // assertInstanceOf returns the item already cast, so the stack size is read from the
        // FishingRodTntItem.
        assertEquals(1, assertInstanceOf(FishingRodTntItem.class, FISHING_ROD_TNT_ITEM.get()).getMaxStackSize());
    }

    @Test
    void creativeTabListsTheItemsThenEveryScrollLevel() {
        // Expected order: the two items, then for each spell one scroll for each level from 1 to
        // its maximum.
        List<Object> expected = new ArrayList<>(List.of(FISHING_ROD_TNT_ITEM.get(), UNSTABLE_CORE_ITEM.get()));
        for (AbstractSpell spell : SpellsRegister.getSpells()) {
            for (int spellLevel = 1; spellLevel <= spell.getMaxLevel(); spellLevel++) {
                expected.add(new ISpellContainer(spell, spellLevel));
            }
        }
        CreativeModeTab tab = UNSTABLE_TAB.get();
        // 37 = 2 items + 35 scrolls, so the spells' maximum levels must add up to 35.
        assertEquals(List.of("itemGroup." + MODID, FISHING_ROD_TNT_ITEM.get(), 37), List.of(tab.title.key(), tab.iconGenerator.get().getItem(), expected.size()));
        // Scroll stacks carry an ISpellContainer in data and compare by record equality on spell
        // and level; other stacks compare by their item.
        assertEquals(expected, tab.getDisplayItems().stream().map(stack -> stack.data == null ? stack.getItem() : stack.data).toList());
    }

    @Test
    void nukeDropsOrbitalTntInRingsThatSpareTheGround() {
        List<PrimedTnt> tnt = cast("orbital_strike_nuke", 2, PrimedTnt.class);
        // 15 + 40 + 80 = 135, so every TNT lies on the centre stack or on one of the rings of
        // radius 7 and 14.
        assertEquals(List.of(135, 15L, 40L, 80L), List.of(tnt.size(), ring(tnt, 0), ring(tnt, 7), ring(tnt, 14)));
        tick(level, 100);
        // After 100 ticks all 135 have exploded and none has marked a block to destroy.
        assertEquals(List.of(135, 0), List.of(level.explosions.size(), level.explosions.stream().mapToInt(explosion -> explosion.getToBlow().size()).sum()));
    }

    @Test
    void stabshotStacksAnUntaggedColumnThatBreaksTheGround() {
        List<PrimedTnt> tnt = cast("orbital_strike_stabshot", 2, PrimedTnt.class);
        // 61 untagged TNT with zero fuse, from y 30 at index 0 down to y -30 at index 60.
        assertEquals(List.of(61L, 30.0, -30.0), List.of(tnt.stream().filter(t -> t.getFuse() == 0 && t.getTags().isEmpty()).count(), tnt.get(0).getY(), tnt.get(60).getY()));
        tick(level, 1);
        // With zero fuse they blow on the first tick; the lowest one, at index 60, must break
        // blocks, unlike the tagged nuke TNT.
        assertFalse(level.explosions.get(60).getToBlow().isEmpty());
    }

    @Test
    void landmineArmsAfterFortyTicksThenExplodesBesideAMob() {
        ItemEntity mine = cast("spyglass_landmine", 3, ItemEntity.class).get(0);
        // The wolf stands one block short of the landing point.
        mob(level, 0, POINT_Z - 1);
        tick(level, 40);
        // After 40 ticks the mine's only tag is the armed tag, which carries the spell level.
        assertEquals(Set.of("unstable_landmine_3"), mine.getTags());
        tick(level, 1);
        // The next tick finds the wolf, explodes with radius 4 at level 3 and removes the mine.
        assertEquals(4.0f, level.explosions.get(0).radius());
        assertFalse(mine.isAlive());
    }

    @Test
    void landmineLeftAloneGoesInSmokeAtTheEndOfItsLifespan() {
        ItemEntity mine = cast("spyglass_landmine", 2, ItemEntity.class).get(0);
        // For 449 ticks there are no particles and the mine stays; the 450th tick removes it and
        // leaves particles.
        tick(level, 449);
        assertTrue(level.particles.isEmpty() && mine.isAlive());
        tick(level, 1);
        assertFalse(level.particles.isEmpty() || mine.isAlive());
    }

    @Test
    void bombPacksTaggedTntOnASmallSpherePushedUp() {
        // 80 TNT with fuse 5 and upward speed 0.2, each exactly 0.5 from (0, 0, POINT_Z) in three
        // dimensions.
        assertEquals(80, cast("orbital_strike_bomb", 2, PrimedTnt.class).stream().filter(t -> t.getFuse() == 5 && t.getDeltaMovement().y == 0.2
                && t.getTags().contains("orbital_strike_tnt") && Math.abs(Math.hypot(Math.hypot(t.getX(), t.getY()), t.getZ() - POINT_Z) - 0.5) < 1e-6).count());
    }

    @Test
    void wolfConfigFollowsItsLevelTable() {
        String table = "";
        for (int spellLevel = 1; spellLevel <= 8; spellLevel++) {
            WolfConfig config = new WolfConfig(spellLevel);
            // Each entry is count, a space, speed level, strength level, then F for fire
            // resistance and A for armour; level 3 gives "8 0-1": 8 wolves, speed 0, strength -1.
            table += config.wolfCount + " " + config.movementSpeedLvl + config.damageBoostLvl + (config.hasFireResistance ? "F" : "") + (config.hasArmor ? "A" : "") + ",";
        }
        assertEquals("4 -1-1,6 -1-1,8 0-1,10 00,15 10,20 11,25 11F,30 11FA,", table);
    }

    @Test
    void wolvesServeTheCasterUntilARecastOrSixtySeconds() {
        // Index 29 is the 30th wolf, the count the table gives for level 8.
        Wolf wolf = cast("orbital_wolfs", 8, Wolf.class).get(29);
        // Armour and strength amplifier 1 match the level-8 entry "30 11FA".
        assertEquals(List.of(player, Items.WOLF_ARMOR, 1), List.of(wolf.getOwner(), wolf.getItemBySlot(EquipmentSlot.BODY).getItem(), wolf.getEffect(MobEffects.DAMAGE_BOOST).amplifier()));
        // Casting again while the recast is open removes the wolves rather than adding more.
        assertTrue(cast("orbital_wolfs", 8, Wolf.class).isEmpty());
        cast("orbital_wolfs", 1, Wolf.class);
        // 1200 ticks is 60 seconds at 20 ticks a second; after that only the player is left in the
        // level.
        tick(level, 1200);
        assertEquals(List.of(player), level.entities);
    }

    @Test
    void railgunShootsOneArrowAlongTheLookFasterPerLevel() {
        Arrow arrow = cast("railgun_arrow", 2, Arrow.class).get(0);
        assertEquals(player, arrow.getOwner());
        // Speed 9 at level 2.
        assertEquals(9, arrow.getDeltaMovement().length(), 1e-6);
        // Vertical speed over forward speed equals -tan 10°, so the arrow follows the player's
        // 10-degree downward look.
        assertEquals(-Math.tan(Math.toRadians(10)), arrow.getDeltaMovement().y / arrow.getDeltaMovement().z, 1e-6);
    }

    @Test
    void phantomHelpersWearTheCastersGearUntilARecast() {
        // Helpers should copy what the player wears on the head.
        player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.SPYGLASS));
        List<SummonedZombie> helpers = cast("phantom_helpers", 2, SummonedZombie.class);
        // Level 2 gives three helpers, each with 1200 ticks of invisibility.
        assertEquals(List.of(3, player, Items.SPYGLASS, 1200), List.of(helpers.size(), helpers.get(2).getSummoner(),
                helpers.get(2).getItemBySlot(EquipmentSlot.HEAD).getItem(), helpers.get(2).getEffect(MobEffects.INVISIBILITY).duration()));
        // A second cast while the recast is open removes the helpers.
        assertTrue(cast("phantom_helpers", 2, SummonedZombie.class).isEmpty());
    }

    @Test
    void ponderHornStrengthensTheCasterByLevel() {
        use(player, "ponder_horn", 2);
        // Level 2 gives speed amplifier 1 and strength amplifier 0, and the first goat horn sound
        // plays once.
        assertEquals(List.of(1, 0, List.of(SoundEvents.GOAT_HORN_SOUND_VARIANTS.get(0))),
                List.of(player.getEffect(MobEffects.MOVEMENT_SPEED).amplifier(), player.getEffect(MobEffects.DAMAGE_BOOST).amplifier(), level.sounds));
        // Fire resistance is not given at level 2.
        assertNull(player.getEffect(MobEffects.FIRE_RESISTANCE));
    }

    @Test
    void tntRodCallsTheNukesCentreAndFirstRingAndIsUsedUp() {
        // The id matches the item's registry path, so Main.use picks the rod stack rather than a
        // scroll.
        List<PrimedTnt> tnt = cast("fishing_rod_tnt", 1, PrimedTnt.class);
        // 55 = 15 + 40: only the nuke's centre stack and its radius-7 ring; the rod then breaks,
        // leaving the hand empty and playing the item-break sound.
        assertEquals(List.of(55, 15L, 40L, true, List.of(SoundEvents.ITEM_BREAK)),
                List.of(tnt.size(), ring(tnt, 0), ring(tnt, 7), player.getItemBySlot(EquipmentSlot.MAINHAND).isEmpty(), level.sounds));
    }
}

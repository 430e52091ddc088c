/*
 * Registers the addon's eight spells in the Iron's Spellbooks spell registry under this mod's
 * namespace through one deferred register, and hands them out as an array. The register only fills
 * once the mod constructor attaches SPELLS to the mod event bus. getSpells resolves every holder,
 * so callers such as the creative tab's scroll list must run after registration.
 */
package com.github.sydatix.ironsspellsandunstablespellbooks;

import com.github.sydatix.ironsspellsandunstablespellbooks.spells.OrbitalStrikeBombSpell;
import com.github.sydatix.ironsspellsandunstablespellbooks.spells.OrbitalStrikeNukeSpell;
import com.github.sydatix.ironsspellsandunstablespellbooks.spells.OrbitalStrikeStabshotSpell;
import com.github.sydatix.ironsspellsandunstablespellbooks.spells.OrbitalWolfsSpell;
import com.github.sydatix.ironsspellsandunstablespellbooks.spells.PhantomHelpersSpell;
import com.github.sydatix.ironsspellsandunstablespellbooks.spells.PonderHornSpell;
import com.github.sydatix.ironsspellsandunstablespellbooks.spells.RailgunArrowSpell;
import com.github.sydatix.ironsspellsandunstablespellbooks.spells.SpyglassLandmineSpell;

import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;

import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class SpellsRegister {

    /**
     * Nothing is created here; each supplier below runs only when the registry event fires.
     */
    public static final DeferredRegister<AbstractSpell> SPELLS = DeferredRegister.create(SpellRegistry.SPELL_REGISTRY_KEY, IronsSpellsandUnstableSpellbooks.MODID);
    
    /**
     * The mod id plus this name forms the spell's id, for example
     * ironsspellsandunstablespellbooks:orbital_strike_nuke, so renaming one changes its saved id.
     */
    public static final DeferredHolder<AbstractSpell, AbstractSpell> ORBITAL_STRIKE_NUKE = SPELLS.register("orbital_strike_nuke", OrbitalStrikeNukeSpell::new);
    public static final DeferredHolder<AbstractSpell, AbstractSpell> ORBITAL_STRIKE_STABSHOT = SPELLS.register("orbital_strike_stabshot", OrbitalStrikeStabshotSpell::new);
    public static final DeferredHolder<AbstractSpell, AbstractSpell> SPYGLASS_LANDMINE = SPELLS.register("spyglass_landmine", SpyglassLandmineSpell::new);
    public static final DeferredHolder<AbstractSpell, AbstractSpell> ORBITAL_STRIKE_BOMB = SPELLS.register("orbital_strike_bomb", OrbitalStrikeBombSpell::new);
    public static final DeferredHolder<AbstractSpell, AbstractSpell> ORBITAL_WOLFS = SPELLS.register("orbital_wolfs", OrbitalWolfsSpell::new);
    public static final DeferredHolder<AbstractSpell, AbstractSpell> RAILGUN_ARROW = SPELLS.register("railgun_arrow", RailgunArrowSpell::new);
    public static final DeferredHolder<AbstractSpell, AbstractSpell> PHANTOM_HELPERS = SPELLS.register("phantom_helpers", PhantomHelpersSpell::new);
    public static final DeferredHolder<AbstractSpell, AbstractSpell> PONDER_HORN = SPELLS.register("ponder_horn", PonderHornSpell::new);

    /**
     * Builds a new array on each call, in the same order as the fields above. A spell registered
     * above but left out here gets no creative tab scrolls. Each get() needs its holder bound, so
     * calling this before registration fails.
     */
    public static AbstractSpell[] getSpells() {
        return new AbstractSpell[] {
            ORBITAL_STRIKE_NUKE.get(),
            ORBITAL_STRIKE_STABSHOT.get(), 
            SPYGLASS_LANDMINE.get(),
            ORBITAL_STRIKE_BOMB.get(),
            ORBITAL_WOLFS.get(), 
            RAILGUN_ARROW.get(), 
            PHANTOM_HELPERS.get(),
            PONDER_HORN.get()
            };
    }
}

package com.github.sydatix.ironsspellsandunstablespellbooks;

import com.github.sydatix.ironsspellsandunstablespellbooks.items.FishingRodTntItem;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.ISpellContainer;
import io.redspace.ironsspellbooks.api.spells.SchoolType;
import io.redspace.ironsspellbooks.registries.ItemRegistry;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Entry point; the loader builds this class once and passes in the mod event bus that the deferred
 * registers below attach to.
 */
@Mod(IronsSpellsandUnstableSpellbooks.MODID)
public class IronsSpellsandUnstableSpellbooks {
    // Define mod id in a common place for everything to reference
    public static final String MODID = "ironsspellsandunstablespellbooks";

    // Create a Deferred Register to hold Blocks which will all be registered under the "ironsspellsandunstablespellbooks" namespace
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(MODID);
    // Create a Deferred Register to hold Items which will all be registered under the "ironsspellsandunstablespellbooks" namespace
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MODID);
    // Create a Deferred Register to hold CreativeModeTabs which will all be registered under the "ironsspellsandunstablespellbooks" namespace
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MODID);

    // Unstable School
    public static final DeferredRegister<SchoolType> SCHOOLS = DeferredRegister.create(SchoolRegistry.SCHOOL_REGISTRY_KEY, MODID);
    /**
     * Same path as the "unstable" entry registered below, so the school's own id matches its
     * registry name.
     */
    public static final ResourceLocation UNSTABLE_RESOURCE = ResourceLocation.fromNamespaceAndPath(MODID, "unstable");
    
    /**
     * Spell power and magic resist reuse the evocation attributes, so evocation gear and
     * resistance also scale this school. The focus tag is
     * ironsspellsandunstablespellbooks:unstable_focus.
     */
    public static final DeferredHolder<SchoolType, SchoolType> UNSTABLE_SCHOOL = SCHOOLS.register("unstable", () -> 
        new SchoolType(
            UNSTABLE_RESOURCE,
            ItemTags.create(ResourceLocation.fromNamespaceAndPath(MODID, "unstable_focus")),
            Component.translatable("school.ironsspellsandunstablespellbooks.unstable").withStyle(ChatFormatting.DARK_PURPLE),
            AttributeRegistry.EVOCATION_SPELL_POWER, 
            AttributeRegistry.EVOCATION_MAGIC_RESIST, 
            BuiltInRegistries.SOUND_EVENT.wrapAsHolder(SoundEvents.ILLUSIONER_CAST_SPELL),
            DamageTypes.MAGIC))
    ;

    /**
     * Stacks to one, like a vanilla fishing rod.
     */
    public static final DeferredItem<Item> FISHING_ROD_TNT_ITEM = ITEMS.register("fishing_rod_tnt", 
        () -> new FishingRodTntItem(new Item.Properties().stacksTo(1)));

    /**
     * Plain item with no behaviour of its own.
     */
    public static final DeferredItem<Item> UNSTABLE_CORE_ITEM = ITEMS.registerSimpleItem("unstable_core", new Item.Properties());
    
    // <---------------------------------Constructor---------------------------------------------------
    public IronsSpellsandUnstableSpellbooks(IEventBus modEventBus, ModContainer modContainer) {
        // Register the Deferred Register to the mod event bus so blocks get registered
        BLOCKS.register(modEventBus);
        // Register the Deferred Register to the mod event bus so items get registered
        ITEMS.register(modEventBus);
        // Register the Deferred Register to the mod event bus so tabs get registered
        CREATIVE_MODE_TABS.register(modEventBus);
        // Register the Deferred Register to the mod event bus so spells get registered
        SpellsRegister.SPELLS.register(modEventBus);
        // Register the Deferred Register to the mod event bus so schools get registered
        SCHOOLS.register(modEventBus);

        // Registering a class rather than an instance subscribes only its static event handlers.
        NeoForge.EVENT_BUS.register(UnstableEventHandler.class);
        NeoForge.EVENT_BUS.register(SpellScheduler.class);
        
    }

    // Creative tab with the mod's items and a scroll for every level of each spell
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> UNSTABLE_TAB = CREATIVE_MODE_TABS.register("example_tab", () -> CreativeModeTab.builder()
            .title(Component.translatable("itemGroup.ironsspellsandunstablespellbooks")) //The language key for the title of your CreativeModeTab
            .withTabsBefore(CreativeModeTabs.COMBAT)
            .icon(() -> FISHING_ROD_TNT_ITEM.get().getDefaultInstance())
            .displayItems((parameters, output) -> {
                output.accept(FISHING_ROD_TNT_ITEM.get());
                output.accept(UNSTABLE_CORE_ITEM.get());
                
                // This runs when the tab contents are built, after the registries are filled, so
                // the holder get() calls inside getSpells are valid here.
                for (AbstractSpell spell : SpellsRegister.getSpells()) {
                    int maxLevel = spell.getMaxLevel();
                    // Levels run from 1 to maxLevel inclusive: a spell with max level 5 adds five
                    // scrolls, and a max level below 1 adds none.
                    for (int level = 1; level <= maxLevel; level++) {
                        // A fresh stack for each level, since createScrollContainer writes the
                        // spell and level onto the stack it is given.
                        ItemStack scrollStack = new ItemStack(ItemRegistry.SCROLL.get());
                        ISpellContainer.createScrollContainer(spell, level, scrollStack);
                        output.accept(scrollStack);
                    }
                }
            }).build());

    }

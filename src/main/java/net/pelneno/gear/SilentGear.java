/*
 * Mod entry point: the loader builds it with the mod's event bus, and the constructor attaches
 * every deferred register for blocks, items, gear item sets, data components, gear types and part
 * types to that bus. It also adds context int providers to generated datapack registries and, on
 * the game bus, adds the trait, material and part managers as server reload listeners, so their
 * data files are reread on each reload. getId puts a path under the mod's namespace.
 */
package net.pelneno.gear;

import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.event.AddServerReloadListenersEvent;
import net.pelneno.gear.gametest.SgGameTests;
import net.pelneno.gear.setup.*;
import net.pelneno.gear.setup.gear.*;
import org.slf4j.*;

@Mod(SilentGear.MOD_ID)
public final class SilentGear {
    public static final String MOD_ID = "silentgear";
    public static final Logger LOGGER = LoggerFactory.getLogger("SilentGear");

    public SilentGear(IEventBus modEventBus) {
        SgBlocks.BLOCKS.register(modEventBus);
        SgItems.ITEMS.register(modEventBus);
        GearItemSets.ITEMS.register(modEventBus);
        SgDataComponents.DATA_COMPONENTS.register(modEventBus);
        GearTypes.GEAR_TYPES.register(modEventBus);
        PartTypes.PART_TYPES.register(modEventBus);
        modEventBus.addListener(GatherDataEvent.class, event -> event.createDatapackRegistryObjects(
                new RegistrySetBuilder().add(Registries.CONTEXT_INT_PROVIDER, ItemComponentsSetup::bootstrapContextIntProviders)));
        // Parts and trait instances keep only ids and look values up on each get, so each manager
        // can be reloaded on its own.
        NeoForge.EVENT_BUS.addListener(AddServerReloadListenersEvent.class, event -> {
            event.addListener(SgRegistries.TRAIT);
            event.addListener(SgRegistries.MATERIAL);
            event.addListener(SgRegistries.PART);
        });
        SgGameTests.register(modEventBus);
    }

    /**
     * For example getId("sword") gives silentgear:sword.
     */
    public static Identifier getId(String path) { return Identifier.fromNamespaceAndPath(MOD_ID, path); }
}

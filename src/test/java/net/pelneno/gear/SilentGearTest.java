/*
 * Starts a game test server once for the whole class, runs every registered game test, and turns
 * each stored result into its own JUnit test. Other tests check that game tests are registered
 * only when enabled, and check compost chances, furnace burn times and the burn time of flammable
 * gear against the started server's registries. All tests share the static server and failure map
 * that start fills, so they rely on it having run first.
 */
package net.pelneno.gear;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import java.util.stream.Stream;
import net.minecraft.core.component.DataComponents;
import net.minecraft.gametest.framework.GameTestServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.CookingFuel;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.ComposterBlock;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraft.world.level.storage.loot.providers.number.floats.ContextFloatProviders;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.neoforge.event.RegisterGameTestsEvent;
import net.pelneno.gear.gametest.SgGameTests;
import net.pelneno.gear.item.CraftingItems;
import net.pelneno.gear.setup.*;
import org.junit.jupiter.api.*;

class SilentGearTest {
    /**
     * Maps a test's path to its failure message, null meaning passed; tests sharing a path
     * overwrite each other.
     */
    private static final Map<String, String> FAILURES = new HashMap<>();
    private static MinecraftServer server;

    @BeforeAll
    static void start() throws Exception {
        // Must be set before mods load so the game tests get registered;
        // gameTestsAreRegisteredOnlyWhenEnabled clears it again.
        System.setProperty("neoforge.enableGameTest", "true");
        var modBus = GameTestServer.loadMods();
        server = GameTestServer.start(modBus);
        // Every game test runs here, before any JUnit test; the others only read what this stored.
        GameTestServer.runTests(modBus, server).forEach(result -> FAILURES.put(result.id().getPath(), result.failure()));
    }

    /**
     * One dynamic test per game test, passing when its stored failure is null.
     */
    @TestFactory
    Stream<DynamicTest> eachGameTestPasses() { return FAILURES.entrySet().stream().map(test -> DynamicTest.dynamicTest(test.getKey(), () -> assertNull(test.getValue()))); }

    @Test
    void gameTestsAreRegisteredOnlyWhenEnabled() {
        // 13 is the number of game tests collected in start; adding or removing a game test means
        // changing it.
        assertEquals(13, FAILURES.size());
        // Checked after the count above, since clearing the property stays in effect for the rest
        // of the run; with it cleared, SgGameTests must add no tests to a fresh bus.
        System.clearProperty("neoforge.enableGameTest");
        var modBus = BusBuilder.builder().build();
        SgGameTests.register(modBus);
        assertTrue(modBus.post(new RegisterGameTestsEvent()).getTests().isEmpty());
    }

    @Test
    void itemsCompostWithTheirChance() {
        var chances = Map.<ItemLike, Float>of(SgItems.FLAX_SEEDS, 0.3f, SgItems.FLUFFY_SEEDS, 0.3f, SgBlocks.NETHERWOOD_SAPLING, 0.3f, CraftingItems.FLAX_FIBER, 0.5f,
                CraftingItems.FLAX_FLOWERS, 0.5f, CraftingItems.FLUFFY_PUFF, 0.5f, SgItems.NETHER_BANANA, 0.85f, SgItems.GOLDEN_NETHER_BANANA, 1f);
        // Each chance is read from the server's registries for a fresh stack and must match
        // exactly.
        chances.forEach((item, chance) -> assertEquals(chance, ComposterBlock.getChance(server.registryAccess(), new ItemStack(item))));
    }

    /**
     * Checks the full time, and half of it rounded down when getBurnDuration's flag is true, e.g.
     * 150 gives 75.
     */
    private static void assertBurnTime(int ticks, ItemStack fuel) {
        assertEquals(ticks, AbstractFurnaceBlockEntity.getBurnDuration(server.registryAccess(), fuel, false));
        assertEquals(ticks / 2, AbstractFurnaceBlockEntity.getBurnDuration(server.registryAccess(), fuel, true));
    }

    @Test
    void fuelsBurnForTheirTimeOverTheFurnaceFactor() {
        // Times in ticks; the block burns ten times as long as one charcoal, 24000 = 2400 × 10.
        assertBurnTime(150, new ItemStack(CraftingItems.NETHERWOOD_STICK));
        assertBurnTime(2400, new ItemStack(SgItems.NETHERWOOD_CHARCOAL));
        assertBurnTime(24000, new ItemStack(SgBlocks.NETHERWOOD_CHARCOAL_BLOCK));
    }

    @Test
    void flammableGearBurnsFourTicksPerDurability() {
        // A vanilla bow given the flammable-gear cooking fuel and max damage 250, so four ticks
        // per durability point gives 1000 and 500 on the halved path.
        var gear = new ItemStack(Items.BOW);
        gear.set(DataComponents.MAX_DAMAGE, 250);
        gear.set(DataComponents.COOKING_FUEL, new CookingFuel(ItemComponentsSetup.COOKING_TIME_FLAMMABLE_GEAR, ContextFloatProviders.COOKING_DEFAULT_SPEED_MULTIPLIER));
        assertBurnTime(1000, gear);
    }
}

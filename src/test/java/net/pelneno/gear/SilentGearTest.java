package net.pelneno.gear;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.component.DataComponents;
import net.minecraft.gametest.framework.GameTestServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CookingFuel;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.ComposterBlock;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraft.world.level.storage.loot.providers.number.floats.ContextFloatProviders;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.event.RegisterGameTestsEvent;
import net.pelneno.gear.gametest.SgGameTests;
import net.pelneno.gear.item.CraftingItems;
import net.pelneno.gear.setup.ItemComponentsSetup;
import net.pelneno.gear.setup.SgBlocks;
import net.pelneno.gear.setup.SgItems;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Starts the mod as the game test server does, with game tests enabled, and checks each job.
 */
class SilentGearTest {
    private static final String ENABLE_GAME_TESTS = "neoforge.enableGameTest";
    private static final Map<String, String> FAILURES = new HashMap<>();
    private static MinecraftServer server;

    @BeforeAll
    static void start() throws Exception {
        System.setProperty(ENABLE_GAME_TESTS, "true");
        var modBus = ModLoader.load();
        server = GameTestServer.start(modBus);
        GameTestServer.runTests(modBus, server).forEach(result -> FAILURES.put(result.id().getPath(), result.failure()));
    }

    private static void assertPasses(String test) {
        assertTrue(FAILURES.containsKey(test), test + " is not registered");
        assertNull(FAILURES.get(test), test);
    }

    @Test
    void allGameTestsAreRegisteredWhenEnabled() {
        assertEquals(13, FAILURES.size());
    }

    @Test
    void noGameTestIsRegisteredWhenDisabled() {
        System.clearProperty(ENABLE_GAME_TESTS);
        try {
            var modBus = BusBuilder.builder().build();
            SgGameTests.register(modBus);
            assertTrue(modBus.post(new RegisterGameTestsEvent()).getTests().isEmpty());
        } finally {
            System.setProperty(ENABLE_GAME_TESTS, "true");
        }
    }

    @Test
    void attributeModifiersFromDifferentTraitsStack() {
        assertPasses("attribute_modifiers_from_different_traits_stack");
    }

    @Test
    void brokenToolsMineSlowly() {
        assertPasses("broken_tools_mine_slowly");
    }

    @Test
    void upgradingArrowsDoesNotDuplicate() {
        assertPasses("upgrading_arrows_does_not_duplicate");
    }

    @Test
    void alloysRepairOnlyTheSameAlloy() {
        assertPasses("alloys_repair_only_the_same_alloy");
    }

    @Test
    void gearWithUnknownMainPartKeepsItsProperties() {
        assertPasses("gear_with_unknown_main_part_keeps_its_properties");
    }

    @Test
    void materialTagIngredientsResolve() {
        assertPasses("material_tag_ingredients_resolve");
    }

    @Test
    void materialWithMissingTagDecodes() {
        assertPasses("material_with_missing_tag_decodes");
    }

    @Test
    void optionalTagsResolveAfterReload() {
        assertPasses("optional_tags_resolve_after_reload");
    }

    @Test
    void gearBreaksInsteadOfBeingDestroyed() {
        assertPasses("gear_breaks_instead_of_being_destroyed");
    }

    @Test
    void invalidDataFileIsSkipped() {
        assertPasses("invalid_data_file_is_skipped");
    }

    @Test
    void dataCanBeIteratedDuringReload() {
        assertPasses("data_can_be_iterated_during_reload");
    }

    @Test
    void rangedWeaponStatsAndDamage() {
        assertPasses("ranged_weapon_stats_and_damage");
    }

    @Test
    void redCardGearBreaksPermanently() {
        assertPasses("red_card_gear_breaks_permanently");
    }

    private static float compostChance(ItemLike item) {
        return ComposterBlock.getChance(server.registryAccess(), new ItemStack(item));
    }

    @Test
    void itemsCompostWithTheirChance() {
        assertEquals(0.3f, compostChance(SgItems.FLAX_SEEDS));
        assertEquals(0.3f, compostChance(SgItems.FLUFFY_SEEDS));
        assertEquals(0.3f, compostChance(SgBlocks.NETHERWOOD_SAPLING));
        assertEquals(0.5f, compostChance(CraftingItems.FLAX_FIBER));
        assertEquals(0.5f, compostChance(CraftingItems.FLAX_FLOWERS));
        assertEquals(0.5f, compostChance(CraftingItems.FLUFFY_PUFF));
        assertEquals(0.85f, compostChance(SgItems.NETHER_BANANA));
        assertEquals(1f, compostChance(SgItems.GOLDEN_NETHER_BANANA));
        assertEquals(0f, compostChance(Items.ARROW));
    }

    private static int burnTime(ItemStack stack, boolean fastFurnace) {
        return AbstractFurnaceBlockEntity.getBurnDuration(server.registryAccess(), stack, fastFurnace);
    }

    @Test
    void fuelsBurnForTheirTimeDividedByTheFurnaceFactor() {
        assertEquals(150, burnTime(new ItemStack(CraftingItems.NETHERWOOD_STICK), false));
        assertEquals(75, burnTime(new ItemStack(CraftingItems.NETHERWOOD_STICK), true));
        assertEquals(2400, burnTime(new ItemStack(SgItems.NETHERWOOD_CHARCOAL), false));
        assertEquals(1200, burnTime(new ItemStack(SgItems.NETHERWOOD_CHARCOAL), true));
        assertEquals(24000, burnTime(new ItemStack(SgBlocks.NETHERWOOD_CHARCOAL_BLOCK), false));
        assertEquals(12000, burnTime(new ItemStack(SgBlocks.NETHERWOOD_CHARCOAL_BLOCK), true));
    }

    @Test
    void flammableGearBurnsFourTicksPerDurability() {
        var gear = new ItemStack(Items.BOW);
        gear.set(DataComponents.MAX_DAMAGE, 250);
        gear.set(DataComponents.COOKING_FUEL, new CookingFuel(ItemComponentsSetup.COOKING_TIME_FLAMMABLE_GEAR, ContextFloatProviders.COOKING_DEFAULT_SPEED_MULTIPLIER));
        assertEquals(1000, burnTime(gear, false));
        assertEquals(500, burnTime(gear, true));
    }
}

/*
 * Defines NeoForge game tests that check gear stats, breaking, repair, crafting, salvage, material
 * decoding and data reloading. Each test is a static method that the static block registers as a
 * test function under a string id. When game tests are enabled, register attaches that deferred
 * register and a listener to the mod bus, and onRegisterGameTests then binds each id to a test
 * instance in one shared environment. The tests build stacks through createGear, buildGear or
 * crudeAlloy, check the results in the same call, and either throw helper.assertionException or
 * call helper.succeed. The ranged weapon test reuses one mock player across every shot, so shoot
 * resets that player's inventory each time.
 */
package net.pelneno.gear.gametest;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderSet;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.gametest.framework.FunctionGameTestInstance;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.gametest.framework.TestData;
import net.minecraft.gametest.framework.TestEnvironmentDefinition;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.RegistryOps;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.conditions.ICondition;
import net.neoforged.neoforge.event.RegisterGameTestsEvent;
import net.neoforged.neoforge.gametest.GameTestHooks;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.pelneno.gear.SilentGear;
import net.pelneno.gear.api.item.GearItem;
import net.pelneno.gear.api.material.Material;
import net.pelneno.gear.api.part.PartType;
import net.pelneno.gear.api.traits.TraitActionContext;
import net.pelneno.gear.api.util.DataResource;
import net.pelneno.gear.core.DataResourceManager;
import net.pelneno.gear.crafting.ingredient.OptionalTagIngredient;
import net.pelneno.gear.crafting.recipe.GearPartSwapRecipe;
import net.pelneno.gear.crafting.recipe.salvage.GearSalvagingRecipe;
import net.pelneno.gear.gear.material.MaterialInstance;
import net.pelneno.gear.gear.material.MaterialSerializers;
import net.pelneno.gear.gear.part.PartInstance;
import net.pelneno.gear.gear.trait.TraitManager;
import net.pelneno.gear.gear.trait.effect.AttributeTraitEffect;
import net.pelneno.gear.item.CraftingItems;
import net.pelneno.gear.item.gear.GearCrossbowItem;
import net.pelneno.gear.setup.GearItemSets;
import net.pelneno.gear.setup.SgDataComponents;
import net.pelneno.gear.setup.SgItems;
import net.pelneno.gear.setup.SgRegistries;
import net.pelneno.gear.setup.gear.GearProperties;
import net.pelneno.gear.setup.gear.GearTypes;
import net.pelneno.gear.setup.gear.PartTypes;
import net.pelneno.gear.util.Const;
import net.pelneno.gear.util.GearData;
import net.pelneno.gear.util.GearHelper;
import net.pelneno.gear.util.ProjectileHelper;
import net.pelneno.gear.util.TraitHelper;

import org.jetbrains.annotations.Nullable;

public final class SgGameTests {
    /**
     * Holds every test function. registerFunctionTest builds each test's key with
     * SilentGear.getId(name), so that key has to name an entry registered here under the same
     * name.
     */
    private static final DeferredRegister<Consumer<GameTestHelper>> TEST_FUNCTIONS = DeferredRegister.create(Registries.TEST_FUNCTION, "silentgear");

    /**
     * Each name is used twice, once in the static block and once in onRegisterGameTests. A new
     * test needs a constant, a registration and a registerFunctionTest call, or the key and its
     * function will not match.
     */
    private static final String ATTRIBUTE_MODIFIERS_STACK = "attribute_modifiers_from_different_traits_stack";
    private static final String BROKEN_TOOLS_MINE_SLOWLY = "broken_tools_mine_slowly";
    private static final String UPGRADING_ARROWS_DOES_NOT_DUPLICATE = "upgrading_arrows_does_not_duplicate";
    private static final String ALLOYS_REPAIR_ONLY_THE_SAME_ALLOY = "alloys_repair_only_the_same_alloy";
    private static final String UNKNOWN_MAIN_PART_KEEPS_PROPERTIES = "gear_with_unknown_main_part_keeps_its_properties";
    private static final String MATERIAL_TAG_INGREDIENTS_RESOLVE = "material_tag_ingredients_resolve";
    private static final String MATERIAL_WITH_MISSING_TAG_DECODES = "material_with_missing_tag_decodes";
    private static final String OPTIONAL_TAGS_RESOLVE_AFTER_RELOAD = "optional_tags_resolve_after_reload";
    private static final String GEAR_BREAKS_INSTEAD_OF_BEING_DESTROYED = "gear_breaks_instead_of_being_destroyed";
    private static final String INVALID_DATA_FILE_IS_SKIPPED = "invalid_data_file_is_skipped";
    private static final String DATA_CAN_BE_ITERATED_DURING_RELOAD = "data_can_be_iterated_during_reload";
    private static final String RANGED_WEAPON_STATS_AND_DAMAGE = "ranged_weapon_stats_and_damage";
    private static final String RED_CARD_GEAR_BREAKS_PERMANENTLY = "red_card_gear_breaks_permanently";

    static {
        // Runs when the class loads, before register can attach TEST_FUNCTIONS to the bus. Each
        // supplier returns a method reference, so no test runs here.
        TEST_FUNCTIONS.register(ATTRIBUTE_MODIFIERS_STACK, () -> SgGameTests::attributeModifiersFromDifferentTraitsStack);
        TEST_FUNCTIONS.register(BROKEN_TOOLS_MINE_SLOWLY, () -> SgGameTests::brokenToolsMineSlowly);
        TEST_FUNCTIONS.register(UPGRADING_ARROWS_DOES_NOT_DUPLICATE, () -> SgGameTests::upgradingArrowsDoesNotDuplicate);
        TEST_FUNCTIONS.register(ALLOYS_REPAIR_ONLY_THE_SAME_ALLOY, () -> SgGameTests::alloysRepairOnlyTheSameAlloy);
        TEST_FUNCTIONS.register(UNKNOWN_MAIN_PART_KEEPS_PROPERTIES, () -> SgGameTests::gearWithUnknownMainPartKeepsItsProperties);
        TEST_FUNCTIONS.register(MATERIAL_TAG_INGREDIENTS_RESOLVE, () -> SgGameTests::materialTagIngredientsResolve);
        TEST_FUNCTIONS.register(MATERIAL_WITH_MISSING_TAG_DECODES, () -> SgGameTests::materialWithMissingTagDecodes);
        TEST_FUNCTIONS.register(OPTIONAL_TAGS_RESOLVE_AFTER_RELOAD, () -> SgGameTests::optionalTagsResolveAfterReload);
        TEST_FUNCTIONS.register(GEAR_BREAKS_INSTEAD_OF_BEING_DESTROYED, () -> SgGameTests::gearBreaksInsteadOfBeingDestroyed);
        TEST_FUNCTIONS.register(INVALID_DATA_FILE_IS_SKIPPED, () -> SgGameTests::invalidDataFileIsSkipped);
        TEST_FUNCTIONS.register(DATA_CAN_BE_ITERATED_DURING_RELOAD, () -> SgGameTests::dataCanBeIteratedDuringReload);
        TEST_FUNCTIONS.register(RANGED_WEAPON_STATS_AND_DAMAGE, () -> SgGameTests::rangedWeaponStatsAndDamage);
        TEST_FUNCTIONS.register(RED_CARD_GEAR_BREAKS_PERMANENTLY, () -> SgGameTests::redCardGearBreaksPermanently);
    }

    private SgGameTests() {
    }

    public static void register(IEventBus modEventBus) {
        // With game tests off, neither the register nor the listener is attached, so none of these
        // functions or tests exist in that run.
        if (!GameTestHooks.isGametestEnabled()) return;

        TEST_FUNCTIONS.register(modEventBus);
        modEventBus.addListener(SgGameTests::onRegisterGameTests);
    }

    private static void onRegisterGameTests(RegisterGameTestsEvent event) {
        // All tests share one environment named "default". Its AllOf holds an empty list, so it
        // adds no setup of its own.
        var environment = event.registerEnvironment(SilentGear.getId("default"), new TestEnvironmentDefinition.AllOf(List.of()));

        registerFunctionTest(event, environment, ATTRIBUTE_MODIFIERS_STACK);
        registerFunctionTest(event, environment, BROKEN_TOOLS_MINE_SLOWLY);
        registerFunctionTest(event, environment, UPGRADING_ARROWS_DOES_NOT_DUPLICATE);
        registerFunctionTest(event, environment, ALLOYS_REPAIR_ONLY_THE_SAME_ALLOY);
        registerFunctionTest(event, environment, UNKNOWN_MAIN_PART_KEEPS_PROPERTIES);
        registerFunctionTest(event, environment, MATERIAL_TAG_INGREDIENTS_RESOLVE);
        registerFunctionTest(event, environment, MATERIAL_WITH_MISSING_TAG_DECODES);
        registerFunctionTest(event, environment, OPTIONAL_TAGS_RESOLVE_AFTER_RELOAD);
        registerFunctionTest(event, environment, GEAR_BREAKS_INSTEAD_OF_BEING_DESTROYED);
        registerFunctionTest(event, environment, INVALID_DATA_FILE_IS_SKIPPED);
        registerFunctionTest(event, environment, DATA_CAN_BE_ITERATED_DURING_RELOAD);
        registerFunctionTest(event, environment, RANGED_WEAPON_STATS_AND_DAMAGE);
        registerFunctionTest(event, environment, RED_CARD_GEAR_BREAKS_PERMANENTLY);
    }

    /**
     * Registers the test under SilentGear.getId(name) and points it at the test function with the
     * same id. TestData uses the "empty" structure, a 20-tick limit, no setup ticks, and true to
     * mark the test required. Every test here succeeds or throws within its first call, so the
     * tick limit only matters if that stops being true.
     */
    private static void registerFunctionTest(RegisterGameTestsEvent event, Holder<TestEnvironmentDefinition<?>> environment, String name) {
        var id = SilentGear.getId(name);
        event.registerTest(
                id,
                new FunctionGameTestInstance(
                        ResourceKey.create(Registries.TEST_FUNCTION, id),
                        new TestData<>(
                                environment,
                                Identifier.withDefaultNamespace("empty"),
                                20,
                                0,
                                true
                        )
                )
        );
    }

    /**
     * Runs one AttributeTraitEffect (+2 max health, any slot) through three contexts: mighty,
     * malleable, and mighty again. The test expects exactly two modifiers to reach the attribute.
     * Distinct traits must give distinct modifier ids, and a repeated trait must not add a third.
     */
    private static void attributeModifiersFromDifferentTraitsStack(GameTestHelper helper) {
        var traitA = SgRegistries.TRAIT.get(SilentGear.getId("mighty"));
        var traitB = SgRegistries.TRAIT.get(SilentGear.getId("malleable"));
        if (traitA == null || traitB == null) {
            // Fails early with both lookups in the message if either trait is missing from
            // SgRegistries.TRAIT, rather than failing later on a null trait.
            throw helper.assertionException("Test traits are not loaded (mighty: %s, malleable: %s)", traitA, traitB);
        }

        var gear = new ItemStack(GearItemSets.SWORD.gearItem());
        var effect = AttributeTraitEffect.builder()
                .addAnySlot(GearTypes.ALL, Attributes.MAX_HEALTH, AttributeModifier.Operation.ADD_VALUE, 2.0f)
                .build();

        // One builder collects the output of all three calls, so it is the effect's id choice that
        // decides whether entries stack or collide.
        var builder = ItemAttributeModifiers.builder();
        effect.onGetAttributeModifiers(new TraitActionContext(null, traitA, 1, gear), builder);
        effect.onGetAttributeModifiers(new TraitActionContext(null, traitB, 1, gear), builder);
        // The same trait a second time should only count once
        effect.onGetAttributeModifiers(new TraitActionContext(null, traitA, 1, gear), builder);

        // A standalone attribute instance with a no-op change callback, used only to total the
        // modifiers the builder produced.
        var instance = new AttributeInstance(Attributes.MAX_HEALTH, o -> {});
        // Only MAX_HEALTH entries are copied. Each id is removed before it is added, so a repeated
        // id replaces the earlier entry instead of throwing. If both traits produced the same id,
        // only 2 would count and the check below would fail.
        builder.build().modifiers().forEach(entry -> {
            if (entry.attribute().equals(Attributes.MAX_HEALTH)) {
                instance.removeModifier(entry.modifier().id());
                instance.addTransientModifier(entry.modifier());
            }
        });

        // With the vanilla max health default of 20, this is 20 + 2 + 2 = 24. A third modifier
        // would give 26, and a shared id would give 22. The 1e-6 tolerance absorbs floating point
        // rounding.
        double expected = Attributes.MAX_HEALTH.value().getDefaultValue() + 2.0 + 2.0;
        if (Math.abs(instance.getValue() - expected) > 1e-6) {
            throw helper.assertionException("Expected max health %s (both traits' modifiers applied), but got %s", expected, instance.getValue());
        }

        helper.succeed();
    }

    /**
     * Checks three things on an iron pickaxe (createGear's default main material): it mines stone
     * faster than 1 while new, it switches to GearHelper's broken speed once damage reaches max
     * damage, and it returns to the original speed after a repair. It then checks that a broken
     * iron sword's attack damage drops to at most 2 and below its unbroken value.
     */
    private static void brokenToolsMineSlowly(GameTestHelper helper) {
        var pickaxe = createGear(helper, GearItemSets.PICKAXE.gearItem());
        var stone = Blocks.STONE.defaultBlockState();
        float fullSpeed = pickaxe.getDestroySpeed(stone);
        // This precondition makes sure the later speed comparisons mean something: a new pickaxe
        // must not already be broken and must beat a speed of 1.
        if (GearHelper.isBroken(pickaxe) || fullSpeed <= 1) {
            throw helper.assertionException("New iron pickaxe should mine stone fast, but speed is %s (broken: %s)", fullSpeed, GearHelper.isBroken(pickaxe));
        }

        // Setting damage to max damage is what GearHelper.isBroken is expected to treat as broken.
        pickaxe.setDamageValue(pickaxe.getMaxDamage());
        if (!GearHelper.isBroken(pickaxe)) {
            throw helper.assertionException("Pickaxe should be broken at damage %s / %s", pickaxe.getDamageValue(), pickaxe.getMaxDamage());
        }

        float brokenSpeed = pickaxe.getDestroySpeed(stone);
        // Compares the stack's own destroy speed with GearHelper.getDestroySpeed on the same
        // broken stack. The two must agree exactly, since both are floats taken from the same
        // state.
        if (brokenSpeed != GearHelper.getDestroySpeed(pickaxe, stone)) {
            throw helper.assertionException("Broken pickaxe should mine stone at the broken speed %s, but speed is %s", GearHelper.getDestroySpeed(pickaxe, stone), brokenSpeed);
        }

        // Damage 0 is a full repair. The speed must equal fullSpeed exactly, which shows that
        // breaking left no lasting change to the stack's speed.
        pickaxe.setDamageValue(0);
        float repairedSpeed = pickaxe.getDestroySpeed(stone);
        if (repairedSpeed != fullSpeed) {
            throw helper.assertionException("Repaired pickaxe should mine stone at %s again, but speed is %s", fullSpeed, repairedSpeed);
        }

        var sword = createGear(helper, GearItemSets.SWORD.gearItem());
        // Totals the sword's ATTACK_DAMAGE modifiers for the main hand starting from a base of 1.
        // The same call is repeated after the sword breaks, so the two values can be compared.
        double fullDamage = sword.getAttributeModifiers().compute(Attributes.ATTACK_DAMAGE, 1, EquipmentSlot.MAINHAND);
        sword.setDamageValue(sword.getMaxDamage());
        double brokenDamage = sword.getAttributeModifiers().compute(Attributes.ATTACK_DAMAGE, 1, EquipmentSlot.MAINHAND);
        // The test fails in any of these cases: the sword is not broken, its broken damage is
        // above 2, or breaking it did not lower its damage.
        if (!GearHelper.isBroken(sword) || brokenDamage > 2 || brokenDamage >= fullDamage) {
            throw helper.assertionException("Broken iron sword should do about 2 attack damage, but does %s (%s when not broken, broken: %s)", brokenDamage, fullDamage, GearHelper.isBroken(sword));
        }

        helper.succeed();
    }

    /**
     * Puts a stack of 16 iron arrows next to an iron tip and expects the part swap recipe to give
     * exactly one arrow. A result of 16 would turn one tip into a whole upgraded stack.
     */
    private static void upgradingArrowsDoesNotDuplicate(GameTestHelper helper) {
        var arrows = createGear(helper, GearItemSets.ARROW.gearItem());
        arrows.setCount(16);
        // The tip item is looked up for the arrow gear type. If arrows have no tip part item, the
        // orElseThrow makes the test fail.
        var tip = PartTypes.TIP.get()
                .getCompoundPartItem(GearTypes.ARROW.get())
                .orElseThrow(() -> helper.assertionException("No tip part item for arrows"))
                .create(MaterialInstance.of(Const.Materials.IRON));

        // A 2-wide, 1-tall grid with the arrows on the left and the tip on the right.
        var input = CraftingInput.of(2, 1, List.of(arrows, tip));
        if (!GearPartSwapRecipe.INSTANCE.matches(input, helper.getLevel())) {
            throw helper.assertionException("Adding a tip to arrows should match the part swap recipe");
        }

        var result = GearPartSwapRecipe.INSTANCE.assemble(input);
        if (result.getCount() != 1) {
            throw helper.assertionException("Tipping arrows should make 1 arrow per craft, but made %s", result.getCount());
        }

        helper.succeed();
    }

    /**
     * Builds a pickaxe from an iron+gold crude alloy and then tries two repair materials.
     * Gold+iron lists the same metals in the opposite order and must repair it, so alloy matching
     * must not depend on order. Iron+copper shares only one metal and must neither repair it nor
     * report any repair value.
     */
    private static void alloysRepairOnlyTheSameAlloy(GameTestHelper helper) {
        var ironGold = crudeAlloy(helper, Const.Materials.IRON, Const.Materials.GOLD);
        var pickaxe = createGear(helper, GearItemSets.PICKAXE.gearItem(), ironGold);
        // Half of max damage (integer division) leaves the pickaxe damaged, so a repair check has
        // something to repair.
        pickaxe.setDamageValue(pickaxe.getMaxDamage() / 2);

        var goldIron = crudeAlloy(helper, Const.Materials.GOLD, Const.Materials.IRON);
        if (!goldIron.canRepair(pickaxe)) {
            throw helper.assertionException("An iron and gold crude alloy should repair an iron and gold crude alloy pickaxe");
        }

        var ironCopper = crudeAlloy(helper, Const.Materials.IRON, Const.Materials.COPPER);
        if (ironCopper.canRepair(pickaxe) || ironCopper.getRepairValue(pickaxe) > 0) {
            throw helper.assertionException("An iron and copper crude alloy should not repair an iron and gold crude alloy pickaxe");
        }

        helper.succeed();
    }

    /**
     * Swaps the pickaxe's main part for a part id that is not loaded, then recalculates.
     * GEAR_PROPERTIES must stay equal to the values from before and the TOOL component must
     * remain, so an unresolvable main part leaves the computed data as it was.
     */
    private static void gearWithUnknownMainPartKeepsItsProperties(GameTestHelper helper) {
        var pickaxe = createGear(helper, GearItemSets.PICKAXE.gearItem());
        var propertiesBefore = pickaxe.get(SgDataComponents.GEAR_PROPERTIES);
        if (propertiesBefore == null || !pickaxe.has(DataComponents.TOOL)) {
            throw helper.assertionException("New pickaxe should have properties and a tool component");
        }

        var parts = new ArrayList<>(GearData.getConstruction(pickaxe).parts());
        // Removes every main part before adding the unknown one, so the unknown part is the only
        // main part left.
        parts.removeIf(part -> part.getType() == PartTypes.MAIN.get());
        parts.add(PartInstance.of(DataResource.part("unknown_main_part_for_testing")));
        GearData.writeConstructionParts(pickaxe, parts);
        // The recalculation is passed null in place of a player, as in the other helpers here.
        GearData.recalculateGearData(pickaxe, null);

        if (!propertiesBefore.equals(pickaxe.get(SgDataComponents.GEAR_PROPERTIES)) || !pickaxe.has(DataComponents.TOOL)) {
            throw helper.assertionException("Recalculating a pickaxe with an unknown main part changed its properties");
        }

        helper.succeed();
    }

    /**
     * Checks that the loaded iron material has an ingredient, that the ingredient lists at least
     * one item, and that a main-part iron instance has a salvage item.
     */
    private static void materialTagIngredientsResolve(GameTestHelper helper) {
        var iron = Const.Materials.IRON.get();
        if (iron == null) {
            throw helper.assertionException("Iron material is not loaded");
        }

        var ingredient = iron.getIngredient()
                .orElseThrow(() -> helper.assertionException("Iron material has no ingredient"));
        // If items() throws UnsupportedOperationException, the exception is turned into a test
        // failure that carries its message, instead of escaping as an error.
        try {
            if (ingredient.items().findAny().isEmpty()) {
                throw helper.assertionException("Iron material ingredient matches no items");
            }
        } catch (UnsupportedOperationException e) {
            throw helper.assertionException("Iron material ingredient can't list its items: %s", e.getMessage());
        }

        if (MaterialInstance.of(Const.Materials.IRON).getSalvageItem(PartTypes.MAIN.get()) == null) {
            throw helper.assertionException("Iron material has no salvage item");
        }

        helper.succeed();
    }

    /**
     * Reads the shipped iron material JSON and points its ingredient at a tag that does not exist.
     * It then decodes the result twice: with plain registry ops it must fail, and with
     * DataResourceManager.allowMissingTags it must succeed.
     */
    private static void materialWithMissingTagDecodes(GameTestHelper helper) {
        // A material whose ingredient refers to a tag missing from the world should still load.
        var file = SilentGear.getId("silentgear_materials/iron.json");
        JsonObject json;
        // Opens the file through the server's resource manager, so the JSON is the copy the
        // running server loaded. An IOException becomes a test failure.
        try (BufferedReader reader = helper.getLevel().getServer().getResourceManager().openAsReader(file)) {
            json = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw helper.assertionException("Could not read %s: %s", file, e);
        }
        // The file must contain a "crafting" object. The ingredient string inside it is replaced
        // with a "#"-prefixed tag reference.
        json.getAsJsonObject("crafting").addProperty("ingredient", "#c:not_a_real_tag_for_testing");
        var registries = helper.getLevel().registryAccess();

        // The first decode shows the tag really is missing for normal ops. Without it, the later
        // success could not be credited to allowMissingTags.
        if (MaterialSerializers.DISPATCH_CODEC.parse(RegistryOps.create(JsonOps.INSTANCE, registries), json).isSuccess()) {
            throw helper.assertionException("Expected a missing tag to fail to decode without allowMissingTags");
        }

        var ops = RegistryOps.create(JsonOps.INSTANCE, DataResourceManager.allowMissingTags(registries));
        var result = MaterialSerializers.DISPATCH_CODEC.parse(ops, json);
        if (result.isError()) {
            throw helper.assertionException("Material with a missing tag failed to decode: %s",
                    result.error().map(e -> e.message()).orElse(""));
        }

        helper.succeed();
    }

    /**
     * The ingredient is created while the fake getter still reports the tag as empty, and the flag
     * is flipped only afterwards. The items check can pass only if OptionalTagIngredient looks the
     * tag up again later instead of keeping the empty set it saw at creation.
     */
    private static void optionalTagsResolveAfterReload(GameTestHelper helper) {
        // An optional tag ingredient created before the tags are applied should resolve once they are
        var tagsApplied = new AtomicBoolean(false);
        // A HolderGetter whose tag answers depend on tagsApplied. Because tag lookups go through
        // this getter, the test can control when the tag appears.
        HolderGetter<Item> items = new HolderGetter<>() {
            @Override
            public Optional<Holder.Reference<Item>> get(ResourceKey<Item> id) {
                // Lookups of single items go straight to the built-in registry, whatever the flag
                // says.
                return BuiltInRegistries.ITEM.get(id);
            }

            @Override
            public Optional<HolderSet.Named<Item>> get(TagKey<Item> id) {
                // Simulate the tag lookup before the item tags were applied during a data reload
                return tagsApplied.get() ? BuiltInRegistries.ITEM.get(id) : Optional.of(HolderSet.emptyNamed(this, id));
            }
        };

        // The order of these two lines is the point of the test: creation comes first, and the
        // tags are applied second.
        var ingredient = OptionalTagIngredient.create(items, ItemTags.PLANKS);
        tagsApplied.set(true);

        // Now the tag should have items
        if (ingredient.items().findAny().isEmpty()) {
            throw helper.assertionException("Optional tag ingredient lists no items after tags were applied");
        }

        helper.succeed();
    }

    /**
     * Runs two damage scenarios on a sickle, a helmet and a shield. The six checks add messages to
     * one list, so a single run reports every item and scenario that fails instead of stopping at
     * the first.
     */
    private static void gearBreaksInsteadOfBeingDestroyed(GameTestHelper helper) {
        var failures = new ArrayList<String>();
        for (var item : List.of(GearItemSets.SICKLE.gearItem(), GearItemSets.HELMET.gearItem(), GearItemSets.SHIELD.gearItem())) {
            // Fewer than 10 durability left
            checkBreaksWithoutBeingDestroyed(helper, item, failures, 3, 10);

            // 2 durability left, hit with multiple weak hits
            checkBreaksWithoutBeingDestroyed(helper, item, failures, 2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1);
        }

        if (!failures.isEmpty()) {
            // All collected messages are joined into one assertion, separated by "; ".
            throw helper.assertionException(String.join("; ", failures));
        }
        helper.succeed();
    }

    /**
     * Adds a red card to an iron pickaxe through the part swap recipe and checks three results:
     * the output has the red card trait, salvage does not return the card, and running out of
     * durability destroys the stack, unlike the gear in checkBreaksWithoutBeingDestroyed.
     */
    private static void redCardGearBreaksPermanently(GameTestHelper helper) {
        var pickaxe = createGear(helper, GearItemSets.PICKAXE.gearItem());
        // Use the part swap recipe directly; this also tests GearPartSwapRecipe's red card handling
        var input = CraftingInput.of(2, 1, List.of(pickaxe, new ItemStack(CraftingItems.RED_CARD_UPGRADE)));
        if (!GearPartSwapRecipe.INSTANCE.matches(input, helper.getLevel())) {
            throw helper.assertionException("Adding a red card to a pickaxe should match the part swap recipe");
        }

        var carded = GearPartSwapRecipe.INSTANCE.assemble(input);
        if (!TraitHelper.hasTrait(carded, Const.Traits.RED_CARD)) {
            throw helper.assertionException("Pickaxe with a red card should have the red card trait");
        }

        // Salvaging gear with a red card should not give the red card back
        var salvageInput = new SimpleContainer(carded.copy());
        // Salvage runs on a copy inside the container, so carded stays separate for the durability
        // check below. The results are turned into registry id strings so they can be compared
        // with the card's id and printed in the failure message.
        var salvageResults = new GearSalvagingRecipe(Ingredient.of(carded.getItem())).getPossibleResults(salvageInput).stream()
                .map(result -> BuiltInRegistries.ITEM.getKey(result.item().value()).toString())
                .toList();
        if (salvageResults.contains(BuiltInRegistries.ITEM.getKey(CraftingItems.RED_CARD_UPGRADE.asItem()).toString())) {
            throw helper.assertionException("Salvaging a pickaxe should use up its red card, but gave back %s", salvageResults);
        }

        // Gear with a red card is destroyed instead of breaking when out of durability
        int maxDamage = carded.getMaxDamage();
        // Starts 3 points below max damage. With vanilla hurtAndBreak, three hits of 1 reach max
        // damage, and at that point the stack is expected to shrink to empty.
        carded.setDamageValue(maxDamage - 3);
        // The cap of 10 hits keeps the loop bounded if the stack never empties, and the isEmpty
        // check stops it as soon as it does.
        for (int hits = 0; hits < 10 && !carded.isEmpty(); hits++) {
            // No entity is passed, and the break callback does nothing, so only the stack itself
            // changes.
            carded.hurtAndBreak(1, helper.getLevel(), (LivingEntity) null, item -> {});
        }

        if (!carded.isEmpty()) {
            throw helper.assertionException("Pickaxe with a red card should be destroyed when out of durability, but has damage %s of %s (broken: %s)",
                    carded.getDamageValue(), maxDamage, GearHelper.isBroken(carded));
        }

        helper.succeed();
    }

    /**
     * Sets the gear to durabilityLeft points from max damage and applies each value in hits in
     * order. It passes only if the stack survives, ends at exactly max damage minus 1, and counts
     * as broken. For example, with max damage 100, durabilityLeft 3 and one hit of 10, damage
     * starts at 97 and must end at 99, not be destroyed at 107.
     */
    private static void checkBreaksWithoutBeingDestroyed(GameTestHelper helper, GearItem item, List<String> failures, int durabilityLeft, int... hits) {
        var gear = createGear(helper, item);
        int maxDamage = gear.getMaxDamage();
        gear.setDamageValue(maxDamage - durabilityLeft);
        for (var damage : hits) {
            gear.hurtAndBreak(damage, helper.getLevel(), (LivingEntity) null, e -> {});
        }

        // The item's registry id names the item in the failure messages, so the shared list shows
        // which of the three items failed.
        var name = BuiltInRegistries.ITEM.getKey(item.asItem()).toString();
        if (gear.isEmpty()) {
            failures.add(String.format("%s was destroyed by %s damage with %d durability left", name, Arrays.toString(hits), durabilityLeft));
        } else if (gear.getDamageValue() != maxDamage - 1 || !GearHelper.isBroken(gear)) {
            failures.add(String.format("%s should be broken after %s damage, but has damage %d of %d", name, Arrays.toString(hits), gear.getDamageValue(), maxDamage));
        }
    }

    /**
     * One broken data file should not break the reload of all the other data. The broken file
     * gets reported to players.
     */
    private static void invalidDataFileIsSkipped(GameTestHelper helper) {
        // Breaks a copy of a valid trait file and adds it under a new id next to the real data. A
        // fresh TraitManager must then load without throwing, skip the broken trait, still load
        // bastion, and record an error message.
        var server = helper.getLevel().getServer();
        var validId = SilentGear.getId("bastion");
        var invalidId = SilentGear.getId("invalid_trait_for_testing");

        var original = readResource(helper, server.getResourceManager(), SilentGear.getId("silentgear_traits/bastion.json"));
        // Uses the last "values" key in the file. If there is none, the test fails and shows the
        // file's contents, because without it there is nothing to break.
        var brokenIndex = original.lastIndexOf("\"values\"");
        if (brokenIndex < 0) {
            throw helper.assertionException("Could not break the test trait file:\n" + original);
        }
        // Splices "value" in place of that "values" key and keeps everything else, so the JSON
        // stays well formed but has a wrong key. For example, "values": [...] becomes "value":
        // [...].
        var brokenJson = original.substring(0, brokenIndex) + "\"value\"" + original.substring(brokenIndex + "\"values\"".length());

        // Adds the broken copy as silentgear_traits/invalid_trait_for_testing.json. That path lies
        // in the folder that listResources scans, so the reload finds it next to the real traits.
        var resourceManager = withExtraResource(server.getResourceManager(), SilentGear.getId("silentgear_traits/invalid_trait_for_testing.json"), brokenJson);
        var traits = new TraitManager();
        // The manager receives an empty condition context and the server's registries before its
        // first reload. Both tests here do this, so each starts from a manager separate from the
        // server's own.
        traits.injectContext(ICondition.IContext.EMPTY, server.registryAccess());
        try {
            // Any exception from the reload counts as a failure, because the broken file should be
            // skipped rather than abort the reload.
            traits.onResourceManagerReload(resourceManager);
        } catch (Exception e) {
            throw helper.assertionException("One invalid trait failed the whole reload: " + e);
        }

        if (traits.get(invalidId) != null) {
            throw helper.assertionException("The invalid trait should not have loaded");
        }
        if (traits.get(validId) == null) {
            throw helper.assertionException("Valid traits should still load, but " + validId + " is missing");
        }
        if (traits.getErrorMessages(null).isEmpty()) {
            throw helper.assertionException("The invalid trait should be reported to players");
        }

        helper.succeed();
    }

    /**
     * An iterator over data obtained before a reload should not throw
     * ConcurrentModificationException after the reload.
     */
    private static void dataCanBeIteratedDuringReload(GameTestHelper helper) {
        // Takes an iterator after one reload and advances it one step, reloads again, and then
        // drains the same iterator. A ConcurrentModificationException during the drain fails the
        // test. The manager must also still hold traits after the second reload.
        var server = helper.getLevel().getServer();
        var resourceManager = server.getResourceManager();
        var traits = new TraitManager();
        traits.injectContext(ICondition.IContext.EMPTY, server.registryAccess());

        traits.onResourceManagerReload(resourceManager);
        var iterator = traits.iterator();
        // Needs at least one trait, otherwise there would be no iterator position to carry across
        // the reload.
        if (!iterator.hasNext()) {
            throw helper.assertionException("No traits loaded");
        }
        iterator.next();

        traits.onResourceManagerReload(resourceManager);
        try {
            while (iterator.hasNext()) {
                iterator.next();
            }
        } catch (ConcurrentModificationException e) {
            throw helper.assertionException("Iterating traits during a reload threw " + e);
        }

        if (traits.stream().findAny().isEmpty()) {
            throw helper.assertionException("Traits should be loaded after the second reload");
        }

        helper.succeed();
    }

    /**
     * Reads a resource as text with lines joined by "\n". Original line endings are not kept,
     * which does not matter for the JSON edits above. A read failure becomes a test failure.
     */
    private static String readResource(GameTestHelper helper, ResourceManager resourceManager, Identifier id) {
        try (var reader = resourceManager.openAsReader(id)) {
            return reader.lines().collect(Collectors.joining("\n"));
        } catch (IOException e) {
            throw helper.assertionException("Could not read " + id + ": " + e);
        }
    }

    /**
     * Wraps a resource manager so that one extra resource with the given text appears at id.
     * getResource, getResourceStack and listResources return it, while listResourceStacks,
     * listPacks and getNamespaces pass straight through to base. The extra resource is tied to
     * base's first pack; if base has no packs, orElseThrow throws.
     */
    private static ResourceManager withExtraResource(ResourceManager base, Identifier id, String content) {
        var source = base.listPacks().findFirst().orElseThrow();
        // The supplier creates a new UTF-8 byte stream on each open, so the content can be read
        // more than once.
        var extra = new Resource(source, () -> new ByteArrayInputStream(content.getBytes(StandardCharsets.UTF_8)));
        return new ResourceManager() {
            @Override
            public Set<String> getNamespaces() {
                return base.getNamespaces();
            }

            @Override
            public List<Resource> getResourceStack(Identifier location) {
                // A lookup of the extra id returns only the extra resource, hiding anything base
                // has at that id.
                return location.equals(id) ? List.of(extra) : base.getResourceStack(location);
            }

            @Override
            public Map<Identifier, Resource> listResources(String path, Selector filter) {
                // Copies base's map into a LinkedHashMap, so base's order is kept, the extra
                // resource comes last, and base's own map is not changed.
                var resources = new LinkedHashMap<>(base.listResources(path, filter));
                // The extra is added only when its path is inside the listed folder and the filter
                // accepts it. For example, path "silentgear_traits" matches
                // "silentgear_traits/invalid_trait_for_testing.json", but not
                // "silentgear_traitsx/...".
                if (id.getPath().startsWith(path + "/") && filter.isIncluded(id)) {
                    resources.put(id, extra);
                }
                return resources;
            }

            @Override
            public Map<Identifier, List<Resource>> listResourceStacks(String path, Selector filter) {
                return base.listResourceStacks(path, filter);
            }

            @Override
            public Stream<PackResources> listPacks() {
                return base.listPacks();
            }

            @Override
            public Optional<Resource> getResource(Identifier location) {
                return location.equals(id) ? Optional.of(extra) : base.getResource(location);
            }
        };
    }

    /**
     * Shoots different weapons and ammo combinations at an iron golem and checks the results make
     * sense. The damage table gives a quick overview when the numbers change.
     */
    private static void rangedWeaponStatsAndDamage(GameTestHelper helper) {
        // Shoots every weapon and ammo pair at Power 0 and Power 5, records each shot's launch
        // speed and damage dealt, logs the table, and then runs several checks. Failures are
        // collected into one list. Results are keyed "weapon|ammo|power", for example "vanilla
        // bow|SG arrow iron|5", and the later lookups build these keys from literal names.
        var level = helper.getLevel();
        var player = helper.makeMockPlayer(GameType.SURVIVAL);
        // Places the mock player at a fixed spot relative to the test area. Every shot and its
        // golem are positioned from the player's position and the arrow's direction.
        player.snapTo(helper.absoluteVec(new Vec3(1.5, 1, 1.5)), 0, 0);
        var power = level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.POWER);

        // Weapons
        var weapons = new LinkedHashMap<String, ItemStack>();
        weapons.put("vanilla bow", new ItemStack(Items.BOW));
        weapons.put("vanilla crossbow", new ItemStack(Items.CROSSBOW));
        // Names come from each material id's path, for example "SG bow wood". The checks below
        // look up these exact strings.
        for (var material : List.of(Const.Materials.WOOD, Const.Materials.IRON, Const.Materials.DIAMOND, Const.Materials.AZURE_ELECTRUM)) {
            weapons.put("SG bow " + material.getId().getPath(), buildGear(helper, GearItemSets.BOW.gearItem(), Map.of(
                    PartTypes.MAIN.get(), material,
                    PartTypes.ROD.get(), Const.Materials.WOOD,
                    PartTypes.CORD.get(), Const.Materials.STRING
            )));
            weapons.put("SG crossbow " + material.getId().getPath(), buildGear(helper, GearItemSets.CROSSBOW.gearItem(), Map.of(
                    PartTypes.MAIN.get(), material,
                    PartTypes.ROD.get(), Const.Materials.WOOD,
                    PartTypes.CORD.get(), Const.Materials.STRING
            )));
        }

        // Ammo
        var ammo = new LinkedHashMap<String, ItemStack>();
        ammo.put("vanilla arrow", new ItemStack(Items.ARROW));
        // Each SG arrow uses the same rod and fletching, so only the main material differs between
        // arrows.
        for (var material : List.of(DataResource.material("flint"), Const.Materials.IRON, Const.Materials.DIAMOND, Const.Materials.AZURE_ELECTRUM)) {
            ammo.put("SG arrow " + material.getId().getPath(), buildGear(helper, GearItemSets.ARROW.gearItem(), Map.of(
                    PartTypes.MAIN.get(), material,
                    PartTypes.ROD.get(), Const.Materials.WOOD,
                    PartTypes.FLETCHING.get(), Const.Materials.FEATHER
            )));
        }

        // Holds the launch speed and the health the golem lost for one shot.
        record ShotResult(double speed, float dealt) {}
        var results = new LinkedHashMap<String, ShotResult>();
        var table = new ArrayList<String>();
        table.add("weapon | ammo | power | speed | damage dealt (no crit)");
        weapons.forEach((weaponName, weapon) -> {
            // Only gear weapons have gear properties to print. The vanilla weapons go straight to
            // the shots.
            if (weapon.getItem() instanceof GearItem) {
                var props = GearData.getProperties(weapon);
                table.add(String.format("  %s stats: ranged_damage=%.2f draw_speed=%.2f projectile_speed=%.2f accuracy=%.2f",
                        weaponName,
                        props.getNumber(GearProperties.RANGED_DAMAGE),
                        props.getNumber(GearProperties.DRAW_SPEED),
                        props.getNumber(GearProperties.PROJECTILE_SPEED),
                        props.getNumber(GearProperties.PROJECTILE_ACCURACY)));
            }

            ammo.forEach((ammoName, ammoStack) -> {
                // Each power level starts from a new copy, so enchanting for Power 5 never touches
                // the weapon stack that the other ammo and the Power 0 shot reuse.
                for (int powerLevel : new int[]{0, 5}) {
                    var weaponStack = weapon.copy();
                    if (powerLevel > 0) {
                        weaponStack.enchant(power, powerLevel);
                    }

                    // Only one arrow is supplied. shoot clears the player's inventory first, so
                    // ammo left from earlier shots cannot be used.
                    var arrow = shoot(helper, player, weaponStack, ammoStack.copyWithCount(1), fullChargeTicks(weaponStack, player));
                    if (arrow == null) {
                        throw helper.assertionException(weaponName + " did not fire " + ammoName);
                    }

                    // The speed is measured right after launch, before any tick, so gravity and
                    // drag have not changed it yet.
                    double speed = arrow.getDeltaMovement().length();
                    float dealt = hitWithArrow(helper, arrow);
                    results.put(weaponName + "|" + ammoName + "|" + powerLevel, new ShotResult(speed, dealt));
                    table.add(String.format("%s | %s | %d | %.2f | %.2f", weaponName, ammoName, powerLevel, speed, dealt));
                    // Removes the arrow so it cannot be picked up as a new arrow by a later shoot
                    // call.
                    arrow.discard();
                }
            });
        });
        SilentGear.LOGGER.info("Ranged damage table:\n{}", String.join("\n", table));

        // Every check below adds to this list instead of throwing, so one run reports all the
        // numbers that are off.
        var failures = new ArrayList<String>();

        // Power V should add about 7.5 damage to iron arrows
        for (var weaponName : List.of("vanilla bow", "SG bow wood")) {
            var without = results.get(weaponName + "|SG arrow iron|0");
            var with = results.get(weaponName + "|SG arrow iron|5");
            // The threshold of 6.5 leaves a margin of 1 below the stated 7.5 for rounding in the
            // measured damage.
            if (with.dealt() - without.dealt() < 6.5) {
                failures.add(String.format("Power V should add about 7.5 damage to iron arrows from a %s, but added %.2f",
                        weaponName, with.dealt() - without.dealt()));
            }
        }

        // Arrows should do different amounts of damage with a vanilla bow
        var vanillaArrow = results.get("vanilla bow|vanilla arrow|0");
        var flintArrow = results.get("vanilla bow|SG arrow flint|0");
        var ironArrow = results.get("vanilla bow|SG arrow iron|0");
        // Flint and vanilla arrows from a vanilla bow may differ by at most 1 damage in either
        // direction.
        if (Math.abs(flintArrow.dealt() - vanillaArrow.dealt()) > 1) {
            failures.add(String.format("Flint arrows should do about as much as vanilla arrows (%.1f), but did %.1f",
                    vanillaArrow.dealt(), flintArrow.dealt()));
        }
        if (ironArrow.dealt() <= flintArrow.dealt()) {
            failures.add(String.format("Iron arrows (%.1f) should do more damage than flint arrows (%.1f)",
                    ironArrow.dealt(), flintArrow.dealt()));
        }

        // Azure electrum arrows fly faster than flint arrows, for crossbows too
        var crossbowSlow = results.get("SG crossbow wood|SG arrow flint|0");
        var crossbowFast = results.get("SG crossbow wood|SG arrow azure_electrum|0");
        // Azure electrum arrows must reach at least 1.3 times the flint arrow's launch speed. For
        // example, a flint speed of 3.0 needs at least 3.9.
        if (crossbowFast.speed() < crossbowSlow.speed() * 1.3) {
            failures.add(String.format("Azure electrum arrows (speed %.2f) should fly faster than flint arrows (%.2f) from a crossbow",
                    crossbowFast.speed(), crossbowSlow.speed()));
        }

        // A better bow or crossbow shoots faster
        for (var type : List.of("bow", "crossbow")) {
            var slowWeapon = results.get("SG " + type + " wood|vanilla arrow|0");
            var fastWeapon = results.get("SG " + type + " azure_electrum|vanilla arrow|0");
            // Uses vanilla arrows on both sides, so only the weapon differs. The azure electrum
            // weapon needs at least 1.5 times the wood weapon's speed.
            if (fastWeapon.speed() < slowWeapon.speed() * 1.5) {
                failures.add(String.format("An azure electrum %s (speed %.2f) should shoot faster than a wood one (%.2f)",
                        type, fastWeapon.speed(), slowWeapon.speed()));
            }
        }

        // Damage should match the expected base damage, including the Power bonus, at normal arrow speed
        double powerBonus = 5 * 0.6;
        weapons.forEach((weaponName, weapon) -> ammo.forEach((ammoName, arrow) -> {
            for (int powerLevel : new int[]{0, 5}) {
                var shot = results.get(weaponName + "|" + ammoName + "|" + powerLevel);
                // 3.15 matches the velocity that shoot passes to performShooting for crossbows.
                // Bows use 3.0.
                double normalSpeed = weapon.getItem() instanceof CrossbowItem ? 3.15 : 3.0;
                // Vanilla arrows count as 2 base damage, and SG arrows use ProjectileHelper's
                // value. Gear weapons add their own bonus, and Power adds 3.0.
                double expectedBase = (arrow.getItem() instanceof GearItem ? ProjectileHelper.getArrowBaseDamage(arrow) : 2)
                        + (weapon.getItem() instanceof GearItem ? ProjectileHelper.getWeaponDamageBonus(weapon) : 0)
                        + (powerLevel > 0 ? powerBonus : 0);
                double expected = normalSpeed * expectedBase;
                // For example, a vanilla bow with a vanilla arrow at Power 0 expects 3.0 × 2 =
                // 6.0, with a tolerance of 1 + 0.36, so 4.64 to 7.36 passes. At Power 5 it expects
                // 3.0 × 5 = 15 with a tolerance of 1.9.
                if (Math.abs(shot.dealt() - expected) > 1 + expected * 0.06) {
                    failures.add(String.format("%s with %s, Power %d (speed %.2f) should hit for about %.1f, as at normal speed, but hit for %.1f",
                            weaponName, ammoName, powerLevel, shot.speed(), expected, shot.dealt()));
                }
            }
        }));

        // The highest tier weapons with the highest tier ammo should not be overpowered compared to vanilla
        for (var type : List.of("bow", "crossbow")) {
            var best = results.get("SG " + type + " azure_electrum|SG arrow azure_electrum|0");
            // Damage is capped at 15 for the bow and 17 for the crossbow.
            if (best.dealt() > (type.equals("bow") ? 15 : 17)) {
                failures.add(String.format("An azure electrum %s with azure electrum arrows should do at most about 2x vanilla damage, but did %.1f",
                        type, best.dealt()));
            }
        }

        // Gold bows and crossbows draw or load faster than the vanilla weapons, and are ready once that time has passed
        var goldBow = buildGear(helper, GearItemSets.BOW.gearItem(), Map.of(
                PartTypes.MAIN.get(), Const.Materials.GOLD,
                PartTypes.ROD.get(), Const.Materials.WOOD,
                PartTypes.CORD.get(), Const.Materials.STRING));
        // A draw delay of 19 ticks or more counts as no faster than vanilla, and in that case no
        // shot is tried.
        float drawDelay = GearItemSets.BOW.gearItem().getDrawDelay(goldBow);
        if (drawDelay >= 19) {
            failures.add("A gold bow should draw faster than vanilla, but its draw delay is " + drawDelay);
        } else {
            // Releases after the delay rounded up to whole ticks, so a delay of 12.4 means 13
            // ticks. The shot must still launch at 2.9 or faster.
            var quick = shoot(helper, player, goldBow.copy(), new ItemStack(Items.ARROW), Mth.ceil(drawDelay));
            if (quick == null || quick.getDeltaMovement().length() < 2.9) {
                failures.add(String.format("A gold bow released after its draw delay (%.1f ticks) should shoot at full speed, but shot at %.2f",
                        drawDelay, quick != null ? quick.getDeltaMovement().length() : 0.0));
            }
            if (quick != null) {
                quick.discard();
            }
        }

        var goldCrossbow = buildGear(helper, GearItemSets.CROSSBOW.gearItem(), Map.of(
                PartTypes.MAIN.get(), Const.Materials.GOLD,
                PartTypes.ROD.get(), Const.Materials.WOOD,
                PartTypes.CORD.get(), Const.Materials.STRING));
        // Compares the gear charge time with vanilla's charge duration for the same stack, and
        // expects it to be shorter.
        int chargeTime = GearCrossbowItem.getChargeTime(goldCrossbow, player);
        if (chargeTime >= CrossbowItem.getChargeDuration(goldCrossbow, player)) {
            failures.add("A gold crossbow should load faster than vanilla, but takes " + chargeTime + " ticks");
        } else {
            // Only check that it charges
            player.setItemInHand(InteractionHand.MAIN_HAND, goldCrossbow);
            player.getInventory().add(new ItemStack(Items.ARROW));
            // The remaining use time is passed as the full use duration minus chargeTime, which
            // means exactly chargeTime ticks have passed.
            goldCrossbow.onUseTick(level, player, goldCrossbow.getUseDuration(player) - chargeTime);
            if (!CrossbowItem.isCharged(goldCrossbow)) {
                failures.add("A gold crossbow released after its charge time (" + chargeTime + " ticks) should be loaded");
            }
        }

        if (!failures.isEmpty()) {
            throw helper.assertionException(String.join("; ", failures));
        }
        helper.succeed();
    }

    /**
     * Spawns an iron golem 2 blocks ahead of the arrow along its direction and 1.3 blocks lower,
     * then ticks the arrow up to 5 times. It stops when the arrow is removed or the golem loses
     * health, and returns the health lost, which is 0 on a miss.
     */
    private static float hitWithArrow(GameTestHelper helper, AbstractArrow arrow) {
        // Turning off the crit flag leaves crit bonus damage out of the measurement, so results
        // can be compared with the expected values.
        arrow.setCritArrow(false);
        var direction = arrow.getDeltaMovement().normalize();
        // Place an iron golem in the arrow's path
        var golemPos = arrow.position().add(direction.scale(2.0)).subtract(0, 1.3, 0);
        // The spawn takes a position relative to the test, and snapTo then sets the exact absolute
        // position the arrow is aimed at.
        var golem = helper.spawnWithNoFreeWill(EntityTypes.IRON_GOLEM, helper.relativeVec(golemPos));
        golem.snapTo(golemPos);

        float before = golem.getHealth();
        for (int i = 0; i < 5 && !arrow.isRemoved() && golem.getHealth() == before; i++) {
            arrow.tick();
        }
        float dealt = before - golem.getHealth();
        // Removes the golem so each shot hits a new one at full health.
        golem.discard();
        return dealt;
    }

    /**
     * How many ticks the weapon is charged before it shoots.
     */
    private static int fullChargeTicks(ItemStack weapon, Player player) {
        // Gear crossbows are checked before the CrossbowItem branch, so they use their own charge
        // time even if they also match CrossbowItem.
        if (weapon.getItem() instanceof GearCrossbowItem) {
            return GearCrossbowItem.getChargeTime(weapon, player);
        } else if (weapon.getItem() instanceof CrossbowItem) {
            return CrossbowItem.getChargeDuration(weapon, player);
        } else {
            // Bows: long enough for a full draw
            return 100;
        }
    }

    @Nullable
    private static AbstractArrow shoot(GameTestHelper helper, Player player, ItemStack weapon, ItemStack ammo, int chargeTicks) {
        var level = helper.getLevel();

        player.getInventory().clearContent();
        player.setItemInHand(InteractionHand.MAIN_HAND, weapon);
        player.getInventory().add(ammo);

        var box = player.getBoundingBox().inflate(4);
        // Records the arrows already within 4 blocks, so an older arrow is never returned as this
        // shot.
        var before = new HashSet<>(level.getEntitiesOfClass(AbstractArrow.class, box));

        if (weapon.getItem() instanceof CrossbowItem crossbow) {
            // Charge the crossbow, then shoot it directly
            weapon.onUseTick(level, player, weapon.getUseDuration(player) - chargeTicks);
            if (!CrossbowItem.isCharged(weapon)) {
                return null;
            }
            // Fires with velocity 3.15 and inaccuracy 1 at no target.
            crossbow.performShooting(level, player, InteractionHand.MAIN_HAND, weapon, 3.15f, 1, null);
        } else {
            // For bows, the remaining use time is the use duration minus chargeTicks, so the draw
            // lasts chargeTicks ticks. fullChargeTicks gives 100 for bows.
            weapon.releaseUsing(level, player, weapon.getUseDuration(player) - chargeTicks);
        }

        return level.getEntitiesOfClass(AbstractArrow.class, box).stream()
                .filter(a -> !before.contains(a))
                .findFirst().orElse(null);
    }

    /**
     * Builds gear from an explicit part-to-material map, creating one part for each entry. Unlike
     * createGear, it does not call onAddToGear on the parts after recalculating.
     */
    private static ItemStack buildGear(GameTestHelper helper, GearItem item, Map<PartType, DataResource<Material>> mats) {
        var parts = new ArrayList<PartInstance>();
        mats.forEach((partType, material) -> {
            var partItem = partType.getCompoundPartItem(item.getGearType())
                    .orElseThrow(() -> helper.assertionException("No " + partType + " part item for " + item));
            var part = PartInstance.from(partItem.create(MaterialInstance.of(material)));
            if (part == null) {
                throw helper.assertionException("Could not create " + partType + " part from " + material.getId());
            }
            parts.add(part);
        });

        var gear = new ItemStack(item);
        GearData.writeConstructionParts(gear, parts);
        GearData.recalculateGearData(gear, null);
        return gear;
    }

    @SafeVarargs
    private static MaterialInstance crudeAlloy(GameTestHelper helper, DataResource<Material>... mats) {
        var stack = SgItems.CRUDE_ALLOY.get().create(Arrays.stream(mats).map(MaterialInstance::of).toList());
        var material = MaterialInstance.from(stack);
        if (material == null) {
            throw helper.assertionException("Crude alloy item is not a material: %s", stack);
        }
        return material;
    }

    private static ItemStack createGear(GameTestHelper helper, GearItem item) {
        // Uses iron for the main part, which is why the tests call these "iron" tools.
        return createGear(helper, item, MaterialInstance.of(Const.Materials.IRON));
    }

    /**
     * Creates one part for each required part type. The main part uses mainMaterial, fletching
     * uses feather, and every other part uses wood. The parts are written, the gear is
     * recalculated, and then each part's onAddToGear runs on the finished stack.
     */
    private static ItemStack createGear(GameTestHelper helper, GearItem item, MaterialInstance mainMaterial) {
        var parts = new ArrayList<PartInstance>();
        for (var partType : item.getRequiredParts()) {
            var material = partType == PartTypes.MAIN.get() ? mainMaterial
                    : partType == PartTypes.FLETCHING.get() ? MaterialInstance.of(Const.Materials.FEATHER)
                    : MaterialInstance.of(Const.Materials.WOOD);
            var partItem = partType.getCompoundPartItem(item.getGearType())
                    .orElseThrow(() -> helper.assertionException("No part item for %s", partType));
            var part = PartInstance.from(partItem.create(material));
            if (part == null) {
                throw helper.assertionException("Could not create %s part from %s", partType, material.getId());
            }
            parts.add(part);
        }

        var gear = new ItemStack(item);
        GearData.writeConstructionParts(gear, parts);
        GearData.recalculateGearData(gear, null);
        parts.forEach(part -> part.onAddToGear(gear));
        return gear;
    }
}

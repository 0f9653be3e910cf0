// Stand-in for Minecraft: the server, which fills the data registries at start.
package net.minecraft.server;

import java.util.List;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.server.packs.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.loot.predicates.LootPredicates;
import net.minecraft.world.level.storage.loot.providers.number.floats.ContextFloatProviders;
import net.minecraft.world.level.storage.loot.providers.number.ints.ContextIntProviders;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.conditions.ICondition;
import net.neoforged.neoforge.event.AddServerReloadListenersEvent;

public class MinecraftServer {
    private final ResourceManager resourceManager = new MultiPackResourceManager();

    public MinecraftServer(List<RegistrySetBuilder> datapackEntries) throws Exception {
        new RegistrySetBuilder().add(Registries.ENCHANTMENT, Enchantments::bootstrap).add(Registries.PREDICATE, LootPredicates::bootstrap)
                .add(Registries.CONTEXT_INT_PROVIDER, ContextIntProviders::bootstrap).add(Registries.CONTEXT_FLOAT_PROVIDER, ContextFloatProviders::bootstrap).build();
        datapackEntries.forEach(RegistrySetBuilder::build);
        // Tags here are bound to fixed lists, while Minecraft loads them from the tag files in
        // data packs.
        BuiltInRegistries.ITEM.bindTag(ItemTags.PLANKS, List.of(BuiltInRegistries.ITEM.wrapAsHolder(Items.OAK_PLANKS)));
        BuiltInRegistries.ITEM.bindTag(ItemTags.INGOTS_IRON, List.of(BuiltInRegistries.ITEM.wrapAsHolder(Items.IRON_INGOT)));
        BuiltInRegistries.BLOCK.bindTag(BlockTags.MINEABLE_WITH_PICKAXE, List.of(BuiltInRegistries.BLOCK.wrapAsHolder(Blocks.STONE)));
        Attributes.MAX_HEALTH.value(); // loads the vanilla attributes
        for (var listener : NeoForge.EVENT_BUS.post(new AddServerReloadListenersEvent()).getListeners()) {
            listener.injectContext(ICondition.IContext.EMPTY, registryAccess());
            listener.onResourceManagerReload(resourceManager);
        }
    }
    public ResourceManager getResourceManager() { return resourceManager; }
    public HolderLookup.Provider registryAccess() { return BuiltInRegistries.ACCESS; }
}

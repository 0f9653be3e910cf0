// Stand-in for Minecraft: the server. At start it fills the data registries (the vanilla entries, then those that mods hand over), binds item and block tags from the packs, and reloads the listeners that mods add.
package net.minecraft.server;

import com.google.gson.JsonParser;
import java.io.IOException;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.packs.resources.*;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Items;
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
        // Loads the vanilla items, blocks and attributes, as the game's bootstrap does
        List.of(Items.AIR, Blocks.STONE, Attributes.MAX_HEALTH);
        new RegistrySetBuilder().add(Registries.ENCHANTMENT, Enchantments::bootstrap).add(Registries.PREDICATE, LootPredicates::bootstrap)
                .add(Registries.CONTEXT_INT_PROVIDER, ContextIntProviders::bootstrap).add(Registries.CONTEXT_FLOAT_PROVIDER, ContextFloatProviders::bootstrap).build();
        datapackEntries.forEach(RegistrySetBuilder::build);
        loadTags(Registries.ITEM, "tags/item");
        loadTags(Registries.BLOCK, "tags/block");
        for (var listener : NeoForge.EVENT_BUS.post(new AddServerReloadListenersEvent()).getListeners()) {
            listener.injectContext(ICondition.IContext.EMPTY, registryAccess());
            listener.onResourceManagerReload(resourceManager);
        }
    }
    /** Binds each tags/[kind]/[path].json file's "values", entry ids, as the tag [namespace]:[path]. */
    private <T> void loadTags(ResourceKey<? extends Registry<T>> key, String folder) throws IOException {
        var registry = BuiltInRegistries.registry(key);
        for (var file : resourceManager.listResources(folder, id -> id.getPath().endsWith(".json")).entrySet()) {
            var values = new ArrayList<Holder<T>>();
            try (var reader = file.getValue().openAsReader()) {
                JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("values").forEach(value -> values.add(registry.getOrThrow(ResourceKey.create(key, Identifier.parse(value.getAsString())))));
            }
            var path = file.getKey().getPath();
            registry.bindTag(TagKey.create(key, Identifier.fromNamespaceAndPath(file.getKey().getNamespace(), path.substring(folder.length() + 1, path.length() - 5))), values);
        }
    }
    public ResourceManager getResourceManager() { return resourceManager; }
    public HolderLookup.Provider registryAccess() { return BuiltInRegistries.ACCESS; }
}

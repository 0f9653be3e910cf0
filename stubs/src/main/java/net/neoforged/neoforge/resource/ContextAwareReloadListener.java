// Stand-in for NeoForge.
package net.neoforged.neoforge.resource;

import java.util.Objects;
import net.minecraft.core.HolderLookup;
import net.minecraft.server.packs.resources.ResourceManager;
import net.neoforged.neoforge.common.conditions.ICondition;

public abstract class ContextAwareReloadListener {
    private HolderLookup.Provider registryLookup;

    public abstract void onResourceManagerReload(ResourceManager resourceManager);
    public void injectContext(ICondition.IContext context, HolderLookup.Provider registryLookup) { this.registryLookup = registryLookup; }
    protected HolderLookup.Provider getRegistryLookup() { return Objects.requireNonNull(registryLookup, "No registries injected"); }
}

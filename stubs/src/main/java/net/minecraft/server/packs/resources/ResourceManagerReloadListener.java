/** Stand-in for Minecraft: something that reloads from the resource manager. */
package net.minecraft.server.packs.resources;

public interface ResourceManagerReloadListener {
    void onResourceManagerReload(ResourceManager resourceManager);
}

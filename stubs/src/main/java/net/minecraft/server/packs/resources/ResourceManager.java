/** Stand-in for Minecraft: the files of every pack, by id (namespace, then path under data/namespace/). */
package net.minecraft.server.packs.resources;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.PackResources;

public interface ResourceManager {
    Set<String> getNamespaces();

    List<Resource> getResourceStack(Identifier location);

    Map<Identifier, Resource> listResources(String path, Selector filter);

    Map<Identifier, List<Resource>> listResourceStacks(String path, Selector filter);

    Stream<PackResources> listPacks();

    Optional<Resource> getResource(Identifier location);

    default BufferedReader openAsReader(Identifier location) throws IOException {
        return getResource(location).orElseThrow(() -> new FileNotFoundException(location.toString())).openAsReader();
    }

    @FunctionalInterface
    interface Selector {
        boolean isIncluded(Identifier id);
    }
}

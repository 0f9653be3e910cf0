// Stand-in for Minecraft.
package net.minecraft.server.packs.resources;

import java.io.*;
import java.util.*;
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
    interface Selector { boolean isIncluded(Identifier id); }
}

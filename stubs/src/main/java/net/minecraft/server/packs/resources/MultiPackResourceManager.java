// Stand-in for Minecraft: the resource manager over each data/ folder on the class path; a later pack's file wins.
package net.minecraft.server.packs.resources;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.PackResources;

public final class MultiPackResourceManager implements ResourceManager {
    private final List<PackResources> packs = new ArrayList<>();

    public MultiPackResourceManager() throws Exception {
        for (var url : Collections.list(getClass().getClassLoader().getResources("data"))) {
            if (url.getProtocol().equals("file")) packs.add(new PackResources(Path.of(url.toURI()).getParent()));
        }
    }
    /** Every file of every pack, as (id, resource) pairs in pack order. */
    private Stream<Map.Entry<Identifier, Resource>> files() {
        return packs.stream().flatMap(pack -> {
            var data = pack.root().resolve("data");
            try (var walk = Files.walk(data)) {
                return walk.filter(Files::isRegularFile).map(file -> Map.entry(Identifier.fromNamespaceAndPath(data.relativize(file).getName(0).toString(),
                        data.relativize(file).subpath(1, data.relativize(file).getNameCount()).toString().replace('\\', '/')), new Resource(pack, () -> Files.newInputStream(file)))).toList().stream();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }
    public Set<String> getNamespaces() { return files().map(file -> file.getKey().getNamespace()).collect(Collectors.toSet()); }
    public List<Resource> getResourceStack(Identifier location) { return files().filter(file -> file.getKey().equals(location)).map(Map.Entry::getValue).toList(); }
    public Map<Identifier, Resource> listResources(String path, Selector filter) {
        var resources = new LinkedHashMap<Identifier, Resource>();
        listResourceStacks(path, filter).forEach((id, stack) -> resources.put(id, stack.get(stack.size() - 1)));
        return resources;
    }
    public Map<Identifier, List<Resource>> listResourceStacks(String path, Selector filter) {
        return files().filter(file -> file.getKey().getPath().startsWith(path + "/") && filter.isIncluded(file.getKey()))
                .collect(Collectors.groupingBy(Map.Entry::getKey, LinkedHashMap::new, Collectors.mapping(Map.Entry::getValue, Collectors.toList())));
    }
    public Stream<PackResources> listPacks() { return packs.stream(); }
    public Optional<Resource> getResource(Identifier location) { return getResourceStack(location).stream().reduce((first, second) -> second); }
}

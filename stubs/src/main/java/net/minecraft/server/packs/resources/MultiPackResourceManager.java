// Stand-in for Minecraft: the data/ folders on the class path, as packs.
package net.minecraft.server.packs.resources;

import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.PackResources;

public final class MultiPackResourceManager implements ResourceManager {
    private final Map<Identifier, List<Resource>> files = new LinkedHashMap<>();
    private final List<PackResources> packs = new ArrayList<>();

    /**
     * Here the packs are every data folder on the class path, while Minecraft is given its pack
     * list.
     */
    public MultiPackResourceManager() throws Exception {
        for (var url : Collections.list(getClass().getClassLoader().getResources("data"))) {
            var pack = new PackResources(Path.of(url.toURI()).getParent());
            packs.add(pack);
            var data = pack.root().resolve("data");
            try (var walk = Files.walk(data)) {
                for (var file : walk.filter(Files::isRegularFile).map(data::relativize).toList()) {
                    var id = Identifier.fromNamespaceAndPath(file.getName(0).toString(), file.subpath(1, file.getNameCount()).toString().replace('\\', '/'));
                    files.computeIfAbsent(id, key -> new ArrayList<>()).add(new Resource(pack, () -> Files.newInputStream(data.resolve(file))));
                }
            }
        }
    }
    public Set<String> getNamespaces() { return files.keySet().stream().map(Identifier::getNamespace).collect(Collectors.toSet()); }
    public List<Resource> getResourceStack(Identifier location) { return files.getOrDefault(location, List.of()); }
    public Map<Identifier, Resource> listResources(String path, Selector filter) {
        var resources = new LinkedHashMap<Identifier, Resource>();
        listResourceStacks(path, filter).forEach((id, stack) -> resources.put(id, stack.get(stack.size() - 1)));
        return resources;
    }
    public Map<Identifier, List<Resource>> listResourceStacks(String path, Selector filter) {
        var stacks = new LinkedHashMap<>(files);
        stacks.keySet().removeIf(id -> !id.getPath().startsWith(path + "/") || !filter.isIncluded(id));
        return stacks;
    }
    public Stream<PackResources> listPacks() { return packs.stream(); }
    public Optional<Resource> getResource(Identifier location) { return getResourceStack(location).stream().reduce((first, second) -> second); }
}

/** Stand-in for Minecraft: the resource manager over every data/ folder on the class path; later packs win. */
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.PackResources;

public final class MultiPackResourceManager implements ResourceManager {
    private final List<PackResources> packs = new ArrayList<>();

    public MultiPackResourceManager() throws IOException, URISyntaxException {
        for (var url : Collections.list(MultiPackResourceManager.class.getClassLoader().getResources("data"))) {
            if (url.getProtocol().equals("file")) packs.add(new PackResources(Path.of(url.toURI()).getParent()));
        }
    }

    private static Stream<Path> list(Path folder) {
        if (!Files.isDirectory(folder)) return Stream.empty();
        try (var files = Files.walk(folder)) {
            return files.filter(Files::isRegularFile).toList().stream();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Resource resource(PackResources pack, Path file) {
        return new Resource(pack, () -> Files.newInputStream(file));
    }

    @Override
    public Set<String> getNamespaces() {
        return packs.stream().map(pack -> pack.root().resolve("data"))
                .flatMap(data -> list(data).map(file -> data.relativize(file).getName(0).toString())).collect(Collectors.toSet());
    }

    @Override
    public List<Resource> getResourceStack(Identifier location) {
        return packs.stream().filter(pack -> Files.isRegularFile(file(pack, location))).map(pack -> resource(pack, file(pack, location))).toList();
    }

    private static Path file(PackResources pack, Identifier location) {
        return pack.root().resolve("data").resolve(location.getNamespace()).resolve(location.getPath());
    }

    @Override
    public Map<Identifier, Resource> listResources(String path, Selector filter) {
        var resources = new LinkedHashMap<Identifier, Resource>();
        listResourceStacks(path, filter).forEach((id, stack) -> resources.put(id, stack.get(stack.size() - 1)));
        return resources;
    }

    @Override
    public Map<Identifier, List<Resource>> listResourceStacks(String path, Selector filter) {
        var resources = new LinkedHashMap<Identifier, List<Resource>>();
        for (var pack : packs) {
            var data = pack.root().resolve("data");
            list(data).forEach(file -> {
                var relative = data.relativize(file);
                var id = Identifier.fromNamespaceAndPath(relative.getName(0).toString(), relative.subpath(1, relative.getNameCount()).toString().replace('\\', '/'));
                if (id.getPath().startsWith(path + "/") && filter.isIncluded(id)) {
                    resources.computeIfAbsent(id, key -> new ArrayList<>()).add(resource(pack, file));
                }
            });
        }
        return resources;
    }

    @Override
    public Stream<PackResources> listPacks() {
        return packs.stream();
    }

    @Override
    public Optional<Resource> getResource(Identifier location) {
        var stack = getResourceStack(location);
        return stack.isEmpty() ? Optional.empty() : Optional.of(stack.get(stack.size() - 1));
    }
}

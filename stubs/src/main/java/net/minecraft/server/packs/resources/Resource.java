// Stand-in for Minecraft.
package net.minecraft.server.packs.resources;

import java.io.*;
import java.nio.charset.StandardCharsets;
import net.minecraft.server.packs.PackResources;

public record Resource(PackResources source, IoSupplier<InputStream> streamSupplier) {
    public BufferedReader openAsReader() throws IOException { return new BufferedReader(new InputStreamReader(streamSupplier.get(), StandardCharsets.UTF_8)); }
    public interface IoSupplier<T> { T get() throws IOException; }
}

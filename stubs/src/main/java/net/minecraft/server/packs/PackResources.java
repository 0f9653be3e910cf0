// Stand-in for Minecraft: a pack, as a folder holding a data/ folder.
package net.minecraft.server.packs;

import java.nio.file.Path;

public record PackResources(Path root) {}

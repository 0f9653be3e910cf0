// Stand-in for Minecraft: an attribute and its default value.
package net.minecraft.world.entity.ai.attributes;

public record Attribute(double getDefaultValue) {}

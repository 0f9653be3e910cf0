// Stand-in for Minecraft.
package net.minecraft.gametest.framework;

import net.minecraft.resources.Identifier;

/**
 * Minecraft's record has more fields.
 */
public record TestData<EnvironmentType>(EnvironmentType environment, Identifier structure, int maxTicks, int setupTicks, boolean required) {}

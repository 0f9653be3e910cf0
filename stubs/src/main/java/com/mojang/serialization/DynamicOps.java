// Stand-in for Mojang's serialization library: a data format. Codecs here read JSON only.
package com.mojang.serialization;

public interface DynamicOps<T> {}

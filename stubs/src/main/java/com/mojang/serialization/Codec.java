// Stand-in for Mojang's serialization library: parse gives what decode throws as an error.
package com.mojang.serialization;

import com.google.gson.JsonElement;

@FunctionalInterface
public interface Codec<A> {
    A decode(DynamicOps<?> ops, JsonElement input);

    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
        try {
            // Casts input to JsonElement; Minecraft's Codec works for any ops format.
            return DataResult.success(decode(ops, (JsonElement) input));
        } catch (RuntimeException e) {
            return DataResult.error(e::toString);
        }
    }
}

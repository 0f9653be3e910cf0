// Stand-in for Mojang's serialization library.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Supplier;

public record DataResult<R>(Optional<R> result, Optional<Error> error) {
    public static <R> DataResult<R> success(R result) { return new DataResult<>(Optional.of(result), Optional.empty()); }
    /**
     * Calls the message supplier at once; Minecraft's DataResult defers it.
     */
    public static <R> DataResult<R> error(Supplier<String> message) { return new DataResult<>(Optional.empty(), Optional.of(new Error(message.get()))); }
    public boolean isSuccess() { return result.isPresent(); }
    public boolean isError() { return error.isPresent(); }
    public record Error(String message) {}
}

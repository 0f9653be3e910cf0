// Stand-in for Mojang's serialization library.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.Function;

@FunctionalInterface
public interface MapCodec<A> {
    DataResult<A> decode(DynamicOps<?> ops, JsonObject in);

    static <A> MapCodec<A> of(MapCodec<A> codec) { return codec; }
    static <A> MapCodec<A> unit(A value) { return (ops, in) -> DataResult.success(value); }
    default Codec<A> codec() { return (ops, in) -> in.isJsonObject() ? decode(ops, in.getAsJsonObject()) : DataResult.error(() -> "Not an object: " + in); }
    default <B> MapCodec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) { return (ops, in) -> decode(ops, in).map(to); }
    default <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return this::decode; }
}

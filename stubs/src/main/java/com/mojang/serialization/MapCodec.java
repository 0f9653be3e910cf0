/** Stand-in for Mojang's serialization library: a decoder of one type from the keys of a map. */
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.Map;
import java.util.function.Function;

@FunctionalInterface
public interface MapCodec<A> {
    DataResult<A> decode(DynamicOps<Object> ops, Map<String, Object> input);

    static <A> MapCodec<A> unit(A value) {
        return (ops, input) -> DataResult.success(value);
    }

    default Codec<A> codec() {
        return (ops, input) -> ops.getMap(input).flatMap(map -> decode(ops, map));
    }

    default <B> MapCodec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        return (ops, input) -> decode(ops, input).map(to);
    }

    default <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return this::decode;
    }
}

// Stand-in for Mojang's serialization library.
package com.mojang.serialization.codecs;

import com.mojang.serialization.*;
import java.util.function.*;

@FunctionalInterface
public interface RecordCodecBuilder<O, F> extends MapCodec<F> {
    static <O> Codec<O> create(Function<Instance<O>, MapCodec<O>> builder) { return mapCodec(builder).codec(); }
    static <O> MapCodec<O> mapCodec(Function<Instance<O>, MapCodec<O>> builder) { return builder.apply(new Instance<>()); }
    final class Instance<O> {
        public <A, B> P2<O, A, B> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) { return new P2<>(a, b); }
        public <A, B, C, D> P4<O, A, B, C, D> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d) {
            return new P4<>(a, b, c, d);
        }
    }
    record P2<O, A, B>(MapCodec<A> a, MapCodec<B> b) {
        public MapCodec<O> apply(Instance<O> instance, BiFunction<A, B, O> function) {
            return (ops, in) -> a.decode(ops, in).flatMap(x -> b.decode(ops, in).map(y -> function.apply(x, y)));
        }
    }
    record P4<O, A, B, C, D>(MapCodec<A> a, MapCodec<B> b, MapCodec<C> c, MapCodec<D> d) {
        public MapCodec<O> apply(Instance<O> instance, Function4<A, B, C, D, O> function) {
            return (ops, in) -> a.decode(ops, in).flatMap(w -> b.decode(ops, in).flatMap(x -> c.decode(ops, in).flatMap(y -> d.decode(ops, in).map(z -> function.apply(w, x, y, z)))));
        }
    }
    interface Function4<A, B, C, D, R> { R apply(A a, B b, C c, D d); }
}

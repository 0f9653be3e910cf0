// Stand-in for Mojang's serialization library.
package com.mojang.serialization;

import com.google.gson.*;
import java.util.*;
import java.util.function.Function;

@FunctionalInterface
public interface Codec<A> {
    Codec<String> STRING = (ops, in) -> in.isJsonPrimitive() && in.getAsJsonPrimitive().isString() ? DataResult.success(in.getAsString()) : DataResult.error(() -> "Not a string: " + in);
    Codec<Float> FLOAT = (ops, in) -> in.isJsonPrimitive() && in.getAsJsonPrimitive().isNumber() ? DataResult.success(in.getAsFloat()) : DataResult.error(() -> "Not a number: " + in);
    Codec<Integer> INT = FLOAT.xmap(Float::intValue, Integer::floatValue);

    DataResult<A> decode(DynamicOps<?> ops, JsonElement in);

    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) { return decode(ops, (JsonElement) input); }
    default <B> Codec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) { return (ops, in) -> decode(ops, in).map(to); }
    default MapCodec<A> fieldOf(String name) { return (ops, in) -> in.has(name) ? decode(ops, in.get(name)) : DataResult.error(() -> "No key " + name); }
    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        return (ops, in) -> in.has(name) ? decode(ops, in.get(name)).map(Optional::of) : DataResult.success(Optional.empty());
    }
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) { return optionalFieldOf(name).xmap(value -> value.orElse(defaultValue), Optional::of); }
    default Codec<List<A>> listOf() {
        return (ops, in) -> {
            if (!in.isJsonArray()) return DataResult.error(() -> "Not a list: " + in);
            DataResult<List<A>> result = DataResult.success(new ArrayList<>());
            for (var element : in.getAsJsonArray()) result = result.flatMap(list -> decode(ops, element).map(value -> { list.add(value); return list; }));
            return result;
        };
    }
    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> valueCodec) {
        return MapCodec.<Map<K, V>>of((ops, in) -> {
            DataResult<Map<K, V>> result = DataResult.success(new LinkedHashMap<>());
            for (var entry : in.entrySet()) {
                result = result.flatMap(map -> keyCodec.decode(ops, new JsonPrimitive(entry.getKey()))
                        .flatMap(key -> valueCodec.decode(ops, entry.getValue()).map(value -> { map.put(key, value); return map; })));
            }
            return result;
        }).codec();
    }
    /** Reads the type under typeKey, then the rest of the object with the codec for that type. */
    default <E> Codec<E> dispatch(String typeKey, Function<? super E, ? extends A> type, Function<? super A, ? extends MapCodec<? extends E>> codec) {
        return MapCodec.<E>of((ops, in) -> fieldOf(typeKey).decode(ops, in).flatMap(typeValue -> {
            MapCodec<? extends E> typeCodec = codec.apply(typeValue);
            return typeCodec == null ? DataResult.error(() -> "Unknown type " + typeValue) : typeCodec.decode(ops, in).map(value -> value);
        })).codec();
    }
}

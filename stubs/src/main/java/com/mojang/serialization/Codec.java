/**
 * Stand-in for Mojang's serialization library: a decoder of one type from any format. It only
 * decodes, as nothing here encodes.
 */
package com.mojang.serialization;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

@FunctionalInterface
public interface Codec<A> {
    Codec<String> STRING = DynamicOps::getStringValue;
    Codec<Float> FLOAT = (ops, input) -> ops.getNumberValue(input).map(Number::floatValue);
    Codec<Integer> INT = (ops, input) -> ops.getNumberValue(input).map(Number::intValue);

    DataResult<A> decode(DynamicOps<Object> ops, Object input);

    @SuppressWarnings("unchecked")
    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
        return decode((DynamicOps<Object>) ops, input);
    }

    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> valueCodec) {
        return (ops, input) -> ops.getMap(input).flatMap(map -> {
            DataResult<Map<K, V>> result = DataResult.success(new LinkedHashMap<>());
            for (var entry : map.entrySet()) {
                result = result.flatMap(decoded -> keyCodec.decode(ops, ops.createString(entry.getKey()))
                        .flatMap(key -> valueCodec.decode(ops, entry.getValue()).map(value -> {
                            decoded.put(key, value);
                            return decoded;
                        })));
            }
            return result;
        });
    }

    default Codec<List<A>> listOf() {
        return (ops, input) -> ops.getList(input).flatMap(list -> {
            DataResult<List<A>> result = DataResult.success(new ArrayList<>());
            for (var element : list) {
                result = result.flatMap(decoded -> decode(ops, element).map(value -> {
                    decoded.add(value);
                    return decoded;
                }));
            }
            return result;
        });
    }

    default MapCodec<A> fieldOf(String name) {
        return (ops, map) -> map.containsKey(name) ? decode(ops, map.get(name)) : DataResult.error(() -> "No key " + name);
    }

    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        return (ops, map) -> map.containsKey(name) ? decode(ops, map.get(name)).map(Optional::of) : DataResult.success(Optional.empty());
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return optionalFieldOf(name).xmap(value -> value.orElse(defaultValue), Optional::of);
    }

    default <B> Codec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        return (ops, input) -> decode(ops, input).map(to);
    }

    /** Reads the type under typeKey, then the rest of the map with the codec for that type. */
    default <E> Codec<E> dispatch(String typeKey, Function<? super E, ? extends A> type, Function<? super A, ? extends MapCodec<? extends E>> codec) {
        return (ops, input) -> ops.getMap(input).flatMap(map -> fieldOf(typeKey).decode(ops, map).flatMap(typeValue -> {
            MapCodec<? extends E> typeCodec = codec.apply(typeValue);
            return typeCodec == null ? DataResult.error(() -> "Unknown type " + typeValue) : typeCodec.decode(ops, map).map(value -> value);
        }));
    }
}

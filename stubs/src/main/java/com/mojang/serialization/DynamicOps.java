/** Stand-in for Mojang's serialization library: the reads that the codecs make of a format. */
package com.mojang.serialization;

import java.util.List;
import java.util.Map;

public interface DynamicOps<T> {
    DataResult<String> getStringValue(T input);

    DataResult<Number> getNumberValue(T input);

    DataResult<Map<String, T>> getMap(T input);

    DataResult<List<T>> getList(T input);

    T createString(String value);
}

// Stand-in for Minecraft.
package net.minecraft.util;

import com.mojang.serialization.*;
import java.util.*;
import java.util.function.Supplier;

public interface StringRepresentable {
    default String getSerializedName() { return ((Enum<?>) this).name().toLowerCase(Locale.ROOT); }
    static <E extends Enum<E> & StringRepresentable> Codec<E> fromEnum(Supplier<E[]> values) {
        return (ops, in) -> Codec.STRING.decode(ops, in).flatMap(name -> Arrays.stream(values.get()).filter(value -> value.getSerializedName().equals(name))
                .findFirst().map(DataResult::success).orElseGet(() -> DataResult.error(() -> "Unknown name " + name)));
    }
}

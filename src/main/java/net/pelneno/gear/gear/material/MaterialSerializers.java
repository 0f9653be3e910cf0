package net.pelneno.gear.gear.material;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import java.util.Map;
import net.minecraft.resources.Identifier;
import net.pelneno.gear.api.material.Material;

public final class MaterialSerializers {
    private static final Map<Identifier, MapCodec<? extends Material>> SERIALIZERS = Map.of(
            SimpleMaterial.TYPE, SimpleMaterial.CODEC,
            CompoundMaterial.TYPE, CompoundMaterial.CODEC);
    /**
     * Reads a material of the kind that its "type" names.
     */
    public static final Codec<Material> DISPATCH_CODEC = Identifier.CODEC.dispatch("type", Material::getType, SERIALIZERS::get);

    private MaterialSerializers() {
    }
}

package net.pelneno.gear.util;

import net.pelneno.gear.api.material.Material;
import net.pelneno.gear.api.util.DataResource;
import net.pelneno.gear.gear.trait.Trait;

public final class Const {
    private Const() {
    }

    public static final class Materials {
        public static final DataResource<Material> IRON = DataResource.material("iron");
        public static final DataResource<Material> GOLD = DataResource.material("gold");
        public static final DataResource<Material> COPPER = DataResource.material("copper");
        public static final DataResource<Material> WOOD = DataResource.material("wood");
        public static final DataResource<Material> STRING = DataResource.material("string");
        public static final DataResource<Material> FEATHER = DataResource.material("feather");
        public static final DataResource<Material> DIAMOND = DataResource.material("diamond");
        public static final DataResource<Material> AZURE_ELECTRUM = DataResource.material("azure_electrum");

        private Materials() {
        }
    }

    public static final class Traits {
        public static final DataResource<Trait> RED_CARD = DataResource.trait("red_card");

        private Traits() {
        }
    }
}

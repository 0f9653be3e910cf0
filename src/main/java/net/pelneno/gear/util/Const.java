/*
 * Names the materials and the one trait that code refers to directly, as DataResource values built
 * from an id; the nested classes only group them and cannot be instantiated. TraitHelper.hasTrait
 * compares a gear's trait entries with equals against such a value, e.g. Traits.RED_CARD.
 */
package net.pelneno.gear.util;

import net.pelneno.gear.api.material.Material;
import net.pelneno.gear.api.util.DataResource;
import net.pelneno.gear.gear.trait.Trait;

public final class Const {
    private Const() {}

    public static final class Materials {
        public static final DataResource<Material> IRON = DataResource.material("iron"), GOLD = DataResource.material("gold"), COPPER = DataResource.material("copper"),
                WOOD = DataResource.material("wood"), STRING = DataResource.material("string"), FEATHER = DataResource.material("feather"),
                DIAMOND = DataResource.material("diamond"), AZURE_ELECTRUM = DataResource.material("azure_electrum");

        private Materials() {}
    }

    public static final class Traits {
        public static final DataResource<Trait> RED_CARD = DataResource.trait("red_card");

        private Traits() {}
    }
}

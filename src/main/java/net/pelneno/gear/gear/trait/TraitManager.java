/*
 * Loads trait files from the silentgear_traits folder with the trait codec.
 */
package net.pelneno.gear.gear.trait;

import net.pelneno.gear.core.DataResourceManager;

public final class TraitManager extends DataResourceManager<Trait> {
    public TraitManager() {
        super(Trait.CODEC, "silentgear_traits");
    }
}

// Stand-in for NeoForge.
package net.neoforged.neoforge.event;

import net.minecraft.core.*;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.neoforged.bus.api.Event;

public class ModifyDefaultComponentsEvent extends Event {
    public void modify(ItemLike item, Modifier modifier) { modifier.modify(new Builder(item.asItem()), BuiltInRegistries.ACCESS, item.asItem().builtInRegistryHolder()); }
    public interface Modifier { void modify(Builder builder, HolderLookup.Provider context, Holder<Item> item); }
    public record Builder(Item item) {
        public <T> Builder set(DataComponentType<T> type, T value) {
            item.components().put(type, value);
            return this;
        }
    }
}

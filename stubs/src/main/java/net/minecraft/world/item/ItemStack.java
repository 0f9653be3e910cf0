// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.Holder;
import net.minecraft.core.component.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.BlockState;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> components;

    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) { this(item.asItem(), count, item.asItem().components()); }
    private ItemStack(Item item, int count, Map<DataComponentType<?>, Object> components) {
        this.item = item;
        this.count = count;
        this.components = new HashMap<>(components);
    }
    public Item getItem() { return item; }
    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
    public void shrink(int amount) { count -= amount; }
    public boolean isEmpty() { return item == Items.AIR || count <= 0; }
    public ItemStack copy() { return copyWithCount(count); }
    /**
     * Copies even an empty stack, while Minecraft returns EMPTY.
     */
    public ItemStack copyWithCount(int count) { return new ItemStack(item, count, components); }
    public ItemStack split(int amount) {
        var split = copyWithCount(Math.min(amount, count));
        shrink(split.count);
        return split;
    }
    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) { return (T) components.get(type); }
    public <T> T get(Supplier<? extends DataComponentType<? extends T>> type) { return get(type.get()); }
    public <T> T getOrDefault(DataComponentType<T> type, T defaultValue) { return has(type) ? get(type) : defaultValue; }
    public boolean has(DataComponentType<?> type) { return components.containsKey(type); }
    public <T> void set(DataComponentType<T> type, T value) { components.put(type, value); }
    public int getMaxDamage() { return getOrDefault(DataComponents.MAX_DAMAGE, 0); }
    public boolean isDamageableItem() { return getMaxDamage() > 0; }
    public int getDamageValue() { return getOrDefault(DataComponents.DAMAGE, 0); }
    public void setDamageValue(int damage) { set(DataComponents.DAMAGE, Math.max(0, Math.min(damage, getMaxDamage()))); }
    public void hurtAndBreak(int amount, Level level, LivingEntity entity, Consumer<Item> onBreak) {
        if (!isDamageableItem()) return;
        // Minecraft also applies Unbreaking and skips creative players.
        setDamageValue(getDamageValue() + item.damageItem(this, amount, entity, onBreak));
        if (getDamageValue() >= getMaxDamage()) {
            shrink(1);
            onBreak.accept(item);
        }
    }
    public float getDestroySpeed(BlockState state) { return item.getDestroySpeed(this, state); }
    public ItemAttributeModifiers getAttributeModifiers() { return item.getDefaultAttributeModifiers(this); }
    public void enchant(Holder<Enchantment> enchantment, int level) {
        var enchantments = new HashMap<>(getOrDefault(DataComponents.ENCHANTMENTS, Map.of()));
        // The level is overwritten here, while Minecraft keeps the higher of the old and new
        // levels.
        enchantments.put(enchantment, level);
        set(DataComponents.ENCHANTMENTS, enchantments);
    }
    public int getUseDuration(LivingEntity entity) { return item.getUseDuration(this, entity); }
    public void onUseTick(Level level, LivingEntity entity, int remainingUseDuration) { item.onUseTick(level, entity, this, remainingUseDuration); }
    public void releaseUsing(Level level, LivingEntity entity, int timeLeft) { item.releaseUsing(this, level, entity, timeLeft); }
}

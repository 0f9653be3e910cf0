// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    private ItemStack mainHandItem = ItemStack.EMPTY;

    public Player(Level level) { super(level, 0.6f, 1.8f, 20); }
    public Inventory getInventory() { return inventory; }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { mainHandItem = stack; }
    /**
     * Only the first arrow in the inventory counts here, while Minecraft checks the hands first,
     * the weapon's ammo rules and creative mode.
     */
    public ItemStack getProjectile(ItemStack weapon) {
        return inventory.stream().filter(stack -> stack != mainHandItem && !stack.isEmpty() && stack.getItem() instanceof ArrowItem).findFirst().orElse(ItemStack.EMPTY);
    }
    public static class Inventory extends ArrayList<ItemStack> {
        public void clearContent() { clear(); }
    }
}

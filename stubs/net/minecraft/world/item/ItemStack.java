// Stand-in for the host (Minecraft 1.21.1): a stack of items, with its damage; sent over the wire by item id.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    /**
     * Only the item id, count and damage travel here, while Minecraft's codec sends the stack's
     * whole component patch.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> OPTIONAL_STREAM_CODEC = StreamCodec.of((buffer, stack) -> {
        buffer.writeInt(stack.isEmpty() ? 0 : stack.count);
        if (!stack.isEmpty()) {
            buffer.writeUtf(BuiltInRegistries.ITEM.getKey(stack.item).toString());
            buffer.writeInt(stack.damage);
        }
    }, buffer -> {
        int count = buffer.readInt();
        if (count == 0) return EMPTY;
        ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(buffer.readUtf())), count);
        stack.damage = buffer.readInt();
        return stack;
    });

    private final Item item;
    private int count;
    private int damage;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean isEmpty() {
        return item == null || count <= 0;
    }

    public Item getItem() {
        return item;
    }

    public boolean is(TagKey<Item> tag) {
        return !isEmpty() && item.tags.contains(tag);
    }

    public int getDamageValue() {
        return damage;
    }

    public ItemStack copy() {
        if (isEmpty()) return EMPTY;
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        return copy;
    }

    /** Adds damage to a damageable item; the stack empties when it breaks. */
    public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
        if (isEmpty() || item.maxDamage == 0) return;
        damage += amount;
        if (damage >= item.maxDamage) {
            count--;
            damage = 0;
        }
    }

    @Override
    public String toString() {
        return isEmpty() ? "empty" : count + " " + BuiltInRegistries.ITEM.getKey(item);
    }
}

// Stand-in for Minecraft.
package net.minecraft.world.item;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);
    private final Item item;
    private int count = 1;
    public Object data;

    public ItemStack(Item item) {
        this.item = item;
    }

    public Item getItem() {
        return item;
    }

    public boolean isEmpty() {
        return item == null || count <= 0;
    }

    public void shrink(int amount) {
        count -= amount;
    }

    /**
     * Copying an empty stack gives a new stack here, not EMPTY as in Minecraft.
     */
    public ItemStack copy() {
        ItemStack copy = new ItemStack(item);
        copy.count = count;
        copy.data = data;
        return copy;
    }

    @Override
    public String toString() {
        return isEmpty() ? "nothing" : count + " " + item + (data == null ? "" : " " + data);
    }
}

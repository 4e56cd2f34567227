// Stand-in for the item description a RecyclerView item-gesture listener receives.
package listeners;

public class ItemInfo {
}

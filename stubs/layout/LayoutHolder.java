// Stand-in for a RecyclerView item-gesture holder (listener, view and item).
package layout;

public class LayoutHolder {
    public Object listener;
    public Object view;
    public Object item;
}

// Stand-in for a RecyclerView item-gesture listener.
package listeners;

import android.view.View;

public interface ItemListener {
    void onItemChanged(ItemInfo item, View view, boolean changed);
}

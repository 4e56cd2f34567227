// Stand-in for AppCompat's ToolbarActionBar internals: the window callback and the toolbar's menu.
package appbar;

import android.view.Menu;
import android.view.Window;

public class ToolbarMenuHost {
    public Window.Callback windowCallback;
    public Menu menu;

    public Menu getMenu() {
        return menu;
    }
}

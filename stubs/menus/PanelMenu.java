// Stand-in for AppCompat's MenuBuilder: a menu whose change notifications can be paused.
package menus;

import android.view.Menu;

public interface PanelMenu extends Menu {
    void stopUpdates();

    void startUpdates();
}

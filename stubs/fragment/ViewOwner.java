// Stand-in for fragment's FragmentViewLifecycleOwner (its saved-state controller).
package fragment;

import androidx.savedstate.SavedStateRegistryController;

public class ViewOwner {
    public SavedStateRegistryController stateController;
}

// Stand-in for Fragment's package-private view owner and saved view state.
package fragment;

import android.os.Bundle;

public class FragmentBase {
    public ViewOwner viewLifecycleOwner;
    public Bundle savedViewState;
}

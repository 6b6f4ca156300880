// Stand-in name: the decompiled code's alias of androidx.navigation.fragment.NavHostFragment's
// findNavController (adapter, hands on to it).
package app.model;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

public final class NavHelper {
    private NavHelper() {
    }

    public static NavController findNavController(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }
}

package navy;

import androidx.fragment.app.Fragment;

/** A screen that the generated component injects; it has no view or job of its own. */
public class NavyFragment extends Fragment {
}

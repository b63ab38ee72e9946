package unnamed;

import android.support.v4.app.Fragment;

/**
 * Base of the list screen's tab pages.
 */
public class BaseFragment extends Fragment {
}

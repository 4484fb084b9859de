package jo.com.ase.asenews;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/** Finds what a test looks at on the running screen: a section's page, or a view without an id. */
final class Screens {

    private Screens() {
    }

    /** The view of the pager's page of the given fragment class. */
    static View page(MainActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** The first view of the given class in the tree under root, depth first. */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}

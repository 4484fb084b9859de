package jo.com.ase.asenews;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import jo.com.ase.asenews.Fragment.DisclosuresLatest;

/** Finds what a test looks at on the running screen: a section's page, a view without an id, a list's row, a text. */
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

    /** Opens Disclosures from the home screen; its Latest page's list once the list shows rows. */
    static RecyclerView latestDisclosures(MainActivity activity) {
        activity.findViewById(R.id.DiscliosuresIcon).performClick();
        RecyclerView list = null;
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end
                && (list == null || list.getChildCount() == 0); ) {
            TestHost.settle(200);
            list = page(activity, DisclosuresLatest.class).findViewById(R.id.ListView);
        }
        return list;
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

    /** The shown row of a circulars or disclosures list with this object id and file type. */
    static View row(RecyclerView list, String objectId, String fileType) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (text(row, R.id.object_id).equals(objectId) && text(row, R.id.symbol).equals(fileType)) {
                return row;
            }
        }
        throw new AssertionError("no " + fileType + " row of " + objectId);
    }

    /** The text of the TextView with the given id under root. */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}

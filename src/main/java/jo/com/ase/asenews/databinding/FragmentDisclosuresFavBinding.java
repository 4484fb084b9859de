/*
 * Wraps the FrameLayout root of fragment_disclosures_fav and exposes nothing else. Both inflate
 * overloads delegate to bind, which checks for null and then casts, so a root of another type
 * fails with ClassCastException.
 */
package jo.com.ase.asenews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import jo.com.ase.asenews.R;

/**
 * A view binding class for the layout: {@code fragment_disclosures_fav.xml}.
 *
 * <p>A convenience class to inflate and bind the views defined in the layout file.
 */
public final class FragmentDisclosuresFavBinding implements ViewBinding {

  private final FrameLayout rootView;

  private FragmentDisclosuresFavBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentDisclosuresFavBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false); }

  public static FragmentDisclosuresFavBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root LayoutParams from parent and
    // returns the root itself. It is added only when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_disclosures_fav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root); }

  public static FragmentDisclosuresFavBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentDisclosuresFavBinding((FrameLayout) rootView);
  }
}

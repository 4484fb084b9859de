/*
 * Binds the fragment_disclosures layout, whose SwipeRefreshLayout root holds a RecyclerView and a
 * ProgressBar. The inflate overloads build the tree and pass it to bind, which finds the two
 * children by id and then reuses the root itself as the swipeRefreshLayout field. After binding,
 * getRoot and swipeRefreshLayout return the same object.
 */
package jo.com.ase.asenews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import jo.com.ase.asenews.R;

/**
 * A view binding class for the layout: {@code fragment_disclosures.xml}.
 *
 * <p>A convenience class to inflate and bind the views defined in the layout file.
 */
public final class FragmentDisclosuresBinding implements ViewBinding {

  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView DisclosuresListView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same instance as rootView; it is public under its own name while rootView stays behind
   * getRoot.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentDisclosuresBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView DisclosuresListView, @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.DisclosuresListView = DisclosuresListView;
    this.progressBar = progressBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDisclosuresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false); }

  @NonNull
  public static FragmentDisclosuresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams during inflation, but the root is added to it only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_disclosures, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root); }

  @NonNull
  public static FragmentDisclosuresBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // A failed lookup breaks out to the throw below with id unchanged, so a layout lacking both
    // children reports DisclosuresListView, the first one checked.
    missingId: {
      id = R.id.DisclosuresListView;
      RecyclerView DisclosuresListView = rootView.findViewById(id);
      if (DisclosuresListView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // No lookup is needed here because the root is the SwipeRefreshLayout; a root of another
      // type fails this cast with ClassCastException instead of the missing-view error.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentDisclosuresBinding((SwipeRefreshLayout) rootView, DisclosuresListView,
          progressBar, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

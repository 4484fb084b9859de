/*
 * Binds the fragment_market_summary layout, a SwipeRefreshLayout root with one TextView whose id
 * is summary. inflate delegates to bind, which finds that TextView and throws, naming its id, if
 * it is absent; otherwise bind stores the TextView with the root. The root fills both rootView and
 * swipeRefreshLayout.
 */
package jo.com.ase.asenews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import jo.com.ase.asenews.R;

/**
 * A view binding class for the layout: {@code fragment_market_summary.xml}.
 *
 * <p>A convenience class to inflate and bind the views defined in the layout file.
 */
public final class FragmentMarketSummaryBinding implements ViewBinding {

  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * The only child looked up; findViewById searches the root and all of its descendants for it.
   */
  @NonNull
  public final TextView summary;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentMarketSummaryBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView summary, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.summary = summary;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false); }

  @NonNull
  public static FragmentMarketSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams, but the root joins it only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_market_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root); }

  @NonNull
  public static FragmentMarketSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.summary;
      // A null here breaks to the throw with id set to R.id.summary, the only id this class can
      // report as missing.
      TextView summary = rootView.findViewById(id);
      if (summary == null) {
        break missingId;
      }

      // Reached only after summary is found, so a root of another type fails here with
      // ClassCastException rather than the missing-view error.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentMarketSummaryBinding((SwipeRefreshLayout) rootView, summary,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

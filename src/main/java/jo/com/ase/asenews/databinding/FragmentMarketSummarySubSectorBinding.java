/*
 * Binds the fragment_market_summary_sub_sector layout, a SwipeRefreshLayout root holding two
 * RecyclerViews named Gainers and Loswers plus a ProgressBar. inflate hands the tree to bind,
 * which looks up the three children by id in that order and builds the binding with the root cast
 * to SwipeRefreshLayout. The root object serves as both getRoot and the public swipeRefreshLayout
 * field.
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
 * A view binding class for the layout: {@code fragment_market_summary_sub_sector.xml}.
 *
 * <p>A convenience class to inflate and bind the views defined in the layout file.
 */
public final class FragmentMarketSummarySubSectorBinding implements ViewBinding {

  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView Gainers;

  /**
   * Bound from R.id.Loswers, the second lookup in bind; the field name matches that id exactly.
   */
  @NonNull
  public final RecyclerView Loswers;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentMarketSummarySubSectorBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView Gainers, @NonNull RecyclerView Loswers,
      @NonNull ProgressBar progressBar, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.Gainers = Gainers;
    this.Loswers = Loswers;
    this.progressBar = progressBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketSummarySubSectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false); }

  @NonNull
  public static FragmentMarketSummarySubSectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for LayoutParams and attaches only when attachToParent is true, in
    // which case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_market_summary_sub_sector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root); }

  @NonNull
  public static FragmentMarketSummarySubSectorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // The first failed lookup breaks here to the throw with its id kept; if both RecyclerViews are
    // missing, the message names Gainers.
    missingId: {
      id = R.id.Gainers;
      RecyclerView Gainers = rootView.findViewById(id);
      if (Gainers == null) {
        break missingId;
      }

      id = R.id.Loswers;
      RecyclerView Loswers = rootView.findViewById(id);
      if (Loswers == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast comes after all three lookups, so a root of the wrong type fails with
      // ClassCastException only when every child was found.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentMarketSummarySubSectorBinding((SwipeRefreshLayout) rootView, Gainers,
          Loswers, progressBar, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

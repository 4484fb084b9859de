/*
 * Binds the fragment_market_summary_top_five layout, a SwipeRefreshLayout root holding two
 * RecyclerViews, Gainers and Loswers, and a ProgressBar. Both inflate overloads end in bind, which
 * resolves each child by id and throws a NullPointerException naming the first missing one, so
 * every field of a returned binding is non-null.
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

public final class FragmentMarketSummaryTopFiveBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Field names equal the R.id names, so Loswers must be used as spelled both here and in the
   * layout.
   */
  @NonNull
  public final RecyclerView Gainers;

  @NonNull
  public final RecyclerView Loswers;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentMarketSummaryTopFiveBinding(@NonNull SwipeRefreshLayout rootView,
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
  public static FragmentMarketSummaryTopFiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false and attached afterwards by addView, so the
   * root, not the parent, reaches bind. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentMarketSummaryTopFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_market_summary_top_five, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketSummaryTopFiveBinding bind(@NonNull View rootView) {
    int id;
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

      // The root itself is the swipe layout, so it is cast rather than looked up; a root of
      // another type throws ClassCastException, not the missing-id exception.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentMarketSummaryTopFiveBinding((SwipeRefreshLayout) rootView, Gainers, Loswers,
          progressBar, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

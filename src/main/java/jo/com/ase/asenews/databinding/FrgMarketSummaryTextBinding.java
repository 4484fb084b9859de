/*
 * Binds the frg_market_summary_text layout, a SwipeRefreshLayout root holding one required summary
 * TextView. bind checks for that single id, then casts the root.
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

public final class FrgMarketSummaryTextBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * The only view looked up by id; if it is absent, bind throws with its resource name.
   */
  @NonNull
  public final TextView summary;

  /**
   * Filled by casting the root, so it is the same object as rootView.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FrgMarketSummaryTextBinding(@NonNull SwipeRefreshLayout rootView,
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
  public static FrgMarketSummaryTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true needs a non-null parent, because addView is called on it
   * directly.
   */
  @NonNull
  public static FrgMarketSummaryTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root instead of
    // parent.
    View root = inflater.inflate(R.layout.frg_market_summary_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgMarketSummaryTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.summary;
      TextView summary = rootView.findViewById(id);
      if (summary == null) {
        break missingId;
      }

      // A root that is not a SwipeRefreshLayout throws ClassCastException here, after summary has
      // been found.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FrgMarketSummaryTextBinding((SwipeRefreshLayout) rootView, summary,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the frg_market_summary_top_five layout to typed fields: a date TextView, two
 * RecyclerViews, a LinearLayout and the SwipeRefreshLayout root. Either inflate overload inflates
 * the layout and hands its root to bind. bind looks up four ids in a fixed order, casts the root,
 * and builds the instance only when nothing is missing, so every field is non-null.
 */
package jo.com.ase.asenews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import jo.com.ase.asenews.R;

public final class FrgMarketSummaryTopFiveBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same cast object in swipeRefreshLayout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView DateValue;

  @NonNull
  public final RecyclerView Gainers;

  @NonNull
  public final RecyclerView Loswers;

  @NonNull
  public final LinearLayout lay1;

  /**
   * Taken from the root by cast, not by id lookup, so it always equals rootView.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FrgMarketSummaryTopFiveBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView DateValue, @NonNull RecyclerView Gainers, @NonNull RecyclerView Loswers,
      @NonNull LinearLayout lay1, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.DateValue = DateValue;
    this.Gainers = Gainers;
    this.Loswers = Loswers;
    this.lay1 = lay1;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgMarketSummaryTopFiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true needs a non-null parent, since addView is called on it without
   * a check.
   */
  @NonNull
  public static FrgMarketSummaryTopFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root rather than parent; a non-null
    // parent still supplies its layout params.
    View root = inflater.inflate(R.layout.frg_market_summary_top_five, parent, false);
    // Adding by hand gives the same tree as inflating with attach set to true, while root still
    // points at the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds any view whose subtree holds these four ids; a repeated id binds the view that
   * findViewById meets first.
   */
  @NonNull
  public static FrgMarketSummaryTopFiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.DateValue;
      TextView DateValue = rootView.findViewById(id);
      if (DateValue == null) {
        break missingId;
      }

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

      id = R.id.lay1;
      LinearLayout lay1 = rootView.findViewById(id);
      if (lay1 == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, after all four lookups have passed.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FrgMarketSummaryTopFiveBinding((SwipeRefreshLayout) rootView, DateValue, Gainers,
          Loswers, lay1, swipeRefreshLayout);
    }
    // id holds the failed lookup; if lay1 is missing, for example, the message ends in
    // package:id/lay1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

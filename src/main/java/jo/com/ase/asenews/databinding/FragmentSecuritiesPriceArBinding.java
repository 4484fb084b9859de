/*
 * Builds and holds the views of the fragment_securities_price_ar layout. inflate turns that
 * resource into a view tree and passes its root to bind. bind looks up nine required child views
 * by id and stores them, along with the root, in final fields. The root must be a
 * SwipeRefreshLayout, and it is exposed both through getRoot and through the swipeRefreshLayout
 * field. If any id is absent, bind throws a NullPointerException that names it, so a caller gets
 * either a fully populated binding or none at all.
 */
package jo.com.ase.asenews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import jo.com.ase.asenews.R;

/**
 * A view binding for the {@link android.view.View} defined in
 * {@code R.layout.fragment_securities_price_ar}. This view binding wraps all views in the
 * corresponding layout file that have an id, and makes them accessible by field.
 */
public final class FragmentSecuritiesPriceArBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind passes the same cast root for both this field and
   * swipeRefreshLayout, so they are one object.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView IndexSign;

  @NonNull
  public final TextView IndexValue;

  @NonNull
  public final TextView IndexVariation;

  @NonNull
  public final LinearLayout LinearLayout;

  @NonNull
  public final EditText autoCompleteTextView;

  @NonNull
  public final LinearLayout lay1;

  @NonNull
  public final RelativeLayout lay2;

  @NonNull
  public final RecyclerView securitiesPriceListView;

  /**
   * This field is not found by id: bind fills it with the root view itself, so it is the same
   * instance getRoot returns.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView symbol;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before any is stored here.
   */
  private FragmentSecuritiesPriceArBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView IndexSign, @NonNull TextView IndexValue, @NonNull TextView IndexVariation,
      @NonNull LinearLayout LinearLayout, @NonNull EditText autoCompleteTextView,
      @NonNull LinearLayout lay1, @NonNull RelativeLayout lay2,
      @NonNull RecyclerView securitiesPriceListView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView symbol) {
    this.rootView = rootView;
    this.IndexSign = IndexSign;
    this.IndexValue = IndexValue;
    this.IndexVariation = IndexVariation;
    this.LinearLayout = LinearLayout;
    this.autoCompleteTextView = autoCompleteTextView;
    this.lay1 = lay1;
    this.lay2 = lay2;
    this.securitiesPriceListView = securitiesPriceListView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.symbol = symbol;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecuritiesPriceArBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the inflater has no container to build the root's
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecuritiesPriceArBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false but still passes the parent, so the inflater can
    // derive layout params from it. Attachment, when requested, is done separately below.
    View root = inflater.inflate(R.layout.fragment_securities_price_ar, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecuritiesPriceArBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its id.
    int id;
    // id is assigned before each lookup, so after a break it still holds the id that failed.
    // Because every break follows such an assignment, the compiler also treats id as definitely
    // assigned after the block.
    missingId: {
      id = R.id.IndexSign;
      // findViewById searches the root and its descendants. A view that has this id but is of
      // another type fails the implied cast with a ClassCastException and never reaches the null
      // check.
      ImageView IndexSign = rootView.findViewById(id);
      if (IndexSign == null) {
        break missingId;
      }

      id = R.id.IndexValue;
      TextView IndexValue = rootView.findViewById(id);
      if (IndexValue == null) {
        break missingId;
      }

      id = R.id.IndexVariation;
      TextView IndexVariation = rootView.findViewById(id);
      if (IndexVariation == null) {
        break missingId;
      }

      id = R.id.LinearLayout;
      LinearLayout LinearLayout = rootView.findViewById(id);
      if (LinearLayout == null) {
        break missingId;
      }

      id = R.id.autoCompleteTextView;
      EditText autoCompleteTextView = rootView.findViewById(id);
      if (autoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.lay1;
      LinearLayout lay1 = rootView.findViewById(id);
      if (lay1 == null) {
        break missingId;
      }

      id = R.id.lay2;
      RelativeLayout lay2 = rootView.findViewById(id);
      if (lay2 == null) {
        break missingId;
      }

      id = R.id.securitiesPriceListView;
      RecyclerView securitiesPriceListView = rootView.findViewById(id);
      if (securitiesPriceListView == null) {
        break missingId;
      }

      // The root is cast rather than searched for. This cast runs before symbol is checked, so a
      // root that is not a SwipeRefreshLayout throws ClassCastException even if symbol is also
      // missing.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.symbol;
      TextView symbol = rootView.findViewById(id);
      if (symbol == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The root is cast again for the rootView
      // parameter.
      return new FragmentSecuritiesPriceArBinding((SwipeRefreshLayout) rootView, IndexSign,
          IndexValue, IndexVariation, LinearLayout, autoCompleteTextView, lay1, lay2,
          securitiesPriceListView, swipeRefreshLayout, symbol);
    }
    // Example: if lay1 and lay2 are both absent, the break happens at lay1 and id holds R.id.lay1.
    // The message then names lay1 in the package:id/lay1 form that getResourceName returns, and
    // lay2 is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the frg_securities_price layout through twelve final fields: eleven
 * children found by id, plus the root SwipeRefreshLayout, which is exposed a second time as
 * swipeRefreshLayout. Either inflate overload builds the tree and passes its root to bind. bind
 * looks up the children in declaration order and stops at the first missing one, throwing with
 * that id's resource name. Only when every lookup succeeds does it call the private constructor,
 * so every public field is non-null once a binding exists.
 */
package jo.com.ase.asenews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import jo.com.ase.asenews.R;

@SuppressWarnings("unused")
public final class FrgSecuritiesPriceBinding implements ViewBinding {
  /**
   * Same object as swipeRefreshLayout; getRoot returns it typed as SwipeRefreshLayout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView DateValue;

  /**
   * This field shares its name with the LinearLayout class. Java decides by context, so a later
   * declaration such as LinearLayout lay1 still reads the word as the type.
   */
  @NonNull
  public final LinearLayout LinearLayout;

  @NonNull
  public final TextView StatusValue;

  @NonNull
  public final EditText autoCompleteTextView;

  @NonNull
  public final TextView indexLastPrice;

  @NonNull
  public final ImageView indexSign;

  @NonNull
  public final TextView indexVariation;

  @NonNull
  public final LinearLayout lay1;

  @NonNull
  public final LinearLayout lay2;

  @NonNull
  public final RecyclerView securitiesPriceListView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView symbol;

  private FrgSecuritiesPriceBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView DateValue, @NonNull LinearLayout LinearLayout,
      @NonNull TextView StatusValue, @NonNull EditText autoCompleteTextView,
      @NonNull TextView indexLastPrice, @NonNull ImageView indexSign,
      @NonNull TextView indexVariation, @NonNull LinearLayout lay1, @NonNull LinearLayout lay2,
      @NonNull RecyclerView securitiesPriceListView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView symbol) {
    this.rootView = rootView;
    this.DateValue = DateValue;
    this.LinearLayout = LinearLayout;
    this.StatusValue = StatusValue;
    this.autoCompleteTextView = autoCompleteTextView;
    this.indexLastPrice = indexLastPrice;
    this.indexSign = indexSign;
    this.indexVariation = indexVariation;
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
  public static FrgSecuritiesPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgSecuritiesPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. The view is added to it afterwards, and only
    // when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.frg_securities_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgSecuritiesPriceBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    // The labelled block lets any failed lookup jump straight to the throw below. The last value
    // assigned to id is the view that was missing, e.g. a layout without index_sign fails with
    // that name after the first five checks pass.
    missingId: {
      id = R.id.DateValue;
      TextView DateValue = rootView.findViewById(id);
      if (DateValue == null) {
        break missingId;
      }

      id = R.id.LinearLayout;
      LinearLayout LinearLayout = rootView.findViewById(id);
      if (LinearLayout == null) {
        break missingId;
      }

      id = R.id.StatusValue;
      TextView StatusValue = rootView.findViewById(id);
      if (StatusValue == null) {
        break missingId;
      }

      id = R.id.autoCompleteTextView;
      EditText autoCompleteTextView = rootView.findViewById(id);
      if (autoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.index_last_price;
      TextView indexLastPrice = rootView.findViewById(id);
      if (indexLastPrice == null) {
        break missingId;
      }

      id = R.id.index_sign;
      ImageView indexSign = rootView.findViewById(id);
      if (indexSign == null) {
        break missingId;
      }

      id = R.id.index_variation;
      TextView indexVariation = rootView.findViewById(id);
      if (indexVariation == null) {
        break missingId;
      }

      id = R.id.lay1;
      LinearLayout lay1 = rootView.findViewById(id);
      if (lay1 == null) {
        break missingId;
      }

      id = R.id.lay2;
      LinearLayout lay2 = rootView.findViewById(id);
      if (lay2 == null) {
        break missingId;
      }

      id = R.id.securitiesPriceListView;
      RecyclerView securitiesPriceListView = rootView.findViewById(id);
      if (securitiesPriceListView == null) {
        break missingId;
      }

      // The root is reused as the refresh layout without a lookup. Because this cast comes before
      // the symbol lookup, a root of another type throws ClassCastException even when symbol is
      // also missing.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.symbol;
      TextView symbol = rootView.findViewById(id);
      if (symbol == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views.
      return new FrgSecuritiesPriceBinding((SwipeRefreshLayout) rootView, DateValue, LinearLayout,
          StatusValue, autoCompleteTextView, indexLastPrice, indexSign, indexVariation, lay1, lay2,
          securitiesPriceListView, swipeRefreshLayout, symbol);
    }
    // Reached only through a break; getResourceName gives the package:type/entry form of the
    // missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

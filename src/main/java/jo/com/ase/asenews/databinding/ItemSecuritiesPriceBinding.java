/*
 * Wraps the item_securities_price card in a class with one final field per child view: four text
 * views, an image view and two linear layouts. Callers either inflate through an inflate overload
 * or pass an existing view to bind, and both routes end in bind. bind resolves the seven child ids
 * in order and constructs the binding only if none is missing. Failure is reported by throwing,
 * never by returning null, so none of the binding's fields is ever null.
 */
package jo.com.ase.asenews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import jo.com.ase.asenews.R;

public final class ItemSecuritiesPriceBinding implements ViewBinding {
  /**
   * The card itself, returned by getRoot; it is the bound view cast to CardView, not a child found
   * by id.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView lastPrice;

  @NonNull
  public final LinearLayout lay1;

  @NonNull
  public final LinearLayout lay2;

  @NonNull
  public final ImageView sign;

  @NonNull
  public final TextView symbol;

  @NonNull
  public final TextView variation;

  private ItemSecuritiesPriceBinding(@NonNull CardView rootView, @NonNull TextView companyName,
      @NonNull TextView lastPrice, @NonNull LinearLayout lay1, @NonNull LinearLayout lay2,
      @NonNull ImageView sign, @NonNull TextView symbol, @NonNull TextView variation) {
    this.rootView = rootView;
    this.companyName = companyName;
    this.lastPrice = lastPrice;
    this.lay1 = lay1;
    this.lay2 = lay2;
    this.sign = sign;
    this.symbol = symbol;
    this.variation = variation;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSecuritiesPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to inflate even when not attaching, so the root's layout params are made for
   * that parent's type. Because attach is false, inflate returns the card root, which is what bind
   * expects.
   */
  @NonNull
  public static ItemSecuritiesPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_securities_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecuritiesPriceBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // The block exits by return when every lookup succeeds and by break otherwise; only the break
    // path reaches the throw below. If sign is missing, the four lookups before it pass and id is
    // R.id.sign when the exception is built.
    missingId: {
      id = R.id.company_name;
      TextView companyName = rootView.findViewById(id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.last_price;
      TextView lastPrice = rootView.findViewById(id);
      if (lastPrice == null) {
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

      id = R.id.sign;
      ImageView sign = rootView.findViewById(id);
      if (sign == null) {
        break missingId;
      }

      id = R.id.symbol;
      TextView symbol = rootView.findViewById(id);
      if (symbol == null) {
        break missingId;
      }

      id = R.id.variation;
      TextView variation = rootView.findViewById(id);
      if (variation == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which is also the lookup order; the
      // root cast throws ClassCastException if the layout's top view is not a CardView.
      return new ItemSecuritiesPriceBinding((CardView) rootView, companyName, lastPrice, lay1, lay2,
          sign, symbol, variation);
    }
    // id holds the id of the lookup that returned null, since every break comes right after its
    // own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

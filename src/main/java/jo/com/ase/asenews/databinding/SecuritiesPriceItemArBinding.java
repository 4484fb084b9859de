/*
 * Wraps the securities price row layout whose root is a CardView, exposing its seven child views
 * as typed final fields. Both inflate overloads end in bind, which finds every child by id before
 * calling the private constructor, so no instance holds a missing view.
 */
package jo.com.ase.asenews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import jo.com.ase.asenews.R;

/**
 * Builds and inflates layout (R.layout.securities_price_item_ar).
 * The root view is a CardView.
 */
public final class SecuritiesPriceItemArBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout lay1;

  @NonNull
  public final RelativeLayout lay2;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView sign;

  @NonNull
  public final TextView symbol;

  @NonNull
  public final TextView value;

  @NonNull
  public final TextView variation;

  /**
   * Private, so instances are built only by bind once every view is found.
   */
  private SecuritiesPriceItemArBinding(@NonNull CardView rootView, @NonNull LinearLayout lay1,
      @NonNull RelativeLayout lay2, @NonNull TextView name, @NonNull ImageView sign,
      @NonNull TextView symbol, @NonNull TextView value, @NonNull TextView variation) {
    this.rootView = rootView;
    this.lay1 = lay1;
    this.lay2 = lay2;
    this.name = name;
    this.sign = sign;
    this.symbol = symbol;
    this.value = value;
    this.variation = variation;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SecuritiesPriceItemArBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecuritiesPriceItemArBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned root is the row, not the parent; the parent only supplies
    // layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.securities_price_item_ar, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecuritiesPriceItemArBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks here with id still set to that view's id: if lay1 and lay2 are found
    // but name is not, id is R.id.name.
    missingId: {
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

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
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

      id = R.id.value;
      TextView value = rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      id = R.id.variation;
      TextView variation = rootView.findViewById(id);
      if (variation == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a CardView.
      return new SecuritiesPriceItemArBinding((CardView) rootView, lay1, lay2, name, sign, symbol,
          value, variation);
    }
    // getResourceName turns the int id into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

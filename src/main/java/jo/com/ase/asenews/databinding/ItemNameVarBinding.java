/*
 * Binds the item_name_var card, a CardView holding two text views and an image view. The inflate
 * overloads inflate the layout and pass its root to bind, which finds the three children by id and
 * builds the binding through the private constructor, so bind is the only way to obtain one. Any
 * missing child makes bind throw, naming that child's id.
 */
package jo.com.ase.asenews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import jo.com.ase.asenews.R;

public final class ItemNameVarBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView lastPrice;

  private ItemNameVarBinding(@NonNull CardView rootView, @NonNull TextView companyName,
      @NonNull ImageView icon, @NonNull TextView lastPrice) {
    this.rootView = rootView;
    this.companyName = companyName;
    this.icon = icon;
    this.lastPrice = lastPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNameVarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself; when attachToParent is true the root is added
   * with addView, which needs a non-null parent.
   */
  @NonNull
  public static ItemNameVarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_name_var, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNameVarBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // If last_price is missing, the first two lookups pass, id is left at R.id.last_price, and the
    // break skips the constructor, so the exception names last_price.
    missingId: {
      id = R.id.company_name;
      TextView companyName = rootView.findViewById(id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.last_price;
      TextView lastPrice = rootView.findViewById(id);
      if (lastPrice == null) {
        break missingId;
      }

      // The cast requires the bound view to be the CardView root; a view of any other type throws
      // ClassCastException here.
      return new ItemNameVarBinding((CardView) rootView, companyName, icon, lastPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_set_favorite card, which holds a checkbox, two text views and a linear layout.
 * bind finds the four children by id and passes them to the private constructor, so instances come
 * only from bind or from the inflate overloads that call it. A layout lacking any of the four ids
 * makes bind throw a NullPointerException naming the first one absent.
 */
package jo.com.ase.asenews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import jo.com.ase.asenews.R;

public final class ItemSetFavoriteBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as CheckBox, so the view with id ckbFavorite must be a CheckBox or a subclass; the
   * generic findViewById result is cast on assignment in bind and throws ClassCastException
   * otherwise.
   */
  @NonNull
  public final CheckBox ckbFavorite;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final LinearLayout lay1;

  @NonNull
  public final TextView symbol;

  private ItemSetFavoriteBinding(@NonNull CardView rootView, @NonNull CheckBox ckbFavorite,
      @NonNull TextView companyName, @NonNull LinearLayout lay1, @NonNull TextView symbol) {
    this.rootView = rootView;
    this.ckbFavorite = ckbFavorite;
    this.companyName = companyName;
    this.lay1 = lay1;
    this.symbol = symbol;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSetFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * bind always gets the card root because inflate is called with attach set to false. With
   * attachToParent true, parent must be non-null for the addView call.
   */
  @NonNull
  public static ItemSetFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_set_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSetFavoriteBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Order is ckbFavorite, company_name, lay1, symbol. If lay1 is missing, the first two are
    // found, the break leaves id at R.id.lay1, and the error names lay1.
    missingId: {
      id = R.id.ckbFavorite;
      CheckBox ckbFavorite = rootView.findViewById(id);
      if (ckbFavorite == null) {
        break missingId;
      }

      id = R.id.company_name;
      TextView companyName = rootView.findViewById(id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.lay1;
      LinearLayout lay1 = rootView.findViewById(id);
      if (lay1 == null) {
        break missingId;
      }

      id = R.id.symbol;
      TextView symbol = rootView.findViewById(id);
      if (symbol == null) {
        break missingId;
      }

      return new ItemSetFavoriteBinding((CardView) rootView, ckbFavorite, companyName, lay1, symbol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the set_favorite_item layout, a CardView holding a checkbox, a linear layout and a symbol
 * text view. inflate creates the views and hands the root to bind, which checks all three children
 * by id before building the instance.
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

/**
 * Builds and inflates layout (R.layout.set_favorite_item).
 * The root view is a CardView.
 */
public final class SetFavoriteItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox checkBox1;

  @NonNull
  public final LinearLayout lay1;

  @NonNull
  public final TextView symbol;

  /**
   * Private; bind is the only caller, after all three lookups succeed.
   */
  private SetFavoriteItemBinding(@NonNull CardView rootView, @NonNull CheckBox checkBox1,
      @NonNull LinearLayout lay1, @NonNull TextView symbol) {
    this.rootView = rootView;
    this.checkBox1 = checkBox1;
    this.lay1 = lay1;
    this.symbol = symbol;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SetFavoriteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetFavoriteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate so the row, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.set_favorite_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetFavoriteItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // Checked in the order checkBox1, lay1, symbol; if checkBox1 exists but lay1 does not, id is
    // R.id.lay1 when the block is left.
    missingId: {
      id = R.id.checkBox1;
      CheckBox checkBox1 = rootView.findViewById(id);
      if (checkBox1 == null) {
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

      // Casting fails with ClassCastException if the root is not a CardView.
      return new SetFavoriteItemBinding((CardView) rootView, checkBox1, lay1, symbol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

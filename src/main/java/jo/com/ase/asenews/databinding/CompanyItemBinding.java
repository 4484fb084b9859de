/*
 * Holds the check box and the code text view of one company_item layout, whose root is a
 * RelativeLayout. The three-argument inflate takes a parent so the item gets that parent's layout
 * params, but it adds the item to the parent only when attachToParent is true. bind checks
 * checkBox1 and then code, and throws with the missing ID's name if either is absent.
 */
package jo.com.ase.asenews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jo.com.ase.asenews.R;

public final class CompanyItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBox1;

  @NonNull
  public final TextView code;

  private CompanyItemBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkBox1,
      @NonNull TextView code) {
    this.rootView = rootView;
    this.checkBox1 = checkBox1;
    this.code = code;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here only supplies layout params, and the item stays detached unless
    // attachToParent is true.
    View root = inflater.inflate(R.layout.company_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // checkBox1 is looked up first, so a layout missing both views reports checkBox1.
      id = R.id.checkBox1;
      CheckBox checkBox1 = rootView.findViewById(id);
      if (checkBox1 == null) {
        break missingId;
      }

      id = R.id.code;
      TextView code = rootView.findViewById(id);
      if (code == null) {
        break missingId;
      }

      // The root is cast unchecked to RelativeLayout, so any other root type throws
      // ClassCastException.
      return new CompanyItemBinding((RelativeLayout) rootView, checkBox1, code);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout_progress_dialog card, whose children are an image view, a linear layout, a
 * Lottie animation view, a text view and a progress bar. Both inflate overloads inflate the layout
 * and route its root through bind, which resolves each child by id and builds the instance through
 * the private constructor. The parent field is the exception: it is not looked up but is the root
 * card itself, so it and getRoot return the same view, and it can never be reported missing.
 */
package jo.com.ase.asenews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import jo.com.ase.asenews.R;

public final class LayoutProgressDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout interiorLayout;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final TextView message;

  /**
   * Same object as rootView; bind assigns it from the root cast, not from a child lookup.
   */
  @NonNull
  public final CardView parent;

  @NonNull
  public final ProgressBar progressBar;

  private LayoutProgressDialogBinding(@NonNull CardView rootView, @NonNull ImageView imageView,
      @NonNull LinearLayout interiorLayout, @NonNull LottieAnimationView lottie,
      @NonNull TextView message, @NonNull CardView parent, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.interiorLayout = interiorLayout;
    this.lottie = lottie;
    this.message = message;
    this.parent = parent;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it; the inflate
   * call itself never attaches the view.
   */
  @NonNull
  public static LayoutProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressDialogBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Lookup order is imageView, interior_layout, lottie, message, progressBar. For example,
    // without lottie the first two succeed and the exception names lottie.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.interior_layout;
      LinearLayout interiorLayout = rootView.findViewById(id);
      if (interiorLayout == null) {
        break missingId;
      }

      id = R.id.lottie;
      // Typed as LottieAnimationView from the Lottie library; a view with this id of any other
      // class throws ClassCastException at this assignment.
      LottieAnimationView lottie = rootView.findViewById(id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      // Taken from the root rather than found by id, so no null check or id update is needed. If
      // rootView is not a CardView, the cast throws here, before progressBar is looked up.
      CardView parent = (CardView) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      return new LayoutProgressDialogBinding((CardView) rootView, imageView, interiorLayout, lottie,
          message, parent, progressBar);
    }
    // id still holds the last lookup id assigned, so the parent assignment above never changes
    // which name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

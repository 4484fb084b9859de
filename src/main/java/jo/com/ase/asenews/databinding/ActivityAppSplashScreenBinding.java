/*
 * Holds typed references to the views of the activity_app_splash_screen layout, so callers do not
 * have to look them up one by one. Callers either inflate the layout through one of the two
 * inflate methods, both of which end in bind, or call bind directly on an existing view tree. bind
 * looks up each required child by ID in a fixed order and builds the holder only when all of them
 * are present. Otherwise it throws, naming the first absent ID. The root must be a RelativeLayout,
 * because bind casts it without checking.
 */
package jo.com.ase.asenews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jo.com.ase.asenews.R;

public final class ActivityAppSplashScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView lblCopyRight;

  @NonNull
  public final ProgressBar pbHeaderProgress;

  private ActivityAppSplashScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView1, @NonNull TextView lblCopyRight,
      @NonNull ProgressBar pbHeaderProgress) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.lblCopyRight = lblCopyRight;
    this.pbHeaderProgress = pbHeaderProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppSplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false inflates the layout without parent layout
    // params and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppSplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false and added by hand afterwards, so bind
    // always receives the layout's own root and not the parent. If attachToParent is true, parent
    // must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_app_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppSplashScreenBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out with id still holding the ID that was
    // missing, which the code after the block turns into a readable name.
    missingId: {
      id = R.id.imageView1;
      ImageView imageView1 = rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.lblCopyRight;
      TextView lblCopyRight = rootView.findViewById(id);
      if (lblCopyRight == null) {
        break missingId;
      }

      id = R.id.pbHeaderProgress;
      ProgressBar pbHeaderProgress = rootView.findViewById(id);
      if (pbHeaderProgress == null) {
        break missingId;
      }

      return new ActivityAppSplashScreenBinding((RelativeLayout) rootView, imageView1, lblCopyRight,
          pbHeaderProgress);
    }
    // This point is reached only when a lookup returned null, and getResourceName turns the stored
    // id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

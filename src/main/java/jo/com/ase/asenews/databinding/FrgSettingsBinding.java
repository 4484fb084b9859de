/*
 * Gives typed access to the frg_settings layout. It has a FrameLayout root and eight children:
 * three CheckBoxes, two RadioButtons, a SeekBar, a TextView and a Switch. inflate builds the tree
 * and hands its root to bind. bind finds each child by id in declaration order. If one is absent,
 * it leaves the lookup block and throws with that id's resource name; otherwise it builds the
 * binding from the cast root and all eight views.
 */
package jo.com.ase.asenews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jo.com.ase.asenews.R;

@SuppressWarnings("unused")
public final class FrgSettingsBinding implements ViewBinding {
  /**
   * Root of the tree, typed as FrameLayout and returned by getRoot; it is not one of the looked-up
   * children.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox favNotification;

  @NonNull
  public final CheckBox marketSummaryNotification;

  @NonNull
  public final CheckBox newsNotification;

  @NonNull
  public final RadioButton radioArabic;

  @NonNull
  public final RadioButton radioEnglish;

  @NonNull
  public final SeekBar seekBarupdate;

  @NonNull
  public final TextView seekBarvalue;

  @NonNull
  public final Switch switchNotification;

  private FrgSettingsBinding(@NonNull FrameLayout rootView, @NonNull CheckBox favNotification,
      @NonNull CheckBox marketSummaryNotification, @NonNull CheckBox newsNotification,
      @NonNull RadioButton radioArabic, @NonNull RadioButton radioEnglish,
      @NonNull SeekBar seekBarupdate, @NonNull TextView seekBarvalue,
      @NonNull Switch switchNotification) {
    this.rootView = rootView;
    this.favNotification = favNotification;
    this.marketSummaryNotification = marketSummaryNotification;
    this.newsNotification = newsNotification;
    this.radioArabic = radioArabic;
    this.radioEnglish = radioEnglish;
    this.seekBarupdate = seekBarupdate;
    this.seekBarvalue = seekBarvalue;
    this.switchNotification = switchNotification;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root. Attaching
    // to parent happens next and only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.frg_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgSettingsBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    // Lookups run in the same order as the constructor parameters. The first null stops the block
    // with id still set to that view. E.g. if the layout lacks radio_english and
    // switchNotification, only radio_english is reported.
    missingId: {
      id = R.id.favNotification;
      CheckBox favNotification = rootView.findViewById(id);
      if (favNotification == null) {
        break missingId;
      }

      id = R.id.marketSummaryNotification;
      CheckBox marketSummaryNotification = rootView.findViewById(id);
      if (marketSummaryNotification == null) {
        break missingId;
      }

      id = R.id.newsNotification;
      CheckBox newsNotification = rootView.findViewById(id);
      if (newsNotification == null) {
        break missingId;
      }

      id = R.id.radio_arabic;
      RadioButton radioArabic = rootView.findViewById(id);
      if (radioArabic == null) {
        break missingId;
      }

      id = R.id.radio_english;
      RadioButton radioEnglish = rootView.findViewById(id);
      if (radioEnglish == null) {
        break missingId;
      }

      id = R.id.seekBarupdate;
      SeekBar seekBarupdate = rootView.findViewById(id);
      if (seekBarupdate == null) {
        break missingId;
      }

      id = R.id.seekBarvalue;
      TextView seekBarvalue = rootView.findViewById(id);
      if (seekBarvalue == null) {
        break missingId;
      }

      id = R.id.switchNotification;
      // The field type is the platform android.widget.Switch, so the view with this id must be
      // that class or a subclass for the assignment to hold.
      Switch switchNotification = rootView.findViewById(id);
      if (switchNotification == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all eight children are found; a root of another
      // type throws ClassCastException at this point.
      return new FrgSettingsBinding((FrameLayout) rootView, favNotification,
          marketSummaryNotification, newsNotification, radioArabic, radioEnglish, seekBarupdate,
          seekBarvalue, switchNotification);
    }
    // Reached only through a break; the message carries the package:type/entry name of the first
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

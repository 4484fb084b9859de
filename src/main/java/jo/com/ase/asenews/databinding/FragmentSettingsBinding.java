/*
 * Inflates the fragment_settings layout and binds eight of its views by id: three check boxes, two
 * radio buttons, a seek bar, a text view and a switch. inflate creates the view tree and always
 * finishes by calling bind on the root. bind checks each lookup in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. Only after all eight are found does it
 * cast the root to FrameLayout and build the binding.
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

/**
 * A view binding for the {@link android.view.View} defined in
 * {@code R.layout.fragment_settings}. This view binding wraps all views in the
 * corresponding layout file that have an id, and makes them accessible by field.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. Unlike the child views, it is not exposed as a public
   * field.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox favNotification;

  @NonNull
  public final CheckBox marketSummaryNotification;

  @NonNull
  public final CheckBox newsNotification;

  /**
   * Filled from the id radio_arabic; the field name is the camel-case form of that id.
   */
  @NonNull
  public final RadioButton radioArabic;

  @NonNull
  public final RadioButton radioEnglish;

  /**
   * Looked up under the id seekBarupdate, which the field name matches exactly.
   */
  @NonNull
  public final SeekBar seekBarupdate;

  @NonNull
  public final TextView seekBarvalue;

  @NonNull
  public final Switch switchNotification;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private FragmentSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox favNotification, @NonNull CheckBox marketSummaryNotification,
      @NonNull CheckBox newsNotification, @NonNull RadioButton radioArabic,
      @NonNull RadioButton radioEnglish, @NonNull SeekBar seekBarupdate,
      @NonNull TextView seekBarvalue, @NonNull Switch switchNotification) {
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
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false but still passes the parent, so layout params can be
    // derived from it. Attaching is then a separate step.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its id.
    int id;
    // id always holds the id of the latest lookup. After a break it therefore names the view that
    // was not found, and it is definitely assigned for the code that follows.
    missingId: {
      id = R.id.favNotification;
      // If a view with this id is not a CheckBox, the implied cast throws ClassCastException
      // instead of yielding null.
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

      // The lookup uses the id radio_arabic, while the field and local are called radioArabic.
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
      Switch switchNotification = rootView.findViewById(id);
      if (switchNotification == null) {
        break missingId;
      }

      // The FrameLayout cast comes only after all eight lookups. A missing id is therefore
      // reported before a wrong root type would raise ClassCastException.
      return new FragmentSettingsBinding((FrameLayout) rootView, favNotification,
          marketSummaryNotification, newsNotification, radioArabic, radioEnglish, seekBarupdate,
          seekBarvalue, switchNotification);
    }
    // Example: if seekBarvalue is absent, id holds R.id.seekBarvalue. The message reads "Missing
    // required view with ID: " followed by its package:id/seekBarvalue name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

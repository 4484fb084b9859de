/*
 * Binds the frg_market_summary layout, exposing its text fields, images and two LinearLayouts as
 * typed, non-null fields. Callers get an instance from either inflate overload, which inflates the
 * layout and hands the root to bind, or from bind on a root they already hold. bind makes 22
 * lookups by id in the same order as the constructor's parameters and takes the root itself by
 * cast for swipeRefreshLayout. The constructor runs only after all of them succeed. The first
 * missing view ends the sequence with a NullPointerException naming its id. Instances hold only
 * final references and have no other state.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import jo.com.ase.asenews.R;

public final class FrgMarketSummaryBinding implements ViewBinding {
  /**
   * The root returned by getRoot; bind gives this field and swipeRefreshLayout the same cast
   * object.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView AdvancerValue;

  @NonNull
  public final TextView CompaniesTradedValue;

  @NonNull
  public final TextView DateValue;

  @NonNull
  public final TextView DiclinerValue;

  @NonNull
  public final TextView NotChangedValue;

  @NonNull
  public final TextView NumberOfShareValue;

  @NonNull
  public final TextView NumberOfTranseValue;

  /**
   * This field and the three sector images below are the ImageViews of the layout; all the other
   * non-layout fields are TextViews.
   */
  @NonNull
  public final ImageView imageIndex;

  /**
   * imgFirstSector, txtFirstSectorName and txtFirstSectorValue are looked up the same way as the
   * second and third sets, and none of them depends on another.
   */
  @NonNull
  public final ImageView imgFirstSector;

  @NonNull
  public final ImageView imgSecondSector;

  @NonNull
  public final ImageView imgThirdSector;

  @NonNull
  public final TextView indexValue;

  @NonNull
  public final TextView indexVar;

  /**
   * lay1 and lay2 are typed as LinearLayout, so the ids in the layout must be on LinearLayout
   * views; a view of another type under that id would fail when it is assigned here.
   */
  @NonNull
  public final LinearLayout lay1;

  @NonNull
  public final LinearLayout lay2;

  /**
   * Filled from the root by cast, not by id lookup, so it is always the same view as rootView.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tradedValueValue;

  @NonNull
  public final TextView txtFirstSectorName;

  @NonNull
  public final TextView txtFirstSectorValue;

  @NonNull
  public final TextView txtSecondSectorName;

  @NonNull
  public final TextView txtSecondSectorValue;

  @NonNull
  public final TextView txtThirdSectorName;

  @NonNull
  public final TextView txtThirdSectorValue;

  /**
   * Private, so instances come only through bind; it takes the root plus 23 views and assigns each
   * one without checking it.
   */
  private FrgMarketSummaryBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView AdvancerValue, @NonNull TextView CompaniesTradedValue,
      @NonNull TextView DateValue, @NonNull TextView DiclinerValue,
      @NonNull TextView NotChangedValue, @NonNull TextView NumberOfShareValue,
      @NonNull TextView NumberOfTranseValue, @NonNull ImageView imageIndex,
      @NonNull ImageView imgFirstSector, @NonNull ImageView imgSecondSector,
      @NonNull ImageView imgThirdSector, @NonNull TextView indexValue, @NonNull TextView indexVar,
      @NonNull LinearLayout lay1, @NonNull LinearLayout lay2,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tradedValueValue,
      @NonNull TextView txtFirstSectorName, @NonNull TextView txtFirstSectorValue,
      @NonNull TextView txtSecondSectorName, @NonNull TextView txtSecondSectorValue,
      @NonNull TextView txtThirdSectorName, @NonNull TextView txtThirdSectorValue) {
    this.rootView = rootView;
    this.AdvancerValue = AdvancerValue;
    this.CompaniesTradedValue = CompaniesTradedValue;
    this.DateValue = DateValue;
    this.DiclinerValue = DiclinerValue;
    this.NotChangedValue = NotChangedValue;
    this.NumberOfShareValue = NumberOfShareValue;
    this.NumberOfTranseValue = NumberOfTranseValue;
    this.imageIndex = imageIndex;
    this.imgFirstSector = imgFirstSector;
    this.imgSecondSector = imgSecondSector;
    this.imgThirdSector = imgThirdSector;
    this.indexValue = indexValue;
    this.indexVar = indexVar;
    this.lay1 = lay1;
    this.lay2 = lay2;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tradedValueValue = tradedValueValue;
    this.txtFirstSectorName = txtFirstSectorName;
    this.txtFirstSectorValue = txtFirstSectorValue;
    this.txtSecondSectorName = txtSecondSectorName;
    this.txtSecondSectorValue = txtSecondSectorValue;
    this.txtThirdSectorName = txtThirdSectorName;
    this.txtThirdSectorValue = txtThirdSectorValue;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static FrgMarketSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true needs a non-null parent, because parent.addView is called on it
   * with no check.
   */
  @NonNull
  public static FrgMarketSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the call returns the inflated root rather than parent; a
    // non-null parent still lends its layout params.
    View root = inflater.inflate(R.layout.frg_market_summary, parent, false);
    // Adding the root by hand matches inflating with attach set to true, while the root stays
    // available to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all 22 ids; if an id repeats, the view that findViewById
   * meets first is bound.
   */
  @NonNull
  public static FrgMarketSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    // Leaving this block early by break skips the constructor and falls through to the exception
    // below.
    missingId: {
      id = R.id.AdvancerValue;
      TextView AdvancerValue = rootView.findViewById(id);
      if (AdvancerValue == null) {
        break missingId;
      }

      id = R.id.CompaniesTradedValue;
      TextView CompaniesTradedValue = rootView.findViewById(id);
      if (CompaniesTradedValue == null) {
        break missingId;
      }

      id = R.id.DateValue;
      TextView DateValue = rootView.findViewById(id);
      if (DateValue == null) {
        break missingId;
      }

      id = R.id.DiclinerValue;
      TextView DiclinerValue = rootView.findViewById(id);
      if (DiclinerValue == null) {
        break missingId;
      }

      id = R.id.NotChangedValue;
      TextView NotChangedValue = rootView.findViewById(id);
      if (NotChangedValue == null) {
        break missingId;
      }

      id = R.id.NumberOfShareValue;
      TextView NumberOfShareValue = rootView.findViewById(id);
      if (NumberOfShareValue == null) {
        break missingId;
      }

      id = R.id.NumberOfTranseValue;
      TextView NumberOfTranseValue = rootView.findViewById(id);
      if (NumberOfTranseValue == null) {
        break missingId;
      }

      id = R.id.imageIndex;
      ImageView imageIndex = rootView.findViewById(id);
      if (imageIndex == null) {
        break missingId;
      }

      id = R.id.imgFirstSector;
      ImageView imgFirstSector = rootView.findViewById(id);
      if (imgFirstSector == null) {
        break missingId;
      }

      id = R.id.imgSecondSector;
      ImageView imgSecondSector = rootView.findViewById(id);
      if (imgSecondSector == null) {
        break missingId;
      }

      id = R.id.imgThirdSector;
      ImageView imgThirdSector = rootView.findViewById(id);
      if (imgThirdSector == null) {
        break missingId;
      }

      id = R.id.indexValue;
      TextView indexValue = rootView.findViewById(id);
      if (indexValue == null) {
        break missingId;
      }

      id = R.id.indexVar;
      TextView indexVar = rootView.findViewById(id);
      if (indexVar == null) {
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

      // A root that is not a SwipeRefreshLayout throws ClassCastException here, only after the
      // first 15 lookups (up to lay2) have succeeded.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tradedValueValue;
      TextView tradedValueValue = rootView.findViewById(id);
      if (tradedValueValue == null) {
        break missingId;
      }

      id = R.id.txtFirstSectorName;
      TextView txtFirstSectorName = rootView.findViewById(id);
      if (txtFirstSectorName == null) {
        break missingId;
      }

      id = R.id.txtFirstSectorValue;
      TextView txtFirstSectorValue = rootView.findViewById(id);
      if (txtFirstSectorValue == null) {
        break missingId;
      }

      id = R.id.txtSecondSectorName;
      TextView txtSecondSectorName = rootView.findViewById(id);
      if (txtSecondSectorName == null) {
        break missingId;
      }

      id = R.id.txtSecondSectorValue;
      TextView txtSecondSectorValue = rootView.findViewById(id);
      if (txtSecondSectorValue == null) {
        break missingId;
      }

      id = R.id.txtThirdSectorName;
      TextView txtThirdSectorName = rootView.findViewById(id);
      if (txtThirdSectorName == null) {
        break missingId;
      }

      id = R.id.txtThirdSectorValue;
      TextView txtThirdSectorValue = rootView.findViewById(id);
      if (txtThirdSectorValue == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view, so each field of the result is non-null.
      return new FrgMarketSummaryBinding((SwipeRefreshLayout) rootView, AdvancerValue,
          CompaniesTradedValue, DateValue, DiclinerValue, NotChangedValue, NumberOfShareValue,
          NumberOfTranseValue, imageIndex, imgFirstSector, imgSecondSector, imgThirdSector,
          indexValue, indexVar, lay1, lay2, swipeRefreshLayout, tradedValueValue, txtFirstSectorName,
          txtFirstSectorValue, txtSecondSectorName, txtSecondSectorValue, txtThirdSectorName,
          txtThirdSectorValue);
    }
    // id still holds the lookup that failed; for example, if txtThirdSectorValue is missing, every
    // earlier lookup passed and the message names R.id.txtThirdSectorValue in the form
    // package:id/txtThirdSectorValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

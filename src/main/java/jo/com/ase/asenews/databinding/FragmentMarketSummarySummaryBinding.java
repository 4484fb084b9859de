/*
 * Gives typed, non-null access to the views of the fragment_market_summary_summary layout, whose
 * root is a SwipeRefreshLayout. Callers either inflate the layout through one of the two inflate
 * overloads or hand an already inflated root to bind. Both paths end in bind, which looks up each
 * child by its R.id constant and fails fast with a NullPointerException naming the first id it
 * cannot find. The resulting object only stores the references it was given and keeps no other
 * state.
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

/**
 * Instances come only from bind, through the private constructor, so a caller never sees a binding
 * with a null view field.
 */
public final class FragmentMarketSummarySummaryBinding implements ViewBinding {
  /**
   * Same object as swipeRefreshLayout: bind passes the root, cast to SwipeRefreshLayout, for both,
   * and getRoot returns it.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Most fields come in groups of three sharing a name stem, such as Advancer, AdvancerLayout and
   * AdvancerValue: a TextView, then a LinearLayout or ImageView, then a TextView ending in Value.
   * Each looked-up field has the same name as the R.id constant bind uses for it.
   */
  @NonNull
  public final TextView Advancer;

  @NonNull
  public final LinearLayout AdvancerLayout;

  @NonNull
  public final TextView AdvancerValue;

  @NonNull
  public final TextView CompaniesTraded;

  @NonNull
  public final LinearLayout CompaniesTradedLayout;

  @NonNull
  public final TextView CompaniesTradedValue;

  @NonNull
  public final TextView Date;

  @NonNull
  public final LinearLayout DateLayout;

  @NonNull
  public final TextView DateValue;

  @NonNull
  public final TextView Dicliner;

  @NonNull
  public final LinearLayout DiclinerLayout;

  @NonNull
  public final TextView DiclinerValue;

  /**
   * The Financial, Industrial and Services groups carry an ImageView where the other groups carry
   * a LinearLayout.
   */
  @NonNull
  public final TextView Financial;

  @NonNull
  public final ImageView FinancialImage;

  @NonNull
  public final TextView FinancialValue;

  /**
   * Apart from swipeRefreshLayout, IndexLayout, imageIndex, index, indexValue and indexVar are the
   * fields outside the three-part groups.
   */
  @NonNull
  public final LinearLayout IndexLayout;

  @NonNull
  public final TextView Industrial;

  @NonNull
  public final ImageView IndustrialImage;

  @NonNull
  public final TextView IndustrialValue;

  @NonNull
  public final TextView NotChanged;

  @NonNull
  public final LinearLayout NotChangedLayout;

  @NonNull
  public final TextView NotChangedValue;

  @NonNull
  public final TextView NumberOfShare;

  @NonNull
  public final LinearLayout NumberOfShareLayout;

  @NonNull
  public final TextView NumberOfShareValue;

  @NonNull
  public final TextView NumberOfTranse;

  @NonNull
  public final LinearLayout NumberOfTranseLayout;

  @NonNull
  public final TextView NumberOfTranseValue;

  @NonNull
  public final TextView Services;

  @NonNull
  public final ImageView ServicesImage;

  @NonNull
  public final TextView ServicesValue;

  @NonNull
  public final ImageView imageIndex;

  @NonNull
  public final TextView index;

  @NonNull
  public final TextView indexValue;

  @NonNull
  public final TextView indexVar;

  /**
   * Not found by id: bind fills it with the root itself, so anything done through this field acts
   * on the whole layout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tradedValue;

  @NonNull
  public final LinearLayout tradedValueLayout;

  @NonNull
  public final TextView tradedValueValue;

  /**
   * Only stores references and checks nothing, relying on bind to have resolved every view first.
   * The argument order must match bind's call exactly, since many neighbouring parameters share a
   * type and a swap would still compile.
   */
  private FragmentMarketSummarySummaryBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView Advancer, @NonNull LinearLayout AdvancerLayout,
      @NonNull TextView AdvancerValue, @NonNull TextView CompaniesTraded,
      @NonNull LinearLayout CompaniesTradedLayout, @NonNull TextView CompaniesTradedValue,
      @NonNull TextView Date, @NonNull LinearLayout DateLayout, @NonNull TextView DateValue,
      @NonNull TextView Dicliner, @NonNull LinearLayout DiclinerLayout,
      @NonNull TextView DiclinerValue, @NonNull TextView Financial,
      @NonNull ImageView FinancialImage, @NonNull TextView FinancialValue,
      @NonNull LinearLayout IndexLayout, @NonNull TextView Industrial,
      @NonNull ImageView IndustrialImage, @NonNull TextView IndustrialValue,
      @NonNull TextView NotChanged, @NonNull LinearLayout NotChangedLayout,
      @NonNull TextView NotChangedValue, @NonNull TextView NumberOfShare,
      @NonNull LinearLayout NumberOfShareLayout, @NonNull TextView NumberOfShareValue,
      @NonNull TextView NumberOfTranse, @NonNull LinearLayout NumberOfTranseLayout,
      @NonNull TextView NumberOfTranseValue, @NonNull TextView Services,
      @NonNull ImageView ServicesImage, @NonNull TextView ServicesValue,
      @NonNull ImageView imageIndex, @NonNull TextView index, @NonNull TextView indexValue,
      @NonNull TextView indexVar, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tradedValue, @NonNull LinearLayout tradedValueLayout,
      @NonNull TextView tradedValueValue) {
    this.rootView = rootView;
    this.Advancer = Advancer;
    this.AdvancerLayout = AdvancerLayout;
    this.AdvancerValue = AdvancerValue;
    this.CompaniesTraded = CompaniesTraded;
    this.CompaniesTradedLayout = CompaniesTradedLayout;
    this.CompaniesTradedValue = CompaniesTradedValue;
    this.Date = Date;
    this.DateLayout = DateLayout;
    this.DateValue = DateValue;
    this.Dicliner = Dicliner;
    this.DiclinerLayout = DiclinerLayout;
    this.DiclinerValue = DiclinerValue;
    this.Financial = Financial;
    this.FinancialImage = FinancialImage;
    this.FinancialValue = FinancialValue;
    this.IndexLayout = IndexLayout;
    this.Industrial = Industrial;
    this.IndustrialImage = IndustrialImage;
    this.IndustrialValue = IndustrialValue;
    this.NotChanged = NotChanged;
    this.NotChangedLayout = NotChangedLayout;
    this.NotChangedValue = NotChangedValue;
    this.NumberOfShare = NumberOfShare;
    this.NumberOfShareLayout = NumberOfShareLayout;
    this.NumberOfShareValue = NumberOfShareValue;
    this.NumberOfTranse = NumberOfTranse;
    this.NumberOfTranseLayout = NumberOfTranseLayout;
    this.NumberOfTranseValue = NumberOfTranseValue;
    this.Services = Services;
    this.ServicesImage = ServicesImage;
    this.ServicesValue = ServicesValue;
    this.imageIndex = imageIndex;
    this.index = index;
    this.indexValue = indexValue;
    this.indexVar = indexVar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tradedValue = tradedValue;
    this.tradedValueLayout = tradedValueLayout;
    this.tradedValueValue = tradedValueValue;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to SwipeRefreshLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container; the caller must add the returned root to a view tree itself.
   */
  @NonNull
  public static FragmentMarketSummarySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so layout parameters can be built for the root; attaching
   * is done afterwards by addView. When attachToParent is true, parent must be non-null, since it
   * is dereferenced directly.
   */
  @NonNull
  public static FragmentMarketSummarySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned View is the layout root
    // itself rather than the parent, which bind needs in order to cast it to SwipeRefreshLayout.
    View root = inflater.inflate(R.layout.fragment_market_summary_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required ids, whether it came from inflate or was
   * inflated elsewhere. Lookups run in a fixed order and stop at the first null, so only the first
   * missing id is reported. The root must itself be a SwipeRefreshLayout or the cast throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentMarketSummarySummaryBinding bind(@NonNull View rootView) {
    // Declared outside the block so that after a break it still holds the id of the lookup that
    // failed, for the error message below.
    int id;
    // Labelled block used as a forward jump: each break skips straight to the error path, while
    // full success returns from inside it, so the code after the block runs only on failure.
    missingId: {
      // id is assigned before each findViewById; keeping this assignment ahead of the lookup is
      // what makes the error report name the right view.
      id = R.id.Advancer;
      // findViewById searches rootView and its descendants and returns null when no view has the
      // id. Its result type is inferred from the variable, so a view of another class under this
      // id throws ClassCastException instead of returning null.
      TextView Advancer = rootView.findViewById(id);
      if (Advancer == null) {
        break missingId;
      }

      id = R.id.AdvancerLayout;
      LinearLayout AdvancerLayout = rootView.findViewById(id);
      if (AdvancerLayout == null) {
        break missingId;
      }

      id = R.id.AdvancerValue;
      TextView AdvancerValue = rootView.findViewById(id);
      if (AdvancerValue == null) {
        break missingId;
      }

      id = R.id.CompaniesTraded;
      TextView CompaniesTraded = rootView.findViewById(id);
      if (CompaniesTraded == null) {
        break missingId;
      }

      id = R.id.CompaniesTradedLayout;
      LinearLayout CompaniesTradedLayout = rootView.findViewById(id);
      if (CompaniesTradedLayout == null) {
        break missingId;
      }

      id = R.id.CompaniesTradedValue;
      TextView CompaniesTradedValue = rootView.findViewById(id);
      if (CompaniesTradedValue == null) {
        break missingId;
      }

      id = R.id.Date;
      TextView Date = rootView.findViewById(id);
      if (Date == null) {
        break missingId;
      }

      id = R.id.DateLayout;
      LinearLayout DateLayout = rootView.findViewById(id);
      if (DateLayout == null) {
        break missingId;
      }

      id = R.id.DateValue;
      TextView DateValue = rootView.findViewById(id);
      if (DateValue == null) {
        break missingId;
      }

      id = R.id.Dicliner;
      TextView Dicliner = rootView.findViewById(id);
      if (Dicliner == null) {
        break missingId;
      }

      id = R.id.DiclinerLayout;
      LinearLayout DiclinerLayout = rootView.findViewById(id);
      if (DiclinerLayout == null) {
        break missingId;
      }

      id = R.id.DiclinerValue;
      TextView DiclinerValue = rootView.findViewById(id);
      if (DiclinerValue == null) {
        break missingId;
      }

      id = R.id.Financial;
      TextView Financial = rootView.findViewById(id);
      if (Financial == null) {
        break missingId;
      }

      id = R.id.FinancialImage;
      ImageView FinancialImage = rootView.findViewById(id);
      if (FinancialImage == null) {
        break missingId;
      }

      id = R.id.FinancialValue;
      TextView FinancialValue = rootView.findViewById(id);
      if (FinancialValue == null) {
        break missingId;
      }

      id = R.id.IndexLayout;
      LinearLayout IndexLayout = rootView.findViewById(id);
      if (IndexLayout == null) {
        break missingId;
      }

      id = R.id.Industrial;
      TextView Industrial = rootView.findViewById(id);
      if (Industrial == null) {
        break missingId;
      }

      id = R.id.IndustrialImage;
      ImageView IndustrialImage = rootView.findViewById(id);
      if (IndustrialImage == null) {
        break missingId;
      }

      id = R.id.IndustrialValue;
      TextView IndustrialValue = rootView.findViewById(id);
      if (IndustrialValue == null) {
        break missingId;
      }

      id = R.id.NotChanged;
      TextView NotChanged = rootView.findViewById(id);
      if (NotChanged == null) {
        break missingId;
      }

      id = R.id.NotChangedLayout;
      LinearLayout NotChangedLayout = rootView.findViewById(id);
      if (NotChangedLayout == null) {
        break missingId;
      }

      id = R.id.NotChangedValue;
      TextView NotChangedValue = rootView.findViewById(id);
      if (NotChangedValue == null) {
        break missingId;
      }

      id = R.id.NumberOfShare;
      TextView NumberOfShare = rootView.findViewById(id);
      if (NumberOfShare == null) {
        break missingId;
      }

      id = R.id.NumberOfShareLayout;
      LinearLayout NumberOfShareLayout = rootView.findViewById(id);
      if (NumberOfShareLayout == null) {
        break missingId;
      }

      id = R.id.NumberOfShareValue;
      TextView NumberOfShareValue = rootView.findViewById(id);
      if (NumberOfShareValue == null) {
        break missingId;
      }

      id = R.id.NumberOfTranse;
      TextView NumberOfTranse = rootView.findViewById(id);
      if (NumberOfTranse == null) {
        break missingId;
      }

      id = R.id.NumberOfTranseLayout;
      LinearLayout NumberOfTranseLayout = rootView.findViewById(id);
      if (NumberOfTranseLayout == null) {
        break missingId;
      }

      id = R.id.NumberOfTranseValue;
      TextView NumberOfTranseValue = rootView.findViewById(id);
      if (NumberOfTranseValue == null) {
        break missingId;
      }

      id = R.id.Services;
      TextView Services = rootView.findViewById(id);
      if (Services == null) {
        break missingId;
      }

      id = R.id.ServicesImage;
      ImageView ServicesImage = rootView.findViewById(id);
      if (ServicesImage == null) {
        break missingId;
      }

      id = R.id.ServicesValue;
      TextView ServicesValue = rootView.findViewById(id);
      if (ServicesValue == null) {
        break missingId;
      }

      id = R.id.imageIndex;
      ImageView imageIndex = rootView.findViewById(id);
      if (imageIndex == null) {
        break missingId;
      }

      id = R.id.index;
      TextView index = rootView.findViewById(id);
      if (index == null) {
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

      // No lookup, because the swipe layout is the root itself. Unlike the id lookups, a wrong
      // root type throws ClassCastException rather than reaching the missing-id path.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tradedValue;
      TextView tradedValue = rootView.findViewById(id);
      if (tradedValue == null) {
        break missingId;
      }

      id = R.id.tradedValueLayout;
      LinearLayout tradedValueLayout = rootView.findViewById(id);
      if (tradedValueLayout == null) {
        break missingId;
      }

      id = R.id.tradedValueValue;
      TextView tradedValueValue = rootView.findViewById(id);
      if (tradedValueValue == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again here for the
      // constructor's first parameter, giving rootView and swipeRefreshLayout the same object.
      return new FragmentMarketSummarySummaryBinding((SwipeRefreshLayout) rootView, Advancer,
          AdvancerLayout, AdvancerValue, CompaniesTraded, CompaniesTradedLayout,
          CompaniesTradedValue, Date, DateLayout, DateValue, Dicliner, DiclinerLayout,
          DiclinerValue, Financial, FinancialImage, FinancialValue, IndexLayout, Industrial,
          IndustrialImage, IndustrialValue, NotChanged, NotChangedLayout, NotChangedValue,
          NumberOfShare, NumberOfShareLayout, NumberOfShareValue, NumberOfTranse,
          NumberOfTranseLayout, NumberOfTranseValue, Services, ServicesImage, ServicesValue,
          imageIndex, index, indexValue, indexVar, swipeRefreshLayout, tradedValue,
          tradedValueLayout, tradedValueValue);
    }
    // getResourceName turns the numeric id into a readable name. For example, if the layout had no
    // DateValue view, the break after that lookup leaves id equal to R.id.DateValue, and the
    // message ends with a name of the form package:id/DateValue.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, matching the @NonNull promise on every field: a binding is
    // never returned with a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

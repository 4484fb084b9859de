/*
 * Binds one disclosures_item card: a CardView root holding date, symbol, document and publication
 * names, an object ID, four file text views, a line text view, a container layout and a download
 * button. inflate with a parent gives the card that parent's layout params but leaves it detached
 * unless attachToParent is set. bind resolves all twelve children in a fixed order and builds the
 * holder only after every one is found. The first missing ID is reported in a
 * NullPointerException.
 */
package jo.com.ase.asenews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import jo.com.ase.asenews.R;

public final class DisclosuresItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is a TextView field named Date, not java.util.Date, and within this class the name always
   * refers to the view.
   */
  @NonNull
  public final TextView Date;

  /**
   * Field names are camel case while the layout IDs use underscores, for example documentName
   * comes from R.id.document_name and objectId from R.id.object_id.
   */
  @NonNull
  public final TextView documentName;

  /**
   * bind requires all four file views, so removing any one of them from the layout makes every
   * bind of this item fail.
   */
  @NonNull
  public final TextView fileHtml;

  @NonNull
  public final TextView filePdf;

  @NonNull
  public final TextView fileXml;

  @NonNull
  public final TextView fileZip;

  @NonNull
  public final LinearLayout lay1;

  @NonNull
  public final TextView objectId;

  /**
   * Declared as Button, so the view with this ID must be a Button or a subclass. Any other widget
   * type throws ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final Button pdfDownload;

  @NonNull
  public final TextView publicationName;

  @NonNull
  public final TextView symbol;

  @NonNull
  public final TextView txtLine;

  private DisclosuresItemBinding(@NonNull CardView rootView, @NonNull TextView Date,
      @NonNull TextView documentName, @NonNull TextView fileHtml, @NonNull TextView filePdf,
      @NonNull TextView fileXml, @NonNull TextView fileZip, @NonNull LinearLayout lay1,
      @NonNull TextView objectId, @NonNull Button pdfDownload, @NonNull TextView publicationName,
      @NonNull TextView symbol, @NonNull TextView txtLine) {
    this.rootView = rootView;
    this.Date = Date;
    this.documentName = documentName;
    this.fileHtml = fileHtml;
    this.filePdf = filePdf;
    this.fileXml = fileXml;
    this.fileZip = fileZip;
    this.lay1 = lay1;
    this.objectId = objectId;
    this.pdfDownload = pdfDownload;
    this.publicationName = publicationName;
    this.symbol = symbol;
    this.txtLine = txtLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DisclosuresItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisclosuresItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.disclosures_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisclosuresItemBinding bind(@NonNull View rootView) {
    // Lookups run in the same order as the constructor parameters, Date first and txtLine last, so
    // when several views are absent the exception names the earliest in that order.
    int id;
    missingId: {
      id = R.id.Date;
      TextView Date = rootView.findViewById(id);
      if (Date == null) {
        break missingId;
      }

      id = R.id.document_name;
      TextView documentName = rootView.findViewById(id);
      if (documentName == null) {
        break missingId;
      }

      id = R.id.file_html;
      TextView fileHtml = rootView.findViewById(id);
      if (fileHtml == null) {
        break missingId;
      }

      id = R.id.file_pdf;
      TextView filePdf = rootView.findViewById(id);
      if (filePdf == null) {
        break missingId;
      }

      id = R.id.file_xml;
      TextView fileXml = rootView.findViewById(id);
      if (fileXml == null) {
        break missingId;
      }

      id = R.id.file_zip;
      TextView fileZip = rootView.findViewById(id);
      if (fileZip == null) {
        break missingId;
      }

      id = R.id.lay1;
      LinearLayout lay1 = rootView.findViewById(id);
      if (lay1 == null) {
        break missingId;
      }

      id = R.id.object_id;
      TextView objectId = rootView.findViewById(id);
      if (objectId == null) {
        break missingId;
      }

      id = R.id.pdfDownload;
      Button pdfDownload = rootView.findViewById(id);
      if (pdfDownload == null) {
        break missingId;
      }

      id = R.id.publication_name;
      TextView publicationName = rootView.findViewById(id);
      if (publicationName == null) {
        break missingId;
      }

      id = R.id.symbol;
      TextView symbol = rootView.findViewById(id);
      if (symbol == null) {
        break missingId;
      }

      id = R.id.txtLine;
      TextView txtLine = rootView.findViewById(id);
      if (txtLine == null) {
        break missingId;
      }

      // The CardView cast is unchecked, so a disclosures_item root of another type throws
      // ClassCastException after all twelve lookups have succeeded.
      return new DisclosuresItemBinding((CardView) rootView, Date, documentName, fileHtml, filePdf,
          fileXml, fileZip, lay1, objectId, pdfDownload, publicationName, symbol, txtLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

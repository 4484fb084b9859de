/*
 * Wraps one inflated disclosures_item_download layout, whose root is a CardView, and exposes its
 * fourteen child views as final fields so callers do not repeat findViewById calls. Either inflate
 * overload builds the view tree and hands it to bind, which looks up each child by id in a fixed
 * order and then calls the private constructor. bind can also be called directly on a view
 * inflated elsewhere. Once built, every field holds a non-null view that never changes, and
 * getRoot returns the same CardView that bind received.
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

public final class DisclosuresItemDownloadBinding implements ViewBinding {

  /**
   * Kept private and reached only through getRoot, the single method the ViewBinding interface
   * requires.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView Date;

  @NonNull
  public final Button deleteItem;

  /**
   * Field names are the layout ids in camel case, so documentName holds the view with id
   * document_name and objectId the view with id object_id.
   */
  @NonNull
  public final TextView documentName;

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
  public final LinearLayout lay2;

  @NonNull
  public final TextView objectId;

  @NonNull
  public final Button pdfDownload;

  @NonNull
  public final TextView publicationName;

  @NonNull
  public final TextView symbol;

  @NonNull
  public final TextView txtLine;

  private DisclosuresItemDownloadBinding(@NonNull CardView rootView, @NonNull TextView Date,
      @NonNull Button deleteItem, @NonNull TextView documentName, @NonNull TextView fileHtml,
      @NonNull TextView filePdf, @NonNull TextView fileXml, @NonNull TextView fileZip,
      @NonNull LinearLayout lay1, @NonNull LinearLayout lay2, @NonNull TextView objectId,
      @NonNull Button pdfDownload, @NonNull TextView publicationName, @NonNull TextView symbol,
      @NonNull TextView txtLine) {
    this.rootView = rootView;
    this.Date = Date;
    this.deleteItem = deleteItem;
    this.documentName = documentName;
    this.fileHtml = fileHtml;
    this.filePdf = filePdf;
    this.fileXml = fileXml;
    this.fileZip = fileZip;
    this.lay1 = lay1;
    this.lay2 = lay2;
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
  public static DisclosuresItemDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the root that depend on a parent are not turned into
    // LayoutParams, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisclosuresItemDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams from parent
    // while returning the inflated root itself rather than the parent. The root is then added by
    // hand only if asked, and a non-null parent is required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.disclosures_item_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisclosuresItemDownloadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // A break from this labelled block skips the return and falls through to the throw, with id
    // still holding the lookup that failed. Only the first missing view in lookup order is
    // reported; for example, if both deleteItem and txtLine are absent, the message names
    // deleteItem.
    missingId: {
      id = R.id.Date;
      TextView Date = rootView.findViewById(id);
      if (Date == null) {
        break missingId;
      }

      id = R.id.deleteItem;
      Button deleteItem = rootView.findViewById(id);
      if (deleteItem == null) {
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

      id = R.id.lay2;
      LinearLayout lay2 = rootView.findViewById(id);
      if (lay2 == null) {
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

      // The cast runs only after all fourteen lookups succeed, so a root that is not a CardView
      // ends in ClassCastException rather than the missing-view exception.
      return new DisclosuresItemDownloadBinding((CardView) rootView, Date, deleteItem,
          documentName, fileHtml, filePdf, fileXml, fileZip, lay1, lay2, objectId, pdfDownload,
          publicationName, symbol, txtLine);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:id/entry, so the message shows which layout id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

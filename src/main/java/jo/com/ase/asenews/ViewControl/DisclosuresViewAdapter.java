/*
 * Lists circulars and disclosures, each row offering a button that either downloads the item's
 * file or opens the file already fetched. onBindViewHolder picks the mode from the item's
 * file_type and its per-type downloaded flag. A download builds a type-specific URL in download
 * and hands it to a fresh DownloadDisclosures task together with the row position.
 * updateDownloadedCircularsDisclosures then sets the flag and rebinds the row, which switches it
 * to open mode. The fields cd and downloadTask are shared by all rows and are overwritten on every
 * bind.
 */
package jo.com.ase.asenews.ViewControl;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import jo.com.ase.asenews.DataModule.CircularsDisclosuresItem;
import jo.com.ase.asenews.Download.DownloadDisclosures;
import jo.com.ase.asenews.MainActivity;
import jo.com.ase.asenews.R;
import jo.com.ase.asenews.Service.AppConfig;
import jo.com.ase.asenews.Tool.MessagePopUp;
import jo.com.ase.asenews.Tool.NetStatus;

public class DisclosuresViewAdapter extends RecyclerView.Adapter<DisclosuresViewAdapter.MyViewHolder> {
    /**
     * When false, the type label in each row is collapsed to zero height; its text is still set
     * and is read by the open handler.
     */
    private boolean _IsMultiFileType;
    private List<CircularsDisclosuresItem> cdList;
    /**
     * Holds the item from the latest bind; every bind overwrites it, so handlers must not rely on
     * it without re-reading the list.
     */
    CircularsDisclosuresItem cd;
    DownloadDisclosures downloadTask;
    Activity _Activity;
    NetStatus _NS = null;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView filename;
        public TextView document_name;
        public TextView file_pdf;
        public TextView file_html;
        public TextView file_xml;
        public TextView file_zip;
        public TextView title;
        public TextView object_id;
        public TextView symbol;
        public TextView date;
        public Button PDFDownloadButton;
        public TextView publication_name;
        String type;


        public MyViewHolder(View view, final DisclosuresViewAdapter me) {
            super(view);
            file_pdf = view.findViewById(R.id.file_pdf);
            file_html = view.findViewById(R.id.file_html);
            file_xml = view.findViewById(R.id.file_xml);
            file_zip = view.findViewById(R.id.file_zip);
            object_id = view.findViewById(R.id.object_id);
            symbol = view.findViewById(R.id.symbol);
            publication_name = view.findViewById(R.id.publication_name);
            date = view.findViewById(R.id.Date);
            document_name =  view.findViewById(R.id.document_name);
            // download button
            PDFDownloadButton = view.findViewById(R.id.pdfDownload);

            // _IsMultiFileType is read through the outer adapter, so it must be set before the
            // first holder is created, which the constructor does.
            if(!_IsMultiFileType){
                symbol.setHeight(0);
            }

        }
    }

    public DisclosuresViewAdapter(List<CircularsDisclosuresItem> cdList, Activity vActivity, boolean vIsMultiFileType) {
        this.cdList = cdList;
        _Activity = vActivity;
        _NS = new NetStatus(vActivity);
        _IsMultiFileType = vIsMultiFileType;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_disclosures, parent, false);

        return new MyViewHolder(itemView, this);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Each bind creates a new task. Open calls from any row go through the task held in
        // downloadTask; each download executes a task of its own.
        downloadTask = new DownloadDisclosures(_Activity,this);

        cd= cdList.get(position);
        holder.file_pdf.setText(cd.filename_pdf);
        holder.file_html.setText(cd.filename_html);
        holder.file_xml.setText(cd.filename_xls);
        holder.file_zip.setText(cd.filename_zip);

        holder.symbol.setText(cd.file_type);
        holder.type = cd.type;

        String lan = MainActivity.getLanguage(_Activity);
        if (lan.equals("ar"))
        {
            holder.publication_name.setText(cd.publication_ar_name);
            holder.document_name.setTextDirection(View.TEXT_DIRECTION_ANY_RTL);
        }
        else
        {
            holder.publication_name.setText(cd.publication_en_name);
            holder.document_name.setTextDirection(View.TEXT_DIRECTION_LTR);
        }
        holder.document_name.setText(cd.document_name);
        holder.object_id.setText(String.valueOf(cd.object_id));
        holder.date.setText("PUBLISH DATE: " + cd.publish_date);
        // Maps the item's type to its own flag; HTML and unknown types get 0. Only the value 1
        // counts as downloaded, so a PDF item with downloaded_pdf 0 or 2 stays downloadable.
        final int downloaded;
        if (cd.file_type.equals("PDF"))
            downloaded = cd.downloaded_pdf;
        else if (cd.file_type.equals("XLS"))
            downloaded = cd.downloaded_xls;
        else if (cd.file_type.equals("ZIP"))
            downloaded = cd.downloaded_zip;
        else
            downloaded=0;
        //if not downloaded yet and not an HTML file, the button starts the download
        if( downloaded != 1 && !cd.file_type.equals("HTML") ) {
            holder.PDFDownloadButton.setEnabled(true);

            holder.PDFDownloadButton.setBackgroundResource(R.drawable.ic_not_download);
            holder.PDFDownloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Disabling first blocks repeat taps while the download starts. It is
                        // re-enabled only when offline or on an exception, so after a started
                        // download the button stays disabled until the row is rebound.
                        holder.PDFDownloadButton.setEnabled(false);
                        if (_NS.isNetworkAvailable()) {

                            // Re-reads the item by the captured position, since the shared cd
                            // field may by now hold another row's item.
                            cd = cdList.get(position);

                            String html="";
                            String pdf="";
                            String xls="";
                            String zip="";

                            // Null file names become empty strings, so the task always receives
                            // non-null names.
                            if (cd.filename_html!=null)
                                html = cd.filename_html;
                            if (cd.filename_pdf!=null)
                                pdf = cd.filename_pdf;
                            if (cd.filename_xls!=null)
                                xls= cd.filename_xls;
                            if (cd.filename_zip!=null)
                                zip=cd.filename_zip;

                            // object_id, document_name and type come from the holder's views,
                            // while file_type and the file names come from the re-read item.
                            download(holder.object_id.getText().toString(), holder.document_name.getText().toString(), holder.type, cd.file_type,
                                    pdf, html, xls, zip, position);

                            Log.e("url", cd.file_type);

                        }
                        else {
                            new MessagePopUp(_Activity).showMessage(lan.equals("ar") ? "تحذير" : "Warning", lan.equals("ar") ? "لا يوجد اتصال بالانترنت" : "No internet connection.");
                            holder.PDFDownloadButton.setEnabled(true);

                        }

                    }
                    catch (Exception ex){
                        holder.PDFDownloadButton.setEnabled(true);
                        Log.e("Exception",ex.toString());
                    }
                }
            });


        }//already downloaded or HTML: the button opens the file
        else
        {
            // HTML items, whose flag is 0 here, stay enabled with the not-downloaded icon but
            // still open rather than download.
            holder.PDFDownloadButton.setEnabled(true);
            if (downloaded==1) {
                holder.PDFDownloadButton.setBackgroundResource(R.drawable.ic_downloaded);

            }
            else {
                holder.PDFDownloadButton.setBackgroundResource(R.drawable.ic_not_download);
            }
            holder.PDFDownloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Arguments are read from the row's text views at click time, so they match
                    // the item this holder was last bound to.
                    String pdf= holder.file_pdf.getText().toString();
                    String html= holder.file_html.getText().toString();
                    String xls= holder.file_xml.getText().toString();
                    String zip=holder.file_zip.getText().toString();
                    String symbol = holder.symbol.getText().toString();
                    String object_id = holder.object_id.getText().toString();

                    downloadTask.open(object_id,symbol,pdf,html,xls,zip);

                }
            });

        }
    }

    //update the state of the downloaded item so that it is no longer downloadable
    public void updateDownloadedCircularsDisclosures (int vPosition, String vFileType) {
        // Types other than PDF, XLS or ZIP change no flag, though the row is still redrawn. With
        // the flag at 1, the rebind takes the open branch and shows the downloaded icon.
        if (vFileType.equals("PDF"))
            cdList.get(vPosition).downloaded_pdf = 1;
        else if (vFileType.equals("XLS"))
            cdList.get(vPosition).downloaded_xls = 1;
        else if (vFileType.equals("ZIP"))
            cdList.get(vPosition).downloaded_zip = 1;
        notifyItemChanged(vPosition);
    }

    @Override
    public int getItemCount()  {
        return cdList.size();
    }

    //builds the download URL for the file type and starts the download task
    void download(String object_id, String document_name, String type, String file_type,
                  String filename_pdf, String filename_html,
                  String filename_xls, String filename_zip, int vPosition)
    {

        // The PDF URL includes the item's type as a path segment, e.g. type T and id 7 give
        // URL_DOWNLOAD_FILE + "T/7". ZIP and XLS use their own bases followed by the id only. Any
        // other type leaves the URL empty.
        String url="";
        if (file_type.equals("PDF"))
            url= AppConfig.URL_DOWNLOAD_FILE+type+"/"+object_id;
        else if (file_type.equals("ZIP"))
            url=AppConfig.URL_DOWNLOAD_FILE_ZIP+object_id;
        else if (file_type.equals("XLS"))
            url=AppConfig.URL_DOWNLOAD_FILE_EXL+object_id;
        // All arguments are strings, so the row position goes last as text, e.g. position 3 is
        // passed as "3".
        new DownloadDisclosures(_Activity,this).execute(url,document_name,object_id,file_type,filename_pdf,filename_html,
                filename_xls,filename_zip,vPosition+"");

    }
    /**
     * Copies the items into a new list; positions captured by earlier binds are refreshed because
     * notifyDataSetChanged rebinds every row.
     */
    public void swap(List<CircularsDisclosuresItem> Items) {
        cdList = new ArrayList<>();
        cdList.addAll(Items);
        notifyDataSetChanged();
    }
}

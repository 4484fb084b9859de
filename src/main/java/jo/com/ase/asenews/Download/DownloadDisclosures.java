/*
 * Downloads one circular or disclosure document on a background task and records it as downloaded.
 * onPreExecute shows a progress dialog and takes a partial wake lock. doInBackground fetches the
 * URL into the app's private ASENEWS folder, under a name built from the object id and the type's
 * file name, or hands HTML links straight to a viewer. onPostExecute releases the lock, checks the
 * saved file (for ZIP, that it opens as an archive), updates the list row and the database, and
 * offers to open the file. open rebuilds the same file name, so the naming in doInBackground,
 * onPostExecute and open must stay in step.
 */
package jo.com.ase.asenews.Download;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.PowerManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;

import com.basusingh.beautifulprogressdialog.BeautifulProgressDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.zip.ZipFile;

import javax.net.ssl.HttpsURLConnection;

import jo.com.ase.asenews.Database.DataBaseHandler;
import jo.com.ase.asenews.MainActivity;
import jo.com.ase.asenews.R;
import jo.com.ase.asenews.Service.AppConfig;
import jo.com.ase.asenews.ViewControl.DisclosuresViewAdapter;
import jo.com.ase.asenews.ViewControl.DisclosuresViewAdapterDownloaded;

/**
 * Takes nine string arguments in execute; the result is null on success or for HTML, or else an
 * error message that is shown as a toast.
 */
public class DownloadDisclosures extends AsyncTask<String, Integer, String> {
    String doc_name = "";
    String file_html = "";
    String file_type = "";
    String file_xls = "";
    String file_zip = "";
    String file_pdf = "";
    /**
     * Row index in the list adapter; it stays -1 until doInBackground parses the ninth argument.
     */
    int position = -1;
    /**
     * Set only for non-HTML documents, so it stays null when the task opens an HTML link.
     */
    String object_id;
    /**
     * Exactly one of the two adapter fields is set, depending on which constructor built the task;
     * the other stays null.
     */
    DisclosuresViewAdapter CircularsDisclosuresAdapter;
    DisclosuresViewAdapterDownloaded CircularsDisclosuresAdapterDownloaded;
    private Activity _Activity;
    BeautifulProgressDialog _Dialog;
    private PowerManager.WakeLock mWakeLock;
    /**
     * Language code read at construction; "ar" selects the Arabic texts, and any other value
     * selects the English ones.
     */
    String lan;

    public DownloadDisclosures(Activity vActivity, DisclosuresViewAdapter CircularsDisclosuresAdapter) {
        this._Activity = vActivity;
        this.CircularsDisclosuresAdapter = CircularsDisclosuresAdapter;
        this.lan = MainActivity.getLanguage(vActivity);

    }

    public DownloadDisclosures(Activity vActivity, DisclosuresViewAdapterDownloaded CircularsDisclosuresAdapterDownloaded) {
        this._Activity = vActivity;
        this.CircularsDisclosuresAdapterDownloaded = CircularsDisclosuresAdapterDownloaded;
        this.lan = MainActivity.getLanguage(vActivity);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The dialog shown here and the wake lock taken below are both given back in
        // onPostExecute, so the two must stay paired.
        _Dialog = new BeautifulProgressDialog(_Activity, "withGIF", null);
        Uri uri = Uri.fromFile(new File("//android_asset/loading.gif"));
        _Dialog.setGifLocation(uri);
        _Dialog.setLayoutColor(Color.parseColor("#FCFCFF"));
        if (lan.equals("ar")) {
            _Dialog.setMessage("تنزيل");
        } else {
            _Dialog.setMessage("Downloading");
        }
        _Dialog.show();
        // keep the CPU running while the download is in progress
        PowerManager pm = (PowerManager) _Activity.getSystemService(Context.POWER_SERVICE);
        mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                getClass().getName());
        mWakeLock.acquire();
    }

    @Override
    protected String doInBackground(String... args) {
        InputStream input = null;
        OutputStream output = null;
        HttpsURLConnection connection = null;
        // Arguments by index: 0 the URL, 1 the document name, 2 the object id, 3 the type (PDF,
        // XLS, ZIP or HTML), 4 to 7 the PDF, HTML, XLS and ZIP file names, and 8 the list
        // position.
        this.doc_name = args[1];
        this.file_type = args[3];
        this.file_pdf = args[4];
        this.file_html = args[5];
        this.file_xls = args[6];
        this.file_zip = args[7];
        // This is parsed before the try, so a non-numeric position throws out of the task rather
        // than becoming an error string.
        this.position = Integer.parseInt(args[8]);

        // The type check is exact and case-sensitive; only "HTML" skips the download.
        if (!args[3].equals("HTML")) {
            try {
                this.object_id = args[2];
                URL url = new URL(args[0]);
                connection = (HttpsURLConnection) url.openConnection();
                connection.connect();

                // expect HTTP 200 OK, so we don't mistakenly save error report
                // instead of the file
                if (connection.getResponseCode() != HttpsURLConnection.HTTP_OK) {
                    return "Server returned HTTP " + connection.getResponseCode()
                            + " " + connection.getResponseMessage();
                }

                // this will be useful to display download percentage
                // might be -1: server did not report the length
                int fileLength = connection.getContentLength();

                // download the file
                input = connection.getInputStream();

                // Files go to an ASENEWS folder in the app's private files directory, created on
                // first use; if it cannot be created, the task ends with an error string.
                File direct = new File(_Activity.getFilesDir(), "ASENEWS");
                if (!direct.exists()) {
                    if (!direct.mkdirs()) {
                        return "Can not create directory";
                    }
                }
                // The saved name is the object id joined to the type's file name, e.g. id "42" and
                // "a.pdf" give "42a.pdf"; onPostExecute and open must build the same name.
                if (this.file_type.equals("PDF")) {
                    output = new FileOutputStream(direct + "/" + this.object_id + this.file_pdf);
                } else if (this.file_type.equals("XLS")) {
                    // XLS files are stored with ".xls" replaced by ".html", so "r.xls" for id 42
                    // becomes "42r.html", and they are later opened as text/html.
                    output = new FileOutputStream(direct + "/" + this.object_id + this.file_xls.replace(".xls", ".html"));
                } else if (this.file_type.equals("ZIP")) {
                    output = new FileOutputStream(direct + "/" + this.object_id + this.file_zip);
                } else {
                    // An unknown type returns before anything is written; the finally block still
                    // closes the open input and disconnects.
                    return "File type not recognized";
                }

                byte data[] = new byte[4096];
                long total = 0;
                int count;
                // Reads in 4096-byte chunks until read returns -1 at the end of the stream.
                while ((count = input.read(data)) != -1) {
                    // stop if the task was cancelled
                    if (isCancelled()) {
                        input.close();
                        return "Download is cancelled";
                    }
                    total += count;
                    // publishing the progress....
                    if (fileLength > 0) // only if total length is known
                        publishProgress((int) (total * 100 / fileLength));
                    output.write(data, 0, count);
                }
            } catch (Exception e) {
                // Any failure, including a bad URL or a cast of a non-HTTPS connection, is turned
                // into its toString and later shown in a toast.
                return e.toString();
            } finally {
                // Output is closed before input, and close failures are ignored so that disconnect
                // still runs.
                try {
                    if (output != null)
                        output.close();
                    if (input != null)
                        input.close();
                } catch (IOException ignored) {
                }

                if (connection != null)
                    connection.disconnect();
            }
        } else {
            // HTML documents are opened in an external viewer instead of being downloaded, and the
            // task returns null, which onPostExecute passes over.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(args[0]));
            _Activity.startActivity(intent);
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        super.onProgressUpdate(progress);
    }

    @Override
    protected void onPostExecute(String vResult) {
        super.onPostExecute(vResult);
        // Releases the wake lock taken in onPreExecute and dismisses the dialog before any result
        // is handled.
        mWakeLock.release();
        _Dialog.dismiss();
        // A non-null result is an error message from doInBackground; null means a saved file or an
        // HTML link already handed off.
        if (vResult != null) {
            Toast.makeText(_Activity, "Download error: " + vResult, Toast.LENGTH_LONG).show();
        } else if (!this.file_type.equals("HTML")) {
            File direct = new File(_Activity.getFilesDir(), "ASENEWS");
            boolean downloaded = false;
            File file;
            // Rebuilds the same file name that doInBackground wrote, with PDF as the fallback for
            // any other type.
            if (this.file_type.equals("XLS")) {
                file = new File(direct, this.object_id + this.file_xls.replace(".xls", ".html"));
            } else if (this.file_type.equals("ZIP")) {
                file = new File(direct, this.object_id + this.file_zip);
            } else {
                file = new File(direct, this.object_id + this.file_pdf);
            }
            if (file.exists()) {
                // ZIP files are checked by opening them as archives, since a partial or non-zip
                // response can still leave a file on disk; other types only need to exist.
                if (this.file_type.equals("ZIP")) {
                    downloaded = isValidZip(file);
                    if(!downloaded){
                        Toast.makeText(_Activity, "Download error: " + "ZIP file is not valid, please try again", Toast.LENGTH_LONG).show();
                    }
                } else {
                    downloaded = true;
                }
            } else {
                Toast.makeText(_Activity, "Download error: " + "File not download correctly, please try again", Toast.LENGTH_LONG).show();
            }
            if (downloaded) {
                // The list row is updated before the prompt and the database write, so the list
                // shows the new state first. A task of the downloaded list has no row to update.
                if (CircularsDisclosuresAdapter != null)
                    CircularsDisclosuresAdapter.updateDownloadedCircularsDisclosures(this.position, this.file_type);

                // The open prompt cannot be dismissed by the back key or a tap outside it; only
                // OK, which calls open, or NO closes it.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(_Activity);

                alertDialogBuilder.setTitle((lan.equals("ar") ? "فتح" : "Open"));

                alertDialogBuilder.setMessage((lan.equals("ar") ? "هل تريد فتح الملف؟" : "Do you want to open a document?"));

                alertDialogBuilder.setCancelable(false);

                alertDialogBuilder.setPositiveButton((lan.equals("ar") ? "نعم" : "OK"), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        open(object_id, file_type, file_pdf, file_html, file_xls, file_zip);
                    }
                });

                alertDialogBuilder.setNegativeButton((lan.equals("ar") ? "لا" : "NO"), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });

                AlertDialog alertDialog = alertDialogBuilder.show();

                // The message view is looked up only after show, when the dialog's views exist;
                // its font is then set to the app's font.
                TextView textView = alertDialog.findViewById(android.R.id.message);

                textView.setTypeface(ResourcesCompat.getFont(_Activity, R.font.din_next_lt_w23_medium));
                Toast.makeText(_Activity, this.file_type + " File downloaded", Toast.LENGTH_SHORT).show();
                // Marks this file type as downloaded, with the value 1, for the object id in the
                // database.
                DataBaseHandler db = new DataBaseHandler(_Activity);
                db.updateDownloadedCircularsDisclosures(this.file_type, 1, this.object_id);
                db.close();
            } else if (CircularsDisclosuresAdapter != null) {
                // When the file is missing or invalid, the row is redrawn without changing its
                // state.
                CircularsDisclosuresAdapter.notifyItemChanged(this.position);
            }
        }
    }

    /**
     * Returns true when the file opens as a zip archive; any IOException, including ZipException,
     * gives false, and close errors are ignored.
     */
    public boolean isValidZip(final File file) {
        ZipFile zipfile = null;
        try {
            zipfile = new ZipFile(file);
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            try {
                if (zipfile != null) {
                    zipfile.close();
                }
            } catch (IOException e) {
            }
        }
    }

    /**
     * Opens a document in another app: HTML by a URL built from the download prefix and the HTML
     * name, and other types from the private folder through a content URI.
     */
    public void open(String object_id, String file_type, String file_pdf, String file_html, String file_xls, String file_zip) {
        if (file_type.equals("HTML")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.URL_DOWNLOAD_FILE_HTML + file_html));
            _Activity.startActivity(intent);
        } else {
            try {
                File direct = new File(_Activity.getFilesDir(), "ASENEWS");
                File file;
                String type;
                if (file_type.equals("XLS")) {
                    file = new File(direct, object_id + file_xls.replace(".xls", ".html"));
                    type = "text/html";
                } else if (file_type.equals("ZIP")) {
                    file = new File(direct, object_id + file_zip);
                    type = "application/zip";
                } else {
                    file = new File(direct, object_id + file_pdf);
                    type = "application/pdf";
                }
                if (file.exists()) {
                    // The private file is shared through the FileProvider authority with read and
                    // write grants, since other apps cannot read the app's files directory
                    // directly.
                    Uri path = FileProvider.getUriForFile(_Activity, "jo.com.ase.asenews.fileprovider", file);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent.setDataAndType(path, type);
                    _Activity.startActivity(intent);
                } else {
                    // A missing file and a missing viewer are each reported by a toast instead of
                    // an exception.
                    Toast.makeText(_Activity, "File not found", Toast.LENGTH_LONG).show();
                }
            } catch (ActivityNotFoundException e) {
                Toast.makeText(_Activity, "No application can open this file", Toast.LENGTH_LONG).show();
            }
        }
    }
}

/*
 * Holds one circular or disclosure record: its names, title, symbol, publish date, per-format file
 * names and int download markers for PDF, XLS and ZIP. The constructor copies its arguments,
 * except that it fills the PDF and HTML file fields itself.
 */
package jo.com.ase.asenews.DataModule;

import android.text.TextUtils;

public class CircularsDisclosuresItem {
    public String document_name;
    public String title;
    public String symbol;
    public String filename;
    public String type;
    public int object_id;
    public int publish_date;
    public int downloaded_pdf;
    public int downloaded_xls;
    public int downloaded_zip;
    public String publication_en_name;
    public String publication_ar_name;
    public int id;
    public String filename_xls;
    public String filename_zip;
    public String filename_pdf;
    public String filename_html;
    public String file_type;


    /**
     * The argument order differs from the field order: filename_html comes before filename_zip, so
     * callers must pass them in that order, and no separate PDF name is taken.
     */
    public CircularsDisclosuresItem(String document_name, String title,
                                    String symbol, String filename,
                                    String type, int object_id,
                                    int publish_date, int downloaded_pdf,
                                    int downloaded_xls, int downloaded_zip,
                                    String publication_en_name,
                                    String publication_ar_name, int id,
                                    String filename_xls, String filename_html,
                                    String filename_zip, String file_type) {
        this.document_name = document_name;
        this.title = title;
        this.symbol = symbol;
        this.filename = filename;
        this.type = type;
        this.object_id = object_id;
        this.publish_date = publish_date;
        this.downloaded_pdf = downloaded_pdf;
        this.downloaded_xls = downloaded_xls;
        this.downloaded_zip = downloaded_zip;
        this.publication_en_name = publication_en_name;
        this.publication_ar_name = publication_ar_name;
        this.id = id;
        this.filename_xls = filename_xls;
        // The PDF name is the general filename argument, so filename and filename_pdf always hold
        // the same value.
        this.filename_pdf = filename;

        // TextUtils.isEmpty is true for both null and an empty string, so either one gives the
        // fixed fallback address instead of an empty HTML name.
        if (!TextUtils.isEmpty(filename_html)) {
            this.filename_html = filename_html;
        } else {
            this.filename_html = "www.exchange.jo";
        }
        this.filename_zip = filename_zip;
        this.file_type = file_type;


    }
}

/*
 * Keeps the app's SQLite data in a database file that ships prebuilt in the assets and is copied
 * into the app's database folder by createDataBase the first time no readable file is found there.
 * After that, every method opens the database through SQLiteOpenHelper and runs raw SQL against
 * fixed tables: news, circular_disclosure, ase_companies, group, ase_publications, settings,
 * market_summary, the daily summary tables and Securities_Price. Sync code writes rows through the
 * Update* and update* methods, and screens read them back as model objects. The two
 * "NeedNotifications" readers mark every row as notified after selecting the pending ones, so each
 * pending row is reported only once. Nearly every method catches all exceptions and then returns
 * an empty list, an empty string or a default object instead of failing.
 */
package jo.com.ase.asenews.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import jo.com.ase.asenews.DataModule.CategoryItem;
import jo.com.ase.asenews.DataModule.CircularsDisclosuresItem;
import jo.com.ase.asenews.DataModule.Company;
import jo.com.ase.asenews.DataModule.CompanyItem;
import jo.com.ase.asenews.DataModule.CompanyPrice;
import jo.com.ase.asenews.DataModule.MarketSummary;
import jo.com.ase.asenews.DataModule.NewsItem;
import jo.com.ase.asenews.DataModule.SubSectorItem;
import jo.com.ase.asenews.DataModule.TopFiveItem;

/**
 * Schema version 4 is passed to SQLiteOpenHelper. onCreate adds no tables, because the schema and
 * seed rows come from the copied asset file.
 */
public class DataBaseHandler extends SQLiteOpenHelper {

    /**
     * Folder that holds the database files, always ending in "/". It is static, so the newest
     * instance's constructor sets it for all instances, and checkDataBase joins it with
     * DATABASE_NAME.
     */
    private static String DATABASE_PATH;
    /**
     * Name used both for the asset that gets copied and for the target file in the app's database
     * folder. It is also what onUpgrade deletes.
     */
    private static final String DATABASE_NAME = "ASENEWS_v2.db";

    /**
     * The four file-type tags below are attached to each CircularsDisclosuresItem.
     * updateDownloadedCircularsDisclosures switches on PDF, XLS and ZIP to choose a downloaded_*
     * column.
     */
    private final static String HTML = "HTML";
    private final static String PDF = "PDF";
    private final static String ZIP = "ZIP";
    private final static String XLS = "XLS";

    /**
     * Used to reach the assets, to delete database files and to find the database path. It is kept
     * for the whole life of the helper.
     */
    Context context;

    /**
     * Column names in circular_disclosure that hold a 0/1 downloaded flag for each file type. They
     * are used as ContentValues keys.
     */
    private static final String downloaded_pdf = "downloaded_pdf";
    private static final String downloaded_xls = "downloaded_xls";
    private static final String downloaded_zip = "downloaded_zip";

    /**
     * Builds the helper for DATABASE_NAME at version 4 and records the parent folder of that
     * database's path. Nothing is opened here. The file is first touched by createDataBase or by
     * the first get*Database call.
     */
    public DataBaseHandler(Context context) {
        super(context, DATABASE_NAME, null, 4);
        this.context = context;
        DATABASE_PATH = context.getDatabasePath(DATABASE_NAME).getParent() + "/";
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        //delete old version of DB
        context.deleteDatabase("ASENEWS.db");
        // The older "ASENEWS.db" file and the current file are both deleted, so no data is carried
        // over to the new version. The deletion leaves nothing at the path that checkDataBase
        // tests.
        context.deleteDatabase(DATABASE_NAME);
    }

    /**
     * Call this before any query. It copies the bundled database only when checkDataBase cannot
     * open an existing file. An IOException during the copy is turned into an Error, so a failed
     * first install stops the app instead of going on with an empty database.
     */
    public void createDataBase() throws IOException {

        boolean dbExist = checkDataBase();
        if (!dbExist) {
            // Opening through the helper creates the folder and an empty database file at the
            // target path. copyDataBase then writes over that file with the asset's bytes.
            this.getReadableDatabase();
            try {

                copyDataBase();

            } catch (IOException e) {
                throw new Error("Error copying database");
            }
        }
    }

    /**
     * Returns true when a file at DATABASE_PATH + DATABASE_NAME can be opened read-only. Any
     * failure, such as a missing file, is swallowed and leaves checkDB null, so the result is
     * false. The handle is closed at once, and only whether the open succeeded matters.
     */
    private boolean checkDataBase() {

        SQLiteDatabase checkDB = null;
        try {
            String myPath = DATABASE_PATH + DATABASE_NAME;
            checkDB = SQLiteDatabase.openDatabase(myPath, null,
                    SQLiteDatabase.NO_LOCALIZED_COLLATORS
                            | SQLiteDatabase.OPEN_READONLY);
            checkDB.close();
        } catch (Exception e) {
        }
        // checkDB stays non-null after close(), so a database that opened and was then closed
        // still counts as existing.
        return checkDB != null;
    }

    /**
     * Streams the asset database over the file the helper manages, in 1024-byte chunks. The path
     * comes from the helper's own database, which is closed before the file is overwritten, so no
     * open handle reads the file while it is being replaced.
     */
    private void copyDataBase() throws IOException {

        InputStream myInput = context.getAssets().open(DATABASE_NAME);
        SQLiteDatabase wdb = getReadableDatabase();
        String outFileName = wdb.getPath();
        wdb.close();
        OutputStream myOutput = new FileOutputStream(outFileName);
        byte[] buffer = new byte[1024];
        int length;
        // read() returns -1 at end of stream, which ends the loop. Each write copies only the
        // number of bytes actually read, so a short last chunk, for example 300 bytes, is not
        // padded.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }
        myOutput.flush();
        myOutput.close();
        myInput.close();
    }

    /**
     * Kept empty because every table comes from the copied asset. A fresh database made by the
     * helper before the copy therefore has no tables.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }


    /**
     * Lists the newest circulars or disclosures of one type, joined to their publication category
     * for the English and Arabic names. When vIsJustFav is true, only those tied to a favourite
     * company are kept. Each database row becomes up to four list items, one for each non-empty
     * file column, and each item is tagged PDF, XLS, HTML or ZIP. Failures give an empty or
     * partial list.
     */
    public ArrayList<CircularsDisclosuresItem> getLatestItemsCircularsDisclosures(String vType, boolean vIsJustFav) {
        ArrayList<CircularsDisclosuresItem> returnArrData = new ArrayList<CircularsDisclosuresItem>();

        // vType is bound twice, first for the circular_disclosure filter and then for the
        // ase_publications filter. A row appears only when its category_id matches a publication
        // code of the same type.
        String selectQuery = " select t1.document_name as document_name," +
                " t1.title as title," +
                " t1.symbol as symbol," +
                " t1.filename as filename," +
                " t2.type as type," +
                " t1.object_id as object_id," +
                " t1.publish_date as publish_date," +
                " t1.downloaded_pdf as downloaded_pdf," +
                " t1.downloaded_xls as downloaded_xls," +
                " t1.downloaded_zip as downloaded_zip," +
                " t1.id as id," +
                " t1.filename_xls as filename_xls," +
                " t1.filename_html as filename_html," +
                " t1.filename_zip as filename_zip," +
                " t2.en_name as en_name," +
                " t2.ar_name as ar_name" +
                " from " +
                " (Select * from circular_disclosure where type = ?) as t1" +
                " inner join (select * from ase_publications where type = ?) as t2" +
                " on t1.category_id == t2.code";

        // A favourite company matches when t1.symbol equals its symbol or contains it as a
        // hyphen-separated part. For "AAA-BBB", the company "AAA" matches through "AAA-%" and
        // "BBB" matches through "%-BBB". A row linked to two favourite companies is joined once
        // for each of them, so it shows up twice.
        if (vIsJustFav)
            selectQuery +=
                    " inner join ase_companies on" +
                            " t1.symbol == ase_companies.symbol" +
                            " Or t1.symbol like '%-' || ase_companies.symbol || '-%'" +
                            " Or t1.symbol like '%-' || ase_companies.symbol" +
                            " Or t1.symbol like ase_companies.symbol || '-%'" +
                            " where ase_companies.fav=1";

        // The limit of 1000 counts joined rows before they are expanded into file items, so the
        // returned list can hold up to four items per row.
        selectQuery += " order by t1.id desc limit 1000";

        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{
                    String.valueOf(vType), String.valueOf(vType)
            });
            // If the cursor has no rows it is closed and the empty list is returned at once.
            if (cursor == null)
                return returnArrData;
            if (cursor.getCount() == 0) {
                cursor.close();
                return returnArrData;
            }

            // Columns are found by their SQL aliases, so the aliases in the select list must stay
            // as they are. The int fields are read with getInt, so publish_date is treated as a
            // number of seconds that fits in an int.
            while (cursor.moveToNext()) {
                String document_name = cursor.getString(cursor
                        .getColumnIndex("document_name"));
                String title = cursor.getString(cursor
                        .getColumnIndex("title"));

                String symbol = cursor.getString(cursor
                        .getColumnIndex("symbol"));

                String filename = cursor.getString(cursor
                        .getColumnIndex("filename"));
                String type = cursor.getString(cursor
                        .getColumnIndex("type"));

                int object_id = cursor.getInt(cursor
                        .getColumnIndex("object_id"));
                int publish_timestamp = cursor.getInt(cursor
                        .getColumnIndex("publish_date"));

                int downloaded_pdf = cursor.getInt(cursor
                        .getColumnIndex("downloaded_pdf"));

                int downloaded_xls = cursor.getInt(cursor
                        .getColumnIndex("downloaded_xls"));

                int downloaded_zip = cursor.getInt(cursor
                        .getColumnIndex("downloaded_zip"));

                String en_name = cursor.getString(cursor
                        .getColumnIndex("en_name"));

                String ar_name = cursor.getString(cursor
                        .getColumnIndex("ar_name"));
                int id = cursor.getInt(cursor
                        .getColumnIndex("id"));

                String filename_xls = cursor.getString(cursor
                        .getColumnIndex("filename_xls"));
                String filename_html = cursor.getString(cursor
                        .getColumnIndex("filename_html"));
                String filename_zip = cursor.getString(cursor
                        .getColumnIndex("filename_zip"));

                // Each of the four checks treats both null and "" as "no file". For example, a row
                // with filename "a.pdf", filename_xls "", filename_html "b.html" and filename_zip
                // null gives two items, tagged PDF and HTML.
                if (filename != null && !filename.equals("")) {
                    returnArrData.add(new CircularsDisclosuresItem(document_name,
                            title, symbol,
                            filename,
                            type,
                            object_id,
                            publish_timestamp,
                            downloaded_pdf,
                            downloaded_xls,
                            downloaded_zip,
                            en_name,
                            ar_name, id,
                            filename_xls, filename_html, filename_zip, PDF));
                }

                // The XLS item carries the same full row data as the other items. Only the last
                // tag differs, so consumers pick the file column from that tag.
                if (filename_xls != null && !filename_xls.equals("")) {

                    returnArrData.add(new CircularsDisclosuresItem(document_name,
                            title, symbol,
                            filename,
                            type,
                            object_id,

                            publish_timestamp,
                            downloaded_pdf,
                            downloaded_xls,
                            downloaded_zip,
                            en_name,
                            ar_name, id,
                            filename_xls, filename_html, filename_zip, XLS));
                }

                // HTML items are added without regard to any downloaded flag, since no
                // downloaded_html column exists.
                if (filename_html != null && !filename_html.equals("")) {
                    returnArrData.add(new CircularsDisclosuresItem(document_name,
                            title, symbol,
                            filename,
                            type,
                            object_id,
                            publish_timestamp,
                            downloaded_pdf,
                            downloaded_xls,
                            downloaded_zip,
                            en_name,
                            ar_name, id, filename_xls,
                            filename_html,
                            filename_zip, HTML));
                }
                // The ZIP item is added last. Within each row the order is PDF, XLS, HTML, ZIP,
                // and rows keep the id-descending order of the query.
                if (filename_zip != null && !filename_zip.equals("")) {
                    returnArrData.add(new CircularsDisclosuresItem(document_name,
                            title, symbol,
                            filename,
                            type,
                            object_id,
                            publish_timestamp,
                            downloaded_pdf,
                            downloaded_xls,
                            downloaded_zip,
                            en_name,
                            ar_name, id, filename_xls,
                            filename_html,
                            filename_zip, ZIP));
                }
            }

            cursor.close();
        } catch (Exception e) {
        }
        return returnArrData;
    }


    /**
     * The date bounds are used only in search mode, and only when greater than 0, so 0 leaves that
     * side open. For example vFrom 0 with vTo 500 keeps rows with created up to 500.
     */
    public ArrayList<NewsItem> getLatestItemsNews(String vLang, boolean vIsSearch, int vFrom, int vTo) {
        // Only the language is passed as a bound argument. The date bounds are int values joined
        // into the SQL text, and they are inclusive on both sides.
        ArrayList<NewsItem> returnArrData = new ArrayList<NewsItem>();

        String selectQuery = " SELECT news.nid as nid," +
                " news.title as title," +
                " news.created as created," +
                " news.language as language" +
                " from news" +
                " where language=?";

        // If vIsSearch is false, both bounds are ignored even when they are set, so the result is
        // the latest 1000 news items in that language.
        if (vIsSearch) {
            if (vFrom > 0) selectQuery += " and created >= " + vFrom;
            if (vTo > 0) selectQuery += " and created <= " + vTo;

        }


        // Newest first by created, capped at 1000 rows.
        selectQuery += " order by news.created desc";
        selectQuery += " limit 1000";

        try {

            SQLiteDatabase db = this.getReadableDatabase();
            // String.valueOf turns a null vLang into the text "null", so no row matches and the
            // list comes back empty.
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(vLang)});
            if (cursor == null)
                return returnArrData;

            if (cursor.getCount() == 0) {
                cursor.close();
                return returnArrData;
            }
            while (cursor.moveToNext()) {
                int nid = cursor.getInt(cursor
                        .getColumnIndex("nid"));
                String title = cursor.getString(cursor
                        .getColumnIndex("title"));
                int created_timestamp = cursor.getInt(cursor
                        .getColumnIndex("created"));
                String language = cursor.getString(cursor
                        .getColumnIndex("language"));

                returnArrData.add(new NewsItem(nid, title, created_timestamp, language));
            }
            cursor.close();
        } catch (Exception e) {

        }
        return returnArrData;

    }

    /**
     * Sets the downloaded flag for one file type on every circular_disclosure row with the given
     * object_id. vFlage is written as it is, normally 0 or 1. If vFileType is HTML or any other
     * value, no column is set and no flag changes.
     */
    public void updateDownloadedCircularsDisclosures(String vFileType, int vFlage, String vObjectId) {
        try {
            ContentValues values = new ContentValues();
            // A switch on a String uses equals, so the tag must match exactly, for example "PDF"
            // and not "pdf". A null tag throws, the exception is swallowed, and nothing is
            // updated.
            switch (vFileType) {
                case PDF:
                    values.put(downloaded_pdf, vFlage);
                    break;
                case XLS:
                    values.put(downloaded_xls, vFlage);
                    break;
                case ZIP:
                    values.put(downloaded_zip, vFlage);
                    break;
            }
            // object_id is bound as a parameter, so the value is compared as given and its text is
            // not read as SQL.
            String whereClause = "object_id" + " =?";
            String[] whereArgs = {
                    vObjectId
            };
            SQLiteDatabase db = this.getWritableDatabase();
            db.update("circular_disclosure", values, whereClause,
                    whereArgs);
        } catch (Exception e) {
        }
    }

    /**
     * Returns a short item for each circular or disclosure not yet notified whose symbol exactly
     * equals a favourite company's symbol. Unlike the favourites list, there is no hyphen-part
     * matching here. Once any such row exists, every circular_disclosure row, favourite or not, is
     * marked notified.
     */
    public ArrayList<CircularsDisclosuresItem> getFavItemsCircularsDisclosuresNeedNotifications() {
        ArrayList<CircularsDisclosuresItem> returnArrData = new ArrayList<CircularsDisclosuresItem>();
        // Only type, publish_date and document_name are selected. The other item fields are filled
        // with "" or 0 below.
        String selectQuery = " select circular_disclosure.type as type," +
                " circular_disclosure.publish_date as publish_date," +
                " circular_disclosure.document_name as document_name" +
                " from circular_disclosure" +
                " inner join ase_companies on circular_disclosure.symbol=ase_companies.symbol" +
                " where circular_disclosure.notified = 0 and ase_companies.fav = 1";
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);

            if (cursor == null)
                return returnArrData;
            if (cursor.getCount() == 0) {
                cursor.close();
                return returnArrData;
            }


            // The marking happens after the pending rows have been selected and before they are
            // read. Non-favourite rows are marked as well, so they are never reported by a later
            // call.
            MakeAllCircularsDisclosuresNotified();


            while (cursor.moveToNext()) {
                String document_name = cursor.getString(cursor
                        .getColumnIndex("document_name"));
                String type = cursor.getString(cursor
                        .getColumnIndex("type"));
                int publish_timestamp = cursor.getInt(cursor
                        .getColumnIndex("publish_date"));
                // The last argument "" is the file-type tag. These items are meant for
                // notification text, not for opening files.
                returnArrData.add(new CircularsDisclosuresItem(document_name,
                        "", "", "", type, 0, publish_timestamp, 0, 0, 0,"", "", 0, "", "", "",""));
            }

            if (cursor != null)
                cursor.close();
        } catch (Exception e) {
        }
        return returnArrData;
    }

    /**
     * Returns the titles of news items in vLanguage that are not yet notified, wrapped in NewsItem
     * objects whose nid, created and language are left at 0 or "". The call also marks every news
     * row notified, whatever its language.
     */
    public ArrayList<NewsItem> getAllItemsNewsNeedNotifications(String vLanguage) {
        ArrayList<NewsItem> returnArrData = new ArrayList<NewsItem>();

        // The language filter applies only to the select. MakeAllNewsNotified then clears pending
        // rows in other languages as well, so those are never reported in a later call.
        String selectQuery = "SELECT title FROM news WHERE notified = 0 AND language=?";
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(vLanguage)});

            if (cursor == null)
                return returnArrData;
            if (cursor.getCount() == 0) {
                cursor.close();
                return returnArrData;
            }

            // Marking runs only when at least one row is pending. If none are pending, the method
            // returns earlier and nothing is written.
            MakeAllNewsNotified();

            while (cursor.moveToNext()) {
                String title = cursor.getString(cursor
                        .getColumnIndex("title"));
                returnArrData.add(new NewsItem(0, title, 0, ""));
            }
            cursor.close();
        } catch (Exception e) {

        }
        return returnArrData;
    }

    /**
     * Lists each company joined to its market group, ordered by the group's group_num and then by
     * symbol. A company whose market_id has no matching group row is left out.
     */
    public ArrayList<CompanyItem> getAllSymbol() {
        ArrayList<CompanyItem> returnArrData = new ArrayList<CompanyItem>();

        // The group table's name has to be quoted with backticks because GROUP is an SQL keyword.
        String selectQuery = "SELECT ase_companies.code as code," +
                "ase_companies.symbol as symbol," +
                "ase_companies.ar_name_short as ar_name_short," +
                "ase_companies.en_name_short as en_name_short" +
                " FROM ase_companies " +
                " Inner join `group` on ase_companies.market_id == `group`.group_id" +
                " order by `group`.group_num,ase_companies.symbol";
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);

            if (cursor == null)
                return returnArrData;

            // Unlike most readers here, an empty result does not return early. It falls through to
            // close the cursor and return the empty list.
            if (cursor.getCount() != 0) {
                while (cursor.moveToNext()) {
                    String code = cursor.getString(cursor
                            .getColumnIndex("code"));
                    String symbole = cursor.getString(cursor
                            .getColumnIndex("symbol"));
                    String arName = cursor.getString(cursor
                            .getColumnIndex("ar_name_short"));
                    String enName = cursor.getString(cursor
                            .getColumnIndex("en_name_short"));
                    returnArrData.add(new CompanyItem(code, symbole, arName, enName));
                }
            }
            cursor.close();
        } catch (Exception e) {
        }
        return returnArrData;

    }

    /**
     * Loads full company rows, joined to and ordered by their group the same way as getAllSymbol,
     * including the fav flag. UpdateItemCompany can use such a list to keep favourites when it
     * rewrites companies.
     */
    public ArrayList<Company> getAllCompany() {
        ArrayList<Company> returnArrData = new ArrayList<Company>();

        // SELECT * returns the columns of both tables. Values are then looked up by name, so a
        // column name present in both tables gives back just one of them.
        String selectQuery = "SELECT * FROM ase_companies " +
                " Inner join `group` on ase_companies.market_id == `group`.group_id" +
                " order by `group`.group_num,ase_companies.symbol";
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);

            if (cursor == null)
                return returnArrData;

            if (cursor.getCount() != 0) {
                while (cursor.moveToNext()) {
                    int code = cursor.getInt(cursor
                            .getColumnIndex("code"));
                    String symbole = cursor.getString(cursor
                            .getColumnIndex("symbol"));
                    int marketId = cursor.getInt(cursor
                            .getColumnIndex("market_id"));
                    int sectorId = cursor.getInt(cursor
                            .getColumnIndex("sector_id"));
                    int newSectorId = cursor.getInt(cursor
                            .getColumnIndex("new_sector_id"));
                    String enNameLong = cursor.getString(cursor
                            .getColumnIndex("en_name_long"));
                    String enName = cursor.getString(cursor
                            .getColumnIndex("en_name_short"));
                    String arNameLong = cursor.getString(cursor
                            .getColumnIndex("ar_name_long"));

                    String arName = cursor.getString(cursor
                            .getColumnIndex("ar_name_short"));
                    String type = cursor.getString(cursor
                            .getColumnIndex("type"));
                    int disabled = cursor.getInt(cursor
                            .getColumnIndex("disabled"));
                    String capital = cursor.getString(cursor
                            .getColumnIndex("capital"));
                    int fav = cursor.getInt(cursor
                            .getColumnIndex("fav"));
                    // Composite key built from symbol, English long name and Arabic long name. For
                    // example, "XYZ", "Long En" and "Long Ar" give "XYZ:Long En:Long Ar".
                    String key = symbole + ":" + enNameLong + ":" + arNameLong;
                    returnArrData.add(new Company(code, symbole, marketId, sectorId, newSectorId, enNameLong, enName, arNameLong, arName, type, disabled, capital, fav, key));
                }
            }
            cursor.close();
        } catch (Exception e) {
        }
        return returnArrData;

    }

    /**
     * Returns every publication category of the given type with its id, numeric code and the two
     * names. These codes are what circular_disclosure.category_id is joined against.
     */
    public ArrayList<CategoryItem> getAllCatogory(String vType) {
        ArrayList<CategoryItem> returnArrData = new ArrayList<CategoryItem>();

        // Categories come back in whatever order SQLite returns them, since the query has no ORDER
        // BY.
        String selectQuery = "SELECT id,code,type,en_name,ar_name FROM ase_publications where type=?";
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(vType)});

            if (cursor == null)
                return returnArrData;

            if (cursor.getCount() == 0) {
                cursor.close();
                return returnArrData;
            }
            while (cursor.moveToNext()) {
                int id = cursor.getInt(cursor
                        .getColumnIndex("id"));
                int code = cursor.getInt(cursor
                        .getColumnIndex("code"));
                String type = cursor.getString(cursor
                        .getColumnIndex("type"));
                String enName = cursor.getString(cursor
                        .getColumnIndex("en_name"));

                String arName = cursor.getString(cursor
                        .getColumnIndex("ar_name"));
                returnArrData.add(new CategoryItem(id, code, type, enName, arName));
            }
            cursor.close();
        } catch (Exception e) {
        }
        return returnArrData;


    }


    /**
     * Search version of getLatestItemsCircularsDisclosures. It adds optional category and symbol
     * filters, a required inclusive publish_date range and a downloaded-only mode. It expands rows
     * into PDF/XLS/HTML/ZIP items the same way, except that in downloaded-only mode each file item
     * also needs its own flag to be set. A null filter string throws, and the exception is
     * swallowed, so the list comes back empty.
     */
    public ArrayList<CircularsDisclosuresItem> getSearchItemsCircularDisclosures(
            String vType, String vSymbolSelected,
            int vFrom, int vTo, String vCategorySelected,
            int vIsDownloaded) {
        Cursor cursor = null;
        ArrayList<CircularsDisclosuresItem> returnArrData = new ArrayList<CircularsDisclosuresItem>();
        try {
            // The arguments are collected in the same order as their placeholders appear in the
            // SQL: type, type, optional category twice, then optional symbol. Adding a filter
            // means adding its argument at the same point.
            ArrayList<String> selectArgs = new ArrayList<String>();
            String selectQuery = " select t1.document_name as document_name," +
                    " t1.title as title," +
                    " t1.symbol as symbol," +
                    " t1.filename as filename," +
                    " t2.type as type," +
                    " t1.object_id as object_id," +
                    " t1.publish_date as publish_date," +
                    " t1.downloaded_pdf as downloaded_pdf," +
                    " t1.downloaded_xls as downloaded_xls," +
                    " t1.downloaded_zip as downloaded_zip," +
                    " t1.id as id," +
                    " t1.filename_xls as filename_xls," +
                    " t1.filename_html as filename_html," +
                    " t1.filename_zip as filename_zip," +
                    " t2.en_name as en_name," +
                    " t2.ar_name as ar_name";

            selectQuery += " from ";

            // The inner order by id does not set the result order. The final order comes from the
            // outer ORDER BY below.
            selectQuery += " (Select * from circular_disclosure where type = ? order by  id desc ) as t1";
            selectArgs.add(String.valueOf(vType));

            selectQuery += " inner join (select * from ase_publications where type = ?";
            selectArgs.add(String.valueOf(vType));

            // The placeholder labels "Select Category" and "ALL", plus two escaped strings, each
            // mean "no category filter". Any other value must equal the category's en_name or
            // ar_name.
            if (!vCategorySelected.equals("Select Category") &&
                    !vCategorySelected.equals("\u0625\u062e\u062a\u0631 \u0627\u0644\u062a\u0635\u0646\u064a\u0641") &&
                    !vCategorySelected.equals("ALL") &&
                    !vCategorySelected.equals("\u0627\u0644\u062c\u0645\u064a\u0639")) {


                selectQuery += " and (en_name=?" +
                        " or ar_name=?)";
                selectArgs.add(vCategorySelected);
                selectArgs.add(vCategorySelected);

            }
            // The category filter is placed inside the t2 subquery. A circular whose category does
            // not match therefore drops out of the inner join.
            selectQuery += " ) as t2 on t1.category_id == t2.code";


            // "1=1" lets every later condition start with " and" without counting what came
            // before.
            selectQuery += " where 1=1";

            // The symbol filter skips the same kind of placeholder labels. Any other value must
            // equal t1.symbol exactly, so "AAA" does not match a row with "AAA-BBB".
            if (!vSymbolSelected.equals("Select Symbol") &&
                    !vSymbolSelected.equals("\u0625\u062e\u062a\u0631 \u0627\u0644\u0631\u0645\u0632") &&
                    !vSymbolSelected.equals("ALL") &&
                    !vSymbolSelected.equals("\u0627\u0644\u062c\u0645\u064a\u0639")
                    ) {

                selectQuery += " and t1.symbol=?";
                selectArgs.add(vSymbolSelected);


            }

            // Both bounds are always applied. For example, vFrom 100 and vTo 200 keep rows with
            // publish_date from 100 to 200. Passing 0 and 0 keeps only rows with publish_date of 0
            // or less.
            selectQuery += " and t1.publish_date >= " + vFrom;
            selectQuery += " and t1.publish_date <= " + vTo;


            // Only the value 1 turns on downloaded-only mode. It keeps rows where at least one
            // downloaded_* flag is 1. Any other value adds no SQL filter.
            if (vIsDownloaded == 1) {
                selectQuery += " and (t1.downloaded_pdf =" + vIsDownloaded;
                selectQuery += " or t1.downloaded_xls =" + vIsDownloaded;
                selectQuery += " or t1.downloaded_zip =" + vIsDownloaded + ")";
            }

            // Newest first by id, capped at 1000 rows before each row is split into file items.
            selectQuery += " order by t1.id  desc limit 1000 ";

            SQLiteDatabase db = this.getReadableDatabase();
            // The SQL filter in downloaded-only mode works per row. The checks below narrow it per
            // file: a row with PDF and XLS files where only downloaded_xls is 1 gives a single XLS
            // item.
            cursor = db.rawQuery(selectQuery, selectArgs.toArray(new String[0]));
            if (cursor == null)
                return returnArrData;

            if (cursor.getCount() == 0) {
                cursor.close();
                return returnArrData;
            }


            while (cursor.moveToNext()) {
                String document_name = cursor.getString(cursor
                        .getColumnIndex("document_name"));
                String title = cursor.getString(cursor
                        .getColumnIndex("title"));

                String symbol = cursor.getString(cursor
                        .getColumnIndex("symbol"));

                String filename = cursor.getString(cursor
                        .getColumnIndex("filename"));
                String type = cursor.getString(cursor
                        .getColumnIndex("type"));

                int object_id = cursor.getInt(cursor
                        .getColumnIndex("object_id"));
                int publish_timestamp = cursor.getInt(cursor
                        .getColumnIndex("publish_date"));

                int downloaded_pdf = cursor.getInt(cursor
                        .getColumnIndex("downloaded_pdf"));

                int downloaded_xls = cursor.getInt(cursor
                        .getColumnIndex("downloaded_xls"));

                int downloaded_zip = cursor.getInt(cursor
                        .getColumnIndex("downloaded_zip"));

                String en_name = cursor.getString(cursor
                        .getColumnIndex("en_name"));

                String ar_name = cursor.getString(cursor
                        .getColumnIndex("ar_name"));
                int id = cursor.getInt(cursor
                        .getColumnIndex("id"));

                String filename_xls = cursor.getString(cursor
                        .getColumnIndex("filename_xls"));
                String filename_html = cursor.getString(cursor
                        .getColumnIndex("filename_html"));
                String filename_zip = cursor.getString(cursor
                        .getColumnIndex("filename_zip"));

                // When filtering by downloads, only files already downloaded are listed
                if (filename != null && !filename.equals("")
                        && (vIsDownloaded == 0 || downloaded_pdf == 1)) {
                    returnArrData.add(new CircularsDisclosuresItem(document_name,
                            title, symbol,
                            filename,
                            type,
                            object_id,
                            publish_timestamp,
                            downloaded_pdf,
                            downloaded_xls,
                            downloaded_zip,
                            en_name,
                            ar_name, id,
                            filename_xls, filename_html, filename_zip, PDF));
                }

                // Treat the XLS item the same way: when vIsDownloaded is 1, it is listed only if
                // downloaded_xls is 1.
                if (filename_xls != null && !filename_xls.equals("")
                        && (vIsDownloaded == 0 || downloaded_xls == 1)) {
                    returnArrData.add(new CircularsDisclosuresItem(document_name,
                            title, symbol,
                            filename,
                            type,
                            object_id,
                            publish_timestamp,
                            downloaded_pdf,
                            downloaded_xls,
                            downloaded_zip,
                            en_name,
                            ar_name, id,
                            filename_xls, filename_html, filename_zip, XLS));
                }

                // HTML items have no downloaded flag, so they are listed only when vIsDownloaded
                // is 0. When vIsDownloaded is any value other than 0 or 1, no SQL filter is added,
                // but PDF, XLS and ZIP items still need their own flag set to 1 and HTML items are
                // never listed.
                if (filename_html != null && !filename_html.equals("") && vIsDownloaded == 0) {
                    returnArrData.add(new CircularsDisclosuresItem(document_name,
                            title, symbol,
                            filename,
                            type,
                            object_id,
                            publish_timestamp,
                            downloaded_pdf,
                            downloaded_xls,
                            downloaded_zip,
                            en_name,
                            ar_name, id, filename_xls,
                            filename_html,
                            filename_zip, HTML));
                }

                // ZIP follows the same rule as PDF and XLS, using downloaded_zip.
                if (filename_zip != null && !filename_zip.equals("")
                        && (vIsDownloaded == 0 || downloaded_zip == 1)) {
                    returnArrData.add(new CircularsDisclosuresItem(document_name,
                            title, symbol,
                            filename,
                            type,
                            object_id,
                            publish_timestamp,
                            downloaded_pdf,
                            downloaded_xls,
                            downloaded_zip,
                            en_name,
                            ar_name, id, filename_xls,
                            filename_html,
                            filename_zip, ZIP));
                }
            }

            cursor.close();
        } catch (Exception e) {
        }
        return returnArrData;

    }

    /**
     * Sets fav to vFlage, normally 0 or 1, on every company row with the given symbol. The getters
     * that filter on favourites compare with fav=1.
     */
    public void updateSetFavorite(int vFlage, String vSymbole) {
        try {
            // The int flag is joined into the SQL text, while the symbol is bound as a parameter.
            String updateQuery = "update ase_companies set fav=" + vFlage + "  where symbol=?";
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL(updateQuery, new Object[]{String.valueOf(vSymbole)});

        } catch (Exception e) {
        }
    }


    /**
     * Keeps market_summary as one row holding the latest summary text. It inserts that row when
     * the table is empty and rewrites it only when the created value changes or when vNotified is
     * 1. Errors, including a null vData or vCreatedNew, are swallowed and the table is left as it
     * was.
     */
    public void update_Market_Summary(String vData, String vCreatedNew, int vNotified) {
        try {
            // Single quotes are removed from the text before it is stored. For example, "it's" is
            // stored as "its".
            vData = vData.replaceAll("'", "");
            String selectQuery = "SELECT created from market_summary";
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);

            String updateQuery = null;
            // With no existing row, the new summary is inserted with the vNotified value the
            // caller passes in.
            if (cursor.getCount() == 0) {
                updateQuery = "insert into  market_summary  (text_data,created,notified) values "
                        + "(?,?" + " ," + vNotified + ") ";
                db = this.getWritableDatabase();
                db.execSQL(updateQuery, new Object[]{vData, String.valueOf(vCreatedNew)});
            } else {
                // Only the first row's created value is compared. The update below has no WHERE
                // clause, so it rewrites every row, which keeps the table at a single row.
                cursor.moveToFirst();
                String old_created = cursor.getString(0);

                // If created is unchanged and vNotified is 0, nothing is written and the stored
                // notified flag stays as it is. So a repeated sync of the same summary does not
                // reset a notification already given. A new created value, or vNotified 1,
                // rewrites the text, created and notified.
                if (!(vCreatedNew.contentEquals(old_created)) || vNotified == 1) {
                    updateQuery = "update  market_summary set text_data=?" +
                            ",created=?,notified=" + vNotified;
                    db = this.getWritableDatabase();
                    db.execSQL(updateQuery, new Object[]{vData, vCreatedNew});
                }
            }
            if (cursor != null)
                cursor.close();

        } catch (Exception e) {
        }
    }


    /**
     * Returns the text of the row with the largest created value, or "" when the table is empty or
     * the query fails.
     */
    public String getMarketSummary() {
        String returnData = "";
        // max(created) follows SQLite's ordering for the column's stored type, so created values
        // are expected to sort correctly in that form.
        String selectQuery = "SELECT text_data,notified,created from market_summary where created =( select max(created) from market_summary)";
        try {

            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);

            if (cursor.getCount() != 0) {
                cursor.moveToFirst();
                returnData = cursor.getString(0);
            }
            cursor.close();
        } catch (Exception e) {
        }
        return returnData;
    }


    /**
     * Returns the notified flag of the latest market summary. If there is no row or the query
     * fails, the default is 1, the same value MakeNotifyMarketSummary writes.
     */
    public int NotifyMarketSummary() {
        Cursor cursor = null;
        // Starting from 1 means an empty market_summary table reads as already notified.
        int returnData = 1;
        String selectQuery = "SELECT notified from market_summary where created =( select max(created) from market_summary)";
        try {

            SQLiteDatabase db = this.getReadableDatabase();
            cursor = db.rawQuery(selectQuery, null);

            if (cursor.getCount() != 0) {
                cursor.moveToFirst();
                returnData = cursor.getInt(cursor
                        .getColumnIndex("notified"));
            }
            if (cursor != null)
                cursor.close();
        } catch (Exception e) {
        }

        return returnData;
    }


    /**
     * Sets notified=1 on every market_summary row. Since update_Market_Summary keeps a single row,
     * this marks the current summary.
     */
    public void MakeNotifyMarketSummary() {

        String updateQuery = "update  market_summary set notified=1";
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL(updateQuery);
        } catch (Exception e) {
        }
    }


    /**
     * Returns max(id) from circular_disclosure as a string. On an empty table, max gives one NULL
     * row, so getString returns null instead of "". "" is returned only when an exception is
     * caught.
     */
    public String getMaxObjectIDCircularsDisclosures() {
        String returnData = "";

        String selectQuery = "SELECT max(id) from circular_disclosure";
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor == null)
                return returnData;

            // An aggregate query without GROUP BY always yields exactly one row, so moveToFirst
            // succeeds here.
            cursor.moveToFirst();
            returnData = cursor.getString(0);
            cursor.close();
        } catch (Exception e) {
        }
        return returnData;
    }

    /**
     * Inserts one circular or disclosure as received from the feed. All three downloaded flags
     * start at '0', notified comes from vNotified, and imported_timestamp is set to publish_date.
     * A null filename, filename_xls or filename_zip throws inside the argument array, and the row
     * is not inserted. Any failed insert is swallowed.
     */
    public void UpdateItemCircularsDisclosures(String document_name,
                                               String title,
                                               String symbol,
                                               String filename,
                                               String type,
                                               String object_id,
                                               String publish_date,
                                               String category_id,
                                               String id,
                                               String filename_xls,
                                               String filename_html,
                                               String filename_zip,
                                               int vNotified) {

        try {

            // There are 17 columns and 14 placeholders, because the three downloaded flags are
            // written as literals. The argument array must keep the column order, with
            // publish_date bound twice: once for publish_date and once for imported_timestamp.
            String updateQuery = "insert into circular_disclosure " +
                    " (document_name,title,symbol,filename,type,object_id,publish_date," +
                    "downloaded_pdf,downloaded_xls,downloaded_zip,notified,category_id,imported_timestamp," +
                    "id,filename_xls,filename_html,filename_zip) "
                    + "VALUES (?,?,?,?,?,?,?,'0','0','0',? ,?,?,?,?,?,?) ";

            // Only the part after "|" is kept when a file name holds one
            Object[] insertArgs = {
                    String.valueOf(document_name),
                    String.valueOf(title),
                    String.valueOf(symbol),
                    (filename.contains("|") ? filename.replace("|", ",").split(",")[1] : filename),
                    String.valueOf(type),
                    String.valueOf(object_id),
                    String.valueOf(publish_date),
                    String.valueOf(vNotified),
                    String.valueOf(category_id),
                    String.valueOf(publish_date),
                    String.valueOf(id),
                    (filename_xls.contains("|") ? filename_xls.replace("|", ",").split(",")[1] : filename_xls),
                    String.valueOf(filename_html),
                    (filename_zip.contains("|") ? filename_zip.replace("|", ",").split(",")[1] : filename_zip)
            };

            // When a name contains "|", the "|" is turned into "," before splitting on ",". So
            // "a|b" gives "b", "a|b|c" gives "b", and "x,y|z" gives "y". filename_html is stored
            // without this step.
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL(updateQuery, insertArgs);
        } catch (Exception e) {
        }

    }

    /**
     * Sets notified=1 on every circular_disclosure row, without any filter.
     * getFavItemsCircularsDisclosuresNeedNotifications calls it.
     */
    public void MakeAllCircularsDisclosuresNotified() {

        String updateQuery = "update  circular_disclosure set notified = 1";
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL(updateQuery);
        } catch (Exception e) {
        }
    }

    /**
     * Sets notified=1 on every news row in every language. getAllItemsNewsNeedNotifications calls
     * it.
     */
    public void MakeAllNewsNotified() {

        String updateQuery = "update  news set notified = 1";
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL(updateQuery);
        } catch (Exception e) {
        }
    }

    /**
     * Returns max(nid) from news as a string. An empty table gives null, and a failed query gives
     * "".
     */
    public String getMaxNidNews() {
        String returnData = "";

        String selectQuery = "SELECT max(nid) from news";
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor == null)
                return returnData;
            cursor.moveToFirst();
            returnData = cursor.getString(0);
            cursor.close();
        } catch (Exception e) {
        }
        return returnData;
    }

    /**
     * Inserts one news row, with every value bound as text. vNotified decides whether the
     * notification readers will report the item.
     */
    public void UpdateItemNews(String created,
                               String title,
                               String nid,
                               String language,
                               int vNotified) {

        try {
            String updateQuery = "insert into news  (language,nid,created,title,notified) VALUES (?,?,?,"
                    + "?, ?) ";
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL(updateQuery, new Object[]{
                    String.valueOf(language), String.valueOf(nid), String.valueOf(created),
                    String.valueOf(title), String.valueOf(vNotified)
            });
        } catch (Exception e) {
        }
    }


    /**
     * Replaces the group table one row at a time. The call with vIndex 0 first deletes every row
     * and then inserts its own row, so callers must send index 0 first and later rows with other
     * indexes. A null vIndex throws while unboxing and is swallowed, so that row is skipped.
     */
    public void UpdateItemGroup(
            String vGroup_id,
            String vGroup_num,
            String vGroup_name_a,
            String vGroup_name_e, Integer vIndex) {

        try {

            // For example, three groups sent with indexes 0, 1 and 2 leave exactly those three
            // rows. Sending index 0 again later wipes them and starts over.
            if (vIndex == 0) {
                String deleteQuery = "delete from `group`";
                SQLiteDatabase db = this.getWritableDatabase();
                db.execSQL(deleteQuery);
            }

            String updateQuery = "insert into `group` " +
                    " (group_id,group_num,group_name_a,group_name_e) "
                    + "VALUES (?,?,?,?) ";

            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL(updateQuery, new Object[]{
                    String.valueOf(vGroup_id), String.valueOf(vGroup_num),
                    String.valueOf(vGroup_name_a), String.valueOf(vGroup_name_e)
            });
        } catch (Exception e) {
        }
    }

    /**
     * Rebuilds ase_publications the same way as UpdateItemGroup: the call with vIndex 0 clears the
     * table before inserting its own row.
     */
    public void UpdateItemAsePublications(
            String vId,
            String vCode,
            String vType,
            String vEnName,
            String vArName,
            String vNameShort, Integer vIndex) {

        try {

            // Because the delete happens only on index 0, a sync that never sends index 0 adds
            // rows on top of the old categories.
            if (vIndex == 0) {
                String deleteQuery = "delete from ase_publications";
                SQLiteDatabase db = this.getWritableDatabase();
                db.execSQL(deleteQuery);
            }

            String updateQuery = "insert into ase_publications " +
                    " (id,code,type,en_name,ar_name,name_short) "
                    + "VALUES (?,?,?,?,?,?) ";

            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL(updateQuery, new Object[]{
                    String.valueOf(vId), String.valueOf(vCode),
                    String.valueOf(vType), String.valueOf(vEnName),
                    String.valueOf(vArName), String.valueOf(vNameShort)
            });
        } catch (Exception e) {
        }

    }

    /**
     * Updates a company row in place when its code is in vArrCompanyOld, and otherwise inserts it
     * with fav=0. An existing company therefore keeps its favourite flag across syncs, which
     * replace all other fields.
     */
    public void UpdateItemCompany(
            String vCode,
            String vSymbole,
            String vMarket_id,
            String vSector_id,
            String vNew_sector_id,
            String vEn_name_long,
            String vEn_name_short,
            String vAr_name_long,
            String vAr_name_short,
            String vType,
            String vDisabled,
            String vCapital,
            ArrayList<Company> vArrCompanyOld) {

        try {
            boolean isfound = false;
            int vFav = 0;
            // Codes are matched as text: an old int code 131 becomes "131" and matches vCode
            // "131", but not "0131". A code that does not match goes to the insert path.
            for (Company company : vArrCompanyOld) {
                if (("" + company.code).equals(vCode)) {
                    isfound = true;
                    vFav = company.fav;
                    break;
                }
            }

            // Twelve values in column order, starting with the code. The same array serves both
            // statements, since each has exactly twelve plain placeholders.
            Object[] companyArgs = {
                    String.valueOf(vCode),
                    String.valueOf(vSymbole), String.valueOf(vMarket_id), String.valueOf(vSector_id),
                    String.valueOf(vNew_sector_id), String.valueOf(vEn_name_long), String.valueOf(vEn_name_short),
                    String.valueOf(vAr_name_long), String.valueOf(vAr_name_short), String.valueOf(vType),
                    String.valueOf(vDisabled), String.valueOf(vCapital)
            };

            String updateQuery = "";
            // vFav was read from the old list, so the update writes back the flag the company had
            // before the sync.
            if (isfound) {
                // ?1 in the where clause is the code, bound first.
                updateQuery = "update ase_companies set code=?,symbol=?,market_id=?,sector_id=?,new_sector_id=?," +
                        "en_name_long=?,en_name_short=?,ar_name_long=?,ar_name_short=?,type=?,disabled=?," +
                        "capital=?,fav=" + vFav + " where code=?1";
            } else {
                // New companies always start as non-favourite, whatever the caller sends.
                updateQuery = "insert into ase_companies " +
                        " (code,symbol,market_id,sector_id,new_sector_id,en_name_long,en_name_short,ar_name_long," +
                        "ar_name_short,type,disabled,capital,fav) "
                        + "VALUES (?,?,?,?,?,?,?,?,?,?,?,?" +
                        ",0) ";
            }

            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL(updateQuery, companyArgs);

        } catch (Exception e) {
        }
    }

    /**
     * Updates one settings row by settingkey, changing only the values that are not null. Whether
     * the key exists is not checked, so an unknown key changes no row.
     */
    public void setSetting(Integer vValueINT, String vValueString, String vSettingKey) {
        try {
            ArrayList<Object> updateArgs = new ArrayList<Object>();

            // For example, (5, null, "k") runs "update settings set valueint=? where settingkey=?"
            // with ["5", "k"], and (5, "x", "k") sets both columns.
            String updateQuery = " update  settings set";
            if (vValueINT != null) {
                updateQuery += " valueint=?";
                updateArgs.add(String.valueOf(vValueINT));
            }
            if (vValueString != null) {
                // The comma is added only when valueint was already set. When both values are null
                // there is nothing to assign; the statement fails, the error is swallowed, and
                // nothing changes.
                updateQuery += (updateArgs.isEmpty() ? "" : ",") + " valuestring=?";
                updateArgs.add(vValueString);
            }
            updateQuery += " where settingkey=?";
            updateArgs.add(String.valueOf(vSettingKey));
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL(updateQuery, updateArgs.toArray());
        } catch (Exception e) {
        }
    }

    /**
     * Reads every settings row into a map from settingkey to valueint. A later duplicate key would
     * overwrite an earlier one in the map. Errors are logged, and the entries read so far are
     * returned.
     */
    public Map<String, Integer> getNotifictionSettings() {
        Cursor cursor = null;
        Map<String, Integer> returnData = new HashMap<String, Integer>();

        String selectQuery = "SELECT settingkey,valueint from `settings`";
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            cursor = db.rawQuery(selectQuery, null);

            if (cursor != null) {

                // moveToFirst returns false on an empty table, so the do-while never reads a row
                // that is not there.
                if (cursor.moveToFirst()) {
                    do {
                        returnData.put(cursor.getString(0), cursor.getInt(1));
                    } while (cursor.moveToNext());
                }

                cursor.close();
            }
        } catch (Exception e) {
            Log.e("", e.getMessage());
        }
        return returnData;
    }

    /**
     * Returns the language setting's valuestring. If the row is missing or the query fails, it
     * falls back to "en".
     */
    public String getlanguage() {
        String returnData = "";

        String selectQuery = "SELECT valuestring from settings where settingkey='language'";

        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);

            if (cursor != null) {
                // With no language row, moveToFirst returns false and getString throws. The catch
                // then returns "en" instead of "".
                cursor.moveToFirst();
                returnData = cursor.getString(0);
                cursor.close();
            }
            return returnData;
        } catch (Exception e) {

            return "en";
        }
    }

    /**
     * Returns the firstupload setting's valueint as text, for example "1". If the row is missing
     * or the read fails, it returns "".
     */
    public String getfirstuploade() {
        String returnData = "";

        String selectQuery = "SELECT valueint from settings where settingkey='firstupload'";

        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);

            if (cursor != null) {
                // With no firstupload row, getString throws on the empty cursor. The exception is
                // swallowed, so the result stays "".
                cursor.moveToFirst();
                returnData = cursor.getString(0);
                cursor.close();
            }
        } catch (Exception e) {

        }


        return returnData;
    }

    /**
     * Replaces the one-row daily_summary_data table with vData, so getmaxdateYyyyMmDd and the
     * per-day readers afterwards see only this day. If the insert fails after the delete, the
     * table is left empty.
     */
    public void updateDailySummaryData(MarketSummary vData) {
        try {
            String deleteQuery = "delete from daily_summary_data;";
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL(deleteQuery);
            // The column index has to be quoted because INDEX is an SQL keyword. The 20 column
            // names must stay in the same order as the 20 values in summaryArgs.
            String updateQuery = "insert into daily_summary_data " +
                    " (date,dateYyyyMmDd,modified_value_traded," +
                    "modified_no_of_shares,no_of_trans,'index',gen_index_change," +
                    "gen_index_change_indicator,no_of_companies,no_advancer_companies," +
                    "no_decliner_companies,first_sector_name,first_sector_indicator," +
                    "first_sector_value,second_sector_name,second_sector_indicator," +
                    "second_sector_value,third_sector_name," +
                    "third_sector_indicator,third_sector_value) "
                    + "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); ";

            // Each value goes through String.valueOf, so a null field is stored as the text
            // "null".
            Object[] summaryArgs = {
                    String.valueOf(vData.date_s), String.valueOf(vData.dateYyyyMmDd),
                    String.valueOf(vData.modified_value_traded), String.valueOf(vData.modified_no_of_shares),
                    String.valueOf(vData.no_of_trans), String.valueOf(vData.index),
                    String.valueOf(vData.gen_index_change), String.valueOf(vData.gen_index_change_indicator),
                    String.valueOf(vData.no_of_companies), String.valueOf(vData.no_advancer_companies),
                    String.valueOf(vData.no_decliner_companies),
                    String.valueOf(vData.first_sector_name), String.valueOf(vData.first_sector_indicator),
                    String.valueOf(vData.first_sector_value),
                    String.valueOf(vData.second_sector_name), String.valueOf(vData.second_sector_indicator),
                    String.valueOf(vData.second_sector_value),
                    String.valueOf(vData.third_sector_name), String.valueOf(vData.third_sector_indicator),
                    String.valueOf(vData.third_sector_value)
            };

            db.execSQL(updateQuery, summaryArgs);


        } catch (Exception e) {
        }
    }

    /**
     * Adds one increased sub-sector row for a day. These rows are never cleared here; emptyTable
     * is used for that. Readers only pick rows whose date equals the latest daily_summary_data
     * date.
     */
    public void updateDailySummary_increased_sub_sectors(
            int vdateYyyyMmDd,
            String vincreased_sector_name,
            String vincreased_change_values) {
        try {
            // Single quotes are removed from the sector name before it is bound, for example "a'b"
            // is stored as "ab". A null name throws and that row is skipped.
            String updateQuery = "insert into increased_sub_sectors " +
                    " (dateYyyyMmDd,increased_sector_name," +
                    "increased_change_values) "
                    + "VALUES (?,?,?) ";
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL(updateQuery, new Object[]{
                    String.valueOf(vdateYyyyMmDd),
                    vincreased_sector_name.replaceAll("'", ""),
                    String.valueOf(vincreased_change_values)
            });
        } catch (Exception e) {
        }
    }

    /**
     * Deletes every row of the named table. The name is joined straight into the SQL, so it must
     * be an exact table name such as "top_five_gainers".
     */
    public void emptyTable(String vTableName) {

        try {
            String deleteQuery = "delete from " + vTableName;
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL(deleteQuery);
        } catch (Exception e) {
        }
    }

    /**
     * Counterpart of the increased sub-sector writer for the decreased_sub_sectors table, with the
     * same removal of quotes and the same swallowing of errors.
     */
    public void updateDailySummary_decreased_sub_sectors(
            int vdateYyyyMmDd,
            String vdecreased_sector_name,
            String vdecreased_change_values) {
        try {
            String updateQuery = "insert into decreased_sub_sectors " +
                    " (dateYyyyMmDd,decreased_sector_name," +
                    "decreased_change_values) "
                    + "VALUES (?,?,?) ";
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL(updateQuery, new Object[]{
                    String.valueOf(vdateYyyyMmDd),
                    vdecreased_sector_name.replaceAll("'", ""),
                    String.valueOf(vdecreased_change_values)
            });
        } catch (Exception e) {
        }
    }

    //    top_five_gainers
    public void updateDailySummary_top_five_gainers(
            int vdateYyyyMmDd,
            String vtop_gainers_name,
            String vtop_gainers_values) {
        // Appends one top-gainer row for a day. The name has its single quotes removed, and the
        // value is stored as text.
        try {
            String updateQuery = "insert into top_five_gainers " +
                    " (dateYyyyMmDd,top_gainers_name," +
                    "top_gainers_values) "
                    + "VALUES (?,?,?) ";
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL(updateQuery, new Object[]{
                    String.valueOf(vdateYyyyMmDd),
                    vtop_gainers_name.replaceAll("'", ""),
                    String.valueOf(vtop_gainers_values)
            });
        } catch (Exception e) {
        }
    }

    /**
     * Appends one top-loser row for a day, handled the same way as the gainers.
     */
    public void updateDailySummary_top_five_losers(
            int vdateYyyyMmDd,
            String vtop_losers_name,
            String vtop_losers_values) {
        try {
            String updateQuery = "insert into top_five_losers " +
                    " (dateYyyyMmDd,top_losers_name," +
                    "top_losers_values) "
                    + "VALUES (?,?,?) ";
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL(updateQuery, new Object[]{
                    String.valueOf(vdateYyyyMmDd),
                    vtop_losers_name.replaceAll("'", ""),
                    String.valueOf(vtop_losers_values)
            });
        } catch (Exception e) {
        }
    }


    /**
     * Returns the largest dateYyyyMmDd in daily_summary_data, or 0 when the read fails. The four
     * per-day readers below call it first, so they all show the date of the stored summary.
     */
    public int getmaxdateYyyyMmDd() {
        int returnData = 0;
        Cursor cursor = null;

        String selectQuery = "SELECT max(dateYyyyMmDd) from daily_summary_data";
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            cursor = db.rawQuery(selectQuery, null);
            if (cursor != null) {
                cursor.moveToFirst();
                returnData = cursor.getInt(0);
                cursor.close();
            }
        } catch (Exception e) {
        }
        return returnData;
    }

    /**
     * Returns the gainer rows stored for the latest summary date, each tagged 0. Rows from other
     * dates stay in the table but are not returned.
     */
    public ArrayList<TopFiveItem> getTopFiveGainers() {
        int vMaxdateYyyyMmDd = getmaxdateYyyyMmDd();


        ArrayList<TopFiveItem> returnArrData = new ArrayList<TopFiveItem>();
        Cursor cursor = null;
        // The date is put into the SQL as a quoted literal. With 0 from an empty summary table,
        // normally no rows match and the list is empty.
        String selectQuery =
                "SELECT dateYyyyMmDd," +
                        "top_gainers_name,top_gainers_values " +
                        "from top_five_gainers  where dateYyyyMmDd='" + vMaxdateYyyyMmDd + "'";
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            cursor = db.rawQuery(selectQuery, null);

            if (cursor != null) {

                if (cursor.moveToFirst()) {
                    do {
                        // The value column is read with getDouble. The last argument 0 marks a
                        // gainer, while getTopFiveLoswers passes 1.
                        returnArrData.add(new TopFiveItem(cursor.getString(0),
                                cursor.getString(1), cursor.getDouble(2),
                                0));
                    } while (cursor.moveToNext());
                }

                cursor.close();
                return returnArrData;
            }
        } catch (Exception e) {
        }


        return returnArrData;
    }

    /**
     * Fills a MarketSummary from the daily_summary_data row for the given date. If no row matches
     * or the read fails, it returns a new MarketSummary with its default field values.
     * dateYyyyMmDd itself is not read back.
     */
    public MarketSummary getDailySummaryData(int vMaxdateYyyyMmDd) {

        MarketSummary returnData = new MarketSummary();
        Cursor cursor = null;
        // The reads below use column positions, so this select list must keep its order: 0
        // modified_value_traded and so on up to 18 date.
        String selectQuery =
                "SELECT " +
                        "                modified_value_traded,\n" +
                        "          modified_no_of_shares,\n" +
                        "          no_of_trans,\n" +
                        "          `index`,\n" +
                        "          gen_index_change ,\n" +
                        "          gen_index_change_indicator,\n" +
                        "          no_of_companies,\n" +
                        "          no_advancer_companies,\n" +
                        "          no_decliner_companies,\n" +
                        "           first_sector_name,\n" +
                        "          first_sector_indicator,\n" +
                        "          first_sector_value,\n" +
                        "          second_sector_name,\n" +
                        "          second_sector_indicator,\n" +
                        "          second_sector_value,\n" +
                        "          third_sector_name,\n" +
                        "          third_sector_indicator,\n" +
                        "          third_sector_value," +
                        "          date from daily_summary_data  where dateYyyyMmDd='" + vMaxdateYyyyMmDd + "'";

        try {
            SQLiteDatabase db = this.getReadableDatabase();
            cursor = db.rawQuery(selectQuery, null);
            if (cursor == null)
                return returnData;

            // Only the first matching row is read. Since updateDailySummaryData keeps a single
            // row, that is the whole table.
            if (cursor.moveToFirst()) {
                returnData.modified_value_traded = cursor.getDouble(0);
                returnData.modified_no_of_shares = cursor.getDouble(1);
                returnData.no_of_trans = cursor.getInt(2);
                returnData.index = cursor.getDouble(3);
                returnData.gen_index_change = cursor.getDouble(4);
                returnData.gen_index_change_indicator = cursor.getString(5);
                returnData.no_of_companies = cursor.getInt(6);
                returnData.no_advancer_companies = cursor.getInt(7);
                returnData.no_decliner_companies = cursor.getInt(8);
                returnData.first_sector_name = cursor.getString(9);
                returnData.first_sector_indicator = cursor.getString(10);
                returnData.first_sector_value = cursor.getDouble(11);
                returnData.second_sector_name = cursor.getString(12);
                returnData.second_sector_indicator = cursor.getString(13);
                returnData.second_sector_value = cursor.getDouble(14);
                returnData.third_sector_name = cursor.getString(15);
                returnData.third_sector_indicator = cursor.getString(16);
                returnData.third_sector_value = cursor.getDouble(17);
                // Position 18 is the date column, the last one selected. It is stored in date_s,
                // the same field updateDailySummaryData writes.
                returnData.date_s = cursor.getString(18);
            }
            cursor.close();
        } catch (Exception e) {
        }
        return returnData;
    }

    /**
     * Returns the loser rows for the latest summary date, each tagged 1. It works the same way as
     * getTopFiveGainers.
     */
    public ArrayList<TopFiveItem> getTopFiveLoswers() {

        int vMaxdateYyyyMmDd = getmaxdateYyyyMmDd();
        ArrayList<TopFiveItem> returnArrData = new ArrayList<TopFiveItem>();
        Cursor cursor = null;
        String selectQuery =
                "SELECT " +
                        "     dateYyyyMmDd," +
                        "top_losers_name,top_losers_values " +
                        "from top_five_losers  where dateYyyyMmDd='" + vMaxdateYyyyMmDd + "'";
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            cursor = db.rawQuery(selectQuery, null);

            if (cursor != null) {

                if (cursor.moveToFirst()) {
                    do {
                        // The tag 1 separates losers from gainers, which use 0, in the shared
                        // TopFiveItem type.
                        returnArrData.add(new TopFiveItem(cursor.getString(0),
                                cursor.getString(1),
                                cursor.getDouble(2),
                                1));
                    } while (cursor.moveToNext());
                }

                cursor.close();
            }
        } catch (Exception e) {
        }


        return returnArrData;
    }

    /**
     * Returns the decreased sub-sectors for the latest summary date, each tagged 1.
     * getSubSectorIncreased uses 0 for the other list.
     */
    public ArrayList<SubSectorItem> getSubSectorDecreased() {

        int vMaxdateYyyyMmDd = getmaxdateYyyyMmDd();
        ArrayList<SubSectorItem> returnArrData = new ArrayList<SubSectorItem>();
        Cursor cursor = null;
        String selectQuery =
                "SELECT " +
                        "     dateYyyyMmDd,decreased_sector_name," +
                        "decreased_change_values " +
                        "from decreased_sub_sectors  where dateYyyyMmDd='" + vMaxdateYyyyMmDd + "'";
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            cursor = db.rawQuery(selectQuery, null);

            if (cursor != null) {

                if (cursor.moveToFirst()) {
                    do {
                        // The change value is read with getDouble. Text that does not parse as a
                        // number follows SQLite's conversion rules.
                        returnArrData.add(new SubSectorItem(cursor.getString(0),
                                cursor.getString(1),
                                cursor.getDouble(2),
                                1));
                    } while (cursor.moveToNext());
                }

                cursor.close();
            }
        } catch (Exception e) {
        }


        return returnArrData;
    }

    /**
     * Returns the increased sub-sectors for the latest summary date, each tagged 0.
     */
    public ArrayList<SubSectorItem> getSubSectorIncreased() {

        int vMaxdateYyyyMmDd = getmaxdateYyyyMmDd();
        ArrayList<SubSectorItem> returnArrData = new ArrayList<SubSectorItem>();
        Cursor cursor = null;
        String selectQuery =
                "SELECT " +
                        "     dateYyyyMmDd,increased_sector_name," +
                        "increased_change_values " +
                        "from increased_sub_sectors  where dateYyyyMmDd='" + vMaxdateYyyyMmDd + "'";
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            cursor = db.rawQuery(selectQuery, null);

            if (cursor != null) {

                if (cursor.moveToFirst()) {
                    do {
                        // Tag 0 marks an increase, matching the gainer tag used for TopFiveItem.
                        returnArrData.add(new SubSectorItem(cursor.getString(0),
                                cursor.getString(1),
                                cursor.getDouble(2),
                                0));
                    } while (cursor.moveToNext());
                }

                cursor.close();
            }
        } catch (Exception e) {
        }


        return returnArrData;
    }

    /**
     * Appends one price row as text. Nothing here clears the table first, so a fresh price list
     * needs emptyTable("Securities_Price") beforehand.
     */
    public void UpdateItemSecuritiesPrice(String vSymbol,
                                          String vValue,
                                          String vSign,
                                          String vVariation) {

        try {

            String updateQuery = "insert into Securities_Price " +
                    " (symbol,value,sign,variation) "
                    + "VALUES (?,?,?,?) ";

            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL(updateQuery, new Object[]{
                    String.valueOf(vSymbol), String.valueOf(vValue),
                    String.valueOf(vSign), String.valueOf(vVariation)
            });
        } catch (Exception e) {
        }


    }

    /**
     * Joins each price row to its company by exact symbol and returns one CompanyPrice per match.
     * The display name is English when vLanguage is "en" and Arabic otherwise. A price whose
     * symbol has no company, such as the "index" row, is left out.
     */
    public ArrayList<CompanyPrice> getSecuritiesPrice(String vLanguage) {

        ArrayList<CompanyPrice> returnArrData = new ArrayList<CompanyPrice>();
        Cursor cursor = null;
        // The comma join with a WHERE clause acts as an inner join, so a symbol listed twice in
        // ase_companies gives two price entries.
        String selectQuery = " SELECT Securities_Price.symbol," +
                "Securities_Price.value," +
                "Securities_Price.sign," +
                "Securities_Price.variation," +
                " ase_companies.en_name_short," +
                " ase_companies.ar_name_short" +
                " from Securities_Price,ase_companies" +
                " where Securities_Price.symbol=ase_companies.symbol";

        try {
            SQLiteDatabase db = this.getReadableDatabase();
            cursor = db.rawQuery(selectQuery, null);

            if (cursor != null) {

                if (cursor.moveToFirst()) {
                    do {
                        // The key has the same form as getAllCompany's but uses the short names,
                        // for example "XYZ:Short En:Short Ar". So the two keys match only when the
                        // long and short names are the same.
                        String key = cursor.getString(0) + ":" + cursor.getString(4) + ":" + cursor.getString(5);
                        returnArrData.add(new CompanyPrice(cursor.getString(0),
                                cursor.getDouble(1),
                                cursor.getString(2),
                                cursor.getDouble(3),
                                (vLanguage.equals("en") ? cursor.getString(4) : cursor.getString(5)), key
                        ));
                    } while (cursor.moveToNext());
                }

                cursor.close();
            }
        } catch (Exception e) {
        }


        return returnArrData;
    }

    /**
     * Returns the price row whose symbol is the literal "index". If there is none, it returns a
     * placeholder with value 0.0, sign "0", variation 0.0 and "-" as symbol and name. When several
     * rows match, only the first is returned.
     */
    public CompanyPrice getSecuritiesPriceIndex() {

        ArrayList<CompanyPrice> returnArrData = new ArrayList<CompanyPrice>();
        Cursor cursor = null;
        // This row is not joined to ase_companies, which is why getSecuritiesPrice never includes
        // it.
        String selectQuery =
                "SELECT " +
                        "     Securities_Price.value," +
                        "Securities_Price.sign," +
                        "Securities_Price.variation " +
                        "from Securities_Price where Securities_Price.symbol='index'";
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            cursor = db.rawQuery(selectQuery, null);

            if (cursor != null) {

                if (cursor.moveToFirst()) {
                    do {
                        returnArrData.add(new CompanyPrice("-",
                                cursor.getDouble(0),
                                cursor.getString(1),
                                cursor.getDouble(2),
                                "-", ""));
                    } while (cursor.moveToNext());
                }

                cursor.close();
            }
            // The placeholder keeps get(0) below from running on an empty list when the table has
            // no index row.
            if (returnArrData.size() == 0)
                returnArrData.add(new CompanyPrice("-",
                        0.0,
                        "0",
                        0.0,
                        "-", ""));
        } catch (Exception e) {
        }

        // Every matching row was added, but only the first one, in SQLite's return order, is
        // returned.
        return returnArrData.get(0);
    }


}

/*
 * Runs as a started Android service that periodically pulls the market summary, its detail
 * figures, circulars and disclosures, and news from the server, stores them through
 * DataBaseHandler, and raises notifications from the stored rows. onStartCommand loads settings
 * into fields and schedules five TimerTasks on one static Timer that share those fields, the
 * language and the database handler. Four tasks check connectivity on the timer thread, then post
 * to the main looper to queue a Volley GET whose listener parses the JSON and writes it to the
 * database. The fifth reads the database on the timer thread and posts notifications, and
 * onTaskRemoved arranges a restart.
 */
package jo.com.ase.asenews.Service;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;

import androidx.core.app.NotificationManagerCompat;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import jo.com.ase.asenews.DataModule.CircularsDisclosuresItem;
import jo.com.ase.asenews.DataModule.MarketSummary;
import jo.com.ase.asenews.DataModule.NewsItem;
import jo.com.ase.asenews.Database.DataBaseHandler;
import jo.com.ase.asenews.MainActivity;
import jo.com.ase.asenews.Notification.Notification;
import jo.com.ase.asenews.Tool.NetStatus;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateDataService  extends Service {
    /**
     * Master notification switch loaded from the "notification" setting; UpdateNotifications posts
     * anything only while it equals 1.
     */
    public static Integer notifcation = 1;
    /**
     * Repeat period handed to Timer.schedule, which reads it in milliseconds, so the "refreshtime"
     * setting is used as milliseconds.
     */
    public static Integer updateTime = 1000;
    String lan;
    /**
     * Static so that a later start can reach and cancel the Timer created by an earlier one.
     */
    public static Timer timer = null;
    DataBaseHandler dataBaseHandler;
    Notification SimpleNotification;
    NotificationManagerCompat manager;
    /**
     * Per-category switches; each is compared with 1 in UpdateNotifications, so any other value
     * turns that category off.
     */
    Integer newsNotification;
    Integer favNotification;
    Integer marketSummaryNotification;

    /**
     * Each call takes the language through MainActivity, reads the notification settings from the
     * database and schedules five tasks on a new Timer, which is stored in the static field in
     * place of the one before, which is cancelled.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A fresh handler is made on each start, and the tasks use the field's current handler
        // whenever they run; an IOException from createDataBase is only printed and the start
        // continues.
        dataBaseHandler  = new DataBaseHandler(this);
        try {
            dataBaseHandler.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Read once per start; the tasks read the field at run time, so a language change takes
        // effect at the next start.
        lan = MainActivity.getLanguage(UpdateDataService.this);
        // Each of the five keys must be present. A missing one leaves a null Integer, which fails
        // when updateTime is unboxed for schedule or when a flag is compared with 1.
        Map<String, Integer> settings = dataBaseHandler.getNotifictionSettings();
        updateTime   = settings.get("refreshtime");
        notifcation  = settings.get("notification");
        newsNotification = settings.get("news_notification");
        favNotification  = settings.get("fav_notification");
        marketSummaryNotification = settings.get("marketsummary_notification");

        // Cancelling first keeps repeated starts from stacking a second set of tasks on the old
        // Timer.
        if (timer != null) timer.cancel();
        // A Timer runs all its tasks one after another on a single background thread.
        timer = new Timer();
        // Initial delays are staggered at 5 s for disclosures, 9 s for detail and news, 10 s for
        // the summary and 11 s for notifications, then every task repeats each updateTime ms. The
        // Volley requests complete asynchronously, so a notification pass can read rows stored by
        // an earlier round.
        timer.schedule(new UpdateMarketSummary(UpdateDataService.this), 10000, updateTime);
        timer.schedule(new UpdateMarketSummaryDetail(UpdateDataService.this), 9000, updateTime);
        timer.schedule(new UpdateCircularsDisclosures(UpdateDataService.this), 5000, updateTime);
        timer.schedule(new UpdateNews(UpdateDataService.this), 9000, updateTime);
        timer.schedule(new UpdateNotifications(UpdateDataService.this), 11000, updateTime);

        // START_STICKY asks the system to recreate the service after killing it; the intent
        // argument is not read, so a null intent on recreation does not matter here.
        return START_STICKY;
    }
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }
    // Schedules a restart of this service shortly after it is removed
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Targets this same service class inside this package.
        Intent restartServiceIntent = new Intent(getApplicationContext(),this.getClass());
        restartServiceIntent.setPackage(getPackageName());
        // Request code 1 with FLAG_ONE_SHOT lets the pending intent be sent once.
        PendingIntent restartServicePendingIntent = PendingIntent.getService(getApplicationContext(), 1,restartServiceIntent, PendingIntent.FLAG_ONE_SHOT);
        AlarmManager alarmService = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        // ELAPSED_REALTIME fires about 100 ms later without waking a sleeping device, which starts
        // the service again and so runs onStartCommand anew.
        alarmService.set(AlarmManager.ELAPSED_REALTIME,SystemClock.elapsedRealtime() + 100, restartServicePendingIntent);
    }
    /**
     * Fetches the daily summary text for the current language and stores it with its date.
     */
    class UpdateMarketSummary extends TimerTask {
        Context context;
        NetStatus netStatus = null;
        UpdateMarketSummary(Context context){
            this.context = context;
            netStatus    = new NetStatus(context);
        }
        @Override
        public void run() {
            // The request is built and queued on the main thread, where Volley also delivers the
            // listener callbacks, so the database writes below run on the main thread.
            Handler handler = new Handler(Looper.getMainLooper());
            // When offline, the round is skipped and retried after the next period.
            if(netStatus.isNetworkAvailable()){
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only the exact string "ar" selects Arabic; any other language uses the
                        // English URL.
                        String url = (lan.contentEquals("ar"))? AppConfig.URL_MARKET_SUMMARY_AR:AppConfig.URL_MARKET_SUMMARY_EN;
                        StringRequest strReq = new StringRequest(Request.Method.GET,url, new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONObject jObj = new JSONObject(response);
                                    // A missing "data" object or field throws JSONException, which
                                    // is caught and printed, so nothing is stored for that round.
                                    JSONObject jsonData  = jObj.getJSONObject("data");
                                    String daily_summary = jsonData.getString("daily_summary");
                                    String date = jsonData.getString("date");
                                    dataBaseHandler.update_Market_Summary(daily_summary,date,0);
                                } catch (JSONException e) {
                                    // JSON error
                                    e.printStackTrace();
                                }
                            }

                        }, new Response.ErrorListener() {
                            // Network errors are ignored; the next timer period simply tries
                            // again.
                            @Override
                            public void onErrorResponse(VolleyError error) {
                            }
                        }) {
                            @Override
                            protected Map<String, String> getParams() {
                                return new HashMap<String, String>();
                            }
                        };
                        // Adding request to request queue
                        AppController.getInstance().addToRequestQueue(strReq, "req_login");
                    }
                });
            }
        }
    }

    /**
     * Fetches the detailed daily figures and, for a new date, rewrites the summary row and the
     * four ranking tables.
     */
    class UpdateMarketSummaryDetail extends TimerTask {
        Context context;
        NetStatus netStatus = null;
        UpdateMarketSummaryDetail(Context context){
            this.context = context;
            netStatus    = new NetStatus(context);
        }
        @Override
        public void run() {
            Handler handler = new Handler(Looper.getMainLooper());
            if(netStatus.isNetworkAvailable()){
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        String url = (lan.contentEquals("ar"))? AppConfig.URL_MARKET_SUMMARY_DETAIL_AR:AppConfig.URL_MARKET_SUMMARY_DETAIL_EN;
                        StringRequest strReq = new StringRequest(Request.Method.GET,url, new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONObject jObj = new JSONObject(response);
                                    JSONObject jsonData  = jObj.getJSONObject("data");
                                    // All four arrays and every scalar below are read before any
                                    // write, so a missing key or wrong type aborts the whole
                                    // response with no database change.
                                    JSONArray increased_sub_sectors = jsonData.getJSONArray("increased_sub_sectors");
                                    JSONArray decreased_sub_sectors = jsonData.getJSONArray("decreased_sub_sectors");
                                    JSONArray top_five_gainers      = jsonData.getJSONArray("top_five_gainers");
                                    JSONArray top_five_losers       = jsonData.getJSONArray("top_five_losers");


                                    MarketSummary marketSummary = new MarketSummary();

                                    marketSummary.modified_value_traded        = jsonData.getDouble("modified_value_traded");
                                    marketSummary.modified_no_of_shares        = jsonData.getDouble("modified_no_of_shares");
                                    marketSummary.no_of_trans                  = jsonData.getInt("no_of_trans");
                                    marketSummary.index                        = jsonData.getDouble("index");
                                    marketSummary.gen_index_change             = jsonData.getDouble("gen_index_change");
                                    marketSummary.gen_index_change_indicator   = jsonData.getString("gen_index_change_indicator");
                                    marketSummary.no_of_companies              = jsonData.getInt("no_of_companies");
                                    marketSummary.no_advancer_companies        = jsonData.getInt("no_advancer_companies");
                                    marketSummary.no_decliner_companies        = jsonData.getInt("no_decliner_companies");
                                    marketSummary.first_sector_name            = jsonData.getString("first_sector_name");
                                    marketSummary.first_sector_indicator       = jsonData.getString("first_sector_indicator");
                                    marketSummary.first_sector_value           = jsonData.getDouble("first_sector_value");
                                    marketSummary.second_sector_name           = jsonData.getString("second_sector_name");
                                    marketSummary.second_sector_indicator      = jsonData.getString("second_sector_indicator");
                                    marketSummary.second_sector_value          = jsonData.getDouble("second_sector_value");
                                    marketSummary.third_sector_name            = jsonData.getString("third_sector_name");
                                    marketSummary.third_sector_indicator       = jsonData.getString("third_sector_indicator");
                                    marketSummary.third_sector_value           = jsonData.getDouble("third_sector_value");
                                    marketSummary.date_s                       = jsonData.getString("date");
                                    marketSummary.dateYyyyMmDd                 = jsonData.getInt("dateYyyyMmDd");

                                    // A response whose date integer equals the largest one already
                                    // stored is skipped entirely, so later data for that same date
                                    // is not written.
                                    if(dataBaseHandler.getmaxdateYyyyMmDd() != marketSummary.dateYyyyMmDd) {
                                        dataBaseHandler.updateDailySummaryData(marketSummary);
                                        // Each table is emptied and then refilled, so it holds
                                        // only the latest date's rows. An entry missing a key
                                        // stops with a JSONException, leaving this table with the
                                        // entries before it and the later tables unchanged.
                                        dataBaseHandler.emptyTable("increased_sub_sectors");
                                        for (int i = 0; i < increased_sub_sectors.length(); i++) {

                                            JSONObject subSector = increased_sub_sectors.getJSONObject(i);
                                            String increased_sector_name        = subSector.getString("increased_sector_name");
                                            String increased_change_values      = subSector.getString("increased_change_values");

                                            dataBaseHandler.updateDailySummary_increased_sub_sectors(marketSummary.dateYyyyMmDd, increased_sector_name, increased_change_values);
                                        }
                                        dataBaseHandler.emptyTable("decreased_sub_sectors");
                                        for (int i = 0; i < decreased_sub_sectors.length(); i++) {
                                            JSONObject subSector = decreased_sub_sectors.getJSONObject(i);
                                            String decreased_sector_name   = subSector.getString("decreased_sector_name");
                                            String decreased_change_values = subSector.getString("decreased_change_values");

                                            dataBaseHandler.updateDailySummary_decreased_sub_sectors(marketSummary.dateYyyyMmDd, decreased_sector_name, decreased_change_values);
                                        }

                                        // The loop stores as many entries as the array holds,
                                        // whatever the length.
                                        dataBaseHandler.emptyTable("top_five_gainers");
                                        for (int i = 0; i < top_five_gainers.length(); i++) {
                                            JSONObject gainer = top_five_gainers.getJSONObject(i);
                                            String top_gainers_name    = gainer.getString("top_gainers_name");
                                            String top_gainers_values  = gainer.getString("top_gainers_values");

                                            dataBaseHandler.updateDailySummary_top_five_gainers(marketSummary.dateYyyyMmDd, top_gainers_name, top_gainers_values);
                                        }

                                        dataBaseHandler.emptyTable("top_five_losers");

                                        for (int i = 0; i < top_five_losers.length(); i++) {
                                            JSONObject loser = top_five_losers.getJSONObject(i);
                                            String top_losers_name   = loser.getString("top_losers_name");
                                            String top_losers_values = loser.getString("top_losers_values");

                                            dataBaseHandler.updateDailySummary_top_five_losers(marketSummary.dateYyyyMmDd, top_losers_name, top_losers_values);
                                        }
                                    }

                                } catch (JSONException e) {
                                    // JSON error
                                    e.printStackTrace();
                                }
                            }

                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                            }
                        }) {
                            @Override
                            protected Map<String, String> getParams() {
                                return new HashMap<String, String>();
                            }
                        };
                        // Adding request to request queue
                        AppController.getInstance().addToRequestQueue(strReq, "req_login");
                    }
                });
            }
        }
    }

    /**
     * Fetches circulars and disclosures, keyed on the largest object id already stored, and stores
     * each returned item.
     */
    class UpdateCircularsDisclosures extends TimerTask {
        Context context;
        NetStatus netStatus;

        UpdateCircularsDisclosures(Context context){
            this.context = context;
            netStatus    = new NetStatus(context);
        }
        @Override
        public void run() {
            Handler handler = new Handler(Looper.getMainLooper());
                if(netStatus.isNetworkAvailable()) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Read when the posted runnable runs on the main thread, just before
                            // the request is built, so the id reflects the rows stored by earlier
                            // responses.
                            String maxObjecID      = dataBaseHandler.getMaxObjectIDCircularsDisclosures();
                            String url = AppConfig.URL_CIRCULARS_DISCLOSURES + maxObjecID;
                            StringRequest strReq = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                    try {
                                        JSONObject jObj = new JSONObject(response);
                                        JSONArray jData = jObj.getJSONArray("data");
                                        // Each element must carry all twelve keys below. A missing
                                        // one stops the loop, but elements before it are already
                                        // stored.
                                        for (int i = 0; i < jData.length(); ++i) {
                                            String document_name = jData.getJSONObject(i).getString("document_name");
                                            String title = jData.getJSONObject(i).getString("title");
                                            String symbol = jData.getJSONObject(i).getString("symbol");
                                            String filename = jData.getJSONObject(i).getString("filename");
                                            String type = jData.getJSONObject(i).getString("type");
                                            String object_id = jData.getJSONObject(i).getString("object_id");
                                            String publish_date = jData.getJSONObject(i).getString("publish_date");
                                            String category_id = jData.getJSONObject(i).getString("category_id");
                                            String id = jData.getJSONObject(i).getString("id");
                                            String filename_xls = jData.getJSONObject(i).getString("filename_xls");
                                            String filename_html = jData.getJSONObject(i).getString("filename_html");
                                            String filename_zip = jData.getJSONObject(i).getString("filename_zip");

                                            dataBaseHandler.UpdateItemCircularsDisclosures(document_name, title, symbol, filename, type, object_id, publish_date, category_id, id, filename_xls, filename_html, filename_zip, 0);
                                        }

                                    } catch (JSONException e) {
                                        // JSON error
                                        e.printStackTrace();
                                    }
                                }

                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                }
                            }) {
                                @Override
                                protected Map<String, String> getParams() {
                                    return new HashMap<String, String>();
                                }
                            };
                            // Adding request to request queue
                            AppController.getInstance().addToRequestQueue(strReq, "req_login");
                        }
                    });
                }
        }
    }

    /**
     * Fetches news items using the largest stored nid and stores each with its own language field;
     * the URL is the same for every language.
     */
    class UpdateNews extends TimerTask {
        Context context;
        NetStatus netStatus = null;
        UpdateNews(Context context){
            this.context = context;
            netStatus    = new NetStatus(context);
        }
        @Override
        public void run() {
            Handler handler = new Handler(Looper.getMainLooper());
                if(netStatus.isNetworkAvailable()){
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                        // Read on the main thread at dispatch time, like the circulars id above.
                        String maxNid          = dataBaseHandler.getMaxNidNews();
                        String url             = AppConfig.URL_NEWS + maxNid;
                        StringRequest strReq = new StringRequest(Request.Method.GET,url, new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                    try {
                                        JSONObject jObj = new JSONObject(response);
                                        JSONArray  jData = jObj.getJSONArray("data");
                                        // Each item needs created, title, nid and language. A
                                        // missing key ends the loop, and earlier items stay
                                        // stored.
                                        for(int i=0; i < jData.length();++i) {
                                            String created = jData.getJSONObject(i).getString("created");
                                            String title    = jData.getJSONObject(i).getString("title");
                                            String nid     = jData.getJSONObject(i).getString("nid");
                                            String language = jData.getJSONObject(i).getString("language");

                                            dataBaseHandler.UpdateItemNews(created, title, nid, language,0);
                                        }

                                    } catch (JSONException e) {
                                        // JSON error
                                        e.printStackTrace();
                                    }
                            }

                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                            }
                        }) {
                            @Override
                            protected Map<String, String> getParams() {
                                return new HashMap<String, String>();
                            }
                        };
                        // Adding request to request queue
                        AppController.getInstance().addToRequestQueue(strReq, "req_login");
                        }
                    });
                }
        }
    }

    /**
     * Posts system notifications from database rows; unlike the other tasks, it runs entirely on
     * the timer thread without posting to the main looper.
     */
    class UpdateNotifications extends TimerTask {
        Context context;
        NetStatus netStatus;
        /**
         * Per task instance and incremented for each notification, so the notifications from one
         * start get distinct ids. A restart creates a new task that begins again at 1, and its
         * posts replace those shown under the same ids.
         */
        int simpleMessageNumber = 1;
        UpdateNotifications(Context context){
            this.context = context;
            netStatus = new NetStatus(this.context);
            // Sets the outer SimpleNotification and manager fields, so each start replaces them
            // with new ones bound to this context.
            SimpleNotification = new Notification(this.context);
            manager            = NotificationManagerCompat.from(this.context);

            // Notification channels exist only from API 26 (O). Creating a channel whose id
            // already exists leaves its settings as they are, apart from name and description.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                NotificationChannel channel = new NotificationChannel(Notification.CHANNEL_ID,"ase_news_channel",NotificationManager.IMPORTANCE_DEFAULT);
                channel.setDescription("ASE News Channel");
                channel.enableLights(true);
                channel.setLightColor(Color.RED);
                channel.enableVibration(true);
                channel.setVibrationPattern(new long[]{100,200,300,400,500,400,300,200,400});
                channel.setShowBadge(false);
                manager.createNotificationChannel(channel);
            }
        }
        @Override
        public void run() {
            if(netStatus.isNetworkAvailable()) {
                Date current_date = new Date();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                // Today's device date, formatted and parsed into an eight-digit year-month-day
                // integer in the default time zone, for comparison with publish_date.
                int current_yyyy_mm_dd = Integer.parseInt(sdf.format(current_date));

                if (notifcation == 1) {
                    if(favNotification == 1) {
                        ArrayList<CircularsDisclosuresItem> arrayList_CircularsDisclosures = dataBaseHandler.getFavItemsCircularsDisclosuresNeedNotifications();
                        for (int k = 0; k < arrayList_CircularsDisclosures.size(); k++) {
                            // Only favourites whose publish_date integer equals today's are
                            // posted; the rest of the returned list is passed over.
                            if(arrayList_CircularsDisclosures.get(k).publish_date == current_yyyy_mm_dd) {
                                SimpleNotification.addSimpleNotification(arrayList_CircularsDisclosures.get(k));
                                // The shared builder is filled by addSimpleNotification and built
                                // at once, so each notification captures that item before the next
                                // call overwrites the builder.
                                manager.notify(simpleMessageNumber++, SimpleNotification.builder.build());
                            }
                        }
                    }
                    if(newsNotification == 1) {
                        // The news rows are requested for the current language only.
                        ArrayList<NewsItem> arrayList_News = dataBaseHandler.getAllItemsNewsNeedNotifications(lan);
                        for (int k = 0; k < arrayList_News.size(); k++) {
                            SimpleNotification.addSimpleNotification(arrayList_News.get(k));
                            manager.notify(simpleMessageNumber++, SimpleNotification.builder.build());
                        }
                    }
                    if(marketSummaryNotification == 1){
                        String daily_summary = dataBaseHandler.getMarketSummary();
                        // The summary is posted only when NotifyMarketSummary returns 0, and
                        // MakeNotifyMarketSummary is called only after the post succeeds without
                        // throwing.
                        if(dataBaseHandler.NotifyMarketSummary() == 0){
                        SimpleNotification.addSimpleNotification(daily_summary,"Latest Market Summary");
                        manager.notify(simpleMessageNumber++, SimpleNotification.builder.build());
                        dataBaseHandler.MakeNotifyMarketSummary();
                        }
                    }
                }
            }
        }
    }
}

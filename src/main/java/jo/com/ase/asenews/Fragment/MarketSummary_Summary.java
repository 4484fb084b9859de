/*
 * Shows the exchange's daily market summary: the index level and its change, traded value, shares,
 * transactions, three named sectors and counts of advancing, declining and unchanged companies. On
 * creation and on each swipe-to-refresh, the fragment starts two network tasks and then at once
 * paints whatever the local database holds for its newest date. When the detail task's response
 * arrives, it writes the summary and four sub-tables into the database and repaints the screen
 * from the parsed model. The other task only stores a daily summary string and a date. The
 * database handler and the language field are shared by the fragment and both inner tasks.
 */
package jo.com.ase.asenews.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.TimerTask;

import jo.com.ase.asenews.DataModule.MarketSummary;
import jo.com.ase.asenews.Database.DataBaseHandler;
import jo.com.ase.asenews.MainActivity;
import jo.com.ase.asenews.R;
import jo.com.ase.asenews.Service.AppConfig;
import jo.com.ase.asenews.Service.AppController;
import jo.com.ase.asenews.Tool.NetStatus;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that keeps a reference to every view fillData writes; the views are looked up once in
 * onCreateView and reused by later refreshes and network callbacks.
 */
public class MarketSummary_Summary extends Fragment {
    TextView indexValue,indexVar,tradedValueValue,NumberOfShareValue,NumberOfTranseValue;
    DataBaseHandler dataBaseHandler;
    ImageView imageIndex;
    TextView txtFirstSectorValue,txtSecondSectorValue,txtThirdSectorValue;
    TextView txtFirstSectorName,txtSecondSectorName,txtThirdSectorName;
    ImageView imgFirstSector,imgSecondSector,imgThirdSector;
    SwipeRefreshLayout swipeRefreshLayout;
    TextView CompaniesTradedValue,DiclinerValue,AdvancerValue,NotChangedValue;
    TextView  DateValue;
    /**
     * Language code read from MainActivity; "ar" selects the Arabic endpoints and any other value
     * selects the English ones. Both tasks reassign it each time they run.
     */
    String lan;
    /**
     * Public no-argument constructor, which Android needs in order to recreate the fragment after
     * a configuration change or process death.
     */
    public MarketSummary_Summary (){}

    /**
     * Inflates the layout, prepares the database, starts both updates and shows cached data; the
     * inflated layout is returned as the fragment's view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View v ;
        // Created with the application context, which is also handed to both tasks and used for
        // their toasts.
        dataBaseHandler = new DataBaseHandler(getActivity().getApplicationContext());

        try {

            // Prepares the local database before any read. On IOException the error is only
            // printed and the method carries on, so later queries run against whatever database
            // already exists.
            dataBaseHandler.createDataBase();

        } catch (IOException ioe) {



            ioe.printStackTrace();

        }


        lan = MainActivity.getLanguage(getActivity().getApplicationContext());

        // attachToRoot is false because the fragment manager attaches the view to the container
        // itself.
        v = inflater.inflate(R.layout.frg_market_summary, container, false);

        indexValue = v.findViewById(R.id.indexValue);
        indexVar = v.findViewById(R.id.indexVar);
        tradedValueValue = v.findViewById(R.id.tradedValueValue);
        NumberOfShareValue = v.findViewById(R.id.NumberOfShareValue);
        NumberOfTranseValue = v.findViewById(R.id.NumberOfTranseValue);

        txtFirstSectorName = v.findViewById(R.id.txtFirstSectorName);
        txtSecondSectorName = v.findViewById(R.id.txtSecondSectorName);
        txtThirdSectorName = v.findViewById(R.id.txtThirdSectorName);

        imgFirstSector = v.findViewById(R.id.imgFirstSector);
        imgSecondSector = v.findViewById(R.id.imgSecondSector);
        imgThirdSector = v.findViewById(R.id.imgThirdSector);

        txtFirstSectorValue = v.findViewById(R.id.txtFirstSectorValue);
        txtSecondSectorValue = v.findViewById(R.id.txtSecondSectorValue);
        txtThirdSectorValue = v.findViewById(R.id.txtThirdSectorValue);
        CompaniesTradedValue = v.findViewById(R.id.CompaniesTradedValue);
        DiclinerValue = v.findViewById(R.id.DiclinerValue);
        AdvancerValue = v.findViewById(R.id.AdvancerValue);
        NotChangedValue = v.findViewById(R.id.NotChangedValue);
        imageIndex = v.findViewById(R.id.imageIndex);

        DateValue = v.findViewById(R.id.DateValue);


        // run() is called directly rather than through a Timer, so the network check happens on
        // the current thread and the request is queued asynchronously; nothing here waits for it
        // to finish.
        new UpdateMarketSummaryDetail(getActivity().getApplicationContext()).run();

        new UpdateMarketSummary(getActivity().getApplicationContext()).run();


         // The newest stored date key selects which day's row to show. This read happens before
         // either request can answer, so the screen first shows previously stored data until the
         // detail response repaints it.
         int max = dataBaseHandler.getmaxdateYyyyMmDd();

        MarketSummary data = dataBaseHandler.getDailySummaryData(max);


        fillData(data);


        swipeRefreshLayout = v.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Refresh repeats the creation sequence: it starts the detail and summary
                // requests, then repaints from the database.
                new UpdateMarketSummaryDetail(getActivity().getApplicationContext()).run();

                new UpdateMarketSummary(getActivity().getApplicationContext()).run();


                 int max = dataBaseHandler.getmaxdateYyyyMmDd();

                MarketSummary data = dataBaseHandler.getDailySummaryData(max);

                fillData(data);
                // The spinner stops right away, before the queued requests complete; a later
                // detail response repaints the views on its own.
                swipeRefreshLayout.setRefreshing(false);
            }
        });



        return v;
    }

    /**
     * Writes one MarketSummary into the bound views. It is called with database data and with
     * freshly parsed network data, so it must run on the main thread after onCreateView has bound
     * the views.
     */
    private void fillData(MarketSummary vData){

        indexValue.setText(String.valueOf(vData.index));
        // A percent sign is appended here; numbers are shown through String.valueOf with no
        // rounding or locale formatting.
        indexVar.setText(String.valueOf(vData.gen_index_change)+"%");
        tradedValueValue.setText(String.valueOf(vData.modified_value_traded));
        NumberOfShareValue.setText(String.valueOf(vData.modified_no_of_shares));
        NumberOfTranseValue.setText(String.valueOf(vData.no_of_trans));
        DateValue.setText(String.valueOf(vData.date_s));

        txtFirstSectorName.setText(vData.first_sector_name);
        txtSecondSectorName.setText(vData.second_sector_name);
        txtThirdSectorName.setText(vData.third_sector_name);

        txtFirstSectorValue.setText(String.valueOf(vData.first_sector_value)+"%");
        txtSecondSectorValue.setText(String.valueOf(vData.second_sector_value)+"%");
        txtThirdSectorValue.setText(String.valueOf(vData.third_sector_value)+"%");
        CompaniesTradedValue.setText(String.valueOf(vData.no_of_companies));
        DiclinerValue.setText(String.valueOf(vData.no_decliner_companies));
        AdvancerValue.setText(String.valueOf(vData.no_advancer_companies));
        // The unchanged count is derived rather than sent. With 120 traded, 40 decliners and 50
        // advancers, the label shows 120 - 40 - 50 = 30.
        NotChangedValue.setText(String.valueOf(vData.no_of_companies-vData.no_decliner_companies-vData.no_advancer_companies));


        // The indicator "+" shows the up icon and "-" the down icon; any other string, including
        // an empty one, shows the equal icon. The same rule is repeated for each sector below.
        if(vData.gen_index_change_indicator.contentEquals("+")){
            imageIndex.setImageResource(R.drawable.ic_sign_up);
        }else if (vData.gen_index_change_indicator.contentEquals("-")){
            imageIndex.setImageResource(R.drawable.ic_sign_down);
        }else {
            imageIndex.setImageResource(R.drawable.ic_sign_equal);
        }

        if(vData.first_sector_indicator.contentEquals("+")){
            imgFirstSector.setImageResource(R.drawable.ic_sign_up);
        }else if (vData.first_sector_indicator.contentEquals("-")){
            imgFirstSector.setImageResource(R.drawable.ic_sign_down);
        }else {
            imgFirstSector.setImageResource(R.drawable.ic_sign_equal);
        }

        if(vData.second_sector_indicator.contentEquals("+")){
            imgSecondSector.setImageResource(R.drawable.ic_sign_up);
        }else if (vData.second_sector_indicator.contentEquals("-")){
            imgSecondSector.setImageResource(R.drawable.ic_sign_down);
        }else {
            imgSecondSector.setImageResource(R.drawable.ic_sign_equal);
        }

        if(vData.third_sector_indicator.contentEquals("+")){
            imgThirdSector.setImageResource(R.drawable.ic_sign_up);
        }else if (vData.third_sector_indicator.contentEquals("-")){
            imgThirdSector.setImageResource(R.drawable.ic_sign_down);
        }else {
            imgThirdSector.setImageResource(R.drawable.ic_sign_equal);
        }

    }

    /**
     * Task that fetches the daily summary text and date and stores them through
     * update_Market_Summary; it never touches the views.
     */
    class UpdateMarketSummary extends TimerTask {
        Context context;
        /**
         * Network status helper, checked before every request so that nothing is queued while
         * offline.
         */
        NetStatus _NS = null;

        UpdateMarketSummary(Context context) {
            this.context = context;
            _NS =  new NetStatus(context);
            // Refreshes the outer fragment's language field as a side effect of construction.
            lan = MainActivity.getLanguage(context);
        }

        /**
         * When no network is available, this returns without sending a request or showing a
         * message.
         */
        public void run() {
            if(_NS.isNetworkAvailable()) {
                // Posting to the main looper makes the toast and the request setup run on the UI
                // thread, even if run() is invoked from a Timer's background thread.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        Toast.makeText(context, "Updating", Toast.LENGTH_SHORT).show();

                        lan = MainActivity.getLanguage(context);
                        // The language is reread when the posted code runs, so a change made since
                        // construction picks the matching endpoint.
                        String url = lan.contentEquals("ar")?AppConfig.URL_MARKET_SUMMARY_AR:AppConfig.URL_MARKET_SUMMARY_EN;


                        StringRequest strReq = new StringRequest(Request.Method.GET,
                                url, new Response.Listener<String>() {

                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONObject jObj = new JSONObject(response);

                                    // Expects a "data" object with string fields "daily_summary"
                                    // and "date"; a missing key throws JSONException, and then
                                    // nothing is stored.
                                    JSONObject mydata = jObj.getJSONObject("data");
                                    String daily_summary = mydata.getString("daily_summary");
                                    String date = mydata.getString("date");

                                    // The third argument is always passed as 1.
                                    dataBaseHandler.update_Market_Summary(daily_summary,date,1);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Toast.makeText(context, "Json error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                                }

                            }
                        }, new Response.ErrorListener() {

                            // Request failures are ignored here, with no toast and no retry.
                            @Override
                            public void onErrorResponse(VolleyError error) {

                            }
                        }) {

                            // No parameters are supplied; the GET request carries only its URL.
                            @Override
                            protected Map<String, String> getParams() {
                                Map<String, String> params = new HashMap<String, String>();


                                return params;
                            }

                        };

                        // Both tasks queue their requests under the same tag through the shared
                        // AppController.
                        AppController.getInstance().addToRequestQueue(strReq, "req_login");

                    }
                });
            }
        }
    }

    /**
     * Task that fetches the full summary, replaces the stored sub-sector and top-five tables, and
     * repaints the fragment.
     */
    class UpdateMarketSummaryDetail extends TimerTask {
        Context context;
        NetStatus _NS = null;
        UpdateMarketSummaryDetail(Context context) {
            this.context = context;
            _NS =  new NetStatus(context);

        }

        /**
         * Uses the same network check and main-thread posting as UpdateMarketSummary, but shows no
         * "Updating" toast.
         */
        public void run() {
            if(_NS.isNetworkAvailable()) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {

                    @Override
                    public void run() {


                        lan = MainActivity.getLanguage(context);

                        // Picks the Arabic detail endpoint for "ar" and the English one otherwise.
                        String url = lan.contentEquals("ar")?AppConfig.URL_MARKET_SUMMARY_DETAIL_AR:AppConfig.URL_MARKET_SUMMARY_DETAIL_EN;

                        StringRequest strReq = new StringRequest(Request.Method.GET,
                                url, new Response.Listener<String>() {

                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONObject jObj = new JSONObject(response);

                                    JSONObject jData = jObj.getJSONObject("data");

                                    // All four arrays are fetched before anything is written, so a
                                    // missing array key aborts the response before the database
                                    // changes.
                                    JSONArray increased_sub_sectorsArray = jData.getJSONArray("increased_sub_sectors");
                                    JSONArray decreased_sub_sectorsArray = jData.getJSONArray("decreased_sub_sectors");
                                    JSONArray top_five_gainersArray = jData.getJSONArray("top_five_gainers");
                                    JSONArray top_five_losersArray = jData.getJSONArray("top_five_losers");


                                    // Build the summary model from the data object
                                    MarketSummary marketSummary = new MarketSummary();
                                    // Each typed getter throws JSONException if its key is absent
                                    // or its value cannot be converted, which also aborts before
                                    // any write.
                                    marketSummary.modified_value_traded = jData.getDouble("modified_value_traded");
                                    marketSummary.modified_no_of_shares = jData.getDouble("modified_no_of_shares");
                                    marketSummary.no_of_trans = jData.getInt("no_of_trans");
                                    marketSummary.index = jData.getDouble("index");
                                    marketSummary.gen_index_change = jData.getDouble("gen_index_change");
                                    marketSummary.gen_index_change_indicator = jData.getString("gen_index_change_indicator");
                                    marketSummary.no_of_companies = jData.getInt("no_of_companies");
                                    marketSummary.no_advancer_companies = jData.getInt("no_advancer_companies");
                                    marketSummary.no_decliner_companies = jData.getInt("no_decliner_companies");
                                    marketSummary.first_sector_name = jData.getString("first_sector_name");
                                    marketSummary.first_sector_indicator = jData.getString("first_sector_indicator");
                                    marketSummary.first_sector_value = jData.getDouble("first_sector_value");
                                    marketSummary.second_sector_name = jData.getString("second_sector_name");
                                    marketSummary.second_sector_indicator = jData.getString("second_sector_indicator");
                                    marketSummary.second_sector_value = jData.getDouble("second_sector_value");
                                    marketSummary.third_sector_name = jData.getString("third_sector_name");
                                    marketSummary.third_sector_indicator = jData.getString("third_sector_indicator");
                                    marketSummary.third_sector_value = jData.getDouble("third_sector_value");
                                    marketSummary.date_s = jData.getString("date");
                                    // Integer date key, stored with the summary and used to tag
                                    // every sub-table row written below.
                                    marketSummary.dateYyyyMmDd = jData.getInt("dateYyyyMmDd");


                                    // The summary row is written first. If an exception occurs in
                                    // the loops below, this row and any rows already inserted
                                    // remain.
                                    dataBaseHandler.updateDailySummaryData(marketSummary);

                                    // Each table is emptied before its rows are inserted, so it
                                    // holds only the latest response's rows; an empty array leaves
                                    // the table empty.
                                    dataBaseHandler.emptyTable("increased_sub_sectors");



                                    // Rows are stored in array order, with the name and the change
                                    // value both kept as strings.
                                    for (int i = 0; i < increased_sub_sectorsArray.length(); i++) {
                                        JSONObject sectorJSONObject =  increased_sub_sectorsArray.getJSONObject(i);

                                        String sectorName = sectorJSONObject.getString("increased_sector_name");
                                        String sectorValues = sectorJSONObject.getString("increased_change_values");

                                        dataBaseHandler.updateDailySummary_increased_sub_sectors( marketSummary.dateYyyyMmDd,
                                                 sectorName,  sectorValues);

                                    }

                                    // Decreased sectors follow the same empty-then-insert pattern,
                                    // using their own key names.
                                    dataBaseHandler.emptyTable("decreased_sub_sectors");



                                    for (int i = 0; i < decreased_sub_sectorsArray.length(); i++) {
                                        JSONObject sectorJSONObject = decreased_sub_sectorsArray.getJSONObject(i);

                                        String sectorName = sectorJSONObject.getString("decreased_sector_name");
                                        String sectorValues = sectorJSONObject.getString("decreased_change_values");

                                        dataBaseHandler.updateDailySummary_decreased_sub_sectors( marketSummary.dateYyyyMmDd,
                                                 sectorName,  sectorValues);
                                    }


                                    // Top gainers are replaced the same way, one row per array
                                    // element.
                                    dataBaseHandler.emptyTable("top_five_gainers");

                                    for (int i = 0; i < top_five_gainersArray.length(); i++) {
                                        JSONObject gainerJSONObject = top_five_gainersArray.getJSONObject(i);

                                        String top_gainers_name = gainerJSONObject.getString("top_gainers_name");
                                        String top_gainers_values = gainerJSONObject.getString("top_gainers_values");


                                        dataBaseHandler.updateDailySummary_top_five_gainers( marketSummary.dateYyyyMmDd,
                                                 top_gainers_name,  top_gainers_values);
                                    }


                                    // Top losers are replaced last; a parse failure here leaves
                                    // the three earlier tables already rewritten.
                                    dataBaseHandler.emptyTable("top_five_losers");

                                    for (int i = 0; i < top_five_losersArray.length(); i++) {
                                        JSONObject loserJSONObject = top_five_losersArray.getJSONObject(i);

                                        String top_losers_name = loserJSONObject.getString("top_losers_name");
                                        String top_losers_values = loserJSONObject.getString("top_losers_values");


                                        dataBaseHandler.updateDailySummary_top_five_losers( marketSummary.dateYyyyMmDd,
                                                 top_losers_name,  top_losers_values);
                                    }


                                    // Repaints from the parsed model rather than reading it back
                                    // from the database. Volley delivers responses on the main
                                    // thread, so the views can be touched here.
                                    fillData(marketSummary);

                                } catch (JSONException e) {
                                    // Parse errors are printed and shown in a long toast with the
                                    // exception message.
                                    e.printStackTrace();
                                    Toast.makeText(context, "Json error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                                }

                            }
                        }, new Response.ErrorListener() {

                            // Unlike the summary task, this task reports network failures in a
                            // toast with the error's text.
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                Toast.makeText(context, error.toString(), Toast.LENGTH_LONG).show();
                            }
                        }) {

                            // No parameters are supplied, as in the summary task.
                            @Override
                            protected Map<String, String> getParams() {
                                Map<String, String> params = new HashMap<String, String>();

                                return params;
                            }

                        };

                        // Queued under the same tag as the summary request.
                        AppController.getInstance().addToRequestQueue(strReq, "req_login");

                    }
                });
            }
        }
    }
}

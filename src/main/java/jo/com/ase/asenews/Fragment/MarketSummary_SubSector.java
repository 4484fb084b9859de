/*
 * Shows the latest daily market detail as two lists of sub-sectors, those that rose and those that
 * fell, under a date header, all read from the local database. onCreateView wires both
 * RecyclerViews to adapters and starts one AsyncTaskTable per list. Each task reads the newest
 * stored date and its list in the background, then sets the header, sizes the losers list and
 * hands the rows to its adapter. A swipe runs UpdateMarketSummaryDetail, which downloads the
 * detail for the current language, replaces the summary and four sub-sector tables in the
 * database, then starts both table tasks again.
 */
package jo.com.ase.asenews.Fragment;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.basusingh.beautifulprogressdialog.BeautifulProgressDialog;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;

import jo.com.ase.asenews.DataModule.SubSectorItem;
import jo.com.ase.asenews.Database.DataBaseHandler;
import jo.com.ase.asenews.MainActivity;
import jo.com.ase.asenews.R;
import jo.com.ase.asenews.Service.AppConfig;
import jo.com.ase.asenews.Service.AppController;
import jo.com.ase.asenews.Tool.NetStatus;
import jo.com.ase.asenews.ViewControl.SubSectorViewAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MarketSummary_SubSector extends Fragment {

    DataBaseHandler dataBaseHandler;

    RecyclerView GainersRecyclerView;
    RecyclerView LosersRecyclerView;
    TextView DateValue;

    SubSectorViewAdapter gainersViewAdapter;
    SubSectorViewAdapter losersViewAdapter;

    BeautifulProgressDialog _Dialog;

    /**
     * Initial backing lists for the two adapters. The tasks later deliver new rows through the
     * adapters' swap rather than through these fields.
     */
    public List<SubSectorItem> GainersItemList = new ArrayList<>();
    public List<SubSectorItem> LosersItemList = new ArrayList<>();

    /**
     * Captured in onCreateView and passed to every AsyncTaskTable, where dpToPx reads the display
     * density from it.
     */
    Context _Context;

    String lan;

    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate so it already exists when onCreateView starts the first table tasks.
        dataBaseHandler = new DataBaseHandler(getActivity().getApplicationContext());
        lan = MainActivity.getLanguage(getActivity().getApplicationContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.frg_market_summary_sub_sector,
                container, false);

        DateValue = view.findViewById(R.id.DateValue);


        GainersRecyclerView = view.findViewById(R.id.Gainers);

        _Context = getContext();

        gainersViewAdapter = new SubSectorViewAdapter(GainersItemList, getActivity());


        // Each list gets its own LinearLayoutManager, because a layout manager can be attached to
        // only one RecyclerView.
        RecyclerView.LayoutManager GainersLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        GainersRecyclerView.setLayoutManager(GainersLayoutManager);
        GainersRecyclerView.setItemAnimator(new DefaultItemAnimator());
        GainersRecyclerView.setAdapter(gainersViewAdapter);
        gainersViewAdapter.notifyDataSetChanged();


        swipeRefreshLayout = view
                .findViewById(R.id.swipeRefreshLayout);

        // This one dialog serves every AsyncTaskTable the fragment starts. Each task shows it in
        // onPreExecute and dismisses it in onPostExecute, so when two tasks run, the first to
        // finish closes it.
        _Dialog = new BeautifulProgressDialog(getActivity(), "withGIF", null);
        Uri loc = Uri.fromFile(new File("//android_asset/loading.gif"));
        _Dialog.setGifLocation(loc);
        _Dialog.setLayoutColor(Color.parseColor("#FCFCFF"));

        // The listener uses losersViewAdapter and LosersRecyclerView, which are assigned further
        // down. They are set before any swipe can fire, since the listener only runs after
        // onCreateView returns.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // run() only queues the request, so the two tasks that follow reload what the
                // database already holds. The response listener starts two more tasks once the new
                // rows are stored.
                new UpdateMarketSummaryDetail(getActivity().getApplicationContext()).run();
                new AsyncTaskTable(_Dialog, dataBaseHandler, _Context, gainersViewAdapter,0,GainersRecyclerView).execute("");
                new AsyncTaskTable(_Dialog, dataBaseHandler, _Context, losersViewAdapter,1,LosersRecyclerView).execute("");
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        losersViewAdapter = new SubSectorViewAdapter(LosersItemList, getActivity());
        LosersRecyclerView = view.findViewById(R.id.Loswers);
        RecyclerView.LayoutManager LosersLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        LosersRecyclerView.setLayoutManager(LosersLayoutManager);
        LosersRecyclerView.setItemAnimator(new DefaultItemAnimator());
        LosersRecyclerView.setAdapter(losersViewAdapter);


        // Type 0 loads the increased sub-sectors into the gainers list, and type 1 loads the
        // decreased ones into the losers list. execute uses AsyncTask's default serial executor,
        // so the two background reads run one after the other.
        new AsyncTaskTable(_Dialog, dataBaseHandler, _Context, gainersViewAdapter,0,GainersRecyclerView).execute("");
        new AsyncTaskTable(_Dialog, dataBaseHandler, _Context, losersViewAdapter,1,LosersRecyclerView).execute("");


        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The adapters are null until onCreateView has run, so visibility hints that arrive
        // earlier are ignored.
        if (isVisibleToUser && gainersViewAdapter != null && losersViewAdapter != null) {
            new AsyncTaskTable(_Dialog, dataBaseHandler, _Context, gainersViewAdapter,0,GainersRecyclerView).execute("");
            new AsyncTaskTable(_Dialog, dataBaseHandler, _Context, losersViewAdapter,1,LosersRecyclerView).execute("");
        }
    }


    /**
     * Invoked through a direct run() call. It checks connectivity on the calling thread and posts
     * the request setup to the main looper.
     */
    class UpdateMarketSummaryDetail extends TimerTask {

        Context context;
        NetStatus _NS = null;

        UpdateMarketSummaryDetail(Context vContext) {
            context = vContext;
            _NS = new NetStatus(context);
        }

        @Override
        public void run() {
            // With no network nothing is posted, and a swipe only reloads the stored data.
            if (_NS.isNetworkAvailable()) {

                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        Toast.makeText(context, "Updating", Toast.LENGTH_SHORT).show();
                        lan = MainActivity.getLanguage(context);
                        String tag_string_req = "req_login";

                        String url = "";

                        // "ar" picks the Arabic detail URL; any other language picks the English
                        // one.
                        if (lan.contentEquals("ar")) {
                            url = AppConfig.URL_MARKET_SUMMARY_DETAIL_AR;
                        } else {
                            url = AppConfig.URL_MARKET_SUMMARY_DETAIL_EN;
                        }

                        StringRequest strReq = new StringRequest(Request.Method.GET,
                                url, new Response.Listener<String>() {

                            @Override
                            public void onResponse(String response) {
                                try {

                                    JSONObject jsonObject = new JSONObject(response);

                                    JSONObject result = jsonObject.getJSONObject("data");

                                    // All four arrays are fetched before any field is copied, so a
                                    // response missing one of them throws before the database is
                                    // touched.
                                    JSONArray increased_sub_sectors_node = result.getJSONArray("increased_sub_sectors");
                                    JSONArray decreased_sub_sectors_node = result.getJSONArray("decreased_sub_sectors");
                                    JSONArray top_five_gainers_node = result.getJSONArray("top_five_gainers");
                                    JSONArray top_five_losers_node = result.getJSONArray("top_five_losers");

                                    // Fully qualified because, inside this package, the simple
                                    // name MarketSummary refers to the text-summary fragment.
                                    jo.com.ase.asenews.DataModule.MarketSummary dailySummary = new jo.com.ase.asenews.DataModule.MarketSummary();

                                    //Update first table
                                    dailySummary.modified_value_traded =  result.getDouble("modified_value_traded");
                                    dailySummary.modified_no_of_shares =  result.getDouble("modified_no_of_shares");
                                    dailySummary.no_of_trans =  result.getInt("no_of_trans");
                                    dailySummary.index =  result.getDouble("index");
                                    dailySummary.gen_index_change =  result.getDouble("gen_index_change");
                                    dailySummary.gen_index_change_indicator =  result.getString("gen_index_change_indicator");
                                    dailySummary.no_of_companies =  result.getInt("no_of_companies");
                                    dailySummary.no_advancer_companies =  result.getInt("no_advancer_companies");
                                    dailySummary.no_decliner_companies =  result.getInt("no_decliner_companies");
                                    dailySummary.first_sector_name =  result.getString("first_sector_name");
                                    dailySummary.first_sector_indicator =  result.getString("first_sector_indicator");
                                    dailySummary.first_sector_value =  result.getDouble("first_sector_value");
                                    dailySummary.second_sector_name =  result.getString("second_sector_name");
                                    dailySummary.second_sector_indicator =  result.getString("second_sector_indicator");
                                    dailySummary.second_sector_value =  result.getDouble("second_sector_value");
                                    dailySummary.third_sector_name =  result.getString("third_sector_name");
                                    dailySummary.third_sector_indicator =  result.getString("third_sector_indicator");
                                    dailySummary.third_sector_value =  result.getDouble("third_sector_value");
                                    dailySummary.date_s =  result.getString("date");

                                    // Integer date in yyyyMMdd form. It keys every sub-sector row
                                    // written below, and AsyncTaskTable later reads the largest
                                    // stored value for its header.
                                    dailySummary.dateYyyyMmDd = result.getInt("dateYyyyMmDd");

                                    // Runs only after every scalar field has parsed, so a missing
                                    // key above aborts with no writes at all.
                                    dataBaseHandler.updateDailySummaryData(dailySummary);


                                    //Update second table
                                    dataBaseHandler.emptyTable("increased_sub_sectors");
                                    // Each table is cleared and then refilled row by row from its
                                    // array, so it ends up holding only this response's entries,
                                    // and an empty array leaves it empty. A JSONException partway
                                    // through leaves the current table partly filled and the later
                                    // tables with their old rows.
                                    for (int i = 0; i < increased_sub_sectors_node.length(); i++) {
                                        JSONObject object = increased_sub_sectors_node.getJSONObject(i);
                                        String sector_name = object.getString("increased_sector_name");
                                        String change_values = object.getString("increased_change_values");
                                        dataBaseHandler.updateDailySummary_increased_sub_sectors(dailySummary.dateYyyyMmDd,sector_name,change_values);
                                    }

                                    //Update third table
                                    dataBaseHandler.emptyTable("decreased_sub_sectors");
                                    for (int i = 0; i < decreased_sub_sectors_node.length(); i++) {
                                        JSONObject object = decreased_sub_sectors_node.getJSONObject(i);
                                        String sector_name = object.getString("decreased_sector_name");
                                        String change_values = object.getString("decreased_change_values");
                                        dataBaseHandler.updateDailySummary_decreased_sub_sectors(dailySummary.dateYyyyMmDd,sector_name,change_values);
                                    }

                                    //Update fourth table
                                    dataBaseHandler.emptyTable("top_five_gainers");
                                    for (int i = 0; i < top_five_gainers_node.length(); i++) {
                                        JSONObject object = top_five_gainers_node.getJSONObject(i);
                                        String top_gainers_name = object.getString("top_gainers_name");
                                        String top_gainers_values = object.getString("top_gainers_values");
                                        dataBaseHandler.updateDailySummary_top_five_gainers(dailySummary.dateYyyyMmDd,top_gainers_name,top_gainers_values);
                                    }

                                    //Update fifth table
                                    dataBaseHandler.emptyTable("top_five_losers");
                                    for (int i = 0; i < top_five_losers_node.length(); i++) {
                                        JSONObject object = top_five_losers_node.getJSONObject(i);
                                        String top_losers_name = object.getString("top_losers_name");
                                        String top_losers_values = object.getString("top_losers_values");
                                        dataBaseHandler.updateDailySummary_top_five_losers(dailySummary.dateYyyyMmDd,top_losers_name,top_losers_values);
                                    }

                                    // Reloads both lists from the database now that the new rows
                                    // are stored. Volley delivers responses on the main thread, as
                                    // AsyncTask.execute requires.
                                    new AsyncTaskTable(_Dialog, dataBaseHandler, _Context, gainersViewAdapter,0,GainersRecyclerView).execute("");
                                    new AsyncTaskTable(_Dialog, dataBaseHandler, _Context, losersViewAdapter,1,LosersRecyclerView).execute("");

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Toast.makeText(context,
                                            "Json error: " + e.getMessage(), Toast.LENGTH_LONG)
                                            .show();
                                }


                            }
                        }, new Response.ErrorListener() {

                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // Network or HTTP failures are shown as the error's string form,
                                // and the database keeps its previous contents.
                                Toast.makeText(context,
                                        error.toString(), Toast.LENGTH_LONG)
                                        .show();
                            }
                        }) {

                            @Override
                            protected Map<String, String> getParams() {
                                Map<String, String> params = new HashMap<String, String>();

                                return params;
                            }

                        };


                        // Adding request to request queue
                        AppController.getInstance().addToRequestQueue(strReq,
                                tag_string_req);

                    }
                });
            }
        }
    }


    /**
     * Loads a single list once: type 0 reads the increased sub-sectors and any other value reads
     * the decreased ones. It is an inner class so onPostExecute can set the fragment's DateValue
     * directly. An AsyncTask runs only once, so every load creates a new instance.
     */
    public class AsyncTaskTable extends AsyncTask<String, String, String> {


        final String TAG = "AsyncTaskTable.java";
        /**
         * Shadows the fragment's _Context; dpToPx uses this copy.
         */
        private Context _Context;
        /**
         * Replaced in doInBackground by the database result, then handed to the adapter in
         * onPostExecute.
         */
        private ArrayList<SubSectorItem> _ArrayList = new ArrayList<SubSectorItem>();

        private DataBaseHandler _DataBaseHandler;

        private BeautifulProgressDialog _Dialog;
        private SubSectorViewAdapter _Adapter;
        int type = 0;
        private RecyclerView _RecyclerView;

        // Header date text, computed in the background and shown on the UI thread
        private String header_date;

        public AsyncTaskTable(BeautifulProgressDialog vDialog, DataBaseHandler vDataBaseHandler, Context vContext
                , SubSectorViewAdapter vAdapter, int type, RecyclerView vRecyclerView) {
            _DataBaseHandler = vDataBaseHandler;
            _Context = vContext;
            _Adapter = vAdapter;
            _Dialog = vDialog;
            this.type = type;
            _RecyclerView = vRecyclerView;

        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before the background read, and every task shows the same
            // shared dialog.
            _Dialog.show();

        }

        @Override
        protected String doInBackground(String... params) {
            int maxdateYyyyMmDd = 0;
            // Largest yyyyMMdd integer the handler reports; it becomes the header date.
            maxdateYyyyMmDd = _DataBaseHandler.getmaxdateYyyyMmDd();

            final DateFormat inputFormat = new SimpleDateFormat("yyyyMMdd");
            final DateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");

            // The integer's digits are parsed as yyyyMMdd and regrouped as yyyy-MM-dd. If parsing
            // fails, the header reads "Date" instead.
            String header_date_str = String.valueOf(maxdateYyyyMmDd);
            Date inputDate = null;
            try {

                inputDate = inputFormat.parse(header_date_str);
                header_date = outputFormat.format(inputDate);

            } catch (ParseException e) {
                e.printStackTrace();
                header_date = "Date";
            }

            // Still off the UI thread, so the list query does not block the screen.
            if (type == 0) {
                _ArrayList = _DataBaseHandler.getSubSectorIncreased();
            } else {
                _ArrayList = _DataBaseHandler.getSubSectorDecreased();
            }


            return "";
        }

        @Override
        protected void onPostExecute(String strFromDoInBg) {

            // Both tasks compute the header from the same query, so the second one sets the same
            // text again.
            DateValue.setText(header_date);

            // Only the losers list gets an explicit height; the gainers list keeps the height from
            // its layout.
            if (type == 1) {

                ViewGroup.LayoutParams layoutParams = _RecyclerView.getLayoutParams();


                int item_height = 46;
                int header_height = 18;
                int footer_height = 50;
                int extra = 100;

                // The rows and the 168 dp from header, footer and extra each go through dpToPx.
                // For 5 rows at density 2, dpToPx(230) = 460, so the height is 460 + 336 = 796 px.
                layoutParams.height = dpToPx(_ArrayList.size() * item_height);
                layoutParams.height = layoutParams.height + dpToPx(header_height + footer_height + extra);
                _RecyclerView.setLayoutParams(layoutParams);
            }

            // The adapter receives the freshly loaded rows, and the dialog is dismissed only after
            // that hand-over.
            _Adapter.swap(_ArrayList);

            _Dialog.dismiss();

        }

        /**
         * Scales by the display's density and rounds; for example 46 at density 1.5 gives 69.
         */
        public int dpToPx(int dp) {
            float density = _Context.getResources().getDisplayMetrics().density;
            float px = dp * density;
            return Math.round(px);
        }


    }



}

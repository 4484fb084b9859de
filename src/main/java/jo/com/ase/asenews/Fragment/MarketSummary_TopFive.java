/*
 * Loads and shows the market's top five gainers and top five losers, with the latest summary date,
 * from the local database, and refreshes that data from the network on a swipe. Each list gets its
 * own AsyncTaskTable, which reads the database off the main thread and then hands the rows to that
 * list's adapter on the main thread. A swipe runs UpdateMarketSummaryDetail, whose request
 * rewrites the summary tables when the response arrives and then starts both loading tasks again.
 * Both tasks share the fragment's progress dialog, date label and database handler.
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;

import jo.com.ase.asenews.DataModule.TopFiveItem;
import jo.com.ase.asenews.Database.DataBaseHandler;
import jo.com.ase.asenews.MainActivity;
import jo.com.ase.asenews.R;
import jo.com.ase.asenews.Service.AppConfig;
import jo.com.ase.asenews.Service.AppController;
import jo.com.ase.asenews.Tool.NetStatus;
import jo.com.ase.asenews.ViewControl.TopFiveViewAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MarketSummary_TopFive extends Fragment {
    /**
     * Label for the newest summary date; both loading tasks write it.
     */
    TextView DateValue;
    TopFiveViewAdapter gainersViewAdapter;
    TopFiveViewAdapter losersViewAdapter;
    RecyclerView GainersRecyclerView;
    RecyclerView LosersRecyclerView;
    /**
     * Context captured in onCreateView; the loading tasks use it for the display density when
     * sizing the losers list.
     */
    Context _Context;
    BeautifulProgressDialog _Dialog;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Created in onCreate, so it exists before any view or task needs it.
     */
    DataBaseHandler dataBaseHandler;
    /**
     * Language code, set each time a network update builds its request; "ar" selects the Arabic
     * URL.
     */
    String lan;
    /**
     * Backing lists of the gainers and losers adapters, which must not share one list.
     */
    public List<TopFiveItem> GainersItemList = new ArrayList<>();
    /**
     * Backing list of the losers adapter.
     */
    public List<TopFiveItem> LosersItemList = new ArrayList<>();

    /**
     * Builds the database handler from the application context, so it does not hold the activity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBaseHandler = new DataBaseHandler(getActivity().getApplicationContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Wires the gainers list, the progress dialog, the refresh listener and the losers list,
        // then starts one loading task per list from the database as it stands.
        View view = inflater.inflate(R.layout.frg_market_summary_top_five, container, false);
        DateValue = view.findViewById(R.id.DateValue);
        GainersRecyclerView = view.findViewById(R.id.Gainers);
        _Context = MarketSummary_TopFive.this.getContext();
        gainersViewAdapter = new TopFiveViewAdapter(GainersItemList, getActivity());
        LinearLayoutManager gainersLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        GainersRecyclerView.setLayoutManager(gainersLayoutManager);
        GainersRecyclerView.setItemAnimator(new DefaultItemAnimator());
        GainersRecyclerView.setAdapter(gainersViewAdapter);
        gainersViewAdapter.notifyDataSetChanged();

        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        _Dialog = new BeautifulProgressDialog(getActivity(), "withGIF", null);
        Uri gifResource = Uri.fromFile(new File("//android_asset/loading.gif"));
        _Dialog.setGifLocation(gifResource);
        _Dialog.setLayoutColor(Color.parseColor("#FCFCFF"));
        // The listener reads the adapter and RecyclerView fields only when a refresh happens, so
        // the losers fields assigned further down are set by then.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // run() is called directly here rather than through a Timer. It only queues the
                // network request, so the two tasks below reload the data already stored. The
                // fetched data is shown later, when the response handler starts the tasks again.
                new UpdateMarketSummaryDetail(getActivity().getApplicationContext()).run();
                new AsyncTaskTable(_Dialog, dataBaseHandler, _Context, losersViewAdapter, 1, LosersRecyclerView).execute("");
                new AsyncTaskTable(_Dialog, dataBaseHandler, _Context, gainersViewAdapter, 0, GainersRecyclerView).execute("");
                // The spinner stops at once; the progress dialog marks the loading instead.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        losersViewAdapter = new TopFiveViewAdapter(LosersItemList, getActivity());
        LosersRecyclerView = view.findViewById(R.id.Loswers);
        LinearLayoutManager losersLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        LosersRecyclerView.setLayoutManager(losersLayoutManager);
        LosersRecyclerView.setItemAnimator(new DefaultItemAnimator());
        LosersRecyclerView.setAdapter(losersViewAdapter);
        // Initial fill of both lists; type 1 selects losers and type 0 gainers.
        new AsyncTaskTable(_Dialog, dataBaseHandler, _Context, losersViewAdapter, 1, LosersRecyclerView).execute("");
        new AsyncTaskTable(_Dialog, dataBaseHandler, _Context, gainersViewAdapter, 0, GainersRecyclerView).execute("");

        return view;
    }

    /**
     * Reloads both lists whenever the page becomes visible. The adapter null checks skip the case
     * where this is called before onCreateView has built the views.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && gainersViewAdapter != null && losersViewAdapter != null) {
            new AsyncTaskTable(_Dialog, dataBaseHandler, _Context, losersViewAdapter, 1, LosersRecyclerView).execute("");
            new AsyncTaskTable(_Dialog, dataBaseHandler, _Context, gainersViewAdapter, 0, GainersRecyclerView).execute("");
        }
    }

    /**
     * One-shot loader for a single list. It reads the newest date and that list's rows in
     * doInBackground, then updates the label, the list height and the adapter in onPostExecute. A
     * new instance is needed for every load, because an AsyncTask can only be executed once.
     */
    public class AsyncTaskTable extends AsyncTask<String, String, String> {
        final String TAG = "AsyncTaskTable.java";

        /**
         * These fields shadow the fragment's own _Context and _Dialog; inside the task they refer
         * to the values passed to the constructor.
         */
        private Context _Context;
        private BeautifulProgressDialog _Dialog;
        private DataBaseHandler _DataBaseHandler;
        /**
         * Replaced in doInBackground by the database result and read in onPostExecute.
         */
        private ArrayList<TopFiveItem> _ArrayList = new ArrayList<>();
        private TopFiveViewAdapter _Adapter;
        int type;
        private RecyclerView _RecyclerView;
        /**
         * Formatted date filled in on the background thread and shown on the main thread.
         */
        private String tempDate = "";

        public AsyncTaskTable(BeautifulProgressDialog vDialog, DataBaseHandler vDataBaseHandler,
                              Context vContext, TopFiveViewAdapter vAdapter, int type, RecyclerView vRecyclerView) {
            _DataBaseHandler = vDataBaseHandler;
            _Context = vContext;
            _Adapter = vAdapter;
            _Dialog = vDialog;
            this.type = type;
            _RecyclerView = vRecyclerView;
        }

        @Override
        protected void onPreExecute() {
            // Both tasks of a refresh show the same dialog object.
            _Dialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            // The newest date is stored as an int in yyyyMMdd form. Here it becomes a string and
            // is reformatted as yyyy-MM-dd for display.
            int maxdateYyyyMmDd = _DataBaseHandler.getmaxdateYyyyMmDd();
            String tempDateYyyyMmDd = "";
            DateFormat inputFormat = new SimpleDateFormat("yyyyMMdd");
            DateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");
            tempDateYyyyMmDd = String.valueOf(maxdateYyyyMmDd);
            try {
                tempDate = outputFormat.format(inputFormat.parse(tempDateYyyyMmDd));
            } catch (ParseException e) {
                e.printStackTrace();
                // If the stored value does not parse, the label shows the placeholder "Date"
                // instead.
                tempDate = "Date";
            }
            // Type 0 loads gainers; any other value loads losers.
            if (type == 0)
                _ArrayList = _DataBaseHandler.getTopFiveGainers();
            else
                _ArrayList = _DataBaseHandler.getTopFiveLoswers();
            return "";
        }


        @Override
        protected void onPostExecute(String strFromDoInBg) {
            // Both tasks set the same label from the same database value, so whichever task
            // finishes last leaves it unchanged.
            DateValue.setText(tempDate);
            // Only the losers list gets an explicit height sized to its row count; the gainers
            // list keeps its layout height.
            if (type == 1) {
                ViewGroup.LayoutParams params = _RecyclerView.getLayoutParams();
                int itemHeight = 46;  //in dp
                // 46 dp per row; with 5 rows that is 230 dp, which becomes 460 px at density 2.
                params.height = dpToPx(_ArrayList.size() * itemHeight);
                // 168 dp of fixed padding, converted the same way; the 5-row example ends at
                // 796 px.
                params.height += dpToPx(18 + 50 + 100);
                // Applying the params again makes the view pick up the new height.
                _RecyclerView.setLayoutParams(params);
            }

            // Passes the loaded rows to the adapter through its swap method.
            _Adapter.swap(_ArrayList);
            // Each task dismisses the shared dialog when it finishes, so the dialog closes when
            // the first of the two tasks completes.
            _Dialog.dismiss();
        }

        //Method to convert dp to px value.
        public int dpToPx(int dp) {
            // Scales by the display's density: at density 2 (320 dpi), 46 dp gives 92 px.
            float px = dp * _Context.getResources().getDisplayMetrics().density;
            return Math.round(px);
        }
    }

    /**
     * Network update of the market summary. It does nothing at all, not even a toast, when no
     * network is available. It extends TimerTask, but the fragment calls its run() directly.
     */
    class UpdateMarketSummaryDetail extends TimerTask {
        Context context;
        NetStatus _NS = null;

        UpdateMarketSummaryDetail(Context context) {
            this.context = context;
            _NS = new NetStatus(context);
        }

        public void run() {
            if (_NS.isNetworkAvailable()) {
                // Posting to the main looper lets the toasts and the Volley callbacks touch views,
                // wherever run() is called from.
                final Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        Toast.makeText(context, "Updating", Toast.LENGTH_SHORT).show();
                        lan = MainActivity.getLanguage(context);
                        String url;
                        if (lan.contentEquals("ar")) {
                            url = AppConfig.URL_MARKET_SUMMARY_DETAIL_AR;
                        } else {
                            url = AppConfig.URL_MARKET_SUMMARY_DETAIL_EN;
                        }
                        // A GET request; its listeners run on the main thread, where they update
                        // the database and then reload the lists.
                        StringRequest strReq = new StringRequest(Request.Method.GET,
                                url, new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    // All four arrays and every summary field are read before the
                                    // first database write. A missing top-level key therefore
                                    // throws before any table changes. A malformed entry inside an
                                    // array throws after that array's table has been emptied.
                                    JSONObject jObj = new JSONObject(response);
                                    JSONObject jObjData = jObj.getJSONObject("data");
                                    JSONArray arrayincreased = jObjData.getJSONArray("increased_sub_sectors");
                                    JSONArray arraydecreased = jObjData.getJSONArray("decreased_sub_sectors");
                                    JSONArray arraytop_five_gainers = jObjData.getJSONArray("top_five_gainers");
                                    JSONArray arraytop_five_losers = jObjData.getJSONArray("top_five_losers");


                                    jo.com.ase.asenews.DataModule.MarketSummary summary = new jo.com.ase.asenews.DataModule.MarketSummary();
                                    summary.modified_value_traded = jObjData.getDouble("modified_value_traded");
                                    summary.modified_no_of_shares = jObjData.getDouble("modified_no_of_shares");
                                    summary.no_of_trans = jObjData.getInt("no_of_trans");
                                    summary.index = jObjData.getDouble("index");
                                    summary.gen_index_change = jObjData.getDouble("gen_index_change");
                                    summary.gen_index_change_indicator = jObjData.getString("gen_index_change_indicator");
                                    summary.no_of_companies = jObjData.getInt("no_of_companies");
                                    summary.no_advancer_companies = jObjData.getInt("no_advancer_companies");
                                    summary.no_decliner_companies = jObjData.getInt("no_decliner_companies");
                                    summary.first_sector_name = jObjData.getString("first_sector_name");
                                    summary.first_sector_indicator = jObjData.getString("first_sector_indicator");
                                    summary.first_sector_value = jObjData.getDouble("first_sector_value");
                                    summary.second_sector_name = jObjData.getString("second_sector_name");
                                    summary.second_sector_indicator = jObjData.getString("second_sector_indicator");
                                    summary.second_sector_value = jObjData.getDouble("second_sector_value");
                                    summary.third_sector_name = jObjData.getString("third_sector_name");
                                    summary.third_sector_indicator = jObjData.getString("third_sector_indicator");
                                    summary.third_sector_value = jObjData.getDouble("third_sector_value");
                                    summary.date_s = jObjData.getString("date");
                                    summary.dateYyyyMmDd = jObjData.getInt("dateYyyyMmDd");

                                    // The summary row is written first, then each child table is
                                    // emptied and refilled. After this, each table holds exactly
                                    // the entries of this response, tagged with its dateYyyyMmDd.
                                    dataBaseHandler.updateDailySummaryData(summary);
                                    dataBaseHandler.emptyTable("increased_sub_sectors");
                                    for (int i = 0; i < arrayincreased.length(); i++) {
                                        JSONObject c = arrayincreased.getJSONObject(i);
                                        String _tmpincreased_sector_name = c.getString("increased_sector_name");
                                        String _tmpincreased_change_values = c.getString("increased_change_values");
                                        dataBaseHandler.updateDailySummary_increased_sub_sectors(summary.dateYyyyMmDd, _tmpincreased_sector_name, _tmpincreased_change_values);
                                    }
                                    dataBaseHandler.emptyTable("decreased_sub_sectors");
                                    for (int i = 0; i < arraydecreased.length(); i++) {
                                        JSONObject c = arraydecreased.getJSONObject(i);
                                        String _tmpdecreased_sector_name = c.getString("decreased_sector_name");
                                        String _tmpdecreased_change_values = c.getString("decreased_change_values");
                                        dataBaseHandler.updateDailySummary_decreased_sub_sectors(summary.dateYyyyMmDd, _tmpdecreased_sector_name, _tmpdecreased_change_values);
                                    }
                                    dataBaseHandler.emptyTable("top_five_gainers");
                                    for (int i = 0; i < arraytop_five_gainers.length(); i++) {
                                        JSONObject c = arraytop_five_gainers.getJSONObject(i);
                                        String _top_gainers_name = c.getString("top_gainers_name");
                                        String _top_gainers_values = c.getString("top_gainers_values");
                                        dataBaseHandler.updateDailySummary_top_five_gainers(summary.dateYyyyMmDd, _top_gainers_name, _top_gainers_values);
                                    }
                                    dataBaseHandler.emptyTable("top_five_losers");
                                    for (int i = 0; i < arraytop_five_losers.length(); i++) {
                                        JSONObject c = arraytop_five_losers.getJSONObject(i);
                                        String _top_losers_name = c.getString("top_losers_name");
                                        String _top_losers_values = c.getString("top_losers_values");
                                        dataBaseHandler.updateDailySummary_top_five_losers(summary.dateYyyyMmDd, _top_losers_name, _top_losers_values);
                                    }
                                    // New tasks reload both lists from the freshly written tables.
                                    new AsyncTaskTable(_Dialog, dataBaseHandler, _Context, losersViewAdapter, 1, LosersRecyclerView).execute("");
                                    new AsyncTaskTable(_Dialog, dataBaseHandler, _Context, gainersViewAdapter, 0, GainersRecyclerView).execute("");

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // Parse failures are only reported to the user; nothing is
                                    // retried.
                                    Toast.makeText(context, "Json error: " + e.getMessage(),
                                            Toast.LENGTH_LONG).show();
                                }

                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // Network and HTTP errors are shown as a long toast.
                                Toast.makeText(context, error.toString(),
                                        Toast.LENGTH_LONG).show();
                            }
                        }) {
                            @Override
                            protected Map<String, String> getParams() {
                                // Supplies an empty parameter map.
                                Map<String, String> params = new HashMap<String, String>();
                                return params;
                            }
                        };

                        // Adds the request to the app-wide Volley queue under the tag "req_login".
                        AppController.getInstance().addToRequestQueue(strReq, "req_login");
                    }
                });
            }
        }
    }
}

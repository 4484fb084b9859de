/*
 * Shows the daily market summary text and keeps a copy in the local database, so the screen has
 * content before any network call. onCreateView prepares the database and fills the TextView from
 * the stored summary. A swipe runs UpdateMarketSummary, which fetches the summary for the current
 * language, writes it to the database and sets the TextView when the response arrives.
 * setUserVisibleHint re-reads the stored text each time the page becomes visible. The fragment and
 * its inner task share the lan, summary and dataBaseHandler fields.
 */
package jo.com.ase.asenews.Fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import jo.com.ase.asenews.Database.DataBaseHandler;
import jo.com.ase.asenews.MainActivity;
import jo.com.ase.asenews.R;
import jo.com.ase.asenews.Service.AppConfig;
import jo.com.ase.asenews.Service.AppController;
import jo.com.ase.asenews.Tool.NetStatus;

import org.json.JSONException;
import org.json.JSONObject;

public class MarketSummary extends Fragment {

    /**
     * Assigned in onCreateView and null before that, which is why setUserVisibleHint checks it.
     */
    TextView summary;

    ProgressDialog _Dialog;


    DataBaseHandler dataBaseHandler;
    /**
     * Holds the most recent database read, and is shown only when it is non-empty.
     */
    String text_data = "";
    /**
     * Language code from MainActivity.getLanguage. "ar" selects the Arabic URL and any other value
     * selects the English one. UpdateMarketSummary rewrites this field.
     */
    String lan = "";

    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {

        dataBaseHandler = new DataBaseHandler(getActivity().getApplicationContext());
        try {
            // Must run before the reads below. An IOException is only printed, and the fragment
            // still queries the handler afterwards.
            dataBaseHandler.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        lan = MainActivity.getLanguage(getActivity().getApplicationContext());

        View view = inflater.inflate(R.layout.frg_market_summary_text, container, false);
        summary = view.findViewById(R.id.summary);
        text_data = this.dataBaseHandler.getMarketSummary();
        // Empty text leaves the layout's own content in place. Otherwise four trailing newlines
        // are appended, as at every other place the summary is set.
        if(text_data.length()>0){
            summary.setText(text_data+"\n\n\n\n");
        }

        swipeRefreshLayout = view
                .findViewById(R.id.swipeRefreshLayout);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // run() is called directly, so the network check happens on the main thread and
                // the request is only queued. The read on the next line therefore still sees the
                // previously stored text, and the response listener sets the new text itself
                // later.
                new UpdateMarketSummary(getActivity().getApplicationContext()).run();
                text_data = MarketSummary.this.dataBaseHandler.getMarketSummary();
                if(text_data.length()>0){
                    summary.setText(text_data+"\n\n\n\n");
                }
                // Stops the spinner at once, not when the response arrives.
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && summary != null) {
            text_data = this.dataBaseHandler.getMarketSummary();
            if(text_data.length()>0){
                summary.setText(text_data+"\n\n\n\n");
            }
        }
    }

    /**
     * Used through a direct call to run(). The request setup is posted to the main looper, so the
     * Toast and the Volley queueing happen on the UI thread.
     */
    class UpdateMarketSummary extends TimerTask {

        Context context;
        NetStatus _NS = null;

        UpdateMarketSummary(Context vContext) {
            context = vContext;
            _NS = new NetStatus(context);
            // Writes the fragment's lan field, not a field of this class.
            lan = MainActivity.getLanguage(context);
        }

        @Override
        public void run() {
            if (_NS.isNetworkAvailable()) {

                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        Toast.makeText(context, "Updating", Toast.LENGTH_SHORT).show();
                        lan = MainActivity.getLanguage(context);
                        String tag_string_req = "req_login";

                        String url = "";

                        if (lan.equals("ar")) {
                            url = AppConfig.URL_MARKET_SUMMARY_AR;
                        } else {
                            url = AppConfig.URL_MARKET_SUMMARY_EN;
                        }


                        // Plain GET to the language-specific URL; the empty getParams map adds
                        // nothing to it.
                        StringRequest strReq = new StringRequest(Request.Method.GET,
                                url, new Response.Listener<String>() {

                            @Override
                            public void onResponse(String response) {
                                try {

                                    // Expects a "data" object holding "daily_summary" and "date".
                                    // A missing key throws JSONException, which is caught below
                                    // before anything is written.
                                    JSONObject jsonObject = new JSONObject(response);

                                    JSONObject result = jsonObject.getJSONObject("data");

                                    String daily_summary = result.getString("daily_summary");
                                    String date = result.getString("date");

                                    // The new text is stored even when empty, but the TextView
                                    // only changes when the text has content.
                                    MarketSummary.this.dataBaseHandler.update_Market_Summary(daily_summary,date,1);


                                    if (daily_summary.length()>0){
                                        summary.setText(daily_summary+"\n\n\n\n");
                                    }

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



}

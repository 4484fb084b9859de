/*
 * Shows the stored disclosures in a list and refreshes them from the server. When the view is
 * created, a background task reads the latest disclosure rows from the local database while a
 * progress dialog is shown, then swaps them into the adapter. A swipe or the refresh button calls
 * RefreshTable, which starts UpdateCircularsDisclosures and at once shows the stored rows again.
 * When the server replies, each returned record is written to the database and the adapter is
 * filled from the database again. The database handler is made in onCreate and the adapter and
 * swipe layout in onCreateView, and every refresh path uses all three.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jo.com.ase.asenews.DataModule.CircularsDisclosuresItem;
import jo.com.ase.asenews.Database.DataBaseHandler;
import jo.com.ase.asenews.R;
import jo.com.ase.asenews.Service.AppConfig;
import jo.com.ase.asenews.Service.AppController;
import jo.com.ase.asenews.Tool.NetStatus;
import jo.com.ase.asenews.ViewControl.DisclosuresViewAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DisclosuresLatest extends Fragment {
    /**
     * Built in onCreate from the application context and shared by the first load task,
     * RefreshTable and the response listener.
     */
    DataBaseHandler dataBaseHandler;
    /**
     * Starts empty and is handed to the adapter. RefreshTable points it at a new list rather than
     * clearing the old one.
     */
    public List<CircularsDisclosuresItem> CircularsDisclosuresItemList = new ArrayList<>();
    public DisclosuresViewAdapter CircularsDisclosuresAdapter;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    Context _Context;
    BeautifulProgressDialog _Dialog;
    private FloatingActionButton btnRefresh;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBaseHandler = new DataBaseHandler(getActivity().getApplicationContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_recyclerview, container, false);
        _Context = getContext();
        recyclerView = view.findViewById(R.id.ListView);

        btnRefresh = view.findViewById(R.id.btnRefresh);

        // The adapter starts on the empty list, and rows reach it only later through swap, from
        // the load task or a refresh.
        CircularsDisclosuresAdapter = new DisclosuresViewAdapter(CircularsDisclosuresItemList, getActivity(), true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(CircularsDisclosuresAdapter);
        CircularsDisclosuresAdapter.notifyDataSetChanged();

        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        // Shown only around the first database read by AsyncTaskTable. Network refreshes use the
        // swipe spinner instead.
        _Dialog = new BeautifulProgressDialog(getActivity(), "withGIF", null);
        Uri uri = Uri.fromFile(new File("//android_asset/loading.gif"));
        _Dialog.setGifLocation(uri);
        _Dialog.setLayoutColor(Color.parseColor("#FCFCFF"));
        // Pulling down runs the same refresh as the button. The spinner is stopped by the response
        // branch, the error branch or the no-network branch in UpdateCircularsDisclosures.
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {

                        RefreshTable();
                    }
                }
        );
        /*
         *create onClick listener for refresh button
         */
        btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RefreshTable();
            }
        });
        // Reads the stored rows off the main thread, so the list fills without waiting for the
        // network. doInBackground ignores the string argument.
        new AsyncTaskTable(_Dialog, dataBaseHandler, _Context, CircularsDisclosuresAdapter).execute("");
        return view;
    }

    /**
     * run() only queues a network request and returns. The database read below therefore sees the
     * rows already stored when it runs; onResponse reads them again once the response's rows are
     * stored.
     */
    private void RefreshTable() {
        new UpdateCircularsDisclosures(getActivity().getApplicationContext()).run();

        ArrayList<CircularsDisclosuresItem> items = dataBaseHandler.getLatestItemsCircularsDisclosures("disclosure", false);
        // The field now refers to a fresh list holding the database rows, and that list is what
        // the adapter receives.
        CircularsDisclosuresItemList = new ArrayList<>();
        CircularsDisclosuresItemList.addAll(items);
        CircularsDisclosuresAdapter.swap(CircularsDisclosuresItemList);
    }

    /**
     * Fetches disclosures from the server, stores each returned record and shows the stored list
     * again. The request URL carries the highest object id already stored, and
     * AppConfig.URL_CIRCULARS_DISCLOSURES ends right where that id is appended.
     */
    class UpdateCircularsDisclosures {

        Context context;
        NetStatus _NS = null;

        UpdateCircularsDisclosures(Context context) {
            this.context = context;
            _NS = new NetStatus(context);
        }

        public void run() {
            // With no network there is only a toast and the swipe spinner stops; nothing is
            // fetched or changed.
            if (_NS.isNetworkAvailable()) {
                // Posting to the main looper makes the toast, the max-id read and the request
                // setup run on the UI thread, whichever thread run() was called from.
                Handler uiHandler = new Handler(Looper.getMainLooper());
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, "Updating", Toast.LENGTH_SHORT).show();
                        // Read when the posted runnable runs, so the rows stored by then decide
                        // which records the server is asked for.
                        String maxObjectID = dataBaseHandler.getMaxObjectIDCircularsDisclosures();
                        StringRequest strReq = new StringRequest(Request.Method.GET, AppConfig.URL_CIRCULARS_DISCLOSURES + maxObjectID,
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        try {
                                            JSONObject jObj = new JSONObject(response);
                                            // A reply without a data array throws here and nothing
                                            // is stored, but control still reaches the reread and
                                            // the spinner stop below.
                                            JSONArray jArray = jObj.getJSONArray("data");

                                            // getString throws on any missing key, which ends the
                                            // loop at that record. Records before it are already
                                            // written, and later ones are skipped.
                                            for (int i = 0; i < jArray.length(); i++) {
                                                String document_name = jArray.getJSONObject(i).getString("document_name");
                                                String title = jArray.getJSONObject(i).getString("title");
                                                String symbol = jArray.getJSONObject(i).getString("symbol");
                                                String filename = jArray.getJSONObject(i).getString("filename");
                                                String type = jArray.getJSONObject(i).getString("type");
                                                String object_id = jArray.getJSONObject(i).getString("object_id");
                                                String publish_date = jArray.getJSONObject(i).getString("publish_date");
                                                String category_id = jArray.getJSONObject(i).getString("category_id");
                                                String id = jArray.getJSONObject(i).getString("id");

                                                String filename_xls = jArray.getJSONObject(i).getString("filename_xls");
                                                String filename_html = jArray.getJSONObject(i).getString("filename_html");
                                                String filename_zip = jArray.getJSONObject(i).getString("filename_zip");
                                                // Called once per returned record with the fields in
                                                // this fixed order, passing 0 as the last argument
                                                // for every record.
                                                dataBaseHandler.UpdateItemCircularsDisclosures(document_name, title, symbol, filename, type, object_id,
                                                        publish_date, category_id, id, filename_xls,
                                                        filename_html, filename_zip, 0);
                                            }

                                        } catch (JSONException e) {
                                            // JSON error
                                            e.printStackTrace();
                                            // After the parse message shows, control falls through
                                            // to the reread and the spinner stop, so the list
                                            // still reflects whatever was stored.
                                            Toast.makeText(context, "Json error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                                        }

                                        // The stored rows are read again, so the fetched
                                        // disclosures show, and the swipe spinner stops here.
                                        CircularsDisclosuresAdapter.swap(dataBaseHandler.getLatestItemsCircularsDisclosures("disclosure", false));
                                        swipeRefreshLayout.setRefreshing(false);
                                    }
                                }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // On a network or server error nothing is stored and the list is
                                // not read again. Only the message shows and the spinner stops.
                                Toast.makeText(context, error.toString(), Toast.LENGTH_LONG).show();
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }) {
                            @Override
                            protected Map<String, String> getParams() {
                                Map<String, String> params = new HashMap<String, String>();
                                return params;
                            }
                        };

                        // Adding request to request queue
                        AppController.getInstance().addToRequestQueue(strReq, "req_login");
                    }
                });
            } else {
                Toast.makeText(context, "No internet connection", Toast.LENGTH_SHORT).show();
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * Reads the latest stored disclosures in the background between showing and dismissing the
     * progress dialog. onPreExecute and onPostExecute run on the main thread and doInBackground on
     * a worker thread, so the adapter is touched only after the read is done.
     */
    public class AsyncTaskTable extends AsyncTask<String, String, String> {
        private ArrayList<CircularsDisclosuresItem> _ArrayList = new ArrayList<CircularsDisclosuresItem>();
        private DataBaseHandler _DataBaseHandler;
        private Context _Context;
        private DisclosuresViewAdapter _Adapter;
        private BeautifulProgressDialog _Dialog;

        public AsyncTaskTable(BeautifulProgressDialog vDialog, DataBaseHandler vDataBaseHandler,
                              Context vContext, DisclosuresViewAdapter vAdapter) {
            this._DataBaseHandler = vDataBaseHandler;
            this._Context = vContext;
            this._Adapter = vAdapter;
            this._Dialog = vDialog;
        }

        @Override
        protected void onPreExecute() {
            _Dialog.show();
        }

        protected String doInBackground(String... params) {
            // Kept in a field so onPostExecute can hand it to the adapter. The returned empty
            // string carries nothing.
            _ArrayList = dataBaseHandler.getLatestItemsCircularsDisclosures("disclosure", false);
            return "";
        }

        @Override
        protected void onPostExecute(String strFromDoInBg) {
            // Runs on the main thread, so changing the adapter here is allowed.
            _Adapter.swap(_ArrayList);
            _Dialog.dismiss();
        }
    }
}

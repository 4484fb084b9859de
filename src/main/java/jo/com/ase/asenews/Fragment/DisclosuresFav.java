/*
 * Shows the favourite disclosures stored in the local database and lets the user fetch new ones
 * from the server. The inner AsyncTaskTable loads the stored list off the main thread when the
 * view is created and again when the page is reported visible. A swipe or the refresh button calls
 * RefreshTable, which queues a server request through UpdateCircularsDisclosures and at once shows
 * the stored rows. The request's response handler writes each returned disclosure to the database
 * and then shows the list again. All these paths share the fragment's adapter, list, empty view
 * and swipe layout.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jo.com.ase.asenews.DataModule.CircularsDisclosuresItem;
import jo.com.ase.asenews.Database.DataBaseHandler;
import jo.com.ase.asenews.MainActivity;
import jo.com.ase.asenews.R;
import jo.com.ase.asenews.Service.AppConfig;
import jo.com.ase.asenews.Service.AppController;
import jo.com.ase.asenews.Tool.NetStatus;
import jo.com.ase.asenews.ViewControl.DisclosuresViewAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DisclosuresFav extends Fragment {

    // Store instance variables
    public DisclosuresViewAdapter CircularsDisclosuresAdapter;
    RecyclerView recyclerView;
    /**
     * Starts empty and the adapter is built over it; RefreshTable later points this field at a new
     * list.
     */
    public List<CircularsDisclosuresItem> CircularsDisclosuresItemList = new ArrayList<>();
    SwipeRefreshLayout swipeRefreshLayout;
    DataBaseHandler dataBaseHandler;
    String lan;
    private boolean _IsVisibleToUser = false;
    private TextView emptyView;
    private FloatingActionButton btnRefresh;
    BeautifulProgressDialog _Dialog;
    Context _Context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBaseHandler = new DataBaseHandler(getActivity().getApplicationContext());
        // Set here, before onCreateView picks the empty-state text from it.
        lan = MainActivity.getLanguage(getActivity().getApplicationContext());
    }


    // Inflate the view for the fragment based on layout XML
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_recyclerview, container, false);
        _Context = getContext();
        recyclerView = view.findViewById(R.id.ListView);
        emptyView = view.findViewById(R.id.empty_view);

        // Unlike the downloads list, this button stays visible and runs the same refresh as a
        // swipe.
        btnRefresh = view.findViewById(R.id.btnRefresh);

        // Any language code other than "ar" gets the English text.
        if (lan.equals("ar")) {
            emptyView.setText("الرجاء تحديد قائمتك المفضلة من 'القائمة المفضلة' في الشاشة الرئيسية");
        } else {
            emptyView.setText("Please select your favorite list from 'Set Favorite' in Home Screen");
        }
        // Made once per view over the still empty list; the notify call below only draws that
        // empty state until rows are swapped in.
        CircularsDisclosuresAdapter = new DisclosuresViewAdapter(CircularsDisclosuresItemList, getActivity(), true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(CircularsDisclosuresAdapter);
        CircularsDisclosuresAdapter.notifyDataSetChanged();
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        _Dialog = new BeautifulProgressDialog(getActivity(), "withGIF", null);
        Uri uri = Uri.fromFile(new File("//android_asset/loading.gif"));
        _Dialog.setGifLocation(uri);
        _Dialog.setLayoutColor(Color.parseColor("#FCFCFF"));
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // The spinner the swipe starts stays on until the no-network branch, the
                        // response callback or the error callback in UpdateCircularsDisclosures
                        // turns it off.
                        RefreshTable();
                    }
                }
        );

        btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RefreshTable();
            }
        });

        // First load for this view. The task shows _Dialog before the read and dismisses it once
        // the rows are shown.
        new AsyncTaskTable(_Dialog, dataBaseHandler, _Context, CircularsDisclosuresAdapter).execute("");

        return view;
    }

    /**
     * run() only queues the server request, and rows from the response are written when it
     * arrives. The read below therefore returns what the database holds at this moment, and
     * onResponse reads the list again once they are stored. This read runs on the calling main thread,
     * unlike AsyncTaskTable.
     */
    private void RefreshTable() {
        new UpdateCircularsDisclosures(getActivity().getApplicationContext()).run();
        ArrayList<CircularsDisclosuresItem> items = dataBaseHandler.getLatestItemsCircularsDisclosures("disclosure", true);
        // The field is pointed at a new list holding the rows just read, rather than being cleared
        // and refilled.
        CircularsDisclosuresItemList = new ArrayList<>();
        CircularsDisclosuresItemList.addAll(items);
        CircularsDisclosuresAdapter.swap(CircularsDisclosuresItemList);

        if (CircularsDisclosuresItemList.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The adapter check skips hints that come before onCreateView, while the dialog, context
        // and adapter are still null. After that, each visible hint starts another database read.
        if (isVisibleToUser && this.CircularsDisclosuresAdapter != null) {
            _IsVisibleToUser = true;
            new AsyncTaskTable(_Dialog, dataBaseHandler, _Context, CircularsDisclosuresAdapter).execute("");
        }
    }


    /**
     * Fetches disclosures from the server, writes each one into the local database and shows the
     * stored list again.
     */
    class UpdateCircularsDisclosures {
        NetStatus _NS = null;
        Context context;

        UpdateCircularsDisclosures(Context context) {
            super();
            this.context = context;
            // A new NetStatus is made for each refresh, from the application context that
            // RefreshTable passes in.
            _NS = new NetStatus(context);
        }

        public void run() {
            // Without a network, only a short toast is shown, the swipe spinner stops and no
            // request is queued.
            if (_NS.isNetworkAvailable()) {
                // Posting to the main looper defers this work until the current call returns.
                // RefreshTable's own database read therefore happens before the toast, the max ID
                // read and the request below.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, "Updating", Toast.LENGTH_SHORT).show();
                        // Tag used to cancel the request
                        String tag_string_req = "req_login";
                        // The highest stored object ID is appended to the URL below, so the
                        // request depends on what the database already holds. For example, a
                        // stored maximum of 1520 gives the configured base followed by 1520.
                        final String maxObjectID = dataBaseHandler.getMaxObjectIDCircularsDisclosures();

                        StringRequest strReq = new StringRequest(Request.Method.GET,
                                AppConfig.URL_CIRCULARS_DISCLOSURES + maxObjectID, new Response.Listener<String>() {

                            @Override
                            public void onResponse(String response) {
                                try {

                                    // The body must be a JSON object holding a "data" array;
                                    // otherwise a JSONException goes to the catch before any row
                                    // is written.
                                    JSONObject jObj = new JSONObject(response);
                                    JSONArray jArray = jObj.getJSONArray("data");
                                    // Each of the twelve keys is read with getString, which throws
                                    // when a key is missing. Entries before the failing one stay
                                    // written, and the rest of the array is skipped. An empty
                                    // array writes nothing but still leads to the re-read below.
                                    for (int index = 0; index < jArray.length(); index++) {

                                        String document_name = jArray.getJSONObject(index).getString("document_name");
                                        String title = jArray.getJSONObject(index).getString("title");
                                        String symbol = jArray.getJSONObject(index).getString("symbol");
                                        String filename = jArray.getJSONObject(index).getString("filename");
                                        String type = jArray.getJSONObject(index).getString("type");
                                        String object_id = jArray.getJSONObject(index).getString("object_id");
                                        String publish_date = jArray.getJSONObject(index).getString("publish_date");
                                        String category_id = jArray.getJSONObject(index).getString("category_id");
                                        String id = jArray.getJSONObject(index).getString("id");
                                        String filename_xls = jArray.getJSONObject(index).getString("filename_xls");
                                        String filename_html = jArray.getJSONObject(index).getString("filename_html");
                                        String filename_zip = jArray.getJSONObject(index).getString("filename_zip");

                                        // One database call per entry, with the twelve strings in
                                        // the order read and a trailing 0, so a response of n
                                        // entries makes n calls.
                                        dataBaseHandler.UpdateItemCircularsDisclosures(document_name, title, symbol, filename, type, object_id, publish_date, category_id, id, filename_xls, filename_html, filename_zip, 0);


                                    }
                                } catch (JSONException e) {
                                    // JSON error
                                    e.printStackTrace();
                                    // After this toast, control falls through to the re-read
                                    // below. A malformed response still stops the spinner and
                                    // shows whatever was stored before the failure.
                                    Toast.makeText(context, "Json error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                                }

                                // The stored rows are read again, so the fetched disclosures show,
                                // and the swipe spinner stops here.
                                ArrayList<CircularsDisclosuresItem> stored = dataBaseHandler.getLatestItemsCircularsDisclosures("disclosure", true);
                                CircularsDisclosuresAdapter.swap(stored);
                                recyclerView.setVisibility(stored.isEmpty() ? View.GONE : View.VISIBLE);
                                emptyView.setVisibility(stored.isEmpty() ? View.VISIBLE : View.GONE);
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }, new Response.ErrorListener() {

                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // A network or server failure is shown as a long toast with the
                                // Volley error's class and message: the message alone is null for
                                // a timeout or a server error, and a toast can't show null.
                                Toast.makeText(context,
                                        error.toString(), Toast.LENGTH_LONG).show();
                                // The list is not read again here, so it keeps the rows
                                // RefreshTable showed before the request.
                                swipeRefreshLayout.setRefreshing(false);

                            }
                        }) {

                            @Override
                            protected Map<String, String> getParams() {
                                // No parameters are added; this GET request carries its only
                                // input, the object ID, in the URL.
                                Map<String, String> params = new HashMap<String, String>();

                                return params;
                            }

                        };

                        // Adding request to request queue
                        AppController.getInstance().addToRequestQueue(strReq, tag_string_req);

                    }

                });
            } else {
                Toast.makeText(context, "No internet connection", Toast.LENGTH_SHORT).show();
                swipeRefreshLayout.setRefreshing(false);

            }
        }
    }

    /**
     * Inner and not static, so onPostExecute can reach the fragment's recyclerView and emptyView.
     */
    public class AsyncTaskTable extends AsyncTask<String, String, String> {
        private DataBaseHandler _DataBaseHandler;
        private Context _Context;
        private DisclosuresViewAdapter _Adapter;
        private ArrayList<CircularsDisclosuresItem> _ArrayList;
        private BeautifulProgressDialog _Dialog;

        public AsyncTaskTable(BeautifulProgressDialog vDialog, DataBaseHandler vDataBaseHandler, Context vContext, DisclosuresViewAdapter vAdapter) {
            _ArrayList = new ArrayList<CircularsDisclosuresItem>();
            _DataBaseHandler = vDataBaseHandler;
            _Context = vContext;
            _Adapter = vAdapter;
            _Dialog = vDialog;
        }


        @Override
        protected void onPreExecute() {
            // Shown on the main thread before the read starts, and onPostExecute dismisses it, so
            // each run pairs one show with one dismiss.
            _Dialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            // Runs on a worker thread. The rows replace the empty list made in the constructor and
            // are used by onPostExecute on the main thread. The returned string is not used.
            _ArrayList = dataBaseHandler.getLatestItemsCircularsDisclosures("disclosure", true);
            return "";
        }


        @Override
        protected void onPostExecute(String strFromDoInBg) {

            _Adapter.swap(_ArrayList);

            // An empty result hides the list and shows the favourites hint set in onCreateView,
            // and a non-empty one does the reverse.
            if (_ArrayList.isEmpty()) {
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }

            // dismiss the dialog once done
            _Dialog.dismiss();

        }

    } // AsyncTaskTable
}

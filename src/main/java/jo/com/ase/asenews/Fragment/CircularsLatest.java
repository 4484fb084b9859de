/*
 * Shows the stored circulars in a list and lets the user fetch new ones from the server. When the
 * view is built, AsyncTaskTable reads the stored circulars off the main thread behind a progress
 * dialog and hands them to the adapter. A swipe or the refresh button calls RefreshTable.
 * RefreshTable starts UpdateCircularsDisclosures and at once redraws from the database. When the
 * server answers, each returned item is written to the database, and the list is read and shown
 * again. The database handler made in onCreate, which the fragment lifecycle runs before
 * onCreateView, is shared by all three paths.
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

public class CircularsLatest extends Fragment {
    private FloatingActionButton btnRefresh;
    public DisclosuresViewAdapter CircularsDisclosuresAdapter;
    /**
     * The adapter is built on this list. RefreshTable later puts a new list in this field instead
     * of refilling the first one.
     */
    public List<CircularsDisclosuresItem> CircularsDisclosuresItemList = new ArrayList<>();
    DataBaseHandler dataBaseHandler;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    BeautifulProgressDialog _Dialog;
    Context _Context;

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

        // The adapter starts on the still-empty list. Rows appear only when AsyncTaskTable
        // finishes and swaps in the stored items.
        CircularsDisclosuresAdapter = new DisclosuresViewAdapter(CircularsDisclosuresItemList, getActivity(), false);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(CircularsDisclosuresAdapter);
        CircularsDisclosuresAdapter.notifyDataSetChanged();

        //initial swipLayout
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);

        _Dialog = new BeautifulProgressDialog(getActivity(), "withGIF", null);
        Uri uri = Uri.fromFile(new File("//android_asset/loading.gif"));
        _Dialog.setGifLocation(uri);
        _Dialog.setLayoutColor(Color.parseColor("#FCFCFF"));

        // The swipe gesture and the floating button run the same refresh. RefreshTable never
        // clears the swipe indicator itself. The server callbacks or the no-connection branch turn
        // it off.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                RefreshTable();
            }
        });

        btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RefreshTable();
            }
        });

        // The first fill comes from the local database only. Nothing is requested from the server
        // until the user refreshes.
        new AsyncTaskTable(_Dialog, dataBaseHandler, _Context, CircularsDisclosuresAdapter).execute("");
        return view;
    }

    /**
     * Runs on the main thread from the swipe and button listeners. It starts the server update,
     * then reloads the adapter from the database right away, so stored rows show while the request
     * is pending.
     */
    private void RefreshTable() {
        // run() posts its work to the main looper instead of doing it now. Even the max-id read
        // and the toast therefore happen after this method returns.
        new UpdateCircularsDisclosures(getActivity().getApplicationContext()).run();
        // The server request started just above is only queued, so this read returns the rows
        // stored before its response arrives. onResponse reads them again once they are stored.
        ArrayList<CircularsDisclosuresItem> items = dataBaseHandler.getLatestItemsCircularsDisclosures("circular", false);
        CircularsDisclosuresItemList = new ArrayList<>();
        CircularsDisclosuresItemList.addAll(items);
        CircularsDisclosuresAdapter.swap(CircularsDisclosuresItemList);
    }

    /**
     * Checks connectivity, then fetches circulars newer than the local maximum object id, stores
     * each returned item and shows the stored list again.
     */
    class UpdateCircularsDisclosures {
        NetStatus _NS = null;
        Context context;

        UpdateCircularsDisclosures(Context context) {
            this.context = context;
            _NS = new NetStatus(context);
        }

        /**
         * If the network check fails, nothing is queued: a toast shows and the swipe indicator is
         * cleared. Otherwise the request is built in a Runnable posted to the main looper. There
         * the Toast can be shown, and Volley delivers the response callbacks on the same thread.
         */
        public void run() {
            boolean status = _NS.isNetworkAvailable();
            if (status) {
                Handler mainHandler = new Handler(Looper.getMainLooper());
                Runnable myRunnable = new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, "Updating", Toast.LENGTH_SHORT).show();
                        // The URL is the base address with the largest locally stored object id
                        // appended as text. For example, a max id of "1500" gives
                        // URL_CIRCULARS_DISCLOSURES + "1500". The id is read when the Runnable
                        // runs, so rows stored by an earlier response count.
                        String maxId = dataBaseHandler.getMaxObjectIDCircularsDisclosures();
                        StringRequest strReq = new StringRequest(Request.Method.GET,
                                AppConfig.URL_CIRCULARS_DISCLOSURES + maxId, new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONObject jObj = new JSONObject(response);
                                    JSONArray jArray = jObj.getJSONArray("data");
                                    // Each element must carry all twelve keys. getString throws
                                    // JSONException on a missing key, which ends the loop: items
                                    // before the bad one stay stored and the rest are skipped. A
                                    // missing "data" array stores nothing.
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
                                        // Writes the twelve fields in the order read, plus a final
                                        // 0. An empty data array writes nothing but still reaches
                                        // the reload below.
                                        dataBaseHandler.UpdateItemCircularsDisclosures(document_name, title, symbol, filename, type, object_id, publish_date, category_id, id, filename_xls, filename_html, filename_zip,0);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Toast.makeText(context,
                                            "Json error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                                }
                                // The stored rows are read again, so the fetched circulars show,
                                // and the swipe indicator stops here.
                                CircularsDisclosuresAdapter.swap(dataBaseHandler.getLatestItemsCircularsDisclosures("circular", false));
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // On a network or server error, the list keeps what RefreshTable
                                // loaded.
                                Toast.makeText(context,
                                        error.toString(), Toast.LENGTH_LONG).show();
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }) {
                            @Override
                            protected Map<String, String> getParams() {
                                Map<String, String> params = new HashMap<>();
                                return params;
                            }
                        };
                        // The request is added to the app-wide queue under the tag "req_login".
                        // The call returns at once, and the listeners above handle the outcome
                        // later.
                        AppController.getInstance().addToRequestQueue(strReq, "req_login");
                    }
                };
                mainHandler.post(myRunnable);
            } else {
                Toast.makeText(context, "No internet connection", Toast.LENGTH_SHORT).show();
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * Loads the stored circulars on a background thread. onPreExecute shows the dialog,
     * doInBackground fills _ArrayList, and onPostExecute swaps that list into the adapter and
     * closes the dialog. AsyncTask makes the field written in the background visible to
     * onPostExecute.
     */
    public class AsyncTaskTable extends AsyncTask<String, String, String> {
        private ArrayList<CircularsDisclosuresItem> _ArrayList = new ArrayList<>();
        private DataBaseHandler _DataBaseHandler;
        private Context _Context;
        private BeautifulProgressDialog _Dialog;
        private DisclosuresViewAdapter _Adapter;

        final String TAG = "AsyncTaskTable.java";

        public AsyncTaskTable(BeautifulProgressDialog vDialog, DataBaseHandler vDataBaseHandler, Context vContext, DisclosuresViewAdapter vAdapter) {
            _DataBaseHandler = vDataBaseHandler;
            _Context = vContext;
            _Adapter = vAdapter;
            _Dialog = vDialog;
        }

        @Override
        protected void onPreExecute() {
            _Dialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            // Reads through the fragment's dataBaseHandler field, not _DataBaseHandler. When the
            // task is started from onCreateView, both are the same handler.
            _ArrayList = dataBaseHandler.getLatestItemsCircularsDisclosures("circular", false);
            return "";
        }

        @Override
        protected void onPostExecute(String strFromDoInBg) {
            _Adapter.swap(_ArrayList);
            _Dialog.dismiss();
        }

    }

}

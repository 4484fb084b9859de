/*
 * Shows the latest circulars read from the local database in a RecyclerView, with a prompt text
 * when the list is empty. Loading follows the same path as the downloads page: onCreateView and
 * each visible hint start an AsyncTaskTable that shows the dialog, queries off the main thread,
 * swaps the rows in and toggles the list or empty view. A pull or the refresh button calls
 * RefreshTable, which starts UpdateCircularsDisclosures and at once redisplays what is stored.
 * When the Volley response arrives, its rows are written to the database and the list is read and
 * swapped in again. All three paths share the fragment's dataBaseHandler, adapter and views.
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

public class CircularsFav extends Fragment {
    /**
     * The initial backing list for the adapter. RefreshTable replaces this reference with a new
     * list on each call, while the network callback swaps in a list it reads itself.
     */
    public List<CircularsDisclosuresItem> CircularsDisclosuresItemList = new ArrayList<>();

    /**
     * Null until onCreateView; setUserVisibleHint checks it so a load never starts before the
     * dialog and views exist.
     */
    public DisclosuresViewAdapter CircularsDisclosuresAdapter;

    private boolean _IsVisibleToUser = false;

    Context _Context;

    DataBaseHandler dataBaseHandler;

    String lan;

    RecyclerView recyclerView;

    private TextView emptyView;
    private FloatingActionButton btnRefresh;
    SwipeRefreshLayout swipeRefreshLayout;

    BeautifulProgressDialog _Dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        dataBaseHandler = new DataBaseHandler(getActivity().getApplicationContext());
        lan = MainActivity.getLanguage(getActivity().getApplicationContext());

    }

// will be executed when creating the view
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_recyclerview, container, false);
        _Context = getContext();


        recyclerView = view.findViewById(R.id.ListView);

        emptyView = view.findViewById(R.id.empty_view);
        btnRefresh = view.findViewById(R.id.btnRefresh);

        // Only "ar" gives the Arabic prompt; any other language value gets the English one.
        if (lan.equals("ar")) {
            emptyView.setText("الرجاء تحديد قائمتك المفضلة من 'القائمة المفضلة' في الشاشة الرئيسية");
        } else {
            emptyView.setText("Please select your favorite list from 'Set Favorite' in Home Screen");
        }

        CircularsDisclosuresAdapter = new DisclosuresViewAdapter(CircularsDisclosuresItemList, getActivity(), false);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Notified while still empty and not yet attached, so rows appear only after
        // AsyncTaskTable swaps them in.
        CircularsDisclosuresAdapter.notifyDataSetChanged();

        recyclerView.setAdapter(CircularsDisclosuresAdapter);


        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        _Dialog = new BeautifulProgressDialog(getActivity(), "withGIF", null);

        Uri uri = Uri.fromFile(new File("//android_asset/loading.gif"));

        _Dialog.setGifLocation(uri);
        _Dialog.setLayoutColor(Color.parseColor("#FCFCFF"));

        // The pull and the button both call RefreshTable. RefreshTable does not stop the pull
        // spinner; the network callbacks or the no-connection branch stop it.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                RefreshTable();
            }
        });
        btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RefreshTable();
            }
        });
        // The initial load for this view. It must follow the setup above, because the task's
        // callbacks use the dialog, adapter, recyclerView and emptyView.
        new AsyncTaskTable(_Dialog, dataBaseHandler, _Context, CircularsDisclosuresAdapter).execute("");
    return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // A hint that arrives before onCreateView finds a null adapter and loads nothing;
            // onCreateView's own load then covers it.
            if (CircularsDisclosuresAdapter != null) {
                _IsVisibleToUser = true;

                new AsyncTaskTable(_Dialog, dataBaseHandler, _Context, CircularsDisclosuresAdapter).execute("");
            }
        }
    }


    /**
     * An inner class, so onPostExecute can reach the fragment's recyclerView and emptyView. Its
     * _Dialog field shadows the fragment's but receives the same instance.
     */
    public class AsyncTaskTable extends AsyncTask<String, String, String> {
        private ArrayList<CircularsDisclosuresItem> _ArrayList = new ArrayList<CircularsDisclosuresItem>();
        private DataBaseHandler _DataBaseHandler;
        private BeautifulProgressDialog _Dialog;
        private Context _Context;
        private DisclosuresViewAdapter _Adapter;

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
            // Runs on a background thread and reads through the fragment's dataBaseHandler. The
            // rows reach the adapter only in onPostExecute.
            _ArrayList = dataBaseHandler.getLatestItemsCircularsDisclosures("circular", true);
            return "";
        }

        @Override
        protected void onPostExecute(String strFromDoInBg) {
            // onPostExecute runs on the main thread, so the adapter and views can be changed here
            // directly; the dialog is dismissed last.
            _Adapter.swap(_ArrayList);

            if (_ArrayList.isEmpty()) {
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }

            _Dialog.dismiss();
        }
    }

    /**
     * Called from the pull and button listeners on the main thread. It starts the network update
     * and then redisplays the rows stored so far.
     */
    private void RefreshTable() {
        // run() only queues the network request and returns. The read below shows what the
        // database holds at this moment; onResponse reads it again once the new rows are stored.
        new UpdateCircularsDisclosures(getActivity().getApplicationContext()).run();

        ArrayList<CircularsDisclosuresItem> cdList = dataBaseHandler.getLatestItemsCircularsDisclosures("circular", true);
        // A new list is made and filled, so the adapter receives its own list holding the query's
        // elements rather than the list the handler returned.
        CircularsDisclosuresItemList = new ArrayList<>();
        CircularsDisclosuresItemList.addAll(cdList);
        CircularsDisclosuresAdapter.swap(CircularsDisclosuresItemList);

        // Uses the same visibility rule as AsyncTaskTable: an empty result hides the list and
        // shows the prompt text.
        if (CircularsDisclosuresItemList.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Requests rows from URL_CIRCULARS_DISCLOSURES, writes each one into the local database and
     * shows the stored list again. Without a network connection it only shows a toast and ends the
     * pull spinner.
     */
    class UpdateCircularsDisclosures {
        NetStatus _NS = null;
        Context context;

        UpdateCircularsDisclosures(Context context) {
            this.context = context;
            // NetStatus gets the application context that RefreshTable passes in.
            _NS = new NetStatus(context);
        }

        public void run() {
            // Only the connected branch posts work. The request is built inside a Runnable posted
            // to the main looper, so run() returns before the toast, the id lookup and the request
            // happen.
            if (_NS.isNetworkAvailable()) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    public void run() {
                        Toast.makeText(context, "Updating", Toast.LENGTH_SHORT).show();

                        // The highest stored object id is appended to the URL as plain text. For
                        // example, "1200" gives URL_CIRCULARS_DISCLOSURES followed directly by
                        // 1200 with nothing in between, so the base URL has to end exactly where
                        // the id belongs.
                        String maxObjectID = dataBaseHandler.getMaxObjectIDCircularsDisclosures();

                        StringRequest strReq = new StringRequest(Request.Method.GET,
                                AppConfig.URL_CIRCULARS_DISCLOSURES + maxObjectID, new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {

                                try {
                                    // The body must be a JSON object holding a "data" array; a
                                    // non-JSON body or a missing key throws JSONException and goes
                                    // to the catch below.
                                    JSONObject object = new JSONObject(response);
                                    JSONArray jsonArray = object.getJSONArray("data");

                                    // Each field is read with getString, which throws when a key
                                    // is absent. The loop then stops at that row, and the rows
                                    // before it stay written.
                                    for (int i = 0; i < jsonArray.length(); i++) {

                                        String document_name = jsonArray.getJSONObject(i).getString("document_name");
                                        String title = jsonArray.getJSONObject(i).getString("title");
                                        String symbol = jsonArray.getJSONObject(i).getString("symbol");
                                        String filename = jsonArray.getJSONObject(i).getString("filename");
                                        String type = jsonArray.getJSONObject(i).getString("type");
                                        String object_id = jsonArray.getJSONObject(i).getString("object_id");
                                        String publish_date = jsonArray.getJSONObject(i).getString("publish_date");
                                        String category_id = jsonArray.getJSONObject(i).getString("category_id");
                                        String id = jsonArray.getJSONObject(i).getString("id");
                                        String filename_xls = jsonArray.getJSONObject(i).getString("filename_xls");
                                        String filename_html = jsonArray.getJSONObject(i).getString("filename_html");
                                        String filename_zip = jsonArray.getJSONObject(i).getString("filename_zip");

                                        // Called once per array element, in array order, with the
                                        // twelve strings read above.
                                        dataBaseHandler.UpdateItemCircularsDisclosures(document_name, title, symbol, filename, type,
                                                object_id, publish_date, category_id, id, filename_xls, filename_html, filename_zip, 0);


                                    }
                                } catch (JSONException e) {
                                    // JSON error
                                    e.printStackTrace();
                                    // After this toast the code still falls through to the reread
                                    // below. A malformed response therefore leaves the list
                                    // showing whatever is stored, and the spinner still stops.
                                    Toast.makeText(context, "Json error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                                }

                                // The stored rows are read again, so the fetched circulars show,
                                // and the pull spinner ends here.
                                ArrayList<CircularsDisclosuresItem> stored = dataBaseHandler.getLatestItemsCircularsDisclosures("circular", true);
                                // Volley delivers onResponse on the main thread, so the adapter
                                // and views are updated here directly.
                                CircularsDisclosuresAdapter.swap(stored);
                                recyclerView.setVisibility(stored.isEmpty() ? View.GONE : View.VISIBLE);
                                emptyView.setVisibility(stored.isEmpty() ? View.VISIBLE : View.GONE);
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // On a network or server error nothing is written and the list is
                                // not reread; only the message is shown and the spinner stopped.
                                Toast.makeText(context,
                                        error.toString(), Toast.LENGTH_LONG).show();
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }
                        ) {

                            @Override
                            protected Map<String, String> getParams() {
                                // Returns an empty map, so the request adds no parameters.
                                Map<String, String> params = new HashMap<String, String>();

                                return params;
                            }

                        };
                        // Adding request to request queue

                        AppController.getInstance().addToRequestQueue(strReq, "req_login");
                    }
                });

            } else {
                // Without a connection nothing is fetched, and no Volley callback will run, so
                // this branch has to stop the spinner itself.
                Toast.makeText(context, "No internet connection", Toast.LENGTH_SHORT).show();
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

}

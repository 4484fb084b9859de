/*
 * Shows a list of disclosures read from the local database, with a message about downloaded files
 * when the list is empty. onCreate opens the database handler and reads the language. onCreateView
 * then builds the list, the progress dialog and the swipe layout, and starts the inner
 * AsyncTaskTable. That task reads rows off the main thread and hands them to the adapter. The same
 * task runs again each time the page is reported visible, while pulling to refresh reloads
 * nothing.
 */
package jo.com.ase.asenews.Fragment;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.basusingh.beautifulprogressdialog.BeautifulProgressDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jo.com.ase.asenews.DataModule.CircularsDisclosuresItem;
import jo.com.ase.asenews.Database.DataBaseHandler;
import jo.com.ase.asenews.MainActivity;
import jo.com.ase.asenews.R;
import jo.com.ase.asenews.ViewControl.DisclosuresViewAdapterDownloaded;

public class DisclosuresDownload extends Fragment {

    // Store instance variables
    public DisclosuresViewAdapterDownloaded CircularsDisclosuresAdapter;
    RecyclerView recyclerView;
    /**
     * Starts empty and the adapter is built over it; rows arrive later through the adapter's swap,
     * not through this field.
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
        // onCreate runs before onCreateView, so lan is set before the empty-state text is chosen
        // from it.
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

        // Downloaded files need no refresh button
        btnRefresh = view.findViewById(R.id.btnRefresh);
        btnRefresh.setVisibility(View.INVISIBLE);
        // Any language code other than "ar" gets the English text.
        if (lan.equals("ar")) {
            emptyView.setText("لم يتم تحميل أي ملف بعد");
        } else {
            emptyView.setText("No files downloaded yet");
        }

        // The adapter is made once per view over the still empty list, so the notify call below
        // only draws an empty list until the task swaps in rows.
        CircularsDisclosuresAdapter = new DisclosuresViewAdapterDownloaded(CircularsDisclosuresItemList, getActivity(), true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(CircularsDisclosuresAdapter);
        CircularsDisclosuresAdapter.notifyDataSetChanged();
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        _Dialog = new BeautifulProgressDialog(getActivity(), "withGIF", null);
        // The loading GIF is located through a file URI built on the asset path.
        Uri uri = Uri.fromFile(new File("//android_asset/loading.gif"));
        _Dialog.setGifLocation(uri);
        _Dialog.setLayoutColor(Color.parseColor("#FCFCFF"));
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // This only stops the spinner at once. The list is reloaded by a visible
                        // hint or a new view, not by this gesture.
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
        );
        // First load for this view: the task shows _Dialog before reading and dismisses it after
        // the rows are shown.
        new AsyncTaskTable(_Dialog,dataBaseHandler,_Context,CircularsDisclosuresAdapter).execute("");

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The adapter check skips hints that arrive before onCreateView, while the dialog, context
        // and adapter are still null. Once the view exists, each visible hint starts another read.
        if (isVisibleToUser && this.CircularsDisclosuresAdapter != null) {
            _IsVisibleToUser = true;
            new AsyncTaskTable(_Dialog, dataBaseHandler, _Context, CircularsDisclosuresAdapter).execute("");
        }
    }


    /**
     * Inner and not static, so onPostExecute can reach the fragment's recyclerView and emptyView.
     * The constructor's arguments are kept in the task's own fields.
     */
    public class AsyncTaskTable extends AsyncTask<String, String, String> {
        private DataBaseHandler _DataBaseHandler;
        private Context _Context;
        private DisclosuresViewAdapterDownloaded _Adapter;
        private ArrayList<CircularsDisclosuresItem> _ArrayList;
        private BeautifulProgressDialog _Dialog;
        final String TAG = "AsyncTaskTable.java";

        public AsyncTaskTable(BeautifulProgressDialog vDialog, DataBaseHandler vDataBaseHandler, Context vContext, DisclosuresViewAdapterDownloaded vAdapter) {
            _ArrayList = new ArrayList<CircularsDisclosuresItem>();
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
            // Runs on a worker thread. The result replaces the empty list made in the constructor
            // and is read by onPostExecute on the main thread. The returned string is not used.
            _ArrayList = _DataBaseHandler.getSearchItemsCircularDisclosures("disclosure", "ALL", 0, 99999999, "ALL", 1);
            return "";
        }


        @Override
        protected void onPostExecute(String strFromDoInBg) {

            _Adapter.swap(_ArrayList);

            // An empty result hides the list and shows the message set in onCreateView, and a
            // non-empty one does the reverse, so a later non-empty read undoes an earlier empty
            // one.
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

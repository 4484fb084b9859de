/*
 * Shows the circulars stored in the local database as downloaded, in a RecyclerView with an
 * empty-state message when nothing matches. onCreate opens the DataBaseHandler and reads the
 * language. onCreateView builds the adapter, views and progress dialog and starts an
 * AsyncTaskTable, which shows the dialog, runs the query off the main thread, swaps the rows into
 * the adapter and toggles the list and empty view. setUserVisibleHint starts the same load each
 * time the page becomes visible, but only once onCreateView has created the adapter. Pulling to
 * refresh only stops the spinner and reloads nothing.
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

public class CircularsDownload extends Fragment {

    /**
     * Starts empty. The adapter is built over it, and later rows arrive through swap rather than
     * by adding to this list.
     */
    public List<CircularsDisclosuresItem> CircularsDisclosuresItemList = new ArrayList<>();



    /**
     * Stays null until onCreateView runs; setUserVisibleHint treats null as the sign that the view
     * and dialog are not ready yet.
     */
    public DisclosuresViewAdapterDownloaded CircularsDisclosuresAdapter;

    CircularsDisclosuresItem cditem;
    Context _Context;
    DataBaseHandler dataBaseHandler;
    String lan;
    private RecyclerView recyclerView;
    private FloatingActionButton btnRefresh;
    private TextView emptyView;

    SwipeRefreshLayout swipeRefreshLayout;

    BeautifulProgressDialog _Dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        dataBaseHandler = new DataBaseHandler(getActivity().getApplicationContext());
        lan = MainActivity.getLanguage(getActivity().getApplicationContext());

    }


    private boolean _IsVisibleToUser = false;


    // will be executed when creating the view
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.frg_recyclerview, container, false);

        _Context = getContext();

        recyclerView = view.findViewById(R.id.ListView);
        emptyView = view.findViewById(R.id.empty_view);
        btnRefresh = view.findViewById(R.id.btnRefresh);
        // The refresh button is hidden on this page, so rows are reread only by a new view or a
        // visibility hint.
        btnRefresh.setVisibility(View.INVISIBLE);
        if (lan.equals("ar")) {
            emptyView.setText("لم يتم تحميل أي ملف بعد");
        } else {
            emptyView.setText("No files downloaded yet");
        }

        // Built over the empty list, so no rows show until AsyncTaskTable swaps in the query
        // result.
        CircularsDisclosuresAdapter = new DisclosuresViewAdapterDownloaded(CircularsDisclosuresItemList, getActivity(), false);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());

        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());


        recyclerView.setAdapter(CircularsDisclosuresAdapter);

        CircularsDisclosuresAdapter.notifyDataSetChanged();


        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        // Created once per view and handed to every AsyncTaskTable, which shows it before the
        // query and dismisses it after.
        _Dialog = new BeautifulProgressDialog(getActivity(), "withGIF", null);

        Uri uri = Uri.fromFile(new File("//android_asset/loading.gif"));

        _Dialog.setGifLocation(uri);
        _Dialog.setLayoutColor(Color.parseColor("#FCFCFF"));

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Stops the spinner at once; the downloaded list is reread only by AsyncTaskTable.
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        // The initial load for this view. It has to come after the dialog, adapter, recyclerView
        // and emptyView are set, because the task's callbacks use all of them.
        new AsyncTaskTable(_Dialog, dataBaseHandler, _Context, CircularsDisclosuresAdapter).execute("");

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // A hint that arrives before onCreateView finds a null adapter and dialog, so it skips
            // the load and onCreateView's own load covers it.
            if (CircularsDisclosuresAdapter != null) {
                _IsVisibleToUser = true;

                new AsyncTaskTable(_Dialog, dataBaseHandler, _Context, CircularsDisclosuresAdapter).execute("");
            }
        }
    }

    /**
     * An inner, non-static class, so onPostExecute can reach the fragment's recyclerView and
     * emptyView. Its own _Dialog and _Context fields shadow the fragment's fields of the same
     * names.
     */
    public class AsyncTaskTable extends AsyncTask<String, String, String> {
        final String TAG = "AsyncTaskTable.java";
        private ArrayList<CircularsDisclosuresItem> _ArrayList = new ArrayList<CircularsDisclosuresItem>();
        private DataBaseHandler _DataBaseHandler;
        private BeautifulProgressDialog _Dialog;
        private Context _Context;
        private DisclosuresViewAdapterDownloaded _Adapter;

        public AsyncTaskTable(BeautifulProgressDialog vDialog, DataBaseHandler vDataBaseHandler, Context vContext, DisclosuresViewAdapterDownloaded vAdapter) {
            _DataBaseHandler = vDataBaseHandler;
            _Context = vContext;
            _Adapter = vAdapter;
            _Dialog = vDialog;
        }


        @Override
        protected void onPreExecute() {
            // Runs on the main thread before doInBackground, so the dialog is up while the query
            // runs.
            _Dialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            // Runs on a background thread. The result is only stored in _ArrayList here and
            // reaches the adapter in onPostExecute on the main thread.
            _ArrayList =  _DataBaseHandler.getSearchItemsCircularDisclosures("circular","ALL",0,99999999,"ALL",1);
            return "";
        }

        @Override
        protected void onPostExecute(String strFromDoInBg) {
            // The swap comes before the emptiness test, so the rows shown and the list or
            // empty-view choice come from the same result.
            _Adapter.swap(_ArrayList);

            if (_ArrayList.isEmpty()) {
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }

            // Dismissed last, after the adapter and views are updated.
            _Dialog.dismiss();
        }
    }

}

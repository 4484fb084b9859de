/*
 * Stand-in for the SearchableSpinner library (com.toptoche.searchablespinnerlibrary), which no
 * registry serves here: a small working replacement written from the app's calls. Touching the
 * spinner opens a dialog that lists the adapter's items, narrowed by the text typed above them;
 * picking one selects it, so the pick reaches the OnItemSelectedListener.
 */
package com.toptoche.searchablespinnerlibrary;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SearchableSpinner extends Spinner {
    private String title;
    private String positiveButton;

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPositiveButton(String text) {
        positiveButton = text;
    }

    /** Any touch-up opens the list, also one dispatched by code without a touch-down before it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        if (getAdapter() == null) {
            return false;
        }
        final List<String> shown = new ArrayList<>();
        final List<Integer> positions = new ArrayList<>();
        final ArrayAdapter<String> listAdapter =
                new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, shown);
        final EditText search = new EditText(getContext());
        ListView list = new ListView(getContext());
        list.setAdapter(listAdapter);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(search);
        layout.addView(list);
        filter("", shown, positions);
        listAdapter.notifyDataSetChanged();

        final AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setTitle(title)
                .setView(layout)
                .setPositiveButton(positiveButton, null)
                .show();
        search.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                filter(s.toString(), shown, positions);
                listAdapter.notifyDataSetChanged();
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setSelection(positions.get(position));
                dialog.dismiss();
            }
        });
        return true;
    }

    /** Fills shown with the adapter items holding text (any case), positions with their places. */
    private void filter(String text, List<String> shown, List<Integer> positions) {
        String wanted = text.toLowerCase(Locale.ROOT);
        shown.clear();
        positions.clear();
        for (int i = 0; i < getAdapter().getCount(); i++) {
            String item = String.valueOf(getAdapter().getItem(i));
            if (item.toLowerCase(Locale.ROOT).contains(wanted)) {
                shown.add(item);
                positions.add(i);
            }
        }
    }
}

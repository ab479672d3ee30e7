package com.raldato.edumu.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldato.edumu.R;
import com.raldato.edumu.adapter.SimpleAdapter;
import com.raldato.edumu.adapter.SimpleWebViewAdapter;

/**
 * A searchable list dialog, shown as soon as it is created. It lists simpleAdapter, or
 * webViewAdapter when simpleAdapter is null. Typing calls onFilter; tapping a row closes the
 * dialog and calls onItemClicked with the row's position in the (filtered) list. Closing it
 * without a tap calls nothing. It opens on the whole list: onFilter("") clears a filter left by
 * an earlier opening over the same adapter.
 * <p>
 * Subclasses are anonymous classes inside screens, so this class declares no fields or methods
 * besides the two callbacks (a member named like a caller's variable would hide it).
 */
public abstract class DialogListOption {

    public DialogListOption(Context context, String title, SimpleAdapter simpleAdapter, SimpleWebViewAdapter webViewAdapter) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_list_option, null);
        EditText etSearch = view.findViewById(R.id.etSearch);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(simpleAdapter != null ? simpleAdapter : webViewAdapter);

        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(view)
                .create();

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onFilter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView rv, int row, View v) {
                dialog.dismiss();
                DialogListOption.this.onItemClicked(row);
            }
        });

        onFilter("");
        dialog.show();
    }

    /**
     * @param position the tapped row of the list as currently filtered
     */
    public abstract void onItemClicked(int position);

    public abstract void onFilter(CharSequence query);
}

/*
 * Shows one course heading with a nested vertical list of that course's assignments, and forwards
 * a tap on any assignment to a caller-supplied listener. The constructor builds the inner list and
 * its adapter once per holder. bindView refills that same adapter each time the outer list reuses
 * this holder for another FilterMapel, and it registers the click handler again.
 */
package com.raldato.edumu.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldato.edumu.R;
import com.raldato.edumu.adapter.AssignmentAdapter;
import com.raldato.edumu.adapter.ItemAssignmentCurrentHeaderAdapter;
import com.raldato.edumu.model.data.FilterMapel;
import com.raldato.edumu.model.data.Tugas;
import com.raldato.edumu.utils.ItemClickSupport;
import com.raldato.edumu.utils.Str;

public class ItemAssignmentCurrentHeaderHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tvCourse)
    TextView tvCourse;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * One inner adapter per holder, kept across binds, so only its contents change when the holder
     * is recycled.
     */
    private AssignmentAdapter assignmentAdapter;

    public ItemAssignmentCurrentHeaderHolder(LayoutInflater inflater, ViewGroup container) {
        this(inflater.inflate(R.layout.item_assigment_current_header, container, false));
    }

    public ItemAssignmentCurrentHeaderHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);

        assignmentAdapter = new AssignmentAdapter();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(),
                LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(assignmentAdapter);
        // Nested scrolling is switched off on the inner list, through both the view and
        // ViewCompat, so scroll gestures are left to the enclosing list.
        recyclerView.setNestedScrollingEnabled(false);
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);
    }

    public void bindView(final FilterMapel model, final ItemAssignmentCurrentHeaderAdapter.Listener listener) {
        tvCourse.setText(Str.getText(model.getMapelNama(), ""));

        // The previous course's items are cleared only when there are any, before this course's
        // assignments are loaded.
        if (assignmentAdapter.getItemCount() > 0)
            assignmentAdapter.clear();
        assignmentAdapter.setItems(model.getTugases());

        // The listener is attached on every bind. The position is resolved against the inner
        // adapter at click time, so it reports the assignment shown now and not one from an
        // earlier bind.
        ItemClickSupport.addTo(recyclerView)
                .setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                    @Override
                    public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                        listener.onItemClick(assignmentAdapter.getItem(position));
                    }
                });
    }
}

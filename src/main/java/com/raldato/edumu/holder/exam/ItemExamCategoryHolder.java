/*
 * Shows one exam category as a title above a nested vertical list of its exams. The constructor
 * sets up the inner RecyclerView with an ExamAdapter, and a click on an inner row goes to the
 * category listener with the clicked exam and this category's position in the outer list. bindView
 * replaces the inner adapter's contents with the new category's exams each time the row is bound.
 */
package com.raldato.edumu.holder.exam;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldato.edumu.R;
import com.raldato.edumu.adapter.exam.ExamAdapter;
import com.raldato.edumu.adapter.exam.ExamCategoryAdapter;
import com.raldato.edumu.model.data.Exam;
import com.raldato.edumu.model.data.ExamCategory;
import com.raldato.edumu.utils.DividerItemDecoration;
import com.raldato.edumu.utils.ItemClickSupport;
import com.raldato.edumu.utils.Str;

public class ItemExamCategoryHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private ExamCategoryAdapter.Listener listener;
    private ExamAdapter adapter;

    /**
     * this(...) runs the View constructor first, so listener is assigned only after the click
     * handler is registered; the handler reads the field when a click happens, not when it is
     * created.
     */
    public ItemExamCategoryHolder(LayoutInflater inflater, ViewGroup container, ExamCategoryAdapter.Listener listener) {
        this(inflater.inflate(R.layout.item_exam_category, container, false));
        this.listener = listener;
    }

    public ItemExamCategoryHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        adapter = new ExamAdapter();

        // Fixed size tells RecyclerView that changes to the inner adapter's contents do not change
        // the list's own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(),RecyclerView.VERTICAL,false));
        recyclerView.addItemDecoration(new DividerItemDecoration(itemView.getContext(), LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
        // Nested scrolling is turned off so the inner list does not scroll on its own and the
        // outer list handles the gesture.
        recyclerView.setNestedScrollingEnabled(false);
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);

        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                // position indexes the inner exam list, while getAdapterPosition gives this
                // category row's position in the outer adapter.
                listener.onItemClick(adapter.getItem(position), getAdapterPosition());
            }
        });
    }

    public void bindView(ExamCategory model, final ExamCategoryAdapter.Listener listener) {

        tvName.setText(Str.getText(model.getExamCatName(),""));
        // Exams left in the inner adapter from an earlier binding are cleared before the new
        // category's exams are set.
        if(adapter.getItemCount()>0){
            adapter.clear();
        }
        adapter.setItems(model.getExam());
    }
}

/*
 * Shows ExamCategory rows in a list that also has a loading state, with the loading listener
 * handed to the base loading adapter. The same click listener goes to each holder twice, once when
 * it is created and again at every bind, and it reports a clicked Exam together with the parent
 * row index.
 */
package com.raldato.edumu.adapter.exam;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.raldato.edumu.base.BaseRecyclerViewLoadingAdapter;
import com.raldato.edumu.holder.ItemLoadingHolder;
import com.raldato.edumu.holder.exam.ItemExamCategoryHolder;
import com.raldato.edumu.model.data.Exam;
import com.raldato.edumu.model.data.ExamCategory;

public class ExamCategoryAdapter extends BaseRecyclerViewLoadingAdapter<ExamCategory> {

    private final Listener listener;

    public ExamCategoryAdapter(ItemLoadingHolder.ItemViewLoadingListener loadingListener, Listener listener) {
        super(loadingListener);
        this.listener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolderChild(ViewGroup parent, int viewType, LayoutInflater inflater) {
        return new ItemExamCategoryHolder(inflater, parent, listener);
    }

    @Override
    protected void onBindViewHolderChild(RecyclerView.ViewHolder holder, int position, ExamCategory model) {
        // Only an ItemExamCategoryHolder is bound; any other holder that reaches this method is
        // left unbound.
        if (holder instanceof ItemExamCategoryHolder)
            ((ItemExamCategoryHolder) holder).bindView(model, listener);
    }

    @Override
    protected int getItemViewTypeChild(int position) {
        // Every data row gets the same type, so onCreateViewHolderChild ignores viewType.
        return 1;
    }

    public interface Listener {
        void onItemClick(Exam item, int positionParent);
    }
}

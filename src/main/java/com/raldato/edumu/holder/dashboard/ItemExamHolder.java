/*
 * Holds one dashboard row that shows a short text and opens the exam page when the row is tapped.
 * The constructor inflates the row, binds its views with ButterKnife and takes the hosting Context
 * as the navigation listener. bindView fills the text, and the click handler asks that listener to
 * show an exam fragment.
 */
package com.raldato.edumu.holder.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldato.edumu.R;
import com.raldato.edumu.fragment.student.exam.ExamMainFragmentBuilder;
import com.raldato.edumu.listener.FragmentInteractionListener;
import com.raldato.edumu.utils.CommonUtilities;

public class ItemExamHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.layContainer)
    LinearLayout layContainer;

    private FragmentInteractionListener mListener;

    public ItemExamHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_dashboard_exam, parent, false));
    }

    public ItemExamHolder(View view) {
        super(view);

        ButterKnife.bind(this, view);
        // The host Context must implement FragmentInteractionListener, or this cast throws
        // ClassCastException while the holder is being created.
        mListener = (FragmentInteractionListener) itemView.getContext();
    }

    public void bindView(String event) {
        // The text is passed through CommonUtilities.toHtml, so markup in the event string is
        // rendered rather than shown literally.
        tvText.setText(CommonUtilities.toHtml(CommonUtilities.getText(event, "")));
    }

    @OnClick(R.id.layContainer)
    public void onViewClicked() {
        mListener.gotoPage(new ExamMainFragmentBuilder("exam").build(), false,null);
    }
}

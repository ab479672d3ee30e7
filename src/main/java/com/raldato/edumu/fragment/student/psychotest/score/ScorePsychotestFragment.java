/*
 * Shows an exam's title and its category as the header of the score screen, with a presenter built
 * from the fragment's context. Butter Knife binds the views from the layout. The exam and
 * examCategory fields must already be filled, for example by the companion builder's
 * injectArguments, before onViewCreated reads them. No data is fetched: loading goes straight to
 * the content state.
 */
package com.raldato.edumu.fragment.student.psychotest.score;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.raldato.edumu.R;
import com.raldato.edumu.base.BaseMvpFragment;
import com.raldato.edumu.listener.OnChangeToolbar;
import com.raldato.edumu.model.data.Exam;

public class ScorePsychotestFragment extends BaseMvpFragment<RelativeLayout, ScorePsychotestContract.View, ScorePsychotestPresenter> implements ScorePsychotestContract.View, OnChangeToolbar {

    /**
     * Read in onViewCreated through getExamTitle, so it must be non-null by the time the view is
     * created.
     */
    Exam exam;
    String examCategory;

    @BindView(R.id.tvHeader)
    TextView tvHeader;
    @BindView(R.id.tvSubHeader)
    TextView tvSubHeader;
    @BindView(R.id.contentView)
    RelativeLayout contentView;
    @BindView(R.id.errorView)
    TextView errorView;
    @BindView(R.id.loadingView)
    ProgressBar loadingView;

    @Override
    public ScorePsychotestPresenter createPresenter() {
        return new ScorePsychotestPresenter(getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tvHeader.setText(exam.getExamTitle());
        tvSubHeader.setText(examCategory);

        // The argument is false, but loadData ignores it anyway.
        loadData(false);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_score_psychotest;
    }

    @Override
    public String getTitle() {
        return getString(R.string.text_sub_menu_score);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        showContent();
    }
}

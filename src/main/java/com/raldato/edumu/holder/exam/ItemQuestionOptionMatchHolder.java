/*
 * Renders one option row of a matching question in a RecyclerView, either while the student
 * answers or when results are shown. bindView first hides all four background frames, then shows
 * one chosen by the option's state. It loads the option text and the match texts into X5WebView
 * panes and, in answer mode, sends row taps to the adapter's listener to select an option or
 * remove its match. initWebView configures each of the three web views once per holder, using
 * three boolean flags looked up by view id, so recycled holders skip repeated setup.
 */
package com.raldato.edumu.holder.exam;

import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldato.edumu.R;
import com.raldato.edumu.adapter.exam.QuestionOptionMatchAdapter;
import com.raldato.edumu.model.data.ExamQuestionOption;
import com.raldato.edumu.utils.Str;
import com.raldato.edumu.utils.X5WebView;

public class ItemQuestionOptionMatchHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvQuestionOption)
    X5WebView tvQuestionOption;
    @BindView(R.id.layQuestionOption)
    LinearLayout layQuestionOption;
    @BindView(R.id.tvQuestionOptionMatch)
    X5WebView tvQuestionOptionMatch;
    @BindView(R.id.layAnswerMatch)
    LinearLayout layAnswerMatch;
    @BindView(R.id.bgOption1)
    FrameLayout bgOption1;
    @BindView(R.id.bgOption2)
    FrameLayout bgOption2;
    @BindView(R.id.bgOption3)
    FrameLayout bgOption3;
    @BindView(R.id.bgOption4)
    FrameLayout bgOption4;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.layWrong)
    FrameLayout layWrong;
    @BindView(R.id.layDelete)
    FrameLayout layDelete;
    @BindView(R.id.tvQuestionOptionMatchTrue)
    X5WebView tvQuestionOptionMatchTrue;
    @BindView(R.id.layAnswerMatchTrue)
    LinearLayout layAnswerMatchTrue;

    /**
     * One flag per web view, set by initWebView after the first configuration; the flags stay set
     * for the life of the holder, across rebinds.
     */
    boolean isInitTvQuestionOption = false;
    boolean isInitTvQuestionOptionMatch = false;
    boolean isInitTvQuestionOptionMatchTrue = false;

    public ItemQuestionOptionMatchHolder(LayoutInflater inflater, ViewGroup container) {
        this(inflater.inflate(R.layout.item_question_option_match, container, false));
    }

    public ItemQuestionOptionMatchHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    /**
     * isResult chooses between the read-only result layout and the editable layout. All four
     * backgrounds are hidden first because holders are recycled: without this a highlight from a
     * previously bound row would stay visible next to the new one.
     */
    public void bindView(ExamQuestionOption data, final QuestionOptionMatchAdapter.Listener listener, boolean isResult) {
        bgOption1.setVisibility(View.GONE);
        bgOption2.setVisibility(View.GONE);
        bgOption3.setVisibility(View.GONE);
        bgOption4.setVisibility(View.GONE);
        if (isResult) {
            layDelete.setVisibility(View.GONE);
            layWrong.setVisibility(View.VISIBLE);
            // A null answer id means the student left this option unmatched, so the else branch
            // shows "-" in the student's pane, the correct match below it, and bgOption3.
            if (data.getAnswerOptionMatchId() != null) {
                // If the ids are equal, only the correct-match pane is shown, with bgOption3. If
                // they differ, both the student's match and the correct match are shown, with
                // bgOption4. getOptionMatchId must be non-null here, or equals throws.
                if (data.getOptionMatchId().equals(data.getAnswerOptionMatchId())) {
                    initWebView(tvQuestionOptionMatchTrue);
                    layAnswerMatchTrue.setVisibility(View.VISIBLE);
                    layAnswerMatch.setVisibility(View.GONE);
                    tvQuestionOptionMatchTrue.loadData(Str.getText(data.getOptionMatchText(), ""), "text/html; charset=utf-8", "utf-8");
                    bgOption3.setVisibility(View.VISIBLE);
                } else {
                    initWebView(tvQuestionOptionMatch);
                    initWebView(tvQuestionOptionMatchTrue);
                    layAnswerMatch.setVisibility(View.VISIBLE);
                    tvQuestionOptionMatch.loadData(Str.getText(data.getAnswerOptionMatchText(), ""), "text/html; charset=utf-8", "utf-8");
                    layAnswerMatchTrue.setVisibility(View.VISIBLE);
                    tvQuestionOptionMatchTrue.loadData(Str.getText(data.getOptionMatchText(), ""), "text/html; charset=utf-8", "utf-8");
                    bgOption4.setVisibility(View.VISIBLE);

                }
            } else {
                initWebView(tvQuestionOptionMatch);
                initWebView(tvQuestionOptionMatchTrue);
                layAnswerMatch.setVisibility(View.VISIBLE);
                tvQuestionOptionMatch.loadData("-", "text/html; charset=utf-8", "utf-8");
                layAnswerMatchTrue.setVisibility(View.VISIBLE);
                tvQuestionOptionMatchTrue.loadData(Str.getText(data.getOptionMatchText(), ""), "text/html; charset=utf-8", "utf-8");
                bgOption3.setVisibility(View.VISIBLE);

            }
            container.setActivated(true);
        } else {
            // In answer mode the background follows a priority of uploaded, then selected, then
            // plain. For example, an option that is both uploaded and selected shows only
            // bgOption3.
            layAnswerMatchTrue.setVisibility(View.GONE);
            layDelete.setVisibility(View.VISIBLE);
            layWrong.setVisibility(View.GONE);
            if (data.isUploaded()) {
                bgOption3.setVisibility(View.VISIBLE);
            } else if (data.isSelected()) {
                bgOption2.setVisibility(View.VISIBLE);
            } else {
                bgOption1.setVisibility(View.VISIBLE);
            }
            // With no current match the match pane is hidden, so its delete tap cannot be reached.
            if (data.getOptionMatch() == null) {
                layAnswerMatch.setVisibility(View.GONE);
            } else {
                initWebView(tvQuestionOptionMatch);
                layAnswerMatch.setVisibility(View.VISIBLE);
                tvQuestionOptionMatch.loadData(Str.getText(data.getOptionMatch().getOptionText(), ""), "text/html; charset=utf-8", "utf-8");
            }
            // Both listeners read getAdapterPosition when the tap happens, not at bind time, so
            // the position reported stays correct after items are inserted or removed.
            layQuestionOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onSelected(getAdapterPosition());
                }
            });
            layAnswerMatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onDelete(getAdapterPosition());
                }
            });
        }
        // The option's own text is loaded in both modes, after the branches have set up the match
        // panes.
        initWebView(tvQuestionOption);
        tvQuestionOption.loadData(Str.getText(data.getOptionText(), ""), "text/html; charset=utf-8", "utf-8");
    }

    /**
     * The view id selects which flag to check. On the first call for a view, it sets UTF-8 as the
     * default encoding, turns off zoom controls, makes the background transparent and disables
     * nested scrolling, then sets that view's flag. A view whose id matches none of the three
     * cases is configured again on every call, because no flag is ever set for it.
     */
    private void initWebView(X5WebView webView) {
        boolean isInitContent = false;
        switch (webView.getId()) {
            case R.id.tvQuestionOption:
                isInitContent = isInitTvQuestionOption;
                break;
            case R.id.tvQuestionOptionMatch:
                isInitContent = isInitTvQuestionOptionMatch;
                break;
            case R.id.tvQuestionOptionMatchTrue:
                isInitContent = isInitTvQuestionOptionMatchTrue;
                break;
        }
        if (!isInitContent) {
            WebSettings settings = webView.getSettings();
            settings.setDefaultTextEncodingName("utf-8");
            settings.setBuiltInZoomControls(false);
            settings.setDisplayZoomControls(false);
            webView.setBackgroundColor(Color.parseColor("#00000000"));
            // View.setNestedScrollingEnabled exists only from API 21, so older devices go through
            // ViewCompat.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webView.setNestedScrollingEnabled(false);
            } else {
                ViewCompat.setNestedScrollingEnabled(webView, false);
            }

            switch (webView.getId()) {
                case R.id.tvQuestionOption:
                    isInitTvQuestionOption = true;
                    break;
                case R.id.tvQuestionOptionMatch:
                    isInitTvQuestionOptionMatch = true;
                    break;
                case R.id.tvQuestionOptionMatchTrue:
                    isInitTvQuestionOptionMatchTrue = true;
                    break;
            }
        }
    }

}

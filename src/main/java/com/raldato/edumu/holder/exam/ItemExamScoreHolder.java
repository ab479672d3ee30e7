/*
 * Shows one row of an exam score breakdown: a label for the question type and the score over its
 * maximum. bindView picks the label from the question type, colors the row green when the type
 * matches no known case, and formats both numbers with fmt before joining them with a bold score.
 */
package com.raldato.edumu.holder.exam;

import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldato.edumu.R;
import com.raldato.edumu.model.data.ExamScoreStatistic;

public class ItemExamScoreHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tvLabel)
    TextView tvLabel;
    @BindView(R.id.tvCorrectAnswer)
    TextView tvCorrectAnswer;

    public ItemExamScoreHolder(LayoutInflater inflater, ViewGroup container) {
        this(inflater.inflate(R.layout.item_exam_score, container, false));
    }

    public ItemExamScoreHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindView(ExamScoreStatistic model) {
        switch (model.getQuestionType()) {
            case "single":
                tvLabel.setText(R.string.exam_score_single);
                break;
            case "multi":
                tvLabel.setText(R.string.exam_score_multi);
                break;
            case "match":
                tvLabel.setText(R.string.exam_score_match);
                break;
            case "essay":
                tvLabel.setText(R.string.exam_score_essay);
                break;
            // Any type other than single, multi, match or essay is treated as the total row, and
            // both its texts are shown in green.
            default:
                tvLabel.setText(R.string.exam_score_total);
                tvLabel.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.md_green_500));
                tvCorrectAnswer.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.md_green_500));
                break;
        }
        String score = fmt(model.getScore());
        String scoreMax = fmt(model.getScoreMax());

        // Score part is shown in bold
        SpannableString ss1 = new SpannableString(score  + " / "+scoreMax);
        // For score 8 and max 10 the text is "8 / 10", and the span covers index 0 up to
        // score.length(), which is 1, so only "8" is bold.
        ss1.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, score.length(), 0);
        tvCorrectAnswer.setText(ss1);
    }

    // Drops the decimal part for whole numbers
    private String fmt(float value) {
        // Casting to long truncates: 12.0 equals 12 and prints "12", while 12.5 differs from 12
        // and prints "12.5" through the float's own string form.
        long longVal = (long) value;
        if (value == longVal) {
            return String.format("%d", longVal);
        } else {
            return String.format("%s", value);
        }
    }
}

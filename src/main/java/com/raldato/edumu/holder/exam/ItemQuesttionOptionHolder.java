/*
 * Renders one option row of a single-choice question: a radio button, a background frame chosen by
 * state, an optional base64 image and optional HTML text in an X5WebView. Result mode uses the
 * same four-way choice as the multiple-choice row. In answer mode, the uploaded and selected
 * states both give bgOption3. A tap passes both the adapter position and the option's text to the
 * listener, and unlike the multiple-choice row the container is not disabled after the tap.
 */
package com.raldato.edumu.holder.exam;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldato.edumu.R;
import com.raldato.edumu.adapter.exam.QuestionOptionAdapter;
import com.raldato.edumu.model.data.ExamQuestionOption;
import com.raldato.edumu.utils.Str;
import com.raldato.edumu.utils.X5WebView;

public class ItemQuesttionOptionHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.radio)
    RadioButton radio;
    @BindView(R.id.tvQuestionOption)
    X5WebView tvQuestionOption;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.bgOption1)
    FrameLayout bgOption1;
    @BindView(R.id.bgOption2)
    FrameLayout bgOption2;
    @BindView(R.id.bgOption3)
    FrameLayout bgOption3;
    @BindView(R.id.bgOption4)
    FrameLayout bgOption4;
    @BindView(R.id.ivImage)
    ImageView ivImage;

    public ItemQuesttionOptionHolder(LayoutInflater inflater, ViewGroup container) {
        this(inflater.inflate(R.layout.item_question_option, container, false));
    }

    public ItemQuesttionOptionHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    /**
     * Result mode: chosen with a score shows checked and bgOption3, chosen without a score shows
     * checked and bgOption4, not chosen with a score shows unchecked and bgOption3, and otherwise
     * unchecked and bgOption1.
     */
    public void bindView(final ExamQuestionOption examQuestionOption, final QuestionOptionAdapter.Listener listener, boolean isResult) {
        bgOption1.setVisibility(View.GONE);
        bgOption2.setVisibility(View.GONE);
        bgOption3.setVisibility(View.GONE);
        bgOption4.setVisibility(View.GONE);
        if (isResult) {
            if (examQuestionOption.isStudentAnswer()) {
                if (examQuestionOption.getScore() != null) {
                    // correct
                    radio.setChecked(true);
                    bgOption3.setVisibility(View.VISIBLE);
                } else {
                    // wrong
                    radio.setChecked(true);
                    bgOption4.setVisibility(View.VISIBLE);
                }

            } else {
                if (examQuestionOption.getScore() != null) {
                    // Not Answered, should answered
                    radio.setChecked(false);
                    bgOption3.setVisibility(View.VISIBLE);
                } else {
                    // None Answer
                    radio.setChecked(false);
                    bgOption1.setVisibility(View.VISIBLE);
                }
            }
            container.setActivated(true);
        } else {
            // Uploaded and selected lead to the same checked radio and bgOption3, so in answer
            // mode only bgOption1 or bgOption3 ever appears.
            if (examQuestionOption.isUploaded()) {
                radio.setChecked(true);
                bgOption3.setVisibility(View.VISIBLE);
            } else if (examQuestionOption.isSelected()) {
                radio.setChecked(true);
                bgOption3.setVisibility(View.VISIBLE);
            } else {
                radio.setChecked(false);
                bgOption1.setVisibility(View.VISIBLE);
            }
            // The position is read when the tap happens, while the text comes from the option
            // captured at bind time; the parameter is final so the anonymous listener can use it.
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onSelected(getAdapterPosition(), examQuestionOption.getOptionText());
                }
            });
        }
        // A null or empty picture hides the image; otherwise the base64 string is decoded into a
        // bitmap. A result that is not a valid image gives a null bitmap and an empty ImageView.
        if (TextUtils.isEmpty(examQuestionOption.getOptionPict())) {
            ivImage.setVisibility(View.GONE);
        } else {
            byte[] decodedString = Base64.decode(examQuestionOption.getOptionPict().getBytes(), Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            ivImage.setImageBitmap(decodedByte);
            ivImage.setVisibility(View.VISIBLE);
        }
        // Empty option text hides the web view; otherwise the settings are applied again on each
        // bind before the HTML is loaded as UTF-8.
        if (TextUtils.isEmpty(examQuestionOption.getOptionText())) {
            tvQuestionOption.setVisibility(View.GONE);
        } else {
            WebSettings settings = tvQuestionOption.getSettings();
            settings.setDefaultTextEncodingName("utf-8");
            settings.setBuiltInZoomControls(false);
            settings.setDisplayZoomControls(false);
            tvQuestionOption.setBackgroundColor(Color.parseColor("#00000000"));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                tvQuestionOption.setNestedScrollingEnabled(false);
            } else {
                ViewCompat.setNestedScrollingEnabled(tvQuestionOption, false);
            }
            tvQuestionOption.setVisibility(View.VISIBLE);
            tvQuestionOption.loadData(Str.getText(examQuestionOption.getOptionText(), ""), "text/html; charset=utf-8", "utf-8");
        }
    }

    /**
     * Sets the container's selected state and the radio's checked state together.
     */
    private void setSelected(boolean selected) {
        container.setSelected(selected);
        radio.setChecked(selected);
    }
}

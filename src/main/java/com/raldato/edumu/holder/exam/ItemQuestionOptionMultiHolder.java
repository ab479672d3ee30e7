/*
 * Renders one option row of a multiple-choice question: a checkbox, a background frame picked by
 * the option's state, an optional base64 image and optional HTML text in an X5WebView. In result
 * mode, whether the student chose the option and whether getScore is non-null decide the frame. In
 * answer mode the uploaded and selected flags decide it. A tap disables the row and reports its
 * adapter position to the listener. Any earlier state is cleared at the start of each bind, so
 * recycled holders can be reused.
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
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldato.edumu.R;
import com.raldato.edumu.adapter.exam.QuestionOptionMultiAdapter;
import com.raldato.edumu.model.data.ExamQuestionOption;
import com.raldato.edumu.utils.Logs;
import com.raldato.edumu.utils.Str;
import com.raldato.edumu.utils.X5WebView;

public class ItemQuestionOptionMultiHolder extends RecyclerView.ViewHolder {

    private static final String TAG = ItemQuestionOptionMultiHolder.class.getSimpleName();

    @BindView(R.id.checkbox)
    CheckBox checkbox;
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

    public ItemQuestionOptionMultiHolder(LayoutInflater inflater, ViewGroup container) {
        this(inflater.inflate(R.layout.item_question_option_multi, container, false));
    }

    public ItemQuestionOptionMultiHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    /**
     * Result mode covers four cases. Chosen with a score: checked, bgOption3. Chosen without a
     * score: checked, bgOption4. Not chosen with a score: unchecked, bgOption3. Neither:
     * unchecked, bgOption1.
     */
    public void bindView(ExamQuestionOption examQuestionOption, final QuestionOptionMultiAdapter.Listener listener, boolean isResult) {
        bgOption1.setVisibility(View.GONE);
        bgOption2.setVisibility(View.GONE);
        bgOption3.setVisibility(View.GONE);
        bgOption4.setVisibility(View.GONE);
        if (isResult) {
            if (examQuestionOption.isStudentAnswer()) {
                if (examQuestionOption.getScore() != null) {
                    // correct
                    checkbox.setChecked(true);
                    bgOption3.setVisibility(View.VISIBLE);
                } else {
                    // wrong
                    checkbox.setChecked(true);
                    bgOption4.setVisibility(View.VISIBLE);
                }

            } else {
                if (examQuestionOption.getScore() != null) {
                    // Not Answered, should answered
                    checkbox.setChecked(false);
                    bgOption3.setVisibility(View.VISIBLE);
                } else {
                    // None Answer
                    checkbox.setChecked(false);
                    bgOption1.setVisibility(View.VISIBLE);
                }
            }
            container.setActivated(true);
        } else {
            if (examQuestionOption.isUploaded()) {
                checkbox.setChecked(true);
                bgOption3.setVisibility(View.VISIBLE);
                Logs.d(TAG, "bindView ==> isUploaded");
            } else if (examQuestionOption.isSelected()) {
                checkbox.setChecked(true);
                bgOption2.setVisibility(View.VISIBLE);
                Logs.d(TAG, "bindView ==> isChecked");
            } else {
                checkbox.setChecked(false);
                bgOption1.setVisibility(View.VISIBLE);
                Logs.d(TAG, "bindView ==> noChecked");
            }
            // Clickable is set to true again on every bind because the click handler turns it off.
            // A recycled row would otherwise ignore taps, and between a tap and the next bind
            // further taps are blocked.
            container.setClickable(true);
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    container.setClickable(false);
                    listener.onSelected(getAdapterPosition());
                }
            });
        }
        // A null or empty picture string hides the image. Otherwise it is base64-decoded and
        // turned into a bitmap; Base64.decode throws on malformed input, and decodeByteArray
        // returns null if the bytes are not an image, which leaves the ImageView blank.
        if (TextUtils.isEmpty(examQuestionOption.getOptionPict())) {
            ivImage.setVisibility(View.GONE);
        } else {
            byte[] decodedString = Base64.decode(examQuestionOption.getOptionPict().getBytes(), Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            ivImage.setImageBitmap(decodedByte);
            ivImage.setVisibility(View.VISIBLE);
        }
        // Empty text hides the web view. Unlike the match holder, the web view settings here are
        // applied again on every bind.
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
     * Keeps the container's selected state and the checkbox in step with a single call.
     */
    private void setSelected(boolean selected) {
        container.setSelected(selected);
        checkbox.setChecked(selected);
    }

}

/*
 * Shows one multiple-answer exam question and lets the student pick options up to a per-question
 * maximum, reporting each change and each submission to the enclosing PlayExamFragment. The
 * question arrives as JSON in examQuestionJson, is parsed once in onCreate and is rendered lazily
 * by setUpFirst, which fills the picture, the question WebView, the optional attachment and the
 * option list. setUpFirst runs when the page becomes visible with a context, or when the view is
 * created while the page is already visible. QuestionOptionMultiAdapter reports taps through
 * onSelected, and the parent can call updateAnswerUploaded to mark sent options.
 */
package com.raldato.edumu.fragment.student.exam.play.multi;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldato.edumu.R;
import com.raldato.edumu.adapter.exam.QuestionOptionMultiAdapter;
import com.raldato.edumu.base.BaseMvpFragment;
import com.raldato.edumu.commons.FragmentPhotoViewExamSingle;
import com.raldato.edumu.commons.FragmentPhotoViewExamSingleBuilder;
import com.raldato.edumu.fragment.student.exam.play.parent.PlayExamFragment;
import com.raldato.edumu.model.data.ExamQuestion;
import com.raldato.edumu.model.data.ExamQuestionOption;
import com.raldato.edumu.utils.CommonUtilities;
import com.raldato.edumu.utils.ExamAttachmentWebViewClient;
import com.raldato.edumu.utils.Logs;
import com.raldato.edumu.utils.Str;
import com.raldato.edumu.utils.X5WebView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class MultiExamFragment extends BaseMvpFragment<RelativeLayout, MultiExamContract.View, MultiExamPresenter> implements MultiExamContract.View, QuestionOptionMultiAdapter.Listener {

    private static final String TAG = "MultiExamFragment";

    @BindView(R.id.webView)
    X5WebView webView;
    @BindView(R.id.contentView)
    NestedScrollView contentView;
    @BindView(R.id.errorView)
    TextView errorView;
    @BindView(R.id.loadingView)
    ProgressBar loadingView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btnSendAnswer)
    Button btnSendAnswer;
    @BindView(R.id.btnFinish)
    Button btnFinish;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.containerAttachment)
    LinearLayout containerAttachment;
    @BindView(R.id.tvAttachmentTitle)
    TextView tvAttachmentTitle;
    @BindView(R.id.webViewAttachmentContent)
    X5WebView webViewAttachmentContent;

    /**
     * Created in setUpFirst, so it is null until the page has been set up; updateAnswerUploaded
     * checks for that.
     */
    private QuestionOptionMultiAdapter adapter;
    /**
     * Raw question JSON, copied from the arguments by MultiExamFragmentBuilder.injectArguments and
     * parsed into examQuestion in onCreate.
     */
    String examQuestionJson;
    /**
     * Index of this question within the parent, passed back in every PlayExamFragment callback so
     * the parent knows which question changed.
     */
    int position;
    /**
     * Read from the arguments; setUpFirst checks it and forwards it to QuestionOptionMultiAdapter.
     */
    boolean isResult = false;

    private ExamQuestion examQuestion;
    /**
     * True once setUpFirst has run for the current view, which stops setMenuVisibility from
     * starting it again.
     */
    private boolean isLoad = false;
    /**
     * Last value given to setMenuVisibility; onViewCreated uses it to set up a page that became
     * visible before its view existed.
     */
    private boolean isVisibility = false;

    @Override
    public MultiExamPresenter createPresenter() {
        return new MultiExamPresenter(getContext());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // examQuestionJson must already hold the question; Gson returns null for a null string,
        // and every later step reads examQuestion.
        examQuestion = new Gson().fromJson(examQuestionJson, new TypeToken<ExamQuestion>() {
        }.getType());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isVisibility) {
            setUpFirst();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this reset, a page whose view was destroyed and rebuilt would keep isLoad true,
        // and setMenuVisibility would skip filling the new views.
        isLoad = false;
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        isVisibility = menuVisible;
        // getContext() is null while the fragment is detached; setup is then left to
        // onViewCreated, which checks isVisibility.
        if (menuVisible && getContext() != null && !isLoad) {
            setUpFirst();
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_multi_exam;
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // Only calls showContent; nothing is fetched here because the question came with the
        // arguments.
        showContent();
    }

    @Override
    public void onSelected(int position) {
        // A negative position is ignored.
        if (position > -1) {
            // deselecting always notifies; selecting only when the limit allows it
            boolean isNotify = true;
            boolean isChanged;
            // A new selection is allowed only while the count of selected options is below
            // maxCanAnswer. For example, with a maximum of 2 and options 0 and 3 already chosen,
            // tapping option 1 gives size 2, 2 < 2 fails, option 1 stays unselected and the parent
            // is not told. A null or non-positive maximum becomes 0, so no option can be added.
            if (!adapter.getItem(position).isSelected()) {
                isNotify = false;
                int size = 0;
                for (ExamQuestionOption examQuestionOption : adapter.getList()) {
                    if (examQuestionOption.isSelected()) size = size + 1;
                }
                int maxCanAnswer = examQuestion.getMaxCanAnswer() != null && examQuestion.getMaxCanAnswer() > 0 ? examQuestion.getMaxCanAnswer() : 0;
                Logs.d(TAG, "onSelected ==> setChecked ==> position => " + position);
                if (size < maxCanAnswer) {
                    adapter.getItem(position).setSelected(true);
                    isNotify = true;
                }
                // isChanged is true even for a refused selection, but a refused one never reaches
                // the parent because isNotify stays false.
                isChanged = true;
            } else {
                // Deselecting also clears the uploaded mark, so the option no longer counts as
                // sent.
                adapter.getItem(position).setSelected(false);
                adapter.getItem(position).setUploaded(false);
                Logs.d(TAG, "onSelected ==> notSetChecked ==> position => " + position);
                isChanged = false;
            }
            // The row is redrawn even when a selection was refused, so it shows the unchanged
            // state.
            adapter.notifyItemChanged(position);
            // The parent receives the option index, this question's index, and true for a
            // selection or false for a deselection.
            if (getParentFragment() != null && isNotify) {
                ((PlayExamFragment) getParentFragment()).onChangeAnswerMulti(position, this.position, isChanged);
            }
        }
    }

    /**
     * Returns the indexes of selected options in list order, for example [1, 3] when the second
     * and fourth are ticked, or null when none are, which makes the send click do nothing.
     */
    private ArrayList<Integer> getPositionSelected() {
        // get index answer
        ArrayList<Integer> index = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i).isSelected()) {
                index.add(i);
            }
        }
        // check answer
        if (index.size() == 0) {
            return null;
        }

        return index;
    }

    @OnClick({R.id.btnFinish, R.id.btnSendAnswer})
    public void onViewClicked(View view) {
        // Both buttons share this handler and are told apart by view id.
        switch (view.getId()) {
            case R.id.btnSendAnswer:
                ArrayList<Integer> positions = getPositionSelected();
                if (positions == null) return;
                if (getParentFragment() != null)
                    ((PlayExamFragment) getParentFragment()).onAnswerMulti(positions, this.position);
                break;
            case R.id.btnFinish:
                if (getParentFragment() != null)
                    ((PlayExamFragment) getParentFragment()).validateFinish(false, false);
                break;
        }
    }

    /**
     * Each entry is taken as an adapter position, as getPositionSelected produces; the whole list
     * is redrawn after all the marks are set.
     */
    public void updateAnswerUploaded(ArrayList<Integer> questionOptionPosition) {
        if (adapter != null) {
            for (int pos = 0; pos < questionOptionPosition.size(); pos++)
                adapter.getItem(questionOptionPosition.get(pos)).setUploaded(true);
            adapter.notifyDataSetChanged();
        }
        btnSendAnswer.setEnabled(false);
    }

    /**
     * Fills every view from examQuestion, so the views must be bound and examQuestion parsed
     * first; isLoad is set first so setMenuVisibility does not start it again for the same view.
     */
    private void setUpFirst() {
        isLoad = true;
        if (isResult) {
            btnSendAnswer.setVisibility(View.GONE);
            btnFinish.setVisibility(View.GONE);
        } else {
            btnSendAnswer.setVisibility(View.GONE);
            btnFinish.setVisibility(View.GONE);
        }
        // The question picture is a Base64 string that is decoded to bytes and then to a bitmap;
        // the same string is passed to the photo viewer when the image is tapped.
        if (!TextUtils.isEmpty(examQuestion.getQuestionPict())) {
            byte[] imageBytes = Base64.decode(examQuestion.getQuestionPict().getBytes(), Base64.DEFAULT);
            ivImage.setImageBitmap(BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length));
            ivImage.setVisibility(View.VISIBLE);
            ivImage.setOnClickListener(v -> {
                FragmentPhotoViewExamSingle fragment = new FragmentPhotoViewExamSingleBuilder(examQuestion.getQuestionPict()).build();
                fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme);
                fragment.show(getFragmentManager(), "photo");
            });
        } else {
            ivImage.setVisibility(View.GONE);
        }
        // disable first
        btnSendAnswer.setEnabled(false);
        // web view
        WebSettings webSettings = webView.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webView.setBackgroundColor(Color.TRANSPARENT);
        // setNestedScrollingEnabled exists on View only from Lollipop on, so older versions go
        // through ViewCompat; with it off, the outer NestedScrollView handles scrolling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.setNestedScrollingEnabled(false);
        } else {
            ViewCompat.setNestedScrollingEnabled(webView, false);
        }

        // ATTACHMENT
        if (examQuestion.getQuestionAttachmentTitle() != null && examQuestion.getQuestionAttachmentContent() != null) {
            WebSettings mWebSettingsAttachmentContent = webViewAttachmentContent.getSettings();
            mWebSettingsAttachmentContent.setSupportZoom(true);

            // JavaScript and DOM storage are on for the attachment HTML, while pages loaded from
            // file URLs are refused access to other file or universal origins.
            mWebSettingsAttachmentContent.setJavaScriptEnabled(true);
            mWebSettingsAttachmentContent.setDefaultTextEncodingName("utf-8");
            mWebSettingsAttachmentContent.setDomStorageEnabled(true);
            mWebSettingsAttachmentContent.setJavaScriptCanOpenWindowsAutomatically(true);

            mWebSettingsAttachmentContent.setAllowUniversalAccessFromFileURLs(false);
            mWebSettingsAttachmentContent.setAllowFileAccessFromFileURLs(false);
            mWebSettingsAttachmentContent.setBuiltInZoomControls(true);
            mWebSettingsAttachmentContent.setDisplayZoomControls(false);

            mWebSettingsAttachmentContent.setLoadsImagesAutomatically(true);
            mWebSettingsAttachmentContent.setLoadWithOverviewMode(true);

            // Cached resources are used whenever present, and the network is used only when they
            // are missing.
            mWebSettingsAttachmentContent.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            mWebSettingsAttachmentContent.setDatabaseEnabled(true);

            webViewAttachmentContent.setBackgroundColor(Color.TRANSPARENT);
            webViewAttachmentContent.setWebChromeClient(new WebChromeClient());
            webViewAttachmentContent.setWebViewClient(new ExamAttachmentWebViewClient());
            tvAttachmentTitle.setText(examQuestion.getQuestionAttachmentTitle());
            // The attachment content is HTML text loaded directly as data, not a URL.
            webViewAttachmentContent.loadData(examQuestion.getQuestionAttachmentContent(), "text/html; charset=utf-8", "utf-8");
            containerAttachment.setVisibility(View.VISIBLE);
        } else {
            containerAttachment.setVisibility(View.GONE);
        }
        // adapter
        adapter = new QuestionOptionMultiAdapter(this, isResult);
        // recycler view
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // Both calls turn nested scrolling off for the list so the outer NestedScrollView scrolls
        // the whole page.
        recyclerView.setNestedScrollingEnabled(false);
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);
        adapter.setItems(examQuestion.getExamQuestionOption());
        // question text; tapping it opens the first linked image
        webView.loadData(Str.getText(examQuestion.getQuestionText(), ""), "text/html; charset=utf-8", "utf-8");
        // Every ACTION_UP, including the end of a scroll gesture, runs the URL check; returning
        // false lets the WebView still handle the touch.
        webView.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    List<String> strings = CommonUtilities.extractUrls(examQuestion.getQuestionText());
                    if (!strings.isEmpty() && strings.size() > 0) {
                        FragmentPhotoViewExamSingle fragment = new FragmentPhotoViewExamSingleBuilder(strings.get(0)).build();
                        fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme);
                        fragment.show(getFragmentManager(), "photo");
                    }
                    break;
            }
            return false;
        });
        // Ends setup by switching to the content state.
        loadData(false);
    }
}

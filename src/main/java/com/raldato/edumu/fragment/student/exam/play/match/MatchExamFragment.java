/*
 * Shows one matching-type exam question inside a parent PlayExamFragment. The page holds the
 * question text, an optional picture and attachment, and a list of options, each of which the
 * student pairs with one match. The question arrives as JSON in the fragment arguments and is
 * parsed in onCreate. setUpFirst fills the views when setMenuVisibility reports the page as shown,
 * or when the view is created while the page is already marked shown. Picking a match opens a
 * searchable dialog of the matches not yet used. Every change and every send is reported to the
 * parent along with this page's position, and the parent calls updateAnswerUploaded after a send.
 */
package com.raldato.edumu.fragment.student.exam.play.match;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldato.edumu.R;
import com.raldato.edumu.adapter.SimpleWebViewAdapter;
import com.raldato.edumu.adapter.exam.QuestionOptionMatchAdapter;
import com.raldato.edumu.base.BaseMvpFragment;
import com.raldato.edumu.commons.FragmentPhotoViewExamSingle;
import com.raldato.edumu.commons.FragmentPhotoViewExamSingleBuilder;
import com.raldato.edumu.fragment.student.exam.play.parent.PlayExamFragment;
import com.raldato.edumu.model.data.ExamAnswerMatch;
import com.raldato.edumu.model.data.ExamQuestion;
import com.raldato.edumu.model.data.ExamQuestionOption;
import com.raldato.edumu.model.data.ExamQuestionOptionMatch;
import com.raldato.edumu.model.other.DataTitle;
import com.raldato.edumu.utils.CommonUtilities;
import com.raldato.edumu.utils.DialogListOption;
import com.raldato.edumu.utils.ExamAttachmentWebViewClient;
import com.raldato.edumu.utils.Str;
import com.raldato.edumu.utils.X5WebView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hannesdorfmann.fragmentargs.annotation.Arg;

import java.util.ArrayList;
import java.util.List;

public class MatchExamFragment extends BaseMvpFragment<RelativeLayout, MatchExamContract.View, MatchExamPresenter> implements MatchExamContract.View, QuestionOptionMatchAdapter.Listener {

    @BindView(R.id.webView)
    X5WebView webView;
    @BindView(R.id.contentView)
    NestedScrollView contentView;
    @BindView(R.id.errorView)
    TextView errorView;
    @BindView(R.id.loadingView)
    ProgressBar loadingView;
    @BindView(R.id.btnSendAnswer)
    Button btnSendAnswer;
    @BindView(R.id.btnFinish)
    Button btnFinish;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.containerAttachment)
    LinearLayout containerAttachment;
    @BindView(R.id.tvAttachmentTitle)
    TextView tvAttachmentTitle;
    @BindView(R.id.webViewAttachmentContent)
    X5WebView webViewAttachmentContent;

    @Arg
    String examQuestionJson;

    @Arg
    int position;

    /**
     * The initial value only matters until injectArguments copies the stored argument in.
     */
    @Arg
    boolean isResult = false;

    private ExamQuestion examQuestion;
    private QuestionOptionMatchAdapter adapter;
    private SimpleWebViewAdapter simpleAdapter;

    /**
     * isLoad stops setUpFirst from running twice for the same view, and onDestroyView resets it so
     * a recreated view gets filled again. isVisibility remembers the last menu visibility so
     * onViewCreated can use it.
     */
    private boolean isLoad = false;
    private boolean isVisibility = false;

    private AlertDialog.Builder matchDialog;


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_match_exam;
    }

    @Override
    public MatchExamPresenter createPresenter() {
        return new MatchExamPresenter(getContext());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Gson gson = new Gson();
        // Parsed once per fragment instance, before any view exists, so setUpFirst and the adapter
        // callbacks all read this one object.
        examQuestion = gson.fromJson(examQuestionJson, new TypeToken<ExamQuestion>() {
        }.getType());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs setUpFirst for a page that was already marked visible when its view is created.
        if (isVisibility) {
            setUpFirst();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Allows setMenuVisibility to fill the next view, since the bound views of this one are
        // gone.
        isLoad = false;
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);

        isVisibility = menuVisible;

        // Skipped before the fragment has a Context, and once setUpFirst has already run for the
        // current view.
        if (menuVisible && getContext() != null && !isLoad) {
            setUpFirst();
        }
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // Only switches the page from loading to content, because the data is already held in
        // examQuestion.
        showContent();
    }

    @OnClick({R.id.btnSendAnswer, R.id.btnFinish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSendAnswer:
                // getExamAnswerMatchs returns null when no option has a match, so nothing is sent
                // for a question the student has not touched.
                ArrayList<ExamAnswerMatch> data = getExamAnswerMatchs();
                // position tells the parent which question page the answer belongs to.
                if (data != null && getParentFragment() != null)
                    ((PlayExamFragment) getParentFragment()).onAnswerMatch(data, position);
                break;
            case R.id.btnFinish:
                if (getParentFragment() != null)
                    ((PlayExamFragment) getParentFragment()).validateFinish(false, false);
                break;
        }
    }

    /**
     * Called by the option adapter when the option row at position asks for a match. It collects
     * the match ids already paired with any row, then lists only the unused matches, giving each
     * dialog item its index in the question's match list as its id. For example, with matches at
     * indices 0, 1 and 2 and match 1 already used, the dialog shows ids "0" and "2", and picking
     * the second parses "2" back to get that match. When every match is used the list is empty and
     * no dialog opens.
     */
    @Override
    public void onSelected(int position) {
        ArrayList<Integer> ids = new ArrayList<>();
        for (ExamQuestionOption option : adapter.getList()) {
            if (option.getOptionMatch() != null)
                ids.add(option.getOptionMatch().getOptionMatchId());
        }

        int len = examQuestion.getExamQuestionOptionMatches().size();

        final ArrayList<DataTitle> matchOptionList = new ArrayList<>();
        for (int i = 0; i < len; i++) {
            if (!ids.contains(examQuestion.getExamQuestionOptionMatches().get(i).getOptionMatchId())) {
                // The match text passes through Str.getText and CommonUtilities.toHtml, and
                // String.valueOf turns the result into the string the dialog shows.
                String str = String.valueOf(CommonUtilities.toHtml(Str.getText(examQuestion.getExamQuestionOptionMatches().get(i).getOptionText(), "")));

                matchOptionList.add(new DataTitle(String.valueOf(i), str));
            }
        }

        if (matchOptionList.size() > 0) {
            // The dialog adapter is reused across calls, so earlier entries are cleared before the
            // current unused matches are added.
            if (simpleAdapter.getItemCount() > 0)
                simpleAdapter.clear();

            simpleAdapter.addAll(matchOptionList);

            // No reference to the dialog is kept; it reports back only through the two overrides
            // below.
            new DialogListOption(getContext(), getContext().getString(R.string.select_answer).toLowerCase(), null, simpleAdapter) {
                @Override
                public void onItemClicked(int pos) {
                    // Here position is onSelected's parameter, the option row, while
                    // MatchExamFragment.this.position is the page index. A row index of -1 is
                    // skipped.
                    if (position != -1) {
                        MatchExamFragment.this.adapter.getItem(position).setSelected(true);
                        // pos indexes the dialog list, which may be filtered, so the item's stored
                        // id is used to find the match in the full list instead of pos.
                        ExamQuestionOptionMatch optionMatch = MatchExamFragment.this.examQuestion.getExamQuestionOptionMatches().get(Integer.parseInt(MatchExamFragment.this.simpleAdapter.getItem(pos).getId()));
                        MatchExamFragment.this.adapter.getItem(position).setOptionMatch(optionMatch);
                        MatchExamFragment.this.adapter.notifyItemChanged(position);

                        if (MatchExamFragment.this.getParentFragment() != null)
                            ((PlayExamFragment) MatchExamFragment.this.getParentFragment()).onChangeAnswerMatch(position, MatchExamFragment.this.position, true, optionMatch);

                        // Enabled so the new pair can be sent; updateAnswerUploaded disables the
                        // button again after a send.
                        MatchExamFragment.this.btnSendAnswer.setEnabled(true);
                    }
                }

                @Override
                public void onFilter(CharSequence query) {
                    // Filters the same simpleAdapter whose ids onItemClicked reads.
                    MatchExamFragment.this.simpleAdapter.filter(query);
                }
            };
        }
    }

    /**
     * Clears the row's match and its uploaded flag and reports the removal to the parent. It then
     * leaves the send button enabled only if some other row still has a match.
     */
    @Override
    public void onDelete(int position) {
        adapter.getItem(position).setSelected(false);
        adapter.getItem(position).setUploaded(false);
        adapter.getItem(position).setOptionMatch(null);
        adapter.notifyItemChanged(position);

        if (getParentFragment() != null)
            ((PlayExamFragment) getParentFragment()).onChangeAnswerMatch(position, this.position, false, null);

        ArrayList<ExamAnswerMatch> answerMatches = getExamAnswerMatchs();

        if (answerMatches != null)
            btnSendAnswer.setEnabled(true);
        else
            btnSendAnswer.setEnabled(false);
    }

    /**
     * Builds one entry per option row, in row order, using match id 0 for rows without a match. It
     * returns null unless at least one row has a match. For three rows where only the second is
     * paired with match 7, the result has positions 0, 1, 2 with match ids 0, 7, 0.
     */
    private ArrayList<ExamAnswerMatch> getExamAnswerMatchs() {
        ArrayList<ExamAnswerMatch> answerMatches = new ArrayList<>();
        boolean isSelected = false;

        int len = adapter.getItemCount();
        for (int i = 0; i < len; i++) {
            ExamAnswerMatch match = new ExamAnswerMatch();
            match.setOptionPosition(i);
            match.setOptionId(adapter.getItem(i).getOptionId());

            if (adapter.getItem(i).getOptionMatch() != null) {
                match.setOptionMatchId(adapter.getItem(i).getOptionMatch().getOptionMatchId());
                isSelected = true;
            } else {
                match.setOptionMatchId(0);
            }

            answerMatches.add(match);
        }

        return isSelected && answerMatches.size() > 0 ? answerMatches : null;
    }

    /**
     * Only entries with a positive match id mark their row as uploaded; entries holding 0 leave
     * their row as it is. Each entry's option position must be a valid row index in the adapter.
     */
    public void updateAnswerUploaded(ArrayList<ExamAnswerMatch> list) {
        if (adapter != null) {
            for (ExamAnswerMatch match : list) {
                if (match.getOptionMatchId() > 0) {
                    adapter.getItem(match.getOptionPosition()).setUploaded(true);
                }
            }

            adapter.notifyDataSetChanged();
        }

        // Stays disabled until the student changes a pair again.
        btnSendAnswer.setEnabled(false);
    }

    /**
     * Fills the bound views from examQuestion, so it must run after onCreate has parsed the
     * question and after the views are bound. isLoad is set first so a visibility change during
     * setup does not start it again.
     */
    private void setUpFirst() {
        isLoad = true;
        simpleAdapter = new SimpleWebViewAdapter();

        if (isResult) {
            btnSendAnswer.setVisibility(View.GONE);
            btnFinish.setVisibility(View.GONE);
        } else {
            btnSendAnswer.setVisibility(View.GONE);
            btnFinish.setVisibility(View.GONE);
        }

        // questionPict holds Base64 image data. It is decoded to show here, and the raw string is
        // passed to the photo viewer when the image is tapped.
        if (!TextUtils.isEmpty(examQuestion.getQuestionPict())) {
            byte[] imageAsBytes = Base64.decode(examQuestion.getQuestionPict().getBytes(), Base64.DEFAULT);
            ivImage.setImageBitmap(BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length));

            ivImage.setVisibility(View.VISIBLE);
            ivImage.setOnClickListener(v -> {
                FragmentPhotoViewExamSingle dialog = new FragmentPhotoViewExamSingleBuilder(examQuestion.getQuestionPict()).build();
                dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme);
                dialog.show(getFragmentManager(), "photo");
            });
        } else {
            ivImage.setVisibility(View.GONE);
        }

        // Nothing can be sent until the student picks a match.
        btnSendAnswer.setEnabled(false);

        WebSettings webSettings = webView.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webView.setBackgroundColor(Color.TRANSPARENT);
        // On API 21 and later the view method is called directly; older versions go through
        // ViewCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.setNestedScrollingEnabled(false);
        } else {
            ViewCompat.setNestedScrollingEnabled(webView, false);
        }

        // The attachment panel is shown only when both the title and the content are present;
        // otherwise it is hidden.
        if (examQuestion.getQuestionAttachmentTitle() != null && examQuestion.getQuestionAttachmentContent() != null) {
            // init WebViewAttachment
            WebSettings attachmentSettings = webViewAttachmentContent.getSettings();
            attachmentSettings.setSupportZoom(true);
            attachmentSettings.setJavaScriptEnabled(true);
            attachmentSettings.setDefaultTextEncodingName("utf-8");
            attachmentSettings.setDomStorageEnabled(true);
            attachmentSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            // JavaScript is on for the attachment, while pages loaded from file URLs may not reach
            // other origins or other files.
            attachmentSettings.setAllowUniversalAccessFromFileURLs(false);
            attachmentSettings.setAllowFileAccessFromFileURLs(false);

            attachmentSettings.setBuiltInZoomControls(true);
            attachmentSettings.setDisplayZoomControls(false);
            attachmentSettings.setLoadsImagesAutomatically(true);
            attachmentSettings.setLoadWithOverviewMode(true);
            // Cached resources are used whenever present, even if expired, and the network is used
            // only otherwise.
            attachmentSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            attachmentSettings.setDatabaseEnabled(true);

            webViewAttachmentContent.setBackgroundColor(Color.TRANSPARENT);
            webViewAttachmentContent.setWebChromeClient(new WebChromeClient());
            webViewAttachmentContent.setWebViewClient(new ExamAttachmentWebViewClient());

            // attachment title and content

            tvAttachmentTitle.setText(examQuestion.getQuestionAttachmentTitle());
            webViewAttachmentContent.loadData(examQuestion.getQuestionAttachmentContent(), "text/html; charset=utf-8", "utf-8");

            containerAttachment.setVisibility(View.VISIBLE);
        } else {
            containerAttachment.setVisibility(View.GONE);
        }

        // The adapter calls back onSelected and onDelete on this fragment, and isResult is passed
        // on to it.
        adapter = new QuestionOptionMatchAdapter(this, isResult);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);
        // The question's options become the rows. Their indices are the positions used by
        // onSelected, onDelete and the answer list.
        adapter.setItems(examQuestion.getExamQuestionOption());

        webView.loadData(Str.getText(examQuestion.getQuestionText(), ""), "text/html; charset=utf-8", "utf-8");

        // Shows the content straight away because nothing has to be loaded.
        loadData(false);

        // tapping the question opens the first image URL found in its text
        webView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // URLs are pulled from the raw question text on every finger lift, and the tap
                // does nothing when none is found.
                List<String> imgUrlList = CommonUtilities.extractUrls(examQuestion.getQuestionText());
                if (!imgUrlList.isEmpty() && imgUrlList.size() > 0) {
                    FragmentPhotoViewExamSingle dialog = new FragmentPhotoViewExamSingleBuilder(imgUrlList.get(0)).build();
                    dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme);
                    dialog.show(getFragmentManager(), "photo");
                }
            }

            // Returning false lets the web view still handle the touch itself.
            return false;
        });
    }
}

/*
 * Shows one single-choice exam question as a page. onCreate parses the question JSON into an
 * ExamQuestion. setUpFirst then renders the question HTML, an optional Base64 picture, an optional
 * HTML attachment and the option list. Tapping an option makes it the only selection and reports
 * the change to the parent PlayExamFragment. The send button or checkReadyUpload asks the parent
 * to upload the selected option, and updateAnswerUploaded later marks it as sent. The selected and
 * uploaded flags on the adapter's items decide whether send is enabled, while isLoad and
 * isVisibility gate setUpFirst so a view is set up only while visible and not yet loaded.
 */
package com.raldato.edumu.fragment.student.exam.play.single;

import android.graphics.Bitmap;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldato.edumu.R;
import com.raldato.edumu.adapter.exam.QuestionOptionAdapter;
import com.raldato.edumu.base.BaseMvpFragment;
import com.raldato.edumu.commons.FragmentPhotoViewExamSingle;
import com.raldato.edumu.commons.FragmentPhotoViewExamSingleBuilder;
import com.raldato.edumu.fragment.student.exam.play.parent.PlayExamFragment;
import com.raldato.edumu.model.data.ExamQuestion;
import com.raldato.edumu.utils.CommonUtilities;
import com.raldato.edumu.utils.ExamAttachmentWebViewClient;
import com.raldato.edumu.utils.Str;
import com.raldato.edumu.utils.X5WebView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class SingleExamFragment extends BaseMvpFragment<NestedScrollView, SingleExamContract.View, SingleExamPresenter> implements SingleExamContract.View, QuestionOptionAdapter.Listener {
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
  /**
   * Raw question JSON, filled from the fragment arguments by
   * SingleExamFragmentBuilder.injectArguments and parsed in onCreate.
   */
  String examQuestionJson;

  /**
   * Index of this question within the exam, passed to the parent with every answer so it can tell
   * which question the option belongs to.
   */
  int position;
  /**
   * True when showing results; the adapter receives it, and refreshButton then leaves the send
   * button untouched.
   */
  boolean isResult;

  @BindView(R.id.btnSendAnswer)
  Button btnSendAnswer;
  @BindView(R.id.btnFinish)
  Button btnFinish;
  @BindView(R.id.ivImage)
  ImageView ivImage;

  private QuestionOptionAdapter adapter;
  private ExamQuestion examQuestion;
  @BindView(R.id.containerAttachment)
  LinearLayout containerAttachment;
  @BindView(R.id.tvAttachmentTitle)
  TextView tvAttachmentTitle;
  @BindView(R.id.webViewAttachmentContent)
  X5WebView webViewAttachmentContent;

  private static final String TAG = "SingleExamFragment";
  /**
   * Set at the end of setUpFirst and cleared in onDestroyView, so the same view is not set up
   * twice.
   */
  private boolean isLoad = false;
  /**
   * Last value given to setMenuVisibility, so onViewCreated can set up a page that became visible
   * before its view existed.
   */
  private boolean isVisibility = false;

  @Override
  public SingleExamPresenter createPresenter() {
    return new SingleExamPresenter(getContext());
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.fragment_single_exam;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // examQuestionJson must be set before this runs; from a null string Gson returns null, and
    // setUpFirst needs a non-null examQuestion.
    examQuestion = new Gson().fromJson(examQuestionJson, new TypeToken<ExamQuestion>() {
    }.getType());
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (isVisibility) {
      setUpFirst();
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // A recreated view has to be set up again.
    isLoad = false;
  }

  @Override
  public void setMenuVisibility(boolean menuVisible) {
    // Setup starts only when the page becomes visible. Without a context the fragment is not
    // attached yet, so onViewCreated performs the setup later using isVisibility.
    super.setMenuVisibility(menuVisible);
    isVisibility = menuVisible;
    if (menuVisible) {
      if (getContext() != null) {
        if (!isLoad) {
          setUpFirst();
        }
      }
    }
  }


  @Override
  public void loadData(boolean pullToRefresh) {
    showContent();

  }

  /**
   * Called by the adapter when an option is tapped; pos -1 is ignored. Tapping an unselected
   * option makes it the only selected one and clears every uploaded flag, so a changed choice must
   * be sent again. It then enables send and tells the parent. Tapping the option that is already
   * selected instead opens the first URL in its text in a photo dialog.
   */
  @Override
  public void onSelected(int pos, String text) {
    if (pos > -1) {
      if (!adapter.getItem(pos).isSelected()) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
          adapter.getItem(i).setSelected(false);
          adapter.getItem(i).setUploaded(false);
        }
        adapter.getItem(pos).setSelected(true);
        adapter.notifyDataSetChanged();
        btnSendAnswer.setEnabled(true);
        if (!adapter.getItem(pos).isUploaded()) {
          if (getParentFragment() != null) {
            ((PlayExamFragment) getParentFragment()).onChangeAnswerSingle(pos, position);
          }
        }
      } else {
        List<String> images = CommonUtilities.extractUrls(text);
        if (!images.isEmpty() && images.size() > 0) {
          FragmentPhotoViewExamSingle dialogFrag = new FragmentPhotoViewExamSingleBuilder(images.get(0)).build();
          dialogFrag.setStyle(DialogFragment.STYLE_NORMAL, com.raldato.edumu.R.style.DialogFragmentTheme);
          dialogFrag.show(getFragmentManager(), "photo");
        }
      }

      // An uploaded item reaches this point only when the tapped option was already selected and
      // sent, for example re-tapping option 2 after updateAnswerUploaded(2); send stays disabled.
      if (adapter.getItem(pos).isUploaded()) {
        btnSendAnswer.setEnabled(false);
      }

    }
  }

  /**
   * Before the first setup, the new question is what setUpFirst renders. After it, only the field
   * and the button state change, and the adapter keeps its current options.
   */
  public void refreshData(ExamQuestion examQuestion) {
    this.examQuestion = examQuestion;
    if (!isLoad) {
      setUpFirst();
    } else {
      refreshButton();
    }
  }

  /**
   * Send is enabled exactly when some option is selected but not yet uploaded. For example, with B
   * selected and unsent it is enabled; once updateAnswerUploaded marks B it is disabled. In result
   * mode, or with no options, the button is left as it is.
   */
  public void refreshButton() {
    if (!isResult) {
      if (adapter.getItemCount() > 0) {
        boolean hasUnsentSelection = false;
        for (int i = 0; i < adapter.getItemCount(); i++) {
          if (adapter.getItem(i).isSelected() && !adapter.getItem(i).isUploaded()) {
            hasUnsentSelection = true;
          }
        }
        if (hasUnsentSelection) {
          btnSendAnswer.setEnabled(true);
        } else {
          btnSendAnswer.setEnabled(false);
        }
      }
    }
  }

  /**
   * A click on webView matches no case and does nothing here; the question image preview comes
   * from the touch listener set in setUpFirst. The parent must be a PlayExamFragment for the casts
   * below.
   */
  @OnClick({R.id.btnFinish, R.id.btnSendAnswer, R.id.webView})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btnFinish:
        if (getParentFragment() != null) {
          ((PlayExamFragment) getParentFragment()).validateFinish(false, false);
        }
        break;
      case R.id.btnSendAnswer:
        // Takes the first selected option; onSelected keeps only one option selected.
        int pos = -1;
        for (int i = 0; i < adapter.getItemCount(); i++) {
          if (adapter.getItem(i).isSelected()) {
            pos = i;
            break;
          }
        }
        if (pos == -1) {
          return;
        }
        // An option that was already sent is not sent again.
        if (adapter.getItem(pos).isUploaded()) {
          return;
        }
        if (getParentFragment() != null) {
          ((PlayExamFragment) getParentFragment()).onAnswerSingle(pos, position);
        }
        break;
    }
  }

  /**
   * Marks option pos as sent, so refreshButton, the send button and checkReadyUpload all skip it.
   * pos must be a valid adapter index and is unboxed, so a null value fails.
   */
  public void updateAnswerUploaded(Integer pos) {
    if (adapter != null) {
      adapter.getItem(pos).setUploaded(true);
      adapter.notifyDataSetChanged();
    }
    btnSendAnswer.setEnabled(false);
  }

  /**
   * Binds the current examQuestion into the views; it needs the views bound and examQuestion
   * non-null.
   */
  private void setUpFirst() {
    if (isResult) {
      btnSendAnswer.setVisibility(View.GONE);
      btnFinish.setVisibility(View.GONE);
    } else {
      btnSendAnswer.setVisibility( View.GONE);
      btnFinish.setVisibility(View.GONE);
    }
    // The picture is held as Base64 image data; on click, that same string, not a URL, is handed
    // to the photo dialog.
    if (!TextUtils.isEmpty(examQuestion.getQuestionPict())) {
      byte[] decodedString = Base64.decode(examQuestion.getQuestionPict().getBytes(), Base64.DEFAULT);
      // decodeByteArray returns null for bytes that are not an image, which leaves the image view
      // empty but visible.
      Bitmap decodedImage = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
      ivImage.setImageBitmap(decodedImage);
      ivImage.setVisibility(View.VISIBLE);
      ivImage.setOnClickListener(dd -> {
        FragmentPhotoViewExamSingle dialogFrag = new FragmentPhotoViewExamSingleBuilder(examQuestion.getQuestionPict()).build();
        dialogFrag.setStyle(DialogFragment.STYLE_NORMAL, com.raldato.edumu.R.style.DialogFragmentTheme);
        dialogFrag.show(getFragmentManager(), "photo");
      });
    } else {
      ivImage.setVisibility(View.GONE);
    }
    // Starts disabled; refreshButton at the end enables it if an option carries an unsent
    // selection.
    btnSendAnswer.setEnabled(false);

    WebSettings webSettings = webView.getSettings();
    webSettings.setDefaultTextEncodingName("utf-8");

    webSettings.setBuiltInZoomControls(false);
    webSettings.setDisplayZoomControls(false);
    webView.setBackgroundColor(Color.TRANSPARENT);

    // View.setNestedScrollingEnabled exists only from Lollipop, so older devices go through
    // ViewCompat. With nested scrolling off, the outer NestedScrollView scrolls the whole page.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      webView.setNestedScrollingEnabled(false);
    } else {
      ViewCompat.setNestedScrollingEnabled(webView, false);
    }

    // The attachment block is shown only when both title and content are non-null; the content is
    // loaded as an HTML string, not as a URL.
    if (examQuestion.getQuestionAttachmentTitle() != null && examQuestion.getQuestionAttachmentContent() != null) {
      WebSettings attachmentSettings = webViewAttachmentContent.getSettings();
      attachmentSettings.setSupportZoom(true);
      attachmentSettings.setJavaScriptEnabled(true);
      attachmentSettings.setDefaultTextEncodingName("utf-8");
      attachmentSettings.setDomStorageEnabled(true);
      attachmentSettings.setJavaScriptCanOpenWindowsAutomatically(true);
      attachmentSettings.setAllowUniversalAccessFromFileURLs(false);
      attachmentSettings.setAllowFileAccessFromFileURLs(false);
      attachmentSettings.setBuiltInZoomControls(true);
      attachmentSettings.setDisplayZoomControls(false);
      attachmentSettings.setLoadsImagesAutomatically(true);
      attachmentSettings.setLoadWithOverviewMode(true);
      attachmentSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
      attachmentSettings.setDatabaseEnabled(true);
      webViewAttachmentContent.setBackgroundColor(Color.TRANSPARENT);
      webViewAttachmentContent.setWebChromeClient(new WebChromeClient());
      webViewAttachmentContent.setWebViewClient(new ExamAttachmentWebViewClient());
      tvAttachmentTitle.setText(examQuestion.getQuestionAttachmentTitle());
      webViewAttachmentContent.loadData(examQuestion.getQuestionAttachmentContent(), "text/html; charset=utf-8", "utf-8");
      containerAttachment.setVisibility(View.VISIBLE);
    } else {
      containerAttachment.setVisibility(View.GONE);
    }

    // A new adapter is built on every setup; it receives isResult and reports taps back through
    // onSelected.
    adapter = new QuestionOptionAdapter(this,isResult);
    recyclerView.setHasFixedSize(true);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    recyclerView.setAdapter(adapter);
    // Nested scrolling is off here too, so the option list scrolls with the page rather than on
    // its own.
    recyclerView.setNestedScrollingEnabled(false);

    ViewCompat.setNestedScrollingEnabled(recyclerView, false);
    adapter.setItems(examQuestion.getExamQuestionOption());

    webView.loadData(Str.getText(examQuestion.getQuestionText(), ""), "text/html; charset=utf-8", "utf-8");

    // loadData(false) only switches from the loading view to the content view.
    loadData(false);
    // Runs after setItems so the send state reflects any selections already present on the
    // options.
    refreshButton();
    // When the finger lifts, the first URL found in the question HTML opens in a photo dialog.
    // Returning false leaves the touch for the WebView to handle as usual.
    webView.setOnTouchListener((v, ev) -> {
      if (ev.getAction() == MotionEvent.ACTION_UP) {
        List<String> images = CommonUtilities.extractUrls(examQuestion.getQuestionText());
        if (!images.isEmpty() && images.size() > 0) {
          FragmentPhotoViewExamSingle dialogFrag = new FragmentPhotoViewExamSingleBuilder(images.get(0)).build();
          dialogFrag.setStyle(DialogFragment.STYLE_NORMAL, com.raldato.edumu.R.style.DialogFragmentTheme);
          dialogFrag.show(getFragmentManager(), "photo");
        }
      }
      return false;
    });
    isLoad = true;
  }

  /**
   * Applies the same checks as the send button but reports the outcome. It returns false when
   * nothing is selected or the selection was already sent, and true after asking the parent to
   * upload. Without a parent fragment it still returns true, but no upload is requested.
   */
  public boolean checkReadyUpload() {
    int pos = -1;
    for (int i = 0; i < adapter.getItemCount(); i++) {
      if (adapter.getItem(i).isSelected()) {
        pos = i;
        break;
      }
    }
    if (pos == -1) {
      return false;
    }
    if (adapter.getItem(pos).isUploaded()) {
      return false;
    }
    if (getParentFragment() != null) {
      ((PlayExamFragment) getParentFragment()).onAnswerSingle(pos, position);
    }
    return true;
  }
}

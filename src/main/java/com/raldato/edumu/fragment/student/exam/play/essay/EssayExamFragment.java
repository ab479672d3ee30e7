/*
 * Shows one essay question inside the exam player, lets the student type an answer and attach
 * files, and reports every change to the parent PlayExamFragment. The question comes as JSON
 * parsed in onCreate, or later through refreshData and updateAnswerUploaded. setUpFirst configures
 * the views and then calls loadData. loadData resets the pending state and fills the views from
 * the question, preferring the unsent temporary answer when the question is not yet uploaded.
 * Picked images go through UCrop compression and onActivityResult, other files go straight to
 * previewFile, and each becomes a multipart part plus an adapter row. parts, deleteAnswerFiles and
 * examAnswerFileList hold the unsent changes that refreshButton compares against the saved answer.
 */
package com.raldato.edumu.fragment.student.exam.play.essay;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.anggrayudi.storage.SimpleStorageHelper;
import com.anggrayudi.storage.file.DocumentFileUtils;
import com.raldato.edumu.App;
import com.raldato.edumu.R;
import com.raldato.edumu.adapter.exam.ExamEssayFileAdapter;
import com.raldato.edumu.base.BaseMvpFragment;
import com.raldato.edumu.commons.FragmentPhotoViewExamSingle;
import com.raldato.edumu.commons.FragmentPhotoViewExamSingleBuilder;
import com.raldato.edumu.fragment.student.exam.play.parent.PlayExamFragment;
import com.raldato.edumu.injection.Preferences;
import com.raldato.edumu.listener.CallbackPermission;
import com.raldato.edumu.model.data.ExamAnswerFile;
import com.raldato.edumu.model.data.ExamQuestion;
import com.raldato.edumu.utils.CommonUtilities;
import com.raldato.edumu.utils.ExamAttachmentWebViewClient;
import com.raldato.edumu.utils.Logs;
import com.raldato.edumu.utils.Str;
import com.raldato.edumu.utils.X5WebView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MultipartBody;

public class EssayExamFragment extends BaseMvpFragment<RelativeLayout,
        EssayExamContract.View, EssayExamPresenter> implements EssayExamContract.View, ExamEssayFileAdapter.Listener {

    private static final String TAG = EssayExamFragment.class.getSimpleName();
    @BindView(R.id.btnAttachFile)
    Button btnAttachFile;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.etQuestionAnswer)
    EditText etQuestionAnswer;
    @BindView(R.id.webView)
    X5WebView webView;
    @BindView(R.id.bgOption1)
    FrameLayout bgOption1;
    @BindView(R.id.bgOption2)
    FrameLayout bgOption2;
    @BindView(R.id.bgOption3)
    FrameLayout bgOption3;
    @BindView(R.id.bgOption4)
    FrameLayout bgOption4;
    @BindView(R.id.layAnswer)
    FrameLayout layAnswer;
    @BindView(R.id.btnFinish)
    Button btnFinish;
    @BindView(R.id.btnSendAnswer)
    Button btnSendAnswer;
    @BindView(R.id.layAnswerCorrection)
    LinearLayout layAnswerCorrection;
    @BindView(R.id.etQuestionAnswerCorrection)
    TextView etQuestionAnswerCorrection;
    @BindView(R.id.contentView)
    NestedScrollView contentView;
    @BindView(R.id.loadingView)
    ProgressBar loadingView;
    @BindView(R.id.errorView)
    TextView errorView;

    /**
     * JSON form of the question, parsed in onCreate; if it is absent or malformed, examQuestion
     * stays null until refreshData or updateAnswerUploaded supplies one.
     */
    String examQuestionJson;
    private ExamQuestion examQuestion;
    /**
     * When true the screen is read-only: setUpFirst hides the send, finish and attach buttons,
     * loadData shows the correction text, and refreshButton does nothing.
     */
    boolean isResult = false;
    private ExamEssayFileAdapter fileAdapter;
    /**
     * Multipart bodies of newly attached files not yet sent, in the same order as the new rows at
     * the end of the adapter; onClearClick relies on that order to remove a part by offset.
     */
    List<MultipartBody.Part> parts;
    /**
     * Ids of previously uploaded files the student removed, sent as one comma-joined string on
     * submit; its size also moves the point in the adapter where new attachments begin.
     */
    private ArrayList<Integer> deleteAnswerFiles;
    /**
     * Question index handed back to the parent with every change and every submit.
     */
    int position;
    @BindView(R.id.containerAttachment)
    LinearLayout containerAttachment;
    @BindView(R.id.tvAttachmentTitle)
    TextView tvAttachmentTitle;
    @BindView(R.id.webViewAttachmentContent)
    X5WebView webViewAttachmentContent;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    /**
     * Assigned in onViewCreated and used only to record that the attach flow was started.
     */
    protected Preferences prefs;


    @Override
    public EssayExamPresenter createPresenter() {
        // The presenter is built from the current context, so this runs once the fragment is
        // attached.
        return new EssayExamPresenter(getContext());
    }

    /**
     * Rows describing newly attached files, passed to the parent on submit; loadData replaces it
     * with an empty list.
     */
    private List<ExamAnswerFile> examAnswerFileList = new ArrayList<>();
    /**
     * Last non-image document picked, read afterwards by previewFile.
     */
    private DocumentFile fileDoc;
    /**
     * Created when the fragment object is constructed, before any view exists; its selection
     * callback is installed in onViewCreated.
     */
    private SimpleStorageHelper storageHelper = new SimpleStorageHelper(this);

    /**
     * A parse failure is only logged and leaves examQuestion null; loadData reads examQuestion
     * directly, so a question has to be in place before it runs.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            examQuestion = new Gson().fromJson(examQuestionJson, new TypeToken<ExamQuestion>() {
            }.getType());
        } catch (Exception e) {
            Logs.e("Error ", e.getMessage());
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Builds the screen at once only if setMenuVisibility had already marked the fragment
        // visible before the view existed.
        if(isVisibility) {

            setUpFirst();
        }
        prefs = App.getPrefs(getContext());
        // Only the first selected file is used. The MIME type is split on the slash, so image/jpeg
        // gives image and the file goes to compress, coming back through onActivityResult; any
        // other type is read directly by previewFile.
        storageHelper.setOnFileSelected((index, files) -> {
            if (files.size() > 0) {
                DocumentFile file = files.get(0);
                String name = DocumentFileUtils.getFullName(file);

                String type = DocumentFileUtils.getMimeType(file);
                String[] mime = type.split("/");
                Logs.d(TAG, "path " + file.getUri().toString());
                if (mime[0].equals("image")) {
                    Logs.d(TAG, "size before compress " + file.length());
                    compress(file);
                } else {
                    fileDoc = file;
                    if (fileDoc.exists()) {
                        Logs.d(TAG, "file exits");
                    } else {
                        Logs.d(TAG, "file not exits");
                    }
                    previewFile();
                }
            }
            // The callback expects a return value that this code does not use, so null is
            // returned.
            return null;
        });
    }



    /**
     * Checked before calling setUpFirst from refreshData and setMenuVisibility; when true,
     * refreshData only re-evaluates the send button.
     */
    private boolean isLoad = false;
    /**
     * Last value passed to setMenuVisibility, checked by onViewCreated because that call can
     * arrive before the views are bound.
     */
    private boolean isVisibility = false;

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        isVisibility = menuVisible;
        // The getContext check keeps the build from running while the fragment is detached and has
        // no views to bind.
        if (isVisibility && getContext() != null) {
                if (!isLoad) {

                    setUpFirst();
                }
        }
    }

    /**
     * Sends the picked image to UCrop, scaled to fit within 640 by 640 pixels and written into a
     * new temp JPEG; UCrop reports back to this fragment with REQUEST_CROP. If the temp file
     * cannot be created, the exception is only printed.
     */
    private void compress(DocumentFile documentFile) {
        Uri upuri = documentFile.getUri();
        File outputFileCompress = null;
        try {
            outputFileCompress = createImageFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        UCrop.of(upuri, Uri.fromFile(outputFileCompress))
                .withMaxResultSize(640, 640)
                .start(requireContext(), this);
    }

    private File createImageFile() throws IOException {
        // Buat nama file yang unik
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";

        // Dapatkan direktori penyimpanan eksternal
        File storageDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        // Buat file dengan ekstensi .jpg
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    /**
     * Hides all four option backgrounds, then shows one of the first three: bgOption3 when the
     * answer is uploaded, otherwise bgOption1 for an empty answer box or bgOption2 once text is
     * present. bgOption4 is only ever hidden here.
     */
    private void stateAnswer() {
        bgOption1.setVisibility(View.GONE);
        bgOption2.setVisibility(View.GONE);
        bgOption3.setVisibility(View.GONE);
        bgOption4.setVisibility(View.GONE);

        if (examQuestion.isUploaded()) {
            bgOption3.setVisibility(View.VISIBLE);
        } else {
            if (TextUtils.isEmpty(etQuestionAnswer.getText())) {
                bgOption1.setVisibility(View.VISIBLE);
            } else {
                bgOption2.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Replaces the question with the parent's copy; before the first load it rebuilds everything,
     * and afterwards it only re-checks the send button against the new saved answer.
     */
    public void refreshData(ExamQuestion examQuestion) {
        this.examQuestion = examQuestion;
        if(!isLoad){
            Logs.d(TAG,"not load");
            setUpFirst();
        }else {
            Logs.d(TAG,"loaded");
            refreshButton();
        }

    }

    /**
     * Keeps sending disabled only when there is nothing new: the typed text matches the saved
     * answer, no part is pending and no deletion is queued. For example, saved text abc with abc
     * typed and both lists empty disables it, and one added attachment makes parts size 1 and
     * enables it. Both texts pass through Str.getText with an empty fallback before the
     * comparison. parts and deleteAnswerFiles must be non-null, which loadData ensures.
     */
    public void refreshButton() {
        if (!isResult) {
            if (examQuestion != null) {
                if (Str.getText(examQuestion.getAnswerText(), "").equals(Str.getText(etQuestionAnswer.getText().toString(), "")) && parts.size() <= 0 && deleteAnswerFiles.size() <= 0) {
                    btnSendAnswer.setEnabled(false);
                } else {
                    btnSendAnswer.setEnabled(true);
                }
            }
        }
    }

    /**
     * Configures the views for read-only result mode or editable answer mode, shows the question
     * picture, sets up both web views and the file list, and then calls loadData.
     */
    private void setUpFirst() {
        layAnswerCorrection.setVisibility(View.GONE);
        if (isResult) {

            etQuestionAnswer.setEnabled(false);
            btnSendAnswer.setVisibility(View.GONE);
            btnFinish.setVisibility(View.GONE);
            btnAttachFile.setVisibility(View.GONE);
        } else {
            layAnswerCorrection.setVisibility(View.GONE);
            etQuestionAnswer.setEnabled(true);
            btnSendAnswer.setVisibility(View.VISIBLE);
            btnFinish.setVisibility(View.GONE);
            btnAttachFile.setVisibility(View.VISIBLE);
        }

        if (examQuestion != null) {
            if (!TextUtils.isEmpty(examQuestion.getQuestionPict())) {
                // The question picture is a Base64 string, decoded to bytes and then to a bitmap;
                // tapping the image opens the full-screen viewer with the same string.
                byte[] decodedString = Base64.decode(examQuestion.getQuestionPict().getBytes(), Base64.DEFAULT);
                Bitmap bmp = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                ivImage.setImageBitmap(bmp);
                ivImage.setVisibility(View.VISIBLE);
                ivImage.setOnClickListener(v -> {
                    FragmentPhotoViewExamSingle fragmentPhotoView = new FragmentPhotoViewExamSingleBuilder(examQuestion.getQuestionPict()).build();
                    fragmentPhotoView.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme);
                    fragmentPhotoView.show(getFragmentManager(), "photo");
                });
            }
        } else {
            // Hidden only when there is no question; a question without a picture keeps whatever
            // visibility the layout gives the image.
            ivImage.setVisibility(View.GONE);
        }
        WebSettings webSettings = webView.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webView.setBackgroundColor(Color.TRANSPARENT);
        // Both branches turn off nested scrolling for the question web view, using ViewCompat on
        // releases before Lollipop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.setNestedScrollingEnabled(false);
        } else {
            ViewCompat.setNestedScrollingEnabled(webView, false);
        }

        // The attachment web view gets JavaScript, DOM storage and pinch zoom without on-screen
        // controls, while cross access from file URLs stays off. LOAD_CACHE_ELSE_NETWORK serves
        // cached resources, even expired ones, before going to the network.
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

        // A fresh adapter is made on each setUpFirst call, and the list's nested scrolling is
        // disabled so its rows lay out inside the page's scroll.
        fileAdapter = new ExamEssayFileAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(fileAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);
        // Must come after the adapter is created, because loadData clears and fills fileAdapter.
        loadData(false);

        etQuestionAnswer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only text that differs from the saved answer enables sending and sends the
                // parent the current text with all pending attachment state. Typing back to the
                // saved text notifies nothing and leaves the button as it was. Text set by later
                // loadData calls also passes through here.
                String text = TextUtils.isEmpty(s) ? "" : s.toString();
                String savedAnswer = examQuestion != null ? Str.getText(examQuestion.getAnswerText(), "") : "";
                if (!savedAnswer.equals(text)) {
                    btnSendAnswer.setEnabled(true);
                    if (getParentFragment() != null) {
                        ((PlayExamFragment) getParentFragment()).onChangeAnswerEssay(text, position, parts, deleteAnswerFiles, fileAdapter.getList());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Clears the pending parts, deletions and new-file rows and empties the adapter, then fills
     * the views from examQuestion according to result mode. It ends with stateAnswer, showContent
     * and refreshButton, so the option backgrounds and button reflect the freshly loaded state.
     */
    @Override
    public void loadData(boolean isPullToRefresh) {
        btnSendAnswer.setEnabled(false);
        parts = new ArrayList<>();
        deleteAnswerFiles = new ArrayList<>();
        examAnswerFileList = new ArrayList<>();
        if (fileAdapter.getItemCount() > 0) {
            fileAdapter.clear();
        }

        // Result mode shows the correction text when there is one, and a dash when no answer text
        // exists.
        if (isResult) {

            if (TextUtils.isEmpty(examQuestion.getAnswerCorrectionText())) {
                layAnswerCorrection.setVisibility(View.GONE);
            } else {
                layAnswerCorrection.setVisibility(View.VISIBLE);
                etQuestionAnswerCorrection.setText(examQuestion.getAnswerCorrectionText());
            }

            etQuestionAnswer.setText(Str.getText(examQuestion.getAnswerText(), "-"));

            if (examQuestion.getExamAnswerFiles() != null && examQuestion.getExamAnswerFiles().size() > 0) {
                fileAdapter.setItems(examQuestion.getExamAnswerFiles());
            }

        } else {
            etQuestionAnswer.setText(Str.getText(examQuestion.getAnswerText() + "", ""));

            if (examQuestion.getExamAnswerFiles() != null && examQuestion.getExamAnswerFiles().size() > 0) {
                fileAdapter.setItems(examQuestion.getExamAnswerFiles());
            }
            // For an answer not yet uploaded, the unsent temporary state overrides the saved one:
            // the temp text replaces the box when it differs, and temp parts and deletions replace
            // the fresh empty lists.
            if(!examQuestion.isUploaded()){
                String text = Str.getText(examQuestion.getAnswerText(), "");
                Logs.d(TAG,"tmp answer text => " + text);
                String tmpText = Str.getText(examQuestion.getTmpAnswerText(), "");

                if(!text.equals(tmpText)){
                    etQuestionAnswer.setText(Str.getText(examQuestion.getTmpAnswerText(),""));
                }
                boolean isProses = false;
                if(examQuestion.getTmpPartAnswerFiles() != null && examQuestion.getTmpPartAnswerFiles().size() > 0){
                    Logs.d(TAG,"tmp part file size => " + parts.size());
                    parts = examQuestion.getTmpPartAnswerFiles();
                    isProses = true;
                }
                if(examQuestion.getTmpDeleteAnswerFiles() != null && examQuestion.getTmpDeleteAnswerFiles().size() > 0){
                    Logs.d(TAG,"tmp delete file size => " + deleteAnswerFiles.size());
                    deleteAnswerFiles = examQuestion.getTmpDeleteAnswerFiles();
                    isProses =true;
                }
                // If either temp list was restored, the adapter rows are rebuilt from the temp
                // file list in place of the uploaded files.
                if(isProses){
                    Logs.d(TAG,"tmp file size => " + examQuestion.getTmpAnswerFiles().size());
                    fileAdapter.clear();
                    fileAdapter.setItems(examQuestion.getTmpAnswerFiles());
                }
            }
        }

        // The question HTML is loaded as a data string with an empty fallback, so an absent
        // question shows an empty page.
        webView.loadData(Str.getText(examQuestion.getQuestionText(), ""), "text/html; charset=utf-8", "utf-8");

        // The attachment block appears only when both title and content are non-null; empty but
        // non-null content still shows it.
        if (examQuestion.getQuestionAttachmentTitle() == null || examQuestion.getQuestionAttachmentContent() == null) {
            containerAttachment.setVisibility(View.GONE);
        } else {
            tvAttachmentTitle.setText(examQuestion.getQuestionAttachmentTitle());
            webViewAttachmentContent.loadData(examQuestion.getQuestionAttachmentContent(), "text/html; charset=utf-8", "utf-8");
            containerAttachment.setVisibility(View.VISIBLE);
        }
        stateAnswer();

        showContent();
        refreshButton();

        // When a finger lifts on the question, the first URL pulled from the question HTML opens
        // in the photo viewer. Returning false lets the web view still handle the touch, and each
        // loadData call replaces this listener.
        webView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Handle tap action
                List<String> imageUrls = CommonUtilities.extractUrls(examQuestion.getQuestionText());
                if (!imageUrls.isEmpty() && imageUrls.size() > 0) {
                    FragmentPhotoViewExamSingle fragmentPhotoView = new FragmentPhotoViewExamSingleBuilder(imageUrls.get(0)).build();
                    fragmentPhotoView.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme);
                    fragmentPhotoView.show(getFragmentManager(), "photo");
                }
            }
            return false;
        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_essay_exam;
    }

    @OnClick({R.id.btnSendAnswer, R.id.btnFinish, R.id.btnAttachFile})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSendAnswer:
                String s = etQuestionAnswer.getText().toString();
                String text = Str.getText(s, "");
                // Sending needs either non-empty text or at least one file row. Queued deletions
                // go out as comma-separated ids, so ids 12 and 15 become 12,15, and an empty
                // string means none.
                if (!text.equals("") || fileAdapter.getItemCount() != 0) {
                    if (getParentFragment() != null) {
                        // Runs before the parent call, so the option backgrounds reflect the
                        // question's uploaded flag and the text at the moment of the tap.
                        stateAnswer();
                        String ids = "";
                        if (deleteAnswerFiles != null && deleteAnswerFiles.size() > 0) {
                            ids = TextUtils.join(",", deleteAnswerFiles);
                        }
                        ((PlayExamFragment) getParentFragment()).onAnswerEssay(text, position, parts, ids, examAnswerFileList);
                    }
                }
                break;
            case R.id.btnFinish:
                if (getParentFragment() != null) {
                    ((PlayExamFragment) getParentFragment()).validateFinish(false, false);
                }
                break;
            case R.id.btnAttachFile:
                // Records in preferences that attaching was started. Before Android 13 the storage
                // read and write permissions must be granted first, and a denial leaves the picker
                // closed.
                prefs.savePreferences("exam_essay_attach_file", true);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    requestPermission(new CallbackPermission() {
                                          @Override
                                          public void onNext(Boolean aBoolean) {
                                              if (aBoolean == true) {
                                                  storageHelper.openFilePicker();
                                              }
                                          }},
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                else {
                    storageHelper.openFilePicker();
                }
                break;
        }
    }

    /**
     * Applies the question returned after an upload and reloads it, which also clears pending
     * parts and deletions. It is skipped when the view is gone, since loadData touches bound
     * views.
     */
    public void updateAnswerUploaded(ExamQuestion examQuestion) {
        if (getView() != null) {
            this.examQuestion = examQuestion;
            loadData(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only UCrop results are handled: a successful crop passes the compressed file's Uri to
        // onSelectImage, and a UCrop error shows a toast.
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            final Uri resultUri = UCrop.getOutput(data);
            onSelectImage(resultUri);

        }
        if (resultCode == UCrop.RESULT_ERROR) {
            handleCropError(data);
        }
    }

    private void handleCropError(Intent result) {
        final Throwable cropError = UCrop.getError(result);
        // Shows UCrop's own message when it gives one, and a fixed short toast otherwise.
        if (cropError != null) {
            Toast.makeText(getContext(), "[UCrop] " + cropError.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getContext(), "Gagal mengompress gambar", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Turns the result Uri into a File, first by querying the MediaStore DATA column and, when the
     * query returns no cursor, through FileUtils.getPath for plain file Uris such as the UCrop
     * output. The preview is posted to a Handler on the calling thread, so it runs after the
     * current callback returns.
     */
    private void onSelectImage(Uri selectedImageUri) {
        if (selectedImageUri != null) {
            File file;
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContext().getContentResolver().query(selectedImageUri, filePathColumn, null, null, null);

            if (cursor != null) {
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String filePath = cursor.getString(columnIndex);
                file = new File(filePath);
                cursor.close();
            } else {
                // Jika Uri adalah file hasil kompresi atau bukan gambar dari galeri
                String filePath = FileUtils.getPath(getContext(), selectedImageUri);
                file = new File(filePath);
            }

            File fileImage = file;
            Handler handler = new Handler();
            handler.post(new Runnable() {
                public void run() {
                    previewFileImage(fileImage);
                }
            });
        } else {
            // A null Uri means no image came back, so only a toast is shown and nothing is
            // attached.
            Toast.makeText(requireContext(), "Gagal mengambil gambar", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Adds the compressed image as an answer_files[] multipart part and appends a matching row to
     * both the adapter and examAnswerFileList, keeping the three in the same order. It then
     * informs the parent and re-checks the button. The size is stored as a byte-count string, so
     * 48213 bytes becomes 48213.
     */
    private void previewFileImage(File file) {
        if (fileAdapter != null) {
            parts.add(CommonUtilities.prepareFilePartFile("answer_files[]", file));
            ExamAnswerFile e = new ExamAnswerFile();
            e.setAnswerFileText(file.getName());
            e.setAnswerFileSize(file.length() + "");
            fileAdapter.addItem(e);
            examAnswerFileList.add(e);
            if (getParentFragment() != null) {
                ((PlayExamFragment) getParentFragment()).onChangeAnswerEssay(Str.getText(etQuestionAnswer.getText().toString(), ""), position, parts, deleteAnswerFiles, fileAdapter.getList());
            }
            refreshButton();
        }
    }

    /**
     * Same flow as previewFileImage, but the part is built by streaming the picked document's
     * content under its full name instead of reading a File path.
     */
    private void previewFile() {
        if (fileAdapter != null) {
            String fileName = DocumentFileUtils.getFullName(fileDoc);
            InputStream fileInputStream = DocumentFileUtils.openInputStream(fileDoc, getContext());
            parts.add(CommonUtilities.prepareFilePartFileByte("answer_files[]", fileInputStream, fileName));
            ExamAnswerFile e = new ExamAnswerFile();
            e.setAnswerFileText(fileDoc.getName());
            e.setAnswerFileSize(fileDoc.length() + "");
            fileAdapter.addItem(e);
            examAnswerFileList.add(e);
            if (getParentFragment() != null) {
                ((PlayExamFragment) getParentFragment()).onChangeAnswerEssay(Str.getText(etQuestionAnswer.getText().toString(), ""), position, parts, deleteAnswerFiles, fileAdapter.getList());
            }
            refreshButton();
        }
    }

    /**
     * Maps an adapter row to the right list. Rows before count are previously uploaded files and
     * rows from count on are new ones. For example, with 3 uploaded files and 1 already deleted,
     * count is 2: tapping row 0 or 1 queues a deletion, while tapping row 3 removes parts[1] and
     * examAnswerFileList[1].
     */
    @Override
    public void onClearClick(int position) {
        // Number of previously uploaded files still shown ahead of the newly attached ones
        int count = 0;
        if (examQuestion.getExamAnswerFiles() != null && examQuestion.getExamAnswerFiles().size() > 0) {
            count = examQuestion.getExamAnswerFiles().size() - (deleteAnswerFiles != null ? deleteAnswerFiles.size() : 0);
        }


        if (position < count) {
            try {
                ExamAnswerFile getItem = fileAdapter.getItem(position);
                // Only rows carrying an id are queued for server-side deletion; the row is removed
                // from the adapter either way.
                if (getItem.getAnswerFileId() != null) {
                    deleteAnswerFiles.add(getItem.getAnswerFileId());
                    examAnswerFileList.remove(getItem);
                }
                fileAdapter.removeItem(position);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }

        } else {

            try {
                fileAdapter.removeItem(position);
                // The offset is found by subtracting count, because parts and examAnswerFileList
                // hold only new attachments.
                parts.remove(position - count);
                examAnswerFileList.remove(examAnswerFileList.get(position - count));
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
        // The parent is sent this.position, the question index, not the tapped row index that the
        // parameter of the same name holds.
        refreshButton();
        if (getParentFragment() != null) {
            ((PlayExamFragment) getParentFragment()).onChangeAnswerEssay(Str.getText(etQuestionAnswer.getText().toString(), ""), this.position, parts, deleteAnswerFiles, fileAdapter.getList());
        }

    }

}

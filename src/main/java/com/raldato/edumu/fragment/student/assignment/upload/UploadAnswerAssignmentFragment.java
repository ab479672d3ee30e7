/*
 * A dialog screen where a student submits an assignment answer, either as attached files or as a
 * URL, and posts it as a multipart request. onViewCreated sets up the views from the injected
 * arguments, shows the note HTML and puts the files already on the server at the top of the list.
 * A picked image is cropped and resized by UCrop, then handled by onActivityResult, onSelectImage
 * and previewFileImage; any other file goes to previewFile. Both preview paths check the size
 * limit, then add a multipart part to parts and an item to the adapter at the same time.
 * onClearClick depends on that pairing: removing an item either records a server file id for
 * deletion or drops the matching part. requestUploadFile sends the fields, the parts and the
 * deleted ids, and a successful response posts an EventAssignment.
 */
package com.raldato.edumu.fragment.student.assignment.upload;

import static android.app.Activity.RESULT_OK;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.anggrayudi.storage.SimpleStorageHelper;
import com.anggrayudi.storage.file.DocumentFileUtils;
import com.raldato.edumu.App;
import com.raldato.edumu.R;
import com.raldato.edumu.adapter.AssignmentAnswerFileAdapter;
import com.raldato.edumu.injection.Preferences;
import com.raldato.edumu.model.ApiResponse;
import com.raldato.edumu.model.data.TugasAnswerFile;
import com.raldato.edumu.model.eventbus.EventAssignment;
import com.raldato.edumu.utils.CommonUtilities;
import com.raldato.edumu.utils.Logs;
import com.raldato.edumu.utils.SpacesItemDecoration;
import com.raldato.edumu.utils.Str;
import com.raldato.edumu.utils.X5WebView;
import com.google.android.material.appbar.AppBarLayout;
import com.hannesdorfmann.fragmentargs.FragmentArgs;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.util.FileUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

@FragmentWithArgs
public class UploadAnswerAssignmentFragment extends DialogFragment implements AssignmentAnswerFileAdapter.Listener {
    private static final String TAG = "UploadAnswerAssignmentFragment";

    /**
     * Request code for the chooser built in onPermissionsGranted; onActivityResult only acts on
     * UCrop.REQUEST_CROP.
     */
    private static final int FILE_DOC = 1;

    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.webView)
    X5WebView webView;
    @BindView(R.id.radioTypeFile)
    RadioButton radioTypeFile;
    @BindView(R.id.radioTypeUrl)
    RadioButton radioTypeUrl;
    @BindView(R.id.radioType)
    RadioGroup radioType;
    @BindView(R.id.etUrl)
    MaterialEditText etUrl;
    @BindView(R.id.btnChooseFile)
    Button btnChooseFile;
    @BindView(R.id.layChooseFile)
    LinearLayout layChooseFile;
    @BindView(R.id.recyclerViewFile)
    RecyclerView recyclerViewFile;
    @BindView(R.id.btnUpload)
    TextView btnUpload;

    /**
     * Multipart parts for files picked in this session, in the same order as the adapter items
     * that follow the server files, so onClearClick can find a part by subtracting the server-file
     * count from the list index.
     */
    List<MultipartBody.Part> parts;

    /**
     * Answer files already uploaded; they fill the first adapter positions, and their count sets
     * the boundary used in onClearClick.
     */
    @Arg
    ArrayList<TugasAnswerFile> tugasAnswerFiles;
    /**
     * Upload limit, compared directly with sums of DocumentFile and File lengths, so it is in the
     * same byte units.
     */
    @Arg
    Double maxUploadSize;
    @Arg
    Integer tugasId;
    @Arg
    String noteHtml;
    @Arg
    String taUrl;
    /**
     * "multifile" and "file" select file mode and "url" selects URL mode; null or any other value
     * leaves the radio buttons as the layout sets them.
     */
    @Arg
    String answerType;

    private AssignmentAnswerFileAdapter fileAdapter;
    private DocumentFile fileDoc;
    /**
     * Absolute path of the temp file made for the crop output, set by createImageFile.
     */
    private String cropFileName;
    private Preferences pref;
    /**
     * pDialog is created once and reused; alertDialog is kept so a second alert is not built while
     * one is showing.
     */
    private SweetAlertDialog pDialog, alertDialog;

    private RxPermissions rxPermissions;

    private String appVersion, appVersionName, deviceName;
    /**
     * Ids of server files the user removed, sent comma-joined as delete_answer_file_ids on a
     * file-mode upload.
     */
    private ArrayList<Integer> deleteAnswerFiles;

    private Unbinder unbinder;

    private SimpleStorageHelper storageHelper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Arg fields from the arguments bundle; this must run before onViewCreated
        // reads maxUploadSize, answerType and the other fields.
        FragmentArgs.inject(this);

        pref = App.getPrefs(requireContext());
        // These version values and the device name are sent as form fields with every upload
        // request.
        appVersion = String.valueOf(75);
        appVersionName = "3.19.9";
        deviceName = CommonUtilities.getDeviceName();
    }

    @Override
    public void onResume() {
        // Stretches the dialog window to full screen each time the fragment resumes, before the
        // superclass resume runs.
        if (getDialog().getWindow() != null) {
            ViewGroup.LayoutParams params = getDialog().getWindow().getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            getDialog().getWindow().setAttributes((android.view.WindowManager.LayoutParams) params);
        }
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.fragment_upload_answer_assignment, container, false);
        // Binds the @BindView fields to this view; the unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d(TAG, "onViewCreated: tugasId => "+tugasId);

        // Initialize SimpleStorageHelper
        storageHelper = new SimpleStorageHelper(this, savedInstanceState);
        // The helper is built with savedInstanceState so the picker's state survives recreation;
        // the callback only uses the first selected file and ignores an empty selection.
        storageHelper.setOnFileSelected((requestCode, files) -> {
            if (files.size() > 0) {
                DocumentFile file = files.get(0);
                String fullName = DocumentFileUtils.getFullName(file); // will return "my_file.txt" instead of just "file"
                String mimeType = DocumentFileUtils.getMimeType(file); // will return "text/plain" instead of just "plain"

                // The MIME type picks the route: "image/jpeg" gives fileType[0] "image" and goes
                // to compress, while "application/pdf" is stored in fileDoc and added through
                // previewFile.
                String[] fileType = mimeType.split("/");

                String path = file.getUri().toString();
                Logs.d(TAG, "path "+path);

                if(fileType[0].equals("image")) {
                    Logs.d(TAG, "size before compress "+file.length());
                    compress(file);
                }else{
                    fileDoc = file;
                    if (file.exists()) {
                        Logs.d(TAG, "file exits");
                    }else{
                        Logs.d(TAG, "file not exits");
                    }
                    previewFile();
                }
            }

            // The helper's callback expects a return value, and nothing else is needed here, so
            // null is returned.
            return null;

        });

        // Initialize RxPermissions
        rxPermissions = new RxPermissions(this);

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Labels the file option with the limit as formatted by CommonUtilities.size.
        radioTypeFile.setText("File (max " + CommonUtilities.size(maxUploadSize) + ")");

        // Switching modes only changes which controls are visible; picked parts and the typed URL
        // are kept, and requestUploadFile decides what to send from whichever radio button is
        // checked.
        radioType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radioTypeFile:
                        layChooseFile.setVisibility(View.VISIBLE);
                        etUrl.setVisibility(View.GONE);

                        recyclerViewFile.setVisibility(View.VISIBLE);
                        CommonUtilities.hideSoftKeyboard(requireActivity());
                        break;
                    case R.id.radioTypeUrl:
                        layChooseFile.setVisibility(View.GONE);
                        etUrl.setVisibility(View.VISIBLE);
                        recyclerViewFile.setVisibility(View.GONE);
                        break;
                }
            }
        });

        WebSettings webSettings = webView.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webView.setBackgroundColor(Color.TRANSPARENT);

        // View.setNestedScrollingEnabled only exists from API 21, so older devices go through
        // ViewCompat.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            webView.setNestedScrollingEnabled(false);
        }else{
            ViewCompat.setNestedScrollingEnabled(webView, false);
        }

        String html = Str.getText(noteHtml, "");
        // The note is loaded as inline data with a utf-8 charset so non-ASCII text renders
        // correctly.
        webView.loadData(html,  "text/html; charset=utf-8", "utf-8");

        fileAdapter = new AssignmentAnswerFileAdapter(this);

        recyclerViewFile.setLayoutManager(new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false));
        recyclerViewFile.addItemDecoration(new SpacesItemDecoration(20));
        recyclerViewFile.setAdapter(fileAdapter);

        recyclerViewFile.setNestedScrollingEnabled(false);
        ViewCompat.setNestedScrollingEnabled(recyclerViewFile, false);

        // Both lists are recreated and the adapter cleared each time the view is built, so a
        // rebuilt view starts again from the arguments alone.
        parts = new ArrayList<>();
        deleteAnswerFiles = new ArrayList<>();

        if (fileAdapter.getItemCount() > 0) {
            fileAdapter.clear();
        }

        if(answerType != null) {
            switch (answerType) {
                case "multifile":
                case "file":
                    layChooseFile.setVisibility(View.VISIBLE);
                    etUrl.setVisibility(View.GONE);
                    recyclerViewFile.setVisibility(View.VISIBLE);
                    // Setting the checked state also fires the change listener above, which
                    // applies the same visibility.
                    radioTypeFile.setChecked(true);
                    radioTypeUrl.setChecked(false);
                    break;
                case "url":
                    layChooseFile.setVisibility(View.GONE);
                    etUrl.setVisibility(View.VISIBLE);
                    recyclerViewFile.setVisibility(View.GONE);
                    etUrl.setText(Str.getText(taUrl, ""));
                    radioTypeFile.setChecked(false);
                    radioTypeUrl.setChecked(true);
                    break;
            }
        }

        // Server files are added before any picked file, which keeps them at the front of the list
        // as onClearClick expects.
        if(tugasAnswerFiles != null && tugasAnswerFiles.size() > 0){
            fileAdapter.setItems(tugasAnswerFiles);
        }
    }

    /**
     * Writes the crop result into a fresh temp file and starts UCrop with this fragment as the
     * target, capped at 640×640; the result comes back to onActivityResult with
     * UCrop.REQUEST_CROP.
     */
    private void compress(DocumentFile fileDoc) {
        // Create Image File data for saving the Compressed image result
        File targetFile = null;
        try {
            targetFile = createImageFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        UCrop.of(fileDoc.getUri(), Uri.fromFile(targetFile))
                .withMaxResultSize(640, 640)
                .start(requireContext(), this);
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File file = File.createTempFile(imageFileName, ".jpg", storageDir);
        cropFileName = file.getAbsolutePath();
        return file;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.btnUpload, R.id.btnChooseFile})
    public void onViewClicked(View view) {
        // Upload runs validation and the request; choose opens the storage helper's picker, whose
        // result comes to the setOnFileSelected callback.
        switch (view.getId()) {
            case R.id.btnUpload:
                requestUploadFile();
                break;
            case R.id.btnChooseFile:
                storageHelper.openFilePicker();
                break;
        }
    }

    private void requestUploadFile() {
        String typeFile;
        if(radioTypeFile.isChecked()){
            // File mode needs at least one list item, which can be a server file or a newly picked
            // one; URL mode needs non-empty text.
            if(fileAdapter.getItemCount() == 0){
                Toast.makeText(requireContext(), "File belum disertakan", Toast.LENGTH_SHORT).show();
                return;
            }
            typeFile = "file";
        }else{
            if(TextUtils.isEmpty(etUrl.getText())){
                etUrl.setError("Url wajib diisi!");
                etUrl.requestFocus();
                return;
            }
            typeFile = "url";
        }
        // Disabled so the request cannot be sent twice; onNext and onError both turn it back on.
        btnUpload.setEnabled(false);

        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("platform", CommonUtilities.createPartFromString("android"));
        map.put("app_version", CommonUtilities.createPartFromString(appVersion));
        map.put("app_version_name", CommonUtilities.createPartFromString(appVersionName));
        map.put("device_name", CommonUtilities.createPartFromString(deviceName));
        map.put("type", CommonUtilities.createPartFromString(typeFile));
        map.put("tugas_id", CommonUtilities.createPartFromString(String.valueOf(tugasId)));
        map.put("siswa_id", CommonUtilities.createPartFromString(String.valueOf(pref.getSiswaId())));

        showBaseLoading(null);
        // Starts with the parts collected so far; URL mode swaps in an empty list below.
        List<MultipartBody.Part> uploadParts = parts;

        if(typeFile.equals("file")) {
            String deletedFileId = "";
            // For example, removed ids 12 and 15 are sent as "12,15"; when nothing was removed the
            // field is sent as an empty string.
            if(deleteAnswerFiles != null && deleteAnswerFiles.size() > 0){
                deletedFileId = TextUtils.join(",", deleteAnswerFiles);
            }
            map.put("delete_answer_file_ids", CommonUtilities.createPartFromString(deletedFileId));
        }else{
            // In URL mode any files picked earlier are left out of this request so they are not
            // sent with the URL answer.
            uploadParts = new ArrayList<>();
            map.put("url", CommonUtilities.createPartFromString(etUrl.getText().toString()));
        }

        Observer<ApiResponse> observer = new Observer<ApiResponse>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(ApiResponse data) {
                hideBaseLoading();

                // On success, listeners are told that assignment tugasId changed, and a
                // non-cancelable dialog is shown whose confirm button closes this fragment. A
                // failure shows a cancelable warning that only closes itself.
                if (data.getStatus()) {
                    EventBus.getDefault().post(new EventAssignment(tugasId));

                    showConfirmDialog(SweetAlertDialog.SUCCESS_TYPE, "Success", data.getText(), "OK", null, "upload_response_success", false);
                } else {
                    showConfirmDialog(SweetAlertDialog.WARNING_TYPE, "Warning", data.getText(), "OK", null, "upload_response_error", true);
                }
                btnUpload.setEnabled(true);
            }

            @Override
            public void onError(Throwable throwable) {
                // A network or parsing failure hides the loader and shows a generic error toast;
                // the picked parts are kept, so the user can retry.
                throwable.printStackTrace();
                hideBaseLoading();
                Toast.makeText(getContext(), R.string.error_network_light, Toast.LENGTH_SHORT).show();
                btnUpload.setEnabled(true);
            }

            @Override
            public void onComplete() {

            }
        };

        // The request runs on the IO scheduler and its result is delivered on the main thread,
        // where the observer updates views.
        App.getService()
                .postData("tugas/upload-answer-v2", map, uploadParts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Builds an ACTION_GET_CONTENT chooser for any openable file type, with read permission on the
     * returned Uri, under request code FILE_DOC.
     */
    private void onPermissionsGranted() {
        Intent chooseFile;
        chooseFile = new Intent();
        chooseFile.setType("*/*");
        chooseFile.setAction(Intent.ACTION_GET_CONTENT);
        chooseFile.addCategory(Intent.CATEGORY_OPENABLE);
        chooseFile.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(Intent.createChooser(chooseFile, "File"), FILE_DOC);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful crop is handled; results for other request codes are logged and
        // ignored.
        if (resultCode == RESULT_OK){
            Logs.d(TAG, "aaaaaa");
            if(requestCode == UCrop.REQUEST_CROP) {
                onSelectImage(UCrop.getOutput(data));
            }
        }else{
            Logs.d(TAG, "bbbbbbb");
        }

        // UCrop reports failure with its own result code, which is not RESULT_OK, so it is checked
        // separately.
        if(resultCode == UCrop.RESULT_ERROR){
            handleCropError(data);
        }
    }

    private void handleCropError(Intent result) {
        // Shows UCrop's error message if there is one, otherwise a generic toast about the failed
        // compression.
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            Toast.makeText(getContext(), "[UCrop] "+cropError.getMessage(), Toast.LENGTH_LONG).show();
        }else{
            Toast.makeText(getContext(), "Gagal mengompress gambar", Toast.LENGTH_SHORT).show();
        }
    }

    private void onSelectImage(Uri resultUri) {
        if (resultUri != null) {
            String[] projection = { MediaStore.Images.Media.DATA };
            // Resolves the cropped Uri to a File through the DATA column; when the resolver
            // returns no cursor, as for a file Uri, the path comes from FileUtils.getPath instead.
            Cursor cursor = getContext().getContentResolver().query(resultUri, projection, null, null, null );
            File file;
            if (cursor != null) {
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(projection[0]);
                file = new File(cursor.getString(columnIndex));
                cursor.close();
            }else{
                String imageFileName = FileUtils.getPath(getContext(), resultUri);
                file = new File(imageFileName);
            }

            final File fileImage = file;
            // The preview is posted to the looper of the current thread, so it runs after
            // onActivityResult has returned.
            Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    previewFileImage(fileImage);
                }
            });
        } else {
            Toast.makeText(requireContext(), "Gagal mengambil gambar", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * With no document, the list is hidden; otherwise the picked document is added if it fits
     * within the limit.
     */
    private void previewFile() {
        if(fileDoc == null) {
            recyclerViewFile.setVisibility(View.GONE);
            btnChooseFile.setText(getString(R.string.add_file));
        }else {
            recyclerViewFile.setVisibility(View.VISIBLE);

            // Only items without a server id count toward the limit. For example, with a limit of
            // 5,000,000, new items totalling 3,000,000 and a 2,500,000-byte document, the sum is
            // 5,500,000, so a toast is shown and nothing is added.
            double totalSize = 0;
            if (fileAdapter != null && fileAdapter.getItemCount() > 0) {
                for (TugasAnswerFile file : fileAdapter.getList()) {
                    if (file.getTaFileId() == null) {
                        totalSize = totalSize + Double.parseDouble(file.getAnswerFileSize());
                    }
                }
            }
            totalSize = totalSize+fileDoc.length();

            if (totalSize > maxUploadSize) {
                Toast.makeText(requireContext(), "Maksimal total ukuran file " + CommonUtilities.size(maxUploadSize), Toast.LENGTH_SHORT).show();
            }else if (fileAdapter != null) {
                String attName = DocumentFileUtils.getFullName(fileDoc);
                // The document is read through a stream because its Uri may not map to a file
                // path.
                InputStream is = DocumentFileUtils.openInputStream(fileDoc, getContext());

                // The part and the adapter item are added together so that each part keeps lining
                // up with its local list item.
                parts.add(CommonUtilities.prepareFilePartFileByte("answer_files[]", is, attName));

                TugasAnswerFile taf = new TugasAnswerFile();
                taf.setTaFileNama(attName);
                // The size is stored as a decimal string of bytes and parsed back with
                // Double.parseDouble in later limit checks.
                taf.setAnswerFileSize(fileDoc.length() + "");
                fileAdapter.addItem(taf);
            }

            btnChooseFile.setText(getString(R.string.add_file));
        }
    }

    /**
     * Works like previewFile, but for the cropped image File, and builds its part from the file
     * itself.
     */
    private void previewFileImage(File file) {
        if(file == null) {
            recyclerViewFile.setVisibility(View.GONE);
            btnChooseFile.setText(getString(R.string.add_file));
        }else {
            recyclerViewFile.setVisibility(View.VISIBLE);

            double totalSize = 0;
            if (fileAdapter != null && fileAdapter.getItemCount() > 0) {
                for (TugasAnswerFile f : fileAdapter.getList()) {
                    if (f.getTaFileId() == null) {
                        totalSize = totalSize + Double.parseDouble(f.getAnswerFileSize());
                    }
                }
            }
            // Server files are left out of the total here too; only items added in this session
            // and the new image count toward maxUploadSize.
            totalSize = totalSize+file.length();

            if (totalSize > maxUploadSize) {
                Toast.makeText(requireContext(), "Maksimal total ukuran file " + CommonUtilities.size(maxUploadSize), Toast.LENGTH_SHORT).show();
            }else if (fileAdapter != null) {
                parts.add(CommonUtilities.prepareFilePartFile("answer_files[]", file));

                TugasAnswerFile taf = new TugasAnswerFile();
                taf.setTaFileNama(file.getName());
                taf.setAnswerFileSize(file.length() + "");
                fileAdapter.addItem(taf);
            }

            btnChooseFile.setText(getString(R.string.add_file));
        }
    }

    /**
     * The progress dialog is created once; a null message shows "Loading...", and the user cannot
     * cancel it.
     */
    public void showBaseLoading(String message) {
        if (pDialog == null) {
            pDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.PROGRESS_TYPE);
            pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        }

        if(message != null){
            pDialog.setTitleText(message);
        }else{
            pDialog.setTitleText("Loading...");
        }

        pDialog.setCancelable(false);
        if (!pDialog.isShowing())
            pDialog.show();
    }

    public void hideBaseLoading() {
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    public void showConfirmDialog(int alert_type, String title, String content, String confirmLabel, String cancelLabel, final String action, boolean isCancelable) {
        // While an alert is still showing, a new call is ignored rather than stacking dialogs.
        if (alertDialog == null || !alertDialog.isShowing()) {
            alertDialog = CommonUtilities.buildAlert(getActivity(), alert_type, title, content, confirmLabel, cancelLabel);
            alertDialog.setCancelable(isCancelable);

            // Each button closes the dialog and then passes the action string on, so the response
            // handling decides what happens next.
            alertDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.cancel();
                    onAlertCancel(action);
                }
            });

            alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.cancel();
                    onAlertConfirm(action);
                }
            });
        }
    }

    private void onAlertConfirm(String action) {
        // Only a successful upload acts on confirm, by closing this fragment; other actions do
        // nothing.
        switch (action) {
            case "upload_response_success":
                dismiss();
                break;
        }
    }

    private void onAlertCancel(String action) {}

    @Override
    public void onClearClick(int index) {
        // Server files that are not yet removed fill positions 0 to totalServerFile-1, and picked
        // files follow in the same order as parts. For example, with three server files and one
        // already removed, totalServerFile is 2, so index 3 removes the item and parts[1].
        int totalServerFile = 0;
        if(tugasAnswerFiles != null && tugasAnswerFiles.size() > 0) {
            totalServerFile = tugasAnswerFiles.size() - (deleteAnswerFiles != null ? deleteAnswerFiles.size() : 0);
        }

        if(index < totalServerFile){
            try{
                TugasAnswerFile file = fileAdapter.getItem(index);
                // A removed server item is recorded for deletion only when it has an id; either
                // way it leaves the list and no part is touched.
                if(file.getTaFileId() != null){
                    deleteAnswerFiles.add(file.getTaFileId());
                }
                fileAdapter.removeItem(index);
            }catch (IndexOutOfBoundsException ioobe){
                ioobe.printStackTrace();
            }
        }else{
            try {
                fileAdapter.removeItem(index);
                // The offset turns the list position into the index of the matching part among the
                // newly picked files.
                parts.remove(index-totalServerFile);
            }catch (IndexOutOfBoundsException ioobe){
                ioobe.printStackTrace();
            }
        }
    }
}

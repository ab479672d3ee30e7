/*
 * Shows one assignment, identified by idTugas, in a screen with two tabs: the task tab and the
 * result tab. From that screen the user can download or open attached, answer and correction
 * files, toggle the favorite flag, verify, or open the answer upload dialog. onViewCreated builds
 * the two file lists and calls loadData, which asks the presenter for the detail. Every presenter
 * reply comes back through setData, which branches on the response's act value. A successful
 * detail reply fills tugas, noteHtml and maxUploadSize, and the click handlers read those fields,
 * so they expect a detail reply to have arrived first. A download starts DownloadService, which
 * reports back through a local "message_progress" broadcast; the receiver for it is registered in
 * onViewCreated and unregistered in onDestroyView.
 */
package com.raldato.edumu.fragment.student.assignment.detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldato.edumu.R;
import com.raldato.edumu.adapter.AssignmentDetailAnswerFileAdapter;
import com.raldato.edumu.adapter.AssignmentFileAdapter;
import com.raldato.edumu.base.BaseMvpFragment;
import com.raldato.edumu.fragment.student.assignment.upload.UploadAnswerAssignmentFragment;
import com.raldato.edumu.fragment.student.assignment.upload.UploadAnswerAssignmentFragmentBuilder;
import com.raldato.edumu.listener.OnChangeToolbar;
import com.raldato.edumu.model.ApiResponse;
import com.raldato.edumu.model.data.Tugas;
import com.raldato.edumu.model.data.TugasAnswerFile;
import com.raldato.edumu.model.eventbus.EventFavorite;
import com.raldato.edumu.services.DownloadService;
import com.raldato.edumu.services.MrCatzDownload;
import com.raldato.edumu.utils.CommonUtilities;
import com.raldato.edumu.utils.FileOpen;
import com.raldato.edumu.utils.FileUtils;
import com.raldato.edumu.utils.ItemClickSupport;
import com.raldato.edumu.utils.Logs;
import com.raldato.edumu.utils.SpacesItemDecoration;
import com.raldato.edumu.utils.Str;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class AssignmentDetailFragment extends BaseMvpFragment<RelativeLayout, AssignmentDetailContract.View, AssignmentDetailPresenter> implements AssignmentDetailContract.View, OnChangeToolbar, AssignmentFileAdapter.Listener {

    private static final String TAG = AssignmentDetailFragment.class.getSimpleName();
    @BindView(R.id.contentView)
    RelativeLayout contentView;
    @BindView(R.id.loadingView)
    ProgressBar loadingView;
    @BindView(R.id.errorView)
    TextView errorView;
    @BindView(R.id.tvHeader)
    TextView tvHeader;
    @BindView(R.id.tvSubHeader)
    TextView tvSubHeader;
    @BindView(R.id.btnViewTugas)
    TextView btnViewTugas;
    @BindView(R.id.btnViewResult)
    TextView btnViewResult;
    @BindView(R.id.layTuggas)
    LinearLayout layTuggas;
    @BindView(R.id.layResult)
    LinearLayout layResult;
    @BindView(R.id.ivStatus)
    ImageView ivStatus;
    @BindView(R.id.tvStatusLabel)
    TextView tvStatusLabel;
    @BindView(R.id.tvProgress)
    TextView tvProgress;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvUploadDate)
    TextView tvUploadDate;
    @BindView(R.id.tvTeacherName)
    TextView tvTeacherName;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.layButtonView)
    LinearLayout layButtonView;
    @BindView(R.id.tvAnswerDate)
    TextView tvAnswerDate;
    @BindView(R.id.layVerifyDate)
    LinearLayout layVerifyDate;
    @BindView(R.id.tvVerifyDate)
    TextView tvVerifyDate;
    @BindView(R.id.tvCorrectDate)
    TextView tvCorrectDate;
    @BindView(R.id.layCorrectDate)
    LinearLayout layCorrectDate;
    @BindView(R.id.tvAnswerFile)
    TextView tvAnswerFile;
    @BindView(R.id.tvCorrectFile)
    TextView tvCorrectFile;
    @BindView(R.id.layScore)
    LinearLayout layScore;
    @BindView(R.id.tvScore)
    TextView tvScore;
    @BindView(R.id.ivFavorite)
    ImageView ivFavorite;
    @BindView(R.id.recycleViewAnswerFile)
    RecyclerView recycleViewAnswerFile;
    private AssignmentFileAdapter adapter;
    private AssignmentDetailAnswerFileAdapter adapterAnswer;
    /**
     * Id of the assignment to show. It is not assigned anywhere in this class, so it must be set
     * before onViewCreated, because loadData, requestFavorite, requestVerify and the upload
     * builder all pass it on.
     */
    Integer idTugas;
    private String userLevel;
    /**
     * First element of the detail reply's list. It is replaced on every successful reload, and the
     * click handlers and the file-state methods all read it.
     */
    private Tugas tugas;
    /**
     * Taken from the detail reply and passed unchanged, along with maxUploadSize, to
     * UploadAnswerAssignmentFragmentBuilder when the upload dialog opens.
     */
    private String noteHtml;
    private Double maxUploadSize;
    /**
     * Filename from the most recent download broadcast. onAlertConfirm reopens it on
     * "success-download".
     */
    String filenameDownloaded;
    /**
     * Open mode chosen by the latest downloadFile call. When a download finishes, the receiver
     * reads it to choose between the edit and the plain open helpers. A second download started
     * before the first one finishes overwrites it.
     */
    private boolean isOpenFileEditor = false;


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_assignment_detail;
    }

    @Override
    public AssignmentDetailPresenter createPresenter() {
        return new AssignmentDetailPresenter(getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Logs one analytics event each time the view is created.
        mAnalyticListener.createEvent("page_tugas_detail");
        // Read once per view creation. setData and onViewClicked compare it against "wali" and
        // "siswa" to decide which status action the user sees.
        userLevel = presenter.getPrefs().getUserLevel();
        adapter = new AssignmentFileAdapter(this);
        adapterAnswer = new AssignmentDetailAnswerFileAdapter();
        // The attached task files, whose rows are handled through the listener interface that this
        // fragment implements for AssignmentFileAdapter.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpacesItemDecoration(18, 1));
        recyclerView.setAdapter(adapter);

        recycleViewAnswerFile.setHasFixedSize(true);
        recycleViewAnswerFile.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recycleViewAnswerFile.addItemDecoration(new SpacesItemDecoration(18, 1));
        recycleViewAnswerFile.setAdapter(adapterAnswer);
        // Nested scrolling is turned off, both directly and through ViewCompat for older API
        // levels, so that this list scrolls as part of the enclosing layout and does not consume
        // scroll gestures itself.
        recycleViewAnswerFile.setNestedScrollingEnabled(false);
        ViewCompat.setNestedScrollingEnabled(recycleViewAnswerFile, false);

        // Tapping a row of a multifile answer opens the local copy if one is found under the row's
        // file name. Otherwise it downloads the file with editor mode set, so that the receiver
        // opens it through openFileIfExistsEdit.
        ItemClickSupport.addTo(recycleViewAnswerFile)
                .setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                    @Override
                    public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                        TugasAnswerFile item = adapterAnswer.getItem(position);
                        if(!TextUtils.isEmpty(item.getTaFileNama())){
                            // download when the file is not stored locally yet
                            if(!FileOpen.openFileIfExists(requireContext(), item.getTaFileNama())){
                                downloadFile(item.getTaFileUrl(), true);
                            }
                        } else {
                            showLightError("File name null");
                        }
                    }
                });
        // The detail request is issued before the receiver is registered. The receiver only
        // handles download progress, which cannot begin before the user taps a file.
        loadData(false);
        registerReceiver();
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // The pullToRefresh flag is ignored, so every call runs the same full reload by idTugas.
        // The result arrives asynchronously in setData.
        presenter.loadData(idTugas);
    }

    //region DATA LOADING
    @Override
    public void setData(ApiResponse data) {
        // The presenter reuses this one callback for three requests, and act tells them apart:
        // "detail" loads the screen, "update-status" follows a verify request, and "favorite"
        // follows a favorite toggle.
        switch (data.getAct()) {
            case "detail":
                // Every detail reply, including a reload after verifying, sends the user back to
                // the task tab.
                stateView(btnViewTugas);
                // Clearing first keeps a reload from adding the attachments again on top of the
                // earlier ones.
                if (adapter.getItemCount() > 0) {
                    adapter.clear();
                }
                if (data.getStatus()) {

                    // Only the first assignment in the reply is used, and the list is expected to
                    // hold at least one element.
                    tugas = data.getData().getTugas().get(0);
                    noteHtml = data.getData().getNoteHtml();
                    maxUploadSize = data.getData().getMaxUploadSize();

                    // The status button starts hidden. Its text is picked by user level, and it
                    // becomes visible only if one of the three rules below matches. Example: a
                    // "siswa" user whose assignment has both canAnswer and canEdit set sees the
                    // button with the text "Ubah Jawaban", because the last rule overwrites the
                    // text that was set here.
                    tvStatus.setVisibility(View.GONE);

                    if (userLevel.equals("wali")) {
                        tvStatus.setText(getString(R.string.assignment_progress_verify).toUpperCase());
                    } else {
                        tvStatus.setText(getString(R.string.complete).toUpperCase());
                    }

                    if (userLevel.equals("wali") && tugas.isCanVerify()) {
                        tvStatus.setVisibility(View.VISIBLE);
                    }
                    if (userLevel.equals("siswa") && tugas.isCanAnswer()) {
                        tvStatus.setVisibility(View.VISIBLE);
                    }
                    if (userLevel.equals("siswa") && tugas.isCanEdit()) {
                        tvStatus.setText("Ubah Jawaban");
                        tvStatus.setVisibility(View.VISIBLE);
                    }

                    tvHeader.setText(tugas.getTugasJudul());
                    tvSubHeader.setText("Tugas " + tugas.getMapel().getMapelNama());
                    // Server timestamps arrive as "yyyy-MM-dd HH:mm:ss" and are shown in the
                    // shorter "dd MMM yy HH:mm" form. The same conversion is used for every date
                    // on this screen.
                    tvTime.setText(CommonUtilities.getFormatedDate(tugas.getTugasDueDate(), "yyyy-MM-dd HH:mm:ss", "dd MMM yy HH:mm"));
                    tvUploadDate.setText(CommonUtilities.getFormatedDate(tugas.getTugasCreateDate(), "yyyy-MM-dd HH:mm:ss", "dd MMM yy HH:mm"));
                    // When there is no user object, an empty teacher name is shown.
                    if (tugas.getUser() != null) {
                        tvTeacherName.setText(Str.getText(tugas.getUser().getUserNama(), ""));
                    } else {
                        tvTeacherName.setText("");
                    }
                    tvDesc.setText(CommonUtilities.toHtml(tugas.getTugasDesc()));
                    tvProgress.setText(tugas.getTugasProgressText());
                    // The icon tint, the label color and the progress text color all follow the
                    // progress value. A value not listed here leaves the colors as they were
                    // before.
                    switch (tugas.getTugasProgress()) {
                        case "unanswer":
                            ivStatus.setColorFilter(ContextCompat.getColor(getContext(), R.color.md_orange_500), android.graphics.PorterDuff.Mode.SRC_IN);
                            tvStatusLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.md_orange_500));
                            tvProgress.setTextColor(ContextCompat.getColor(getContext(), R.color.md_orange_500));
                            break;
                        case "answer":
                            ivStatus.setColorFilter(ContextCompat.getColor(getContext(), R.color.md_light_blue_500), android.graphics.PorterDuff.Mode.SRC_IN);
                            tvStatusLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.md_light_blue_500));
                            tvProgress.setTextColor(ContextCompat.getColor(getContext(), R.color.md_light_blue_500));
                            break;
                        case "verify":
                            ivStatus.setColorFilter(ContextCompat.getColor(getContext(), R.color.md_blue_500), android.graphics.PorterDuff.Mode.SRC_IN);
                            tvStatusLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.md_blue_500));
                            tvProgress.setTextColor(ContextCompat.getColor(getContext(), R.color.md_blue_500));
                            break;
                        case "correction":
                            ivStatus.setColorFilter(ContextCompat.getColor(getContext(), R.color.md_green_500), android.graphics.PorterDuff.Mode.SRC_IN);
                            tvStatusLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.md_green_500));
                            tvProgress.setTextColor(ContextCompat.getColor(getContext(), R.color.md_green_500));
                            break;
                    }
                    // While the assignment is unanswered, the result buttons stay hidden. In every
                    // other state the code below reads tugasAnswer without a null check, so the
                    // reply must include an answer object.
                    if (tugas.getTugasProgress().equals("unanswer")) {
                        layButtonView.setVisibility(View.GONE);
                    } else {
                        layButtonView.setVisibility(View.VISIBLE);
                        tvAnswerDate.setText(CommonUtilities.getFormatedDate(tugas.getTugasAnswer().getTaCreateDate(), "yyyy-MM-dd HH:mm:ss", "dd MMM yy HH:mm"));
                        // The score row is shown only for a corrected answer that has a score.
                        // This method never hides the row again, so its hidden state comes from
                        // the layout.
                        if (tugas.getTugasProgress().equals("correction") && tugas.getTugasAnswer().getTaNilai() != null) {
                            layScore.setVisibility(View.VISIBLE);
                            tvScore.setText(String.valueOf(tugas.getTugasAnswer().getTaNilai()));
                        }
                        if (tugas.getTugasAnswer().getTaVerifyDate() != null) {
                            layVerifyDate.setVisibility(View.VISIBLE);
                            tvVerifyDate.setText(CommonUtilities.getFormatedDate(tugas.getTugasAnswer().getTaVerifyDate(), "yyyy-MM-dd HH:mm:ss", "dd MMM yy HH:mm"));
                        } else {
                            layVerifyDate.setVisibility(View.GONE);
                        }
                        if (tugas.getTugasAnswer().getTaCorrectionDate() != null) {
                            layCorrectDate.setVisibility(View.VISIBLE);
                            tvCorrectDate.setText(CommonUtilities.getFormatedDate(tugas.getTugasAnswer().getTaCorrectionDate(), "yyyy-MM-dd HH:mm:ss", "dd MMM yy HH:mm"));
                        } else {
                            layCorrectDate.setVisibility(View.GONE);
                        }
                        // Single-file and URL answers use the text link, and the list stays
                        // hidden. Only "multifile" reverses this.
                        tvAnswerFile.setVisibility(View.VISIBLE);
                        recycleViewAnswerFile.setVisibility(View.GONE);
                        switch (tugas.getTugasAnswer().getTypeAnswer()) {
                            case "file":
                                // A "file" answer without a name shows a not-found message.
                                // Otherwise stateAnswerFile decides whether the link opens the
                                // local file or downloads it.
                                if (TextUtils.isEmpty(tugas.getTugasAnswer().getTaFileName())) {
                                    tvAnswerFile.setText(getString(R.string.file_answer_not_found));
                                } else {
                                    stateAnswerFile();
                                }
                                break;
                            case "url":
                                if (!TextUtils.isEmpty(tugas.getTugasAnswer().getTaUrl())) {
                                    tvAnswerFile.setText(getString(R.string.open_file_answer));
                                    // The answer URL is handed to whatever app handles ACTION_VIEW
                                    // for it.
                                    tvAnswerFile.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(tugas.getTugasAnswer().getTaUrl())));
                                        }
                                    });
                                } else {
                                    tvAnswerFile.setText(getString(R.string.file_answer_not_found));
                                }
                                break;
                            case "multifile":
                                tvAnswerFile.setVisibility(View.GONE);
                                recycleViewAnswerFile.setVisibility(View.VISIBLE);
                                // The list is emptied before it is refilled, so a reload does not
                                // show duplicate rows.
                                if (adapterAnswer.getItemCount() > 0) {
                                    adapterAnswer.clear();
                                }
                                adapterAnswer.setItems(tugas.getTugasAnswer().getTugasAnswerFiles());
                                break;
                        }
                        // A missing correction file name shows the not-found text. Otherwise
                        // stateCorrectFile sets the link to open the file or download it.
                        if (tugas.getTugasAnswer().getTaCorrectionFileName() == null) {
                            tvCorrectFile.setText(getString(R.string.file_correct_not_found));
                        } else {
                            stateCorrectFile();
                        }
                    }
                    // The adapter was already cleared above, so an empty attachment list simply
                    // leaves it empty.
                    if (tugas.getTugasFile().size() > 0) {
                        adapter.setItems(tugas.getTugasFile());
                    }
                    setFavorite(tugas.isFavorite());
                } else {
                    // A failed detail reply shows a dialog tagged "status-false". When it is
                    // confirmed, onAlertConfirm navigates back.
                    showConfirmDialog(3, "Error!",
                            data.getText(), getString(R.string.closed), null, "status-false", false);
                }
                break;
            case "update-status":
                if (data.getStatus()) {
                    // A successful verify triggers a full reload, so the new progress state,
                    // colors and dates come from the server.
                    loadData(false);
                } else {
                    showLightError(data.getText());
                }
                break;
            case "favorite":
                // Posts an event tagged "tugas" on EventBus so that subscribers elsewhere can
                // refresh their favorite lists. The icon then follows the status the server
                // returned.
                EventBus.getDefault().post(new EventFavorite("tugas"));
                showLightError(data.getText());
                setFavorite(data.getStatus());
                break;
        }
    }

    /**
     * Looks for the answer file in the download location under its server name. If it is there,
     * the link opens it; if not, the link downloads it without editor mode. The receiver calls
     * this method again after a successful download, which switches the label from "download" to
     * "open".
     */
    private void stateAnswerFile() {
        if (tugas.getTugasAnswer() != null && tugas.getTugasAnswer().getTaFileName() != null) {
            final File fullFile = FileUtils.fileFromDownload(requireContext(), tugas.getTugasAnswer().getTaFileName());
            if (fullFile.exists()) {
                tvAnswerFile.setText(getString(R.string.open_file_answer));
                tvAnswerFile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FileOpen.openFile(getContext(), fullFile);
                    }
                });
            } else {
                tvAnswerFile.setText(getString(R.string.download_file_answer));
                tvAnswerFile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        downloadFile(tugas.getTugasAnswer().getTaFileUrl(), false);
                    }
                });
            }
        }
    }

    /**
     * Works the same way as stateAnswerFile, but for the correction file. Each time it runs, it
     * replaces the click listener on tvCorrectFile.
     */
    private void stateCorrectFile() {
        if (tugas.getTugasAnswer() != null && tugas.getTugasAnswer().getTaCorrectionFileName() != null) {
            final File fullFile = FileUtils.fileFromDownload(requireContext(), tugas.getTugasAnswer().getTaCorrectionFileName());
            if (fullFile.exists()) {
                tvCorrectFile.setText(getString(R.string.open_file_correct));
                tvCorrectFile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FileOpen.openFile(requireContext(), fullFile);
                    }
                });
            } else {
                tvCorrectFile.setText(getString(R.string.download_file_correct));
                tvCorrectFile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        downloadFile(tugas.getTugasAnswer().getTaCorrectionFileUrl(), false);
                    }
                });
            }
        }
    }

    /**
     * Swaps between the filled red icon and the white outline icon. It is used both after loading
     * and after a favorite reply.
     */
    private void setFavorite(boolean isFavorite) {
        if (isFavorite) {
            ivFavorite.setImageResource(R.drawable.ic_favorite_red_500_24dp);
        } else {
            ivFavorite.setImageResource(R.drawable.ic_favorite_border_white_24dp);
        }
    }
    //endregion

    @Override
    public String getTitle() {
        return getString(R.string.text_sub_menu_assignment);
    }

    @Override
    public void onAlertConfirm(String action) {
        // Maps dialog tags to follow-up actions. "status-false" leaves the screen, and
        // "success-download" opens the last downloaded file if a filename was received.
        switch (action) {
            case "status-false":
                mListener.back();
                break;
            case "success-download":
                if (!TextUtils.isEmpty(filenameDownloaded)) {
                    FileOpen.openFileIfExists(requireContext(), filenameDownloaded);
                }
                break;
        }
    }

    @Override
    public void downloadFile(String fullUrl, boolean isOpenFileEditor) {
        // A null URL shows an error and starts nothing. A non-null URL shows loading indicator 3,
        // which the receiver hides once progress reaches 100, and asks DownloadService to fetch
        // the "full_url" extra.
        if (fullUrl != null) {
            this.isOpenFileEditor = isOpenFileEditor;
            showBaseLoading(3, null, null);
            Intent download = new Intent(getContext(), DownloadService.class);
            download.putExtra("full_url", fullUrl);
            requireContext().startService(download);
        } else {
            showLightError("url not found");
        }
    }

    /**
     * Listens only for local broadcasts inside the app process with the action "message_progress",
     * which is the progress channel the download handling below expects.
     */
    private void registerReceiver() {
        LocalBroadcastManager bManager = LocalBroadcastManager.getInstance(getContext());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("message_progress");
        bManager.registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public void onDestroyView() {
        // Undoes the registration made in onViewCreated. Without this, broadcasts could reach a
        // fragment whose views are gone.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(broadcastReceiver);
        super.onDestroyView();
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("message_progress")) {
                // A broadcast that arrives after the fragment has detached is dropped before any
                // view or context is touched.
                if(getContext() == null)
                    return;
                MrCatzDownload download = intent.getParcelableExtra("download");
                filenameDownloaded = intent.getExtras().getString("filename");
                boolean status = intent.getExtras().getBoolean("status");
                // Only completion matters: intermediate progress values are ignored while the
                // loading indicator stays up. If completion reports a false status, the indicator
                // is hidden but nothing is opened.
                if (download.getProgress() == 100) {
                    hideBaseLoading(3, null);
                    if (status) {
                        // Rechecks the local copies of the answer and correction files, so their
                        // labels and click actions now point at the downloaded file. The
                        // attachment rows are then redrawn as well.
                        stateAnswerFile();
                        stateCorrectFile();
                        adapter.notifyDataSetChanged();
                        FileUtils.buildDestinationUrl(requireContext().getApplicationContext(), filenameDownloaded);
                        // Uses the mode stored by the downloadFile call that started the download.
                        // For example, a tap on a multifile answer row sets it to true, so the
                        // file opens through the edit helper.
                        if(isOpenFileEditor){
                            FileOpen.openFileIfExistsEdit(requireContext(), filenameDownloaded);
                        } else {
                            FileOpen.openFileIfExists(requireContext(), filenameDownloaded);
                        }
                    }
                }
            }
        }
    };

    /**
     * ButterKnife routes taps on these six bound views here after the views are bound.
     */
    @OnClick({R.id.ivFavorite, R.id.tvStatus, R.id.btnViewTugas, R.id.btnViewResult, R.id.tvAnswerFile, R.id.tvCorrectFile})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivFavorite:
                presenter.requestFavorite(idTugas);
                break;
            case R.id.btnViewTugas:
                stateView(btnViewTugas);
                break;
            case R.id.btnViewResult:
                stateView(btnViewResult);
                break;
            case R.id.tvStatus:
                // A "wali" user on an assignment that allows verifying sends a verify request. The
                // "update-status" reply then reloads the screen.
                if (userLevel.equals("wali") && tugas.isCanVerify()) {
                    presenter.requestVerify(idTugas);
                }
                // Copies the current answer files into a new list for the upload dialog. The copy
                // stays null when there are none, which selects the builder variants without
                // files.
                ArrayList<TugasAnswerFile> tugasAnswerFiles = null;
                if (tugas.getTugasAnswer() != null) {
                    if (tugas.getTugasAnswer().getTugasAnswerFiles() != null
                            && tugas.getTugasAnswer().getTugasAnswerFiles().size() > 0) {
                        tugasAnswerFiles = new ArrayList<>(tugas.getTugasAnswer().getTugasAnswerFiles());
                    }
                }
                // Opens the upload dialog for a new answer: answering is allowed but editing is
                // not. This condition and the edit condition below differ on canEdit, so at most
                // one dialog opens per tap.
                if (userLevel.equals("siswa") && tugas.isCanAnswer() && !tugas.isCanEdit()) {
                    Logs.d(TAG, "onViewClicked ==> idTugas => " + idTugas);
                    UploadAnswerAssignmentFragment uploadAnswerAssignmentFragment;
                    if (tugasAnswerFiles != null) {
                        uploadAnswerAssignmentFragment = new UploadAnswerAssignmentFragmentBuilder(
                                maxUploadSize, noteHtml, idTugas).tugasAnswerFiles(tugasAnswerFiles).build();
                    } else {
                        uploadAnswerAssignmentFragment = new UploadAnswerAssignmentFragmentBuilder(
                                maxUploadSize, noteHtml, idTugas).build();
                    }
                    uploadAnswerAssignmentFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme);
                    uploadAnswerAssignmentFragment.show(getFragmentManager(), UploadAnswerAssignmentFragment.class.getSimpleName());
                }
                // Opens the upload dialog for editing. It passes the existing answer type plus
                // either the answer files or the answer URL. This path reads tugasAnswer directly,
                // so editing expects an answer to exist.
                if (userLevel.equals("siswa") && tugas.isCanEdit()) {
                    Logs.d(TAG, "onViewClicked ==> idTugas => " + idTugas);
                    UploadAnswerAssignmentFragment uploadAnswerAssignmentFragment;
                    if (tugasAnswerFiles != null) {
                        uploadAnswerAssignmentFragment = new UploadAnswerAssignmentFragmentBuilder(
                                maxUploadSize, noteHtml, idTugas)
                                .answerType(tugas.getTugasAnswer().getTypeAnswer())
                                .tugasAnswerFiles(tugasAnswerFiles).build();
                    } else {
                        uploadAnswerAssignmentFragment = new UploadAnswerAssignmentFragmentBuilder(
                                maxUploadSize, noteHtml, idTugas)
                                .answerType(tugas.getTugasAnswer().getTypeAnswer())
                                .taUrl(tugas.getTugasAnswer().getTaUrl()).build();
                    }
                    uploadAnswerAssignmentFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme);
                    uploadAnswerAssignmentFragment.show(getFragmentManager(), UploadAnswerAssignmentFragment.class.getSimpleName());
                }
                break;
        }
    }

    /**
     * Shows the layout for the chosen tab and hides the other one. The chosen button gets the
     * light blue and white highlight, and the other button goes back to grey and black.
     */
    private void stateView(TextView btnViewState) {
        if (btnViewState.getId() == R.id.btnViewTugas) {
            layTuggas.setVisibility(View.VISIBLE);
            layResult.setVisibility(View.GONE);
            btnViewTugas.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.md_light_blue_300));
            btnViewTugas.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            btnViewResult.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.md_grey_200));
            btnViewResult.setTextColor(ContextCompat.getColor(getContext(), R.color.md_black_1000));
        } else {
            layTuggas.setVisibility(View.GONE);
            layResult.setVisibility(View.VISIBLE);
            btnViewResult.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.md_light_blue_300));
            btnViewResult.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            btnViewTugas.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.md_grey_200));
            btnViewTugas.setTextColor(ContextCompat.getColor(getContext(), R.color.md_black_1000));
        }
    }
}

/*
 * Lets the user edit an existing attendance permission record. onViewCreated registers an
 * activity-result launcher and asks the presenter to load the record for izinId, and setData then
 * either fills the form from the loaded Izin or, after an edit, posts an EventAttendancePermission
 * and navigates back. The form's current values live in private fields (startDate, endDate,
 * status, imageAttach, imageChange), which validateRequest checks before passing them to
 * presenter.requestEdit. A new photo arrives either through ImagePicker and the launcher, or
 * through gallery/camera intents in onActivityResult that pass through a square UCrop before
 * onSelectImage stores the file. cameraFileName is saved and restored with instance state so the
 * camera result can still find the file the camera wrote.
 */
package com.raldato.edumu.fragment.attendance.permission.edit

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.ClipData
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment

import butterknife.BindView
import butterknife.OnClick

import com.raldato.edumu.R
import com.raldato.edumu.base.BaseMvpFragment
import com.raldato.edumu.commons.FragmentPhotoViewSingleBuilder
import com.raldato.edumu.listener.CallbackPermission
import com.raldato.edumu.listener.OnChangeToolbar
import com.raldato.edumu.model.ApiResponse
import com.raldato.edumu.model.data.Izin
import com.raldato.edumu.model.eventbus.EventAttendancePermission
import com.raldato.edumu.utils.CommonUtilities
import com.raldato.edumu.utils.Logs
import com.raldato.edumu.utils.Str
import com.github.drjacky.imagepicker.ImagePicker
import com.github.drjacky.imagepicker.constant.ImageProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.rengwuxian.materialedittext.MaterialEditText
import com.squareup.picasso.Picasso
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.util.FileUtils

import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import okhttp3.MultipartBody

import org.greenrobot.eventbus.EventBus

/**
 * MVP view for the edit screen: the presenter answers both the initial load and the edit request
 * through setData, and the two responses are told apart by their act value.
 */
class AttendancePermissionEditFragment : BaseMvpFragment<RelativeLayout, AttendancePermissionEditContract.View, AttendancePermissionEditPresenter>(),
        AttendancePermissionEditContract.View, OnChangeToolbar {

    companion object {

        private const val TAG = "AttendancePermissionEditFragment"

        /**
         * Bundle key under which cameraFileName survives recreation while another app is in front.
         */
        private const val CAMERA_FILE_NAME = "cameraFileName"
        /**
         * Request codes for the gallery and camera results; they must differ from each other and
         * from UCrop.REQUEST_CROP, because all three are matched in the same when in
         * onActivityResult.
         */
        private const val CHOICE_IMAGE_FROM_GALLERY = 8874
        private const val CHOICE_IMAGE_FROM_CAMERA = 4576
    }

    @BindView(R.id.ivPhoto)
    lateinit var ivPhoto: ImageView

    @BindView(R.id.layAddPhoto)
    lateinit var layAddPhoto: FrameLayout

    @BindView(R.id.layRemovePhoto)
    lateinit var layRemovePhoto: FrameLayout

    @BindView(R.id.etStartDate)
    lateinit var etStartDate: MaterialEditText

    @BindView(R.id.etEndDate)
    lateinit var etEndDate: MaterialEditText

    @BindView(R.id.etStatus)
    lateinit var etStatus: MaterialEditText

    @BindView(R.id.etDescription)
    lateinit var etDescription: MaterialEditText

    @BindView(R.id.layPhoto)
    lateinit var layPhoto: FrameLayout

    @BindView(R.id.btnCancel)
    lateinit var btnCancel: Button

    @BindView(R.id.btnSubmit)
    lateinit var btnSubmit: Button

    @BindView(R.id.contentView)
    lateinit var contentView: NestedScrollView

    /**
     * Assigned only when a "load" response succeeds, and bindView reads it, so bindView must not
     * run before that assignment.
     */
    private lateinit var izin: Izin

    /**
     * Forwarded unchanged to both presenter.loadData and presenter.requestEdit, including when it
     * is null.
     */
    @JvmField var izinId: Int? = null

    /**
     * Kept between openings of the start-date picker, so the picker reopens at the last start date
     * that parsed; the end-date picker uses its own fresh Calendar.
     */
    private var calendar: Calendar = Calendar.getInstance()

    /**
     * Built on the first status click and reused on later clicks.
     */
    private var statusDialog: AlertDialog.Builder? = null

    /**
     * Display labels, whose index order must match the index-to-code mapping in the etStatus click
     * handler and the code-to-label mapping in bindView.
     */
    private val statusOption = arrayOf<CharSequence>("1/2 hari", "Sakit", "Acara keluarga")

    /**
     * Holds the code sent to the server ("1/2hari", "sakit", "acara_keluarga"), not the label;
     * while it is empty, validateRequest blocks submission.
     */
    private var status = ""
    /**
     * Kept as zero-padded yyyy-MM-dd text, so comparing two of these strings gives the same order
     * as comparing the dates.
     */
    private var startDate = ""
    private var endDate = ""
    /**
     * File path produced by the target getter and read back in onActivityResult once the camera
     * returns.
     */
    private var cameraFileName: String? = null

    /**
     * Local file to upload; null means no new file is attached.
     */
    private var imageAttach: File? = null
    /**
     * Becomes true when the user removes or picks a photo. True together with a null imageAttach
     * means the photo was removed without a replacement, which validateRequest rejects.
     */
    private var imageChange: Boolean = false

    /**
     * Registered in onViewCreated, which is before the fragment starts, as
     * registerForActivityResult requires; layAddPhoto launches the ImagePicker intent through it.
     */
    lateinit var launcher: ActivityResultLauncher<Intent>

    override fun getTitle(): String {
        return "EDIT IZIN"
    }

    override fun createPresenter(): AttendancePermissionEditPresenter {
        return AttendancePermissionEditPresenter(requireContext())
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_attendance_permission_edit
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On RESULT_OK with a data Uri, resolves the Uri to a file path, stores that file as
        // imageAttach and shows it in the preview; a result with no Uri shows an error instead.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val uri = result.data?.data
                if (uri != null) {
                    val path = FileUtils.getPath(context, uri)
                    imageAttach = File(path)

                    layPhoto.visibility = View.VISIBLE
                    Picasso.get().load(imageAttach!!).into(ivPhoto)
                } else
                    showLightError("Tidak dapat mengambil gambar");
            } else if (result.resultCode == ImagePicker.RESULT_ERROR) {
                // ImagePicker reports its own failure with RESULT_ERROR, and that case only shows
                // a toast.
                Toast.makeText(context, "Gagal memotong gambar", Toast.LENGTH_SHORT)
                        .show()
            }
        }
        // Runs after the views are bound and the launcher is registered, so setData can fill the
        // views as soon as the data arrives.
        loadData(false)
    }

    override fun loadData(pullToRefresh: Boolean) {
        presenter.loadData(pullToRefresh, izinId)
    }

    override fun setData(data: ApiResponse) {
        // "load" answers loadData and "edit" answers requestEdit; any other act is ignored.
        when (data.act) {
            "load" -> {
                if (data.status) {
                    // izin is assigned before bindView, which depends on it.
                    izin = data.data.izinPresensi

                    bindView()
                } else {
                    showLightError(data.text)
                    // A failed load leaves no record to edit, so the screen closes.
                    mListener.back()
                }
            }
            "edit" -> {
                // The server message is shown for both success and failure; only success posts the
                // event and leaves.
                showLightError(data.text)
                if (data.status) {
                    // Tells listening screens that a permission changed so they can refresh before
                    // this screen closes.
                    EventBus.getDefault().post(EventAttendancePermission())
                    mListener.back()
                }
            }
        }
    }

    private fun bindView() {
        // Reduces the server timestamps to the date-only form that the pickers parse and that
        // validateRequest compares.
        startDate = CommonUtilities.getFormatedDate(izin.startDate, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")
        endDate = CommonUtilities.getFormatedDate(izin.endDate, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")
        // The raw code is kept so that an unchanged status still passes validation.
        status = izin.statusIzin
        etStartDate.setText(startDate)
        etEndDate.setText(endDate)
        etDescription.setText(Str.getText(izin.keterangan, ""))

        layPhoto.visibility = View.VISIBLE
        // Shows the existing attachment by URL; imageAttach stays null, so tapping the preview
        // does nothing until a new local file is picked.
        Picasso.get().load(izin.lampiran).into(ivPhoto)
        // Maps the stored code back to its label; an unknown code leaves etStatus blank while
        // status still holds the code.
        when (izin.statusIzin.lowercase()) {
            "1/2hari" -> {
                etStatus.setText("1/2 hari")
            }
            "sakit" -> {
                etStatus.setText("Sakit")
            }
            "acara_keluarga" -> {
                etStatus.setText("Acara keluarga")
            }
        }

        // Only records whose status is "proses" can be resubmitted; for any other status the
        // submit button is hidden.
        if (izin.status.lowercase() == "proses") {
            btnSubmit.visibility = View.VISIBLE
        } else {
            btnSubmit.visibility = View.GONE
        }
    }

    @OnClick(R.id.etStartDate, R.id.etEndDate, R.id.etStatus, R.id.btnSubmit, R.id.contentView, R.id.ivPhoto, R.id.layAddPhoto, R.id.layRemovePhoto, R.id.btnCancel)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.etStartDate -> {
                // Seeds calendar from the current start date so the picker opens on it; if parsing
                // fails, calendar keeps its previous value.
                if (!TextUtils.isEmpty(startDate)) {
                    val sdf = SimpleDateFormat("yyyy-MM-dd")
                    try {
                        val date = sdf.parse(startDate)
                        if (date != null) {
                            calendar.time = date
                        }
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }

                }

                // DatePicker months are zero-based, so month + 1 is added and zero-padded; for
                // example, month index 2 and day 5 become "-03-05".
                val datePicker = DatePickerDialog(requireActivity(), DatePickerDialog.OnDateSetListener { view, year, month, day ->
                    startDate = "$year-" + String.format("%02d", month + 1) + "-" + String.format("%02d", day)
                    etStartDate.setText(startDate)
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))

                // The earliest start that can be picked is the current moment, so past days cannot
                // be chosen.
                datePicker.datePicker.minDate = Date().time
                datePicker.show()
            }
            R.id.etEndDate -> {
                // The end-date picker needs a start date to use as its lower bound.
                if (TextUtils.isEmpty(startDate)) {
                    showLightError("Pilih tanggal mulai")
                    return
                }

                // The picker opens on today unless a previously chosen endDate parses.
                val minDateCalendar = Calendar.getInstance()

                val sdf = SimpleDateFormat("yyyy-MM-dd")
                if (!TextUtils.isEmpty(endDate)) {
                    var selectedEndDate: Date? = null
                    try {
                        selectedEndDate = sdf.parse(endDate)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }

                    if (selectedEndDate != null) {
                        minDateCalendar.time = selectedEndDate
                    }
                }

                var date: Date? = null
                try {
                    date = sdf.parse(startDate)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }

                // If startDate does not parse, the dialog is silently not shown.
                if (date == null)
                    return

                val datePicker = DatePickerDialog(requireActivity(), DatePickerDialog.OnDateSetListener { view, year, month, day ->
                    endDate = "$year-" + String.format("%02d", month + 1) + "-" + String.format("%02d", day)
                    etEndDate.setText(endDate)
                }, minDateCalendar.get(Calendar.YEAR), minDateCalendar.get(Calendar.MONTH), minDateCalendar.get(Calendar.DAY_OF_MONTH)
                )

                // Stops the picker from offering an end before the start. validateRequest still
                // compares the two, because the start can be changed after the end has been
                // picked.
                datePicker.datePicker.minDate = date.time
                datePicker.show()
            }
            R.id.etStatus -> {
                if (statusDialog == null) {
                    statusDialog = AlertDialog.Builder(requireActivity())
                    statusDialog?.setTitle("Pilih status")
                    statusDialog?.setItems(statusOption, object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface, which: Int) {
                            // Ignores indices outside the option array before mapping the index to
                            // a code.
                            if (which > -1 && which < statusOption.size) {
                                etStatus.setText(statusOption[which])
                                // Index 0 and 1 map directly and every other index maps to
                                // "acara_keluarga"; this must stay aligned with statusOption.
                                when (which) {
                                    0 -> status = "1/2hari"
                                    1 -> status = "sakit"
                                    else -> status = "acara_keluarga"
                                }
                            }
                        }
                    })
                    // The created dialog is discarded; show on the builder creates and shows a new
                    // dialog on every click.
                    statusDialog?.create()
                }
                statusDialog?.show()
            }
            R.id.btnSubmit -> validateRequest()
            R.id.ivPhoto -> {
                // Local copy for the null check; only a newly picked local file opens full screen.
                val attachedImage = imageAttach
                if (attachedImage != null) {
                    val fragmentPhotoViewSingle = FragmentPhotoViewSingleBuilder(attachedImage.path).build()
                    fragmentPhotoViewSingle.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme)
                    fragmentPhotoViewSingle.show(parentFragmentManager, "photo")
                }
            }
            R.id.layAddPhoto -> {
                // ImagePicker offers gallery or camera, crops the image, caps the result at
                // 512x512, and delivers it to launcher.
                ImagePicker.with(requireActivity())
                        .crop()
                        .galleryMimeTypes(arrayOf("image/*"))
                        .maxResultSize(512, 512, true)
                        .provider(ImageProvider.BOTH)
                        .createIntentFromDialog {
                            launcher.launch(it)
                        }
            }
            R.id.layRemovePhoto -> {
                // Setting imageChange makes validateRequest demand a replacement photo before
                // submitting.
                imageChange = true
                imageAttach = null
                layPhoto.visibility = View.GONE
            }
        }
    }

    private fun validateRequest() {
        if (TextUtils.isEmpty(startDate)) {
            etStartDate.error = "Tanggal mulai wajib dipilih"
            etStartDate.requestFocus()
            return
        }
        if (TextUtils.isEmpty(endDate)) {
            etEndDate.error = "Tanggal sampai wajib dipilih"
            etEndDate.requestFocus()
            return
        }
        // A plain string comparison works here because both values are zero-padded yyyy-MM-dd.
        if (endDate < startDate) {
            etEndDate.error = "Tanggal sampai tidak boleh sebelum tanggal mulai"
            etEndDate.requestFocus()
            return
        }
        if (TextUtils.isEmpty(status)) {
            etStatus.error = "Status wajib dipillih"
            etStatus.requestFocus()
            return
        }
        if (TextUtils.isEmpty(etDescription.text)) {
            etDescription.error = "Keterangan wajib diisi"
            etDescription.requestFocus()
            return
        }
        // Rejects only a removed photo with no replacement; an untouched existing photo passes.
        if (imageChange && imageAttach == null) {
            showLightError("Gambar wajib disertakan")
            return
        }

        // getRequestImage returns null when no new file is attached, and that null is passed on as
        // the image part.
        presenter.requestEdit(izinId, status, startDate, endDate, etDescription.text.toString(), getRequestImage())

    }

    /**
     * Bottom sheet with gallery and camera choices, each of which runs only after its runtime
     * permissions are granted.
     */
    private fun showImageOptionDialog() {
        val dialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialog)
        dialog.setContentView(R.layout.dialog_list_image)

        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
        // The non-null assertion throws if dialog_list_image has no tvTitle.
        tvTitle!!.text = "Pilih gambar"

        val layGallery = dialog.findViewById<LinearLayout>(R.id.layGallery)
        val layCamera = dialog.findViewById<LinearLayout>(R.id.layCamera)

        dialog.show()
        layGallery?.setOnClickListener {
            dialog.dismiss()
            Logs.d(TAG, "onClick ==> layGallery.setOnClickListener")
            requestPermission(object : CallbackPermission {
                override fun onNext(granted: Boolean) {
                    if (granted) {
                        Logs.d(TAG, "onNext ==> layGallery.setOnClickListener permission.granted")
                        imageFromGallery()
                    } else {
                        showLightError("Permission denied, can't open the gallery")
                    }
                }
            }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        layCamera?.setOnClickListener {
            dialog.dismiss()
            requestPermission(object : CallbackPermission {
                override fun onNext(granted: Boolean) {
                    if (granted) {
                        imageFromCamera()
                    } else {
                        showLightError("Permission denied, can't enable the camera")
                    }
                }
            }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    /**
     * Every read creates a new target path and overwrites cameraFileName, so imageFromCamera reads
     * it once and reuses the value.
     */
    private val target: Uri
        get() {
            cameraFileName = CommonUtilities.getTargetImage()
            // FileProvider.getUriForFile throws IllegalArgumentException if this authority or the
            // file's directory is not configured for the provider.
            return FileProvider.getUriForFile(requireContext(), "com.raldato.edumu.fileprovider", File(cameraFileName))
        }

    private fun imageFromGallery() {
        Logs.d(TAG, "imageFromGallery ==> ")
        val intent = Intent().apply {
            type = "image/*"
            action = Intent.ACTION_GET_CONTENT
            addCategory(Intent.CATEGORY_OPENABLE)
        }
        startActivityForResult(Intent.createChooser(intent, "Pilih Gambar"), CHOICE_IMAGE_FROM_GALLERY)
    }

    private fun imageFromCamera() {
        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        // resolveActivity returns null when no app can handle image capture, and in that case an
        // error is shown.
        if (captureIntent.resolveActivity(requireActivity().packageManager) != null) {
            val target = target
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, target)
            // On these older versions, write and read access to the output Uri is granted through
            // ClipData plus the grant flags.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                captureIntent.clipData = ClipData.newRawUri("", target)
                captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            captureIntent.putExtra("return-data", true)
            startActivityForResult(captureIntent, CHOICE_IMAGE_FROM_CAMERA)
        } else {
            showLightError("Tidak dapat terhubung dengan kamera")
        }
    }

    /**
     * Camera and gallery results go to cropping, and the crop result goes to onSelectImage. Crop
     * errors are checked outside the RESULT_OK branch because they arrive with UCrop.RESULT_ERROR.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                CHOICE_IMAGE_FROM_CAMERA -> {
                    //Camera
                    val imageFile = File(cameraFileName)
                    // The camera app writes to cameraFileName, so a missing file means the capture
                    // was not saved.
                    if (imageFile.exists()) {
                        val imageUri = Uri.fromFile(imageFile)
                        startCrop(imageUri)
                    } else {
                        showLightError("Gagal menyimpan gambar")
                    }
                }
                CHOICE_IMAGE_FROM_GALLERY -> {
                    //Gallery
                    val selectedImage = data!!.data
                    if (selectedImage != null) {
                        startCrop(selectedImage)
                    } else {
                        showLightError("Tidak dapat mengambil gambar")
                    }
                }
                UCrop.REQUEST_CROP -> {
                    // UCrop.getOutput returns the Uri of the cropped file, or null, which
                    // onSelectImage reports as an error.
                    onSelectImage(UCrop.getOutput(data!!))
                }
            }
        }
        if (resultCode == UCrop.RESULT_ERROR) {
            handleCropError(data)
        }
    }

    private fun onSelectImage(selectedImage: Uri?) {
        if (selectedImage != null) {
            // Tries the MediaStore DATA column first; when the query returns no cursor, it falls
            // back to FileUtils.getPath.
            val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
            val cursor = requireContext().contentResolver.query(selectedImage, filePathColumn, null, null, null)
            if (cursor != null) {
                cursor.moveToFirst()
                val columnIndex = cursor.getColumnIndex(filePathColumn[0])
                val picturePath = cursor.getString(columnIndex)
                imageAttach = File(picturePath)
                cursor.close()
            } else {
                val path = FileUtils.getPath(context, selectedImage)
                imageAttach = File(path)
            }

            // Marks the photo as replaced so that getRequestImage sends the new file.
            imageChange = true

            layPhoto.visibility = View.VISIBLE
            Picasso.get().load(imageAttach!!).into(ivPhoto)
        } else {
            showLightError("Gagal mengambil gambar")
        }
    }

    private fun startCrop(uri: Uri) {
        // Each crop writes to a fresh target file, in a 1:1 ratio, no larger than 640x640.
        UCrop.of(uri, Uri.fromFile(File(CommonUtilities.getTargetImage())))
                .withAspectRatio(1f, 1f)
                .withMaxResultSize(640, 640)
                .start(requireContext(), this)
    }

    private fun handleCropError(result: Intent?) {
        // The non-null assertion requires the error result to carry an Intent; without a UCrop
        // error in it, a generic toast is shown.
        val cropError = UCrop.getError(result!!)
        if (cropError != null) {
            Toast.makeText(context, "[UCrop] " + cropError.message, Toast.LENGTH_LONG)
                    .show()
        } else {
            Toast.makeText(context, "Gagal memotong gambar", Toast.LENGTH_SHORT)
                    .show()
        }
    }

    fun getRequestImage(): MultipartBody.Part? {
        if (imageAttach != null) {
            // The file is sent under the form field name "lampiran".
            return CommonUtilities.prepareFilePartFile("lampiran", imageAttach!!)
        }
        return null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keeps the camera output path across recreation while the camera app is in front.
        outState.putString(CAMERA_FILE_NAME, cameraFileName)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Restores the path so that a camera result arriving after recreation finds its file.
        if (savedInstanceState != null) {
            cameraFileName = savedInstanceState.getString(CAMERA_FILE_NAME)
        }
    }
}

/*
 * A form screen for filing an attendance permission request: the user picks a start and end date,
 * a status and a description, and attaches one required image, then the form goes to the
 * presenter. Date and status choices are held as plain strings (startDate, endDate, status). The
 * image is held as the File in imageAttach, filled either by the ImagePicker result launcher or by
 * the camera/gallery, UCrop and onSelectImage chain. validateRequest blocks submission until every
 * field is present and the end date is not before the start date. The presenter's answer comes
 * back through setData, which on success broadcasts an EventBus event and navigates back.
 * cameraFileName is kept in saved state so a camera result can still find its file after the
 * fragment is recreated.
 */
package com.raldato.edumu.fragment.attendance.permission.add

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.ClipData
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
import com.raldato.edumu.model.eventbus.EventAttendancePermission
import com.raldato.edumu.utils.CommonUtilities
import com.raldato.edumu.utils.Logs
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
 * Serves as the View side of AttendancePermissionAddContract for AttendancePermissionAddPresenter,
 * and gives the toolbar its title through OnChangeToolbar.getTitle.
 */
class AttendancePermissionAddFragment : BaseMvpFragment<RelativeLayout, AttendancePermissionAddContract.View, AttendancePermissionAddPresenter>(), AttendancePermissionAddContract.View, OnChangeToolbar {
    companion object {
        private const val TAG = "AttendancePermissionAddFragment"
        /**
         * Request codes passed to startActivityForResult; onActivityResult compares requestCode
         * against them to tell which source returned.
         */
        private const val CHOICE_IMAGE_FROM_CAMERA = 4576
        private const val CHOICE_IMAGE_FROM_GALLERY = 8874
        /**
         * Bundle key under which cameraFileName is written in onSaveInstanceState and read back in
         * onViewStateRestored.
         */
        private const val CAMERA_FILE_NAME = "cameraFileName"
    }
    @BindView(R.id.contentView) lateinit var contentView: NestedScrollView
    @BindView(R.id.etStartDate) lateinit var etStartDate: MaterialEditText
    @BindView(R.id.etEndDate) lateinit var etEndDate: MaterialEditText
    @BindView(R.id.etStatus) lateinit var etStatus: MaterialEditText
    @BindView(R.id.etDescription) lateinit var etDescription: MaterialEditText
    @BindView(R.id.layPhoto) lateinit var layPhoto: FrameLayout
    @BindView(R.id.layAddPhoto) lateinit var layAddPhoto: FrameLayout
    @BindView(R.id.ivPhoto) lateinit var ivPhoto: ImageView
    @BindView(R.id.layRemovePhoto) lateinit var layRemovePhoto: FrameLayout
    @BindView(R.id.btnSubmit) lateinit var btnSubmit: Button
    /**
     * The one attached image; null means none. The launcher callback or onSelectImage sets it,
     * layRemovePhoto clears it, and validateRequest refuses to submit while it is null.
     */
    private var imageAttach: File? = null
    /**
     * Path of the file the camera app is told to write into; set by getTarget just before
     * launching the camera and read again in onActivityResult.
     */
    private var cameraFileName: String? = null
    /**
     * Created in onViewCreated. The start-date picker moves it to the last chosen start date so
     * reopening starts there; the end-date picker uses its own local Calendar instead.
     */
    private lateinit var calendar: Calendar
    /**
     * Built lazily on the first tap of etStatus and then kept for later taps.
     */
    private var statusDialog: AlertDialog.Builder? = null
    /**
     * Labels shown in the status dialog; their index decides which API code is stored in status.
     */
    private val statusOption = arrayOf(
        "1/2 hari", "Sakit", "Acara keluarga"
    )
    /**
     * Holds the API code, not the label shown in etStatus; stays empty until a choice is made,
     * which validateRequest checks.
     */
    private var status = ""
    private var startDate = "" //yyyy-MM-dd
    private var endDate = "" //yyyy-MM-dd
    /**
     * Registered in onViewCreated, so it exists before any layAddPhoto click can call launch on
     * it.
     */
    lateinit var launcher: ActivityResultLauncher<Intent>

    override fun createPresenter() = AttendancePermissionAddPresenter(context)

    /**
     * Nothing is fetched for this screen; the form starts empty and the call in onViewCreated does
     * no work.
     */
    override fun loadData(pullToRefresh: Boolean) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        calendar = Calendar.getInstance()
        // RESULT_OK reads the picked URI from the returned intent and attaches it;
        // ImagePicker.RESULT_ERROR shows a toast. Any other code, such as a cancel, is ignored and
        // leaves the current attachment in place.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if(it.resultCode == Activity.RESULT_OK) {
                val data = it.data!!.data
                if(data != null) {
                    // Turns the returned URI into a filesystem path so the image can later be
                    // uploaded as a File.
                    val path = FileUtils.getPath(context, data)
                    imageAttach = File(path!!)
                    layPhoto.visibility = View.VISIBLE
                    Picasso.get().load(imageAttach).into(ivPhoto)
                } else {
                    showLightError("Tidak dapat mengambil gambar")
                }
            } else if(it.resultCode == ImagePicker.RESULT_ERROR) {
                Toast.makeText(context, "Gagal memotong gambar", Toast.LENGTH_SHORT).show()
            }
        }

        loadData(false)
    }

    /**
     * Only responses whose act is "izin" are handled. The server text is shown whatever the
     * outcome, and only a true status posts EventAttendancePermission for subscribers and then
     * leaves the screen.
     */
    override fun setData(data: ApiResponse) {
        when(data.act) {
            "izin" -> {
                showLightError(data.text)
                if(data.status) {
                    EventBus.getDefault().post(EventAttendancePermission())
                    mListener.back()
                }
            }
        }
    }

    @OnClick(R.id.etStartDate, R.id.etEndDate, R.id.etStatus, R.id.ivPhoto, R.id.layAddPhoto, R.id.layRemovePhoto, R.id.btnSubmit)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.etStartDate -> {
                // Reopens the picker at the previously chosen start date; if parsing fails, the
                // calendar keeps its current position.
                if(!TextUtils.isEmpty(startDate)) {
                    val format = SimpleDateFormat("yyyy-MM-dd")
                    var date: Date? = null
                    try {
                        date = format.parse(startDate)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                    if(date != null) {
                        calendar.time = date
                    }
                }
                val dateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                    startDate = year.toString() + "-" + (String.format("%02d", month + 1)) + "-" + String.format("%02d", dayOfMonth)
                    etStartDate.setText(startDate)
                }
                val dialog = DatePickerDialog(requireActivity(), dateSetListener, calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH])
                // Start dates earlier than the current moment cannot be picked.
                dialog.datePicker.minDate = Date().time
                dialog.show()
            }
            R.id.etEndDate -> {
                // The end picker needs a start date because that date becomes its lower bound.
                if(TextUtils.isEmpty(startDate)) {
                    showLightError("Pilih tanggal mulai")
                    return
                }
                // A fresh Calendar opens at today unless an end date was already chosen; the
                // shared calendar field is left untouched.
                val calendar = Calendar.getInstance()
                val format = SimpleDateFormat("yyyy-MM-dd")
                if(!TextUtils.isEmpty(endDate)) {
                    var date: Date? = null
                    try {
                        date = format.parse(endDate)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                    if(date != null) {
                        calendar.time = date
                    }
                }
                // The stored start date is parsed to set the picker's minimum; if it cannot be
                // parsed, no dialog opens.
                val date: Date? = try {
                    format.parse(startDate)
                } catch (e: ParseException) {
                    e.printStackTrace()
                    null
                }
                if(date == null) return
                val dateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                    endDate = year.toString() + "-" + (String.format("%02d", month + 1)) + "-" + String.format("%02d", dayOfMonth)
                    etEndDate.setText(endDate)
                }
                val dialog = DatePickerDialog(requireActivity(), dateSetListener, calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH])
                // Keeps the end date from being earlier than the start date inside the picker;
                // validateRequest checks the order again before submitting.
                dialog.datePicker.minDate = date.time
                dialog.show()
            }
            R.id.etStatus -> {
                if(statusDialog == null) {
                    statusDialog = AlertDialog.Builder(requireActivity())
                    statusDialog?.setTitle("Pilih status")
                    statusDialog?.setItems(statusOption) { _, which ->
                        if(which > -1 && which < statusOption.size) {
                            etStatus.setText(statusOption[which])
                            // Example: tapping the third label stores "acara_keluarga" in status
                            // while etStatus shows "Acara keluarga"; any index other than 0 or 1
                            // falls into the else branch.
                            status = when(which) {
                                0 -> {
                                    "1/2hari"
                                }
                                1 -> {
                                    "sakit"
                                }
                                else -> {
                                    "acara_keluarga"
                                }
                            }
                        }
                    }
                    statusDialog?.create()
                }
                // Builder.show creates and shows a new dialog from the stored builder on each tap.
                statusDialog?.show()
            }
            R.id.ivPhoto -> {
                // Copied to a local val so the mutable field can be smart-cast to non-null.
                val files = imageAttach
                if(files != null) {
                    // Opens a full-screen preview of the attached file by its path.
                    val fragment = FragmentPhotoViewSingleBuilder(files.path).build()
                    fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme)
                    fragment.show(parentFragmentManager, "photo")
                }
            }
            R.id.layAddPhoto -> {
                // Lets the user choose camera or gallery from the picker's own dialog, crops, and
                // limits the result to 512 by 512. The intent is launched through launcher, so the
                // result arrives in the callback registered in onViewCreated.
                ImagePicker.with(requireActivity())
                    .crop()
                    .galleryMimeTypes(
                        arrayOf(
                            "image/*",
                        )
                    )
                    .maxResultSize(512, 512, true)
                    .provider(ImageProvider.BOTH)
                    .createIntentFromDialog { launcher.launch(it) }
            }
            R.id.layRemovePhoto -> {
                // Removing only drops the reference and hides the preview; the file on disk is not
                // deleted.
                imageAttach = null
                layPhoto.visibility = View.GONE
            }
            R.id.btnSubmit -> validateRequest()
        }
    }

    /**
     * Checks run in form order and stop at the first missing or invalid field, which gets the error and
     * focus. A missing image has no field of its own, so it shows a general error instead.
     */
    private fun validateRequest() {
        if(TextUtils.isEmpty(startDate)) {
            etStartDate.error = "Tanggal mulai wajib dipilih"
            etStartDate.requestFocus()
            return
        }
        if(TextUtils.isEmpty(endDate)) {
            etEndDate.error = "Tanggal sampai wajib dipilih"
            etEndDate.requestFocus()
            return
        }
        // Both dates are yyyy-MM-dd, so string order matches date order.
        if(endDate < startDate) {
            etEndDate.error = "Tanggal sampai tidak boleh sebelum tanggal mulai"
            etEndDate.requestFocus()
            return
        }
        if(TextUtils.isEmpty(status)) {
            etStatus.error = "Status wajib dipillih"
            etStatus.requestFocus()
            return
        }
        if(TextUtils.isEmpty(etDescription.text)) {
            etDescription.error = "Keterangan wajib diisi"
            etDescription.requestFocus()
            return
        }
        if(imageAttach == null) {
            showLightError("Gambar wajib disertakan")
            return
        }
        // The presenter receives the status code rather than the label, plus the multipart image;
        // its answer returns through setData.
        presenter.requestAdd(status, startDate, endDate, etDescription.text.toString(), getRequestImage())
    }

    /**
     * Shows a bottom sheet with gallery and camera rows. Each row dismisses the sheet, asks for
     * permissions through requestPermission, and opens its source only when they are granted,
     * otherwise showing an error.
     */
    private fun showImageOptionDialog() {
        val dialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialog)
        dialog.setContentView(R.layout.dialog_list_image)
        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
        val layGallery = dialog.findViewById<LinearLayout>(R.id.layGallery)
        val layCamera = dialog.findViewById<LinearLayout>(R.id.layCamera)
        tvTitle!!.text = "Pilih gambar"
        dialog.show()
        layGallery?.setOnClickListener {
            dialog.dismiss()
            // check permission
            requestPermission(object : CallbackPermission {
                override fun onNext(granted: Boolean) {
                    if (granted) {
                        Logs.d(TAG, "onNext ==> layGallery.setOnClickListener permission.granted")
                        imageFromGallery()
                    } else {
                        showLightError("Permission denied, can't open the gallery")
                    }
                }
            }, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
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
     * Besides returning the content URI, this stores the new path in cameraFileName, which
     * onActivityResult later opens. The authority string must match a FileProvider declared for
     * the app, or getUriForFile throws.
     */
    private fun getTarget(): Uri {
        cameraFileName = CommonUtilities.getTargetImage()
        return FileProvider.getUriForFile(requireContext(), "com.raldato.edumu.fileprovider", File(cameraFileName!!))
    }

    private fun imageFromGallery() {
        Logs.d(TAG, "imageFromGallery ==> ")
        val intent: Intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Intent(MediaStore.ACTION_PICK_IMAGES)
        } else {
            Intent().apply {
                type = "image/*"
            }
        }
        intent.action = Intent.ACTION_GET_CONTENT
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        // The result returns to onActivityResult under CHOICE_IMAGE_FROM_GALLERY.
        startActivityForResult(Intent.createChooser(intent, "Pilih Gambar"), CHOICE_IMAGE_FROM_GALLERY)
    }

    private fun imageFromCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Launches only when some installed app can handle image capture; otherwise an error is
        // shown.
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            val photoURI: Uri = getTarget()
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            // On LOLLIPOP and older the URI grant is attached through ClipData and flags, so the
            // camera app can write to the content URI.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                intent.clipData = ClipData.newRawUri("", photoURI)
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            intent.putExtra("return-data", true)
            startActivityForResult(intent, CHOICE_IMAGE_FROM_CAMERA)
        } else {
            showLightError("Tidak dapat terhubung dengan kamera")
        }
    }

    /**
     * Camera and gallery results go on to UCrop, and a successful crop goes to onSelectImage. A
     * crop error goes to handleCropError, while canceled results fall through and change nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CHOICE_IMAGE_FROM_CAMERA) {
                // The camera writes to the EXTRA_OUTPUT file rather than returning data, so the
                // image is found by the path saved before launch.
                val file = File(cameraFileName!!)
                if(file.exists()) {
                    startCrop(Uri.fromFile(file))
                } else {
                    showLightError("Gagal menyimpan gambar")
                }
            } else if(requestCode == CHOICE_IMAGE_FROM_GALLERY) {
                val selectedImage = data!!.data
                if(selectedImage != null) {
                    startCrop(selectedImage)
                } else {
                    showLightError("Tidak dapat mengambil gambar")
                }
            } else if(requestCode == UCrop.REQUEST_CROP) {
                // UCrop returns the URI of the cropped output file it wrote.
                onSelectImage(UCrop.getOutput(data!!))
            }
        }
        if(resultCode == UCrop.RESULT_ERROR) {
            handleCropError(data!!)
        }
    }

    /**
     * Tries to read the file path from the MediaStore DATA column; when the query returns no
     * cursor, FileUtils.getPath resolves the URI instead. A found path then becomes imageAttach
     * and is shown in the preview.
     */
    private fun onSelectImage(selectedImage: Uri?) {
        if(selectedImage != null) {
            val filePathImage = arrayOf(MediaStore.Images.Media.DATA)
            val cursor = requireContext().contentResolver.query(selectedImage, filePathImage, null, null, null)

            if (cursor != null) {
                cursor.moveToFirst()
                val columnIndex = cursor.getColumnIndex(filePathImage[0])
                imageAttach = File(cursor.getString(columnIndex))
                cursor.close()
            } else {
                val path = FileUtils.getPath(requireContext(), selectedImage)
                imageAttach = File(path!!)
            }
            layPhoto.visibility = View.VISIBLE
            Picasso.get().load(imageAttach).into(ivPhoto)
        } else {
            showLightError("Gagal mengambil gambar")
        }
    }

    /**
     * Each crop writes to a new target from getTargetImage, at a 1:1 ratio and at most 640 by 640.
     * Starting with the fragment sends the result to this fragment's onActivityResult under
     * UCrop.REQUEST_CROP.
     */
    private fun startCrop(uri: Uri) {
        UCrop.of(uri, Uri.fromFile(File(CommonUtilities.getTargetImage())))
            .withAspectRatio(1f,1f)
            .withMaxResultSize(640, 640)
            .start(requireContext(), this)
    }

    /**
     * Shows UCrop's own error message when one is attached to the result, otherwise a generic
     * crop-failure toast.
     */
    private fun handleCropError(result: Intent) {
        val cropError: Throwable? = UCrop.getError(result)
        if(cropError != null) {
            Toast.makeText(requireContext(), "[UCrop] ${cropError.message}", Toast.LENGTH_LONG).show()
        } else {
            Toast.makeText(requireContext(), "Gagal memotong gambar", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Returns null when no image is attached; otherwise wraps the file as the multipart part named
     * "lampiran".
     */
    fun getRequestImage(): MultipartBody.Part? {
        return imageAttach?.let { CommonUtilities.prepareFilePartFile("lampiran", it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keeps the pending camera path across recreation, for example while the camera app is in
        // the foreground.
        outState.putString(CAMERA_FILE_NAME, cameraFileName)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // On a first start the bundle is null and cameraFileName stays null until getTarget sets
        // it.
        if(savedInstanceState != null) {
            cameraFileName = savedInstanceState.getString(CAMERA_FILE_NAME)
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_attendance_permission_add
    }

    /**
     * Title shown in the toolbar through OnChangeToolbar.
     */
    override fun getTitle(): String {
        return "TAMBAH IZIN"
    }
}

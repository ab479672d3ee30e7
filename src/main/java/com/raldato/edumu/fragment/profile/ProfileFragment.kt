/*
 * Shows the signed-in user's profile from values kept in the presenter's preferences, and lets the
 * user view or replace the profile photo, open the password screen, switch the selected student
 * and log out. A new photo is picked through ImagePicker and the `launcher`, or through the
 * gallery and camera intents with a UCrop step in `onActivityResult`. Every path ends by storing
 * the picked file in `imageAttach`, turning it into a multipart part through `requestImage` and
 * passing that to `presenter.updatePhotoProfile`. The presenter answers through `setData`: on
 * success the new photo URL is saved, the views are reloaded and an `EventUpdateProfile` is
 * posted. `cameraFileName` is kept across recreation so that a camera result can still find its
 * file.
 */
package com.raldato.edumu.fragment.profile

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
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
import com.raldato.edumu.fragment.password.ChangePasswordFragment
import com.raldato.edumu.listener.CallbackPermission
import com.raldato.edumu.listener.OnChangeToolbar
import com.raldato.edumu.model.ApiResponse
import com.raldato.edumu.model.eventbus.EventUpdateProfile
import com.raldato.edumu.utils.CommonUtilities
import com.raldato.edumu.utils.Logs
import com.raldato.edumu.utils.Str
import com.github.drjacky.imagepicker.ImagePicker
import com.github.drjacky.imagepicker.constant.ImageProvider
import com.github.siyamed.shapeimageview.CircularImageView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.messaging.FirebaseMessaging
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.util.FileUtils

import java.io.File

import okhttp3.MultipartBody

import org.greenrobot.eventbus.EventBus

/**
 * Acts as the MVP view for `ProfilePresenter` and supplies the toolbar title through `getTitle`.
 */
class ProfileFragment : BaseMvpFragment<NestedScrollView, ProfileContract.View, ProfilePresenter>(), ProfileContract.View, OnChangeToolbar {

    companion object {
        private const val TAG = "ProfileFragment"
        /**
         * Bundle key under which `cameraFileName` is saved and restored.
         */
        private const val CAMERA_FILE_NAME = "cameraFileName"
        /**
         * Request codes that `onActivityResult` checks in order (camera, then gallery, then
         * UCrop.REQUEST_CROP), so each must differ from the others for its branch to be reached.
         */
        private const val CHOICE_IMAGE_FROM_GALLERY = 8874
        private const val CHOICE_IMAGE_FROM_CAMERA = 4576
    }

    @BindView(R.id.contentView)
    lateinit var contentView: NestedScrollView

    @BindView(R.id.ivPhoto)
    lateinit var ivPhoto: CircularImageView

    @BindView(R.id.ivStudentPhoto)
    lateinit var ivStudentPhoto: CircularImageView

    @BindView(R.id.tvUserName)
    lateinit var tvUserName: TextView

    @BindView(R.id.tvSchool)
    lateinit var tvSchool: TextView

    @BindView(R.id.layClass)
    lateinit var layClass: LinearLayout

    @BindView(R.id.layTeacherClass)
    lateinit var layTeacherClass: LinearLayout

    @BindView(R.id.tvClass)
    lateinit var tvClass: TextView

    @BindView(R.id.tvStudentName)
    lateinit var tvStudentName: TextView

    @BindView(R.id.tvStudentClass)
    lateinit var tvStudentClass: TextView

    @BindView(R.id.layStudent)
    lateinit var layStudent: LinearLayout

    @BindView(R.id.tvTeacherClass)
    lateinit var tvTeacherClass: TextView

    @BindView(R.id.fabEditPhoto)
    lateinit var fabEditPhoto: FloatingActionButton

    @BindView(R.id.ivChangeStudent)
    lateinit var ivChangeStudent: FrameLayout

    @BindView(R.id.layEditPassword)
    lateinit var layEditPassword: RelativeLayout

    @BindView(R.id.ivEditPassword)
    lateinit var ivEditPassword: ImageView

    /**
     * Path of the file the camera app is asked to write to. It is set only by the `target` getter
     * and read back when the camera result arrives.
     */
    private var cameraFileName: String? = null
    /**
     * File that will be uploaded. It stays set after an upload, so a later retry through
     * `onAlertConfirm` sends the same file again.
     */
    private var imageAttach: File? = null

    /**
     * Becomes true only when Picasso finishes loading the user's photo, and gates the full-screen
     * viewer opened by tapping `ivPhoto`.
     */
    var canViewPhoto: Boolean = false
    lateinit var launcher: ActivityResultLauncher<Intent>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAnalyticListener.createEvent("page_profile")

        // Receives the result of the ImagePicker intent launched from `fabEditPhoto`, which has
        // already been cropped and resized by the picker.
        launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it?.resultCode == Activity.RESULT_OK) {
                val fileUri = it.data?.data
                if (fileUri != null) {
                    // `FileUtils.getPath` resolves the returned URI to a filesystem path so that
                    // the upload can read it as a `File`.
                    imageAttach = File(
                        FileUtils.getPath(context!!, fileUri)
                    )
                    // The upload is posted to the current looper, so it runs after this result
                    // callback has returned rather than inside it.
                    Handler().post {
                        presenter.updatePhotoProfile(
                            requestImage
                        )
                    }
                } else {
                    showLightError("Tidak dapat mengambil gambar")
                }
            } else if (it?.resultCode == ImagePicker.RESULT_ERROR) {
                Toast.makeText(context!!, "Gagal memotong gambar", Toast.LENGTH_SHORT)
                    .show()
            }
        }

        // Fills the views from the stored preferences; `loadData` does not read the
        // `pullToRefresh` flag.
        loadData(false)
    }

    override fun createPresenter(): ProfilePresenter {
        return ProfilePresenter(context!!)
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_profile
    }

    override fun getTitle(): String {
        return getString(R.string.profile)
    }

    /**
     * Reads everything from the presenter's preferences with no network call. It is run when the
     * view is created and again after a successful photo update, so it must set every view in both
     * branches.
     */
    override fun loadData(pullToRefresh: Boolean) {
        tvUserName.text = presenter.getPrefs().userFullName
        tvSchool.text = presenter.getPrefs().schoolName
        // An empty or null photo URL shows the default drawable. Otherwise Picasso loads the URL
        // with that drawable as placeholder, and a failed load leaves `canViewPhoto` as it was.
        if (!TextUtils.isEmpty(presenter.getPrefs().userFoto)) {
            Picasso.get()
                .load(presenter.getPrefs().userFoto)
                .placeholder(R.drawable.person_default)
                .into(ivPhoto, object : Callback {
                    override fun onSuccess() {
                        canViewPhoto = true
                    }

                    override fun onError(e: Exception?) {

                    }

                })
        } else {
            ivPhoto.setImageResource(R.drawable.person_default)
        }

        // Users with level "siswa" see their own class block. Every other level hides it and sees
        // the student block, filled from the `getWali…` preference getters called with null.
        if (presenter.getPrefs().userLevel == "siswa") {
            layClass.visibility = View.VISIBLE
            tvClass.text = Str.getText(presenter.getPrefs().kelasName, "")

            layStudent.visibility = View.GONE
            tvTeacherClass.text = Str.getText(presenter.getPrefs().waliKelasName, "")
        } else {
            layClass.visibility = View.GONE

            layStudent.visibility = View.VISIBLE
            tvStudentName.text = presenter.getPrefs().getWaliUserName(null)
            tvStudentClass.text = presenter.getPrefs().getWaliKelasName(null)
            tvTeacherClass.text = Str.getText(presenter.getPrefs().getWaliWaliKelasName(null), "")
            // The switch icon appears only when there is more than one student: a count of 2 shows
            // it and a count of 1 hides it. This is the same test that `onViewClicked` uses before
            // it opens the switch dialog.
            if (presenter.getPrefs().countSiswa > 1) {
                ivChangeStudent.visibility = View.VISIBLE
            } else {
                ivChangeStudent.visibility = View.GONE
            }

            if (!TextUtils.isEmpty(presenter.getPrefs().getWaliUserFoto(null))) {
                Picasso.get()
                    .load(presenter.getPrefs().getWaliUserFoto(null))
                    .placeholder(R.drawable.person_default)
                    .into(ivStudentPhoto)
            } else {
                ivStudentPhoto.setImageResource(R.drawable.person_default)
            }
        }
    }

    /**
     * Handles presenter responses, choosing the branch by `data.act`; any other act value is
     * ignored.
     */
    override fun setData(data: ApiResponse) {
        when (data.act) {
            "edit-photo" -> {
                if (data.status) {
                    // Reset before `loadData` so the viewer stays closed until Picasso has loaded
                    // the new URL.
                    canViewPhoto = false
                    presenter.getPrefs().saveUserFoto(data.data.foto)
                    loadData(false)

                    // baru update profile
                    EventBus.getDefault().post(EventUpdateProfile())
                } else {
                    // A failed upload shows an error dialog whose confirm action is
                    // "status-false", with the server's message as its text.
                    showConfirmDialog(
                        1,
                        "Error!",
                        data.text,
                        getString(R.string.closed),
                        null,
                        "status-false",
                        true
                    )
                }
            }
            "logout" -> {
                mListener.logout()
            }
        }
    }

    /**
     * Called with the action string of the confirmed dialog.
     */
    override fun onAlertConfirm(action: String) {
        when (action) {
            "Erroredit-photo" -> {
                // Uploads again from the current `imageAttach`; `requestImage` gives null if no
                // file has been picked.
                presenter.updatePhotoProfile(requestImage)
            }
            "confirm-logout" -> {
                // Sends the logout request and then unsubscribes from the messaging topic named by
                // the school code. The `!!` throws if `schoolCode` is null.
                presenter.logout(presenter.getPrefs().userId)
                FirebaseMessaging.getInstance().unsubscribeFromTopic(presenter.getPrefs().schoolCode!!)
            }
        }
    }

    /**
     * ButterKnife routes clicks on these five views here, and the branch is chosen by view id.
     */
    @OnClick(R.id.layLogOut, R.id.layStudent, R.id.fabEditPhoto, R.id.layEditPassword, R.id.ivPhoto)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.layLogOut -> {
                showConfirmDialog(
                    3,
                    "Warning",
                    "Apakah anda yakin ingin logout?",
                    "Yes",
                    "No",
                    "confirm-logout",
                    true
                )
            }
            R.id.layStudent -> {
                // The dialog opens only for users with level "wali" who have more than one
                // student, which matches when the switch icon is shown.
                if (presenter.getPrefs().userLevel == "wali" && presenter.getPrefs().countSiswa > 1) {
                    val filter =  StudentChangeDialogFragment()
                    filter.setStyle(DialogFragment.STYLE_NORMAL, R.style.MaterialFilerDialog)
                    filter.show(fragmentManager!!,
                        StudentChangeDialogFragment::class.java.simpleName
                    )
                }
            }
            R.id.fabEditPhoto -> {
                // The picker crops, offers only image types from the gallery, limits the result to
                // 512 by 512 and lets the user choose gallery or camera in its own dialog. The
                // intent it builds is then passed to `launcher`.
                ImagePicker.with(requireActivity())
                    .crop()
                    .galleryMimeTypes(
                        mimeTypes = arrayOf(
                            "image/*"
                        )
                    )
                    .maxResultSize(512, 512, true)
                    .provider(ImageProvider.BOTH)
                    .createIntentFromDialog {
                        launcher.launch(it)
                    }
            }
            R.id.layEditPassword -> {
                mListener.gotoPage(ChangePasswordFragment(), false, null)
            }
            R.id.ivPhoto -> {
                // The viewer opens only after the current photo URL has loaded, so a missing or
                // failed photo cannot be opened.
                if (canViewPhoto) {
                    val photoFragment = FragmentPhotoViewSingleBuilder(
                        presenter.getPrefs().userFoto
                    )
                        .build()
                    photoFragment.setStyle(
                        DialogFragment.STYLE_NORMAL,
                        R.style.DialogFragmentTheme
                    )
                    photoFragment.show(fragmentManager!!, "photo")
                }
            }
        }
    }

    /**
     * Bottom sheet offering gallery or camera. Each choice closes the sheet and asks for the
     * storage permissions (plus camera for the camera choice) before it starts the matching
     * intent.
     */
    private fun showImageOptionDialog() {
        val dialog = BottomSheetDialog(context!!, R.style.BottomSheetDialog)
        dialog.setContentView(R.layout.dialog_list_image)
        val layGallery = dialog.findViewById<LinearLayout>(R.id.layGallery)
        val layCamera = dialog.findViewById<LinearLayout>(R.id.layCamera)
        dialog.show()
        layGallery?.setOnClickListener {
            dialog.dismiss()

            Logs.d(TAG, "onClick ==> layGallery.setOnClickListener")

            requestPermission(object : CallbackPermission {
                override fun onNext(granted: Boolean) {
                    if (granted) {
                        Logs.d(
                            TAG,
                            "onNext ==> layGallery.setOnClickListener permission.granted"
                        )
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
     * Each read creates a new target path, stores it in `cameraFileName` and wraps it in a
     * FileProvider URI, so `imageFromCamera` reads it only once per capture. `getUriForFile`
     * throws unless a provider with this authority covers the path.
     */
    private val target: Uri
        get() {
            cameraFileName =
                CommonUtilities.getTargetImage()

            return FileProvider.getUriForFile(
                context!!,
                "com.raldato.edumu.fileprovider",
                File(cameraFileName!!)
            )
        }

    /**
     * The result comes back to `onActivityResult` with `CHOICE_IMAGE_FROM_GALLERY` and a content
     * URI in `data.data`.
     */
    private fun imageFromGallery() {
        Logs.d(
            TAG,
            "imageFromGallery ==> "
        )
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        startActivityForResult(
            Intent.createChooser(intent, "Pilih Gambar"),
            CHOICE_IMAGE_FROM_GALLERY
        )
    }

    private fun imageFromCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // A null result means no installed app handles image capture, so no intent is started.
        if (intent.resolveActivity(activity!!.packageManager) != null) {
            val target = target
            intent.putExtra(MediaStore.EXTRA_OUTPUT, target)

            // On API 21 and below the URI grant is attached through ClipData and flags so that the
            // camera app can write to the FileProvider URI.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                intent.clipData = ClipData.newRawUri("", target)
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            intent.putExtra("return-data", true)
            startActivityForResult(intent, CHOICE_IMAGE_FROM_CAMERA)
        } else {
            showLightError("Tidak dapat terhubung dengan kamera")
        }
    }

    /**
     * Camera and gallery results go to UCrop, and the UCrop result goes to `onSelectImage`.
     * ImagePicker results do not come here; they go through `launcher`.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // cek camera apa gallery

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CHOICE_IMAGE_FROM_CAMERA) {
                // Relies on `cameraFileName` having been set by `target` or restored from the
                // saved state; the `!!` throws if neither happened.
                val file = File(cameraFileName!!)
                if (file.exists()) {
                    startCrop(Uri.fromFile(file))
                } else {
                    showLightError("Gagal menyimpan gambar")
                }
            } else if (requestCode == CHOICE_IMAGE_FROM_GALLERY) {
                val selectedImage = data?.data
                if (selectedImage != null) {
                    startCrop(selectedImage)
                } else {
                    showLightError("Tidak dapat mengambil gambar")
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                // `UCrop.getOutput` reads the cropped file's URI; the `!!` throws if the crop
                // returned no intent.
                onSelectImage(UCrop.getOutput(data!!))
            }
        }

        // Checked apart from the request code, so a crop error is reported even though the
        // branches above only handle OK.
        if (resultCode == UCrop.RESULT_ERROR) {
            handleCropError(data)
        }
    }

    /**
     * Looks the path up through the MediaStore DATA column when the query returns a cursor, and
     * falls back to `FileUtils.getPath` when it does not. Either way it then schedules the upload.
     */
    private fun onSelectImage(selectedImage: Uri?) {
        if (selectedImage != null) {
            val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
            val cursor = context!!.contentResolver.query(selectedImage, filePathColumn, null, null, null)
            if (cursor != null) {
                cursor.moveToFirst()

                val columnIndex = cursor.getColumnIndex(filePathColumn[0])
                imageAttach = File(cursor.getString(columnIndex))

                cursor.close()
            } else {
                val getPath = FileUtils.getPath(context!!, selectedImage)
                imageAttach = File(getPath)
            }
            Handler().post {
                presenter.updatePhotoProfile(
                    requestImage
                )
            }
        } else {
            showLightError("Gagal mengambil gambar")
        }
    }

    private fun startCrop(uri: Uri) {
        // Each crop writes to a fresh target file, forced square and at most 640 by 640.
        // `start(context, this)` returns the result to this fragment's `onActivityResult` with
        // `UCrop.REQUEST_CROP`.
        val destinationUri: Uri = Uri.fromFile(File(CommonUtilities.getTargetImage()))

        UCrop.of(uri, destinationUri)
            .withAspectRatio(1F, 1F)
            .withMaxResultSize(640, 640)
            .start(context!!, this)
    }

    private fun handleCropError(result: Intent?) {
        // The `!!` throws if the error result carries no intent; a null error inside it falls back
        // to the generic message.
        val cropError = UCrop.getError(result!!)
        if (cropError != null) {
            Toast.makeText(
                context!!,
                "[UCrop] ${cropError.message}",
                Toast.LENGTH_LONG
            )
                .show()
        } else {
            Toast.makeText(context!!, "Gagal memotong gambar", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Builds a new multipart part named "image" on every read, or null when no file has been
     * picked. The local copy lets the mutable property be smart-cast after the null check.
     */
    val requestImage: MultipartBody.Part?
        get() {
            val imageAttach = this.imageAttach
            if (imageAttach != null) {
                return CommonUtilities.prepareFilePartFile(
                    "image",
                    imageAttach
                )
            }
            return null
        }

    /**
     * `cameraFileName` is saved so that a camera capture that outlives this fragment instance can
     * still be found when its result arrives.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(
            CAMERA_FILE_NAME, cameraFileName
        )
    }

    /**
     * Restores the camera target path only when there is saved state; on a first start it stays
     * null.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        if (savedInstanceState != null) {
            cameraFileName = savedInstanceState.getString(CAMERA_FILE_NAME)
        }
    }
}

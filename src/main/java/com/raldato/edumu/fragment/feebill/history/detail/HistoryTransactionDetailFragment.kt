/*
 * Shows one fee payment transaction, chosen by code, and lets the user act on it. onViewCreated
 * registers the image launcher, builds both list adapters and calls loadData, which asks the
 * presenter to fetch the transaction. The presenter answers through setData(ApiResponse), which
 * branches on act. A "load" result stores paymentTransaction and binds it with the private
 * setData. A "cancel" or "upload" result posts EventPaymentTrans and shows a dialog whose confirm
 * tag leads back to loadData. paymentTransaction, channelPayment and imageAttach are shared by
 * binding, the click handler and the image flows; a picked proof image waits in imageAttach until
 * Upload sends it through getRequestImage.
 */
package com.raldato.edumu.fragment.feebill.history.detail

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.database.Cursor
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
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.BindView
import butterknife.OnClick

import com.raldato.edumu.R
import com.raldato.edumu.adapter.feebill.TransactionConfirmAdapter
import com.raldato.edumu.adapter.feebill.TransactionDetailAdapter
import com.raldato.edumu.base.BaseMvpFragment
import com.raldato.edumu.commons.FragmentPhotoViewSingleBuilder
import com.raldato.edumu.fragment.feebill.history.invoice.InvoiceFragmentBuilder
import com.raldato.edumu.listener.CallbackPermission
import com.raldato.edumu.listener.OnChangeToolbar
import com.raldato.edumu.model.ApiResponse
import com.raldato.edumu.model.data.ChannelPayment
import com.raldato.edumu.model.data.PaymentTransaction
import com.raldato.edumu.model.eventbus.EventPaymentTrans
import com.raldato.edumu.utils.CommonUtilities
import com.raldato.edumu.utils.Logs
import com.raldato.edumu.utils.Str
import com.github.drjacky.imagepicker.ImagePicker
import com.github.drjacky.imagepicker.constant.ImageProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.squareup.picasso.Picasso
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.util.FileUtils

import java.io.File

import okhttp3.MultipartBody

import org.greenrobot.eventbus.EventBus

/**
 * The generic arguments make SwipeRefreshLayout the content view of the MVP base, and implementing
 * the contract View is what lets the presenter call loadData, setData and isDetailByCode here.
 */
class HistoryTransactionDetailFragment :
    BaseMvpFragment<SwipeRefreshLayout, HistoryTransactionDetailContract.View, HistoryTransactionDetailPresenter>(),
    HistoryTransactionDetailContract.View, OnChangeToolbar {

    @JvmField @BindView(R.id.recyclerView) var recyclerView: RecyclerView? = null
    @JvmField @BindView(R.id.dataView) var dataView: NestedScrollView? = null
    @JvmField @BindView(R.id.recyclerViewConfirm) var recyclerViewConfirm: RecyclerView? = null
    @JvmField @BindView(R.id.layBankTo) var layBankTo: LinearLayout? = null
    @JvmField @BindView(R.id.layAccountName) var layAccountName: LinearLayout? = null
    @JvmField @BindView(R.id.layAccountNumber) var layAccountNumber: LinearLayout? = null
    @JvmField @BindView(R.id.btnCancel) var btnCancel: Button? = null
    @JvmField @BindView(R.id.btnPay) var btnPay: Button? = null
    @JvmField @BindView(R.id.tvStatus) var tvStatus: TextView? = null
    @JvmField @BindView(R.id.tvCode) var tvCode: TextView? = null
    @JvmField @BindView(R.id.tvDate) var tvDate: TextView? = null
    @JvmField @BindView(R.id.tvTotalPrice) var tvTotalPrice: TextView? = null
    @JvmField @BindView(R.id.tvPaymentMethod) var tvPaymentMethod: TextView? = null
    @JvmField @BindView(R.id.tvBankTo) var tvBankTo: TextView? = null
    @JvmField @BindView(R.id.tvAccountName) var tvAccountName: TextView? = null
    @JvmField @BindView(R.id.tvAccountNumber) var tvAccountNumber: TextView? = null
    @JvmField @BindView(R.id.ivCopy) var ivCopy: ImageView? = null
    @JvmField @BindView(R.id.layAddPhoto) var layAddPhoto: FrameLayout? = null
    @JvmField @BindView(R.id.layPhoto) var layPhoto: FrameLayout? = null
    @JvmField @BindView(R.id.ivPhoto) var ivPhoto: ImageView? = null
    @JvmField @BindView(R.id.layRemovePhoto) var layRemovePhoto: FrameLayout? = null
    @JvmField @BindView(R.id.btnInvoice) var btnInvoice: Button? = null

    /**
     * Both adapters are created in onViewCreated before loadData is first called there, so the
     * private setData, which reads them, must not run before that point.
     */
    private lateinit var adapter: TransactionDetailAdapter
    private lateinit var adapterConfirm: TransactionConfirmAdapter

    /**
     * emptyView is the one of these the code here drives itself: a failed "load" makes it visible
     * and shows the server text in it.
     */
    @JvmField @BindView(R.id.contentView) var contentView: SwipeRefreshLayout? = null
    @JvmField @BindView(R.id.loadingView) var loadingView: ProgressBar? = null
    @JvmField @BindView(R.id.errorView) var errorView: TextView? = null
    @JvmField @BindView(R.id.emptyView) var emptyView: TextView? = null

    /**
     * Holds the payment code passed to presenter.loadData and compared in isDetailByCode; this
     * class reads it but never assigns it, so it must already be set when onViewCreated starts the
     * first load.
     */
    @JvmField var code: String? = null
    /**
     * Last successfully loaded transaction; a failed "load" sets it to null, and the click
     * handlers check it before acting.
     */
    private var paymentTransaction: PaymentTransaction? = null
    /**
     * Copied from paymentTransaction.paymentChannel only when that is non-null, so a reload
     * without a channel keeps the previous channel's details on screen.
     */
    private var channelPayment: ChannelPayment? = null
    /**
     * Proof image chosen by the user; set by the launcher or onSelectImage, cleared by
     * layRemovePhoto, and kept across reloads so Upload can send it.
     */
    private var imageAttach: File? = null
    /**
     * Status seen on the previous successful load, used to notice a status change between loads; a
     * failed load leaves it unchanged.
     */
    private var prevStatus: String? = null
    /**
     * Path the camera writes to, set by getTarget before the camera starts and saved in the
     * instance state so onActivityResult can still find the file after recreation.
     */
    private var cameraFileName: String? = null

    override fun createPresenter(): HistoryTransactionDetailPresenter =
        HistoryTransactionDetailPresenter(context)

    override fun getLayoutRes(): Int = R.layout.fragment_history_transaction_detail

    override fun getTitle(): String = "DETAIL TRANSAKSI"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered in onViewCreated so the launcher exists before the picker intents below can
        // start it. It is registered only on the first view creation and kept afterwards.
        if (!::launcher.isInitialized) {
            // On RESULT_OK the returned Uri is turned into a file path, stored as imageAttach and
            // previewed in ivPhoto; a result with no Uri falls to the elvis branch and shows an
            // error instead.
            launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val fileUri: Uri? = result.data?.data
                    fileUri?.run {
                        // A File on disk is needed rather than the Uri because getRequestImage
                        // later builds the multipart body from imageAttach.
                        val filePath =
                            FileUtils.getPath(requireContext(), requireNotNull(result.data?.data))
                        imageAttach = File(filePath)
                        layPhoto?.visibility = View.VISIBLE
                        Picasso.get().load(imageAttach).into(ivPhoto)
                    } ?: showLightError("Tidak dapat mengambil gambar")

                } else if (result.resultCode == ImagePicker.RESULT_ERROR) {
                    // Image picker reported an error
                    Toast.makeText(requireContext(), "Gagal memotong gambar", Toast.LENGTH_SHORT).show()
                }
            }
        }

        // A new adapter is made on each view creation, so rows from a destroyed view are not
        // carried into the new one.
        adapter = TransactionDetailAdapter()

        // Both lists sit inside the NestedScrollView dataView, so their own nested scrolling is
        // turned off and the outer view scrolls the whole page.
        recyclerView?.setHasFixedSize(true)
        recyclerView?.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        recyclerView?.isNestedScrollingEnabled = false
        ViewCompat.setNestedScrollingEnabled(recyclerView, false)
        recyclerView?.adapter = adapter

        // Tapping a confirmation image opens it full screen in a photo dialog; an empty url is
        // ignored.
        adapterConfirm = TransactionConfirmAdapter(object : TransactionConfirmAdapter.Listener {
            override fun onClickImage(url: String) {
                if (!TextUtils.isEmpty(url)) {
                    val dialog = FragmentPhotoViewSingleBuilder(url).build()
                    dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme)
                    dialog.show(requireFragmentManager(), "photo-url")
                }
            }
        })

        recyclerViewConfirm?.setHasFixedSize(true)
        recyclerViewConfirm?.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        recyclerViewConfirm?.isNestedScrollingEnabled = false
        ViewCompat.setNestedScrollingEnabled(recyclerViewConfirm, false)
        recyclerViewConfirm?.adapter = adapterConfirm

        // First load of the transaction, made only after both adapters exist.
        loadData(false)

    }


    /**
     * Single entry for (re)loading: called on view creation, after the success dialog is
     * confirmed, and from refreshDataIfNotFinish.
     */
    override fun loadData(pullToRefresh: Boolean) {
        presenter.loadData(pullToRefresh, code)
    }

    /**
     * Dispatches on the act the presenter sets; any act other than "cancel", "upload" or "load" is
     * ignored.
     */
    override fun setData(data: ApiResponse) {
        when (data.act) {
            "cancel", "upload" -> {
                // Cancel and upload share this success path; the event lets other subscribers
                // refresh, and the "cancel_transaction_success" tag makes onAlertConfirm reload
                // this screen for both actions.
                if (data.status) {
                    EventBus.getDefault().post(EventPaymentTrans())
                    showConfirmDialog(2,
                        "Success",
                        data.text,
                        "OK",
                        null,
                        "cancel_transaction_success",
                        false)
                } else {
                    // The "status-false" tag has no case in onAlertConfirm, so confirming this
                    // dialog does nothing more.
                    showConfirmDialog(3,
                        "",
                        data.text,
                        "OK",
                        null,
                        "status-false",
                        false)
                }
            }
            "load" -> {
                if (data.status) {
                    paymentTransaction = data.data.paymentTransaction

                    // The event fires only when a earlier status exists and differs; for example a
                    // first load of "Pending" posts nothing, and a reload returning "Diproses"
                    // posts one.
                    if (!TextUtils.isEmpty(prevStatus) && prevStatus != paymentTransaction?.paymentStatus) {
                        EventBus.getDefault().post(EventPaymentTrans())
                    }

                    prevStatus = paymentTransaction?.paymentStatus
                    setData()

                    dataView?.visibility = View.VISIBLE
                    emptyView?.visibility = View.GONE
                } else {
                    // On failure the data area is hidden and the server text replaces it;
                    // prevStatus is kept for the next successful load.
                    paymentTransaction = null

                    dataView?.visibility = View.GONE
                    emptyView?.run {
                        visibility = View.VISIBLE
                        text = data.text
                    }
                }
            }
        }
    }

    /**
     * Receives the tag given to showConfirmDialog when the user confirms it.
     */
    override fun onAlertConfirm(action: String) {
        when (action) {
            "cancel_transaction_success" -> {
                loadData(false)
            }
            "cancel_transaction" -> {
                // The "cancel_transaction" dialog is shown only from btnCancel, and only while
                // paymentTransaction is non-null and "Pending".
                presenter.requestCancel(paymentTransaction!!.paymentCode)
            }
        }
    }

    /**
     * Binds the loaded transaction to every view; it reads paymentTransaction with !!, so it is
     * called only right after a successful "load" has assigned it. Missing text fields are shown
     * as the literal fallback "null".
     */
    @SuppressLint("SetTextI18n")
    private fun setData() {
        tvStatus?.text = Str.getText(paymentTransaction!!.paymentStatus, "null")
        tvCode?.text = "#${Str.getText(paymentTransaction!!.paymentCode, "null")}"
        tvDate?.text = Str.getText(paymentTransaction!!.createdDate, "null")
        tvTotalPrice?.run {
            if (paymentTransaction?.paymentNominal != null) {
                text = CommonUtilities.toRupiahFormatNumber(paymentTransaction!!.paymentNominal.toFloat())
            } else {
                text = "null"
            }
        }

        // Clearing first means a reload whose detail list is empty or null leaves no rows from the
        // previous load.
        if (adapter.itemCount > 0) {
            adapter.clear()
        }

        if (paymentTransaction?.transPaymentDetails != null && paymentTransaction?.transPaymentDetails?.size!! > 0) {
            adapter.setItems(paymentTransaction!!.transPaymentDetails)
        }

        if (paymentTransaction?.paymentChannel != null) {
            channelPayment = paymentTransaction?.paymentChannel
        }

        // Both photo areas start hidden on every bind. The add-photo area, and the preview of an
        // attached image, come back only for a pending transfer.
        layAddPhoto?.visibility = View.GONE
        layPhoto?.visibility = View.GONE

        // Each of the bank, account name and account number rows is shown only when its value is
        // non-empty, so a channel without bank details shows just the method name.
        if (channelPayment != null) {
            tvPaymentMethod?.text = Str.getText(channelPayment?.channelNamaParent, "null")

            // The vendor decides what btnPay does: "transfer" uploads a proof image, the rest open
            // a payment link in onViewClicked.
            if (channelPayment?.channelVendor == "transfer") {
                btnPay?.text = "Upload"

                if (Str.getText(paymentTransaction?.paymentStatus, "null") == "Pending") {
                    layAddPhoto?.visibility = View.VISIBLE
                    // An image picked before the reload stays previewed, so a refresh does not
                    // appear to drop the attachment.
                    if (imageAttach != null) layPhoto?.visibility = View.VISIBLE
                }
            } else {
                btnPay?.text = "Bayar"
            }

            if (TextUtils.isEmpty(channelPayment?.channelNama)) {
                layBankTo?.visibility = View.GONE
            } else {
                layBankTo?.visibility = View.VISIBLE
                tvBankTo?.text = channelPayment?.channelNama
            }

            if (TextUtils.isEmpty(channelPayment?.channelAccountName)) {
                layAccountName?.visibility = View.GONE
            } else {
                layAccountName?.visibility = View.VISIBLE
                tvAccountName?.text = channelPayment?.channelAccountName
            }

            if (TextUtils.isEmpty(channelPayment?.channelAccountNumber)) {
                layAccountNumber?.visibility = View.GONE
            } else {
                layAccountNumber?.visibility = View.VISIBLE
                tvAccountNumber?.text = channelPayment?.channelAccountNumber
            }
        } else {
            tvPaymentMethod?.text = "null"
            layBankTo?.visibility = View.GONE
            layAccountName?.visibility = View.GONE
            layAccountNumber?.visibility = View.GONE
        }

        // All action buttons are hidden and then re-shown per status; for example "Berhasil" shows
        // only the invoice button, and an unknown status shows none and leaves the text color
        // unchanged.
        btnCancel?.visibility = View.GONE
        btnPay?.visibility = View.GONE
        btnInvoice?.visibility = View.GONE

        when (Str.getText(paymentTransaction?.paymentStatus, "null")) {
            "Pending" -> {
                tvStatus?.setTextColor(ContextCompat.getColor(requireContext(), R.color.md_orange_500))
                btnCancel?.visibility = View.VISIBLE
                btnPay?.visibility = View.VISIBLE
            }
            "Berhasil" -> {
                tvStatus?.setTextColor(ContextCompat.getColor(requireContext(), R.color.md_green_500))
                btnInvoice?.visibility = View.VISIBLE
            }
            "Batal", "Gagal" -> tvStatus?.setTextColor(ContextCompat.getColor(requireContext(), R.color.md_red_500))
            "Diproses", "Konfirmasi Pembayaran" -> tvStatus?.setTextColor(ContextCompat.getColor(requireContext(), R.color.md_blue_500))
        }

        // Confirmation rows are replaced in the same clear-then-set way as the detail rows.
        if (adapterConfirm.itemCount > 0) {
            adapterConfirm.clear()
        }

        if (paymentTransaction?.paymentTransConfirms != null && paymentTransaction?.paymentTransConfirms?.size!! > 0) {
            adapterConfirm.setItems(paymentTransaction!!.paymentTransConfirms)
        }

    }

    @OnClick(
        R.id.btnInvoice,
        R.id.btnPay,
        R.id.btnCancel,
        R.id.ivCopy,
        R.id.ivPhoto,
        R.id.layAddPhoto,
        R.id.layRemovePhoto
    )
    /**
     * One handler for every bound click, dispatched on the view id.
     */
    fun onViewClicked(view: View) {

        when (view.id) {
            R.id.btnCancel -> {
                // Only a loaded "Pending" transaction can be cancelled; the dialog's
                // "cancel_transaction" tag sends the cancel request from onAlertConfirm.
                if (paymentTransaction != null && paymentTransaction!!.paymentStatus == "Pending") {
                    showConfirmDialog(3,
                        "Warning!",
                        getString(R.string.pay_bill_canceled_confirm),
                        getString(R.string.yes),
                        getString(R.string.no),
                        "cancel_transaction",
                        true)
                }
            }
            R.id.btnInvoice -> {
                // Opens the invoice page for this payment code through the host listener.
                paymentTransaction?.run {
                    mListener.gotoPage(
                        InvoiceFragmentBuilder(paymentCode).build(),
                        false,
                        null
                    )
                }
            }
            R.id.btnPay -> {
                // Acts only for a "Pending" transaction whose channel vendor is "transfer",
                // "link_aja" or "flip"; in every other case the tap does nothing.
                if (paymentTransaction != null && channelPayment != null && (channelPayment?.channelVendor == "transfer" || channelPayment?.channelVendor == "link_aja" || channelPayment?.channelVendor == "flip") && Str.getText(
                        paymentTransaction!!.paymentStatus,
                        "null"
                    ) == "Pending"
                ) {
                    // For a transfer, the first tap without an image opens the picker, and the
                    // next tap after an image is attached sends it with the payment code.
                    if (channelPayment?.channelVendor == "transfer") {
                        if (imageAttach != null) {
                            presenter.requestTransferConfirm(
                                paymentTransaction!!.paymentCode,
                                getRequestImage()
                            )
                        } else {
                            // Opens a camera-or-gallery picker limited to images, with cropping
                            // and a 512 by 512 size limit; the resulting intent is run through
                            // launcher, whose callback stores the image.
                            ImagePicker.with(requireActivity())
                                .crop()
                                .galleryMimeTypes(
                                    arrayOf(
                                        "image/*"
                                    )
                                )
                                .maxResultSize(
                                    512,
                                    512,
                                    true
                                )
                                .provider(ImageProvider.BOTH)
                                .createIntentFromDialog { intent ->
                                    launcher.launch(intent)
                                }
                        }
                    } else if (channelPayment?.channelVendor == "flip" || channelPayment?.channelVendor == "link_aja") {
                        // Link-based vendors need channelLinkUrl; when it is empty an error is
                        // shown instead of opening anything.
                        if (TextUtils.isEmpty(paymentTransaction!!.channelLinkUrl)) {
                            showLightError("Link url tidak tersedia, silahkan menghubungi admin")
                        } else {
                            // The payment link is opened with ACTION_VIEW, which hands it to
                            // whatever app handles the URL, usually a browser.
                            val browserIntent = Intent(
                                Intent.ACTION_VIEW, Uri
                                    .parse(paymentTransaction!!.channelLinkUrl)
                            )

                            startActivity(browserIntent)
                        }
                    }
                }
            }
            R.id.ivCopy -> {
                // Reads the channel from paymentTransaction itself rather than from
                // channelPayment, so nothing is copied when the current transaction has no
                // channel.
                if (paymentTransaction != null && paymentTransaction?.paymentChannel != null) {
                    val clipboard: ClipboardManager? =
                        requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager

                    // The account number is the clip text and the channel name its label, each
                    // falling back to "-" when missing.
                    val clip = ClipData.newPlainText(
                        Str.getText(paymentTransaction?.paymentChannel!!.channelNama, "-"),
                        Str.getText(paymentTransaction?.paymentChannel!!.channelAccountNumber, "-")
                    )

                    clipboard?.run {
                        setPrimaryClip(clip)

                        Toast.makeText(requireContext(), "Berhasil disalin", Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }
            R.id.ivPhoto -> {
                // Shows the local attached file full screen; does nothing when no image is
                // attached.
                if (imageAttach != null) {
                    val dialog = FragmentPhotoViewSingleBuilder(imageAttach!!.path).build()
                    dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme)
                    dialog.show(requireFragmentManager(), "photo")
                }
            }
            R.id.layAddPhoto -> {
                // Same picker settings as the Upload path, so adding a photo from here or from
                // btnPay ends in the same launcher callback.
                ImagePicker.with(requireActivity())
                    .crop()
                    .galleryMimeTypes(
                        arrayOf(
                            "image/*"
                        )
                    )
                    .maxResultSize(
                        512,
                        512,
                        true
                    )
                    .provider(ImageProvider.BOTH)
                    .createIntentFromDialog { intent ->
                        launcher.launch(intent)
                    }
            }
            R.id.layRemovePhoto -> {
                // Dropping the reference is enough to detach the image: the next Upload tap finds
                // imageAttach null and reopens the picker.
                imageAttach = null
                layPhoto?.visibility = View.GONE
            }
        }
    }

    /**
     * Starts the camera to write a full-size photo into the file from getTarget, with the result
     * coming back to onActivityResult under CHOICE_IMAGE_FROM_CAMERA.
     */
    private fun imageFromCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            // Create the File where the photo should go
            val photoURI: Uri = getTarget()

            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)

            // On Lollipop and below the write grant for the EXTRA_OUTPUT Uri is not passed on by
            // the platform, so the Uri goes into clipData with read and write flags added.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                val clip = ClipData.newRawUri("",
                    photoURI)

                intent.clipData = clip
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            }

            intent.putExtra("return-data", true)

            startActivityForResult(intent, CHOICE_IMAGE_FROM_CAMERA)
        } else {
            showLightError("Tidak dapat terhubung dengan kamera")
        }
    }

    private fun getTarget(): Uri {
        // cameraFileName is set before the Uri is built so onActivityResult can open the same file
        // later; the authority must match the FileProvider declared for the app.
        cameraFileName = CommonUtilities.getTargetImage()

        return FileProvider.getUriForFile(requireContext(), "com.raldato.edumu.fileprovider", File(cameraFileName))
    }

    /**
     * Opens the system content chooser for any openable image; the result returns under
     * CHOICE_IMAGE_FROM_GALLERY.
     */
    private fun imageFromGallery() {
        Logs.d(TAG, "imageFromGallery ==> ")
        val intent = Intent()

        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        intent.addCategory(Intent.CATEGORY_OPENABLE)

        startActivityForResult(Intent.createChooser(intent, "Pilih Gambar"), CHOICE_IMAGE_FROM_GALLERY)
    }

    /**
     * Bottom sheet offering gallery or camera; each choice closes the sheet, requests its
     * permissions first, and starts its flow only when they are granted.
     */
    private fun showImageOptionDialog() {
        val dialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialog)
        dialog.setContentView(R.layout.dialog_list_image)

        dialog.findViewById<TextView>(R.id.tvTitle)?.text = "Pilih gambar"

        val layGallery = dialog.findViewById<LinearLayout>(R.id.layGallery)
        val layCamera = dialog.findViewById<LinearLayout>(R.id.layCamera)

        dialog.show()

        layGallery?.setOnClickListener {
            dialog.dismiss()
            Logs.d(TAG, "onClick ==> layGallery.setOnClickListener")
            requestPermission(object : CallbackPermission {
                override fun onNext(grantResults: Boolean) {
                    if (grantResults) {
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
                override fun onNext(grantResults: Boolean) {
                    if (grantResults) {
                        imageFromCamera()
                    } else {
                        showLightError("Permission denied, can't enable the camera")
                    }
                }
            }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Camera and gallery results both go through startCrop, and the crop result goes to
        // onSelectImage, so every image from this path is cropped before it is attached.
        if (resultCode == Activity.RESULT_OK) {
            when {
                requestCode == CHOICE_IMAGE_FROM_CAMERA -> {
                    val imageCamera = File(cameraFileName)

                    // A missing file means the camera wrote nothing, so no crop is started.
                    if (imageCamera.exists()) {
                        startCrop(Uri.fromFile(imageCamera))
                    } else {
                        showLightError("Gagal menyimpan gambar")
                    }
                }
                requestCode == CHOICE_IMAGE_FROM_GALLERY -> {
                    data?.data?.run {
                        startCrop(this)
                    } ?: run {
                        showLightError("Tidak dapat mengambil gambar")
                    }
                }
                requestCode == UCrop.REQUEST_CROP -> {
                    onSelectImage(UCrop.getOutput(data!!))
                }

            }

        }

        // Checked apart from the request code, so a crop error is handled whichever branch ran.
        if (resultCode == UCrop.RESULT_ERROR) {
            handleCropError(data)
        }
    }

    /**
     * Turns the cropped Uri into a File: it first asks the content resolver for the DATA column
     * and falls back to FileUtils.getPath when the query returns no cursor; then it previews the
     * file.
     */
    private fun onSelectImage(selectedImage: Uri?) {
        if (selectedImage != null) {
            val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
            val cursor: Cursor? = requireContext().contentResolver.query(selectedImage, filePathColumn,
                    null, null, null)

            if (cursor != null) {
                cursor.moveToFirst()

                val columnIndex = cursor.getColumnIndex(filePathColumn[0])
                val picturePath = cursor.getString(columnIndex)
                imageAttach = File(picturePath)

                cursor.close()
            } else {
                val picturePath = FileUtils.getPath(requireContext(), selectedImage)
                imageAttach = File(picturePath)
            }

            layPhoto?.visibility = View.VISIBLE
            Picasso.get().load(imageAttach).into(ivPhoto)
        } else {
            showLightError("Gagal mengambil gambar")
        }
    }

    /**
     * Crops into a new target file to a square of at most 640 by 640; starting it with this
     * fragment sends the result to this fragment's onActivityResult under UCrop.REQUEST_CROP.
     */
    private fun startCrop(uri: Uri) {
        UCrop
            .of(uri, Uri.fromFile(File(CommonUtilities.getTargetImage())))
            .withAspectRatio(1f, 1f)
            .withMaxResultSize(640, 640)
            .start(requireContext(), this)
    }

    /**
     * Shows uCrop's own error message when there is one, otherwise a generic message.
     */
    private fun handleCropError(result: Intent?) {
        val cropError = UCrop.getError(result!!)

        if (cropError != null) {
            Toast.makeText(requireContext(), "[UCrop] " + cropError.message, Toast.LENGTH_LONG).show()
        } else {
            Toast.makeText(requireContext(), "Gagal memotong gambar", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Builds the multipart part named "image" from the attached file, or returns null when none is
     * attached.
     */
    fun getRequestImage(): MultipartBody.Part? {
        if (imageAttach != null) {
            return CommonUtilities.prepareFilePartFile("image", imageAttach!!)
        }

        return null
    }

    /**
     * The camera app may run while this fragment is destroyed, so the target path is saved here
     * and read back in onViewStateRestored.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putString(PARAM_CAMERA_FILE_NAME, cameraFileName)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        savedInstanceState?.let {
            cameraFileName = it.getString(PARAM_CAMERA_FILE_NAME)
        }
    }

    /**
     * Reloads only for statuses that can still change, matched case-insensitively ("Pending",
     * "Konfirmasi Pembayaran", "Diproses"); does nothing when nothing has been loaded.
     */
    fun refreshDataIfNotFinish() {
        paymentTransaction?.run {
            if (paymentStatus.equals("Pending", true)
                || paymentStatus.equals("Konfirmasi Pembayaran", true)
                || paymentStatus.equals("Diproses", true)
            ) {
                loadData(false)
            }
        }
    }

    /**
     * Lets callers check whether this screen shows a given payment; a null code matches no string.
     */
    override fun isDetailByCode(paymentCode: String): Boolean {
        return (code == paymentCode)
    }

    companion object {
        private const val TAG = "HistoryTransactionDetailFragment"

        /**
         * Request codes that let onActivityResult tell the gallery result apart from the camera
         * result.
         */
        private const val CHOICE_IMAGE_FROM_GALLERY = 7123
        private const val CHOICE_IMAGE_FROM_CAMERA = 9841
        private const val PARAM_CAMERA_FILE_NAME = "cameraFileName"

    }

    /**
     * Registered once in onViewCreated and kept; both picker paths in onViewClicked depend on it
     * being initialized by then.
     */
    private lateinit var launcher: ActivityResultLauncher<Intent>
}

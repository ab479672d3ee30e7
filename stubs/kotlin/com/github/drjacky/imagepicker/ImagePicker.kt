// Stand-in for drjacky ImagePicker (JitPack only, not served; no camera or gallery here): ImagePickerActivity hands back a small PNG from the app cache.
package com.github.drjacky.imagepicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.github.drjacky.imagepicker.constant.ImageProvider
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

class ImagePicker {
    companion object {
        /** Result code of a failed pick or crop. */
        const val RESULT_ERROR = 64

        internal const val EXTRA_PROVIDER = "extra.image_provider"
        internal const val EXTRA_CROP = "extra.crop"
        internal const val EXTRA_MAX_WIDTH = "extra.max_width"
        internal const val EXTRA_MAX_HEIGHT = "extra.max_height"
        internal const val EXTRA_MIME_TYPES = "extra.mime_types"

        @JvmStatic
        fun with(activity: Activity): Builder = Builder(activity)

        /**
         * Test hook, also what ImagePickerActivity returns: writes a 64x64 PNG (smaller if the size is capped)
         * into the app cache and returns its file Uri.
         */
        @JvmStatic
        @JvmOverloads
        fun pickedImage(context: Context, maxWidth: Int = 0, maxHeight: Int = 0): Uri {
            val width = if (maxWidth in 1..63) maxWidth else 64
            val height = if (maxHeight in 1..63) maxHeight else 64
            val dir = File(context.cacheDir, "image_picker").apply { mkdirs() }
            val file = File(dir, "IMG_" + System.currentTimeMillis() + ".png")
            file.writeBytes(png(width, height))
            return Uri.fromFile(file)
        }

        /** A valid single-colour RGB PNG. */
        private fun png(width: Int, height: Int): ByteArray {
            val pixels = ByteArrayOutputStream()
            repeat(height) {
                pixels.write(0) // filter type: none
                repeat(width) { pixels.write(0x42); pixels.write(0x85); pixels.write(0xF4) }
            }
            val header = ByteArrayOutputStream()
            DataOutputStream(header).apply {
                writeInt(width); writeInt(height)
                writeByte(8); writeByte(2); writeByte(0); writeByte(0); writeByte(0)
            }
            val compressed = ByteArrayOutputStream()
            DeflaterOutputStream(compressed).use { it.write(pixels.toByteArray()) }
            val out = ByteArrayOutputStream()
            out.write(byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A))
            chunk(out, "IHDR", header.toByteArray())
            chunk(out, "IDAT", compressed.toByteArray())
            chunk(out, "IEND", ByteArray(0))
            return out.toByteArray()
        }

        private fun chunk(out: ByteArrayOutputStream, type: String, data: ByteArray) {
            val typeAndData = type.toByteArray(Charsets.US_ASCII) + data
            val crc = CRC32().apply { update(typeAndData) }
            DataOutputStream(out).apply {
                writeInt(data.size)
                write(typeAndData)
                writeInt(crc.value.toInt())
            }
        }
    }

    class Builder(private val activity: Activity) {
        private var provider = ImageProvider.BOTH
        private var crop = false
        private var maxWidth = 0
        private var maxHeight = 0
        private var mimeTypes: Array<String> = emptyArray()

        fun crop(): Builder {
            crop = true
            return this
        }

        fun cameraOnly(): Builder {
            provider = ImageProvider.CAMERA
            return this
        }

        fun maxResultSize(width: Int, height: Int, keepRatio: Boolean): Builder {
            maxWidth = width
            maxHeight = height
            return this
        }

        fun galleryMimeTypes(mimeTypes: Array<String>): Builder {
            this.mimeTypes = mimeTypes
            return this
        }

        fun provider(imageProvider: ImageProvider): Builder {
            provider = imageProvider
            return this
        }

        /** Starts ImagePickerActivity; its result carries the picture's Uri as data. */
        fun createIntent(): Intent = Intent(activity, ImagePickerActivity::class.java)
            .putExtra(EXTRA_PROVIDER, provider.name)
            .putExtra(EXTRA_CROP, crop)
            .putExtra(EXTRA_MAX_WIDTH, maxWidth)
            .putExtra(EXTRA_MAX_HEIGHT, maxHeight)
            .putExtra(EXTRA_MIME_TYPES, mimeTypes)

        /** The real one first asks camera or gallery in a dialog; here there is no choice to make. */
        fun createIntentFromDialog(onResult: (Intent) -> Unit) {
            onResult(createIntent())
        }
    }
}

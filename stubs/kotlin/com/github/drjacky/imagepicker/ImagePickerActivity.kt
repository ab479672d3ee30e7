// Stand-in for drjacky ImagePicker's picker screen (JitPack only, not served; no camera or gallery here): returns a small PNG at once.
package com.github.drjacky.imagepicker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import java.io.IOException

class ImagePickerActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            val uri = ImagePicker.pickedImage(
                this,
                intent.getIntExtra(ImagePicker.EXTRA_MAX_WIDTH, 0),
                intent.getIntExtra(ImagePicker.EXTRA_MAX_HEIGHT, 0)
            )
            setResult(RESULT_OK, Intent().setData(uri))
        } catch (e: IOException) {
            setResult(ImagePicker.RESULT_ERROR, Intent().putExtra("extra.error", e.message))
        }
        finish()
    }
}

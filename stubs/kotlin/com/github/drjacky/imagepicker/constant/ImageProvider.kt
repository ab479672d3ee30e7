// Stand-in for drjacky ImagePicker's ImageProvider (JitPack only, not served): where the picture comes from.
package com.github.drjacky.imagepicker.constant

enum class ImageProvider {
    GALLERY,
    CAMERA,
    BOTH
}

/*
 * A FrameLayout subclass with no added behavior, only the constructor used by XML inflation.
 */
package id.obveza.floatingslideupsheet.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class FloatingSlideUpLayout(
  context: Context,
  attrs: AttributeSet?
) : FrameLayout(context, attrs)

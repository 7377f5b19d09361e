package com.galrolin.common.custom.views

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout

/**
 * Shows the error text below the field but leaves the field's background as it was (the plain
 * TextInputLayout tints it with the error colour).
 */
class NoChangingBackgroundTextInputLayout : TextInputLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun setError(errorText: CharSequence?) {
        val background = editText?.background
        super.setError(errorText)
        editText?.let {
            if (it.background !== background) it.background = background
            it.background?.clearColorFilter()
        }
    }

    // The error tint is applied again whenever the drawable state changes (focus, for one).
    override fun drawableStateChanged() {
        super.drawableStateChanged()
        editText?.background?.clearColorFilter()
    }
}

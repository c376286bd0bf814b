package cn.com.dratavo.a_common.app.widget.edittext

import android.content.Context
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.EditText

/** Input box of the login and password forms; an eye image can switch a password between hidden and shown. */
class ClearEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    EditText(context, attrs, android.R.attr.editTextStyle) {

    /** Hides the text as a password and lets a tap on eye show or hide it (eye selected = shown). */
    fun setPasswordEyeView(eye: ImageView) {
        transformationMethod = PasswordTransformationMethod.getInstance()
        eye.isSelected = false
        eye.setOnClickListener {
            eye.isSelected = !eye.isSelected
            transformationMethod = if (eye.isSelected) HideReturnsTransformationMethod.getInstance()
            else PasswordTransformationMethod.getInstance()
            setSelection(text.length)
        }
    }
}

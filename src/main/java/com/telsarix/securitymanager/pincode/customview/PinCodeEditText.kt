/*
 * A four-digit PIN entry view whose keypad buttons all feed onKeyPressed. That method appends or
 * removes a digit in pinCode, redraws the four slots through updatePinViews and refreshes the
 * delete key. When the fourth digit arrives it hands the PIN to the filled listener. pinCode is
 * the only state the redraw methods read, so a redraw must follow every change to it. Each slot
 * pairs a TextView with an image view: earlier digits are either disabled (showDigits) or covered
 * by the image, while the newest digit stays readable.
 */
package com.telsarix.securitymanager.pincode.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telsarix.securitymanager.R

class PinCodeEditText : ConstraintLayout {
    private var pinCode: String = ""
    /**
     * Parallel per-slot arrays indexed 0 to PIN_LENGTH - 1. updatePinViews walks every index up to
     * PIN_LENGTH, so both need exactly PIN_LENGTH ids.
     */
    private val pinTextViewIds = intArrayOf(R.id.tv_pw1, R.id.tv_pw2, R.id.tv_pw3, R.id.tv_pw4)
    private val pinImageViewIds = intArrayOf(R.id.iv_pw1, R.id.iv_pw2, R.id.iv_pw3, R.id.iv_pw4)

    private var pinCodeFilledListener: ((String) -> Unit)? = null
    /**
     * Read only when updatePinViews runs, so changing it has no effect until the next key press or
     * reset.
     */
    var showDigits: Boolean = false

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    /**
     * The delete key is enabled only while at least one digit is typed.
     */
    fun updateDeleteButton() {
        findViewById<ImageButton>(R.id.key_delete)?.apply {
            isClickable = pinCode.isNotEmpty()
            isEnabled = pinCode.isNotEmpty()
        }
    }

    /**
     * For pinCode "123", lastIndex is 2, so slots 0 and 1 are masked, slot 2 shows "3" and
     * startIndex becomes 3, which leaves only slot 3 for the clearing loop. With shouldReset or an
     * empty PIN, startIndex stays 0 and all four slots are blanked.
     */
    fun updatePinViews(shouldReset: Boolean) {
        val lastIndex = pinCode.length - 1
        var startIndex = 0

        // A lastIndex below zero means pinCode is empty.
        if (shouldReset || lastIndex < 0) {
            pinCode = ""
        } else {
            // 이전 숫자들은 showDigits에 따라 비활성화하거나 이미지로 가림
            for (index in 0 until lastIndex) {
                val tv: View? = findViewById(pinTextViewIds[index])
                if (showDigits) {
                    tv?.isEnabled = false
                } else {
                    tv?.visibility = View.GONE
                    val iv: View? = findViewById(pinImageViewIds[index])
                    iv?.visibility = View.VISIBLE
                }
            }
            // 가장 최근의 숫자만 표시
            findViewById<View>(pinImageViewIds[lastIndex])?.visibility = View.GONE
            startIndex = lastIndex
            findViewById<TextView>(pinTextViewIds[lastIndex])?.apply {
                try {
                    val filledValue = pinCode.substring(lastIndex, lastIndex + 1)
                    text = filledValue
                } catch (e: Exception) { }
                startIndex = lastIndex + 1
                isEnabled = true
                visibility = View.VISIBLE
            }
        }

        // 나머지 자리의 TextView 초기화
        for (index in startIndex until PIN_LENGTH) {
            findViewById<TextView>(pinTextViewIds[index])?.apply {
                this.text = ""
                this.isEnabled = false
                visibility = View.VISIBLE
            }
            findViewById<View>(pinImageViewIds[index])?.visibility = View.GONE
        }
    }

    /**
     * Clears pinCode and blanks every slot, then disables the delete key; the view never clears
     * itself after a full PIN.
     */
    fun reset() {
        updatePinViews(true)
        updateDeleteButton()
    }

    /**
     * Every child of the key table is cast to TableRow. Every child except keyNothing gets the
     * shared click handler.
     */
    fun init(context: Context) {
        inflate(context, R.layout.ll_password_four_ciphers, this)
        findViewById<TableLayout>(R.id.key_table)?.let {
            for (rowIndex in 0 until it.childCount) {
                val row = it.getChildAt(rowIndex) as TableRow
                for (buttonIndex in 0 until row.childCount) {
                    if (row.getChildAt(buttonIndex).id != R.id.keyNothing) {
                        row.getChildAt(buttonIndex).setOnClickListener { view -> onKeyPressed(view) }
                    }
                }
            }
        }
        updateDeleteButton()
    }

    fun onKeyPressed(view: View) {
        when (view.id) {
            R.id.key0, R.id.key1, R.id.key2, R.id.key3, R.id.key4,
            R.id.key5, R.id.key6, R.id.key7, R.id.key8, R.id.key9 -> {
                // Extra digits are dropped here, and the early return skips the redraw and the
                // listener.
                if (pinCode.length >= PIN_LENGTH) {
                    return
                }
                if(view is Button){
                    // The appended digit is the button's label text.
                    pinCode += view.text
                }
            }
            R.id.key_delete -> {
                // Deleting from an empty PIN returns before any redraw.
                if (pinCode.isEmpty()) {
                    return
                } else {
                    pinCode = pinCode.substring(0, pinCode.length - 1)
                }
            }
        }
        updatePinViews(false)
        updateDeleteButton()

        // Since a fifth digit returns early, this fires when a key press leaves exactly four
        // digits, so substring(0, 4) is the whole PIN.
        if (pinCode.length >= PIN_LENGTH) {
            pinCodeFilledListener?.invoke(pinCode.substring(0, PIN_LENGTH))
        }
    }

    fun setPinCodeFilledListener(callback: (String) -> Unit) {
        pinCodeFilledListener = callback
    }

    companion object {
        const val PIN_LENGTH = 4
    }
}

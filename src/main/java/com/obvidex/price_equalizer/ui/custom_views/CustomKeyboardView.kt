package com.obvidex.price_equalizer.ui.custom_views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.obvidex.price_equalizer.R
import com.obvidex.price_equalizer.models.KeyContent
import com.obvidex.price_equalizer.utils.DOT
import com.obvidex.price_equalizer.utils.ZERO
import com.obvidex.price_equalizer.utils.digitalKeyContent
import com.obvidex.price_equalizer.utils.measureKeyContent
import com.obvidex.price_equalizer.utils.measureUnits

/**
 * The in-app keyboard: a row of measure unit keys above the digits, the dot, delete, clear and OK.
 * It edits one text, which starts at ZERO, and reports each change to its listener.
 */
class CustomKeyboardView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface CustomKeyboardListener {
        fun onTextChanged(text: String)
        fun onMeasureUnitChanged(measureUnitPos: Int)
        fun onOkPressed()
        fun onClearPressed()
    }

    private var listener: CustomKeyboardListener? = null
    private var text = ZERO

    init {
        orientation = VERTICAL
        addRow(measureKeyContent.map { unitKey(it) })
        addRow(listOf(digitKey(7), digitKey(8), digitKey(9), key(R.string.key_delete) { onDelete() }))
        addRow(listOf(digitKey(4), digitKey(5), digitKey(6), key(R.string.key_clear) { onClear() }))
        addRow(listOf(digitKey(1), digitKey(2), digitKey(3), key(R.string.key_ok) { onOk() }))
        // The zero key is as wide as the three digits above it.
        addRow(listOf(digitKey(0), digitKey(digitalKeyContent.lastIndex)), firstKeyWeight = 3f)
    }

    fun setKeyboardListener(listener: CustomKeyboardListener) {
        this.listener = listener
    }

    /**
     * Makes the picked field's current value the text that the keys edit.
     */
    fun setValue(value: String) {
        text = value
    }

    private fun onDigit(digit: String) {
        text = if (text == ZERO) digit else text + digit
        listener?.onTextChanged(text)
    }

    private fun onDot() {
        if (text.contains(DOT)) return
        text += DOT
        listener?.onTextChanged(text)
    }

    private fun onDelete() {
        text = text.dropLast(1).ifEmpty { ZERO }
        listener?.onTextChanged(text)
    }

    // OK and clear leave the text as it is; when they reset the fields, the fragment loads the
    // picked field's new value through setValue.
    private fun onOk() {
        listener?.onOkPressed()
    }

    private fun onClear() {
        listener?.onClearPressed()
    }

    private fun digitKey(index: Int): Button {
        val label = context.getString(digitalKeyContent[index].textId)
        return key(digitalKeyContent[index].textId) { if (label == DOT) onDot() else onDigit(label) }
    }

    /**
     * measureUnits orders the units otherwise than the keys, so the key reports its unit's
     * position there. An inactive entry is a blank key.
     */
    private fun unitKey(content: KeyContent) = key(content.textId, R.drawable.unit_key_background) {
        listener?.onMeasureUnitChanged(measureUnits.indexOf(content.textId))
    }.apply { isEnabled = content.isActive }

    private fun key(
        textId: Int,
        background: Int = R.drawable.digit_key_background,
        onClick: () -> Unit
    ) = Button(context).apply {
        setText(textId)
        setBackgroundResource(background)
        setTextColor(ContextCompat.getColor(context, R.color.key_text))
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.key_text_size))
        isAllCaps = false
        minWidth = 0
        minimumWidth = 0
        setPadding(0, 0, 0, 0)
        setOnClickListener { onClick() }
    }

    private fun addRow(keys: List<View>, firstKeyWeight: Float = 1f) {
        val row = LinearLayout(context)
        val height = resources.getDimensionPixelSize(R.dimen.key_height)
        keys.forEachIndexed { i, key ->
            row.addView(key, LayoutParams(0, height, if (i == 0) firstKeyWeight else 1f))
        }
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }
}

/*
 * Small UI helpers shared by the screens: re-notifying a LiveData's observers, a toast and an
 * alert with one OK button, a spinner adapter, and two text looks that set the picked input field
 * apart from the others.
 */
package com.obvidex.price_equalizer.ui

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.obvidex.price_equalizer.R
import com.obvidex.price_equalizer.utils.APP_ACTIVITY

/**
 * Re-sets the current value, so that observers run after the value was changed in place.
 */
fun <T> MutableLiveData<T>.notifyObservers() {
    // Assigning the same reference still sends it to observers, so a list changed in place is
    // shown after this call; like setValue, it must run on the main thread.
    value = value
}

fun showToast(resId: Int) {
    // The toast uses APP_ACTIVITY rather than a context passed in, so that activity must be set
    // before this is called.
    Toast.makeText(APP_ACTIVITY, resId, Toast.LENGTH_SHORT).show()
}

fun showAlertDialog(context: Context, title: Int, message: Int) {
    // The OK button has no listener of its own; tapping it only closes the dialog.
    AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(R.string.d_ok_button, null)
        .show()
}

fun createSpinnerAdapter(context: Context, items: Array<String>) =
    ArrayAdapter(context, android.R.layout.simple_spinner_item, items).apply {
        // The closed spinner uses the simple item layout and its open list uses the dropdown
        // layout.
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }

/**
 * The picked input field: larger, bold and in the accent colour.
 */
fun increaseTextViewLook(context: Context, textView: TextView) =
    setTextViewLook(context, textView, R.dimen.field_picked_text_size, R.color.text_picked, Typeface.BOLD)

fun decreaseTextViewLook(context: Context, textView: TextView) =
    setTextViewLook(context, textView, R.dimen.field_text_size, R.color.text_plain, Typeface.NORMAL)

private fun setTextViewLook(context: Context, textView: TextView, sizeId: Int, colorId: Int, style: Int) {
    // getDimension returns pixels, so the size is set in PX units to avoid scaling it a second
    // time.
    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(sizeId))
    textView.setTextColor(ContextCompat.getColor(context, colorId))
    // A null typeface keeps the view's default font family and applies only the style.
    textView.setTypeface(null, style)
}

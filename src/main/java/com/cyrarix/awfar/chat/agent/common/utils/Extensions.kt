/*
 * Small UI helpers shared by screens: observing LiveData through a lambda, showing long toasts,
 * hiding the soft keyboard, joining a list of strings and sizing a file in megabytes. The plain
 * function forms only forward to the extensions, so behaviour changed in an extension reaches both
 * forms.
 */
package com.cyrarix.awfar.chat.agent.common.utils

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import java.io.File

/*
 * Each call below has an extension form and a form taking the receiver as first argument. Both
 * would have the same JVM signature, so the second form has its own JVM name.
 */

/**
 * Calls body with each value the live data delivers while owner is at least started.
 */
fun <T> LifecycleOwner.observe(liveData: LiveData<T>, body: (T?) -> Unit) {
    // The lambda is wrapped in an Observer bound to this owner, so LiveData drops it by itself
    // once the owner is destroyed. body takes T? because the delivered value is passed through
    // unchanged and may be null.
    liveData.observe(this, Observer<T> { body(it) })
}

@JvmName("observeFor")
fun <T> observe(owner: LifecycleOwner, liveData: LiveData<T>, body: (T?) -> Unit) = owner.observe(liveData, body)

/**
 * Error and success messages are shown as long toasts.
 */
fun Context.showErrorMessage(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}

/**
 * The resource id is turned into text here, so both error forms end in the same toast call.
 */
fun Context.showErrorMessage(@StringRes message: Int) = showErrorMessage(getString(message))

@JvmName("showErrorMessageIn")
fun showErrorMessage(context: Context, message: String) = context.showErrorMessage(message)

/**
 * Both plain error forms share the JVM name showErrorMessageIn, and Java tells them apart by the
 * type of the second parameter, String or int.
 */
@JvmName("showErrorMessageIn")
fun showErrorMessage(context: Context, @StringRes message: Int) = context.showErrorMessage(message)

fun Context.showSuccessMessage(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}

@JvmName("showSuccessMessageIn")
fun showSuccessMessage(context: Context, message: String) = context.showSuccessMessage(message)

/**
 * Hides the soft keyboard from the activity's focused view, or from its window when nothing has
 * focus.
 */
fun Context.hideKeypad(activity: Activity) {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // The keyboard is hidden through this context's input method service, while the window token
    // comes from the activity that was passed in. The flags argument 0 asks for no extra condition
    // on hiding.
    inputMethodManager.hideSoftInputFromWindow((activity.currentFocus ?: activity.window.decorView).windowToken, 0)
}

@JvmName("hideKeypadIn")
fun hideKeypad(context: Context, activity: Activity) = context.hideKeypad(activity)

/**
 * Joins the items with ", ", for example "vip, new"; a null list gives "".
 */
fun List<String>?.serialComma(): String = this?.joinToString(", ") ?: ""

/**
 * The file's size in megabytes of 1024 × 1024 bytes, for example 2.5 for 2,621,440 bytes.
 */
fun File.sizeInMega(): Double = length() / (1024.0 * 1024.0)

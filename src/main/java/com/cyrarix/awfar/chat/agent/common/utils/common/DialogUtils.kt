package com.cyrarix.awfar.chat.agent.common.utils.common

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.cyrarix.awfar.chat.agent.R
import com.cyrarix.awfar.chat.agent.common.utils.image_loading.loadImageWithPlaceHolder
import com.github.ybq.android.spinkit.style.CubeGrid

/**
 * this class provides utils methods for displaying/creating different dialogs for the app
 * it's a singleton class (initialization happens only once)
 ***/

object DialogUtils {

    /***
     *  display general error message dialog if the caller pass his customized error message as param
     *  it can also provide retry functionality {call caller's retry}
     *   @param context of the caller view
     *   @param retryListener that will execute caller's method that required to be done after retry
     *   @param cancelListener that will execute caller's method that required to be done cancellation
     *   @param isCancelable allow caller to distinguish that retry will solve calling case or user will cancel it
     *   @param errorMessage this contains custom error message passed from caller
     *   @param view this contains customized view that provided by caller
     **/
    fun showGenericErrorPopup(context: Context, retryListener: () -> Unit, cancelListener: () -> Unit,
                              isCancelable: Boolean, errorMessage: String? = null, view: View = LayoutInflater.from(context).inflate(R.layout.popup_error, null, false)): AlertDialog{
        // Without a view argument, each call inflates a fresh popup_error layout.
        val alertDialogBuilder = AlertDialog.Builder(context)
        alertDialogBuilder.setView(view)
        // The dialog cannot be dismissed with back or an outside touch, so only the retry and
        // cancel buttons close it.
        alertDialogBuilder.setCancelable(false)
        val alertDialog = alertDialogBuilder.create()

          // When errorMessage is null, tv_error keeps the text from the layout.
          errorMessage?.let {
              view.findViewById<TextView>(R.id.tv_error).text = it
          }
        // Retry runs the caller's callback before dismissing. Cancel dismisses first and then
        // calls back.
        view.findViewById<Button>(R.id.btn_error_retry).setOnClickListener {
            retryListener()
            alertDialog.dismiss()
        }
        // When cancelable, the cancel button gets its listener and the root view is set visible.
        // Otherwise the cancel button is hidden.
        if (isCancelable) view.findViewById<Button>(R.id.btn_error_cancel).setOnClickListener {
            alertDialog.dismiss()
            cancelListener()
        }.also { view.visibility = View.VISIBLE }
        else view.findViewById<Button>(R.id.btn_error_cancel).visibility = View.GONE
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        if (alertDialog.window != null) {
            alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Shown immediately, unlike the setup functions, which return an unshown dialog for the
        // caller to show.
        alertDialog.show()
        return  alertDialog
    }

    /***
     * setting up loading dialog before show it by caller
     *   @param context of the caller view
     *   @param  view xml sent by caller
     ***/
    fun setupLoadingDialog( context:Context,view: View): AlertDialog {
        val alertDialogBuilder = AlertDialog.Builder(context)
        // The view must contain a ProgressBar with id spin_kit. Its indeterminate drawable is
        // replaced with the CubeGrid animation.
        val progressBar = view.findViewById<ProgressBar>(R.id.spin_kit)
        val cubeGrid : Drawable = CubeGrid()
        progressBar.indeterminateDrawable = cubeGrid //set drawable animation style
        alertDialogBuilder.setView(view)
        alertDialogBuilder.setCancelable(false)
        val alertDialog = alertDialogBuilder.create()
        // window can be null, and then the animation and background are skipped.
        alertDialog.window?.apply {
            attributes.windowAnimations = R.style.fadeInOutAnimation
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        return alertDialog

    }

    /***
     *  display image placed with full screen mode and overlay with dimmed background
     *   @param context of the caller view
     *   @param view xml send by the caller
     *   @param url for showing it
     ***/
    fun setupFullScreenDialog(context:Context,view: View, url:String): AlertDialog {
       val alertDialog= AlertDialog.Builder(context).setView(view).create()
        view.findViewById<ImageView>(R.id.close_image).setOnClickListener {
            alertDialog.dismiss()
        }
        val imageView= view.findViewById<ImageView>(R.id.photo_view)
        // Image loading starts while the dialog is still unshown.
        imageView.loadImageWithPlaceHolder(url)
        alertDialog.window?.apply {
            attributes.windowAnimations = R.style.fadeInOutAnimation
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Unlike the other dialogs, back or an outside touch closes this one.
        alertDialog.setCancelable(true)
        return alertDialog
    }


    /***
     * displaying connection error alert to user with cancel and reconnect actions
     *   @param context of the caller view
     *   @param  view xml sent by caller
     *   @param reconnectListener with implementation of reconnect server
     ***/
    fun setUpConnectionErrorDialog(context:Context, view: View, reconnectListener: () -> Unit):AlertDialog{
        val alertDialog= AlertDialog.Builder(context).setView(view).create()
        // Only the cancel and reconnect buttons can close this dialog.
        alertDialog.setCancelable(false)
        view.findViewById<Button>(R.id.cancel_but).setOnClickListener {
            alertDialog.dismiss()
        }
        view.findViewById<Button>(R.id.reconnect_but).setOnClickListener {
            // The reconnect callback runs before the dialog is dismissed.
            reconnectListener()
            alertDialog.dismiss()
        }
        alertDialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        return alertDialog
    }

    /***
     * showing pop up with title and message as well as provide listeners for any action related to the dialog
     *   @param context of the caller view
     *   @param okListener that will execute caller's method that required to be done after saving changes
     *   @param cancelListener that will execute caller's method that required to be done cancellation
     *   @param title this contains custom  title message passed from caller
     *   @param message this contains custom message passed from caller
     *   @param view this contains customized view that provided by caller
     **/

    fun showTitleAndMessagePopUp(context: Context, okListener: () -> Unit, cancelListener: () -> Unit,
                                 title:String,message:String,view: View = LayoutInflater.from(context).inflate(R.layout.title_message_popup, null, false)): AlertDialog {
        val alertDialogBuilder = AlertDialog.Builder(context)
        alertDialogBuilder.setView(view)
        alertDialogBuilder.setCancelable(false)
        val alertDialog = alertDialogBuilder.create()
        // The view must contain title, message, cancel and ok views, or findViewById fails here.
        view.findViewById<TextView>(R.id.title).text=title
        view.findViewById<TextView>(R.id.message).text=message
        // Both callbacks run before the dialog is dismissed.
        view.findViewById<TextView>(R.id.cancel).setOnClickListener {
            cancelListener()
            alertDialog.dismiss()
        }
        view.findViewById<TextView>(R.id.ok).setOnClickListener {
            okListener()
            alertDialog.dismiss()
        }

        if (alertDialog.window != null) {
            alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        alertDialog.show()
        return alertDialog
    }
}

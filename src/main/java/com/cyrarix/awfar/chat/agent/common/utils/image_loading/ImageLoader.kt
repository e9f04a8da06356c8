/*
 * Extension functions that load an image URL into an ImageView through Glide, each with its own
 * crop, placeholder, error and cache choice. Every call builds a fresh Glide request and keeps no
 * state between calls. The bitmap variants send the decoded image to a callback instead of a view.
 * Requests started with Glide.with(this) follow the lifecycle of the screen holding the view,
 * while Glide.with(context) follows the context's lifecycle. getDrawableLoading makes the spinning
 * default placeholder for loadImageWithPlaceHolder.
 */
package com.cyrarix.awfar.chat.agent.common.utils.image_loading

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.cyrarix.awfar.chat.agent.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.ViewTarget
import com.bumptech.glide.request.transition.Transition

/**
 * The defaults crop to a circle and show ic_loading both while loading and on failure, so a null
 * or failing url still shows that drawable.
 */
fun ImageView.loadFrom(url: String?,
                              placeHolderImage: Int = R.drawable.ic_loading,
                              errorImage: Int = R.drawable.ic_loading,
                              shapeOptions: RequestOptions = RequestOptions.circleCropTransform()
) {
    // placeholder and error come after apply(shapeOptions), so they replace any placeholder or
    // error already set in the given options; DiskCacheStrategy.ALL keeps both the downloaded data
    // and the transformed result on disk.
    Glide.with(this).load(url).apply(shapeOptions).placeholder(placeHolderImage).error(errorImage)
        .diskCacheStrategy(DiskCacheStrategy.ALL).into(this)
}


/*
-----------------------------------------------------------------------------------
---------------------------------From Url-------------------------------------------
-----------------------------------------------------------------------------------
 */
fun ImageView.loadImage(
    imageUrl: String
) {
    // No placeholder, error or transform is set, so the view stays as it is until the image
    // arrives.
    Glide.with(this).load(imageUrl).into(this)
}

fun ImageView.loadIconChat(
    imageUrl: String
) {
    // override asks Glide for a 150×150 pixel size rather than measuring the view.
    Glide.with(this).load(imageUrl)
        .apply(RequestOptions().override(150, 150))
        .into(this)
}

/**
 * The default placeholder is a new, already spinning progress drawable on each call; dontAnimate
 * makes the loaded image replace it with no cross-fade. The returned target lets the caller clear
 * or cancel the load.
 */
fun ImageView.loadImageWithPlaceHolder(
    imageUrl: String?,
    placeholder: Drawable? = getDrawableLoading(this.context),
    @DrawableRes errorImage: Int = R.drawable.not_found_item
): ViewTarget<ImageView, Drawable> {
    return Glide.with(this).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.ALL)
        .apply(RequestOptions.placeholderOf(placeholder).dontAnimate())
        .error(errorImage)
        .into(this)
}

/**
 * No error drawable is set here, so a failed load shows the placeholder again instead of
 * not_found_item.
 */
fun ImageView.loadImageWithPlaceHolder(
    imageUrl: String?,
    @DrawableRes placeHolder: Int
): ViewTarget<ImageView, Drawable> {
    return Glide.with(this).load(imageUrl)
        .apply(RequestOptions.placeholderOf(placeHolder).dontAnimate())
        .into(this)
}

fun ImageView.loadImageCenterCrop(
    imageUrl: String
): ViewTarget<ImageView, Drawable> {
    return Glide.with(this).load(imageUrl)
        .apply(RequestOptions.centerCropTransform()).into(this)
}


/**
 * The placeholder goes into the same RequestOptions as the center-crop transform, and dontAnimate
 * turns off the fade-in.
 */
fun ImageView.loadImageCenterCrop(
    imageUrl: String?,
    @DrawableRes placeHolder: Int
): ViewTarget<ImageView, Drawable> {
    return Glide.with(this.context).load(imageUrl)
        .apply(
            RequestOptions.centerCropTransform().placeholder(placeHolder)
                .dontAnimate()
        )
        .into(this)
}

fun ImageView.loadImageFitCenter(
    imageUrl: String?
): ViewTarget<ImageView, Drawable> {
    return Glide.with(this.context).load(imageUrl)
        .apply(RequestOptions.fitCenterTransform()).into(this)
}

/**
 * Unlike the other overload, this one returns nothing, so callers cannot keep the target.
 */
fun ImageView.loadImageFitCenter(
    imageUrl: String?,
    @DrawableRes placeHolder: Int
) {
    Glide.with(this.context).load(imageUrl)
        .apply(RequestOptions.fitCenterTransform().placeholder(placeHolder).dontAnimate())
        .into(this)
}

/**
 * Despite the name, circleCropTransform crops to a full circle, not rounded corners.
 */
fun ImageView.loadRoundedImage(imageUrl: String?): ViewTarget<ImageView, Drawable> {
    return Glide.with(this.context).load(imageUrl)
        .apply(RequestOptions.circleCropTransform()).into(this)
}

fun ImageView.loadRoundedImage(
    imageUrl: String?,
    @DrawableRes placeHolder: Int
): ViewTarget<ImageView, Drawable> {
    return Glide.with(this.context).load(imageUrl)
        .apply(RequestOptions.circleCropTransform().placeholder(placeHolder))
        .into(this)
}

/**
 * CustomTarget with no size loads the bitmap at its original size. The callback runs only on
 * success; a failed load calls nothing.
 */
fun ImageView.loadImageAsBitMap(imageUrl: String?, loadedBitMap: (Bitmap) -> Unit) {
    Glide.with(this).asBitmap().load(imageUrl).into(object : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            loadedBitMap(resource)
        }

        override fun onLoadCleared(placeholder: Drawable?) {
        }
    })
}

/**
 * Same as the ImageView version, but the request follows the given context's lifecycle instead of
 * a view's.
 */
fun loadImageAsBitMap(context: Context, imageUrl: String?, loadedBitMap: (Bitmap) -> Unit) {
    Glide.with(context).asBitmap().load(imageUrl).into(object : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            loadedBitMap(resource)
        }

        override fun onLoadCleared(placeholder: Drawable?) {
        }
    })
}



/**
 * Stroke width and radius are in pixels: a 10px ring around a 50px radius that cycles through the
 * four colours.
 */
fun getDrawableLoading(context: Context) = CircularProgressDrawable(context).apply {
        strokeWidth = 10f
        centerRadius = 50f
        // color resources must be resolved to color values
        setColorSchemeColors(
            ContextCompat.getColor(context, R.color.colorAccent),
            ContextCompat.getColor(context, R.color.red),
            ContextCompat.getColor(context, R.color.ocean_blue),
            ContextCompat.getColor(context, R.color.orange)
        )
        // The drawable is started here, so it already spins when Glide shows it as a placeholder.
        start()
    }

// Stand-in for the unserved JitPack library com.github.chrisbanes:PhotoView, written from the
// app's calls: the app only inflates it (fullscreen_image) and uses it as an ImageView.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        // Unlike the library's PhotoView, this stub has no pinch or double-tap zoom.
        super(context, attrs, defStyle);
        setScaleType(ScaleType.FIT_CENTER);
    }
}

// Stand-in for the unserved JitPack library com.github.ybq:Android-SpinKit, written from the
// app's calls: loading_layout inflates it, and DialogUtils finds it as a ProgressBar and sets
// its indeterminate drawable.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.github.ybq.android.spinkit.style.CubeGrid;

public class SpinKitView extends ProgressBar {
    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public SpinKitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(true);
        // This stub ignores the SpinKit_Style and SpinKit_Color attributes and always shows a
        // CubeGrid.
        setIndeterminateDrawable(new CubeGrid());
    }
}

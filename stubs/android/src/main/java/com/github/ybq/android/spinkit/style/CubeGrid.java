// Stand-in for the unserved JitPack library com.github.ybq:Android-SpinKit, written from the
// app's calls: DialogUtils sets a CubeGrid() as a ProgressBar's indeterminate drawable. A 3x3
// grid of squares that grow and shrink in a diagonal wave; the ProgressBar animates it through
// the drawable's level, as it does any non-Animatable indeterminate drawable.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class CubeGrid extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CubeGrid() {
        paint.setColor(0xFF757575);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        int side = Math.min(b.width(), b.height());
        float cell = side / 3f;
        float left = b.exactCenterX() - side / 2f, top = b.exactCenterY() - side / 2f;
        float phase = getLevel() / 10000f * 3f; // three waves per ProgressBar cycle
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                float t = (phase - (row + col) * 0.1f) % 1f;
                if (t < 0) t += 1f;
                float scale = t < 0.35f ? 1f - t / 0.35f : t < 0.7f ? (t - 0.35f) / 0.35f : 1f;
                float half = cell * scale / 2f;
                float cx = left + cell * (col + 0.5f), cy = top + cell * (row + 0.5f);
                canvas.drawRect(cx - half, cy - half, cx + half, cy + half, paint);
            }
        }
    }

    @Override
    protected boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

/*
 * A LinearLayout that reads the hardware canvas's largest bitmap width and height into
 * TextureLimits on its first draw, then turns its own drawing off.
 */
package in.LanriLin.app;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Records the maximum bitmap size of the hardware-accelerated canvas the first time the layout is drawn.
 */
public class MaxTextureSizeLinearLayout extends LinearLayout{


    public MaxTextureSizeLinearLayout(Context context, AttributeSet attrs){
        super(context, attrs);
        // LinearLayout skips onDraw by default; without clearing this flag the limits would never
        // be read.
        setWillNotDraw(false);
    }

    public MaxTextureSizeLinearLayout(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        setWillNotDraw(false);
    }

    @Override
    public void onDraw (Canvas canvas){
        super.onDraw(canvas);
        // The limit getters need API 14, and a software canvas is skipped, leaving TextureLimits
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (canvas.isHardwareAccelerated()) {
                TextureLimits.maxBitmapWidth = canvas.getMaximumBitmapWidth();
                TextureLimits.maxBitmapHeight = canvas.getMaximumBitmapHeight();
            }
        }
        // Drawing is turned off after the first draw whatever happened, so a first draw on a
        // software canvas means the limits are never recorded.
        setWillNotDraw(true);
    }
}

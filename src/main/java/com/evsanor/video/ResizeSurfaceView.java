package com.evsanor.video;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.SurfaceView;

import com.app.video.VideoPlayerManager;

/**
 * Surface that sizes itself to the current video's aspect ratio, using the dimensions held by
 * VideoPlayerManager.
 */
public class ResizeSurfaceView  extends SurfaceView {


    public ResizeSurfaceView(Context context) {
        super(context);
        // A translucent pixel format lets views behind the surface show through until video frames
        // are drawn.
        getHolder().setFormat(PixelFormat.TRANSPARENT);
    }

    public ResizeSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().setFormat(PixelFormat.TRANSPARENT);
    }

    public ResizeSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getHolder().setFormat(PixelFormat.TRANSPARENT);
    }

    /**
     * While either video dimension is zero or negative, the view keeps the default size derived
     * from the measure specs.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = VideoPlayerManager.getInstance().currentVideoWidth;
        int height = VideoPlayerManager.getInstance().currentVideoHeight;
        int widthSet = getDefaultSize(width, widthMeasureSpec);
        int heightSet = getDefaultSize(height, heightMeasureSpec);
        if (width > 0 && height> 0) {

            int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
            int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
            int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
            int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

            if (widthSpecMode == MeasureSpec.EXACTLY
                    && heightSpecMode == MeasureSpec.EXACTLY) {
                widthSet = widthSpecSize;
                heightSet = heightSpecSize;

                // Cross-multiplying compares the aspect ratios without division. For example, a
                // 1920x1080 video in an 800x800 box gives 1920*800 > 800*1080, so the height
                // shrinks to 800*1080/1920 = 450.
                if (width * heightSet < widthSet * height) {
                    // Integer division truncates, so the result can be up to one pixel smaller
                    // than the exact ratio.
                    widthSet = width * heightSet / height;
                } else if (width * heightSet > widthSet * height) {
                    heightSet = widthSet * height / width;
                }
            } else if (widthSpecMode == MeasureSpec.EXACTLY) {
                // only the width is fixed, adjust the height to match aspect
                // ratio if possible
                widthSet = widthSpecSize;
                // Only an AT_MOST height spec can clip this; an UNSPECIFIED height keeps the full
                // ratio-derived value.
                heightSet = height * widthSet / width;
                if (heightSpecMode == MeasureSpec.AT_MOST
                        && heightSet > heightSpecSize) {
                    // couldn't match aspect ratio within the constraints
                    heightSet = heightSpecSize;
                }
            } else if (heightSpecMode == MeasureSpec.EXACTLY) {
                // only the height is fixed, adjust the width to match aspect
                // ratio if possible
                heightSet = heightSpecSize;
                // This mirrors the width-fixed case, deriving the width from the height and the
                // video ratio.
                widthSet = width * heightSet / height;
                if (widthSpecMode == MeasureSpec.AT_MOST
                        && widthSet > widthSpecSize) {
                    // couldn't match aspect ratio within the constraints
                    widthSet = widthSpecSize;
                }
            } else {
                // neither the width nor the height are fixed, try to use actual
                // video size
                widthSet = width;
                heightSet = height;
                // The height is checked first, so the width check below can shrink both dimensions
                // again when the result is still too wide.
                if (heightSpecMode == MeasureSpec.AT_MOST
                        && heightSet > heightSpecSize) {
                    // too tall, decrease both width and height
                    heightSet = heightSpecSize;
                    widthSet = heightSet * width / height;
                }
                if (widthSpecMode == MeasureSpec.AT_MOST
                        && widthSet > widthSpecSize) {
                    // too wide, decrease both width and height
                    widthSet = widthSpecSize;
                    heightSet = height * widthSet / width;
                }
            }
        }
        // This must be called on every path, because a measure pass that never sets dimensions
        // throws.
        setMeasuredDimension(widthSet, heightSet);
    }

}

/*
 * Draws its image through a matrix that scales it by the larger of the height and width ratios and
 * shows the top or bottom slice of the image, depending on the alignment. The matrix is rebuilt on
 * every layout pass.
 */
package com.ixrotix.panda.market.widget.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.constraintlayout.utils.widget.ImageFilterView;

/**
 * 图片拉伸视图
 */

public class ImageScaleView extends ImageFilterView {

    /**
     * Image size used for the matrix; each value is taken from the drawable's intrinsic size only
     * while it is zero, so values given through setImageSize take precedence.
     */
    public float                         h, w;
    public         ImageAlignment alignment = ImageAlignment.TOP_CENTER;

    public ImageScaleView(Context context) {
        this(context, null);
    }

    public ImageScaleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.MATRIX);
    }

    public final void updateImageMatrix() {
        if (getDrawable() == null) {
            return;
        }
        final float viewWidth = getMeasuredWidth();
        final float viewHeight = getMeasuredHeight();
        if (w == 0) {
            w = getDrawable().getIntrinsicWidth();
        }
        if (h == 0) {
            h = getDrawable().getIntrinsicHeight();
        }

        float scale;
        // For a 400x800 image in a 200x200 view, 400*200 is not greater than 800*200, so the scale
        // is 200/400 = 0.5 and the visible source height below is 200/0.5 = 400.
        if (w * viewHeight > h * viewWidth) {
            scale = viewHeight / h;
        } else {
            scale = viewWidth / w;
        }


        Matrix matrix = getImageMatrix();
        final float scaleViewHeight = viewHeight / scale;

        RectF src = null;
        switch (alignment) {
            case TOP_CENTER:
                // In that example TOP_CENTER maps image rows 0 to 400 and BOTTOM_CENTER rows 400
                // to 800; the source always spans the full image width, and FILL stretches it onto
                // the whole view.
                src = new RectF(0, 0, w, scaleViewHeight);
                break;
            case BOTTOM_CENTER:
                src = new RectF(0, h - scaleViewHeight, w, h);
                break;


        }
        RectF dst = new RectF(0, 0, viewWidth, viewHeight);
        matrix.setRectToRect(src, dst, Matrix.ScaleToFit.FILL);
        setImageMatrix(matrix);

    }


    public void setImageSize(float w, float h) {
        this.w = w;
        this.h = h;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateImageMatrix();
    }

    public enum ImageAlignment {
        //顶部居中
        TOP_CENTER,

        //底部居中
        BOTTOM_CENTER
    }

    /**
     * 设置图片对齐方式
     */
    public void setMatrixType(ImageAlignment type) {
        alignment = type;
    }
}

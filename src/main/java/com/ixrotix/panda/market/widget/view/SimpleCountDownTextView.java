/*
 * Draws a countdown as three boxes holding hours, minutes and seconds, with colons in the gaps,
 * over whatever the base TextView draws. At construction, styled attributes set up four paints and
 * the box size and gap. computeLayout then turns those sizes and the padding into horizontal
 * offsets and a box rectangle, and computeBaselines places the text vertically inside that box.
 * setTime stores the remaining milliseconds and asks for a redraw. onDraw formats that value, and
 * drawCountDown paints each box in its own translated canvas, so the single boxRect serves all
 * three.
 */
package com.ixrotix.panda.market.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixrotix.panda.market.R;

import app.util.DensityUtils;
import app.util.TimeUtils;

import java.util.Arrays;
import java.util.stream.Collectors;

import java.util.List;

public class SimpleCountDownTextView extends AppCompatTextView {
    /**
     * Box size and gap in pixels; the public setters take dp values and convert them with
     * DensityUtils.toPx before storing.
     */
    public float rectWidth;
    public float rectHeight;
    public float rectSpacing;

    public float paddingLeft, paddingTop, paddingRight, paddingBottom;
    /**
     * Absolute x offsets that already include paddingLeft, so drawCountDown translates to them
     * directly.
     */
    public float box2Left, colon1X, box3Left, colon2X;
    public float digitBaseline;
    public float colonBaseline;
    public float cornerRadius;

    public float minWidth;
    public float minHeight;

    public Paint boxPaint;
    public Paint textPaint;
    public Paint colonPaint;
    public Paint strokePaint;

    /**
     * Volatile because setTime pairs it with postInvalidate, so a writer on another thread is seen
     * by the next onDraw on the UI thread.
     */
    public volatile long remainingMillis = 0L;

    /**
     * Parts below this value get a leading "0", so 7 becomes "07" while 12 stays "12".
     */
    public static int zeroPadLimit = 10;

    public RectF boxRect;
    public int viewWidth;
    public int viewHeight;

    /**
     * True only when outlineSize was given; strokePaint stays null otherwise.
     */
    public boolean hasBorder = false;

    public SimpleCountDownTextView(Context context) {
        super(context);
        init(context, null);
    }

    public SimpleCountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public final void updateHasBorder(float borderWidth) {
        // Float.MIN_VALUE is the default passed to getDimension, so any real attribute value,
        // including 0, counts as a border.
        hasBorder = borderWidth != Float.MIN_VALUE;
    }

    public final void drawRoundedOrSquareRect(Canvas canvas, RectF rectF, float borderRadius, Paint paint) {
        // Skipping a null paint lets callers pass strokePaint whether or not a border was
        // configured.
        if (paint == null) return;
        if (borderRadius > 0) {
            paint.setStrokeCap(Paint.Cap.ROUND);
            canvas.drawRoundRect(rectF, borderRadius, borderRadius, paint);
        } else {
            paint.setStrokeCap(Paint.Cap.SQUARE);
            canvas.drawRect(rectF, paint);
        }
    }

    /**
     * Each box or colon is drawn between save and restore around a translate, so boxRect stays at
     * the origin and only the offset differs per element.
     */
    public final void drawCountDown(Canvas canvas, String hh, String mm, String ss) {
        // 第一个框
        canvas.save();
        canvas.translate(paddingLeft, paddingTop);
        canvas.drawRoundRect(boxRect, cornerRadius, cornerRadius, boxPaint);
        drawRoundedOrSquareRect(canvas, boxRect, cornerRadius, strokePaint);
        // textPaint aligns text to the center, so x = boxRect.centerX() centers the digits
        // horizontally and digitBaseline centers them vertically.
        canvas.drawText(hh, boxRect.centerX(), digitBaseline, textPaint);
        canvas.restore();

        // 第一个冒号
        canvas.save();
        canvas.translate(colon1X, paddingTop);
        // x is 0 because colon1X is already the middle of the gap and colonPaint centers the glyph
        // there.
        canvas.drawText(":", 0, colonBaseline, colonPaint);
        canvas.restore();

        // 第二个框
        canvas.save();
        canvas.translate(box2Left, paddingTop);
        canvas.drawRoundRect(boxRect, cornerRadius, cornerRadius, boxPaint);
        drawRoundedOrSquareRect(canvas, boxRect, cornerRadius, strokePaint);
        canvas.drawText(mm, boxRect.centerX(), digitBaseline, textPaint);
        canvas.restore();

        // 第二个冒号
        canvas.save();
        canvas.translate(colon2X, paddingTop);
        canvas.drawText(":", 0, colonBaseline, colonPaint);
        canvas.restore();

        // 第三个框
        canvas.save();
        canvas.translate(box3Left, paddingTop);
        canvas.drawRoundRect(boxRect, cornerRadius, cornerRadius, boxPaint);
        drawRoundedOrSquareRect(canvas, boxRect, cornerRadius, strokePaint);
        canvas.drawText(ss, boxRect.centerX(), digitBaseline, textPaint);
        canvas.restore();
    }

    public final void init(Context context, AttributeSet attrs) {
        minWidth = DensityUtils.toPx(getContext(), 80f);
        minHeight = DensityUtils.toPx(getContext(), 17f);
        // Paints must be created before computeBaselines, which reads textPaint's font metrics.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.count_down_text_view);

        // 文字画笔
        initTextPaint(typedArray);
        // 冒号画笔
        initColonPaint(typedArray);

        // 边框画笔
        initBorderPaint(typedArray);

        // 矩形框画笔
        initBoxPaint(typedArray);

        rectWidth = typedArray.getDimension(R.styleable.count_down_text_view_tileWidth, DensityUtils.toPx(getContext(), 20f));
        rectHeight = typedArray.getDimension(R.styleable.count_down_text_view_tileHeight, DensityUtils.toPx(getContext(), 17f));
        rectSpacing = typedArray.getDimension(R.styleable.count_down_text_view_tileSpacing, DensityUtils.toPx(getContext(), 10f));
        // computeLayout must run before computeBaselines because it creates the boxRect whose top
        // and bottom the baselines use.
        computeLayout();
        computeBaselines();
        cornerRadius = typedArray.getDimension(R.styleable.count_down_text_view_tileRadius, DensityUtils.toPx(getContext(), 2.66f));
        typedArray.recycle();
    }

    public final void initBoxPaint(TypedArray typedArray) {
        // 矩形框
        boxPaint = new Paint();
        boxPaint.setAntiAlias(true);
        boxPaint.setColor(typedArray.getColor(R.styleable.count_down_text_view_boxColor, Color.BLACK));
        boxPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        boxPaint.setStrokeWidth(DensityUtils.toPx(getContext(), 0.01f));
        boxPaint.setTextAlign(Paint.Align.CENTER);
        boxPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public float getRectHeight() {
        return rectHeight;
    }

    public float getRectSpacing() {
        return rectSpacing;
    }

    public float getRectWidth() {
        return rectWidth;
    }

    public final void initColonPaint(TypedArray typedArray) {
        colonPaint = new Paint();
        colonPaint.setAntiAlias(true);
        colonPaint.setColor(typedArray.getColor(R.styleable.count_down_text_view_colonColor, Color.BLACK));
        colonPaint.setTextSize(typedArray.getDimension(R.styleable.count_down_text_view_separatorTextSize, DensityUtils.toPx(getContext(), 12f)));
        colonPaint.setStrokeWidth(typedArray.getDimension(R.styleable.count_down_text_view_separatorWidth, DensityUtils.toPx(getContext(), 0.66f)));
        colonPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        colonPaint.setTextAlign(Paint.Align.CENTER);
        colonPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public final void initBorderPaint(TypedArray typedArray) {
        // A missing attribute returns the Float.MIN_VALUE sentinel that updateHasBorder checks
        // for.
        float borderWidth = typedArray.getDimension(R.styleable.count_down_text_view_outlineSize, Float.MIN_VALUE);
        updateHasBorder(borderWidth);
        if (!hasBorder) {
            return;
        }
        // 边框
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(typedArray.getColor(R.styleable.count_down_text_view_outlineTint, Color.BLACK));
        strokePaint.setStrokeWidth(borderWidth);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setTextAlign(Paint.Align.CENTER);
        strokePaint.setStrokeCap(Paint.Cap.SQUARE);
    }

    public final void initTextPaint(TypedArray typedArray) {
        // 文字画笔
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(typedArray.getColor(R.styleable.count_down_text_view_textColor, Color.WHITE));
        textPaint.setTextSize(typedArray.getDimension(R.styleable.count_down_text_view_timeTextSize, DensityUtils.toPx(getContext(), 12f)));
        textPaint.setStrokeWidth(typedArray.getDimension(R.styleable.count_down_text_view_timeTextStroke, DensityUtils.toPx(getContext(), 0.77f)));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Padding is read here rather than at draw time, so padding changes show only after the next
     * call, which onSizeChanged and the size setters make.
     */
    public final void computeLayout() {
        // 读取内边距
        paddingLeft   = getPaddingLeft();
        paddingTop    = getPaddingTop();
        paddingRight  = getPaddingRight();
        paddingBottom = getPaddingBottom();

        // 计算第二、三个框的 left 坐标
        box2Left = rectWidth + rectSpacing + paddingLeft;
        box3Left = rectWidth * 2 + rectSpacing * 2 + paddingLeft;
        // 冒号放在两个间距的中点
        colon1X  = box2Left - rectSpacing / 2;
        colon2X  = box3Left - rectSpacing / 2;

        // 矩形框在自身坐标系的区域
        boxRect = new RectF(0, 0, rectWidth, rectHeight);
    }

    /** 把剩余毫秒转换为 ["HH","mm","ss"] 三个字符串 */
    public final List<String> formatTime(long millis) {
        // Each element of the array from TimeUtils is turned into a string, and the first three
        // elements are later read as hours, minutes and seconds.
        return Arrays.stream(TimeUtils.INSTANCE.toHourMinuteSecond(millis)).mapToObj(t -> {
            if (t < zeroPadLimit) {
                return "0" + t;
            }
            return String.valueOf(t);
        }).collect(Collectors.toList());
    }

    public void setTime(long remainingMillis) {
        this.remainingMillis = remainingMillis;
        // postInvalidate rather than invalidate lets this be called from a non-UI thread.
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        List<String> time = formatTime(remainingMillis);

        // Guards against a split with fewer than three parts, in which case only the base TextView
        // content is drawn.
        if (time.size() < 3) {
            return;
        }

        // 绘制三个框及其中的文字
        drawCountDown(canvas, time.get(0), time.get(1), time.get(2));
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        int widthSpec = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpec = MeasureSpec.getMode(heightMeasureSpec);
        float measuredWidth = minWidth;
        // Only EXACTLY uses the parent's size, never smaller than the minimum; with AT_MOST or
        // UNSPECIFIED the minimum is used even if the parent offers more.
        if (widthSpec != MeasureSpec.AT_MOST && widthSpec != MeasureSpec.UNSPECIFIED) {
            measuredWidth = Math.max(viewWidth, minWidth);
        }
        float measuredHeight = minHeight;
        if (heightSpec != MeasureSpec.AT_MOST && heightSpec != MeasureSpec.UNSPECIFIED) {
            measuredHeight = Math.max(viewHeight, minHeight);
        }
        // Padding is added on top, so with EXACTLY 200 and left and right padding of 4 each, the
        // measured width is 208.
        setMeasuredDimension((int) (measuredWidth + (paddingLeft + paddingRight)), (int) (measuredHeight + (paddingTop + paddingBottom)));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // Recomputed so the cached padding and offsets reflect the view's current state after a
        // resize.
        computeLayout();
        invalidate();
    }

    public void setRectHeight(float rectHeight) {
        // Baselines are recomputed here, unlike in setRectWidth and setRectSpacing, because they
        // depend only on the box height.
        this.rectHeight = DensityUtils.toPx(getContext(), rectHeight);
        computeLayout();
        computeBaselines();
    }

    /** Both baselines follow the box height: set at construction and again by setRectHeight. */
    private void computeBaselines() {
        Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
        // The glyph's vertical extent is centered in the box: with box bottom 17, fm.top -12 and
        // fm.bottom 3, the result is (17 + 0 - 3 + 12) / 2 = 13.
        digitBaseline = (boxRect.bottom + boxRect.top - fm.bottom - fm.top) / 2f;
        // Sits the colon slightly higher, e.g. 39 / 40 * 37 = 36.075.
        colonBaseline = digitBaseline / 40f * 37f;
    }

    public void setRectSpacing(float rectSpacing) {
        this.rectSpacing = DensityUtils.toPx(getContext(), rectSpacing);
        // The gap moves box2Left, box3Left and both colon positions, so the whole layout is
        // rebuilt.
        computeLayout();
    }

    public void setRectWidth(float rectWidth) {
        this.rectWidth = DensityUtils.toPx(getContext(), rectWidth);
        computeLayout();
    }
}

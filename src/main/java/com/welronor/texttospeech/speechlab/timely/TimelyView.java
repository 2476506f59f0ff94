/*
 * Keeps the current control points, set directly or by an animator through POINTS_PROPERTY, and
 * redraws whenever they change. onDraw scales each x by the width and each y by the height and
 * starts at the first point. It then treats each following group of three points as one cubic
 * curve, drawn with a white, round-capped stroke 2 dp wide.
 */
package com.welronor.texttospeech.speechlab.timely;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Property;
import android.view.View;

/**
 * Draws one 13-point digit frame (points in the 0..1 range, see app/timely) as four cubic curves
 * scaled to the view, and morphs between frames through POINTS_PROPERTY.
 */
public class TimelyView extends View {

    /**
     * FloatMatrixEvaluator reuses its output array, so the setter copies the values.
     */
    public static final Property<TimelyView, float[][]> POINTS_PROPERTY =
            new Property<TimelyView, float[][]>(float[][].class, "controlPoints") {
                @Override
                public float[][] get(TimelyView view) {
                    return view.controlPoints;
                }

                @Override
                public void set(TimelyView view, float[][] value) {
                    view.setControlPoints(value);
                }
            };

    public float[][] controlPoints;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();

    public TimelyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFFFFF);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setControlPoints(float[][] points) {
        // Each row is cloned, so later writes into the caller's arrays leave the stored frame
        // untouched, and invalidate then schedules a redraw.
        float[][] copy = new float[points.length][];
        for (int i = 0; i < points.length; i++) {
            copy[i] = points[i].clone();
        }
        controlPoints = copy;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until the first frame has been set.
        if (controlPoints == null) {
            return;
        }
        float w = getWidth();
        float h = getHeight();
        float[][] p = controlPoints;
        path.reset();
        path.moveTo(p[0][0] * w, p[0][1] * h);
        // With 13 points, i takes 1, 4, 7 and 10, giving curves from points 1-3, 4-6, 7-9 and
        // 10-12. At i = 13 the test 15 < 13 fails, and any points past the last complete group of
        // three are skipped.
        for (int i = 1; i + 2 < p.length; i += 3) {
            path.cubicTo(p[i][0] * w, p[i][1] * h, p[i + 1][0] * w, p[i + 1][1] * h, p[i + 2][0] * w, p[i + 2][1] * h);
        }
        canvas.drawPath(path, paint);
    }
}

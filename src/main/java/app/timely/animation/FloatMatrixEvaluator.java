/*
 * Linearly interpolates each x,y point between two point arrays for property animations, reusing
 * one output array per evaluator instance.
 */
package app.timely.animation;

import android.animation.TypeEvaluator;

public class FloatMatrixEvaluator implements TypeEvaluator<float[][]> {
    public float[][] cachedValues = null;

    @Override
    public float[][] evaluate(float fraction, float[][] start, float[][] end) {
        // Only start's length sizes the loop, so end must have at least as many points. E.g.
        // fraction 0.25 from (0,0) to (4,8) gives (1,2).
        int length = start.length;
        if (cachedValues == null || cachedValues.length != length)
            cachedValues = new float[length][2];

        for (int i = 0; i < length; i++) {
            cachedValues[i][0] = start[i][0] + fraction * (end[i][0] - start[i][0]);
            cachedValues[i][1] = start[i][1] + fraction * (end[i][1] - start[i][1]);
        }
        // The same array comes back every frame, so two animators sharing one evaluator would
        // overwrite each other's values.
        return cachedValues;
    }
}

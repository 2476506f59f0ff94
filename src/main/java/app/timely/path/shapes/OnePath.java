package app.timely.path.shapes;

import app.timely.path.PathBase;

/**
 * Represents digit 1 path
 */
public class OnePath extends PathBase {

    /**
     * Thirteen x,y points in the 0..1 range, with repeated points: a flag, then the stem. Keep the count at 13:
     * FloatMatrixEvaluator interpolates between shapes index by index.
     */
    public static final float[][] pointsOne = new float[][]{
            {3.00000000e-01f,3.00000000e-01f},
            {3.00000000e-01f,3.00000000e-01f},
            {6.00000000e-01f,1.00000000e-01f},
            {6.00000000e-01f,1.00000000e-01f},
            {6.00000000e-01f,1.00000000e-01f},
            {6.00000000e-01f,4.00000000e-01f},
            {6.00000000e-01f,4.00000000e-01f},
            {6.00000000e-01f,4.00000000e-01f},
            {6.00000000e-01f,7.00000000e-01f},
            {6.00000000e-01f,7.00000000e-01f},
            {6.00000000e-01f,7.00000000e-01f},
            {6.00000000e-01f,1.00000000e+00f},
            {6.00000000e-01f,1.00000000e+00f}};
    /**
     * Shared instance. New instances still point at the same static array.
     */
    public static OnePath INSTANCE = new OnePath();

    public OnePath() {
        super(pointsOne);
    }
}

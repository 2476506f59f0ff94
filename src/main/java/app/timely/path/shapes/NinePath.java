package app.timely.path.shapes;

import app.timely.path.PathBase;

/**
 * Represents digit 9 path
 */
public class NinePath extends PathBase {

    /**
     * Thirteen x,y points in the 0..1 range: the head loop, then the stem with a hook. Keep the count at 13:
     * FloatMatrixEvaluator interpolates between shapes index by index.
     */
    public static final float[][] pointsNine = new float[][]{
            {8.00000000e-01f,3.50000000e-01f},
            {8.00000000e-01f,2.00000000e-02f},
            {2.00000000e-01f,2.00000000e-02f},
            {2.00000000e-01f,3.50000000e-01f},
            {2.00000000e-01f,6.80000000e-01f},
            {8.00000000e-01f,6.80000000e-01f},
            {8.00000000e-01f,3.50000000e-01f},
            {8.00000000e-01f,5.00000000e-01f},
            {8.00000000e-01f,6.00000000e-01f},
            {7.80000000e-01f,7.50000000e-01f},
            {7.50000000e-01f,1.00000000e+00f},
            {4.00000000e-01f,1.02000000e+00f},
            {3.00000000e-01f,8.80000000e-01f}};
    /**
     * Shared instance. New instances still point at the same static array.
     */
    public static NinePath INSTANCE = new NinePath();

    public NinePath() {
        super(pointsNine);
    }
}

package app.timely.path.shapes;

import app.timely.path.PathBase;

/**
 * Represents digit 5 path
 */
public class FivePath extends PathBase {

    /**
     * Thirteen x,y points, roughly in the 0..1 range. Keep the count at 13: FloatMatrixEvaluator
     * interpolates between shapes index by index.
     */
    public static final float[][] pointsFive = new float[][]{
            {8.06629834e-01f,1.10497236e-01f},
            {5.02762431e-01f,1.10497236e-01f},
            {5.02762431e-01f,1.10497236e-01f},
            {5.02762431e-01f,1.10497236e-01f},
            {3.97790055e-01f,4.30939227e-01f},
            {3.97790055e-01f,4.30939227e-01f},
            {3.97790055e-01f,4.30939227e-01f},
            {5.35911602e-01f,3.64640883e-01f},
            {8.01104972e-01f,4.69613260e-01f},
            {8.01104972e-01f,7.12707182e-01f},
            {7.73480663e-01f,1.01104972e+00f},
            {3.75690608e-01f,1.09392265e+00f},
            {2.48618785e-01f,8.50828729e-01f}};
    /**
     * Shared instance. New instances still point at the same static array, so changing it changes
     * every digit 5.
     */
    public static FivePath INSTANCE = new FivePath();

    public FivePath() {
        super(pointsFive);
    }
}

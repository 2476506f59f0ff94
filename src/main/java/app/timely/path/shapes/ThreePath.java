package app.timely.path.shapes;

import app.timely.path.PathBase;

/**
 * Represents digit 3 path
 */
public class ThreePath extends PathBase {

    /**
     * Thirteen x,y points in the 0..1 range: the upper bow to the middle, then the lower bow. Keep the count at 13:
     * FloatMatrixEvaluator interpolates between shapes index by index.
     */
    public static final float[][] pointsThree = new float[][]{
            {2.20000000e-01f,2.20000000e-01f},
            {3.00000000e-01f,5.00000000e-02f},
            {8.00000000e-01f,5.00000000e-02f},
            {8.00000000e-01f,3.00000000e-01f},
            {8.00000000e-01f,5.00000000e-01f},
            {5.50000000e-01f,5.30000000e-01f},
            {4.50000000e-01f,5.30000000e-01f},
            {7.50000000e-01f,5.30000000e-01f},
            {8.50000000e-01f,6.20000000e-01f},
            {8.50000000e-01f,7.70000000e-01f},
            {8.50000000e-01f,1.02000000e+00f},
            {3.00000000e-01f,1.05000000e+00f},
            {2.00000000e-01f,8.50000000e-01f}};
    /**
     * Shared instance. New instances still point at the same static array.
     */
    public static ThreePath INSTANCE = new ThreePath();

    public ThreePath() {
        super(pointsThree);
    }
}

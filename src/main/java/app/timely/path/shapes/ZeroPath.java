package app.timely.path.shapes;

import app.timely.path.PathBase;

/**
 * Represents digit 0 path
 */
public class ZeroPath extends PathBase {

    /**
     * Thirteen x,y points in the 0..1 range: an oval drawn as four quarter arcs. Keep the count at 13:
     * FloatMatrixEvaluator interpolates between shapes index by index.
     */
    public static final float[][] pointsZero = new float[][]{
            {5.00000000e-01f,1.00000000e-01f},
            {6.82000000e-01f,1.00000000e-01f},
            {8.30000000e-01f,3.01000000e-01f},
            {8.30000000e-01f,5.50000000e-01f},
            {8.30000000e-01f,7.99000000e-01f},
            {6.82000000e-01f,1.00000000e+00f},
            {5.00000000e-01f,1.00000000e+00f},
            {3.18000000e-01f,1.00000000e+00f},
            {1.70000000e-01f,7.99000000e-01f},
            {1.70000000e-01f,5.50000000e-01f},
            {1.70000000e-01f,3.01000000e-01f},
            {3.18000000e-01f,1.00000000e-01f},
            {5.00000000e-01f,1.00000000e-01f}};
    /**
     * Shared instance. New instances still point at the same static array.
     */
    public static ZeroPath INSTANCE = new ZeroPath();

    public ZeroPath() {
        super(pointsZero);
    }
}

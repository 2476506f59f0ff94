package app.timely.path.shapes;

import app.timely.path.PathBase;

/**
 * Represents empty path
 */
public class NullPath extends PathBase {

    /**
     * Thirteen x,y points, all on one spot, so nothing is drawn; digits grow from it. Keep the count at 13:
     * FloatMatrixEvaluator interpolates between shapes index by index.
     */
    public static final float[][] pointsNull = new float[][]{
            {5.00000000e-01f,5.50000000e-01f},
            {5.00000000e-01f,5.50000000e-01f},
            {5.00000000e-01f,5.50000000e-01f},
            {5.00000000e-01f,5.50000000e-01f},
            {5.00000000e-01f,5.50000000e-01f},
            {5.00000000e-01f,5.50000000e-01f},
            {5.00000000e-01f,5.50000000e-01f},
            {5.00000000e-01f,5.50000000e-01f},
            {5.00000000e-01f,5.50000000e-01f},
            {5.00000000e-01f,5.50000000e-01f},
            {5.00000000e-01f,5.50000000e-01f},
            {5.00000000e-01f,5.50000000e-01f},
            {5.00000000e-01f,5.50000000e-01f}};
    /**
     * Shared instance. New instances still point at the same static array.
     */
    public static NullPath INSTANCE = new NullPath();

    public NullPath() {
        super(pointsNull);
    }
}

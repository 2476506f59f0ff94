package app.timely.path.shapes;

import app.timely.path.PathBase;

/**
 * Represents digit 6 path
 */
public class SixPath extends PathBase {

    /**
     * Thirteen x,y points; a few y values go slightly above 1. Keep the count at 13:
     * FloatMatrixEvaluator interpolates between shapes index by index.
     */
    public static final float[][] pointsSix = new float[][]{
            {6.07734807e-01f,1.10497236e-01f},
            {6.07734807e-01f,1.10497236e-01f},
            {6.07734807e-01f,1.10497236e-01f},
            {6.07734807e-01f,1.10497236e-01f},
            {3.92265193e-01f,4.36464088e-01f},
            {2.65193370e-01f,5.08287293e-01f},
            {2.54143646e-01f,6.96132597e-01f},
            {2.87292818e-01f,1.13017130e+00f},
            {8.72928177e-01f,1.06077348e+00f},
            {8.45303867e-01f,6.96132597e-01f},
            {8.06629834e-01f,3.64640883e-01f},
            {4.19889503e-01f,3.53591160e-01f},
            {2.95580110e-01f,5.52486188e-01f}};
    /**
     * Shared instance. New instances still point at the same static array, so changing it changes
     * every digit 6.
     */
    public static SixPath INSTANCE = new SixPath();

    public SixPath() {
        super(pointsSix);
    }
}

package app.timely.path.shapes;

import app.timely.path.PathBase;

/**
 * Represents digit 7 path
 */
public class SevenPath extends PathBase {
    /**
     * Thirteen x,y points, roughly in the 0..1 range. Keep the count at 13: FloatMatrixEvaluator
     * interpolates between shapes index by index.
     */
    public static final float[][] pointsSeven = new float[][]{
            {2.59668508e-01f,1.16022099e-01f},
            {2.59668508e-01f,1.16022099e-01f},
            {8.72928177e-01f,1.16022099e-01f},
            {8.72928177e-01f,1.16022099e-01f},
            {8.72928177e-01f,1.16022099e-01f},
            {7.00000000e-01f,4.22099448e-01f},
            {7.00000000e-01f,4.22099448e-01f},
            {7.00000000e-01f,4.22099448e-01f},
            {4.77348066e-01f,7.33149171e-01f},
            {4.77348066e-01f,7.33149171e-01f},
            {4.77348066e-01f,7.33149171e-01f},
            {2.54143646e-01f,1.00000000e+00f},
            {2.54143646e-01f,1.00000000e+00f},
    };
    /**
     * Shared instance. New instances still point at the same static array, so changing it changes
     * every digit 7.
     */
    public static SevenPath INSTANCE = new SevenPath();

    public SevenPath() {
        super(pointsSeven);
    }
}

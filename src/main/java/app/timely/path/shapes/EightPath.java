package app.timely.path.shapes;

import app.timely.path.PathBase;

/**
 * Represents digit 8 path
 */
public class EightPath extends PathBase {

    /**
     * Thirteen x,y points, roughly in the 0..1 range. Keep the count at 13: FloatMatrixEvaluator
     * interpolates between shapes index by index.
     */
    public static final float[][] pointsEight = new float[][]{
            {5.58011048e-01f,5.30386740e-01f},
            {2.43093923e-01f,5.24861878e-01f},
            {2.43093923e-01f,1.04972376e-01f},
            {5.58011048e-01f,1.04972376e-01f},
            {8.50828729e-01f,1.04972376e-01f},
            {8.50828729e-01f,5.30386740e-01f},
            {5.58011048e-01f,5.30386740e-01f},
            {2.43093923e-01f,5.30386740e-01f},
            {1.98895028e-01f,9.88950276e-01f},
            {5.58011048e-01f,9.88950276e-01f},
            {8.50828729e-01f,9.88950276e-01f},
            {8.50828729e-01f,5.30386740e-01f},
            {5.58011048e-01f,5.30386740e-01f}};
    /**
     * Shared instance. New instances still point at the same static array, so changing it changes
     * every digit 8.
     */
    public static EightPath INSTANCE = new EightPath();

    public EightPath() {
        super(pointsEight);
    }
}

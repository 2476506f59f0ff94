package app.timely.path.shapes;

import app.timely.path.PathBase;

/**
 * Represents digit 4 path
 */
public class FourPath extends PathBase {

    /**
     * Thirteen x,y points, roughly in the 0..1 range, with repeated points. Keep the count at 13:
     * FloatMatrixEvaluator interpolates between shapes index by index.
     */
    public static final float[][] pointsFour = new float[][]{
            {8.56353591e-01f,8.06629834e-01f},
            {8.56353591e-01f,8.06629834e-01f},
            {2.37569061e-01f,8.06629834e-01f},
            {2.37569061e-01f,8.06629834e-01f},
            {2.37569061e-01f,8.06629834e-01f},
            {7.12707182e-01f,1.38121547e-01f},
            {7.12707182e-01f,1.38121547e-01f},
            {7.12707182e-01f,1.38121547e-01f},
            {7.12707182e-01f,8.06629834e-01f},
            {7.12707182e-01f,8.06629834e-01f},
            {7.12707182e-01f,8.06629834e-01f},
            {7.12707182e-01f,9.88950276e-01f},
            {7.12707182e-01f,9.88950276e-01f}};
    /**
     * Shared instance. New instances still point at the same static array, so changing it changes
     * every digit 4.
     */
    public static FourPath INSTANCE = new FourPath();

    public FourPath() {
        super(pointsFour);
    }
}

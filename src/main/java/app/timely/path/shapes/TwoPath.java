package app.timely.path.shapes;

import app.timely.path.PathBase;

/**
 * Represents digit 2 path
 */
public class TwoPath extends PathBase {

    /**
     * Thirteen x,y points, roughly in the 0..1 range. Keep the count at 13: FloatMatrixEvaluator
     * interpolates between shapes index by index.
     */
    public static final float[][] pointsTwo = new float[][]{
            {3.09392265e-01f,3.31491713e-01f},
            {3.25966851e-01f,1.10497238e-02f},
            {7.90055249e-01f,2.20994475e-02f},
            {7.98342541e-01f,3.37016575e-01f},
            {7.98342541e-01f,4.30939227e-01f},
            {7.18232044e-01f,5.41436464e-01f},
            {5.96685083e-01f,6.74033149e-01f},
            {5.19337017e-01f,7.62430939e-01f},
            {4.08839779e-01f,8.56353591e-01f},
            {3.14917127e-01f,9.77900552e-01f},
            {3.14917127e-01f,9.77900552e-01f},
            {8.12154696e-01f,9.77900552e-01f},
            {8.12154696e-01f,9.77900552e-01f}};
    /**
     * Shared instance. New instances still point at the same static array, so changing it changes
     * every digit 2.
     */
    public static TwoPath INSTANCE = new TwoPath();

    public TwoPath() {
        super(pointsTwo);
    }
}

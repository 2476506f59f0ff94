/*
 * Plain holder of a progress value and an angles array.
 */
package app.spinner;

public class SpinnerState {
    public float progress;
    public float[] angles;
}

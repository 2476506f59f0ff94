package app.timely.path;

/**
 * Abstract class representing a path
 */
public abstract class PathBase {

    public float[][] points = null;

    /**
     * Keeps a reference to the given array rather than a copy, so every instance shares the static
     * shape table.
     */
    public PathBase(float[][] points) {
        this.points = points;
        int numberOfNodes = (points.length + 2) / 3;
    }
}

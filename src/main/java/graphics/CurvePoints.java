package graphics;

import android.graphics.PointF;

/**
 * Holds two control points and a vertex point.
 */
public final class CurvePoints {
    /**
     * The control point 1
     */
    public final PointF control1;

    /**
     * The control point 2
     */
    public final PointF control2;

    /**
     * The vertex point
     */
    public final PointF vertex;

    /**
     * Prints with two decimals and the vertex first, so the order differs from the fields.
     */
    @Override
    public final String toString() {
        return String.format("v=%.2f,%.2f cp1=%.2f,%.2f cp2=%.2f,%.2f", vertex.x, vertex.y, control1.x, control1.y, control2.x, control2.y);
    }

    /**
     * Constructs a new CurvePoints and initializes all points to (0, 0)
     */
    public CurvePoints() {
        control1    =   new PointF();
        control2    =   new PointF();
        vertex      =   new PointF();
    }

    /**
     * Constructs a new CurvePoints storing the given points
     *
     * @param c1 - the first control point
     * @param c2 - the second control point
     * @param v - the vertex point
     */
    public CurvePoints( PointF c1, PointF c2, PointF v ) {
        // Stores the caller's PointF objects themselves, so the setters below move the caller's
        // points too. A null argument makes toString and the matching setter throw
        // NullPointerException.
        control1 = c1;
        control2 = c2;
        vertex = v;
    }

    /**
     * Specifies the first control point
     *
     * @param x - the x coordinate
     * @param y - the y coordinate
     */
    public final void setControl1(float x, float y) {
        // Mutates the stored point in place. Any holder of the same PointF sees the change.
        control1.set(x, y);
    }

    /**
     * Specifies the second control point
     *
     * @param x - the x coordinate
     * @param y - the y coordinate
     */
    public final void setControl2(float x, float y) {
        control2.set(x, y);
    }

    /**
     * Specifies the vertex point
     *
     * @param x - the x coordinate
     * @param y - the y coordinate
     */
    public final void setVertex(float x, float y) {
        vertex.set(x, y);
    }
}

/*
 * Holds a shape's start point, closed flag and cubic curve list as given; the list is stored by
 * reference, so later changes to it show through.
 */
package graphics;

import android.graphics.PointF;

import java.util.List;

/** A shape: its start point, whether it is closed, and its cubic curves. */
public final class ShapeData {
  public final PointF initialPoint;
  public final boolean closed;
  public final List<CurvePoints> curves;

  public ShapeData(PointF initialPoint, boolean closed, List<CurvePoints> curves) {
    this.initialPoint = initialPoint;
    this.closed = closed;
    this.curves = curves;
  }
}

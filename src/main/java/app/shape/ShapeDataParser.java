/*
 * Reads one path object from a Lottie JSON stream into ShapeData. The vertices are under "v", the
 * in- and out-tangents under "i" and "o", and the closed flag under "c". Tangents are stored
 * relative to their vertex, so each cubic segment's control points are found by adding them back.
 * The stateless parser is shared through INSTANCE.
 */
package app.shape;

import android.graphics.PointF;

import graphics.CurvePoints;
import graphics.ShapeData;

import com.airbnb.lottie.utils.MiscUtils;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ShapeDataParser implements ValueParser<ShapeData> {
  public static final ShapeDataParser INSTANCE = new ShapeDataParser();
  /**
   * selectName returns the index in this order, and the switch cases 0 to 3 rely on it.
   */
  public static final JsonReader.Options NAMES = JsonReader.Options.of("c", "v", "i", "o");

  @Override public ShapeData parse(JsonReader reader, float scale) throws IOException {
    // The object may come wrapped in an array; when peek reports BEGIN_ARRAY the array is opened
    // here, and it is closed after the object once peek reports END_ARRAY.
    if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
      reader.beginArray();
    }

    List<PointF> points = null;
    List<PointF> inTangents = null;
    List<PointF> outTangents = null;
    boolean closed = false;
    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          closed = reader.nextBoolean();
          break;
        case 1:
          points = PointListParser.parse(reader, scale);
          break;
        case 2:
          inTangents = PointListParser.parse(reader, scale);
          break;
        case 3:
          outTangents = PointListParser.parse(reader, scale);
          break;
        // Unknown keys are skipped together with their values, so the reader stays aligned on the
        // next name.
        default:
          reader.skipName();
          reader.skipValue();
          break;
      }
    }
    reader.endObject();

    if (reader.peek() == JsonReader.Token.END_ARRAY) {
      reader.endArray();
    }

    // All three point lists are required, and a missing one fails the whole parse; a missing "c"
    // only leaves the path open.
    if (points == null || inTangents == null || outTangents == null) {
      throw new IllegalArgumentException("Shape data was missing information.");
    }

    ShapeData shape = null;
    // With no vertices, the result is an open path at the origin with no curves.
    if (points.isEmpty()) {
      shape = new ShapeData(new PointF(), false, Collections.<CurvePoints>emptyList());
    } else {
      int length = points.size();
      PointF vertex = points.get(0);
      List<CurvePoints> curves = new ArrayList<>(length);
      // Segment i runs from vertex i-1 to vertex i. For vertices (0,0) and (10,0), an out-tangent
      // (3,0) at vertex 0 and an in-tangent (-3,0) at vertex 1 give control points (3,0) and
      // (7,0). Each tangent list must have at least as many entries as there are vertices, or get
      // throws.
      for (int i = 1; i < length; i++) {
        PointF vertex1 = points.get(i);
        PointF point0 = points.get(i - 1);
        PointF point1 = outTangents.get(i - 1);
        PointF point2 = inTangents.get(i);

        PointF controlPoint1 = MiscUtils.addPoints(point0, point1);
        PointF controlPoint2 = MiscUtils.addPoints(vertex1, point2);

        curves.add(new CurvePoints(controlPoint1, controlPoint2, vertex1));
      }

      // A closed path adds one more segment from the last vertex back to the first, using the last
      // out-tangent and the first in-tangent.
      if (closed) {
        PointF vertex1 = points.get(0);
        PointF point0 = points.get(length - 1);
        PointF point1 = outTangents.get(length - 1);
        PointF point2 = inTangents.get(0);

        PointF controlPoint1 = MiscUtils.addPoints(point0, point1);
        PointF controlPoint2 = MiscUtils.addPoints(vertex1, point2);

        curves.add(new CurvePoints(controlPoint1, controlPoint2, vertex1));
      }
      // The first vertex becomes the start point, and curves holds one entry per later vertex,
      // plus one more when the path is closed.
      shape = new ShapeData(vertex, closed, curves);
    }
    return shape;
  }
}

/*
 * Parses JSON lists of points into scaled PointF values.
 */
package app.shape;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Reads an array of [x, y] arrays into scaled points. */
public final class PointListParser {
  /**
   * The reader must sit at an outer array whose entries are arrays of at least two numbers; any
   * values after x and y are skipped. For example, [[10,20,5],[1,2]] with scale 2 yields (20,40)
   * and (2,4), and [] yields an empty list.
   */
  public static List<PointF> parse(JsonReader reader, float scale) throws IOException {
    List<PointF> points = new ArrayList<>();
    reader.beginArray();
    while (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
      reader.beginArray();
      float x = (float) reader.nextDouble();
      float y = (float) reader.nextDouble();
      while (reader.hasNext()) {
        reader.skipValue();
      }
      reader.endArray();
      points.add(new PointF(x * scale, y * scale));
    }
    reader.endArray();
    return points;
  }
}

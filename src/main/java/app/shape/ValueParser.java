/*
 * Contract for parsers that read one value from a JsonReader and apply a scale.
 */
package app.shape;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** Reads one value from JSON, scaling its sizes by scale. */
public interface ValueParser<V> {
  V parse(JsonReader reader, float scale) throws IOException;
}

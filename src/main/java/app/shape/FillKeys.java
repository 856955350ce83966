/*
 * Precomputed JSON key options; the index returned by selectName follows this listing order.
 */
package app.shape;

import com.airbnb.lottie.parser.moshi.JsonReader;

public final class FillKeys {

  public static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "c", "o", "fillEnabled", "r",
      "hd");
}

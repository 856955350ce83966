/*
 * Precomputed JSON key options for three names; selectName indexes them in the listed order.
 */
package app.shape;

import com.airbnb.lottie.parser.moshi.JsonReader;

public final class GroupKeys {

  public static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "hd", "it");
}

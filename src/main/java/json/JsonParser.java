/*
 * Turns response JSON into a String or into an object of the given type, using one shared Gson
 * instance.
 */
package json;

import auth.ResponseParseException;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.json.JSONException;
import org.json.JSONTokener;

import java.lang.reflect.Type;

/** Reads a JSON text as a string value or as an object of the given type. */
public final class JsonParser {
    private static final Gson GSON = new Gson();

    public static Object parse(String json, Type type) throws JSONException, ResponseParseException {
        if (type == String.class) {
            Object value = new JSONTokener(json).nextValue();
            // A quoted JSON string is returned as it is; any other value is turned into text, so
            // 42 gives the text 42.
            return value instanceof String ? value : String.valueOf(value);
        }
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            // Gson's parse errors are rethrown as ResponseParseException with the original as the
            // cause.
            throw new ResponseParseException(e.getMessage(), e);
        }
    }
}

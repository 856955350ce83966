package app.util;

/** Base of the collection helpers. */
public class BaseCollectionUtils {
}

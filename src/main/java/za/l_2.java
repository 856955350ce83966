package za;

import java.io.InputStream;
import java.util.Properties;

/** Play services' LibraryVersion: a library's version from the properties file it ships, else "UNKNOWN". */
public final class l_2 {
    public static final l_2 c = new l_2();

    private l_2() {}

    /** getVersion */
    public String a(String libraryName) {
        Properties properties = new Properties();
        try (InputStream in = l_2.class.getResourceAsStream("/" + libraryName + ".properties")) {
            if (in != null) {
                properties.load(in);
            }
        } catch (java.io.IOException e) {
            // no version file
        }
        return properties.getProperty("version", "UNKNOWN");
    }
}

package tg;

/** ML Kit's check of which barcode-scanning variant is in the app. */
public final class a_2 {
    private a_2() {}

    /** Whether the bundled variant is in the app (the stand-in's scanner is bundled). */
    public static boolean c() {
        return true;
    }
}

package og;

/** ML Kit's MlKitContext, as far as BarcodeAnalyzer reaches it: the registry of its components. */
public final class h_2 {
    private static final h_2 INSTANCE = new h_2();

    private final tg.d_2 barcodeScannerFactory = new tg.d_2();

    private h_2() {}

    /** getInstance */
    public static h_2 c() {
        return INSTANCE;
    }

    /** get: the registered component of this type. */
    public <T> T a(Class<T> type) {
        return type.cast(barcodeScannerFactory);
    }
}

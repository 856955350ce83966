package tg;

/** ML Kit's barcode-scanner task delegate: the type BarcodeScannerImpl is built with. */
public final class g_2 {
}

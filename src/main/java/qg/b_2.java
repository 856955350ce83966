package qg;

/** ML Kit's BarcodeScannerOptions: the barcode formats a scanner looks for (the stand-in's scanner reads them all). */
public final class b_2 {
}

/*
 * Holds only the PREFIX constant and defines no methods of its own.
 */
package app.validator

/** Codes that the app's campaigns print start with PREFIX; any other scanned text is not theirs. */
class QrCodeValidator {
    companion object {
        const val PREFIX = "PATOS"
    }
}

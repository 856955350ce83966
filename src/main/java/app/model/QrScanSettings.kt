/*
 * Groups four texts for QR scan outcomes, each defaulting to empty.
 */
package app.model

data class QrScanSettings(
    val usedQrScanText: String = "",
    val qrIsNotPatosGeneratedText: String = "",
    val qrHasBeenScannedText: String = "",
    val qrCodeIsNotValidText: String = ""
)

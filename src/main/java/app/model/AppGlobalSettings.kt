/*
 * Holds app-wide version numbers and QR scan settings, with a default for every field; Jackson
 * skips uuid when reading or writing JSON.
 */
package app.model

import com.fasterxml.jackson.annotation.JsonIgnore

data class AppGlobalSettings(
    @JsonIgnore var uuid: String = "",
    var actualVersion: Int = 0,
    var deprecatedVersion: Int = 0,
    var qrScanSettings: QrScanSettings = QrScanSettings()
){
    companion object{
        const val nodeName = "globalSettings"
    }
}

/*
 * Checks a scanned QR code and reports each stage through wheelDataLiveData as a HeaderData
 * wrapping one ScanCodeResult, first as SERVER_LOADING. Codes without the validator's prefix, or
 * already stored in Hawk, get their status set locally. Other codes need a signed-in user, and
 * then a coroutine in viewModelScope asks the campaign repository and stores the code on success.
 * The same ScanCodeResult object is changed and posted again at each step.
 */
package app.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.common.ServerStatus
import com.orhanobut.hawk.Hawk
import app.validator.QrCodeValidator
import com.google.firebase.auth.FirebaseUser
import kotlinx.coroutines.launch

fun ScanQrCodeViewModel.checkQrCode(
    scannedQrCode: String
) {
    val scannedCodeResult: ScanCodeResult = ScanCodeResult(ServerStatus.SERVER_LOADING, 0)
    wheelDataLiveData.value = HeaderData(null, scannedCodeResult)
    // Hawk keeps each code the server accepted under the code itself as key, so a non-empty stored
    // value marks a repeat scan.
    var qrCodeEligibleForNetwork = if (scannedQrCode.startsWith(QrCodeValidator.PREFIX)) {
        val scannedCode = Hawk.get(scannedQrCode, "").trim()
        if (scannedCode.isNotEmpty()) {
            ServerStatus.QR_HAS_BEEN_SCANNED
        } else {
            ServerStatus.OK
        }
    } else {
        ServerStatus.QR_IS_NOT_PATOS_GENERATED
    }

    // The status above is never OTHER_ERROR, so only a fresh prefixed code (OK) reaches this
    // branch.
    if (!(qrCodeEligibleForNetwork == ServerStatus.QR_IS_NOT_PATOS_GENERATED || qrCodeEligibleForNetwork == ServerStatus.QR_HAS_BEEN_SCANNED || qrCodeEligibleForNetwork == ServerStatus.OTHER_ERROR)) {
        val currentUser = firebaseAuth.currentUser
        if (currentUser != null) {
            viewModelScope.launch {
                checkQrCodeNetwork(scannedQrCode, currentUser, scannedCodeResult)
            }
        } else {
            scannedCodeResult.setStatus(ServerStatus.USER_NOT_LOGGED_IN)
            wheelDataLiveData.value = HeaderData(null, scannedCodeResult)
        }
    } else {
        scannedCodeResult.setStatus(qrCodeEligibleForNetwork)
        wheelDataLiveData.value = HeaderData(null, scannedCodeResult)
    }
}

private suspend fun ScanQrCodeViewModel.checkQrCodeNetwork(
    scannedQrCode: String,
    currentUser: FirebaseUser,
    scannedCodeResult: ScanCodeResult
) {

    try {
        if (!networkHelper.isNetworkConnected()) {
            scannedCodeResult.setStatus(ServerStatus.NO_INTERNET)
        } else {
            val response = campaignRepository.scanQrCode(
                scannedQrCode, currentUser.uid
            )
            if (response.isSuccessful) {
                Hawk.put(scannedQrCode, scannedQrCode)

                scannedCodeResult.setStatus(ServerStatus.SERVER_SUCCESS)

                val body = response.body()
                scannedCodeResult.wheelState = body

                body?.setWheelData(ScanQrCodeViewModel.buildWheelData(this, body))
            } else {
                // For a response that is not successful, the status comes from the raw HTTP code
                // through ServerStatus.fromValue.
                scannedCodeResult.setStatus(ServerStatus.fromValue(response.raw().code))
            }
        }
    } catch (e: Exception) {
        // Any exception thrown while checking or calling the repository turns into OTHER_ERROR,
        // and the result is still posted below.
        Log.e("scanqr: ", e.message.toString())
        scannedCodeResult.setStatus(ServerStatus.OTHER_ERROR)
    }

    wheelDataLiveData.value = HeaderData(null, scannedCodeResult)
}

/*
 * Action sent when a QR code scan yields possibly null text.
 */
package com.fenletor.mezzo.wizard.viewModels

internal sealed interface ScanQrCodeAction {
    class QrCodeScanned(val data: String?) : ScanQrCodeAction
}

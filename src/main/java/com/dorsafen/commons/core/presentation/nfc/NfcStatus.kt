package com.dorsafen.commons.core.presentation.nfc

/**
 * Represents the NFC status of a device.
 *
 * @property NONE The nfc has not been set to a value yet.
 * @property UNAVAILABLE The nfc is not available on the device.
 * @property ENABLED The nfc is available and enabled.
 * @property DISABLED The nfc is available but disabled.
 */
enum class NfcStatus {
    /**
     * getNfcStatus and onNfcStatusChanged never return this; it marks unset.
     */
    NONE,
    UNAVAILABLE,
    ENABLED,
    DISABLED
}

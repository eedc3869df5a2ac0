/*
 * Lets only one TipTopManager request, plain or signed, be in flight at a time. Both send methods
 * share one volatile flag guarded by one lock. The check and set happen together under the lock,
 * and the wrapping callback clears the flag before forwarding the result to the caller's listener.
 */
package com.dorsafen.talrezo.tipsdk

import ccm.gallavik.calypsocardmanager.front.CardListener
import ccm.tech.tiptopccm.TipTopManager
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class InternalTipTopManager @Inject constructor(private val tipTopManager: TipTopManager) {
    /**
     * This is volatile because the SDK callback clears it without taking the lock.
     */
    @Volatile
    private var isExecutingRequest = false
    private val isExecutingRequestLock = Any()

    fun sendRequest(
        path: String,
        headers: Map<String, String>,
        httpMethod: String,
        body: String?,
        listener: CardListener
    ) {
        // Holding the lock makes the check and the set one step, so two callers cannot both see
        // false and both start requests.
        synchronized(isExecutingRequestLock) {
            // Drops the request while another one is still in progress
            if (isExecutingRequest) return

            isExecutingRequest = true

            Timber.tag(SDK_LOG_TAG).d("TipTopManager Request Started")
            tipTopManager.sendRequest(path, headers, httpMethod, body, CardListener {
                    code, data, aData ->
                Timber.tag(SDK_LOG_TAG).d("TipTopManager Request Finished")


                // The flag is cleared before forwarding, so the listener can start the next
                // request from inside its callback without it being dropped.
                isExecutingRequest = false
                listener.onEvent(code, data, aData)
            })
        }
    }

    fun sendRequestSigned(
        requestBase64: String,
        keyRef: String,
        signature: String,
        listener: CardListener
    ) {
        synchronized(isExecutingRequestLock) {
            // Drops the request while another one is still in progress
            if (isExecutingRequest) return

            isExecutingRequest = true

            Timber.tag(SDK_LOG_TAG).d("TipTopManager Request Started")
            tipTopManager.sendRequestSigned(requestBase64, keyRef, signature, CardListener {
                    code, data, aData ->
                Timber.tag(SDK_LOG_TAG).d("TipTopManager Request Finished")

                isExecutingRequest = false
                listener.onEvent(code, data, aData)
            })
        }
    }
}

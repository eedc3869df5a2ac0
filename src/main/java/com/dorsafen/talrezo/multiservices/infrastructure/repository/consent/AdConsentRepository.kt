/*
 * Forwards the user's ad-consent decision from the domain interface straight to
 * AdConsentRemoteProvider, with no state kept here.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.repository.consent

import com.dorsafen.talrezo.multiservices.domain.consent.repository.IAdConsentRepository
import com.dorsafen.talrezo.multiservices.infrastructure.remote.provider.consents.AdConsentRemoteProvider

import javax.inject.Inject

class AdConsentRepository @Inject constructor(
    private val adConsentRemoteProvider: AdConsentRemoteProvider
) : IAdConsentRepository {
    /**
     * isGranted goes to the provider as given, and no result comes back to the caller.
     */
    override fun setConsentStatusGranted(isGranted: Boolean) {
        adConsentRemoteProvider.setConsentStatusGranted(isGranted)
    }
}

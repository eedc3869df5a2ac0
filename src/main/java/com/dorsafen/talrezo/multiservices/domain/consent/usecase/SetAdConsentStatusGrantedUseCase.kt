/*
 * Passes the ad consent decision unchanged to the repository, adding no checks or threading of its
 * own.
 */
package com.dorsafen.talrezo.multiservices.domain.consent.usecase

import com.dorsafen.talrezo.multiservices.domain.consent.repository.IAdConsentRepository
import javax.inject.Inject

class SetAdConsentStatusGrantedUseCase @Inject constructor(
    private val adConsentRepository: IAdConsentRepository,
) {

    fun execute(isGranted: Boolean) {
        adConsentRepository.setConsentStatusGranted(isGranted)
    }
}

/*
 * Records whether the user granted consent for ads.
 */
package com.dorsafen.talrezo.multiservices.domain.consent.repository

interface IAdConsentRepository {
    fun setConsentStatusGranted(isGranted: Boolean)
}

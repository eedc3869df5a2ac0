/*
 * Groups media, optional holder, issuing, contract and usage data; getters read named issuing
 * fields, blanks become null, and the profile field is split into a label and a dd/mm/yyyy-shaped
 * date.
 */
package com.dorsafen.talrezo.tipsdk.models.request.data

import com.dorsafen.commons.core.kotlin.common.toNullIfBlank
import java.io.Serializable

data class MessPoContentsResponse(
    val media: MessPoMediaResponse,
    val holder: MessPoHolderResponse?,
    val issuing: List<MessFieldResponse>,
    val contracts: List<MessPoContractResponse>,
    val usage: List<MessFieldResponse>
) : Serializable {
    val expirationDate: String?
        get() {
            return this.issuing.firstOrNull { it.name.equals(EXPIRES, ignoreCase = true) }?.value?.toNullIfBlank()
        }

    private val internalProfile: String?
        get() {
            return this.issuing.firstOrNull { it.name.equals(PROFILE, ignoreCase = true) }?.value?.toNullIfBlank()
        }

    /**
     * Removes the "(até DD/DD/DDDD)" group and trims the rest, so "X (até 01/02/2030)" becomes
     * "X".
     */
    val profile: String?
        get() {
            val regex = Regex("(\\(até ${DATE_REGEX}\\))")
            return this.internalProfile?.replace(regex, "")?.trim()
        }

    /**
     * Returns the first date-shaped substring anywhere in the profile, even outside the até group;
     * null if there is none.
     */
    val profileExpirationDate: String?
        get() {
            val regex = Regex(DATE_REGEX)
            return regex.find(this.internalProfile.orEmpty())?.value
        }

    companion object {
        const val EXPIRES = "Expira"
        const val PROFILE = "Perfil"
        private const val DATE_REGEX = "([0-9]{2})/([0-9]{2})/([0-9]{4})"
    }
}

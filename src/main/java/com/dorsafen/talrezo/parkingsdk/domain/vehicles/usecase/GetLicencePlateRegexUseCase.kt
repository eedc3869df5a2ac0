/*
 * Chooses the plate pattern to use for validation. Domestic plates get a fixed regex; foreign
 * plates get null, meaning there is no pattern.
 */
package com.dorsafen.talrezo.parkingsdk.domain.vehicles.usecase

import javax.inject.Inject

internal class GetLicencePlateRegexUseCase @Inject constructor() {

    fun execute(isForeign: Boolean): String? =
        when {
            !isForeign -> LICENSE_PLATE_PT_REGEX
            else -> null
        }

    companion object {
        /**
         * Matches three hyphen-separated pairs mixing digits and letters, such as 12-AB-34, or
         * three digits, CD, CC or FM, then three digits, such as 123CD456.
         */
        private const val LICENSE_PLATE_PT_REGEX =
            "([0-9]){2}-([0-9]){2}-([a-zA-Z]){2}|([0-9]){2}-([a-zA-Z]){2}-([0-9]){2}|" +
                    "([a-zA-Z]){2}-([0-9]){2}-([0-9]){2}|([a-zA-Z]){2}-([0-9]){2}-([a-zA-Z]){2}|" +
                    "([0-9]){3}CD([0-9]){3}|([0-9]){3}CC([0-9]){3}|([0-9]){3}FM([0-9]){3}"
    }
}

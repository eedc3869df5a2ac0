/*
 * Maps a list of secondary account summaries from API responses to domain models, keeping order.
 * Id, alias, email and creation date are copied unchanged, and each status string is parsed into
 * DigitalAccountStatus.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.mapper

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalAccountStatus
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.SecondaryAccountSummaryModel
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response.SecondaryAccountSummaryApiResponse
import javax.inject.Inject

internal class SecondaryAccountSummaryMapper @Inject constructor() {

    fun mapToSecondaryAccountSummaryModel(
        entity: List<SecondaryAccountSummaryApiResponse>
    ) : List<SecondaryAccountSummaryModel> =
        entity.map {
            // One element whose status names no constant makes the whole call throw, so no partial
            // list is returned.
            SecondaryAccountSummaryModel(
                secondaryAccountId = it.secondaryAccountId,
                alias = it.alias,
                status = DigitalAccountStatus.valueOf(it.status),
                email = it.email,
                creationDate = it.creationDate
            )
        }
}

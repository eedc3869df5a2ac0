/*
 * Copies a remote prevention call-to-action's description and URL into a CTAModel, field for
 * field.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.mapper.banners

import com.dorsafen.talrezo.multiservices.domain.banners.model.CTAModel
import com.dorsafen.talrezo.multiservices.infrastructure.remote.model.banner.CTAPreventionRemoteEntity
import javax.inject.Inject

class CTAMapper @Inject constructor() {

    fun mapToCTAModel(
        cta: CTAPreventionRemoteEntity
    ) = CTAModel(
        description = cta.description,
        url = cta.url,
    )
}

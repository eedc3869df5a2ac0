package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.mapper.entitymanager

import com.dorsafen.linkbeyond.sdk.domain.entitymanager.model.LBContact
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.entitymanager.ContactApiResponse

/**
 * Extension function to map raw [ContactApiResponse] as [LBContact]
 */
internal fun ContactApiResponse.mapToLBContact(): LBContact =
    LBContact(
        phone = phone,
        email = email,
        assistancePhone = assistancePhone,
        description = description
    )

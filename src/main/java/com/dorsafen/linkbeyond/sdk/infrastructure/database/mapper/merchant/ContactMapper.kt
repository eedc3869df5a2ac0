/*
 * Converts a contact between its stored database form and its domain form by copying the same four
 * fields unchanged in each direction.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.mapper.merchant

import com.dorsafen.linkbeyond.sdk.domain.entitymanager.model.LBContact
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.merchant.ContactRoomEntity

/**
 * Used by mapToLBMerchant when a stored merchant has a contact.
 */
internal fun ContactRoomEntity.mapToLBContact(): LBContact {
    return LBContact(
        phone = phone,
        email = email,
        assistancePhone = assistancePhone,
        description = description
    )
}

/**
 * The inverse of mapToLBContact, so a contact survives a round trip unchanged.
 */
internal fun LBContact.mapToContactRoomEntity(): ContactRoomEntity {
    return ContactRoomEntity(
        phone = phone,
        email = email,
        assistancePhone = assistancePhone,
        description = description
    )
}

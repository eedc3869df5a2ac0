/*
 * Converts a merchant between its stored database form and its domain form, copying its fields
 * directly and handing the nested contact to the contact mappers.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.mapper.merchant

import com.dorsafen.linkbeyond.sdk.domain.entitymanager.model.LBMerchant
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.merchant.MerchantRoomEntity

/**
 * A null stored contact stays null; any other contact is converted by mapToLBContact.
 */
internal fun MerchantRoomEntity.mapToLBMerchant(): LBMerchant {
    return LBMerchant(
        id = id,
        name = name,
        url = url,
        contact = contact?.mapToLBContact(),
        description = description,
        logoHome = logoHome,
        logoSquare = logoSquare,
        motherApp = motherApp
    )
}

/**
 * Mirrors mapToLBMerchant field for field, so a merchant saved and read back keeps its id and its
 * contact.
 */
internal fun LBMerchant.mapToMerchantRoomEntity(): MerchantRoomEntity {
    return MerchantRoomEntity(
        id = id,
        name = name,
        url = url,
        contact = contact?.mapToContactRoomEntity(),
        description = description,
        logoHome = logoHome,
        logoSquare = logoSquare,
        motherApp = motherApp
    )
}

package com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.instructions

import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.discovery.ECCard
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.pincard.ECPinCard

internal const val START_SERVICE_COUNT_DOWN_TIME = 60L
private const val ACTIVITY_UPDATE_COUNT_DOWN_TIME = 90L

private const val PIN_CARD_ARGUMENT: String = "pinCardId"
private const val OFFER_ID_ARGUMENT: String = "offerId"
private const val GROUP_ARGUMENT: String = "group"

/**
 * Both ids must match the same card. A null card list counts as empty, and first throws
 * NoSuchElementException when nothing matches.
 */
private fun ECPinCard.getById(pinCardId: String, offerId: String): ECCard {
    return cards.orEmpty().first { it.cardId == pinCardId && it.offerId == offerId }
}

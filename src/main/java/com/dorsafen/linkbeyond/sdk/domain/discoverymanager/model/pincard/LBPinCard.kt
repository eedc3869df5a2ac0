package com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.pincard

import androidx.annotation.Keep
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common.LBCard
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common.LBGroup

import java.io.Serializable

/**
 * LBPinCard
 *
 * DTO Response
 *
 * @property distance distance from your position to point geographic
 * @property cardList data you want to show on the pin card - opengraph
 * @property groupList list of card dependent on store
 */
@Keep
data class LBPinCard(
    val distance: Double,
    val cardList: List<LBCard>?,
    val groupList: List<LBGroup>?
): Serializable

package com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.nearme

import androidx.annotation.Keep
import com.dorsafen.linkbeyond.sdk.domain.common.LBFilterRequest
import com.dorsafen.linkbeyond.sdk.domain.common.model.geo.ILBGeoJson

import java.io.Serializable

/**
 * LBNearMeRequest
 *
 * @property fence geo json area where the near me request is done
 * @property isFull A params that indicates if loading or not the list cards of every location found
 * @property filter list of filter to apply in select list cards - every filter is in AND operator
 */
@Keep
data class LBNearMeRequest(
    val fence: ILBGeoJson,
    val isFull:Boolean,
    val filter: LBFilterRequest?
):  Serializable

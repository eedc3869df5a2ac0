/*
 * Holds one service's catalog data as an immutable, serializable value: names, description, image,
 * schedule, pricing, consumption and its product and variant lists.
 */
package com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common

import com.dorsafen.linkbeyond.sdk.domain.common.LBConsumption
import java.io.Serializable

/**
 * Eleven fields are nullable and may be absent, but property and productList are non-null lists
 * that can be empty.
 */
data class LBService(
    val group: String,
    val name: String,
    val voiceName: String?,
    val synonym: List<String>?,
    val description: String,
    val property: List<LBProperty>,
    val image: String,
    val workingPeriod: LBWorkingPeriod?,
    val duration: LBDuration?,
    val consumption: LBConsumption?,
    val availability: LBAvailability?,
    val metadata: String?,
    val price: LBPrice?,
    val isPayGo: Boolean?,
    val payGoPrice: LBPayGoPrice?,
    val productList: List<LBProduct>,
    val variantList: List<LBVariant>?
) : Serializable

package com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common

import com.dorsafen.linkbeyond.sdk.domain.common.LBConsumption
import java.io.Serializable

/**
 * Common contract for the offered Service variants
 *
 * @property code internal unique code for this Service's variant
 * @property name variant's human readable name
 * @property voiceName variant's voice assistant readable name
 * @property synonym list of alternatives ways to say the variants
 * @property description complete description of the service
 * @property image path to the variant main image (not necessarily a URL)
 * @property workingPeriod working period of the service. See [availability] to understand how it
    behaves
 * @property duration expected length of the service
 * @property consumption expected materials that might be used for the service
 * @property availability represents when the Service might be offered or not. The only availability
    behaviour impacted by [workingPeriod] is [LBAvailability.AUTO]
 * @property metadata metadata used by the underlying platform
 * @property isPayGo represents if the product
 * @property payGoPrice contains unitToCharge and precisionInCents
 * @property price contains currencyId, precisionInCents, when price is 0 it means that is free of charge
 * @property productList a list that contains LbProduct if exist
 */
data class LBVariant(
    val code: String,
    val name: String,
    val voiceName: String?,
    val synonym: List<String>?,
    val description: String,
    val image: String?,
    val workingPeriod: LBWorkingPeriod,
    val duration: LBDuration?,
    val consumption: LBConsumption?,
    val availability: LBAvailability?,
    val metadata: String?,
    val price: LBPrice,
    val isPayGo:Boolean?,
    val payGoPrice: LBPayGoPrice?,
    val productList: List<LBProduct>?
) : Serializable

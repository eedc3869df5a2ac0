package com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common

import com.dorsafen.linkbeyond.sdk.domain.common.LBConsumption
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.enums.LBCardVisibility
import java.io.Serializable

/**
 * A model containing all data of a Card visualization in the Discovery service
 *
 * @property offerId ID of the Offer containing a card visualization
 * @property cardId ID of the card visualization
 * @property publisher ID of the merchant publishing the offer
 * @property merchant ID of the merchant associated with this offer/card
 * @property roaming Boolean flag specifying whether a service is provided abroad
 * @property location location info of the card visualization
 * @property type type of the card visualization
 * @property operator operator and Domain info of the card visualization
 * @property visibility visibility of the offer
 * @property description description of the card visualization
 * @property propertyList list of optional Properties
 * @property serviceImage URL of the card visualization image
 * @property workingPeriod working period data
 * @property duration Duration data
 * @property consumption Consumption data
 * @property availability Availability data
 * @property metadata metadata info related to the card visualization
 * @property price Price data
 * @property serviceList list of Service data
 * @property isPayGo flag to indicate if the card visualization is PayGo
 * @property payGoPrice PayGo Price to fill the [LBPayGoButton] element
 * @property productList list of Product data
 * @property initButton base Button data, if the card visualization contains this information
 * @property isGoToButtonVisible flag to identify if the base Button needs to be shown or not
 * @property payGoButton PayGo Button info to init the PayGo Service Provisioning flow, if the
 * card visualization contains this information
 */
data class LBCard(
    val offerId: String,
    val cardId: String,
    val publisher: String,
    val merchant: String,
    val roaming: Boolean,
    val location: LBLocation,
    val type: String,
    val operator: LBOperator,
    val visibility: LBCardVisibility,
    val description: String,
    val propertyList: List<LBProperty>,
    val serviceImage: String?,
    val workingPeriod: LBWorkingPeriod?,
    val duration: LBDuration?,
    val consumption: LBConsumption?,
    val availability: LBAvailability?,
    val metadata: String?,
    val price: LBPrice?,
    val serviceList: List<LBService>?,
    val isPayGo: Boolean?,
    val payGoPrice: LBPayGoPrice?,
    val productList: List<LBProduct>?,
    val initButton: LBInitButton?,
    val isGoToButtonVisible: Boolean?,
    val payGoButton: LBPayGoButton?
): Serializable

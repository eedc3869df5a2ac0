/*
 * Groups customer centre contact details with the social network list into one serializable value.
 */
package com.dorsafen.talrezo.multiservices.domain.customersupport.model

import java.io.Serializable

data class CustomerSupportEntity(
    val customerCenterEntity: CustomerCenterEntity,
    val socialNetworkList: List<SocialNetwork>
) : Serializable

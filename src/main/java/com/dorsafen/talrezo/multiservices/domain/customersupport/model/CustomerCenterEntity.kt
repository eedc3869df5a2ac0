/*
 * Holds the customer centre phone number and two schedule texts as one serializable value.
 */
package com.dorsafen.talrezo.multiservices.domain.customersupport.model

import java.io.Serializable

data class CustomerCenterEntity(
    val phoneNumber: String,
    val scheduleInformation: String,
    val roadsideAssistanceScheduleInformation: String
) : Serializable

/*
 * Serializable pair of integer cycle-type and tariff-type codes for a service.
 */
package com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response

import java.io.Serializable

data class ServiceDetailsModel(
    val cycleTypeCode: Int,
    val tariffTypeCode: Int,
) : Serializable

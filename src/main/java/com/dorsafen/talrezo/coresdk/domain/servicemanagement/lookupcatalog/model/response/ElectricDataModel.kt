/*
 * Serializable holder for the cycle type and tariff type lists; either list may be null rather
 * than empty.
 */
package com.dorsafen.talrezo.coresdk.domain.servicemanagement.lookupcatalog.model.response

data class ElectricDataModel(
    val cycleTypes: List<CycleTypeModel>? = null,
    val tariffTypes: List<TariffTypeModel>? = null
):java.io.Serializable

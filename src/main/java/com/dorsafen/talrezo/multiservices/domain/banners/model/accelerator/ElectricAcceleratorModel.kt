/*
 * Groups electric accelerator entries into one IAcceleratorModel; the list may be empty.
 */
package com.dorsafen.talrezo.multiservices.domain.banners.model.accelerator

data class ElectricAcceleratorModel(
    val items: List<ElectricAcceleratorItemModel>
) : IAcceleratorModel

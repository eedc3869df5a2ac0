/*
 * Extension lookups on a mixed accelerator list: each returns the first entry of the requested
 * type, or null when none is present.
 */
@file:JvmName("IAcceleratorModelKt")

package com.dorsafen.talrezo.multiservices.domain.banners.model.accelerator

fun List<IAcceleratorModel>.getParkingAccelerator(): ParkingAcceleratorModel? {
    return this.filterIsInstance<ParkingAcceleratorModel>().firstOrNull()
}

fun List<IAcceleratorModel>.getElectricAccelerator(): ElectricAcceleratorModel? {
    return this.filterIsInstance<ElectricAcceleratorModel>().firstOrNull()
}

/*
 * Groups a base link with one link model per feature area, and is Serializable so it can be passed
 * whole through Java serialization.
 */
package com.dorsafen.talrezo.notificationssdk.domain.push.model

import java.io.Serializable

data class NavigationLinksModel(
    val baseLink: String,
    val electric: ElectricNavigationLinkModel,
    val alerts: NavigationLinkModel,
    val parking: ParkingNavigationLinkModel,
    val benefits: BenefitsNavigationLinkModel,
    val scooters: ElectricScootersNavigationLinkModel
): Serializable

/*
 * Holds the two parking links that NavigationLinksModel carries.
 */
package com.dorsafen.talrezo.notificationssdk.domain.push.model

import java.io.Serializable

data class ParkingNavigationLinkModel(
    val map: String,
    val automationMap: String
): Serializable

/*
 * Serializable pair of link strings, map and invalidDocuments, stored as given.
 */
package com.dorsafen.talrezo.notificationssdk.domain.push.model

import java.io.Serializable

data class ElectricScootersNavigationLinkModel(
    val map: String,
    val invalidDocuments: String
) : Serializable

/*
 * Serializable base link plus a list of per-event link entries, possibly empty.
 */
package com.dorsafen.talrezo.notificationssdk.domain.push.model

import java.io.Serializable

data class NavigationLinkModel(
    val baseLink: String,
    val paths: List<NavigationEventLinkModel>,
) : Serializable

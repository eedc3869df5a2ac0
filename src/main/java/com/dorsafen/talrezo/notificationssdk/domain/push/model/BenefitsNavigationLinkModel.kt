/*
 * Serializable holder for a single base link string, with no validation.
 */
package com.dorsafen.talrezo.notificationssdk.domain.push.model

import java.io.Serializable

data class BenefitsNavigationLinkModel (
    val base: String
) : Serializable

/*
 * Theme icon URLs for clock, assistance, contacts and definitions, plus an optional list of
 * per-property icons.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap

import java.io.Serializable

data class LBThemeIcon(
    val clockUrl: String?,
    val assistanceUrl: String?,
    val contactsUrl: String?,
    val definitionsUrl: String?,
    val propertyList: List<LBThemeIconProperty>?,
) : Serializable

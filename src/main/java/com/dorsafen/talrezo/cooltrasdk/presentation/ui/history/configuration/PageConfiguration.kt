/*
 * Holds optional from and to date bounds, each null by default.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.history.configuration

internal data class PageConfiguration(
    val fromDate: Long? = null,
    val toDate: Long? = null
)

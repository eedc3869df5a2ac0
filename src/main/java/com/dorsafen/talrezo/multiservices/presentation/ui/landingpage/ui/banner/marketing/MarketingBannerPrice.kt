/*
 * Holds one price shown on a marketing banner, with an optional leading "from" label.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.ui.banner.marketing

data class MarketingBannerPrice(
    val showFromLabel: Boolean = true,
    val value: String,
    val unit: String,
)

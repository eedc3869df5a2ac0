/*
 * Declares the view analytics events as a sealed hierarchy of screen and banner, each tied to a
 * section and reporting a fixed lowercase name.
 */
package com.dorsafen.talrezo.analyticssdk.domain.event.view

import com.dorsafen.talrezo.analyticssdk.domain.event.Event
import com.dorsafen.talrezo.analyticssdk.domain.event.common.BannerType
import com.dorsafen.talrezo.analyticssdk.domain.event.common.SectionName

sealed class ViewEvent : Event {

    data class Screen(
        val screenType: String,
        val selectLabel: String,
        val sectionName: SectionName
    ) : ViewEvent() {
        override val name: String
            get() = "screen"
    }

    /**
     * Unlike Screen, Banner carries an id and a typed BannerType instead of free strings.
     */
    data class Banner(
        val id: String,
        val bannerType: BannerType,
        val sectionName: SectionName
    ) : ViewEvent() {
        override val name: String
            get() = "banner"
    }
}

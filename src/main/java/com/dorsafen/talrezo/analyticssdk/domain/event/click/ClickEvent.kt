/*
 * Models click analytics events as a closed family. Each subtype carries the fields for one kind
 * of click and reports a fixed name through the name property it overrides from Event. Because the
 * family is sealed, a when over ClickEvent can cover every subtype without an else branch.
 */
package com.dorsafen.talrezo.analyticssdk.domain.event.click

import com.dorsafen.talrezo.analyticssdk.domain.event.Event
import com.dorsafen.talrezo.analyticssdk.domain.event.common.ActionName
import com.dorsafen.talrezo.analyticssdk.domain.event.common.BannerType
import com.dorsafen.talrezo.analyticssdk.domain.event.common.LinkType
import com.dorsafen.talrezo.analyticssdk.domain.event.common.PageName
import com.dorsafen.talrezo.analyticssdk.domain.event.common.SectionName

/**
 * Subtypes must sit in this package and module, and each new one must then be handled by every
 * exhaustive when over ClickEvent.
 */
sealed class ClickEvent: Event {

    data class Link(
        val linkType: LinkType,
        val linkLabel: String,
        val linkUrl: String,
        val sectionName: SectionName
    ): ClickEvent() {
        /**
         * The name is a getter body, not a constructor property, so it stays out of the generated
         * equals, hashCode, toString and copy.
         */
        override val name: String get() = "link"
    }

    data class Cta(
        val actionName: ActionName,
        val activeSection: String,
        val label: String,
        val sectionName: SectionName
    ): ClickEvent() {
        override val name: String get() = "cta"
    }

    data class Banner(
        val bannerId: String,
        val actionName: ActionName,
        val bannerType: BannerType,
        val location: String,
        val sectionName: SectionName
    ) : ClickEvent() {
        override val name: String get() = "banner"
    }

    data class PinPoint(
        val location: String,
        val id: String,
        val pinpointLabel: String,
        val sectionName: SectionName
    ) : ClickEvent() {
        override val name: String get() = "pinpoint"
    }

    /**
     * Only Action records a PageName alongside its SectionName.
     */
    data class Action(
        val actionName: ActionName,
        val sectionName: SectionName,
        val pageName: PageName,
        val itemName: String,
        val itemValue: String,
        val clickLabel: String,
    ) : ClickEvent() {
        override val name: String get() = "action"
    }

    data class Flow(
        val flowName: String,
        val flowStep: String,
        val stepLabel: String,
        val sectionName: SectionName
    ) : ClickEvent() {
        override val name: String get() = "flow"
    }
}

/*
 * Turns each click event into an analytics event name and a map of string parameters specific to
 * its subtype. The name is the click prefix joined to the event's own name, then lowercased.
 * getEventParams picks one private builder per subtype to produce the parameters. Enum fields
 * enter the map by constant name and the other fields go in as given.
 */
package com.dorsafen.talrezo.analyticssdk.domain.event.click

import com.dorsafen.talrezo.analyticssdk.domain.event.EventMapper
import javax.inject.Inject

class ClickEventMapper @Inject constructor(): EventMapper<ClickEvent>() {
    companion object {
        private const val CATEGORY_NAME = "click"
    }

    /**
     * The whole string is lowercased, so a name of "Cta" yields "click_cta"; parameter values are
     * never lowercased.
     */
    override fun getEventName(event: ClickEvent): String = "${CATEGORY_NAME}_${event.name}".lowercase()
    /**
     * The when has no else branch, so adding a ClickEvent subtype stops compilation until it gets
     * a builder here.
     */
    override fun getEventParams(event: ClickEvent): Map<String, String> = when (event) {
        is ClickEvent.PinPoint -> mapClickPinPointEvent(event)
        is ClickEvent.Cta -> mapClickCtaEvent(event)
        is ClickEvent.Link -> mapClickLinkEvent(event)
        is ClickEvent.Banner -> mapClickBannerEvent(event)
        is ClickEvent.Action -> mapClickActionEvent(event)
        is ClickEvent.Flow -> mapClickFlowEvent(event)
    }

    /**
     * Enum fields go in by constant name, so SectionName.PARKING becomes "PARKING" in uppercase.
     */
    private fun mapClickPinPointEvent(event: ClickEvent.PinPoint) = mapOf(
        Pair("section_name", event.sectionName.name),
        Pair("id", event.id),
        Pair("location", event.location),
        Pair("pinpoint_label", event.pinpointLabel),
    )

    private fun mapClickCtaEvent(event: ClickEvent.Cta) = mapOf(
        Pair("action_name", event.actionName.name),
        Pair("section_name", event.sectionName.name),
        Pair("cta_label", event.label),
        Pair("active_section", event.activeSection),
    )

    private fun mapClickLinkEvent(event: ClickEvent.Link) = mapOf(
        Pair("section_name", event.sectionName.name),
        Pair("link_type", event.linkType.name),
        Pair("link_url", event.linkUrl),
        Pair("link_label", event.linkLabel),
    )

    /**
     * This is the only builder that sends page_name, and at six keys it is the largest.
     */
    private fun mapClickActionEvent(event: ClickEvent.Action) = mapOf(
        Pair("action_name", event.actionName.name),
        Pair("section_name", event.sectionName.name),
        Pair("page_name", event.pageName.name),
        Pair("item_name", event.itemName),
        Pair("item_value", event.itemValue),
        Pair("click_label", event.clickLabel),
    )

    private fun mapClickBannerEvent(event: ClickEvent.Banner) = mapOf(
        Pair("action_name", event.actionName.name),
        Pair("section_name", event.sectionName.name),
        Pair("banner_id", event.bannerId),
        Pair("banner_type", event.bannerType.name),
        Pair("location", event.location),
    )

    private fun mapClickFlowEvent(event: ClickEvent.Flow) = mapOf(
        Pair("section_name", event.sectionName.name),
        Pair("flow_name", event.flowName),
        Pair("flow_step", event.flowStep),
        Pair("step_label", event.stepLabel),
    )
}

/*
 * Turns a ViewEvent into an analytics name and string params; the name is view_ plus the subtype's
 * name, and the params are picked per subtype by an exhaustive when.
 */
package com.dorsafen.talrezo.analyticssdk.domain.event.view

import com.dorsafen.talrezo.analyticssdk.domain.event.EventMapper
import javax.inject.Inject

class ViewEventMapper @Inject constructor(): EventMapper<ViewEvent>() {

    companion object {
        private const val CATEGORY_NAME = "view"
    }

    override fun getEventName(event: ViewEvent): String {
        // Banner yields view_banner and Screen yields view_screen.
        return "${CATEGORY_NAME}_${event.name}".lowercase()
    }

    override fun getEventParams(event: ViewEvent): Map<String, String> {
        // Adding a ViewEvent subtype stops this from compiling until the new subtype gets its own
        // mapping here.
        return when(event) {
            is ViewEvent.Banner -> mapViewBannerEvent(event)
            is ViewEvent.Screen -> mapViewScreenEvent(event)
        }
    }

    /**
     * view - banner
     */
    private fun mapViewBannerEvent(event: ViewEvent.Banner) = mapOf(
        "id" to event.id,
        "section_name" to event.sectionName.name,
        "banner_type" to event.bannerType.name
    )

    /**
     * view - screen
     */
    private fun mapViewScreenEvent(event: ViewEvent.Screen) = mapOf(
        "screen_type" to event.screenType,
        "section_name" to event.sectionName.name,
        "select_label" to event.selectLabel
    )
}

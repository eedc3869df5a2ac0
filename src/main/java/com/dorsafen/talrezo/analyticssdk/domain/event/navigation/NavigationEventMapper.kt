/*
 * Turns a NavigationEvent into a logged event name and a flat map of string parameters. The name
 * always starts with the "nav" category, and only Map events append their own name. The when over
 * the sealed class must cover every subtype, so each new subtype needs a branch here.
 */
package com.dorsafen.talrezo.analyticssdk.domain.event.navigation

import com.dorsafen.talrezo.analyticssdk.domain.event.EventMapper
import javax.inject.Inject

class NavigationEventMapper @Inject constructor() : EventMapper<NavigationEvent>() {

    override fun getEventName(event: NavigationEvent): String {
        val name = StringBuilder(CATEGORY_NAME)

        // Skipping Nav keeps its result at "nav" rather than "nav_nav", while a Map event yields
        // "nav_map".
        if (event !is NavigationEvent.Nav) {
            name.append("_${event.name}")
        }

        return name.toString().lowercase()
    }

    override fun getEventParams(event: NavigationEvent): Map<String, String> {
        return when (event) {
            is NavigationEvent.Nav -> mapNavEvent(event)
            is NavigationEvent.Map -> mapNavMapEvent(event)
        }
    }

    /**
     * Values are passed through unchanged; only the event name is lowercased.
     */
    private fun mapNavEvent(event: NavigationEvent.Nav): Map<String, String> {
        return mapOf(
            "tab_name" to event.tabName,
            "tab_label" to event.tabLabel,
            "section_name" to event.sectionName.name
        )
    }

    private fun mapNavMapEvent(event: NavigationEvent.Map): Map<String, String> {
        return mapOf(
            "map_name" to event.mapName.name,
            "section_name" to event.sectionName.name
        )
    }

    companion object {
        private const val CATEGORY_NAME = "nav"
    }
}

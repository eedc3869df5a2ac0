/*
 * Defines the two navigation analytics events. Each carries its own fields and a fixed lowercase
 * name, which NavigationEventMapper reads when it builds the logged event name.
 */
package com.dorsafen.talrezo.analyticssdk.domain.event.navigation

import com.dorsafen.talrezo.analyticssdk.domain.event.Event
import com.dorsafen.talrezo.analyticssdk.domain.event.common.MapName
import com.dorsafen.talrezo.analyticssdk.domain.event.common.SectionName

sealed class NavigationEvent : Event {
    data class Nav(
        val tabName: String,
        val tabLabel: String,
        val sectionName: SectionName
    ) : NavigationEvent() {
        /**
         * The mapper never appends Nav's name, so this event logs as plain "nav".
         */
        override val name: String
            get() = "nav"
    }

    data class Map(
        val mapName: MapName,
        val sectionName: SectionName
    ) : NavigationEvent() {
        override val name: String
            get() = "map"
    }
}

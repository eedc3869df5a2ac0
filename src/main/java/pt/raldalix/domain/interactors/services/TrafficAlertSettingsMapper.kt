/*
 * Passes traffic alert settings straight to the injected mapper and returns its result.
 */
package pt.raldalix.domain.interactors.services

import hq.TrafficAlertSettings
import nm.Mapper

internal class TrafficAlertSettingsMapper<T>(
        private val mapper: Mapper<TrafficAlertSettings, T>) :
        (TrafficAlertSettings) -> T {
    override fun invoke(settings: TrafficAlertSettings) = mapper.map(settings)
}

/*
 * Turns traffic alert entities into incident items, keeping input order, and returns a copy of the
 * service model carrying them as its incident list.
 */
package pt.raldalix.domain.interactors.services

import fq.ServiceModel
import oo.TrafficAlertEntity
import qq.IncidentItem
import qq.IncidentList

internal class IncidentsListMapper(
    private val serviceModel: ServiceModel
) : (List<TrafficAlertEntity>) -> ServiceModel {

    override fun invoke(incidentDetailsEntityList: List<TrafficAlertEntity>): ServiceModel =
        incidentDetailsEntityList.map { incidentDetailsEntity ->
            IncidentItem(
                id = incidentDetailsEntity.id?.toString().orEmpty(),
                title = incidentDetailsEntity.text.orEmpty()
            )
        }
            .let { incidentEventList ->
                serviceModel.copy(details = IncidentList(incidents = incidentEventList))
            }
}

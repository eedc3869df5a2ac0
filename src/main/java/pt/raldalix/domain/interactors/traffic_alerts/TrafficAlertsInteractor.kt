/*
 * Gives the presentation layer one entry point for traffic alerts. It reads and changes the user's
 * alert subscriptions and looks up freeways, directions and entry/exit points through the user
 * preferences repository. It reads current alerts through the second repository. Each lookup takes
 * a caller-supplied Mapper, so the caller chooses the output model. String ids are converted to
 * Int before any repository call. The shown code keeps no state beyond the two injected
 * repositories and needs no particular call order.
 */
package pt.raldalix.domain.interactors.traffic_alerts

import mappers.Mapper
import entities.TrafficAlertEntity
import pg.a_2
import pg.v_2
import pt.raldalix.domain.interactors.traffic_alerts.errors.CreateTrafficAlertSubscriptionError
import pt.raldalix.domain.interactors.traffic_alerts.errors.DeleteTrafficAlertException
import pt.raldalix.domain.interactors.traffic_alerts.errors.NoDirectionsFoundException
import pt.raldalix.domain.interactors.traffic_alerts.errors.NoEntriesExitsFoundException
import pt.raldalix.domain.interactors.traffic_alerts.errors.NoRoadsFoundException
import pt.raldalix.domain.interactors.traffic_alerts.errors.NoTrafficAlertsFoundException
import pt.raldalix.domain.interactors.traffic_alerts.errors.UpdateTrafficAlertSubscriptionError
import requests.FreewayPointsRequestBody
import preferences.UserPreferencesRepository
import brisa.BrisaRepository
import models.Freeway
import models.FreewayPoint
import models.TrafficAlertDirection
import models.TrafficAlertSubscription
import models.UserTrafficAlert

/**
 * Both repositories come in through the constructor and are never reassigned, so tests can pass in
 * fakes.
 */
class TrafficAlertsInteractor(
    private val userPreferencesRepository: UserPreferencesRepository,
    private val brisaRepository: BrisaRepository
) {

    // Maps the user's alerts; any failure is reported as NoTrafficAlertsFoundException.
    fun <MODEL, MAPPER : Mapper<UserTrafficAlert, MODEL>> getUserTrafficAlertsList(mapper: MAPPER): v_2<MODEL> {
        return userPreferencesRepository.getUserTrafficAlerts()
            .s {
                mapper.map(it)
            }
            .u { v_2.h(NoTrafficAlertsFoundException()) }
    }

    // Any failure is reported as CreateTrafficAlertSubscriptionError.
    fun submitNewTrafficAlert(subscription: TrafficAlertSubscription): a_2 {
        return userPreferencesRepository.createTrafficAlertSubscription(subscription)
            .q()
            .p { a_2.j(CreateTrafficAlertSubscriptionError()) }
    }

    // Any failure is reported as UpdateTrafficAlertSubscriptionError.
    fun updateTrafficAlert(subscription: TrafficAlertSubscription): a_2 {
        return userPreferencesRepository.updateTrafficAlertSubscription(subscription)
            .q()
            .p { a_2.j(UpdateTrafficAlertSubscriptionError()) }
    }

    // Completes once the alert is deleted; any failure is reported as DeleteTrafficAlertException.
    fun deleteTrafficTrafficAlert(alertId: String): a_2 {
        // alertId is parsed with toInt before deleteTrafficAlert runs, so "42" becomes 42. Input
        // such as "abc" throws NumberFormatException right here. That exception never enters the
        // chain, so callers see it instead of DeleteTrafficAlertException.
        return userPreferencesRepository.deleteTrafficAlert(alertId.toInt())
            .l { a_2.f() }
            .p { a_2.j(DeleteTrafficAlertException()) }
    }

    // Maps the road's directions; any failure is reported as NoDirectionsFoundException.
    fun <MODEL, MAPPER : Mapper<TrafficAlertDirection, MODEL>> getTrafficAlertDirectionsList(
        mapper: MAPPER,
        roadId: String
    ): v_2<MODEL> {
        // As with deletion, roadId "7" is passed as 7. A non-numeric roadId throws
        // NumberFormatException before the repository is reached, which bypasses
        // NoDirectionsFoundException.
        return userPreferencesRepository.getTrafficAlertDirections(roadId.toInt())
            .s {
                mapper.map(it)
            }
            .u { v_2.h(NoDirectionsFoundException()) }
    }

    // Maps the freeway's entries and exits; any failure is reported as NoEntriesExitsFoundException.
    fun <MODEL, MAPPER : Mapper<FreewayPoint, MODEL>> getTrafficAlertFreewayPointsList(
        mapper: MAPPER,
        freewayPointsRequestBody: FreewayPointsRequestBody
    ): v_2<MODEL> {
        // roadId and direction must both parse as Int, while exitId may be null and the safe call
        // passes that null on. For example, roadId "3", direction "1" and exitId null give
        // getFreewayPoints(3, 1, null). A non-numeric value in any field throws before the request
        // is made.
        return userPreferencesRepository.getFreewayPoints(
            freewayPointsRequestBody.roadId.toInt(),
            freewayPointsRequestBody.direction.toInt(),
            freewayPointsRequestBody.exitId?.toInt()
        )
            .s {
                mapper.map(it)
            }
            .u { v_2.h(NoEntriesExitsFoundException()) }
    }

    // Maps the freeways; any failure is reported as NoRoadsFoundException.
    fun <MODEL, MAPPER : Mapper<Freeway, MODEL>> getTrafficAlertFreewaysList(mapper: MAPPER): v_2<MODEL> {
        return userPreferencesRepository.getFreeways()
            .s {
                mapper.map(it)
            }
            .u { v_2.h(NoRoadsFoundException()) }
    }

    // Falls back to an empty list on failure before mapping.
    fun <MODEL, MAPPER : Mapper<List<TrafficAlertEntity>, MODEL>> getTrafficAlerts(mapper: MAPPER): v_2<MODEL> {
        // This is the only method that uses brisaRepository. Its mapper receives the whole list as
        // one value and, after a failure, gets an empty list, so it must handle empty input.
        return brisaRepository.trafficAlerts()
            .w(emptyList())
            .s { mapper.map(it) }
    }

}

/*
 * Adapts the user-preferences endpoints of MultiServicesClient to UserPreferencesRepository. Every
 * method calls one endpoint, passes the result through handleVVErrorSingleWithDefault, and hands
 * `s` a lambda that builds a domain object from the response DTO. Write operations reduce the
 * response to a success flag. Read operations replace missing lists and fields with empty lists,
 * 0, "" or false. The client is the only state, so the methods have no required call order.
 */
package pt.raldalix.vvmultiservices.impl.user_preferences

import hr.MultiServicesClient
import mr.SubscriptionDto
import mr.SubscriptionRequestDto
import pg.v_2
import pt.raldalix.vvmultiservices.deprecated.impl.common.error.handleVVErrorSingleWithDefault
import xq.UserPreferencesRepository
import yq.CameraFavorites
import yq.CreateCameraFavoriteResult
import yq.CreateTrafficAlertSubscriptionResult
import yq.DeleteCameraFavoriteResult
import yq.Freeway
import yq.FreewayDirection
import yq.FreewayItem
import yq.FreewayPoint
import yq.FreewayPointItem
import yq.TrafficAlert
import yq.TrafficAlertDirection
import yq.TrafficAlertId
import yq.TrafficAlertSubscription
import yq.UpdateTrafficAlertSubscriptionResult
import yq.UserTrafficAlert

internal class UserPreferencesRepositoryImpl(private val client: MultiServicesClient) :
    UserPreferencesRepository {

    override fun getCameraFavorites(): v_2<CameraFavorites> = client.userPreferencesApi.cameraFavorites()
        .handleVVErrorSingleWithDefault()
        .s { CameraFavorites(it.cameras.orEmpty()) }
        // falls back to an empty favorites list on error
        .w(CameraFavorites(emptyList()))

    override fun updateTrafficAlertSubscription(subscription: TrafficAlertSubscription): v_2<UpdateTrafficAlertSubscriptionResult> {
        return client.userPreferencesApi.updateTrafficAlertSubscription(subscription.toSubscriptionRequest())
            .handleVVErrorSingleWithDefault()
            .s { UpdateTrafficAlertSubscriptionResult(success = it.isError != true) }
    }

    override fun createTrafficAlertSubscription(subscription: TrafficAlertSubscription): v_2<CreateTrafficAlertSubscriptionResult> {
        return client.userPreferencesApi.createTrafficAlertSubscription(subscription.toSubscriptionRequest())
            .handleVVErrorSingleWithDefault()
            .s { CreateTrafficAlertSubscriptionResult(success = it.isError != true) }
    }

    override fun deleteCameraFavorite(cameraId: Int): v_2<DeleteCameraFavoriteResult> {
        return client.userPreferencesApi.deleteCameraFavorite(cameraId)
            .handleVVErrorSingleWithDefault()
            .s { DeleteCameraFavoriteResult(success = it.isError != true) }
    }

    override fun createCameraFavorite(cameraId: Int): v_2<CreateCameraFavoriteResult> {
        return client.userPreferencesApi.createCameraFavorite(cameraId)
            .handleVVErrorSingleWithDefault()
            .s { CreateCameraFavoriteResult(success = it.isError != true) }
    }

    /**
     * initialFreewayPoint is passed on unchanged, including null.
     */
    override fun getFreewayPoints(
        freewayId: Int,
        freewayDirection: Int,
        initialFreewayPoint: Int?
    ): v_2<FreewayPoint> =
        client.userPreferencesApi.freewayPoints(freewayId, freewayDirection, initialFreewayPoint)
            .handleVVErrorSingleWithDefault()
            .s { FreewayPoint(it.items?.map { item -> FreewayPointItem(item.id ?: 0, item.name ?: "") } ?: emptyList()) }

    override fun getSubscriptions(): v_2<UserTrafficAlert> {
        return client.userPreferencesApi.subscriptions()
            .handleVVErrorSingleWithDefault()
            .s {
                UserTrafficAlert(
                    it.data?.mapNotNull { subscription ->
                        subscription.toSubscription()
                    } ?: emptyList())
            }
    }

    override fun getFreeways(): v_2<Freeway> {
        return client.userPreferencesApi.freeways().handleVVErrorSingleWithDefault().s {
            // Uses the same defaults as getFreewayPoints: null ids become 0, null names become "",
            // and a null items list becomes empty.
            Freeway(it.items?.map { item -> FreewayItem(item.id ?: 0, item.name ?: "") } ?: emptyList())
        }
    }

    override fun getFreewayDirections(freewayId: Int): v_2<TrafficAlertDirection> {
        return client.userPreferencesApi.freewayDirections(freewayId)
            .handleVVErrorSingleWithDefault()
            .s {
                // Each direction item is mapped with the same id ?: 0 and name ?: "" defaults.
                TrafficAlertDirection(it.items?.map { item ->
                    FreewayDirection(
                        item.id ?: 0, item.name ?: ""
                    )
                } ?: emptyList())
            }
    }

    override fun deleteTrafficAlertSubscription(trafficAlertId: Int): v_2<TrafficAlertId> {
        return client.userPreferencesApi.deleteTrafficAlertSubscription(trafficAlertId)
            .handleVVErrorSingleWithDefault().s { TrafficAlertId(success = it.isError != true) }
    }

    /**
     * The receiver is nullable, so a null DTO maps to null rather than throwing; this is what lets
     * getSubscriptions use mapNotNull.
     */
    private fun SubscriptionDto?.toSubscription(): TrafficAlert? =
        this?.let {
            // The arguments are positional, so their order must match TrafficAlert's constructor.
            // Many neighbouring parameters share a type, such as the Int ids and the Boolean day
            // flags, so a reordering would compile but swap values silently.
            TrafficAlert(
                it.id ?: 0,
                it.pushToken ?: "",
                it.freewayId ?: 0,
                it.freewayDirectionId ?: 0,
                it.freewayPointName ?: "",
                it.freewayName ?: "",
                it.freewayPointId ?: 0,
                it.freewayDirectionName ?: "",
                it.userId ?: 0,
                it.appVersion ?: "",
                it.createdAt ?: "",
                it.isActive ?: false,
                it.sendOnSunday ?: false,
                it.sendOnSaturday ?: false,
                it.sendOnFriday ?: false,
                it.sendOnMonday ?: false,
                it.sendOnThursday ?: false,
                it.sendOnWednesday ?: false
            )
        }

    /**
     * Uses named arguments, so the order here does not matter. Values are copied as they are, with
     * no null defaults applied, unlike toSubscription.
     */
    private fun TrafficAlertSubscription.toSubscriptionRequest(): SubscriptionRequestDto =
        SubscriptionRequestDto(
            id = id,
            pushToken = pushToken,
            appVersion = appVersion,
            freewayId = freewayId,
            freewayDirectionId = freewayDirectionId,
            freewayPointId = freewayPointId,
            userId = userId,
            isActive = isActive,
            sendOnSunday = sendOnSunday,
            sendOnSaturday = sendOnSaturday,
            sendOnFriday = sendOnFriday,
            sendOnThursday = sendOnThursday,
            sendOnWednesday = sendOnWednesday,
            sendOnMonday = sendOnMonday
        )
}

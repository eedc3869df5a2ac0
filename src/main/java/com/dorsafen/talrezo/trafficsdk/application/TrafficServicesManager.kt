/*
 * Forwards traffic camera, highway, alert and favorite-camera requests to one injected use case
 * each, and returns that use case's Flow unchanged. It keeps no state and needs no order of calls.
 * Each method is one delegation, so caching, validation, paging defaults and errors all come from
 * the use cases. Callers collect the returned Flow to get the result or the failure.
 */
package com.dorsafen.talrezo.trafficsdk.application

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.traffic.favorites.TrafficFavoriteModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.traffic.favorites.TrafficFavoritesPreferenceModel
import com.dorsafen.talrezo.trafficsdk.domain.modal.alert.TrafficAlertModel
import com.dorsafen.talrezo.trafficsdk.domain.modal.alert.TrafficAlertRequestModel
import com.dorsafen.talrezo.trafficsdk.domain.modal.camera.TrafficCameraImageModel
import com.dorsafen.talrezo.trafficsdk.domain.modal.camera.TrafficCameraModel
import com.dorsafen.talrezo.trafficsdk.domain.modal.highway.DirectionModel
import com.dorsafen.talrezo.trafficsdk.domain.modal.highway.HighwayModel
import com.dorsafen.talrezo.trafficsdk.domain.usecase.alert.AddTrafficAlertsUseCase
import com.dorsafen.talrezo.trafficsdk.domain.usecase.alert.DeleteTrafficAlertByIdUseCase
import com.dorsafen.talrezo.trafficsdk.domain.usecase.alert.GetTrafficAlertsUseCase
import com.dorsafen.talrezo.trafficsdk.domain.usecase.alert.UpdateTrafficAlertByIdUseCase
import com.dorsafen.talrezo.trafficsdk.domain.usecase.camera.GetFavoriteTrafficCamerasUseCase
import com.dorsafen.talrezo.trafficsdk.domain.usecase.camera.GetTrafficCameraByIdUseCase
import com.dorsafen.talrezo.trafficsdk.domain.usecase.camera.GetTrafficCameraImageByIdUseCase
import com.dorsafen.talrezo.trafficsdk.domain.usecase.camera.UpdateFavoriteTrafficCamerasUseCase
import com.dorsafen.talrezo.trafficsdk.domain.usecase.highway.GetAvailableHighwayDirectionsUseCase
import com.dorsafen.talrezo.trafficsdk.domain.usecase.highway.GetAvailableHighwaysUseCase
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class TrafficServicesManager @Inject constructor(
    private val getTrafficCameraByIdUseCase: GetTrafficCameraByIdUseCase,
    private val getTrafficCameraImageByIdUseCase: GetTrafficCameraImageByIdUseCase,
    private val getFavoriteTrafficCamerasUseCase: GetFavoriteTrafficCamerasUseCase,
    private val getAvailableHighwaysUseCase: GetAvailableHighwaysUseCase,
    private val getAvailableHighwayDirectionsUseCase: GetAvailableHighwayDirectionsUseCase,
    private val getTrafficAlertsUseCase: GetTrafficAlertsUseCase,
    private val addTrafficAlertsUseCase: AddTrafficAlertsUseCase,
    private val updateTrafficAlertByIdUseCase: UpdateTrafficAlertByIdUseCase,
    private val updateFavoriteTrafficCamerasUseCase: UpdateFavoriteTrafficCamerasUseCase,
    private val deleteTrafficAlertByIdUseCase: DeleteTrafficAlertByIdUseCase
) {

    /**
     * The camera id goes to the use case as given, with no range or sign check here.
     */
    fun getCameraById(cameraId: Long): Flow<TrafficCameraModel> {
        return getTrafficCameraByIdUseCase.execute(cameraId)
    }

    /**
     * Uses the same camera id as getCameraById but a separate use case, so the image and the
     * camera details are fetched independently.
     */
    fun getCameraImageById(cameraId: Long): Flow<TrafficCameraImageModel> {
        return getTrafficCameraImageByIdUseCase.execute(cameraId)
    }

    /**
     * cacheMode is passed straight through, so the use case decides whether cached or fresh
     * favorites are emitted.
     */
    fun getFavoriteCameras(cacheMode: CacheMode): Flow<TrafficFavoritesPreferenceModel> {
        return getFavoriteTrafficCamerasUseCase.execute(cacheMode)
    }
    /**
     * Takes no input; the list and its order come wholly from the use case.
     */
    fun getAvailableHighways(): Flow<List<HighwayModel>> {
        return getAvailableHighwaysUseCase.execute()
    }

    /**
     * The highway id is passed through unchecked; an unknown id is handled by the use case.
     */
    fun getAvailableHighwayDirections(highwayId: Long): Flow<List<DirectionModel>> {
        return getAvailableHighwayDirectionsUseCase.execute(highwayId)
    }

    /**
     * Both page and size may be null, and the nulls reach the use case untouched, so any defaults
     * are chosen there. The alert list comes wrapped in a PageEntity.
     */
    fun getAlerts(page: Int?, size: Int?): Flow<PageEntity<List<TrafficAlertModel>>> {
        return getTrafficAlertsUseCase.execute(page, size)
    }

    /**
     * Emits the alert model produced by the use case, not the request that was sent.
     */
    fun addAlert(alert: TrafficAlertRequestModel): Flow<TrafficAlertModel> {
        return addTrafficAlertsUseCase.execute(alert)
    }

    /**
     * Takes the same request model as addAlert, and id chooses which alert to change.
     */
    fun updateAlertById(id: Long, alert: TrafficAlertRequestModel): Flow<TrafficAlertModel> {
        return updateTrafficAlertByIdUseCase.execute(id, alert)
    }

    /**
     * The whole list goes over in one call, and the emitted preference model is whatever the use
     * case returns after the update.
     */
    fun updateFavoriteCameras(favorites: List<TrafficFavoriteModel>): Flow<TrafficFavoritesPreferenceModel> {
        return updateFavoriteTrafficCamerasUseCase.execute(favorites)
    }

    /**
     * Emits Unit, so a collector learns only that the call completed or failed.
     */
    fun deleteAlertById(id: Long): Flow<Unit> {
        return deleteTrafficAlertByIdUseCase.execute(id)
    }
}

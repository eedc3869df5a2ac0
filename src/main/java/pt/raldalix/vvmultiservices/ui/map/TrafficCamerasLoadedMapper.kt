/*
 * Wraps loaded TrafficCameras unchanged in MapState.TrafficCamerasLoaded, the success counterpart
 * of TrafficCamerasErrorMapper, declared with its specific state subtype.
 */
package pt.raldalix.vvmultiservices.ui.map

import n80.MapState
import pt.raldalix.vvmultiservices.ui.favorite_services.services.traffic_cameras.models.TrafficCameras

internal object TrafficCamerasLoadedMapper : (TrafficCameras) -> MapState.TrafficCamerasLoaded {
    override fun invoke(cameras: TrafficCameras): MapState.TrafficCamerasLoaded {
        return MapState.TrafficCamerasLoaded(cameras)
    }
}

/*
 * Converts traffic cameras into favorite camera records that carry only the id, converted with
 * toInt, and the position, keeping the input order.
 */
package pt.raldalix.vvmultiservices.impl.services.local_services

import pt.raldalix.multiservices.database.model.FavoriteCamerasRealm
import yq.TrafficCamera

object TrafficCameraReorderMapper: (List<TrafficCamera>) -> List<FavoriteCamerasRealm> {

    /**
     * One record is built per camera, and nothing is sorted or renumbered here, so positions are
     * stored as given.
     */
    override fun invoke(cameras: List<TrafficCamera>): List<FavoriteCamerasRealm> =
        cameras.map { trafficCamera ->
            FavoriteCamerasRealm(
                id = trafficCamera.id.toInt(),
                position = trafficCamera.position
            )
        }
}

/*
 * Sorts cameras nearest first and emits a single copy of the service model holding them as a
 * TrafficCameraList.
 */
package pt.raldalix.domain.interactors.services

import fq.ServiceModel
import pg.Observable
import pg.ObservableSource
import yq.TrafficCamera
import yq.TrafficCameraList

internal class SortedCamerasEmitter(
    private val serviceModel: ServiceModel
) : (List<TrafficCamera>) -> ObservableSource<ServiceModel> {

    /**
     * Sorting produces a new list, so the reduced accumulator itself is not reordered.
     */
    override fun invoke(cameras: List<TrafficCamera>): ObservableSource<ServiceModel> =
            cameras.sortedWith(CameraDistanceComparator<TrafficCamera>())
                    .let { sortedList ->
                        Observable.just(serviceModel.copy(details = TrafficCameraList(sortedList)))
                    }
}

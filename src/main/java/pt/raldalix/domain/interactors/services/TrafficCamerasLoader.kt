/*
 * For a service type, fetches each requested camera's position, gathers all results, and emits one
 * service model with the cameras sorted by distance.
 */
package pt.raldalix.domain.interactors.services

import fq.ServiceModel
import gq.ServiceType
import pg.Observable
import pg.ObservableSource
import yq.TrafficCamera
import yq.TrafficCameraIds

internal class TrafficCamerasLoader(
    private val cameraIds: TrafficCameraIds,
    private val interactor: ServicesInteractor,
    private val serviceModel: ServiceModel
) : (ServiceType) -> ObservableSource<ServiceModel> {

    override fun invoke(serviceType: ServiceType): ObservableSource<ServiceModel> {

        // flatMap merges the inner streams, so arrival order is not fixed, which is why sorting
        // follows reduce. reduce emits only after every camera stream completes, and empty ids
        // still yield an empty list.
        return Observable.fromIterable(cameraIds.ids)
            .flatMap(CameraPositionZipper(interactor, serviceType))
            .reduce(mutableListOf<TrafficCamera>(), CameraListAccumulator)
            .flatMapObservable(SortedCamerasEmitter(serviceModel))
    }
}

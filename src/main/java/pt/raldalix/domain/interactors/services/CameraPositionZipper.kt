/*
 * For one camera id, this pairs the camera's position from the repository with the favorite-camera
 * distance stream and builds a TrafficCamera from each pair.
 */
package pt.raldalix.domain.interactors.services

import gq.ServiceType
import pg.Observable
import pg.ObservableSource
import sg.BiFunction
import yq.TrafficCamera

internal class CameraPositionZipper(private val interactor: ServicesInteractor,
															 private val serviceType: ServiceType) : (Int) -> ObservableSource<TrafficCamera> {
	/**
	 * zip pairs items by index, so it emits only as many cameras as the shorter source has items.
	 * A null serviceType id makes !! throw.
	 */
	override fun invoke(cameraId: Int): ObservableSource<TrafficCamera> =
			interactor.servicesRepository.getCameraPositions(cameraId, serviceType.id!!).toObservable().let { positionObservable ->
				interactor.getFavoriteCameraPositionOf(cameraId).let { distanceObservable ->
					Observable.zip(positionObservable, distanceObservable, BiFunction(LocationToCameraMapper::invoke))
				}
			}
}

/*
 * A reduction step that appends each camera to the accumulator list and returns that same list,
 * mutating it in place.
 */
package pt.raldalix.domain.interactors.services

import yq.TrafficCamera

internal object CameraListAccumulator : (MutableList<TrafficCamera>, TrafficCamera) -> MutableList<TrafficCamera> {
    override fun invoke(cameraList: MutableList<TrafficCamera>, camera: TrafficCamera): MutableList<TrafficCamera> =
            cameraList.apply { add(camera) }
}

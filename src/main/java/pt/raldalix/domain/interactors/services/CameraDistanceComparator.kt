/*
 * Orders traffic cameras by ascending distance, so sorting puts the nearest camera first.
 */
package pt.raldalix.domain.interactors.services

import yq.TrafficCamera

class CameraDistanceComparator<T> : Comparator<TrafficCamera> {
    override fun compare(camera1: TrafficCamera, camera2: TrafficCamera): Int {
        return compareValues(camera1.distance, camera2.distance)
    }
}

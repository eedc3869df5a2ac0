package pt.raldalix.domain.interactors.sketch

import mq.SketchRepository
import nm.Mapper
import nn.SketchVehicle
import nn.SketchVehicleEntry
import nq.SketchResources
import pg.Single

class SketchInteractor(private val sketchRepository: SketchRepository) {
    fun <MODEL, MAPPER : Mapper<SketchResources, MODEL>> getSketchResources(
        mapper: MAPPER,
        vehiclesOnSketch: List<SketchVehicleEntry>
    ): Single<MODEL> {

        val roadSignsOb = sketchRepository.getRoadSigns()
        val roadTypesOb = sketchRepository.getRoadTypes()
        val carsOb = sketchRepository.getCars()
        val directionsOb = sketchRepository.getDirections()

        // zip emits only after all four sources succeed, and an error in any one of them fails the
        // whole result.
        val resourceOb = Single.zip(
            roadSignsOb,
            roadTypesOb,
            carsOb,
            directionsOb
        ) { roadSignResponse, roadTypeResponse, carResponse, directionResponse ->

            // Non-default cars that are placed on the sketch, each paired with the label of its sketch entry
            val unmatchedCars = carResponse.filter {
                // Only non-default cars whose entry matches both type id and car id are kept, so
                // the label lookup by the same two ids below always finds an entry.
                !it.isDefault() && vehiclesOnSketch.any { sketchVehicleEntry ->
                    sketchVehicleEntry.getCarTypeId() == it.getTypeId() && sketchVehicleEntry.getCarId() == it.getId()
                }
            }.sortedWith(UnmatchedCarComparator()).map { carResourcesResponse ->
                SketchVehicle(
                    vehiclesOnSketch.first { sketchVehicleEntry ->
                        sketchVehicleEntry.getCarTypeId() == carResourcesResponse.getTypeId() && sketchVehicleEntry.getCarId() == carResourcesResponse.getId()
                    }.getLabel(), carResourcesResponse
                )
            }

            // Default cars are kept whether or not they are on the sketch, and are ordered by id.
            val matchedCars = carResponse.filter { it.isDefault() }.sortedWith(MatchedCarComparator())

            SketchResources(
                roadSignResponse,
                roadTypeResponse,
                unmatchedCars,
                matchedCars,
                directionResponse
            )
        }

        return resourceOb.map {
            mapper.convertEntityToModel(it)
        }

    }
}

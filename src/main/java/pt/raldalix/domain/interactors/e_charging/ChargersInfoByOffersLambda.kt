/*
 * For one vehicle, requests the offers' services, the account, the chargers near the stored
 * coordinates and the vehicle info, hands them to v_2.G with a ChargersInfoWithUrlLambda, then
 * applies BottomSheetInfoMapping through s.
 */
package pt.raldalix.domain.interactors.e_charging

import echarging.ChargingStationRequest
import echarging.EChargingBottomSheetInfoEntity
import mapper.Mapper
import pg.v_2
import geo.GeoPoint
import vehicles.VVMVehiclesEntity

class ChargersInfoByOffersLambda(
    val interactor: EChargingInteractor,
    val offers: List<ChargingStationRequest.EChargingMarkerRef>,
    val userId: String,
    val latitude: Double,
    val longitude: Double,
    val mapper: Mapper<EChargingBottomSheetInfoEntity, Any>
) : (VVMVehiclesEntity) -> v_2<Any> {
    /**
     * The same latitude, longitude and offers feed both getChargers and the
     * ChargersInfoWithUrlLambda, so the fetched chargers and the built info refer to one location
     * and offer set.
     */
    override fun invoke(vvmVehiclesEntity: VVMVehiclesEntity) = v_2.G(
        interactor.localServicesRepository.getServices(offers, userId = userId),
        interactor.accountInteractor.fetchAccount(),
        interactor.eChargingRepository.getChargers(
            GeoPoint(latitude, longitude),
            offers
        ),
        interactor.mobilityInteractor.fetchVehicleInfo(vvmVehiclesEntity),
        ChargersInfoWithUrlLambda(
            interactor,
            latitude,
            longitude,
            offers
        )
    )
        .s(
            BottomSheetInfoMapping(mapper)
        )
}

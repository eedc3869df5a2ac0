/*
 * Loads a split-bill deal, fills each service with an icon URL and vehicle service type from the
 * services list, and sorts the services by order. Add-on info goes through a caller's mapper, and
 * submission is passed straight to the repository.
 */
package pt.raldalix.domain.interactors.split_bill

import nm.Mapper
import oq.SplitBillRepository
import pg.Completable
import pg.Single
import pq.SplitBillDeal
import pq.SplitBillMobilityAddOn
import pq.SplitBillRequest
import pt.raldalix.domain.interactors.services.ServicesInteractor
import pt.raldalix.domain.interactors.services.enums.ServiceTypeEnum
import pt.raldalix.domain.interactors.vehicle_identifier.models.VehicleServiceType

class SplitBillInteractor(
    private val splitBillRepository: SplitBillRepository,
    private val servicesInteractor: ServicesInteractor
) {
    fun splitBillGetDealDetail(reload: Boolean?, tagNumber: String): Single<SplitBillDeal> {

        // Only an explicit true reloads; false and null both read through getDealDetail.
        val response = if (reload == true) splitBillRepository.reloadDealDetail(tagNumber) else splitBillRepository.getDealDetail(tagNumber)

        // Null services give an empty id list, and null ids are skipped. Each service takes the icon
        // URL as its serviceName and the type from the triple with the same id, then the services
        // are sorted by order.
        return response.flatMap { splitBillDealResponse ->
            (splitBillDealResponse.services?.mapNotNull { it.serviceId } ?: emptyList()).getServicesIcons().map { serviceTripleList ->
                splitBillDealResponse.copy(
                    services = splitBillDealResponse.services?.map { it.copy(
                        serviceName = serviceTripleList.find { serviceTriple -> serviceTriple.second ==  it.serviceId}?.first,
                        vehicleServiceType = serviceTripleList.find { serviceTriple -> serviceTriple.second ==  it.serviceId}?.third
                    )}?.sortedWith(DealServiceComparator())
                )
            }
        }
    }

    /**
     * Builds one (icon URL, id, type) triple per id, in input order; the id stays the raw string
     * so the caller can match it back to serviceId.
     */
    private fun List<String>.getServicesIcons(): Single<List<Triple<String, String, VehicleServiceType>>> {
           return  servicesInteractor.loadServicesList().flatMap {
                Single.just(
                  map { serviceType ->
                      Triple(it.getServices().firstOrNull {
                          // Each id is parsed with toInt, which throws on a non-numeric id; for id
                          // "3", the first service whose type equals the code derived from
                          // VehicleServiceType.fromId(3) gives its icon URL, or an empty string
                          // when none matches.
                          type -> type.getType() == ServiceTypeEnum.fromVehicleServiceType(VehicleServiceType.fromId(serviceType.toInt())).getCode()
                      }?.getIcon()?.getUrl() ?: "", serviceType, VehicleServiceType.fromId(serviceType.toInt()) )
                  }
                )

            }
    }

    /**
     * The mapper converts the repository's SplitBillMobilityAddOn into the caller's model type.
     */
    fun <MODEL, MAPPER : Mapper<SplitBillMobilityAddOn, MODEL>> splitBillGetMobilityAddOnInfo(mapper: MAPPER): Single<MODEL> {
        return splitBillRepository.getMobilityAddOnInfo().map {
            mapper.convertEntityToModel(it)
        }
    }

    fun submitSplitBill(request: SplitBillRequest): Completable {
        return splitBillRepository.submitSplitBill(request)
    }
}

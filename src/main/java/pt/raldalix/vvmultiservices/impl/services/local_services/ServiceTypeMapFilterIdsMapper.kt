/*
 * Extracts filter ids from stored map filter records, dropping records whose id is null and
 * keeping the rest in order.
 */
package pt.raldalix.vvmultiservices.impl.services.local_services

import pt.raldalix.multiservices.database.model.ServiceTypeMapFilterRealm

object ServiceTypeMapFilterIdsMapper: ((List<ServiceTypeMapFilterRealm>) -> List<Int>) {

    override fun invoke(realmList: List<ServiceTypeMapFilterRealm>): List<Int> {
        return realmList.filter { it.id != null }.map { it.id!! }
    }
}

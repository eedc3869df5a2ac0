/*
 * Wraps each filter id in a new ServiceTypeMapFilterRealm, keeping order and duplicates; for
 * non-null ids it reverses ServiceTypeMapFilterIdsMapper.
 */
package pt.raldalix.vvmultiservices.impl.services.local_services

import pt.raldalix.multiservices.database.model.ServiceTypeMapFilterRealm

object ServiceTypeMapFilterRealmMapper: ((List<Int>) -> List<ServiceTypeMapFilterRealm>) {

    override fun invoke(filtersList: List<Int>): List<ServiceTypeMapFilterRealm> {
        return filtersList.map { ServiceTypeMapFilterRealm(it) }
    }
}

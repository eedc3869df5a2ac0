/*
 * Passes the whole service type list to the injected mapper and returns its result.
 */
package pt.raldalix.domain.interactors.services

import gq.ServiceTypeList
import nm.Mapper

internal class ServiceTypeListMapper<T>(
        private val mapper: Mapper<ServiceTypeList, T>) :
        (ServiceTypeList) -> T {
    override fun invoke(serviceTypeList: ServiceTypeList) = mapper.map(serviceTypeList)
}

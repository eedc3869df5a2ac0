/*
 * Adapts a Mapper over generic services responses into a function usable as a mapping step.
 */
package pt.raldalix.domain.interactors.services

import fq.GenericServicesResponse
import nm.Mapper

internal class ServicesResponseMapping<T>(private val mapper: Mapper<GenericServicesResponse, T>) : (GenericServicesResponse) -> T {
    override fun invoke(it: GenericServicesResponse) = mapper.map(it)
}

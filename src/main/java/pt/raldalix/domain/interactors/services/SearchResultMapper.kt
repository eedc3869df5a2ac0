/*
 * Hands a list of search result entities to the injected mapper and returns its result.
 */
package pt.raldalix.domain.interactors.services

import fq.ServiceSearchItemEntity
import nm.Mapper

internal class SearchResultMapper<T>(private val mapper: Mapper<List<ServiceSearchItemEntity>,
        T>) : (List<ServiceSearchItemEntity>) -> T {
    override fun invoke(entity: List<ServiceSearchItemEntity>) = mapper.map(entity)
}

/*
 * Wraps a list of favorite body items in a one-section generic services response, tagged with the
 * favorites section id, and passes it to the injected mapper so favorites go through the same
 * mapping as a generic response.
 */
package pt.raldalix.domain.interactors.services

import fq.GenericServiceItem
import fq.GenericServiceSection
import fq.GenericServicesResponse
import gq.ServiceBodyItem
import nm.Mapper
import pt.raldalix.domain.repositories.services.model.services.ServicesSectionType

internal class FavoritesSectionMapper(
    private val mapper: Mapper<Any, Any>
) : (List<ServiceBodyItem>) -> Any {

    override fun invoke(result: List<ServiceBodyItem>): Any {
        val favoritesSectionType = ServicesSectionType.FAVORITE_SERVICES.id
        // Uses the same comparator as ServiceTypeSortedMapper, so the favorite order matches
        // there.
        val sortedBodyItems = result.sortedWith(FavoriteItemOrderComparator())
        val favoritesGenericServiceSection = GenericServiceSection("1", bodyItems = sortedBodyItems)
        val genericServiceItem = GenericServiceItem("1", favoritesSectionType,
                favoritesGenericServiceSection)
        return mapper.map(GenericServicesResponse(listOf(genericServiceItem)))
    }
}

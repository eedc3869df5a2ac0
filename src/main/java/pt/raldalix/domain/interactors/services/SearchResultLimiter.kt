package pt.raldalix.domain.interactors.services

import fq.ServiceSearchItemEntity

/**
 * Capping at the list size avoids IndexOutOfBoundsException, so 4 results with limit 10 keeps all
 * 4. The result is a subList view.
 */
internal class SearchResultLimiter(val interactor: ServicesInteractor) :
        (List<ServiceSearchItemEntity>) -> List<ServiceSearchItemEntity> {
    // Keeps only the first results, up to the configured search limit
    override fun invoke(searchResults: List<ServiceSearchItemEntity>) = searchResults.subList(0,
            Math.min(searchResults.size, interactor.utilsRepository.searchLimit))
}

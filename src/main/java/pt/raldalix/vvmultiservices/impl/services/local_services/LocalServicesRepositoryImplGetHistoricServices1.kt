/*
 * Prepares the search history list. Stored items are sorted with DateDescComparator, kept only
 * when they match an enabled view, and mapped to ServiceSearchItemEntity values. filterByMap and
 * filterByCatalog are fixed at construction, and each one enables one view.
 */
package pt.raldalix.vvmultiservices.impl.services.local_services

import servicesearch.ServiceSearchItemEntity
import pt.raldalix.multiservices.database.model.ServiceSearchItemRealm

internal class LocalServicesRepositoryImplGetHistoricServices1 constructor(
    private val filterByMap: Boolean,
    private val filterByCatalog: Boolean
) : (List<ServiceSearchItemRealm>) -> List<ServiceSearchItemEntity> {
    override fun invoke(it: List<ServiceSearchItemRealm>): List<ServiceSearchItemEntity> {
        val list: List<ServiceSearchItemRealm> = it.sortedWith(DateDescComparator())
        val filteredList: MutableList<ServiceSearchItemRealm> = ArrayList()
        for (service: ServiceSearchItemRealm in list) {
            // An item is kept if it is shown in the map while filterByMap is set, or shown in the
            // catalog while filterByCatalog is set. A null flag counts as not shown, and with both
            // filters false the result is empty.
            val valid: Boolean =
                (service.showInMap == true && filterByMap) || (service.showInCatalog == true && filterByCatalog)
            if (valid) filteredList.add(service)
        }
        // Null strings become empty strings, colorEnabled defaults to true, null showInMap or
        // showInCatalog become false, and every item is marked as favorite.
        val servicesMap: List<ServiceSearchItemEntity> = filteredList.map { service ->
            ServiceSearchItemEntity(
                id = service.id.toString(),
                name = service.name ?: "",
                color = service.color ?: "",
                iconUrl = service.iconUrl ?: "",
                categoryId = service.categoryId,
                categoryColor1 = service.categoryColor1 ?: "",
                colorEnabled = service.colorEnabled ?: true,
                markAsFavorite = true,
                categoryColor2 = service.categoryColor2 ?: "",
                showInMap = service.showInMap ?: false,
                showInCatalog = service.showInCatalog ?: false,
                color1 = service.color1 ?: "",
                color2 = service.color2 ?: "",
                serviceType = service.serviceType ?: ""
            )
        }
        return servicesMap
    }
}

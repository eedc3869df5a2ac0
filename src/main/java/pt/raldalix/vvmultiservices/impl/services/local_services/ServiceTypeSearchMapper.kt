/*
 * Turns stored service types into search result items. Items are kept only if their normalized
 * name contains the query and one of their visibility flags is turned on by the caller.
 */
package pt.raldalix.vvmultiservices.impl.services.local_services

import fq.ServiceSearchItemEntity
import pt.raldalix.multiservices.database.model.ServiceTypeRealm
import wk.ConsumptionIntents

/**
 * The query and the two flags are fixed when the mapper is built, so each new search needs a new
 * instance.
 */
internal class ServiceTypeSearchMapper(
    private val query: String,
    private val filterShowInMap: Boolean,
    private val filterShowInCatalog: Boolean
) : Function1<List<ServiceTypeRealm>, List<ServiceSearchItemEntity>> {

    /**
     * Only the name is normalized, and the query is matched as given, with case ignored. An empty
     * query matches every name. A null flag counts as false. For example, with showInMap=true,
     * showInCatalog=null, filterShowInMap=false and filterShowInCatalog=true, the item is dropped.
     * In the mapped item, a null colorEnabled becomes true, the fifth value is always false, and
     * color1 is passed twice.
     */
    override fun invoke(realmList: List<ServiceTypeRealm>) =
        realmList
            .filter { ConsumptionIntents.normalize(it.name.orEmpty()).contains(query, ignoreCase = true) }
            .filter { it.showInMap == true && filterShowInMap || it.showInCatalog == true && filterShowInCatalog }
            .map { realm ->
                ServiceSearchItemEntity(
                    realm.icon?.imageBase64.orEmpty(),
                    realm.name.orEmpty(),
                    realm.id.toString(),
                    realm.color1.orEmpty(),
                    realm.categoryColor1.orEmpty(),
                    realm.categoryColor2.orEmpty(),
                    realm.categoryId,
                    realm.colorEnabled ?: true,
                    false,
                    realm.showInMap ?: false,
                    realm.showInCatalog ?: false,
                    realm.color1.orEmpty(),
                    realm.color2.orEmpty(),
                    realm.serviceType.orEmpty()
                )
            }
}

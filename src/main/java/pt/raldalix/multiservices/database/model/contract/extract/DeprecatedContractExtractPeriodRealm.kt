/*
 * Realm-persisted record holding a nullable integer id and a description. The constructor and the
 * public getters and setters all route through the realmGet$/realmSet$ accessor pair for each
 * field, so a proxy subclass that overrides those accessors takes over every read and write.
 */
package pt.raldalix.multiservices.database.model.contract.extract

import io.realm.RealmObject
import io.realm.internal.RealmObjectProxy
import io.realm.pt_raldalix_multiservices_database_model_contract_extract_DeprecatedContractExtractPeriodRealmRealmProxyInterface
import sj.AddAssociatedUserViewState

open class DeprecatedContractExtractPeriodRealm(id: Int? = null,
                                                description: String? = null) : RealmObject(),
        pt_raldalix_multiservices_database_model_contract_extract_DeprecatedContractExtractPeriodRealmRealmProxyInterface {

    private var description: String? = null

    @AddAssociatedUserViewState
    private var id: Int? = null

    init {
        // When this instance is a Realm proxy, the object context is injected first, so it is in
        // place before the realmSet$ calls below store the constructor values.
        if (this is RealmObjectProxy) {
            this.`realm$injectObjectContext`()
        }
        `realmSet$id`(id)
        `realmSet$description`(description)
    }

    fun getDescription(): String? {
        return `realmGet$description`()
    }

    fun getId(): Int? {
        return `realmGet$id`()
    }

    fun setDescription(description: String?) {
        `realmSet$description`(description)
    }

    fun setId(id: Int?) {
        `realmSet$id`(id)
    }

    override fun `realmSet$description`(value: String?) {
        this.description = value
    }

    override fun `realmGet$description`(): String? {
        return description
    }

    override fun `realmSet$id`(value: Int?) {
        this.id = value
    }

    override fun `realmGet$id`(): Int? {
        return id
    }
}

/*
 * Realm-persisted record pairing a nullable integer id with a description. Public getters, setters
 * and the constructor all go through the realmGet$/realmSet$ accessors, so a proxy subclass
 * overriding them takes over every read and write.
 */
package pt.raldalix.multiservices.database.model.customer_care

import io.realm.RealmObject
import io.realm.internal.RealmObjectProxy
import io.realm.pt_raldalix_multiservices_database_model_customer_care_DeprecatedServiceOrderTypeRealmRealmProxyInterface
import sj.AddAssociatedUserViewState

/**
 * Deprecated Service Order Type Realm
 */
open class DeprecatedServiceOrderTypeRealm(id: Int? = null,
                                           description: String? = null) : RealmObject(), pt_raldalix_multiservices_database_model_customer_care_DeprecatedServiceOrderTypeRealmRealmProxyInterface {

    @AddAssociatedUserViewState
    private var id: Int? = null

    private var description: String? = null

    init {
        // The object context is injected for a proxy before the two realmSet$ calls, so it is
        // present when the constructor values are stored.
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

    /**
     * setId writes through realmSet$id, so on a proxy the change goes to whatever storage that
     * override uses rather than the private field.
     */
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

/*
 * Realm-persisted record pairing a nullable integer id with a description. The constructor,
 * getters and setters all pass through the realmGet$/realmSet$ accessors, so a proxy subclass
 * overriding them takes over storage.
 */
package pt.raldalix.multiservices.database.model.customer_care

import io.realm.RealmObject
import io.realm.internal.RealmObjectProxy
import io.realm.pt_raldalix_multiservices_database_model_customer_care_DeprecatedServiceOrderStatusRealmRealmProxyInterface
import sj.AddAssociatedUserViewState

open class DeprecatedServiceOrderStatusRealm(id: Int? = null,
                                             description: String? = null) : RealmObject(), pt_raldalix_multiservices_database_model_customer_care_DeprecatedServiceOrderStatusRealmRealmProxyInterface {

    @AddAssociatedUserViewState
    private var id: Int? = null

    private var description: String? = null

    init {
        // Injection of the object context for a proxy comes first, so the context exists when the
        // constructor values are stored.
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

    /**
     * An object created without arguments keeps id null here until setId routes a value through
     * this accessor.
     */
    override fun `realmSet$id`(value: Int?) {
        this.id = value
    }

    override fun `realmGet$id`(): Int? {
        return id
    }

}

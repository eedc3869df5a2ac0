/*
 * Realm-persisted record for an id, a description, a price and a digital flag, all nullable. Every
 * public getter and setter delegates to the field's realmGet$/realmSet$ accessor, so a proxy
 * subclass overriding those accessors takes over all reads and writes, including the ones made by
 * the constructor.
 */
package pt.raldalix.multiservices.database.model.contract.extract

import io.realm.RealmObject
import io.realm.internal.RealmObjectProxy
import io.realm.pt_raldalix_multiservices_database_model_contract_extract_DeprecatedContractExtractTypeRealmRealmProxyInterface

/**
 * Because every parameter defaults to null, Kotlin also emits a no-argument constructor, and an
 * object built that way has all four fields null.
 */
open class DeprecatedContractExtractTypeRealm(
        id: Int? = null,
        description: String? = null,
        price: Double? = null,
        isDigital: Boolean? = null
) : RealmObject(), pt_raldalix_multiservices_database_model_contract_extract_DeprecatedContractExtractTypeRealmRealmProxyInterface {

    private var description: String? = null

    private var id: Int? = null

    private var price: Double? = null

    private var isDigital: Boolean? = null

    init {
        // The object context is injected before any realmSet$ call, so a proxy instance has it
        // when the initial values are stored.
        if (this is RealmObjectProxy) {
            this.`realm$injectObjectContext`()
        }
        `realmSet$id`(id)
        `realmSet$description`(description)
        `realmSet$price`(price)
        `realmSet$isDigital`(isDigital)
    }

    fun getDescription(): String? {
        return `realmGet$description`()
    }

    fun getId(): Int? {
        return `realmGet$id`()
    }

    fun getPrice(): Double? {
        return `realmGet$price`()
    }

    fun isDigital(): Boolean? {
        return `realmGet$isDigital`()
    }

    fun setDescription(description: String?) {
        `realmSet$description`(description)
    }

    /**
     * Writes the same field that isDigital() reads; passing null leaves isDigital() returning null
     * rather than false.
     */
    fun setDigital(isDigital: Boolean?) {
        `realmSet$isDigital`(isDigital)
    }

    fun setId(id: Int?) {
        `realmSet$id`(id)
    }

    fun setPrice(price: Double?) {
        `realmSet$price`(price)
    }

    override fun `realmSet$id`(value: Int?) {
        this.id = value
    }

    override fun `realmGet$id`(): Int? {
        return id
    }

    override fun `realmSet$description`(value: String?) {
        this.description = value
    }

    override fun `realmGet$description`(): String? {
        return description
    }

    override fun `realmSet$price`(value: Double?) {
        this.price = value
    }

    override fun `realmGet$price`(): Double? {
        return price
    }

    override fun `realmSet$isDigital`(value: Boolean?) {
        this.isDigital = value
    }

    override fun `realmGet$isDigital`(): Boolean? {
        return isDigital
    }
}

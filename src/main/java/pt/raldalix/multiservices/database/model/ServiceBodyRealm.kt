/*
 * Holds an order number and a text; with no primary key, identical rows can coexist and nothing
 * can be upserted by key.
 */
package pt.raldalix.multiservices.database.model

import io.realm.RealmObject

open class ServiceBodyRealm(private var order: Int? = null,
                            private var text: String? = null) : RealmObject() {
    fun getOrder(): Int? = order

    fun setOrder(value: Int?) {
        order = value
    }

    fun getText(): String? = text

    fun setText(value: String?) {
        text = value
    }
}

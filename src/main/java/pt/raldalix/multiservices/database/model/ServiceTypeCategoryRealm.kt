/*
 * Describes a service type category in Realm: an Int primary key, a name, two color strings and an
 * order value. Every field is nullable with a null default, so Kotlin produces the no-argument
 * constructor that Realm requires.
 */
package pt.raldalix.multiservices.database.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ServiceTypeCategoryRealm(@PrimaryKey
                                    private var id: Int? = null,
                                    private var name: String? = null,
                                    private var color1: String? = null,
                                    private var color2: String? = null,
                                    private var order: Int? = null) : RealmObject() {

    fun getColor1(): String? = color1

    fun setColor1(value: String?) {
        color1 = value
    }

    fun getColor2(): String? = color2

    fun setColor2(value: String?) {
        color2 = value
    }

    fun getId(): Int? = id

    fun setId(value: Int?) {
        id = value
    }

    fun getName(): String? = name

    fun setName(value: String?) {
        name = value
    }

    /**
     * This is nullable, so a sort on this field can meet rows that never set it.
     */
    fun getOrder(): Int? = order

    fun setOrder(value: Int?) {
        order = value
    }

}

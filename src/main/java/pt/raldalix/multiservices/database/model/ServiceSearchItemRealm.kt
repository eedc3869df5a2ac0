/*
 * Caches one searchable service per Int primary key, with its name, icon URL, color strings, a
 * date, a category id and that category's colors, and flags for map and catalog visibility. Every
 * field is nullable, and every field but colorEnabled defaults to null. Because every parameter
 * has a default, Kotlin emits the no-argument constructor that Realm needs to create and proxy the
 * class, which is also why the class is open.
 */
package pt.raldalix.multiservices.database.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * The properties are private so Kotlin generates no accessors of its own; public ones would clash
 * on the JVM with the hand-written getX and setX methods below.
 */
open class ServiceSearchItemRealm(@PrimaryKey
                                  private var id: Int? = null,
                                  private var iconUrl: String? = null,
                                  private var color: String? = null,
                                  private var name: String? = null,
                                  private var date: Long? = null,
                                  private var categoryId: Int? = null,
                                  private var categoryColor1: String? = null,
                                  private var categoryColor2: String? = null,
                                  private var colorEnabled: Boolean? = true,
                                  private var showInMap: Boolean? = null,
                                  private var showInCatalog: Boolean? = null,
                                  private var color1: String? = null,
                                  private var color2: String? = null,
                                  private var serviceType: String? = null) : RealmObject() {

    fun getCategoryColor1(): String? = categoryColor1

    fun setCategoryColor1(value: String?) {
        categoryColor1 = value
    }

    fun getCategoryColor2(): String? = categoryColor2

    fun setCategoryColor2(value: String?) {
        categoryColor2 = value
    }

    fun getCategoryId(): Int? = categoryId

    /**
     * Stores the category as a plain id, not a Realm link, so nothing ties it to an existing
     * category row.
     */
    fun setCategoryId(value: Int?) {
        categoryId = value
    }

    fun getColor(): String? = color

    fun setColor(value: String?) {
        color = value
    }

    fun getColor1(): String? = color1

    fun setColor1(value: String?) {
        color1 = value
    }

    fun getColor2(): String? = color2

    fun setColor2(value: String?) {
        color2 = value
    }

    fun getColorEnabled(): Boolean? = colorEnabled

    fun setColorEnabled(value: Boolean?) {
        colorEnabled = value
    }

    fun getDate(): Long? = date

    fun setDate(value: Long?) {
        date = value
    }

    fun getIconUrl(): String? = iconUrl

    fun setIconUrl(value: String?) {
        iconUrl = value
    }

    fun getId(): Int? = id

    fun setId(value: Int?) {
        id = value
    }

    fun getName(): String? = name

    fun setName(value: String?) {
        name = value
    }

    fun getServiceType(): String? = serviceType

    fun setServiceType(value: String?) {
        serviceType = value
    }

    fun getShowInCatalog(): Boolean? = showInCatalog

    fun setShowInCatalog(value: Boolean?) {
        showInCatalog = value
    }

    fun getShowInMap(): Boolean? = showInMap

    fun setShowInMap(value: Boolean?) {
        showInMap = value
    }

}

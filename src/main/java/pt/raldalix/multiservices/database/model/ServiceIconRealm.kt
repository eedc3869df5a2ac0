/*
 * Keeps an image string for each Int id in Realm; the nullable id is the primary key, so upserting
 * an existing id replaces that row's image.
 */
package pt.raldalix.multiservices.database.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ServiceIconRealm(@PrimaryKey
                            private var id: Int? = null,
                            private var imageBase64: String? = null) : RealmObject() {

    fun getId(): Int? = id

    fun setId(value: Int?) {
        id = value
    }

    fun getImageBase64(): String? = imageBase64

    fun setImageBase64(value: String?) {
        imageBase64 = value
    }

}

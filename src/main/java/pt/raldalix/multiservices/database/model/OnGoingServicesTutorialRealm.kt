/*
 * Records for each user id whether the tutorial was shown; shown starts false, not null, so a
 * fresh row reads as not yet shown.
 */
package pt.raldalix.multiservices.database.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class OnGoingServicesTutorialRealm(@PrimaryKey
                            private var userId: String? = null,
                            private var shown: Boolean? = false) : RealmObject() {

    fun getShown(): Boolean? = shown

    fun setShown(value: Boolean?) {
        shown = value
    }

    fun getUserId(): String? = userId

    fun setUserId(value: String?) {
        userId = value
    }

}

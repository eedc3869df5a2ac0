/*
 * Realm record of app update settings; because the key defaults to 1, records built with defaults
 * share one primary key.
 */
package pt.raldalix.multiservices.database.model.app_update

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class AppUpdateSettingsRealm(
    @PrimaryKey open var primaryKey: Int = 1,
    open var mandatory: Boolean? = null,
    open var optionalUpdateSkipped: Boolean? = null,
    open var minimumVersion: Int = 0
) : RealmObject()

/*
 * Keeps in-app review settings in Realm: a count of app uses and three nullable flags for showing
 * the review prompt.
 */
package pt.raldalix.multiservices.database.model.review

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Objects built without an explicit key all get primary key 1, so Realm holds at most one such
 * row.
 */
open class ReviewSettingsRealm(@PrimaryKey var primaryKey: Int = 1,
                               var numberOfAppUses: Int? = null,
                               var showInAppReview: Boolean? = null,
                               var showInAppReviewRemoteConfig: Boolean? = null,
                               var inAppReviewAlreadyShown: Boolean? = null) : RealmObject()

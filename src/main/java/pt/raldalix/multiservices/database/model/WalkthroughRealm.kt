/*
 * Realm object recording whether the walkthrough is done; primaryKey defaults to 1 and
 * walkthroughCompleted stays null until set.
 */
package pt.raldalix.multiservices.database.model

import annotations.AddAssociatedUserViewState
import io.realm.RealmObject

open class WalkthroughRealm(
	@AddAssociatedUserViewState var primaryKey: Int = 1,
	var walkthroughCompleted: Boolean? = null
) : RealmObject() {
}

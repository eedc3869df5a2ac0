/*
 * Stores one service type as a Realm object: display texts, a list of body items, feature switches
 * paired with their URLs and labels, linked icon objects, category colours and flags for showing
 * the service on the map and in the catalogue. Every field is nullable, so a partly filled record
 * can still be stored.
 */
package pt.raldalix.multiservices.database.model

import annotations.AddAssociatedUserViewState
import io.realm.RealmList
import io.realm.RealmObject

/**
 * The class is open and extends RealmObject, as Realm requires, and its ServiceBodyRealm list and
 * ServiceIconRealm fields are kept as Realm links to other objects.
 */
open class ServiceTypeRealm(
	@AddAssociatedUserViewState var id: Int? = null,
	var name: String? = null,
	var lead: String? = null,
	var description: String? = null,
	var bodyTitle: String? = null,
	var bodyItems: RealmList<ServiceBodyRealm>? = null,
	var bodyFooter: String? = null,

	var toggleFavoriteEnabled: Boolean? = null,
	var toggleFavoriteText: String? = null,
	var isComplementary: Boolean? = null,

	var colorEnabled: Boolean? = null,
	var color1: String? = null,
	var color2: String? = null,

	var activationEnabled: Boolean? = null,
	var activationUrl: String? = null,
	var activationText: String? = null,
	var activationLabel: String? = null,

	var accessEnabled: Boolean? = null,
	var accessUrl: String? = null,
	var accessLabel: String? = null,

	var faqEnabled: Boolean? = null,
	var faqUrl: String? = null,

	var icon: ServiceIconRealm? = null,
	var iconWithoutBackground: ServiceIconRealm? = null,
	var filterIconInactive: ServiceIconRealm? = null,
	var filterIconActive: ServiceIconRealm? = null,
	var categoryId: Int? = null,
	var categoryColor1: String? = null,
	var categoryColor2: String? = null,
	var showInMap: Boolean? = null,
	var showInCatalog: Boolean? = null,
	var order:Int? = null,
	var serviceType:String? = null,

) : RealmObject() {
	/**
	 * Gives Realm a no-argument constructor; the ten nulls fill id through isComplementary by
	 * position, and every later field keeps its null default.
	 */
	constructor() : this(
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
	)

}

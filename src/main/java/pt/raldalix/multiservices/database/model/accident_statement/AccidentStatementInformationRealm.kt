/*
 * Realm-persisted set of yes/no answers about an accident, keyed by id.
 */
package pt.raldalix.multiservices.database.model.accident_statement

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Each answer is a nullable Boolean, so it has three states: true, false, or null, and null stays
 * distinct from false.
 */
open class AccidentStatementInformationRealm(
    @PrimaryKey
    var id: String? = null,
    var accidentOccurredInPortugal: Boolean? = null,
    var vehiclesInsurancesArePortuguese: Boolean? = null,
    var hasInjuredPeople: Boolean? = null,
    var policeAuthoritiesPresent: Boolean? = null,
    var otherStructuresDamaged: Boolean? = null,
    var consentAPSDataTransfer: Boolean? = null,
    var thirdPartyConsent: Boolean? = null
) : RealmObject()

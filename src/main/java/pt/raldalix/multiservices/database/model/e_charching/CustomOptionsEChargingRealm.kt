/*
 * Realm-persisted set of e-charging option choices tied to a user id: a minimum and a maximum
 * charging power index plus two string lists for selected power outlets and charging locations.
 * Each public getter and setter delegates to the matching realmGet$/realmSet$ accessor, which the
 * constructor also uses, so a proxy subclass overriding those accessors takes over every read and
 * write. All five values are nullable and default to null, so an object built with only a userId
 * has null indexes and null lists, not empty lists.
 */
package pt.raldalix.multiservices.database.model.e_charching

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.internal.RealmObjectProxy
import io.realm.pt_raldalix_multiservices_database_model_e_charching_CustomOptionsEChargingRealmRealmProxyInterface
import sj.AddAssociatedUserViewState

open class CustomOptionsEChargingRealm(
        userId: String? = null,
        selectedMinChargingPowerIndex: Int? = null,
        selectedMaxChargingPowerIndex: Int? = null,
        selectedPowerOutletList: RealmList<String>? = null,
        selectedPowerChargingLocationList: RealmList<String>? = null
) : RealmObject(), pt_raldalix_multiservices_database_model_e_charching_CustomOptionsEChargingRealmRealmProxyInterface {

    @AddAssociatedUserViewState
    private var userId: String? = null

    /**
     * Stored as a plain nullable index; no range or ordering against selectedMaxChargingPowerIndex
     * is enforced here, so for example min 3 and max 1 are both kept as given.
     */
    private var selectedMinChargingPowerIndex: Int? = null

    private var selectedMaxChargingPowerIndex: Int? = null

    /**
     * In this class's own accessors the list object passed in is kept by reference, so later
     * additions by the caller to that same RealmList show up through the getter.
     */
    private var selectedPowerOutletList: RealmList<String>? = null

    private var selectedPowerChargingLocationList: RealmList<String>? = null


    init {
        // The object context is injected for a proxy before the five realmSet$ calls, so it is
        // present when the constructor values are stored.
        if (this is RealmObjectProxy) {
            this.`realm$injectObjectContext`()
        }
        `realmSet$userId`(userId)
        `realmSet$selectedMinChargingPowerIndex`(selectedMinChargingPowerIndex)
        `realmSet$selectedMaxChargingPowerIndex`(selectedMaxChargingPowerIndex)
        `realmSet$selectedPowerOutletList`(selectedPowerOutletList)
        `realmSet$selectedPowerChargingLocationList`(selectedPowerChargingLocationList)
    }

    fun getSelectedMaxChargingPowerIndex(): Int? {
        return `realmGet$selectedMaxChargingPowerIndex`()
    }

    fun getSelectedMinChargingPowerIndex(): Int? {
        return `realmGet$selectedMinChargingPowerIndex`()
    }

    /**
     * Returns null, not an empty list, when nothing was set, so callers must null-check before
     * iterating.
     */
    fun getSelectedPowerChargingLocationList(): RealmList<String>? {
        return `realmGet$selectedPowerChargingLocationList`()
    }

    fun getSelectedPowerOutletList(): RealmList<String>? {
        return `realmGet$selectedPowerOutletList`()
    }

    fun getUserId(): String? {
        return `realmGet$userId`()
    }

    fun setSelectedMaxChargingPowerIndex(selectedMaxChargingPowerIndex: Int?) {
        `realmSet$selectedMaxChargingPowerIndex`(selectedMaxChargingPowerIndex)
    }

    fun setSelectedMinChargingPowerIndex(selectedMinChargingPowerIndex: Int?) {
        `realmSet$selectedMinChargingPowerIndex`(selectedMinChargingPowerIndex)
    }

    fun setSelectedPowerChargingLocationList(selectedPowerChargingLocationList: RealmList<String>?) {
        `realmSet$selectedPowerChargingLocationList`(selectedPowerChargingLocationList)
    }

    fun setSelectedPowerOutletList(selectedPowerOutletList: RealmList<String>?) {
        `realmSet$selectedPowerOutletList`(selectedPowerOutletList)
    }

    fun setUserId(userId: String?) {
        `realmSet$userId`(userId)
    }

    override fun `realmSet$userId`(value: String?) {
        this.userId = value
    }

    override fun `realmGet$userId`(): String? {
        return userId
    }

    override fun `realmSet$selectedMinChargingPowerIndex`(value: Int?) {
        this.selectedMinChargingPowerIndex = value
    }

    override fun `realmGet$selectedMinChargingPowerIndex`(): Int? {
        return selectedMinChargingPowerIndex
    }

    override fun `realmSet$selectedMaxChargingPowerIndex`(value: Int?) {
        this.selectedMaxChargingPowerIndex = value
    }

    override fun `realmGet$selectedMaxChargingPowerIndex`(): Int? {
        return selectedMaxChargingPowerIndex
    }

    override fun `realmSet$selectedPowerOutletList`(value: RealmList<String>?) {
        this.selectedPowerOutletList = value
    }

    override fun `realmGet$selectedPowerOutletList`(): RealmList<String>? {
        return this.selectedPowerOutletList
    }

    override fun `realmSet$selectedPowerChargingLocationList`(value: RealmList<String>?) {
        this.selectedPowerChargingLocationList = value
    }

    override fun `realmGet$selectedPowerChargingLocationList`(): RealmList<String>? {
        return selectedPowerChargingLocationList
    }
}

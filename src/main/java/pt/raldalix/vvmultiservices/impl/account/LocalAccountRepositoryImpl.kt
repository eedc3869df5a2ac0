/*
 * Keeps account-related data in a local database behind the AccountRepository contract, converting
 * between domain entities and stored records through the mapper objects or inline constructors.
 * Each list or account save first clears every stored record of that type and then writes the new
 * ones, so the latest save replaces all earlier data. Reads turn the stored records back into
 * entities. Geo-consent and walkthrough checks compare stored markers with the two version
 * constants, and the news check also consults remote configuration. All work is returned as
 * RxJava-style Completable or Single values, so nothing runs until a caller subscribes.
 */
package pt.raldalix.vvmultiservices.impl.account

import eo.CountryEntity
import ep.NewsWalkthroughState
import fo.AccountRepository
import dp.RemoteConfigRepository
import pg.Completable
import pg.Single
import pt.raldalix.domain.deprecated.repositories.account.model.DeprecatedAccountEntity
import pt.raldalix.domain.deprecated.repositories.vehicle.model.DeprecatedMarketingLookupItemMobileContractEntity
import pt.raldalix.multiservices.database.error.ItemNotFoundException
import pt.raldalix.multiservices.database.model.DeprecatedAccountRealm
import pt.raldalix.multiservices.database.model.DeprecatedCountryRealm
import pt.raldalix.multiservices.database.model.GeoConsentsRealm
import pt.raldalix.multiservices.database.model.NewsWalkthroughRealm
import pt.raldalix.multiservices.database.model.WalkthroughRealm
import pt.raldalix.multiservices.database.model.vehicles.DeprecatedAcademicQualificationRealm
import pt.raldalix.multiservices.database.model.vehicles.DeprecatedHouseHoldRealm
import pt.raldalix.multiservices.database.model.vehicles.DeprecatedInsuranceTypeRealm
import pt.raldalix.multiservices.database.model.vehicles.DeprecatedProfessionRealm
import pv.AcademicQualificationMapper
import pv.HouseHoldMapper
import pv.InsuranceTypeMapper
import pv.ProfessionMapper
import ts.DeprecatedAccountMapper
import ts.NewsWalkthroughMapper
import wr.Database

/**
 * Takes the local Database used for all storage, plus the remote configuration that can switch the
 * news walkthrough off.
 */
class LocalAccountRepositoryImpl(
    private val database: Database,
    private val remoteConfigRepository: RemoteConfigRepository
) : AccountRepository {

    companion object {
        /**
         * Compared with the version in the stored news walkthrough record; changing it makes
         * checkNewsWalkthroughState return true once more when the remote flag is on.
         */
        private const val NEWS_WALKTHROUGH_VERSION = "5.3.2"
        /**
         * Written into each saved geo-consent record and compared on read, so changing it makes
         * checkIfGeoConsentsRequired report true again for users who already agreed.
         */
        private const val APP_VERSION = "5.3.2"
    }

    /**
     * andThen subscribes to the save only after the delete completes; if the delete fails, the
     * error ends the chain and nothing is saved.
     */
    override fun saveCommercialInfo(deprecatedAccountEntity: DeprecatedAccountEntity): Completable {
        return deleteCommercialInfo()
            .andThen(database.save(DeprecatedAccountMapper.toRealm(deprecatedAccountEntity)))
    }

    override fun getCommercialInfo(): Single<DeprecatedAccountEntity> {
        return database
            .getItem(DeprecatedAccountRealm::class.java)
            .map { DeprecatedAccountMapper.toEntity(it) }
    }

    /**
     * The list is mapped when this method is called, not on subscription. An empty list still
     * clears the stored countries and saves nothing.
     */
    override fun saveCountriesList(countriesList: List<CountryEntity>): Completable {
        return deleteCountriesList()
            .andThen(database.saveAll(countriesList.map {
                // Only id and name are copied into the stored country record.
                DeprecatedCountryRealm(
                    id = it.id,
                    name = it.name
                )
            }))
    }

    /**
     * Same clear-then-save order as the other lookup lists: an empty list leaves no professions
     * stored.
     */
    override fun saveAvailableProfessions(professions: List<DeprecatedMarketingLookupItemMobileContractEntity>): Completable {
        return deleteAvailableProfessions()
            .andThen(database.saveAll(professions.map {
                ProfessionMapper.toRealm(it)
            }))
    }

    override fun saveAvailableHouseHolds(houseHolds: List<DeprecatedMarketingLookupItemMobileContractEntity>): Completable {
        return deleteAvailableHouseHolds()
            .andThen(database.saveAll(houseHolds.map {
                HouseHoldMapper.toRealm(it)
            }))
    }

    /**
     * Stores the user id, the current APP_VERSION and shown = true; no earlier records are deleted
     * here.
     */
    override fun saveGeoConsents(userId: String): Completable {
        return database.save(GeoConsentsRealm(userId, APP_VERSION, true))
    }

    override fun checkIfGeoConsentsRequired(userId: String): Single<Boolean> {
        // Uses the first stored record with shown == true and a matching userId. For example, a
        // match with appVersion equal to APP_VERSION gives false; no match gives null !=
        // APP_VERSION, so true. Any read error also gives true.
        return database
            .getList(GeoConsentsRealm::class.java)
            .map { it.firstOrNull { item -> item.shown == true && item.userId == userId }?.appVersion != APP_VERSION }
            .onErrorReturnItem(true)
    }

    override fun saveAvailableAcademicQualifications(academicQualifications: List<DeprecatedMarketingLookupItemMobileContractEntity>): Completable {
        return deleteAvailableAcademicQualifications()
            .andThen(database.saveAll(academicQualifications.map {
                AcademicQualificationMapper.toRealm(it)
            }))
    }

    /**
     * Stores a walkthrough record with completion set to true; there is no way here to store
     * false.
     */
    override fun saveAppWalkthroughState(): Completable {
        return database.save(WalkthroughRealm(walkthroughCompleted = true))
    }

    override fun saveInsuranceTypeList(insuranceTypes: List<DeprecatedMarketingLookupItemMobileContractEntity>): Completable {
        return deleteInsuranceTypeList()
            .andThen(database.saveAll(insuranceTypes.map {
                InsuranceTypeMapper.toRealm(it)
            }))
    }

    /**
     * Records the current NEWS_WALKTHROUGH_VERSION; only checkNewsWalkthroughState calls it, and
     * only right before it returns true.
     */
    private fun saveNewsWalkthroughState(): Completable {
        return database.save(NewsWalkthroughRealm(version = NEWS_WALKTHROUGH_VERSION))
    }

    /**
     * Removes every stored account record; saveCommercialInfo runs it before each save.
     */
    override fun deleteCommercialInfo(): Completable {
        return database.deleteAll(DeprecatedAccountRealm::class.java)
    }

    /**
     * Public but not part of the AccountRepository overrides; saveCountriesList uses it to clear
     * the table before writing.
     */
    fun deleteCountriesList(): Completable {
        return database.deleteAll(DeprecatedCountryRealm::class.java)
    }

    /**
     * A null id or name in a stored record becomes an empty string in the returned entity.
     */
    override fun getCountriesList(): Single<List<CountryEntity>> {
        return database
            .getList(DeprecatedCountryRealm::class.java)
            .map {
                it.map { item ->
                    CountryEntity(
                        item.id ?: "",
                        item.name ?: ""
                    )
                }
            }
    }

    override fun getAvailableProfessions(): Single<List<DeprecatedMarketingLookupItemMobileContractEntity>> {
        return database
            .getList(DeprecatedProfessionRealm::class.java)
            .map {
                it.map { item ->
                    ProfessionMapper.toEntity(item)
                }
            }
    }

    override fun getAvailableHouseHoldsList(): Single<List<DeprecatedMarketingLookupItemMobileContractEntity>> {
        return database
            .getList(DeprecatedHouseHoldRealm::class.java)
            .map {
                it.map { item ->
                    HouseHoldMapper.toEntity(item)
                }
            }
    }

    override fun getAvailableAcademicQualifications(): Single<List<DeprecatedMarketingLookupItemMobileContractEntity>> {
        return database
            .getList(DeprecatedAcademicQualificationRealm::class.java)
            .map {
                it.map { item ->
                    AcademicQualificationMapper.toEntity(item)
                }
            }
    }

    override fun getInsuranceTypeList(): Single<List<DeprecatedMarketingLookupItemMobileContractEntity>> {
        return database
            .getList(DeprecatedInsuranceTypeRealm::class.java)
            .map {
                it.map { item ->
                    InsuranceTypeMapper.toEntity(item)
                }
            }
    }

    /**
     * A null completion flag, a missing record or any other read error all give false.
     */
    override fun getAppWalkthroughState(): Single<Boolean> {
        return database
            .getItem(WalkthroughRealm::class.java)
            .map { it.walkthroughCompleted ?: false }
            .onErrorReturnItem(false)
    }

    // Falls back to an empty state when nothing has been stored yet
    private fun getNewsWalkthroughState(): Single<NewsWalkthroughState> {
        // Unlike the fallback for a missing item, any other error is passed on to the caller.
        return database.getItem(NewsWalkthroughRealm::class.java)
            .map { NewsWalkthroughMapper.toEntity(it) }
            .onErrorResumeNext { error ->
                if (error is ItemNotFoundException)
                    Single.just(NewsWalkthroughState()) else Single.error(error)
            }
    }

    /**
     * Removes all stored profession records; saveAvailableProfessions runs it first.
     */
    override fun deleteAvailableProfessions(): Completable {
        return database.deleteAll(DeprecatedProfessionRealm::class.java)
    }

    override fun deleteAvailableHouseHolds(): Completable {
        return database.deleteAll(DeprecatedHouseHoldRealm::class.java)
    }

    override fun deleteAvailableAcademicQualifications(): Completable {
        return database.deleteAll(DeprecatedAcademicQualificationRealm::class.java)
    }

    override fun deleteInsuranceTypeList(): Completable {
        return database.deleteAll(DeprecatedInsuranceTypeRealm::class.java)
    }

    /**
     * Returns true only when the remote flag is on and the stored version differs from
     * NEWS_WALKTHROUGH_VERSION. In that case it saves the current version first, so the next call
     * returns false. With the flag off, it returns false and stores nothing.
     */
    override fun checkNewsWalkthroughState(): Single<Boolean> {
        return getNewsWalkthroughState()
            .flatMap { result ->
                if (remoteConfigRepository.isNewsWalkthroughEnabled() && result.version != NEWS_WALKTHROUGH_VERSION)
                    saveNewsWalkthroughState().andThen(Single.just(true))
                else
                    Single.just(false)
            }
    }
}

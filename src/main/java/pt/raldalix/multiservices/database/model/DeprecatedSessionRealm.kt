/*
 * Holds one user session record stored through Realm. The constructor parameters are all private
 * nullable fields, and the hand-written getter and setter pairs are the only way other code can
 * read or change them. An instance built with no arguments gets primary key 1 and null everywhere
 * else, so callers fill it through the setters before saving it. Once the object is managed by a
 * Realm, each setter call must run inside a write transaction.
 */
package pt.raldalix.multiservices.database.model

import io.realm.annotations.PrimaryKey
import io.realm.RealmList
import io.realm.RealmObject

/**
 * The class is open and every constructor parameter has a default, so Kotlin produces the
 * no-argument constructor that Realm needs to instantiate its generated subclass proxy. The
 * properties are private, so Kotlin generates no accessors for them and the explicit get and set
 * functions below do not clash with generated JVM signatures.
 */
open class DeprecatedSessionRealm(
        @field:PrimaryKey
        private var primaryKey: Int = 1,
        private var id: Int? = null,
        private var sessionToken: String? = null,
        private var status: Int? = null,
        private var name: String? = null,
        private var email: String? = null,
        private var fiscalNumber: String? = null,
        private var phone: String? = null,
        private var mobile: String? = null,
        private var address: String? = null,
        private var postalCode: String? = null,
        private var city: String? = null,
        private var countryId: String? = null,
        private var showVVs: Boolean? = null,
        private var movementsNextTier: Double? = null,
        private var tier: String? = null,
        private var tierChanged: Boolean? = null,
        private var passwordIdDirty: Boolean? = null,
        private var isCompany: Boolean? = null,
        private var isLegacyClient: Boolean? = null,
        private var hasContract: Boolean? = null,
        private var hasVVM: Boolean? = null,
        private var isSubUser: Boolean? = null,
        private var hasAcceptedTermsAndConditions: Boolean? = null,
        private var hasOnboardingVVPontos: Boolean? = null,
        private var disallowMarketing: Boolean? = null,
        private var disallowDataTransmission: Boolean? = null,
        private var deniedActions: RealmList<String>? = null,
        private var currentBalance: Double? = null,
        private var currentConsumed: Double? = null,
        private var isSingleContract: Boolean? = null,
        private var hasFilledVVDataProtection: Boolean? = null,
        private var hasFilledLoyDataProtection: Boolean? = null,
        private var withExtendedMarketingInfoField: Boolean? = null,
        private var dateToNextTier: Long? = null,
        private var balanceToExpire: Double? = null,
        private var nextTierName: String? = null,
        private var hasIdentifiers: Boolean? = null,
        private var canReactivateLoyalty: Boolean? = null,
        private var showReactivationLoyalty: Boolean? = null,
        private var isSecurityForce: Boolean? = null,
        private var foreignOnly: Boolean? = null,
        private var defaultLanguage: String? = null,
        private var foreignWithAnothers: Boolean? = null,
        private var canHaveVVVantagens: Boolean? = null,
        private var ddMClientId: Int? = null,
        private var isVisitorLegacy: Boolean? = null,
        private var isGoTollBeyond: Boolean? = null,
        private var isGoToll: Boolean? = null
) : RealmObject() {

    // The key defaults to 1, so every instance created without an explicit key targets the same
    // row. An insert-or-update replaces the stored session, while a plain copy into a Realm that
    // already holds key 1 fails with a duplicate primary key error.
    fun getPrimaryKey() = primaryKey

    // Realm rejects changing the primary key of an object it already manages, so set the key only
    // before the object is copied into a Realm.
    fun setPrimaryKey(primaryKey: Int) {
        this.primaryKey = primaryKey
    }

    // Returns null until a token is assigned, both on a fresh instance and on a stored row where
    // the token was never set.
    fun getSessionToken() = sessionToken

    fun setSessionToken(sessionToken: String?) {
        this.sessionToken = sessionToken
    }

    fun getStatus() = status

    fun setStatus(status: Int?) {
        this.status = status
    }

    fun getName() = name

    fun getEmail() = email

    fun setEmail(email: String?) {
        this.email = email
    }

    fun getTier() = tier

    fun getMovementsNextTier() = movementsNextTier

    // Like the other flag getters, this returns Boolean?, so null means the flag was never set and
    // callers must decide how to treat it rather than assume false.
    fun isCompany() = isCompany

    fun isSubUser() = isSubUser

    fun setSubUser(isSubUser: Boolean?) {
        this.isSubUser = isSubUser
    }

    fun isLegacyClient() = isLegacyClient

    // Setter names drop the "is" prefix of their property, so isLegacyClient is written through
    // setLegacyClient. The same pattern holds for isCompany, isSubUser, isSingleContract,
    // isSecurityForce, isVisitorLegacy, isGoTollBeyond and isGoToll.
    fun setLegacyClient(legacyClient: Boolean?) {
        isLegacyClient = legacyClient
    }

    fun getHasOnboardingVVPontos() = hasOnboardingVVPontos

    fun setHasOnboardingVVPontos(hasOnboardingVVPontos: Boolean?) {
        this.hasOnboardingVVPontos = hasOnboardingVVPontos
    }

    fun getDisallowMarketing() = disallowMarketing

    fun setDisallowMarketing(value: Boolean?) {
        this.disallowMarketing = value
    }

    fun getDisallowDataTransmission() = disallowDataTransmission

    fun setDisallowDataTransmission(value: Boolean?) {
        this.disallowDataTransmission = value
    }

    // A null balance means no value was recorded, which is distinct from 0.0, so callers doing
    // arithmetic on it must handle null first.
    fun getCurrentBalance() = currentBalance

    fun setCurrentBalance(value: Double?) {
        this.currentBalance = value
    }

    fun getCurrentConsumed() = currentConsumed

    fun setCurrentConsumed(value: Double?) {
        this.currentConsumed = value
    }

    fun setId(id: Int?) {
        this.id = id
    }

    fun getId() = id

    fun setName(name: String?) {
        this.name = name
    }

    fun getFiscalNumber() = fiscalNumber

    fun setFiscalNumber(fiscalNumber: String?) {
        this.fiscalNumber = fiscalNumber
    }

    fun getPhone() = phone

    fun setPhone(phone: String?) {
        this.phone = phone
    }

    fun getMobile() = mobile

    fun setMobile(mobile: String?) {
        this.mobile = mobile
    }

    fun isSingleContract() = isSingleContract

    fun setSingleContract(value: Boolean?) {
        this.isSingleContract = value
    }

    fun getAddress() = address

    fun setAddress(address: String?) {
        this.address = address
    }

    fun getPostalCode() = postalCode

    fun setPostalCode(postalCode: String?) {
        this.postalCode = postalCode
    }

    fun getCity() = city

    fun setCity(city: String?) {
        this.city = city
    }

    fun getCountryId() = countryId

    fun setCountryId(countryId: String?) {
        this.countryId = countryId
    }

    fun getShowVVs() = showVVs

    fun setShowVVs(showVVs: Boolean?) {
        this.showVVs = showVVs
    }

    fun setMovementsNextTier(movementNextTier: Double?) {
        this.movementsNextTier = movementNextTier
    }

    fun getHasVVM() = hasVVM

    fun setHasVVM(vvm: Boolean?) {
        this.hasVVM = vvm
    }

    fun getPasswordIdDirty() = passwordIdDirty

    fun setPasswordIdDirty(passwordIdDirty: Boolean?) {
        this.passwordIdDirty = passwordIdDirty
    }

    fun setTier(tier: String?) {
        this.tier = tier
    }

    fun getTierChanged() = tierChanged

    fun setTierChanged(changed: Boolean?) {
        this.tierChanged = changed
    }

    fun setCompany(isCompany: Boolean?) {
        this.isCompany = isCompany
    }

    fun getHasAcceptedTermsAndConditions() = hasAcceptedTermsAndConditions

    fun setHasAcceptedTermsAndConditions(hasAcceptedTermsAndConditions: Boolean?) {
        this.hasAcceptedTermsAndConditions = hasAcceptedTermsAndConditions
    }

    fun getHasContract() = hasContract

    fun setHasContract(contract: Boolean?) {
        this.hasContract = contract
    }

    fun getDeniedActions() = deniedActions

    // Null clears the field. An empty list and null are separate inputs, so code that checks for
    // denied actions should handle both.
    fun setDeniedActions(value: RealmList<String>?) {
        this.deniedActions = value
    }

    fun getHasFilledVVDataProtection() = hasFilledVVDataProtection

    fun setHasFilledVVDataProtection(hasFilledVV: Boolean?) {
        this.hasFilledVVDataProtection = hasFilledVV
    }

    fun getHasFilledLoyDataProtection() = hasFilledLoyDataProtection

    fun setHasFilledLoyDataProtection(hasFilledLoy: Boolean?) {
        this.hasFilledLoyDataProtection = hasFilledLoy
    }

    fun getWithExtendedMarketingInfoField() = withExtendedMarketingInfoField

    fun setWithExtendedMarketingInfoField(value: Boolean?) {
        this.withExtendedMarketingInfoField = value
    }

    // Stores whatever Long the caller passes without conversion or range checks, and null means no
    // date was set.
    fun setDateToNextTier(value: Long?) {
        this.dateToNextTier = value
    }

    fun getDateToNextTier() = dateToNextTier

    fun setBalanceToExpire(value: Double?) {
        this.balanceToExpire = value
    }

    fun getBalanceToExpire() = balanceToExpire

    fun setNextTierName(value: String?) {
        this.nextTierName = value
    }

    fun getNextTierName() = nextTierName

    fun setHasIdentifiers(value: Boolean?) {
        this.hasIdentifiers = value
    }

    fun getHasIdentifiers() = hasIdentifiers

    fun getCanReactivateLoyalty() = canReactivateLoyalty

    fun setCanReactivateLoyalty(value: Boolean?) {
        this.canReactivateLoyalty = value
    }

    fun getShowReactivationLoyalty() = showReactivationLoyalty

    fun setShowReactivationLoyalty(value: Boolean?) {
        this.showReactivationLoyalty = value
    }

    fun isSecurityForce() = isSecurityForce

    fun setSecurityForce(value: Boolean?) {
        this.isSecurityForce = value
    }

    fun getForeignOnly() = foreignOnly

    fun setForeignOnly(value: Boolean?) {
        this.foreignOnly = value
    }

    fun getDefaultLanguage() = defaultLanguage

    fun setDefaultLanguage(value: String?) {
        this.defaultLanguage = value
    }

    fun getForeignWithAnothers() = foreignWithAnothers

    fun setForeignWithAnothers(value: Boolean?) {
        this.foreignWithAnothers = value
    }

    fun setCanHaveVVVantagens(canHaveVVVantagens: Boolean?) {
        this.canHaveVVVantagens = canHaveVVVantagens
    }

    fun getCanHaveVVVantagens() = canHaveVVVantagens

    // Null and zero are separate values here, and the setter stores either one without checking.
    fun setDdMClientId(value: Int?) {
        this.ddMClientId = value
    }

    fun getDdMClientId() = ddMClientId

    fun setVisitorLegacy(value: Boolean?) {
        this.isVisitorLegacy = value
    }

    fun isVisitorLegacy() = isVisitorLegacy

    fun setGoTollBeyond(value: Boolean?) {
        this.isGoTollBeyond = value
    }

    fun isGoTollBeyond() = isGoTollBeyond

    fun setGoToll(value: Boolean?) {
        this.isGoToll = value
    }

    // Adding a field to this model means adding a constructor parameter with a default, so the
    // no-argument constructor survives, plus its own getter and setter, since the property is
    // private. It also changes the Realm schema, which an existing database accepts only with a
    // migration.
    fun isGoToll() = isGoToll
}

/*
 * Implements DeprecatedAccountRepository on top of the injected MultiServicesClient, which is the
 * class's only state. Most methods follow one path: they turn arguments into a request contract
 * (through a mapper object or built inline), call one client API, pass the reply through
 * handleVVErrorSingleWithDefault and map the reply contract to a domain entity. The payment
 * reference queries are stacked: getAllPaymentReferences builds on getAccountPaymentOptions, and
 * getFirstPaymentReference and hasMoreThanOnePaymentReference build on getAllPaymentReferences.
 * Because of that stacking, its filtering rule reaches all three.
 */
package pt.raldalix.vvmultiservices.deprecated.impl.account

import accountentities.CommercialInfoEntity
import accountentities.PaymentOptionsEntity
import accountentities.PaymentOptionsRequest
import accountentities.PaymentReferenceEntity
import accountentities.TollsBalanceEntity
import accountentities.UpdateUserProfileRequestEntity
import accountentities.UserDebtsEntity
import accountmappers.BalanceMovimentsMapper
import accountmappers.BalanceSummaryMapper
import accountmappers.CommercialInfoMapper
import accountmappers.PaymentOptionsMapper
import accountmappers.UserProfileRequestMapper
import balanceentities.BalanceEntity
import contractmappers.CommercialInfoRequestMapper
import contractmappers.CountryMapper
import contractmappers.CustomerBusinessProfileMapper
import contractmappers.UserInfoMapper
import contracts.BalanceSummaryRequestContract
import contracts.MarketingConsentRequestContract
import extensions.isSingle
import java.io.File
import java.util.Date
import network.MultiServicesClient
import paymentmappers.PaymentReferenceMapper
import pg.a_2
import pg.v_2
import pt.raldalix.domain.deprecated.repositories.account.enums.PaymentType
import pt.raldalix.domain.deprecated.repositories.account.enums.ReferenceAssociationType
import pt.raldalix.domain.deprecated.repositories.account.model.CustomerBusinessProfileEntity
import pt.raldalix.domain.deprecated.repositories.account.model.DeprecatedAccountEntity
import pt.raldalix.domain.deprecated.repositories.vehicle.model.DeprecatedMarketingLookupsMobileContractEntity
import pt.raldalix.domain.repositories.account.models.DeprecatedGeneralAlertContractEntity
import pt.raldalix.domain.repositories.oauth.model.UserTypeEntity
import pt.raldalix.multiservices.api.deprecated.models.DeprecatedBalanceMovimentsListRequestContract
import pt.raldalix.multiservices.api.deprecated.models.DeprecatedBalanceMovimentsListRequestContract.TransactionType
import pt.raldalix.vvmultiservices.deprecated.impl.common.error.handleVVErrorSingleWithDefault
import repositories.DeprecatedAccountRepository
import userentities.CountryEntity
import userentities.UserInfoEntity
import vehiclemappers.MarketingLookupsMapper
import zi.w_2
import zi.z_2

/**
 * Implementation of Account Repository - Deprecated [DeprecatedAccountRepository]
 */
class DeprecatedAccountRepositoryImpl(private val client: MultiServicesClient) :
    DeprecatedAccountRepository {

    /**
     * The entity keeps uploadDocUrl as received, and the reply's payment options go through
     * PaymentReferenceMapper. getAllPaymentReferences calls this method with no argument, so that
     * call relies on a default value declared in DeprecatedAccountRepository.
     */
    override fun getAccountPaymentOptions(request: PaymentOptionsRequest): v_2<PaymentOptionsEntity> {
        return client.raldalixAccountApi.getPaymentOptions(PaymentOptionsMapper.convertEntityToContract(request))
            .handleVVErrorSingleWithDefault()
            .s { contract ->
                PaymentOptionsEntity(
                    uploadDocUrl = contract.uploadDocUrl,
                    paymentOptions = PaymentReferenceMapper.convertContractsToEntities(contract.paymentOptions)
                )
            }
    }

    /**
     * The file is wrapped and sent under the name "file" with its own file name. A null fileId in
     * the reply becomes an empty string, so callers cannot tell a missing id from an empty one by
     * the value alone.
     */
    override fun uploadFile(file: File, mediaType: String): v_2<String> {
        val requestFile = z_2.a.a(file, w_2.l)
        val body = w_2.c_2.c.c("file", file.name, requestFile)
        return client.raldalixFileUploadApi.uploadFile(body)
            .handleVVErrorSingleWithDefault()
            .s { contract -> contract.fileId.orEmpty() }
    }

    override fun getUserTollsBalance(
        startDate: Date,
        endDate: Date,
        page: Int,
    ): v_2<TollsBalanceEntity> {
        // Dates are sent as whole seconds: the millisecond time is divided by 1000 and truncated,
        // so 90_500 ms becomes 90. Every request asks for all transaction types, sorted
        // descending, with 20 items per page. The page number is passed through unchanged.
        return client.raldalixBalanceDasApi.getBalanceMoviments(
            DeprecatedBalanceMovimentsListRequestContract(
                startDate = (startDate.time / 1000).toInt(),
                endDate = (endDate.time / 1000).toInt(),
                type = TransactionType.All,
                orderBy = 3,
                orderDescending = true,
                currentPage = page,
                pageSize = 20,
            )
        ).handleVVErrorSingleWithDefault().s { BalanceMovimentsMapper.convertContractToEntity(it) }
    }

    /**
     * The reply is not mapped to any entity, so callers only learn whether the update finished or
     * failed. The same holds for the other two update methods below.
     */
    override fun updateUserProfile(deprecatedUpdateUserProfileRequestEntity: UpdateUserProfileRequestEntity): a_2 {
        return client.raldalixAccountApi.updateUserProfile(
            UserProfileRequestMapper.convertEntityToContract(
                deprecatedUpdateUserProfileRequestEntity
            )
        ).handleVVErrorSingleWithDefault().q()
    }

    override fun updateCommercialInfo(deprecatedCommercialInfoEntity: CommercialInfoEntity): a_2 {
        return client.raldalixAccountApi.updateCommercialInfo(
            CommercialInfoRequestMapper.convertEntityToContract(
                deprecatedCommercialInfoEntity
            )
        ).handleVVErrorSingleWithDefault().q()
    }

    override fun updateMarketingConsent(consent: Boolean): a_2 {
        return client.raldalixAccountApi.updateMarketingConsent(
            MarketingConsentRequestContract(
                marketingConsent = consent,
            )
        ).handleVVErrorSingleWithDefault().q()
    }

    override fun getUserBalance(page: Int): v_2<BalanceEntity> {
        return client.raldalixBalanceDasApi.getBalanceSummary(BalanceSummaryRequestContract(currentPage = page))
            .handleVVErrorSingleWithDefault().s { BalanceSummaryMapper.convertContractToEntity(it) }
    }

    override fun getCommercialInfo(): v_2<DeprecatedAccountEntity> {
        return client.raldalixAccountApi.getCommercialInfo().handleVVErrorSingleWithDefault()
            .s { CommercialInfoMapper.convertContractToEntity(it) }
    }

    /**
     * A missing customerVVVantagens flag in the reply is read as false.
     */
    override fun accountCheckCustomerVVVantagens(nif: String): v_2<Boolean> {
        return client.raldalixAccountApi.checkCustomerVVVantagens(nif).handleVVErrorSingleWithDefault()
            .s { contract -> contract.customerVVVantagens ?: false }
    }

    override fun getCountriesList(): v_2<List<CountryEntity>> {
        // A reply whose items list is null yields an empty list rather than an error.
        return client.raldalixCountryApi.getCountries().handleVVErrorSingleWithDefault().s { contract ->
            contract.items?.map { CountryMapper.convertContractToEntity(it) } ?: emptyList()
        }
    }

    override fun getAccountMarketingLookups(): v_2<DeprecatedMarketingLookupsMobileContractEntity> {
        return client.raldalixAccountApi.getMarketingLookups().handleVVErrorSingleWithDefault()
            .s { MarketingLookupsMapper.convertModelToEntity(it) }
    }

    override fun getFirstPaymentReference(): v_2<PaymentReferenceEntity> {
        // The list comes from getAllPaymentReferences with its interface defaults, so it is
        // already filtered. If the list is empty, first() throws NoSuchElementException inside the
        // lambda instead of returning a value.
        return getAllPaymentReferences().s { list -> list.first() }
    }

    override fun getUserInfo(): v_2<UserInfoEntity> {
        return client.raldalixAccountApi.getUserInfo().handleVVErrorSingleWithDefault()
            .s { UserInfoMapper.convertContractToEntity(it) }
    }

    override fun getGeneralAlerts(): v_2<List<DeprecatedGeneralAlertContractEntity>> {
        return client.raldalixGeneralAlertApi.getGeneralAlerts().handleVVErrorSingleWithDefault().s { contract ->
            contract.items?.map {
                // Only id, title, message, startDate and endDate are copied, by position, so their
                // order must match the entity's constructor.
                DeprecatedGeneralAlertContractEntity(
                    it.id, it.title, it.message, it.startDate, it.endDate
                )
            } ?: emptyList()
        }
    }

    override fun getUserDebts(): v_2<UserDebtsEntity> {
        return client.raldalixAccountApi.getUserDebts().handleVVErrorSingleWithDefault().s { contract ->
            UserDebtsEntity(contract.hasDebts)
        }
    }

    /**
     * Filtering happens after the API reply, on top of getAccountPaymentOptions, so every caller
     * of this method sees the same rule. A null options list becomes empty before filtering.
     */
    override fun getAllPaymentReferences(
        referenceAssociationType: ReferenceAssociationType?,
        entity: UserTypeEntity?
    ): v_2<List<PaymentReferenceEntity>> {
        return getAccountPaymentOptions().s { paymentOptionsEntity ->
            // Direct debit references are left out when associating a tag for a non-company user
            paymentOptionsEntity.paymentOptions.orEmpty().filter {
                // A null entity counts as non-company, while a null referenceAssociationType keeps
                // every reference. For example, a DD reference with Tag and a null entity is
                // dropped, but the same reference with a null association type is kept.
                !(referenceAssociationType == ReferenceAssociationType.Tag &&
                        entity != UserTypeEntity.COMPANY &&
                        it.paymentType == PaymentType.DD)
            }
        }
    }

    override fun hasMoreThanOnePaymentReference(): v_2<Boolean> {
        // The check uses the filtered list that getAllPaymentReferences returns with its default
        // arguments, not the raw payment options.
        return getAllPaymentReferences().s { !it.isSingle() }
    }

    override fun getCustomerBusinessProfile(): v_2<CustomerBusinessProfileEntity> {
        return client.raldalixAccountApi.getCustomerBusinessProfile().handleVVErrorSingleWithDefault()
            .s { CustomerBusinessProfileMapper.convertContractToEntity(it) }
    }
}

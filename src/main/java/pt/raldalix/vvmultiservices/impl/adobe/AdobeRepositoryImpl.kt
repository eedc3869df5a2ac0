package pt.raldalix.vvmultiservices.impl.adobe

import com.adobe.marketing.mobile.AdobeError
import com.adobe.marketing.mobile.AdobeTargetDetailedCallback
import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.Target
import com.adobe.marketing.mobile.TargetParameters
import com.adobe.marketing.mobile.TargetRequest
import com.adobe.marketing.mobile.VisitorID
import java.util.Optional
import session.AddAssociatedUserPresenter
import errors.AdobeErrorMapper
import pt.raldalix.multiservices.database.model.CampaignRealm
import pt.raldalix.vvmultiservices.impl.adobe.AdobeRepositoryImpl.AdobeTargetContent.BANNER
import pt.raldalix.vvmultiservices.impl.adobe.AdobeRepositoryImpl.AdobeTargetContent.CAMPAIGN
import pt.raldalix.vvmultiservices.utils.FirebaseUtil
import response.BannerResponse
import response.CampaignResponse
import storage.AddAssociatedUserViewState
import wi.a_2
import wi.e_2
import wi.v_2
import wi.w_2
import repository.AdobeRepository
import parser.ContextColors
import domain.Banner
import domain.Campaign
import zi.n_2
import mapper.BannerEntityMapper
import mapper.CampaignEntityMapper

/**
 * Implementation of the AdobeRepository interface for handling Adobe services.
 * This class interacts with an underlying database and provides functionality
 * related to campaign states, banners, and session management.
 */
class AdobeRepositoryImpl(
    private val database: AddAssociatedUserViewState
) : AdobeRepository {


    /**
     * Restores the user's session by setting up the Adobe Identity and Target tracking.
     *
     * @param deprecatedSessionEntity The session data to restore.
     * @return A Completable representing the restore operation.
     */
    override fun restoreSession(deprecatedSessionEntity: AddAssociatedUserPresenter): a_2 {
        return a_2.h { emitter ->
            MobileCore.collectPii(
                mapOf((KEY_1 to deprecatedSessionEntity.fiscalNumber()))
            )
            // If ddmc() is null, the map still holds KEY_2, with a null value.
            Identity.syncIdentifiers(
                mapOf(
                    KEY_2 to deprecatedSessionEntity.ddmc()?.toString()
                ),
                VisitorID.AuthenticationState.AUTHENTICATED
            )
            Target.d(deprecatedSessionEntity.ddmc()?.toString())
            emitter.a()
        }
    }

    /**
     * Retrieves the banner information for a given DDMC ID.
     *
     * @param ddmcId The DDMC ID for which to retrieve the banner.
     * @return A Single containing an optional Banner.
     */
    override fun getBanner(ddmcId: String): v_2<Optional<Banner>> {
        // BANNER must go with BannerMapper, because TargetCallback parses BANNER into
        // BannerResponse and the mapper casts to exactly that type.
        return getTarget(BANNER, ddmcId).s(BannerMapper)
    }

    /**
     * Retrieves the campaign information for a given DDMC ID.
     *
     * @param ddmcId The DDMC ID for which to retrieve the campaign.
     * @return A Single containing an optional Campaign.
     */
    override fun getCampaign(ddmcId: String): v_2<Optional<Campaign>> {
        return getTarget(CAMPAIGN, ddmcId).s(CampaignMapper)
    }

    /**
     * Clears the user's session, removing all user-specific data.
     *
     * @param deprecatedSessionEntity The session data to clear.
     * @return A Completable representing the clear operation.
     */
    override fun clearSession(deprecatedSessionEntity: AddAssociatedUserPresenter): a_2 {
        // The fiscal number key is resent with null, and the same ddmc identifier is synced as
        // LOGGED_OUT. That keeps the identifier but changes its authentication state.
        return a_2.h { emitter ->
            MobileCore.collectPii(
                mapOf((KEY_1 to null))
            )
            Identity.syncIdentifiers(
                mapOf(
                    KEY_2 to deprecatedSessionEntity.ddmc()?.toString()
                ),
                VisitorID.AuthenticationState.LOGGED_OUT
            )
            emitter.a()
        }
    }

    /**
     * Checks the visibility state of the campaign for the user.
     *
     * @param userId The ID of the user for which to check the campaign state.
     * @return A Single containing a Boolean indicating whether the campaign is shown.
     */
    override fun checkCampaignShowState(userId: String): v_2<Boolean> {
        // Get the campaign's show state from the database
        return getCampaignShowState(userId)
            // Use flatMap to chain the operation of saving the state
            .k { state ->
                // Save the inverted campaign state in the database
                saveCampaignState(userId, state)
                    // Once saved, return the state as a Single<Boolean>
                    .e(v_2.r(state))
            }
    }

    /**
     * Retrieves the show state of the campaign from the database.
     *
     * @param userId The ID of the user for which to check the campaign state.
     * @return A Single containing a Boolean indicating whether the campaign is shown.
     */
    private fun getCampaignShowState(userId: String): v_2<Boolean> {
        // A record whose showState is null reads as false, so its first check returns false and
        // then stores true.
        return this@AdobeRepositoryImpl.database.query(CampaignRealm::class.java)
            .k { query ->
                this@AdobeRepositoryImpl.database.observe(query.equalTo(KEY_3, userId))
            }
            .s { it.showState ?: false }
            // Handle any errors by returning true as default value
            .w(true)
    }

    /**
     * Saves the opposite of the given show state of the campaign for a user.
     *
     * @param userId The ID of the user for which to save the campaign state.
     * @param state The current state of the campaign (visible or not).
     * @return A Completable representing the save operation.
     */
    private fun saveCampaignState(userId: String, state: Boolean): a_2 {
        // This stores the negation of the value just read, so each check flips the stored flag.
        // With stored false, the caller gets false and true is written, and the next call returns
        // true and writes false back.
        return this@AdobeRepositoryImpl.database.save(CampaignRealm(userId, !state))
    }

    /**
     * Retrieves targeted content based on the specified content type and DDMC ID.
     *
     * @param content The type of content to retrieve (banner or campaign).
     * @param ddmcId The DDMC ID for which to retrieve the content.
     * @return A Single containing the mapped response of the targeted content.
     */
    private fun getTarget(content: AdobeTargetContent, ddmcId: String): v_2<Any> {
        // KEY_4 is sent as the string "true", and the caller's ddmcId goes under the "3rdPartyId"
        // key.
        val parameters = TargetParameters.Builder()
            .g(
                mapOf((KEY_4 to "true"), (THIRD_PARTY_ID to ddmcId))
            )
            .build()
        // The result reaches the caller only through TargetCallback, which gets this emitter and
        // calls either onSuccess or onError.
        return v_2.e { callback: w_2<Any> ->
            val request = TargetRequest(
                content.label,
                null,
                null,
                TargetCallback(callback, content)
            )
            // Each call sends a single request for one location, using the parameters built above.
            Target.retrieveLocationContent(listOf(request), parameters)
        }
    }

    /**
     * Keys used for Adobe and database requests.
     */
    companion object {

        /**
         * These strings are the names sent to the Adobe SDK or used in the query. Renaming one
         * changes what is sent or matched, not just the code.
         */
        private const val THIRD_PARTY_ID = "3rdPartyId"
        private const val KEY_1 = "fiscalNumber"
        private const val KEY_2 = "ddmc"
        /**
         * This is the field name passed to equalTo when querying CampaignRealm, so it has to match
         * that model's field.
         */
        private const val KEY_3 = "userId"
        private const val KEY_4 = "prod"
    }

    /**
     * Represents the different types of content available in Adobe Target.
     *
     * @property label The label associated with the content type.
     */
    enum class AdobeTargetContent(val label: String) {
        /**
         * Each label is sent as the Target location name, so it has to match the location
         * configured in Target exactly, spaces included.
         */
        BANNER("Hero Banner - Conta"),        // Represents banner content
        CAMPAIGN("campaign"),    // Represents campaign content
    }

    /**
     * A callback handler for Adobe Target requests, which processes the response from the Target API.
     *
     * @param callback The SingleEmitter to emit the processed response.
     * @param contentType The type of content that is being targeted.
     */
    class TargetCallback(
        private val callback: w_2<Any>,
        private val contentType: AdobeTargetContent
    ) : AdobeTargetDetailedCallback {

        /**
         * Handles the successful retrieval of targeted response based on the content type.
         *
         * @param target The targeted content in string format.
         * @param extras Additional content data.
         */
        override fun call(target: String, extras: Map<String, Any>) {
            // Map the response based on the content type
            val contentClass: Class<*> = when (this@TargetCallback.contentType) {
                // Each content type must map to the response class its mapper casts to. Changing
                // one side alone makes the cast in BannerMapper or CampaignMapper throw.
                AdobeTargetContent.BANNER -> BannerResponse::class.java
                AdobeTargetContent.CAMPAIGN -> CampaignResponse::class.java
            }
            // Parse the content string into the response class of the content type
            val contextColors = ContextColors.parse(target, contentClass)
            // Emit the retrieved response through the callback
            callback.onSuccess(contextColors)
        }

        /**
         * Handles errors that occur during the content retrieval process.
         *
         * @param error The error that occurred during the retrieval attempt.
         */
        override fun fail(error: AdobeError) {
            // Map the error using a presentation mapper
            val errorToMap = AdobeErrorMapper.map(error)
            // Emit the mapped error through the callback
            callback.onError(errorToMap)
        }
    }

    /**
     * Passes the Firebase token to the mobile core.
     * This map function creates a Completable that hands the token over.
     */
    object AppIdCompletable : n_2<String, e_2> {
        override fun apply(push: String): e_2 {
            return a_2.h { emitter ->
                MobileCore.n(push)
                emitter.a()
            }
        }
    }

    /**
     * Initializes the push notification service with a token retrieved from Firebase.
     *
     * @param push Indicates whether push notifications should be initialized.
     * @return A Completable that completes when the initialization is successful.
     */
    override fun fetchAppId(push: Boolean): a_2 {
        // Check if push notifications are enabled
        return if (push) {
            // Retrieve the token from Firebase and apply the AppIdCompletable mapping function
            FirebaseUtil.getToken()
                .l(AppIdCompletable)
        } else {
            // If push notifications are disabled, return an already completed completable
            a_2.f()
        }
    }

    /**
     * Passes the app ID to the mobile core.
     *
     * @param appId The app ID to configure.
     * @return A Completable that completes when the app ID is set.
     */
    override fun setAppId(appId: String): a_2 {
        return a_2.h { emitter ->
            MobileCore.d(appId)
            emitter.a()
        }
    }

    /**
     * Maps a BannerResponse to an Optional<Banner> entity for use in the application.
     * Handles any exceptions that may occur during the mapping process.
     */
    object BannerMapper : n_2<Any, Optional<Banner>> {
        override fun apply(response: Any): Optional<Banner> {
            // The cast sits outside the try, so a response of another type throws here instead of
            // giving an empty Optional. It relies on getBanner pairing BANNER with this mapper.
            val bannerResponse = response as BannerResponse
            // Attempt to map the entity from the response and convert it to a Banner
            return try {
                // An empty Optional results when the response has no entity, when the entity
                // mapper returns null, or when mapping throws.
                Optional.ofNullable(
                    bannerResponse.entity()?.let { bannerEntity ->
                        // Map the BannerEntity to a domain model and convert it to a domain Banner
                        BannerEntityMapper.map(bannerEntity)?.toBanner()
                    }
                )
            } catch (_: Exception) {
                // Return an empty Optional if an exception occurs during the mapping
                Optional.empty()
            }
        }
    }

    /**
     * Maps a CampaignResponse to an Optional<Campaign> entity for use in the application.
     * Handles any exceptions that may occur during the mapping process.
     */
    object CampaignMapper : n_2<Any, Optional<Campaign>> {
        override fun apply(response: Any): Optional<Campaign> {
            // As with BannerMapper, the cast is outside the try, so this mapper must only receive
            // results of CAMPAIGN requests.
            val campaignResponse = response as CampaignResponse
            // Attempt to map the entity from the response and convert it to a Campaign
            return try {
                Optional.ofNullable(
                    campaignResponse.entity()?.let { campaignEntity ->
                        // Map the CampaignEntity to a domain model and convert it to a domain Campaign
                        CampaignEntityMapper.map(campaignEntity)?.toCampaign()
                    }
                )
            } catch (_: Exception) {
                // Return an empty Optional if an exception occurs during the mapping
                Optional.empty()
            }
        }
    }
}

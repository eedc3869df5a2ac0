/*
 * Connects the Firebase push token to the Salesforce Marketing Cloud SDK and handles its geofence
 * notifications. For each token it receives, register tracks an App_Open event. When the token is
 * non-empty, it also sets the CRM profile, hands over the token and installs a display listener.
 * That listener hides geofence-triggered notifications and instead records a campaign profile
 * attribute and a Location_Entry event. enablePush and enableGeofenceMessaging switch features on
 * separately, unregister switches both off, and all SDK work runs inside SFMCSdk.requestSdk
 * callbacks.
 */
package com.dorsafen.talrezo.notificationssdk.infrastructure.provider.remote.dataprovider.sfmc

import com.dorsafen.talrezo.notificationssdk.domain.sfmc.model.SMCGeofenceCampaignType
import com.dorsafen.talrezo.notificationssdk.infrastructure.firebase.FirebaseTokenDataProvider
import com.salesforce.marketingcloud.notifications.NotificationMessage
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.components.events.Event
import com.salesforce.marketingcloud.sfmcsdk.components.events.EventManager

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

import timber.log.Timber

class SfmcDataProvider @Inject constructor(
    private val firebaseTokenDataProvider: FirebaseTokenDataProvider
) {

    companion object {
        private const val APP_OPEN_EVENT = "App_Open"
        private const val CLIENT_ID_KEY = "client_id"
        private const val LOCATION_ENTRY_KEY = "Location_Entry"
        private const val LOCATION_KEY = "Location"
        private const val CAMPAIGN_GEOFENCE_KEY = "SMC_Campanha"
        private const val LOG_TAG = "SFMCDataProvider"
        private const val ENTRY = "Entrada"
        private const val FIVE_MINUTES_KEY = "mais5min"
        private const val TRUE_VALUE = "True"
        private const val FALSE_VALUE = "False"
    }

    /**
     * Builds a per-campaign profile attribute name; for example, description "Promo" gives
     * "mais5min_Promo".
     */
    private fun buildCampaignAttribute(campaign: String): String {
        return "${FIVE_MINUTES_KEY}_${campaign}"
    }

    /**
     * Custom Location_Entry event carrying the region as Location and the campaign as
     * SMC_Campanha.
     */
    private fun buildEvent(campaign: String, regionName: String): Event {
        return EventManager.customEvent(
            LOCATION_ENTRY_KEY,
            mapOf(
                LOCATION_KEY to regionName,
                CAMPAIGN_GEOFENCE_KEY to campaign
            )
        )
    }

    /**
     * Cold flow, so nothing runs until it is collected. Each token emitted upstream yields one
     * Unit whichever branch runs below, and App_Open is tracked even when the token is missing.
     */
    fun register(crmClientId: String): Flow<Unit> {
        return firebaseTokenDataProvider.getToken().map { token ->
            SFMCSdk.track(EventManager.customEvent(APP_OPEN_EVENT))

            if (!token.isNullOrEmpty()) {
                SFMCSdk.requestSdk { sfmcSdk ->
                    sfmcSdk.identity.let {
                        // The CRM id is stored both as the profile id and as the client_id
                        // attribute.
                        it.setProfileId(crmClientId)
                        it.setProfileAttribute(CLIENT_ID_KEY, crmClientId)
                    }

                    sfmcSdk.mp { pushModule ->

                        pushModule.pushMessageManager.setPushToken(token)
                        // The lambda's result decides whether the SDK displays the message.
                        // Geofence triggers are handled here and return false, and every other
                        // trigger returns true.
                        pushModule.notificationManager.setShouldShowNotificationListener { notificationMessage: NotificationMessage ->
                            if (notificationMessage.trigger() == NotificationMessage.Trigger.GEOFENCE) {
                                handleNotification(
                                    notificationMessage = notificationMessage,
                                    sfmcSdk = sfmcSdk
                                )
                                false
                            } else {
                                true
                            }
                        }
                        Timber.tag(LOG_TAG).i(
                            "Register SFMC, Token -> ${pushModule.pushMessageManager.pushToken}"
                        )
                    }
                }
            } else {
                // A null or empty token skips profile and push setup, but the flow still emits
                // Unit.
                Timber.tag(LOG_TAG).e("Failed getting Firebase Token")
            }
        }
    }

    private fun handleNotification(
        notificationMessage: NotificationMessage,
        sfmcSdk: SFMCSdk
    ) {
        val regionName = notificationMessage.region()?.name()
        val campaign = notificationMessage.customKeys()[CAMPAIGN_GEOFENCE_KEY]
        // Kotlin's String?.toBoolean() is true only for "true" in any letter case. So "True" gives
        // true, while a missing key or any other text gives false.
        val isEntry = notificationMessage.customKeys()[ENTRY].toBoolean()

        // An unrecognised or missing campaign yields null, and no attribute is written. A known
        // campaign sets mais5min_<description> to "True" or "False".
        val smcCampaignType = SMCGeofenceCampaignType.getTypeFromValue(campaign)

        smcCampaignType?.let {
            sfmcSdk.identity.setProfileAttribute(
                buildCampaignAttribute(it.description),
                if (isEntry) TRUE_VALUE else FALSE_VALUE
            )
        }

        // The event is tracked whenever both values exist, even if the campaign type above was not
        // recognised.
        if (campaign != null && regionName != null) {
            SFMCSdk.track(buildEvent(campaign, regionName))
        }
    }

    fun enablePush() {
        SFMCSdk.requestSdk { sfmcSdk ->
            sfmcSdk.mp { mp ->
                mp.pushMessageManager.enablePush()
                Timber.tag(LOG_TAG).w("Push Notifications enabled")
            }
        }
    }

    fun enableGeofenceMessaging() {
        SFMCSdk.requestSdk { sfmcSdk ->
            sfmcSdk.mp { mp ->
                mp.regionMessageManager.enableGeofenceMessaging()
                Timber.tag(LOG_TAG).w("Geofence Messaging enabled")
            }
        }
    }

    /**
     * Cold flow. On collection it asks the SDK to disable push and geofence messaging, then emits
     * Unit as soon as requestSdk returns, without waiting for that callback.
     */
    fun unregister(): Flow<Unit> {
        return flow {

            SFMCSdk.requestSdk { sfmcSdk ->
                sfmcSdk.mp { mp ->
                    mp.pushMessageManager.disablePush()
                    mp.regionMessageManager.disableGeofenceMessaging()
                    Timber.tag(LOG_TAG).i("Unregister SFMC")
                }
            }
            emit(Unit)
        }
    }
}

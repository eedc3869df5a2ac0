/*
 * Starts the step flow for beginning a charge in one of three modes, chosen by which launcher was
 * used: a chosen service with a card, a list of cards, or an already running service. For the card
 * and running-service modes, onCreate builds an EChargingStartChargingData, puts it back into the
 * activity's own intent and navigates to the outlet-selected destination with every intent extra.
 * The cards mode does no navigation here and serves its list on request through getCardsList. The
 * map-navigation flag reaches the view through isMapNavigation.
 */
package pt.raldalix.vvmultiservices.ui.e_charging.start_charging.activity.start_charging

import android.content.Context
import android.content.Intent
import android.os.Bundle
import pt.talrezo.echarging.linkbeyond.models.EChargingCard
import pt.talrezo.echarging.linkbeyond.models.EChargingService
import pt.raldalix.vvmultiservices.ui.e_charging.map.models.EChargingStartChargingData
import pt.raldalix.vvmultiservices.ui.e_charging.start_charging.models.EChargingCardsList
import pt.raldalix.vvmultiservices.ui.e_charging.start_charging.models.EChargingInProgressData
import pt.raldalix.vvmultiservices.ui.step.activity.StepActivity
import startchargingprocess.StartChargingProcessView

class StartChargingProcessActivity : StepActivity(pt.talrezo.clientes.R.navigation.navigation_start_charging_process), StartChargingProcessView {

    companion object Launcher {
        /**
         * Each launcher is a no-op for a null context and sets only its own extras, so the lazy
         * properties below return null for the extras it omits.
         */
        fun startWithService(context: Context?, service: EChargingService?, card: EChargingCard?, mapNavigation: Boolean) {
            context?.run {
                startActivity(
                    Intent(context, StartChargingProcessActivity::class.java)
                        .putExtra(SERVICE_INFO_EXTRA, service)
                        .putExtra(CARD_INFO_EXTRA, card)
                        .putExtra(MAP_NAVIGATION_EXTRA, mapNavigation)
                )
            }
        }

        fun startWithCards(context: Context?, cards: EChargingCardsList?, mapNavigation: Boolean) {
            context?.run {
                startActivity(
                    Intent(context, StartChargingProcessActivity::class.java)
                        .putExtra(CARDS_INFO_EXTRA, cards)
                        .putExtra(MAP_NAVIGATION_EXTRA, mapNavigation)
                )
            }
        }

        fun startWithInitService(context: Context?, serviceData: EChargingInProgressData) {
            context?.run {
                startActivity(
                    Intent(context, StartChargingProcessActivity::class.java)
                        .putExtra(INIT_SERVICE_EXTRA, serviceData)
                )
            }
        }

        private const val SERVICE_INFO_EXTRA = "EXTRA_SERVICE_INFO"
        private const val CARD_INFO_EXTRA = "EXTRA_CARD_INFO"
        private const val CARDS_INFO_EXTRA = "EXTRA_CARDS_INFO"
        private const val MAP_NAVIGATION_EXTRA = "EXTRA_MAP_NAVIGATION"
        private const val INIT_SERVICE_EXTRA = "EXTRA_INIT_SERVICE"
        private const val START_MODEL_EXTRA = "EXTRA_START_MODEL"
    }

    private val cardsInfo: EChargingCardsList? by lazy {
        intent?.getParcelableExtra(CARDS_INFO_EXTRA)
    }
    private val card: EChargingCard? by lazy {
        intent?.getParcelableExtra(CARD_INFO_EXTRA)
    }
    private val serviceInfo: EChargingService? by lazy {
        intent?.getParcelableExtra(SERVICE_INFO_EXTRA)
    }
    /**
     * Defaults to false when the extra or the intent is absent, as after startWithInitService.
     */
    private val mapNavigation: Boolean by lazy {
        intent?.getBooleanExtra(MAP_NAVIGATION_EXTRA, false) ?: false
    }
    private val initService: EChargingInProgressData? by lazy {
        intent?.getParcelableExtra(INIT_SERVICE_EXTRA)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A card means startWithService was used, and serviceInfo must be present alongside it.
        if (card != null) {
            intent.putExtra(START_MODEL_EXTRA, serviceInfo!!.let {
                // True marks the card path. Missing card fields become empty strings, and the
                // variant code is the first variant's, or empty when the list is absent or empty.
                EChargingStartChargingData(it, true, card?.offerId.orEmpty(), card?.location?.id.orEmpty(), card?.operator?.identifier.orEmpty(),
                    it.variantList?.firstOrNull()?.code.orEmpty(), it.group.orEmpty())
            })
            // Passing intent.extras gives the destination both the new model and the original
            // launch extras.
            navigateById(pt.talrezo.clientes.R.navigation.start_charging_process_outlet_selected, intent.extras)
        } else {
            // When there is neither a card nor a running service, as after startWithCards, no
            // navigation happens here.
            initService?.let {
                // Built entirely from the running session, with false as the flag and the
                // session's serviceData passed as the last argument.
                intent.putExtra(START_MODEL_EXTRA, EChargingStartChargingData(
                    it.onGoingServices.runningService, false, it.onGoingServices.serviceData.offerId,
                    it.onGoingServices.serviceData.locationId, it.onGoingServices.serviceData.operatorId,
                    it.onGoingServices.serviceData.variantCode, it.onGoingServices.serviceData.group, it.onGoingServices.serviceData
                ))
                navigateById(pt.talrezo.clientes.R.navigation.start_charging_process_outlet_selected, intent.extras)
            }
        }
    }

    override val isMapNavigation: Boolean
        get() = mapNavigation

    /**
     * Needs cardsInfo, which only startWithCards supplies, so it may only be called in that mode.
     */
    override fun getCardsList(): EChargingCardsList {
        return cardsInfo!!
    }

    override fun onStepFinished() {

    }
}

package com.dorsafen.talrezo.multiservices.landing

import android.app.Activity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import com.dorsafen.talrezo.multiservices.AppStart
import com.dorsafen.talrezo.multiservices.MultiServicesApplication
import com.dorsafen.talrezo.multiservices.echarging.startCharging
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.common.MainActivity
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.dorsafen.talrezo.echargingsdk.presentation.R as EChargingR

/**
 * The payment-method problem notice: the user's charging is paid with a card the server holds as invalid, so a
 * charge started at a station is refused before it starts and the app shows the notice.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MultiServicesApplication::class, qualifiers = "w360dp-h760dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PaymentMethodProblemTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aChargePaidWithAnInvalidCardLeadsToThePaymentProblemNotice() {
        AppStart.start()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.openFromDetails("Carregamento elétrico")
            compose.tap(string(EChargingR.string.button_skip))
            compose.waitFor(string(EChargingR.string.search_charging_station))
            lateinit var activity: Activity
            scenario.onActivity { activity = it }
            compose.startCharging(activity)
            compose.waitFor(string(R.string.payment_problem_title))
        }
    }

    companion object {
        /** The data file, but with the user's charging paid with the card that is no longer valid. */
        @JvmStatic
        @BeforeClass
        fun server() {
            AppStart.prepare()
            AppStart.reset("invalid-card") { data ->
                data.getAsJsonArray("users")[0].asJsonObject.getAsJsonObject("primaryProfile").getAsJsonArray("digitalServices")
                    .map { it.asJsonObject }.single { it["serviceTypeId"].asInt == 476 }
                    .getAsJsonObject("paymentMethod").addProperty("reference", "PM-0003")
            }
        }
    }
}

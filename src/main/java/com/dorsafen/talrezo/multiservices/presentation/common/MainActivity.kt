package com.dorsafen.talrezo.multiservices.presentation.common

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.remember
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.navigation.compose.rememberNavController
import com.dorsafen.talrezo.analyticssdk.application.setup.AnalyticsSdk
import com.dorsafen.talrezo.multiservices.presentation.navigation.singular.SingularNavigationHandlerImpl
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    @Inject
    lateinit var analyticsSdk: AnalyticsSdk

    override fun onCreate(savedInstanceState: Bundle?) {
        installSplashScreen()
        super.onCreate(savedInstanceState)

        setContent {
            val navHostController = rememberNavController()
            // The handler gets the same NavHostController as the app screen, so Singular links and
            // the screens navigate one graph. This call is remembered per NavHostController, so it
            // runs once for this composition.
            remember(navHostController) {
                analyticsSdk.initializeSingular(
                    SingularNavigationHandlerImpl(
                        navHostController,
                        intent
                    )
                )
            }
            ApplicationScreen(navHostController)
        }
    }
}

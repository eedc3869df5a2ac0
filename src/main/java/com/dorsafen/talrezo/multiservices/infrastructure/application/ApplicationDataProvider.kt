/*
 * Keeps two boolean flags in the injected SharedPreferences and resets them along with the quick
 * access and banners databases. The setters and deleters write when called and return
 * flowOf(Unit), so they can be joined with combine. clearUserData resets the language flag and
 * both databases; clearAllData also resets the walkthrough flag.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.application

import com.dorsafen.talrezo.multiservices.infrastructure.di.AppName
import com.dorsafen.talrezo.multiservices.infrastructure.di.ConvergenceDefaultSharedPreferences
import android.content.SharedPreferences
import com.dorsafen.commons.core.infrastructure.sharedpreferences.getBooleanPreferenceFlow
import com.dorsafen.commons.core.infrastructure.sharedpreferences.setBooleanPreference
import com.dorsafen.talrezo.multiservices.infrastructure.database.banners.BannersDatabaseProvider
import com.dorsafen.talrezo.multiservices.infrastructure.database.quickaccess.QuickAccessDatabaseProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf

class ApplicationDataProvider @Inject constructor(
    @AppName val applicationName: String,
    @ConvergenceDefaultSharedPreferences private val sharedPreferences: SharedPreferences,
    private val quickAccessDatabaseProvider: QuickAccessDatabaseProvider,
    private val bannersDatabaseProvider: BannersDatabaseProvider,
) {
    /**
     * Defaults to false when the key was never written, so a fresh install reads as not completed.
     */
    fun isWalkthroughCompleted(): Flow<Boolean> {
        return sharedPreferences.getBooleanPreferenceFlow(
            preferenceName = WALKTHROUGH_COMPLETED_KEY,
            defaultValue = false
        )
    }

    fun isLanguageInformationConfirmed(): Boolean {
        return sharedPreferences.getBoolean(LANGUAGE_INFORMATION_CONFIRMED_KEY, false)
    }

    /**
     * The write happens at call time, not when the flow is collected; collecting only yields one
     * Unit.
     */
    fun setWalkthroughCompleted(): Flow<Unit> {
        sharedPreferences.setBooleanPreference(preferenceName = WALKTHROUGH_COMPLETED_KEY, value = true)
        return flowOf(Unit)
    }

    fun setLanguageInformationConfirmed() {
        sharedPreferences.setBooleanPreference(
            preferenceName = LANGUAGE_INFORMATION_CONFIRMED_KEY,
            value = true
        )
    }

    /**
     * Writes false rather than removing the key, which reads the same given the false default.
     */
    private fun deleteWalkthroughCompleted(): Flow<Unit> {
        sharedPreferences.setBooleanPreference(preferenceName = WALKTHROUGH_COMPLETED_KEY, value = false)
        return flowOf(Unit)
    }

    private fun deleteLanguageInformationConfirmed(): Flow<Unit> {
        sharedPreferences.setBooleanPreference(
            preferenceName = LANGUAGE_INFORMATION_CONFIRMED_KEY,
            value = false
        )
        return flowOf(Unit)
    }

    /**
     * The walkthrough flag is already reset when this returns; the single Unit arrives only after
     * clearUserData has emitted.
     */
    fun clearAllData(): Flow<Unit> {
        return combine(
            flow = clearUserData(),
            flow2 = deleteWalkthroughCompleted(),
        ) { _, _ -> }
    }

    /**
     * combine emits only after all three sources have emitted at least once, so if either database
     * flow completes empty, nothing is emitted.
     */
    fun clearUserData(): Flow<Unit> {
        return combine(
            flow = quickAccessDatabaseProvider.clearQuickAccessData(),
            flow2 = bannersDatabaseProvider.clearBannersData(),
            flow3 = deleteLanguageInformationConfirmed()
        ) { _, _, _ -> }
    }

    companion object {
        private const val WALKTHROUGH_COMPLETED_KEY = "DSP::WALKTHROUGH_COMPLETED_KEY"
        private const val LANGUAGE_INFORMATION_CONFIRMED_KEY = "DSP::LANGUAGE_INFORMATION_CONFIRMED"
    }
}

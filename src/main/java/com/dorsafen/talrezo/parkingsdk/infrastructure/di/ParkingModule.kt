/*
 * Supplies Android system services and parking helpers as singletons. WorkManager and AlarmManager
 * come from the application context. A session-expiry worker factory is wired to the transaction
 * repository. A location provider and the Firebase resources API are bound under qualifiers.
 * Consumers of those last two must use the same qualifier annotation, or Hilt will not match the
 * binding.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.di

import com.dorsafen.talrezo.parkingsdk.infrastructure.di.FirebaseResourceApiInstance
import com.dorsafen.talrezo.parkingsdk.infrastructure.di.ParkingAndroidLocationProvider
import android.app.AlarmManager
import android.content.Context
import androidx.work.WorkManager
import com.dorsafen.commons.core.infrastructure.system.location.AndroidLocationProvider
import com.dorsafen.commons.core.infrastructure.system.location.AndroidLocationProviderImpl
import com.dorsafen.commons.resources.application.IFirebaseResourcesApi
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.repository.ParkingTransactionRepository
import com.dorsafen.talrezo.parkingsdk.infrastructure.work.workerfactory.SessionExpireWorkerFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
object ParkingModule {

    @Provides
    @Singleton
    fun provideWorkManager(@ApplicationContext applicationContext: Context): WorkManager =
        WorkManager.getInstance(applicationContext)


    @Provides
    @Singleton
    fun provideAlarmManagerManager(@ApplicationContext applicationContext: Context): AlarmManager {
        // getSystemService(Class) can return null, and !! turns that into a NullPointerException
        // when the binding is first created, so consumers never receive a null.
        return applicationContext.getSystemService(AlarmManager::class.java)!!
    }

    /**
     * The return type is inferred as SessionExpireWorkerFactory, and it carries no qualifier, so
     * it is injected by its plain type.
     */
    @Provides
    @Singleton
    fun provideSessionExpireWorkerFactory(
        parkingTransactionRepository: ParkingTransactionRepository,
    ) = SessionExpireWorkerFactory(
        repository = parkingTransactionRepository
    )

    @Provides
    @Singleton
    @ParkingAndroidLocationProvider
    fun provideAndroidLocationProvider() : AndroidLocationProvider {
        return AndroidLocationProviderImpl()
    }

    @Provides
    @Singleton
    @FirebaseResourceApiInstance
    fun provideFirebaseResourcesInstance(): IFirebaseResourcesApi =
        IFirebaseResourcesApi.getInstance()
}

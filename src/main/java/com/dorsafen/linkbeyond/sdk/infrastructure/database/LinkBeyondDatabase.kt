/*
 * Defines the SDK's Room database. The annotation lists every entity that gets a table, and the
 * companion object holds one process-wide instance. Abstract accessors, one per DAO, are
 * implemented by Room. Callers must run initialize with a Context before getInstance returns
 * anything but null. Once the database is built, every later initialize call returns that same
 * instance, whatever Context it is given. The data lives in a file named by DATABASE_NAME, and a
 * schema version change with no migration wipes it instead of failing.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.BootstrapConfigurationDao
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.FilterDao
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.FunctionButtonDao
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.InfoEndpointDao
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.LabelDao
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.LanguageConfigurationDao
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.MerchantDao
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.MessageDao
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.OfflineOperatorInfoDao
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.RegionDao
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.ReportDao
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.TermsDao
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.ThemeDao
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.TutorialDao
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.TypesDao
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.VersionDao
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.VoiceDao
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.BootstrapConfigurationRoomEntity
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.FilterRoomEntity
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.FunctionButtonRoomEntity
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.InfoEndpointRoomEntity
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.LabelRoomEntity
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.MessageRoomEntity
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.ReportRoomEntity
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.TermsRoomEntity
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.ThemeRoomEntity
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.TutorialRoomEntity
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.TypeRoomEntity
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.VersionRoomEntity
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.VoiceRoomEntity
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.language.LanguageConfigurationRoomEntity
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.merchant.MerchantRoomEntity
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.offlineoperator.OfflineOperatorInfoRoomEntity
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.region.RegionRoomEntity

/**
 * Each entity listed here gets a table; adding or changing one requires raising version, and
 * because buildDatabase registers no migrations, an installed database at an older version is
 * dropped and rebuilt empty.
 */
@Database(
    entities = [
        MerchantRoomEntity::class,
        OfflineOperatorInfoRoomEntity::class,
        LanguageConfigurationRoomEntity::class,
        BootstrapConfigurationRoomEntity::class,
        RegionRoomEntity::class,
        VersionRoomEntity::class,
        InfoEndpointRoomEntity::class,
        ReportRoomEntity::class,
        TutorialRoomEntity::class,
        MessageRoomEntity::class,
        ThemeRoomEntity::class,
        FunctionButtonRoomEntity::class,
        FilterRoomEntity::class,
        TypeRoomEntity::class,
        TermsRoomEntity::class,
        LabelRoomEntity::class,
        VoiceRoomEntity::class
    ],
    version = 3
)
public abstract class LinkBeyondDatabase : RoomDatabase() {
    public companion object {
        private const val DATABASE_NAME: String = "LinkBeyondDatabase"

        /**
         * Volatile so a reference published by one thread inside the synchronized block is seen at
         * once by threads taking the unlocked fast path in initialize.
         */
        @Volatile
        private var INSTANCE: LinkBeyondDatabase? = null

        /**
         * Returns an existing instance without locking; otherwise it locks on the companion and
         * checks again, so threads racing here build only one database, and only the first
         * successful call's Context is used.
         */
        public fun initialize(context: Context): LinkBeyondDatabase {
            return INSTANCE ?: synchronized(this) {
                // The second null check catches an instance built by another thread while this one
                // waited for the lock; also stores the new one before it is returned.
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
            }
        }

        /**
         * Returns null until initialize has run, so internal callers must handle that case rather
         * than assume the database exists.
         */
        internal fun getInstance(): LinkBeyondDatabase? {
            return INSTANCE
        }

        /**
         * Uses the application context so the singleton does not hold on to a shorter-lived
         * Context such as an Activity.
         */
        private fun buildDatabase(context: Context): LinkBeyondDatabase {
            // With dropAllTables set, a missing migration path makes Room drop every table in the
            // file and recreate the schema, so cached rows are lost rather than opening failing.
            return Room.databaseBuilder(
                context.applicationContext,
                LinkBeyondDatabase::class.java,
                DATABASE_NAME
            ).fallbackToDestructiveMigration(dropAllTables = true).build()
        }
    }

    /**
     * Room generates the bodies of these accessors; each returns the DAO bound to this database
     * instance.
     */
    public abstract fun bootstrapConfigurationDao(): BootstrapConfigurationDao

    public abstract fun filterDao(): FilterDao

    public abstract fun functionButtonDao(): FunctionButtonDao

    public abstract fun infoEndpointDao(): InfoEndpointDao

    public abstract fun labelDao(): LabelDao

    public abstract fun languageConfigurationDao(): LanguageConfigurationDao

    public abstract fun merchantDao(): MerchantDao

    public abstract fun messageDao(): MessageDao

    public abstract fun offlineOperatorInfoDao(): OfflineOperatorInfoDao

    public abstract fun regionDao(): RegionDao

    public abstract fun reportDao(): ReportDao

    public abstract fun termsDao(): TermsDao

    public abstract fun themeDao(): ThemeDao

    public abstract fun tutorialDao(): TutorialDao

    public abstract fun typesDao(): TypesDao

    public abstract fun versionDao(): VersionDao

    public abstract fun voiceDao(): VoiceDao
}

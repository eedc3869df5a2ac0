package com.dorsafen.talrezo.transportssdk

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.os.Looper
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import com.dorsafen.commons.core.infrastructure.api.RetrofitDependencies
import com.dorsafen.commons.core.infrastructure.api.gson.CaseInsensitiveEnumTypeAdapterFactory
import com.dorsafen.commons.core.infrastructure.api.retrofit.calladapter.ApiPageCallAdapterFactory
import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.authentication.GenericAuthenticationHeaderInterceptor
import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.authentication.AbstractAuthenticationHeaderInterceptor
import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter
import com.dorsafen.commons.resources.application.IFirebaseResourcesApi
import com.dorsafen.commons.resources.application.config.ResourcesSdk
import com.dorsafen.commons.resources.domain.model.RemoteConfigConfiguration
import com.dorsafen.talrezo.multiservices.R
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.api.AccountManagementService
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.contractcatalog.api.ContractCatalogService
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.fileupload.api.FileUploadService
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.servicecatalog.api.ServiceCatalogService
import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.api.oauth2.Oauth2ApiService
import com.dorsafen.talrezo.linksdk.infrastructure.remote.api.LinkService
import com.here.oksse.OkSse
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.commons.core.presentation.nfc.NfcStatus
import com.dorsafen.talrezo.preferencessdk.infrastructure.database.PreferencesDatabase
import com.dorsafen.talrezo.preferencessdk.infrastructure.database.preferences.PreferencesDao
import com.dorsafen.talrezo.preferencessdk.infrastructure.remote.api.SystemContextsService
import ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.defaultImpl.DefaultNFCDiscoveryWatcher
import com.dorsafen.talrezo.tipsdk.TipSdk
import com.dorsafen.talrezo.tipsdk.di.TipModule
import com.dorsafen.talrezo.tipsdk.models.request.data.MessReadResponse
import com.dorsafen.talrezo.transportssdk.infrastructure.remote.api.TipGatewayService
import com.dorsafen.talrezo.transportssdk.infrastructure.repository.CardRepository
import com.dorsafen.talrezo.transportssdk.domain.core.GetDigitalServicesUseCase
import com.dorsafen.talrezo.transportssdk.presentation.di.TransportsUiModule
import com.dorsafen.talrezo.transportssdk.presentation.navigation.screen.CARD_ID_ARGUMENT
import com.dorsafen.talrezo.transportssdk.presentation.ui.detail.card.CardDetailsUiState
import com.dorsafen.talrezo.transportssdk.presentation.ui.detail.card.CardDetailsViewModel
import com.dorsafen.talrezo.transportssdk.presentation.ui.detail.products.CardProductsUiState
import com.dorsafen.talrezo.transportssdk.presentation.ui.detail.products.CardProductsViewModel
import com.dorsafen.talrezo.transportssdk.presentation.ui.load.charge.ChargeCardScreen
import com.dorsafen.talrezo.transportssdk.presentation.ui.load.charge.ChargeCardUiState
import com.dorsafen.talrezo.transportssdk.presentation.ui.load.charge.ChargeCardViewModel
import com.dorsafen.talrezo.transportssdk.presentation.ui.load.review.ReviewUiState
import com.dorsafen.talrezo.transportssdk.presentation.ui.load.review.ReviewViewModel
import com.dorsafen.talrezo.tipsdk.models.request.data.AttributeType
import java.time.LocalDate
import java.time.ZoneId
import com.dorsafen.talrezo.notificationssdk.PushNotificationsTestConfiguration
import com.dorsafen.talrezo.notificationssdk.infrastructure.configuration.NotificationsSdkConfigurationProvider
import com.dorsafen.talrezo.notificationssdk.infrastructure.sharedpreferences.AuthenticationDataProvider
import com.dorsafen.talrezo.notificationssdk.domain.configuration.model.NotificationsSdkConfiguration
import com.dorsafen.talrezo.notificationssdk.domain.configuration.model.SseConfiguration
import com.dorsafen.talrezo.notificationssdk.domain.model.NotificationMetadataFilter
import com.dorsafen.talrezo.transportssdk.domain.core.GetTransportsPrimaryProfileUseCase
import com.dorsafen.linkbeyond.sdk.FakeAndroidKeyStore
import com.dorsafen.linkbeyond.sdk.application.LinkBeyondSDK
import com.dorsafen.linkbeyond.sdk.application.LinkBeyondSdkInitializer
import java.math.BigDecimal
import com.dorsafen.talrezo.transportssdk.presentation.ui.scan.prepare.PrepareScanCardUiState
import com.dorsafen.talrezo.transportssdk.presentation.ui.scan.prepare.PrepareScanCardViewModel
import com.dorsafen.talrezo.transportssdk.presentation.ui.scan.scanning.ScanCardScreen
import com.dorsafen.talrezo.transportssdk.presentation.ui.scan.scanning.ScanCardUiState
import com.dorsafen.talrezo.transportssdk.presentation.ui.scan.scanning.ScanCardViewModel
import com.dorsafen.talrezo.transportssdk.presentation.ui.walkthrough.TransportsWalkthroughUiState
import com.dorsafen.talrezo.transportssdk.presentation.ui.walkthrough.TransportsWalkthroughViewModel
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.mapbox.geojson.GeometryAdapterFactory
import com.mapbox.geojson.gson.GeoJsonAdapterFactory
import dagger.Binds
import dagger.Lazy
import dagger.Provides
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import retrofit2.create
import stubs.card.TransportCard
import stubserver.StubServer

/**
 * Builds what the program's Hilt graph builds: each class from its @Inject constructor, each
 * interface from the modules' @Binds, each module's @Provides, one instance of each type.
 */
private class Graph(vararg modules: Class<*>) {
    private val made = HashMap<Class<*>, Any>()
    private val providers = modules.flatMap { it.declaredMethods.toList() }
        .filter { it.isAnnotationPresent(Binds::class.java) || it.isAnnotationPresent(Provides::class.java) }
        .associateBy { it.returnType }

    private val suppliers = HashMap<Class<*>, () -> Any>()

    fun <T : Any> put(type: Class<T>, value: T) = apply { made[type] = value }

    /** Built only when something asks for it. */
    fun <T : Any> supply(type: Class<T>, supplier: () -> T) = apply { suppliers[type] = supplier }

    /** Synchronized: a Lazy may be read on several threads at once, and each type has one instance. */
    @Synchronized
    @Suppress("UNCHECKED_CAST")
    fun <T> get(type: Class<T>): T = (made[type] ?: (create(type) as Any).also { made[type] = it }) as T

    inline fun <reified T> get(): T = get(T::class.java)

    /** A new instance, as each screen gets its own view model. */
    @Suppress("UNCHECKED_CAST")
    fun <T> create(type: Class<T>): T {
        suppliers[type]?.let { return it() as T }
        providers[type]?.let { method ->
            if (method.isAnnotationPresent(Binds::class.java)) return get(method.parameterTypes[0]) as T
            method.isAccessible = true
            return method.invoke(method.declaringClass.getField("INSTANCE").get(null), *method.genericParameterTypes.map(::argument).toTypedArray()) as T
        }
        type.declaredFields.firstOrNull { it.name == "INSTANCE" && it.type == type }?.let { return it.get(null) as T }
        val constructor = type.declaredConstructors.singleOrNull { it.isAnnotationPresent(Inject::class.java) }
            ?: error("Nothing builds $type")
        constructor.isAccessible = true
        return constructor.newInstance(*constructor.genericParameterTypes.map(::argument).toTypedArray()) as T
    }

    private fun argument(type: Type): Any? = when {
        type is ParameterizedType && type.rawType == Lazy::class.java -> Lazy { get(raw(type.actualTypeArguments[0])) }
        else -> get(raw(type))
    }

    private fun raw(type: Type): Class<*> = when (type) {
        is ParameterizedType -> type.rawType as Class<*>
        is WildcardType -> raw(type.upperBounds[0])
        else -> type as Class<*>
    }
}

/**
 * The transports jobs from their view models through the use cases and repositories to the local
 * server (TIP gateway, card server, preferences, services) and, for the card itself, through the
 * card manager and Android's NFC classes to the stand-in card.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
// The LinkBeyond SDK's managers keep the server of the first initialization in a sandbox: this
// class gets a sandbox of its own (an instrumentation set that names a package with no classes),
// apart from the SDK's own tests.
@Config(instrumentedPackages = ["transportsjobs.sandbox"])
class TransportsJobsTest {
    @get:Rule
    val compose = createComposeRule()

    /** One server for the class: the LinkBeyond SDK's managers keep the server they first reach. */
    private companion object {
        val server: StubServer by lazy { StubServer.start(0) }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }

    private val context: Context = RuntimeEnvironment.getApplication()
    private val gsonBuilder = GsonBuilder()
        .registerTypeAdapterFactory(CaseInsensitiveEnumTypeAdapterFactory())
        .registerTypeAdapterFactory(GeoJsonAdapterFactory.create())
        .registerTypeAdapterFactory(GeometryAdapterFactory.create())
    private val authentication = GenericAuthenticationHeaderInterceptor().apply {
        setTokenType("Bearer")
        setSession(signIn())
    }
    private val preferencesDatabase = Room.inMemoryDatabaseBuilder(context, PreferencesDatabase::class.java).build()

    private val graph = Graph(
        com.dorsafen.talrezo.preferencessdk.infrastructure.di.RepositoryModule::class.java,
        com.dorsafen.talrezo.coresdk.infrastructure.di.RepositoryModule::class.java,
        com.dorsafen.talrezo.coresdk.infrastructure.di.DatabaseModule::class.java,
        com.dorsafen.talrezo.transportssdk.infrastructure.di.RepositoryModule::class.java,
        com.dorsafen.talrezo.authenticationsdk.infrastructure.di.RepositoryModule::class.java,
        com.dorsafen.talrezo.linksdk.infrastructure.di.RepositoryModule::class.java,
        com.dorsafen.talrezo.linksdk.infrastructure.di.DatabaseModule::class.java,
        com.dorsafen.talrezo.notificationssdk.infrastructure.di.RepositoryModule::class.java,
        TransportsUiModule::class.java,
        TipModule::class.java
    ).apply {
        put(Context::class.java, context)
        put(Gson::class.java, gsonBuilder.create())
        put(GsonBuilder::class.java, gsonBuilder)
        put(CoroutineDispatcher::class.java, Dispatchers.IO)
        put(SharedPreferences::class.java, context.getSharedPreferences("transports-test", Context.MODE_PRIVATE))
        put(DateTimeFormatter::class.java, DateTimeFormatter(Locale.getDefault(), TimeZone.getDefault()))
        put(PreferencesDao::class.java, preferencesDatabase.preferencesDao())
        put(SystemContextsService::class.java, retrofit("preferences/").create())
        put(TipGatewayService::class.java, retrofit("transports/").create())
        supply(ServiceCatalogService::class.java) { retrofit("service-management/").create() }
        supply(AccountManagementService::class.java) { retrofit("account-management/").create() }
        supply(ContractCatalogService::class.java) { retrofit("service-management/").create() }
        supply(FileUploadService::class.java) { retrofit("service-management/").create() }
        put(Oauth2ApiService::class.java, retrofit("authentication/").create())
        put(LinkService::class.java, retrofit("link/").create())
        supply(IFirebaseResourcesApi::class.java) {
            if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("multiservices").build())
            ResourcesSdk.initialize(RemoteConfigConfiguration(R.xml.remote_config_defaults, 0L))
            IFirebaseResourcesApi.getInstance()
        }
        put(AbstractAuthenticationHeaderInterceptor::class.java, authentication)
        put(OkSse::class.java, OkSse(OkHttpClient()))
    }

    private fun signIn(): String {
        val form = FormBody.Builder().add("grant_type", "password").add("client_id", "multiservices")
            .add("username", "ana.silva@example.com").add("password", "Lisboa#2024").build()
        OkHttpClient().newCall(Request.Builder().url(server.url() + "authentication/token").post(form).build()).execute().use {
            return JsonParser.parseString(it.body!!.string()).asJsonObject["access_token"].asString
        }
    }

    private fun retrofit(prefix: String) = RetrofitDependencies.getRetrofitBuilder(
        server.url() + prefix, false, OkHttpClient.Builder().addInterceptor(authentication),
        RetrofitDependencies.getGsonConverterFactory(gsonBuilder)
    ).addCallAdapterFactory(ApiPageCallAdapterFactory.create()).build()

    @Before
    fun mainDispatcher() {
        Dispatchers.setMain(UnconfinedTestDispatcher())
    }

    @After
    fun close() {
        Dispatchers.resetMain()
        preferencesDatabase.close()
    }

    /** Whether a screen is shown: its frames then advance while waiting (its loaders never let it idle). */
    private var composing = false

    /** Waits for the condition while the main looper runs what other threads post to it. */
    private fun <T> await(value: () -> T, condition: (T) -> Boolean): T {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            if (composing) compose.mainClock.advanceTimeByFrame()
            shadowOf(Looper.getMainLooper()).idle()
            val current = value()
            if (condition(current)) return current
            check(System.currentTimeMillis() < end) { "Still $current" }
            Thread.sleep(20)
        }
    }

    private val anasCard = byteArrayOf(0x04, 0xA1.toByte(), 0xB2.toByte(), 0xC3.toByte(), 0xD4.toByte(), 0xE5.toByte(), 0xF6.toByte())

    private val nfcAdapter: NfcAdapter
        get() {
            shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
            return NfcAdapter.getDefaultAdapter(context)
        }

    /** The adapter the card manager listens on: it keeps the first one of the process (each test has an application of its own). */
    private val cardManagerAdapter: NfcAdapter
        get() = DefaultNFCDiscoveryWatcher::class.java.getDeclaredField("nfcAdapter").apply { isAccessible = true }
            .get(null) as NfcAdapter? ?: nfcAdapter

    /**
     * The scan screen as the transports graph shows it, with the card held to the phone: the card
     * it hands on to the details screen, or null when it reports a failed read.
     */
    private fun readCard(card: TransportCard): MessReadResponse? {
        graph.get<TipSdk>().initialize(server.url() + "transit/")
        shadowOf(nfcAdapter).setEnabled(true)
        shadowOf(cardManagerAdapter).setEnabled(true)
        val model = graph.create(ScanCardViewModel::class.java)
        var read: MessReadResponse? = null
        var failed = false
        show { ScanCardScreen(model, onError = { failed = true }, onNavigateToCardDetails = { read = it }, onClose = {}) }
        present(card)
        await({ read != null || failed }) { it }
        return read
    }

    /** The screen on show, as navigation swaps them. */
    private val screen = mutableStateOf<(@Composable () -> Unit)?>(null)

    private fun show(content: @Composable () -> Unit) {
        if (!composing) {
            compose.mainClock.autoAdvance = false
            compose.setContent { TalreZoTheme { screen.value?.invoke() } }
            composing = true
        }
        screen.value = content
    }

    /** Holds the card to the phone once the screen on show listens for one. */
    private fun present(card: TransportCard) {
        repeat(5) { await({ Unit }) { true } }
        val dispatch = await({ shadowOf(cardManagerAdapter).intent }) { it != null }
        dispatch.send(context, 0, Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, card.tag))
    }

    @Test
    fun walksThroughTheTransportsIntroductionOnce() {
        val first = graph.create(TransportsWalkthroughViewModel::class.java)
        await({ first.transportsWalkthroughUiState.value }) { it == TransportsWalkthroughUiState.Data() }

        first.setComplete()
        await({ first.transportsWalkthroughUiState.value }) { (it as? TransportsWalkthroughUiState.Data)?.isComplete == true }

        val next = graph.create(TransportsWalkthroughViewModel::class.java)
        await({ next.transportsWalkthroughUiState.value }) { it == TransportsWalkthroughUiState.Complete }
    }

    @Test
    fun preparesTheNfcScan() {
        shadowOf(nfcAdapter).setEnabled(true)
        val model = graph.create(PrepareScanCardViewModel::class.java)
        await({ model.prepareScanCardUiState.value }) { it == PrepareScanCardUiState.Data(NfcStatus.ENABLED) }

        context.sendBroadcast(Intent(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED).putExtra(NfcAdapter.EXTRA_ADAPTER_STATE, NfcAdapter.STATE_OFF))
        await({ model.prepareScanCardUiState.value }) { it == PrepareScanCardUiState.Data(NfcStatus.DISABLED) }
    }

    @Test
    fun readsATransportCard() {
        val read = readCard(TransportCard(uid = anasCard))!!

        val contents = read.poContents!!
        assertEquals("04A1B2C3D4E5F6", contents.media.serialNumber)
        assertEquals("Ana Silva", contents.holder?.name)
        assertEquals(emptyList<Any>(), contents.contracts)
        assertEquals(read, graph.get<CardRepository>().getLoadCardProcessEntity(read.id)?.cardReadResponse)
    }

    @Test
    fun aCardTakenAwayBeforeItIsReadIsAFailedRead() {
        val card = TransportCard(uid = anasCard).apply { present = false }

        assertNull(readCard(card))
    }

    /** A screen's view model with the card id its route carries. */
    private fun <T> screen(type: Class<T>, cardId: String): T =
        graph.put(SavedStateHandle::class.java, SavedStateHandle(mapOf(CARD_ID_ARGUMENT to cardId))).create(type)

    /** The transports services, cached as the landing and upsell screens leave them before a card is read. */
    private fun servicesLoaded() =
        runBlocking { graph.get<GetDigitalServicesUseCase>().execute(CacheMode.REMOTE_SYNC_MODE).first() }

    @Test
    fun showsTheCardDetailsAndChecksThePaymentMethod() {
        val read = readCard(TransportCard(uid = anasCard))!!
        servicesLoaded()

        val model = screen(CardDetailsViewModel::class.java, read.id)
        val shown = await({ model.cardDetailsUiState.value }) { it is CardDetailsUiState.Data } as CardDetailsUiState.Data
        assertEquals(read, shown.cardDetail)
        assertFalse(shown.disableLoadButton)

        model.checkPayment()
        await({ model.cardDetailsUiState.value }) { (it as? CardDetailsUiState.Data)?.goToProductsSelection == true }
    }

    /** The LinkBeyond platform signed in as the program signs it in: the user's profile and session. */
    private fun linkBeyondSignedIn(profileId: String) {
        FakeAndroidKeyStore.install()
        LinkBeyondSdkInitializer().create(context)
        LinkBeyondSDK.initialize(server.url() + "linkbeyond/", "app-1", "1.0", "10", "1.0.0", "api-key", "merchant-1", "label-1", false)
        LinkBeyondSDK.setSession(signIn())
        LinkBeyondSDK.setUserId(profileId)
    }

    private val CardProductsViewModel.state get() = cardProductsUiState.value

    /** A card read, its details checked, and the products screen open on it. */
    private fun productsOfACard(card: TransportCard = TransportCard(uid = anasCard)): Pair<MessReadResponse, CardProductsViewModel> {
        val read = readCard(card)!!
        servicesLoaded()
        linkBeyondSignedIn(runBlocking { graph.get<GetTransportsPrimaryProfileUseCase>().execute(CacheMode.CACHE_ONLY_MODE).first() }!!.profileId)
        return read to screen(CardProductsViewModel::class.java, read.id)
    }

    @Test
    fun choosesAProductAndItsAttributes() {
        val (read, model) = productsOfACard()
        val selection = await({ model.state }) { it is CardProductsUiState.ProductSelection } as CardProductsUiState.ProductSelection
        assertEquals(listOf("P-NAV", "P-10T"), selection.products.map { it.id })

        val product = selection.products.first()
        model.getProductAttributes(product)
        val options = await({ model.state }) { it is CardProductsUiState.AttributeSelection } as CardProductsUiState.AttributeSelection
        assertEquals(listOf("ZONE", "PROFILE"), options.messProductDataResponse.attributes?.map { it.id })

        model.onAttributeSelected("ZONE", options.messProductDataResponse.attributes!![0].values.first { it.id == "MET" })
        model.onAttributeSelected("PROFILE", options.messProductDataResponse.attributes!![1].values.first { it.id == "NORMAL" })
        model.setProductAttributes(product, (model.state as CardProductsUiState.AttributeSelection).selectedAttributes)
        val confirmation = await({ model.state }) { it is CardProductsUiState.ProductSelectionConfirmation }
            as CardProductsUiState.ProductSelectionConfirmation
        assertEquals(BigDecimal("40.0"), confirmation.messProductDataResponse.getProductPrice()?.amount)

        val process = graph.get<CardRepository>().getLoadCardProcessEntity(read.id)!!
        assertEquals(product, process.messProductResponse)
        assertEquals(confirmation.messProductDataResponse, process.messProductDataResponse)
        assertTrue(process.activityId!!.startsWith("AS-"))
    }

    /** Ten trips chosen for the card (a product without options) and the load confirmed. */
    private fun tenTripsChosen(card: TransportCard): MessReadResponse {
        val (read, model) = productsOfACard(card)
        val selection = await({ model.state }) { it is CardProductsUiState.ProductSelection } as CardProductsUiState.ProductSelection
        model.getProductAttributes(selection.products.first { it.id == "P-10T" })
        await({ model.state }) { it is CardProductsUiState.ProductSelectionConfirmation }
        return read
    }

    /** The charge screen as the graph opens it after the confirmation: the card id it hands on, or null on a failed load. */
    private fun charge(read: MessReadResponse, card: TransportCard): String? {
        val profileId = graph.get<CardRepository>().getLoadCardProcessEntity(read.id)!!.profileId!!
        graph.get<NotificationsSdkConfigurationProvider>().setup(
            NotificationsSdkConfiguration(
                PushNotificationsTestConfiguration.push,
                SseConfiguration(server.url() + "sse/notification/sse/channels/", NotificationMetadataFilter(emptyList()))
            )
        )
        graph.get<AuthenticationDataProvider>().setUserId(profileId)
        val model = screen(ChargeCardViewModel::class.java, read.id)
        var loaded: String? = null
        var failed = false
        show { ChargeCardScreen(model, onLoadingError = { failed = true }, onLoaded = { loaded = it }, onNavigateToContacts = {}) }
        val signed = await({ model.cardDetailsUiState.value }) { it is ChargeCardUiState.LoadingCard || it is ChargeCardUiState.Error }
        check(signed is ChargeCardUiState.LoadingCard) { signed }
        present(card)
        await({ loaded != null || failed }) { it }
        return loaded
    }

    @Test
    fun loadsTheCard() {
        val card = TransportCard(uid = anasCard)
        val read = tenTripsChosen(card)

        assertEquals(read.id, charge(read, card))

        val process = graph.get<CardRepository>().getLoadCardProcessEntity(read.id)!!
        assertEquals(100, process.messLoadResponse?.progress)
        assertEquals(2, card.pages[16].toInt())
        val again = readCard(card)!!
        assertEquals(listOf("P-10T"), again.poContents!!.contracts.map { it.productDetail.product.id })
    }

    @Test
    fun reviewsTheLoad() {
        val card = TransportCard(uid = anasCard)
        val read = tenTripsChosen(card)
        charge(read, card)

        val model = screen(ReviewViewModel::class.java, read.id)
        model.loadData()
        val review = await({ model.reviewUiState.value }) { it is ReviewUiState.Data } as ReviewUiState.Data
        val loaded = review.loadCardProcessEntity.messLoadResponse!!.data.associate { it.name to it.value }
        assertEquals("Ten trips", loaded["product"])
        assertEquals(LocalDate.now(ZoneId.of("Europe/Lisbon")).plusDays(364).toString(), loaded["valid_until"])
        assertEquals(AttributeType.AMOUNT, review.informationItems.single().attributeType)
        assertTrue(review.informationItems.single().description.contains("16"))
    }
}

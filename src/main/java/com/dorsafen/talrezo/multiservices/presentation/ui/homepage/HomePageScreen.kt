/*
 * Hosts the home area: it collects the view model's state, shows a full-screen loader until both
 * the UI data and the common data are present, then shows a nested navigation graph with a bottom
 * menu and a language dialog. A click on the bottom menu passes from BottomNavigationBar through
 * HomePageMenu, which turns the string id back into the enum. It then reaches HomePageScreen's
 * listener, which logs analytics and navigates the inner NavHostController. Whether the menu shows
 * depends on a route-prefix match against the current back stack entry. A maintenance state fires
 * its callback once, and each resume asks the view model to check for maintenance again.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.homepage

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.dorsafen.commons.core.presentation.compose.lifecycle.isOnResume
import com.dorsafen.commons.core.presentation.compose.lifecycle.rememberLifecycleEvent
import com.dorsafen.talrezo.multiservices.domain.resources.model.CooltraProximityResourcesEntity
import com.dorsafen.talrezo.multiservices.presentation.navigation.HomePageNavigationGraph
import com.dorsafen.talrezo.multiservices.presentation.navigation.Screen
import com.dorsafen.talrezo.multiservices.presentation.navigation.navigateFromHomePageMenu
import com.dorsafen.talrezo.multiservices.presentation.ui.homepage.model.HomePageMenu
import com.dorsafen.talrezo.multiservices.presentation.ui.homepage.model.HomePageMenuFactory
import com.dorsafen.talrezo.multiservices.presentation.ui.homepage.model.toHomePageMenuId
import com.dorsafen.talrezo.multiservices.presentation.ui.homepage.model.toScreen
import com.dorsafen.talrezo.notificationssdk.domain.push.model.NavigationLinksModel
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.primary400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark500
import com.dorsafen.talrezo.uitoolkit.ui.bottomnavigation.BottomNavigationBar
import com.dorsafen.talrezo.uitoolkit.ui.bottomnavigation.BottomNavigationBarLayout
import com.dorsafen.talrezo.uitoolkit.ui.bottomnavigation.model.BottomNavigationItem
import com.dorsafen.talrezo.uitoolkit.ui.bottomnavigation.shape.BottomNavigationBarShape
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderLayer
import com.dorsafen.talrezo.uitoolkit.ui.modal.CustomDialog
import com.dorsafen.talrezo.uitoolkit.ui.webview.handler.WebViewNavigationHandler

@Composable
fun HomePageScreen(
    viewModel: HomePageViewModel = hiltViewModel(),
    webViewNavigationHandler: WebViewNavigationHandler,
    onMaintenanceError: () -> Unit,
    onLogoutAction: () -> Unit
) {
    // Reading value here makes the whole function recompose on every emission of the state flow,
    // so the locals below are rebuilt from the latest state each time.
    val uiState = viewModel.homePageUiStateFlow.collectAsState().value
    val lifecycleEvent = rememberLifecycleEvent()
    val navController = rememberNavController()
    // The same list drives the bar and the lookup of a tab title for logging, where an item's id
    // is matched against the clicked enum constant's name.
    val homePageMenuList = HomePageMenuFactory.create()

    // These are plain locals, not remembered state, so they only carry the current uiState's
    // contents into the layout below.
    var homePageData: HomePageUiData? = null
    var homePageCommonData: HomePageData? = null
    var isLoading = false

    when (uiState) {
        HomePageUiState.Initializing -> {
            isLoading = true
        }

        is HomePageUiState.Maintenance -> {
            // Keyed on Unit, so the callback runs once while the Maintenance branch stays
            // composed; leaving that state and entering it again launches it once more.
            LaunchedEffect(key1 = Unit) {
                onMaintenanceError()
            }
        }

        is HomePageUiState.Data -> {
            // Data is the only state that fills both values; the other states leave them null.
            homePageData = uiState.uiData
            homePageCommonData = uiState.data
        }
    }


    // Relaunches on every new lifecycle event, but only a resume triggers the maintenance check.
    // Returning to the screen therefore re-validates without polling.
    LaunchedEffect(lifecycleEvent) {
        if (lifecycleEvent.isOnResume) {
            viewModel.validateIfMaintenance()
        }
    }

    Box(contentAlignment = Alignment.TopStart) {
        // Both values must be non-null. Initializing and Maintenance leave them null, so those
        // states fall through to the loader in the else branch.
        if (homePageCommonData != null && homePageData != null) {
            if (isLoading) {
                LoadingContent()
            } else {
                HomePageContent(
                    navController = navController,
                    homePageMenuList = homePageMenuList,
                    navigationLinks = homePageCommonData.navigationLinks,
                    singularDeeplink = homePageCommonData.singularDeeplink,
                    cooltraProximity = homePageData.cooltraProximity,
                    cooltraWebChatUrl = homePageCommonData.cooltraWebChatUrl,
                    onMenuClickListener = {
                        val matchingItem = homePageMenuList.firstOrNull { item -> item.id == it.name }

                        matchingItem?.let { item -> viewModel.logTabClick(item.title) }

                        val screen = it.toScreen()
                        when(screen) {
                            // Each tab screen gets its own analytics event on top of the generic
                            // title event above. Other screens log only the title event, if a
                            // matching item was found.
                            Screen.Map -> viewModel.logMapTabClick()
                            Screen.Consumption -> viewModel.logConsumptionsTabClick()
                            Screen.LandingPage -> viewModel.logHomeTabClick()
                            Screen.Benefits -> viewModel.logBenefitsTabClick()
                            Screen.Account -> viewModel.logAccountTabClick()
                            else -> {}
                        }
                        navController.navigateFromHomePageMenu(
                            screen.route
                        )
                    },
                    isProfileWalkthroughCompleted = homePageData.isProfileWalkthroughCompleted,
                    languageDialogData = homePageCommonData.languageDialogData,
                    onConfirmLanguageInformation = viewModel::confirmLanguageInformation,
                    webViewNavigationHandler = webViewNavigationHandler,
                    onLogoutAction = onLogoutAction
                )
            }
        } else {
            // No data available yet (initializing or maintenance)
            LoadingContent()
        }
    }
}

/**
 * Covers the whole screen with an unspecified colour, so the loader draws no background of its
 * own.
 */
@Composable
private fun LoadingContent()  {
    // This is a full-screen loader.
    LoaderLayer(
        modifier = Modifier.fillMaxSize(),
        Color.Unspecified,
        content = ComposableSingletonsHomePageScreen.loaderLayerLambda
    )
}

@Composable
private fun HomePageContent(
    navController: NavHostController,
    homePageMenuList: List<BottomNavigationItem>,
    navigationLinks: NavigationLinksModel,
    singularDeeplink: String?,
    cooltraProximity: CooltraProximityResourcesEntity?,
    cooltraWebChatUrl: String?,
    onMenuClickListener: (HomePageMenu) -> Unit,
    isProfileWalkthroughCompleted: Boolean,
    languageDialogData: Triple<String, String, String>?,
    onConfirmLanguageInformation: () -> Unit,
    webViewNavigationHandler: WebViewNavigationHandler,
    onLogoutAction: () -> Unit,
) {

    // Matching below takes the first entry whose route is a prefix of the current route. If one
    // listed route is a prefix of a later one, the earlier entry shadows the later one.
    val destinationRoutesToShowMenu = listOf(
        Screen.Map,
        Screen.Consumption,
        Screen.ConsumptionsMovements,
        Screen.MovementDetail,
        Screen.Extracts,
        Screen.ExtractDocument,
        Screen.LandingPage,
        Screen.Benefits,
        Screen.Balances,
        Screen.Vouchers,
        Screen.Account,
        Screen.Profiles,
        Screen.DigitalServices,
        Screen.Settings,
        Screen.NotificationsConfig,
        Screen.PersonalArea,
        Screen.About
    )

    // Null while the inner graph has no back stack entry, or when the route is null or has no
    // listed prefix. In each of those cases the menu is hidden.
    val currentScreen = navController.currentBackStackEntryAsState().value
        ?.destination?.let { navBackStack -> destinationRoutesToShowMenu
            .firstOrNull { route -> navBackStack.route?.startsWith(route.route) == true } }

    // The menu shows only when a listed screen matched and toHomePageMenuId gave it a menu id.
    // That id also becomes the highlighted tab.
    val selectedMenuItem = currentScreen?.let { screen -> screen.toHomePageMenuId() }
    val showMenu =  selectedMenuItem != null

    // Kept saveable so an open dialog stays open across configuration changes.
    val openAlertDialog = rememberSaveable { mutableStateOf(false) }



    // When the menu is hidden, the graph gets 0.dp bottom padding, so the content uses the space
    // the bar would take.
    BottomNavigationBarLayout(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.navigationBars),
        bottomNavigationBar = {
            if (showMenu) {
                // The non-null assertion relies on the showMenu guard above, which is true only
                // when selectedMenuItem is non-null.
                HomePageMenu(
                    menu = selectedMenuItem!!,
                    list = homePageMenuList,
                    onMenuClickListener = onMenuClickListener
                )
            }
        }
    ) { bottomOffsetPadding ->
        HomePageNavigationGraph(
            navController = navController,
            bottomOffsetPadding = if (showMenu)  bottomOffsetPadding else 0.dp,
            navigationLinks = navigationLinks,
            singularDeeplink = singularDeeplink,
            cooltraProximity = cooltraProximity,
            cooltraWebChatUrl = cooltraWebChatUrl,
            isProfileWalkthroughCompleted = isProfileWalkthroughCompleted,
            webViewNavigationHandler = webViewNavigationHandler,
            onLogoutAction = onLogoutAction
        )

        // Always composed; openAlertDialog alone controls whether it shows. Missing dialog data
        // becomes empty strings, and outside taps are ignored, so only the confirm button closes
        // it.
        CustomDialog(
            title = languageDialogData?.first.orEmpty(),
            message = languageDialogData?.second.orEmpty(),
            confirmButtonText = languageDialogData?.third.orEmpty(),
            showDialog = openAlertDialog,
            onConfirm = onConfirmLanguageInformation,
            dismissOnClickOutside = false
        )
    }

    if (languageDialogData != null) {
        // Keyed on Unit, so the dialog opens once when dialog data first appears while this block
        // is composed. Later changes to the Triple don't reopen it unless the data goes null and
        // comes back.
        LaunchedEffect(key1 = Unit) {
            openAlertDialog.value = true
        }
    }

}

/**
 * Item ids must equal HomePageMenu constant names. valueOf throws IllegalArgumentException for any
 * other id, and selection is likewise matched by menu.name.
 */
@Composable
internal fun HomePageMenu(menu: HomePageMenu, list: List<BottomNavigationItem>, onMenuClickListener: (HomePageMenu) -> Unit) {
    // Selected and unselected states use separate item and content colours from
    // TalreZoTheme.colorScheme, and the bar has a curved cut in its top edge.
    BottomNavigationBar(
        items = list,
        selectedMenuId = menu.name,
        onItemClickListener = { id ->
            HomePageMenu.valueOf(id).apply { onMenuClickListener(this) }
        },
        showLabel = true,
        selectedItemColor = TalreZoTheme.colorScheme.primary400,
        unselectedItemColor = TalreZoTheme.colorScheme.secondaryDark100,
        selectedContentColor = TalreZoTheme.colorScheme.secondaryDark500,
        unselectedContentColor = TalreZoTheme.colorScheme.secondaryDark100,
        containerShape = BottomNavigationBarShape.BezierTopCutOff
    )
}

@Composable
@Preview
private fun HomePageMenuPreview()  {
    // The bar reads its colours from TalreZoTheme.colorScheme, so the preview is wrapped in
    // TalreZoTheme.
    TalreZoTheme {
        // This preview renders the bar with CONSUMPTION selected and a no-op click handler.
        HomePageMenu(menu = HomePageMenu.CONSUMPTION, list = HomePageMenuFactory.create(), onMenuClickListener = {})
    }
}

/*
 * Renders the detail screen for one consumption movement from the states that
 * MovementDetailViewModel emits. MovementDetailScreen collects the view model's state flow and
 * copies each Data state's transaction and section flags into remembered variables. It then picks
 * the error layout, a first-load loader, or MovementDetailScreenContent. That content keeps a back
 * top bar in a Scaffold and swaps a loader for MovementDetailContent, which stacks a
 * TransactionCard above optional vehicle, account, payment, discount and earned-balance sections.
 * The view model also supplies the date and amount formatters that these sections call while
 * composing.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.movements.movementdetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorsafen.commons.core.kotlin.text.ObfuscateTextTransform
import com.dorsafen.commons.core.presentation.compose.modifiers.bottomBorder
import com.dorsafen.commons.core.presentation.compose.modifiers.topBorder
import com.dorsafen.talrezo.multiservices.domain.consumption.model.AmountDetailsEntity
import com.dorsafen.talrezo.multiservices.domain.consumption.model.ConsumerEntity
import com.dorsafen.talrezo.multiservices.domain.consumption.model.PaymentInfoEntity
import com.dorsafen.talrezo.multiservices.domain.consumption.model.PaymentMethodTypeEntity
import com.dorsafen.talrezo.multiservices.domain.consumption.model.PaymentStatusEntity
import com.dorsafen.talrezo.multiservices.domain.consumption.model.TransactionAccountType
import com.dorsafen.talrezo.multiservices.domain.consumption.model.TransactionEntity
import com.dorsafen.talrezo.multiservices.domain.consumption.model.TransactionVehicleEntity
import com.dorsafen.talrezo.multiservices.domain.paymentmethods.model.PaymentMethodEntity
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.extensions.mapToDigitalServiceColor
import com.dorsafen.talrezo.multiservices.presentation.extensions.mapToDigitalServiceIcon
import com.dorsafen.talrezo.multiservices.presentation.extensions.mapToDigitalServiceString
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.movements.common.buildTransactionDescription
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.movements.common.buildTransactionEntryAndExit
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.movements.extension.getPaymentDescription
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.movements.extension.getPaymentStatusInfoType
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.movements.extension.getStatusDescription
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.movements.extension.getStatusLabel
import com.dorsafen.talrezo.uitoolkit.R as UitoolkitR
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.primary300
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark200
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.theme.textMediumS
import com.dorsafen.talrezo.uitoolkit.theme.textRegularL
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.theme.titleExtraSmall
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.GenericStateLayout
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.TopBarNavigationConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderLayer
import com.dorsafen.talrezo.uitoolkit.ui.spacer.HorizontalSpacer02
import com.dorsafen.talrezo.uitoolkit.ui.spacer.HorizontalSpacer03
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer06
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer07
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer08
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBar
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBarColors
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.back
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.transactioncard.model.PaymentStatusInfo
import com.dorsafen.talrezo.uitoolkit.ui.transactioncard.transactionCard.TransactionCard
import java.math.BigDecimal
import java.util.Date

/**
 * Entry screen for one movement's details. It shows the error layout, or the detail content once
 * an item has been loaded, and a loader with a back top bar before that.
 */
@Composable
internal fun MovementDetailScreen(
    model: MovementDetailViewModel = hiltViewModel(),
    bottomPadding: Dp = 0.dp,
    onNavigateToMessageCenter: () -> Unit,
    onClose: () -> Unit
) {
    // collectAsState subscribes for as long as this composition lives, so every emission of the
    // flow recomposes the screen and reruns the state copying below.
    val movementDetailUiState = model.movementDetailUiStateFlow.collectAsState()
    // Reading the value into a local val lets each when branch smart-cast it to its state
    // subclass.
    val uiState = movementDetailUiState.value

    // These remembered copies outlive any single state. A later Initializing or Error emission
    // leaves the last Data item and flags in place.
    var movementDetailItem by remember { mutableStateOf<TransactionEntity?>(null) }
    // Starts true so that, before any item exists, the first-load loader is the default outcome.
    var initializing by remember { mutableStateOf(true) }
    // Only ever set to true in this function and never reset. Once an Error state has been seen,
    // the error layout stays up even if a Data state arrives later in the same composition.
    var error by remember { mutableStateOf(false) }
    // Section visibility flags, each copied as is from the latest Data state and passed down
    // unchanged to MovementDetailContent.
    var showVehicleInfo by remember { mutableStateOf(false) }
    var showVehicleOBUInfo by remember { mutableStateOf(false) }
    var showDigitalAccountInfo by remember { mutableStateOf(false) }
    var showPaymentInfo by remember { mutableStateOf(false) }
    var showDiscountInfo by remember { mutableStateOf(false) }
    var showEarnedBalanceInfo by remember { mutableStateOf(false) }
    var showProfileLabel by remember { mutableStateOf(false) }

    // These assignments run during composition on every recomposition. Writing an equal value into
    // a mutableStateOf does not change its state, so repeated passes with an unchanged uiState
    // cause no further recompositions.
    when (uiState) {
        is MovementDetailUiState.Initializing -> {
            // Only the loading flag changes here. The item and section flags from any earlier Data
            // state are left untouched.
            initializing = true
        }

        is MovementDetailUiState.Error -> {
            // The error flag takes precedence in the rendering step below, whether or not an item
            // had already been loaded.
            error = true
            initializing = false
        }

        is MovementDetailUiState.Data -> {
            // A Data state both ends loading and replaces the item, so the content branch renders
            // details rather than its internal loader.
            initializing = false
            movementDetailItem = uiState.transactionEntity
            showVehicleInfo = uiState.showVehicleInfo
            showVehicleOBUInfo = uiState.showVehicleOBUInfo
            showDigitalAccountInfo = uiState.showDigitalAccountInfo
            showPaymentInfo = uiState.showPaymentInfo
            showDiscountInfo = uiState.showDiscountInfo
            showEarnedBalanceInfo = uiState.showEarnedBalanceInfo
            showProfileLabel = uiState.showProfileLabel
        }
    }

    if (error) {
        // Only the close callback is wired, so the error layout offers no retry path from this
        // screen.
        ErrorContent(onClose)
    } else {
        // Until a Data state has supplied an item, an Initializing state shows a loader under a
        // back top bar. When Initializing follows an earlier Data state, the loader inside the
        // content is used instead.
        movementDetailItem?.let { movementDetailItem ->
            MovementDetailScreenContent(
                showVehicleInfo = showVehicleInfo,
                showVehicleObuInfo = showVehicleOBUInfo,
                showDigitalAccountInfo = showDigitalAccountInfo,
                showPaymentInfo = showPaymentInfo,
                showDiscountInfo = showDiscountInfo,
                showEarnedBalanceInfo = showEarnedBalanceInfo,
                showProfileLabel = showProfileLabel,
                transactionEntity = movementDetailItem,
                formattedDate = model.getFormattedDate(movementDetailItem.entryDate, movementDetailItem.exitDate),
                isInitializing = initializing,
                bottomPadding = bottomPadding,
                onFormatDate = model::formatDate,
                onFormatAmount = model::formatAmount,
                onNavigateToMessageCenter = onNavigateToMessageCenter,
                onClose = onClose,
            )
        } ?: run {
            // With no item and no loading flag, neither branch draws anything. Only a Data state
            // whose item is null reaches that case.
            if (initializing) {
                // This Scaffold uses the same title, theme, colors and modifier order as the one
                // in MovementDetailScreenContent, so moving from the first-load loader to the
                // content leaves the top bar looking the same.
                Scaffold(
                    topBar = {
                        TopNavigationBar(
                            title = stringResource(R.string.movement_detail_title),
                            theme = TopNavigationBarTheme.back,
                            onNavigationIconClicked = onClose,
                            colors = TopNavigationBarColors.secondaryDark500Colors
                        )
                    },
                    modifier = Modifier
                        .background(color = TalreZoTheme.colorScheme.background)
                        .padding(bottom = bottomPadding)
                ) {
                    // The Scaffold's content padding is not applied here, so the loader layer is
                    // laid out over the full content slot rather than below the top bar's inset.
                    InitialLoaderContent()
                }
            }
        }
    }
}

/**
 * Used both for the first load and for reloads inside the content scaffold, so both loading cases
 * look alike. The layer is given Color.Unspecified instead of a theme color.
 */
@Composable
private fun InitialLoaderContent() {
    // The loader layer and its loader are the only things drawn.
    LoaderLayer(
        modifier = Modifier.fillMaxSize(),
        color = Color.Unspecified
    ) { MovementDetailLoader() }
}

/**
 * Keeps the top bar fixed while isInitializing switches between the loader and the details, and
 * forwards every flag and formatter unchanged. The same modifier is chained onto the Scaffold and
 * again onto the inner content. The caller in this file passes the default, so the inner content
 * effectively gets only the content padding.
 */
@Composable
private fun MovementDetailScreenContent(
    modifier: Modifier = Modifier,
    showVehicleInfo: Boolean,
    showVehicleObuInfo: Boolean,
    showDigitalAccountInfo: Boolean,
    showPaymentInfo: Boolean,
    showDiscountInfo: Boolean,
    showEarnedBalanceInfo: Boolean,
    showProfileLabel: Boolean,
    transactionEntity: TransactionEntity,
    formattedDate: String,
    isInitializing: Boolean,
    bottomPadding: Dp,
    onFormatDate: (Date) -> String,
    onFormatAmount: (BigDecimal) -> String,
    onNavigateToMessageCenter: () -> Unit,
    onClose: () -> Unit
) {
    // background comes before padding in the chain, so the theme background is also drawn under
    // the bottom padding area.
    Scaffold(
        topBar = {
            TopNavigationBar(
                title = stringResource(R.string.movement_detail_title),
                theme = TopNavigationBarTheme.back,
                onNavigationIconClicked = onClose,
                colors = TopNavigationBarColors.secondaryDark500Colors
            )
        },
        modifier = modifier
            .background(color = TalreZoTheme.colorScheme.background)
            .padding(bottom = bottomPadding)
    ) { contentPadding ->
        if (isInitializing) {
            // The loaded item stays in this Scaffold while the loader shows, so the details come
            // back as soon as loading ends, without rebuilding the top bar.
            InitialLoaderContent()
        } else {
            // contentPadding is applied here so the scrolling column starts below the top bar
            // instead of under it.
            MovementDetailContent(
                modifier = modifier.padding(contentPadding),
                showVehicleInfo = showVehicleInfo,
                showVehicleObuInfo = showVehicleObuInfo,
                showDigitalAccountInfo = showDigitalAccountInfo,
                showPaymentInfo = showPaymentInfo,
                showDiscountInfo = showDiscountInfo,
                showEarnedBalanceInfo = showEarnedBalanceInfo,
                showProfileLabel = showProfileLabel,
                entity = transactionEntity,
                formattedDate = formattedDate,
                onFormatDate = onFormatDate,
                onFormatAmount = onFormatAmount,
                onNavigateToMessageCenter = onNavigateToMessageCenter,
            )
        }
    }
}

/**
 * Lays out one scrolling column. The transaction card is always drawn. Each later section is drawn
 * only when its flag allows it and, for the vehicle section, only when a vehicle exists. Each
 * section brings its own leading spacer, so hidden sections leave no gaps.
 */
@Composable
private fun MovementDetailContent(
    modifier: Modifier = Modifier,
    showVehicleInfo: Boolean,
    showVehicleObuInfo: Boolean,
    showDigitalAccountInfo: Boolean,
    showPaymentInfo: Boolean,
    showDiscountInfo: Boolean,
    showEarnedBalanceInfo: Boolean,
    showProfileLabel: Boolean,
    entity: TransactionEntity,
    formattedDate: String,
    onFormatDate: (Date) -> String,
    onFormatAmount: (BigDecimal) -> String,
    onNavigateToMessageCenter: () -> Unit
) {
    // verticalScroll makes the whole column scroll as one, so long sections push later ones down
    // instead of being clipped.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(state = rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Null when the transaction has no payment info, which also keeps the status block off the
        // card below.
        val paymentStatus = entity.paymentInfo?.status
        VerticalSpacer06()
        // The card always shows the gross value, not the net or discount value. Service name, icon
        // and color are all derived from serviceTypeId through the shared mapping extensions.
        TransactionCard(
            modifier = Modifier
                .padding(horizontal = TalreZoTheme.paddingDimensions.default),
            serviceName = entity.serviceTypeId.mapToDigitalServiceString(),
            description = buildTransactionDescription(entity.exitPoint, entity.entryPoint, entity.description),
            entryAndExitPoint = buildTransactionEntryAndExit(entry = entity.entryLocation, exit = entity.exitLocation),
            value = onFormatAmount(entity.amountDetails.grossValue),
            entryAndExitDate = formattedDate,
            serviceIcon = entity.serviceTypeId.mapToDigitalServiceIcon().size24,
            color = entity.serviceTypeId.mapToDigitalServiceColor(),
            info = if (showPaymentInfo && paymentStatus != null) {
                // Read once so the same description feeds both the card text and the remember key
                // of the click handler.
                val statusDescription = paymentStatus.getStatusDescription()
                // Built only when the payment section is enabled and a status exists. Otherwise
                // the card receives null for info.
                PaymentStatusInfo(
                    statusLabel = paymentStatus.getStatusLabel(),
                    description = statusDescription,
                    type = paymentStatus.getPaymentStatusInfoType(),
                    // Tapping the not-paid annotation opens the message center
                    annotatedStringClick = remember(onNavigateToMessageCenter, statusDescription) {
                        { offset ->
                            statusDescription?.getStringAnnotations("NOT_PAYED_ANNOTATION_TAG", offset, offset)
                                ?.firstOrNull()?.let {
                                    // With start and end both at the tapped offset, only
                                    // annotations covering that character are returned. For
                                    // example, if the tag spans offsets 10 to 20, a tap at 15
                                    // navigates, while a tap at 3 finds nothing and does nothing.
                                    // A null description never navigates.
                                    onNavigateToMessageCenter()
                                }
                        }
                    }
                )
            } else {
                null
            }
        )
        // Needs both the flag and a non-null vehicle. The spacer sits inside the let, so a missing
        // vehicle leaves no empty gap.
        if (showVehicleInfo) {
            entity.vehicle?.let { vehicle ->
                VerticalSpacer08()
                InfoView(
                    title = stringResource(R.string.vehicle),
                    content = buildString {
                        // A description of "Van" and a plate AB-12-CD give "Van (AB-12-CD)". With
                        // no description the text is just "(AB-12-CD)", with no leading space.
                        if (vehicle.description != null) {
                            append(vehicle.description)
                            append(" ")
                        }

                        append("(${vehicle.licensePlate})")
                    },
                    detail = if (showVehicleObuInfo) {
                        // The identifier line needs both showVehicleObuInfo and a non-null obuId.
                        // When this is null, InfoView drops the line.
                        vehicle.obuId?.let {
                            stringResource(R.string.identifier_format, it)
                        }
                    } else {
                        null
                    }
                )
            }
        }
        if (showDigitalAccountInfo) {
            // consumer is used without safe calls, unlike paymentInfo and vehicle.
            val consumer = entity.consumer
            VerticalSpacer07()
            InfoView(
                title = stringResource(R.string.digital_account),
                content = consumer.email,
                detail = if (showProfileLabel) {
                    // With the profile label on, the alias is wrapped in personal_profile_format.
                    // Otherwise the bare alias is shown.
                    stringResource(R.string.personal_profile_format, consumer.capitalizedAlias)
                } else {
                    consumer.capitalizedAlias
                }
            )
        }
        // Each of the three lines below can be null on its own. InfoView skips any that resolve to
        // null, so a payment without method data still shows its title.
        if (showPaymentInfo) {
            VerticalSpacer07()
            InfoView(
                title = stringResource(R.string.payment),
                content = entity.paymentInfo?.paymentMethod?.method?.let {
                    it.getPaymentDescription()
                },
                detail = entity.paymentInfo?.paymentMethod?.iban?.let { iban ->
                    stringResource(
                        R.string.consumption_iban_format,
                        ObfuscateTextTransform(
                            listOf(IntRange(0, 6), IntRange(iban.length - 3, iban.length))
                        ).transform(iban)
                    )
                }
                    ?: entity.paymentInfo?.paymentMethod?.reference?.let {
                        // Reached only when there is no IBAN. If the reference is null too, the
                        // detail line is left out.
                        stringResource(R.string.consumption_reference_format, it)
                    },
                extra = entity.paymentInfo?.paymentDate?.let {
                    // The payment date uses the view model's date formatter, separately from the
                    // entry and exit date string on the card.
                    onFormatDate(it)
                }
            )
        }
        // The outer check lets one spacer serve both containers, so it appears once whether one or
        // both are shown.
        if (showDiscountInfo || showEarnedBalanceInfo) {
            VerticalSpacer07()
            if (showDiscountInfo) {
                // When the earned balance container follows, this bottom border gets zero width
                // because that container draws its own top border in the same spot. With both
                // shown that gives three lines instead of four. With the discount alone, both of
                // its borders are kept.
                DiscountContainer(
                    modifier = Modifier.bottomBorder(
                        strokeWidth = if (showEarnedBalanceInfo) 0.dp else TalreZoTheme.borderDimensions.borderM,
                        color = TalreZoTheme.colorScheme.secondaryLight300
                    ),
                    amount = onFormatAmount(entity.amountDetails.discountValue)
                )
            }
            // Formats balanceEarnedValue, while the discount row above formats discountValue, both
            // through the same amount formatter.
            if (showEarnedBalanceInfo) {
                EarnedBalanceContainer(
                    amount = onFormatAmount(entity.amountDetails.balanceEarnedValue)
                )
            }
        }
    }
}

/**
 * Draws the title always and each of content, detail and extra only when non-null, all in one
 * color and style. Callers pass null to drop a line without leaving blank space.
 */
@Composable
private fun InfoView(
    title: String,
    content: String? = null,
    detail: String? = null,
    extra: String? = null
) {
    Column(
        modifier = Modifier
            .padding(horizontal = TalreZoTheme.paddingDimensions.default),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            color = TalreZoTheme.colorScheme.secondaryDark400,
            style = TalreZoTheme.typography.titleExtraSmall
        )
        content?.let {
            Text(
                text = it,
                color = TalreZoTheme.colorScheme.secondaryDark200,
                style = TalreZoTheme.typography.textRegularS
            )
        }
        detail?.let {
            Text(
                text = it,
                color = TalreZoTheme.colorScheme.secondaryDark200,
                style = TalreZoTheme.typography.textRegularS
            )
        }
        extra?.let {
            Text(
                text = it,
                color = TalreZoTheme.colorScheme.secondaryDark200,
                style = TalreZoTheme.typography.textRegularS
            )
        }
    }
}

/**
 * Always draws its own top border. Any bottom border comes from the caller's modifier, which is
 * applied before fillMaxWidth, the top border and the padding.
 */
@Composable
private fun DiscountContainer(
    modifier: Modifier,
    amount: String
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .topBorder(
                strokeWidth = TalreZoTheme.borderDimensions.borderM,
                color = TalreZoTheme.colorScheme.secondaryLight300
            )
            .padding(
                horizontal = TalreZoTheme.paddingDimensions.default,
                vertical = TalreZoTheme.spacingDimensions.spacingLevel06
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // contentDescription is null, so accessibility services skip the icon and rely on the text
        // beside it. No tint is given, so Icon's default tint applies.
        Icon(
            imageVector = TalreZoTheme.icons.benefits.size24,
            contentDescription = null,
        )
        HorizontalSpacer03()
        Column {
            Text(
                text = stringResource(R.string.applied_discount),
                color = TalreZoTheme.colorScheme.secondaryDark400,
                style = TalreZoTheme.typography.textRegularL
            )
            // Label and amount sit side by side in one row, separated by a small horizontal
            // spacer.
            Row {
                Text(
                    text = stringResource(R.string.talrezo_balance),
                    color = TalreZoTheme.colorScheme.secondaryDark100,
                    style = TalreZoTheme.typography.textRegularS
                )
                HorizontalSpacer02()
                // The amount is shown exactly as formatted, with no wrapping format string, unlike
                // the earned balance row.
                Text(
                    text = amount,
                    color = TalreZoTheme.colorScheme.secondaryDark100,
                    style = TalreZoTheme.typography.textMediumS
                )
            }
        }
    }
}

/**
 * Draws both top and bottom borders itself, which is why the discount container drops its bottom
 * border when this one follows.
 */
@Composable
private fun EarnedBalanceContainer(
    amount: String,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .topBorder(
                strokeWidth = TalreZoTheme.borderDimensions.borderM,
                color = TalreZoTheme.colorScheme.secondaryLight300
            )
            .bottomBorder(
                strokeWidth = TalreZoTheme.borderDimensions.borderM,
                color = TalreZoTheme.colorScheme.secondaryLight300
            )
            .padding(
                horizontal = TalreZoTheme.paddingDimensions.default,
                vertical = TalreZoTheme.spacingDimensions.spacingLevel06
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Tinted with primary300, unlike the discount icon, which keeps the default tint.
        Icon(
            imageVector = TalreZoTheme.icons.vvStores.size24,
            contentDescription = null,
            tint = TalreZoTheme.colorScheme.primary300
        )
        HorizontalSpacer03()
        Column {
            Text(
                text = stringResource(R.string.via_verde_benefits),
                color = TalreZoTheme.colorScheme.secondaryDark400,
                style = TalreZoTheme.typography.textRegularL
            )
            Row {
                Text(
                    text = stringResource(R.string.talrezo_earned_balance_label),
                    color = TalreZoTheme.colorScheme.secondaryDark100,
                    style = TalreZoTheme.typography.textRegularS
                )
                HorizontalSpacer02()
                // The formatted amount is placed inside talrezo_earned_balance_format rather than
                // shown alone.
                Text(
                    text = stringResource(R.string.talrezo_earned_balance_format, amount),
                    color = TalreZoTheme.colorScheme.secondaryDark100,
                    style = TalreZoTheme.typography.textMediumS
                )
            }
        }
    }
}

/**
 * Full-height generic error layout with only a close action. Title, description and illustration
 * are fixed resources, so nothing about the failed state is shown.
 */
@Composable
private fun ErrorContent(onClose: () -> Unit) {
    GenericStateLayout(
        modifier = Modifier.fillMaxHeight(),
        topBarNavigationConfiguration = TopBarNavigationConfiguration(
            onClose = onClose
        ),
        title = stringResource(R.string.generic_error_message),
        description = stringResource(R.string.generic_error_description),
        image = ImageVector.vectorResource(id = UitoolkitR.drawable.illustration_generic_error),
    )
}

/**
 * Renders the content with every section flag on except the profile label, fixed formatter lambdas
 * and isInitializing set to false, so all sections appear with sample data. With the profile label
 * off, the account detail shows the bare alias. Because the sample payment has an IBAN, its
 * reference is not displayed.
 */
@Composable
private fun MovementDetailScreenContentPreview() {
    MovementDetailScreenContent(
        showVehicleInfo = true,
        showVehicleObuInfo = true,
        showDigitalAccountInfo = true,
        showPaymentInfo = true,
        showDiscountInfo = true,
        showEarnedBalanceInfo = true,
        showProfileLabel = false,
        transactionEntity = TransactionEntity(
            entryPoint = "Carcavelos I",
            entryLocation = "Tornada PV",
            exitLocation = "Alfeizerao",
            entryDate = Date(),
            exitDate = Date(),
            exitPoint = "",
            description = "",
            vehicle = TransactionVehicleEntity(
                licensePlate = "89-FT-02",
                description = "Carro da Ana",
                obuId = "600911943816"
            ),
            paymentInfo = PaymentInfoEntity(
                status = PaymentStatusEntity.PAID,
                paymentDate = Date(),
                paymentMethod = PaymentMethodEntity(
                    reference = "10006218173",
                    method = PaymentMethodTypeEntity.CREDIT_CARD,
                    iban = "PT50 123x xxxx xxxxxxxxxx0 01"
                )
            ),
            serviceTypeId = 5,
            amountDetails = AmountDetailsEntity(
                grossValue = BigDecimal.ZERO,
                discountValue = BigDecimal.ZERO,
                netValue = BigDecimal.ZERO,
                balanceEarnedValue = BigDecimal.ZERO,
            ),
            consumer = ConsumerEntity(
                email = "user@mail.example",
                alias = "string",
                type = TransactionAccountType.PRIMARY_PROFILE
            )
        ),
        formattedDate = "14/12/2019, 10:20",
        isInitializing = false,
        bottomPadding = 0.dp,
        onFormatDate = {
            "14/12/2019"
        },
        onFormatAmount = {
            "0,60 €"
        },
        onNavigateToMessageCenter = {

        },
        onClose = {

        }
    )
}

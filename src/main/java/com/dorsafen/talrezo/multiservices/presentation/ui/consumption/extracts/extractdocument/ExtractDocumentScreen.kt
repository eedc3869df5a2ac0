/*
 * Shows a statement document from a view model as a scrolling PDF, under a top bar that closes the
 * screen or shares the file. ExtractDocumentScreen collects the view model's UI state into three
 * local values: initializing, error and the current file entity. It passes these, with a share
 * callback, to ExtractDocumentContent. That function draws either a full-height error layout or a
 * scaffold holding a loader or the PDF view.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.extracts.extractdocument

import android.util.Base64
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorsafen.commons.core.presentation.share.ShareHelper
import com.dorsafen.talrezo.multiservices.domain.consumption.model.PDFDocumentType
import com.dorsafen.talrezo.multiservices.domain.consumption.model.StatementFileEntity
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.extensions.greenLightBackground
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.GenericStateLayout
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.TopBarNavigationConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderLayer
import com.dorsafen.talrezo.uitoolkit.ui.pdfview.VerticalPDFView
import com.dorsafen.talrezo.uitoolkit.ui.pdfview.model.PDFSource
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBar
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBarColors
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.back
import timber.log.Timber

@Composable
fun ExtractDocumentScreen(modifier: Modifier = Modifier,
	model: ExtractDocumentViewModel = hiltViewModel(),
	navigationBarOffset: Dp = 0.dp,

	pdfDocumentType: PDFDocumentType?,
	onClose: () -> Unit,
) {

	val uiState by model.extractDocumentUiStateFlow.collectAsState()
	val context = LocalContext.current
	// These values are remembered across recompositions and rewritten during composition from
	// uiState, not from event callbacks.
	var isError by remember { mutableStateOf(false) }
	var isInitializing by remember { mutableStateOf(true) }
	var statementFileEntity by remember { mutableStateOf<StatementFileEntity?>(null) }

	// Runs on every recomposition. Initializing sets only isInitializing, so the entity and error
	// flag stay as they were. For example, Error followed by Initializing keeps isError true, and
	// the error layout keeps showing because ExtractDocumentContent checks isError first.
	when (val uiStateData = uiState) {
		is ExtractDocumentUiState.Data -> {
			statementFileEntity = uiStateData.statementFileEntity
			isInitializing = false
			isError = false
		}

		is ExtractDocumentUiState.Error -> {
			// The previously loaded entity is kept, but it is not shown while isError is true.
			isInitializing = false
			isError = true
		}

		is ExtractDocumentUiState.Initializing -> {
			isInitializing = true
		}
	}

	// Keyed on context so the callback keeps its identity between recompositions, which lets the
	// remember in the top bar actions reuse its click lambda.
	val onShareAction = remember(context) {
		{
			file: StatementFileEntity ->
			val shareHelper = ShareHelper()
			// A null MIME type or file name becomes an empty string. The stored data is Base64
			// text, decoded with default flags into the raw bytes that are shared.
			shareHelper.shareFile(
				context = context,
				fileMimetype = file.fileMimeType.orEmpty(),
				fileName = file.fileName.orEmpty(),
				fileData = Base64.decode(file.fileData, Base64.DEFAULT)
			)
		}
	}

	ExtractDocumentContent(
		modifier = modifier,
		isInitializing = isInitializing,
		isError = isError,
		shareAction = onShareAction,
		pdfDocumentType = pdfDocumentType,
		statementFileEntity = statementFileEntity,
		navigationBarOffset = navigationBarOffset,
		onClose = onClose
	)
}

@Composable
internal fun ExtractDocumentContent(
	modifier: Modifier,
	isInitializing: Boolean,
	isError: Boolean,
	shareAction: (StatementFileEntity) -> Unit,
	pdfDocumentType: PDFDocumentType?,
	statementFileEntity: StatementFileEntity?,
	navigationBarOffset: Dp,
	onClose: () -> Unit,
) {
	// The error check wins over every other flag. The early return skips the scaffold, so closing
	// goes through the error layout's own top bar.
	if (isError) {
		GenericStateLayout(
			modifier = Modifier.fillMaxHeight(),
			title = stringResource(R.string.generic_error_message),
			description = stringResource(R.string.generic_error_description),
			image = ImageVector.vectorResource(com.dorsafen.talrezo.uitoolkit.R.drawable.illustration_generic_error),
			topBarNavigationConfiguration = TopBarNavigationConfiguration(onClose = onClose)
		)

		return
	}

	// The bottom padding is navigationBarOffset, which defaults to 0 dp, so the scaffold ends
	// above that offset.
	Scaffold(
		modifier = modifier
			.background(color = TalreZoTheme.colorScheme.background)
			.padding(bottom = navigationBarOffset),
		topBar = {
			TopNavigationBar(
				modifier = Modifier.greenLightBackground(),
				title = when (pdfDocumentType) {
					// Any other type, including a null pdfDocumentType, gets the detail title.
					PDFDocumentType.EXTRACT -> stringResource(R.string.extract)
					else -> stringResource(R.string.detail)
				},
				theme = TopNavigationBarTheme.back,
				onNavigationIconClicked = onClose,
				actions = {
					val onShareActionClick = remember(statementFileEntity, shareAction) {
						{
							// The share button stays enabled before a file arrives; a tap with no
							// entity does nothing.
							if (statementFileEntity != null) shareAction(statementFileEntity)
						}
					}

					IconButton(
						onClick = onShareActionClick
					) {
						ExtractDocumentShareIcon()
					}
				},
				colors = TopNavigationBarColors.secondaryDark500Colors
			)
		},
		content = {
			paddingValue ->
			Column(
				modifier = Modifier.padding(paddingValue),
				verticalArrangement = Arrangement.Top,
				horizontalAlignment = Alignment.Start
			) {
				// The loader replaces the PDF whenever isInitializing is true, even if an earlier
				// entity is still held.
				if (isInitializing) {
					InitialLoaderContent()
				}
				else {
					// After loading, a null entity or null file data leaves the column empty under
					// the top bar.
					statementFileEntity?.fileData?.let {
						fileData ->
						val onPdfError = remember {{
							exception: Throwable? ->
							Timber.e(exception)
						}}

						VerticalPDFView(
							modifier = Modifier.fillMaxSize(),
							pdfSource = PDFSource.Base64Source(fileData),
							onError = onPdfError
						)
					}
				}
			}
		}
	)
}

@Composable
private fun InitialLoaderContent() {
	LoaderLayer(
		modifier = Modifier.fillMaxSize(),
		color = Color.Unspecified
	) {
		ExtractDocumentLoaderLayer()
	}
}

@Preview
@Composable
private fun ExtractDocumentContentPreview() {
	TalreZoTheme {
		// Not initializing, no error and no entity, so the preview shows only the top bar with the
		// extract title and an empty body.
		ExtractDocumentContent(
			modifier = Modifier,
			isInitializing = false,
			isError = false,
			shareAction = {},
			pdfDocumentType = PDFDocumentType.EXTRACT,
			statementFileEntity = null,
			navigationBarOffset = 0.dp,
			onClose = {}
		)
	}
}

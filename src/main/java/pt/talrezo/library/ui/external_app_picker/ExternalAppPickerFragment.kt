/*
 * Shows other installed apps in a four-column grid and launches the one the user taps. Each tap
 * runs openExternalApp and then dismiss. Subclasses supply the list through setExternalApps. That
 * call may come before the view exists, because the adapter is created with the fragment.
 * Subclasses read their typed argument through data, which is stored under the "data" key. By
 * default openExternalApp launches the app by its package name, and subclasses can override it to
 * launch differently.
 */
package pt.talrezo.library.ui.external_app_picker

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import apps.ExternalApp
import decorations.SpacingItemDecoration
import dimens.DimenRes
import fragments.BaseViewBindingFragment
import pt.talrezo.library.ui.databinding.FragmentExternalAppPickerBinding
import pt.talrezo.library.ui.util.VVIntentUtils

/**
 * Base class to implement fragments that present a list of other apps, so that the app user
 * can open other app installed on the phone.
 */
abstract class ExternalAppPickerFragment<DATA : Parcelable>(
    override val viewBindingLayoutInflater: (LayoutInflater) -> FragmentExternalAppPickerBinding
        = FragmentExternalAppPickerBinding::inflate
) : BaseViewBindingFragment<FragmentExternalAppPickerBinding>() {

    protected val argumentName = "data"
    /**
     * Read once on first access. It throws if the fragment has no arguments or if the key holds no
     * value, so the argument must be set before data is used.
     */
    protected val data: DATA by lazy {
        requireArguments().getParcelable<DATA>(argumentName)!!
    }
    private val adapter = ExternalAppAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The span count of 4 here must match the column count given to the spacing decoration
        // below, or the gaps fall unevenly.
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration(resources.getDimensionPixelSize(DimenRes.gridItemSpacing), 4)
        )
        binding.recyclerView.adapter = adapter

        adapter.setOnItemClickListener(object : ExternalAppAdapter.OnItemClickListener {
            override fun onItemClick(externalApp: ExternalApp) {
                openExternalApp(externalApp)
                // Runs only after openExternalApp returns, so an override sees the picker still
                // attached.
                dismiss()
            }
        })
    }

    fun setExternalApps(externalAppList: List<ExternalApp>) {
        adapter.setItems(externalAppList)
    }

    open fun openExternalApp(externalApp: ExternalApp) {
        VVIntentUtils.launchApp(requireContext(), externalApp.packageName)
    }
}

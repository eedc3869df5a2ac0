/*
 * Describes one pager page: a fragment factory, plus an optional tab title (default null) and tab
 * setup (default none).
 */
package com.dorsafen.commons.core.presentation.pager

import android.content.Context
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout

interface IFragmentPagerInitiator {
    fun getTitle(context: Context): String? = null
    fun configureTab(tab: TabLayout.Tab) = Unit
    fun instantiateFragment(): Fragment
}

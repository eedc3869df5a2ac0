/*
 * Connects a ViewPager2 to a TabLayout and remembers the selected tab so the choice survives state
 * saving. Calling onRestore before initPager lets a restored index override the adapter's
 * startIndex. The index is only written out once a tab has been selected or one was restored.
 */
package com.dorsafen.commons.core.presentation.pager

import android.content.Context
import android.os.Bundle
import android.view.ViewTreeObserver
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class FragmentPagerManager(private val context: Context) {

    companion object {
        private const val PAGE_INDEX = "PAGE_INDEX"
    }

    private var pageIndex: Int? = null

    fun getPageIndex(): Int? {
        return pageIndex
    }

    fun onRestore(savedInstanceState: Bundle?) {
        // A missing key yields null instead of getInt's default 0, so the adapter's startIndex
        // still applies.
        pageIndex = savedInstanceState?.takeIf { it.containsKey(PAGE_INDEX) }?.getInt(PAGE_INDEX)
    }

    fun onSaveInstanceState(outState: Bundle) {
        pageIndex?.also { outState.putInt(PAGE_INDEX, it) }
    }

    fun initPager(
        tabLayout: TabLayout,
        viewPager: ViewPager2,
        pagerAdapter: FragmentPagerAdapter
    ) {
        viewPager.adapter = pagerAdapter

        // Each tab's title and setup come from the adapter's initiator at that position.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            val initiator = pagerAdapter.getInitiator(position)
            tab.text = initiator.getTitle(context)
            initiator.configureTab(tab)
        }.attach()

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Every selection updates the index saved later; a null tab counts as 0.
                pageIndex = tab?.position ?: 0
            }
        })

        val startPageIndex = pageIndex ?: pagerAdapter.startIndex
        val childAt = viewPager.getChildAt(0)
        if (pagerAdapter.itemCount >= startPageIndex) {
            // Jumps only after the pager's first child lays out, and removes the listener so the
            // jump runs once; e.g. a restored index 2 opens page 2 without animation.
            childAt.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    childAt.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    viewPager.setCurrentItem(startPageIndex, false)
                }
            })
        }
    }
}

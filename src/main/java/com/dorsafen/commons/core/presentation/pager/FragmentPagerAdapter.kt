package com.dorsafen.commons.core.presentation.pager

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Base PagerAdapter Class
 */
abstract class FragmentPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    var startIndex : Int = 0

    /**
     * Keys must be exactly 0 until size(), because itemCount is size() and lookups are by key.
     */
    protected val initiators by lazy {
        initialize()
    }

    /**
     * Sizing this array reads initiators, so initialize() runs while the base class is being
     * built, before subclass properties are set. An override must not read them. The page count is
     * fixed from here on.
     */
    private var fragmentsList = Array<Fragment?>(initiators.size()) { null }

    /**
     * Default initiators associate to tabs
     *
     * @return [IFragmentPagerInitiator] map indexed by tabs positions
     */
    protected open fun initialize(): SparseArray<IFragmentPagerInitiator> {
        return SparseArray()
    }

    /**
     * @return the initiators count
     */
    override fun getItemCount(): Int {
        return initiators.size()
    }

    /**
     * Instantiate fragment associate to its index
     *
     * A new fragment is instantiated on every call
     *
     * @return [Fragment] created for its position
     */
    override fun createFragment(position: Int): Fragment {
        // Each call creates a new fragment for the position, and the latest instance is kept.
        return initiators[position].instantiateFragment()
            .also { fragmentsList[position] = it }
    }

    /**
     * The initiator at [position]
     *
     * @param position the initiator index
     *
     * @return [IFragmentPagerInitiator] the initiator associate to its index
     */
    fun getInitiator(position: Int): IFragmentPagerInitiator = initiators[position]
}

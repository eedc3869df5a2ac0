/*
 * Runs the landscape-only screen where the user picks and orders favourite services. It keeps two
 * lists: favourites in a drag-to-reorder list, and the remaining services in a name-sorted list.
 * Taps reported by either adapter move a service between the lists with its favourite flag
 * flipped. The presenter drives the screen through render. The applied result comes from
 * updateFavourites, which joins the favourites, in their current order, with the non-favourites.
 */
package pt.raldalix.vvmultiservices.ui.favouritesManagement.fragment

import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import favouritesadapter.FavouriteManagementRecyclerViewAdapter

import favouritesview.FavouritesManagementView

import favouritesmodel.FavouriteServiceItem
import favouritesmodel.FavouriteServicesContent

import favouritescallbacks.FavouriteAdapterCallbacks

import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.vvmultiservices.ui.common.fragment.BaseVVMultiservicesFragment
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome

import databinding.FragmentFavouritesManagementBinding

import wi.o_2

/**
 * The binding inflater is a constructor parameter with the generated inflate as default, so a
 * different inflater can be supplied.
 */
class FavouritesManagementFragment(
    private val viewBindingLayoutInflater: (LayoutInflater) -> FragmentFavouritesManagementBinding =
        FragmentFavouritesManagementBinding::inflate
) :
    BaseVVMultiservicesFragment<FavouritesManagementView, FavouritesManagementPresenter, FragmentFavouritesManagementBinding>(),
    FavouritesManagementView, View.OnClickListener, FavouriteAdapterCallbacks.Listener {

    /**
     * Both adapters report to this fragment, and onFavouriteChanged moves items between them.
     */
    private val favoriteAdapter: FavouriteManagementRecyclerViewAdapter by lazy {
        FavouriteManagementRecyclerViewAdapter(this)
    }
    private val nonFavoriteAdapter: FavouriteManagementRecyclerViewAdapter by lazy {
        FavouriteManagementRecyclerViewAdapter(this)
    }

    override fun hasToolbar(): Boolean {
        return false
    }

    override fun getToolbarColor(): VVColor.Toolbar {
        return VVColor.Toolbar.GREEN
    }

    override fun getTitle2(): String {
        return getString(R.string.favourites)
    }

    override fun retryClicks(): o_2<Unit> = createLoadingStateObservable(binding.msvRoot)

    override fun updateFavourites(): o_2<FavouriteServicesContent> {
        return binding.run {
            ig.a_2.a(btnApplyFavourites).f0 {
                // Favourites come first and keep their dragged order, followed by the name-sorted
                // non-favourites.
                FavouriteServicesContent((favoriteAdapter.items) + (nonFavoriteAdapter.items))
            }
        }
    }

    override fun getToolbarHome(): ToolbarHome {
        return ToolbarHome.ARROW
    }

    override fun getViewBindingInflater(): (LayoutInflater) -> FragmentFavouritesManagementBinding {
        return viewBindingLayoutInflater
    }

    /**
     * While restoredFromBackstack is set, Content and both error states only adjust the loading
     * view. The lists are not rebuilt and no message is shown.
     */
    override fun render(viewState: ViewState) {
        when (viewState) {
            is ViewState.Loading -> binding.msvRoot.viewState = MultiStateView.ViewState.LOADING
            is ViewState.ErrorWithContent -> {
                binding.msvRoot.viewState = MultiStateView.ViewState.CONTENT
                if (restoredFromBackstack) return
                showMessage(viewState.message)
            }
            is ViewState.Content -> {
                binding.msvRoot.viewState = MultiStateView.ViewState.CONTENT
                if (restoredFromBackstack) return
                setupServiceLists(viewState.content)
            }
            is ViewState.Idle -> {
            }
            is ViewState.Close -> {
                activity?.onBackPressed()
            }
            is ViewState.Error -> {
                if (restoredFromBackstack) return
                showMessage(viewState.message)
            }
        }
    }

    private fun setupServiceLists(content: FavouriteServicesContent) {
        with(favoriteAdapter) {
            // A null service list yields empty lists; favourites keep the order received from the
            // presenter.
            setItems(content.services?.filter { it.isFavourite } ?: emptyList())
        }

        with(binding.rvFavourites) {
            layoutManager =
                LinearLayoutManager(requireContext())

            adapter = favoriteAdapter

            // Only vertical drag directions are enabled and the swipe mask is 0, so rows can be
            // reordered but never swiped away.
            ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
                override fun onSelectedChanged(
                    viewHolder: RecyclerView.ViewHolder?,
                    actionState: Int
                ) {
                    super.onSelectedChanged(viewHolder, actionState)
                    // A dragged row is dimmed to half opacity, and clearView restores full opacity
                    // when the drag ends or is cancelled.
                    if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                        viewHolder?.itemView?.alpha = 0.5f
                    }
                }

                override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                    super.clearView(recyclerView, viewHolder)
                    viewHolder.itemView.alpha = 1.0f
                }

                override fun onMove(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder
                ): Boolean {
                    // The move is applied to the adapter at each step of the drag. Returning true
                    // tells ItemTouchHelper the swap happened, so it keeps tracking the row at its
                    // new position.
                    with(binding.rvFavourites.adapter as FavouriteManagementRecyclerViewAdapter) {
                        this.move(viewHolder.adapterPosition, target.adapterPosition)
                    }
                    return true
                }

                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                    // Swiping is not supported.
                }

                // Reordering starts from a long press on any row; there is no separate drag
                // handle.
                override fun isLongPressDragEnabled(): Boolean {
                    return true
                }
            }).apply {
                attachToRecyclerView(this@with)
            }
        }

        // Non-favourites are shown alphabetically, unlike favourites, which keep their custom
        // order.
        nonFavoriteAdapter.setItems((content.services?.filter { !it.isFavourite } ?: emptyList())
            .sortedBy { it.name })

        with(binding.rvNonFavourites) {
            layoutManager =
                LinearLayoutManager(requireContext())

            adapter = nonFavoriteAdapter
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Clicking the apply-button id runs onViewCreatedHook.
            R.id.btnApplyFavourites -> onViewCreatedHook()
        }
    }

    /**
     * Moves the service between the favourite and the non-favourite lists.
     */
    override fun onFavouriteChanged(favouriteService: FavouriteServiceItem) {
        // The copy flips the flag, so every item's isFavourite matches the list it is in. An
        // unfavourited item is appended and the whole list re-sorted by name. For example, moving
        // "Bus" into a list holding "Apps" and "Car" places it between them.
        if (favouriteService.isFavourite) {
            favoriteAdapter.removeItem(favouriteService)
            nonFavoriteAdapter.insertWithNotify(favouriteService.copy(isFavourite = false))
            nonFavoriteAdapter.setItems(nonFavoriteAdapter.items.sortedBy { it.name })
        } else {
            nonFavoriteAdapter.removeItem(favouriteService)
            // A newly favourited service goes to the top of the favourite list, position 0, where
            // the user can then drag it.
            favoriteAdapter.insert(favouriteService.copy(isFavourite = true), 0)
        }
    }

    override fun isLandscapeOnly(): Boolean {
        return true
    }
}

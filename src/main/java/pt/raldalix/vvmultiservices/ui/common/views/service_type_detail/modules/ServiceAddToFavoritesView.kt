/*
 * Wraps a favorite checkbox and title, hides itself unless the favorite is available and the
 * service consult succeeded, and exposes the checkbox's checked changes as a stream. Two flags tie
 * these together. updating is true while the code itself writes the checkbox. notifyEnabled, set
 * on each bind, decides whether a change reaching the second lambda also calls the listener. It
 * starts false, so no listener call happens before bindFavorite.
 */
package pt.raldalix.vvmultiservices.ui.common.views.service_type_detail.modules

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import databinding.ServiceAddToFavoritesBinding
import pt.talrezo.library.ui.extension.setVisibilityState
import services.Favorite
import wi.o_2

class ServiceAddToFavoritesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val binding: ServiceAddToFavoritesBinding =
        ServiceAddToFavoritesBinding.inflate(LayoutInflater.from(context), this)

    private var listener: FavoritesListener? = null

    /**
     * True only inside bindFavorite and setCheckedSilently, around their checkbox writes.
     */
    private var updating = false
    private var notifyEnabled = false

    init {
        orientation = VERTICAL
    }

    fun bindFavorite(
        hideFavoritesButtonFlag: Boolean,
        favorite: Favorite,
        serviceConsultSucceed: Boolean,
        fetchError: Boolean
    ) {
        updating = true
        // Example: fetchError true and hideFavoritesButtonFlag false gives true; every other
        // combination keeps the listener silent.
        notifyEnabled = fetchError && !hideFavoritesButtonFlag

        this.binding.favoriteCheckbox.isChecked = favorite.isFavorite
        // Visibility is set here because the stream's condition also checks visibility == VISIBLE.
        this.setVisibilityState(favorite.isAvailable && serviceConsultSucceed)
        this.binding.favoriteTitle.text = favorite.title

        updating = false
    }

    fun setCheckedSilently(isFavorite: Boolean) {
        updating = true
        binding.favoriteCheckbox.isChecked = isFavorite
        updating = false
    }

    /**
     * The first lambda's condition holds only when no programmatic write is in progress and the
     * view is visible. The second lambda calls the listener only while notifyEnabled is set, and
     * it returns the checked value unchanged.
     */
    fun getFavoriteCheckedChangesObservable(): o_2<Boolean> =
        binding.favoriteCheckbox.checkedChangesConnectable
            .L { !updating && visibility == VISIBLE }
            .f0 {
                if (notifyEnabled) {
                    listener?.onFavoriteChecked()
                }

                it
            }

    fun setInterface(favoritesListener: FavoritesListener) {
        this.listener = favoritesListener
    }


    interface FavoritesListener {
        fun onFavoriteChecked()
    }
}

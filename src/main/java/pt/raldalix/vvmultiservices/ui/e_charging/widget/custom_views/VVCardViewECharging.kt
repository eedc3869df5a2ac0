/*
 * Shows a favourite e-charging service as a card. The card holds either a horizontal, snapping
 * list of charging entries or, when there are none, an empty state with an add-posts button.
 * bindData must run before any menu action or button click, because it sets the lateinit service
 * these read; it also sizes the list padding, fills the adapter and registers the CardsListener.
 * Overflow menu choices, the add-posts button and the adapter's selection callbacks are all
 * forwarded to that CardsListener, and nothing happens while it is null.
 */
package pt.raldalix.vvmultiservices.ui.e_charging.widget.custom_views

import adapters.EChargingCardsAdapter
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.y_2
import cards.BaseCardView
import databinding.ViewCardEChargingBinding
import favorites.FavoriteService
import pt.talrezo.clientes.R
import pt.talrezo.echarging.linkbeyond.models.EChargingCard
import pt.talrezo.library.ui.extension.gone
import pt.talrezo.library.ui.extension.show
import pt.raldalix.vvmultiservices.ui.e_charging.map.models.EChargingGenericInfo
import pt.raldalix.vvmultiservices.ui.favorite_services.models.ServiceFragmentsStartModel
import pt.raldalix.vvmultiservices.ui.services.models.ServiceDetailsFragmentStartModel
import snaphelper.CardsSnapHelper
import utils.MenuItemUtils

class VVCardViewECharging @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCardView<ViewCardEChargingBinding>(context, attrs, defStyleAttr),
    EChargingCardsContract.Listener {

    /**
     * Implemented by the host screen to receive navigation and data events; each method is called
     * only while a listener is registered.
     */
    interface CardsListener {
        fun onServiceDetailsRequested(data: ServiceDetailsFragmentStartModel)
        fun onRemoveRequested(favoriteService: FavoriteService)
        fun onAddPostsRequested(data: ServiceFragmentsStartModel)
        fun onManagePostsRequested(
            favoriteService: FavoriteService,
            cards: List<EChargingGenericInfo>
        )

        fun onCardsLoaded(cards: List<EChargingCard>)
        fun onInfoLoaded(info: EChargingGenericInfo)
        fun onSeeAllRequested()
    }

    /**
     * Set only by bindData; reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var serviceECharging: FavoriteService

    private var listener: CardsListener? = null

    /**
     * The adapter reports selections back to this view through onInfoSelected and onCardsSelected.
     */
    private val cardsAdapter = EChargingCardsAdapter(listener = this)

    /**
     * Created lazily on first access, which happens in init while the list is set up.
     */
    private val snapHelper: y_2 by lazy {
        CardsSnapHelper()
    }

    init {
        containerBinding.apply {
            rvEChargingCards.apply {
                // A horizontal, non-reversed layout so the cards scroll sideways.
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = cardsAdapter
                snapHelper.b(this)
            }
        }
    }

    private fun openAddPosts() {
        // The model is built only when a listener exists, so with no listener the service is never
        // read.
        this@VVCardViewECharging.listener?.let { cardsListener ->
            val color = serviceECharging.toolbarColor
            val gradientColor = serviceECharging.toolbarGradientColor
            // Despite its name, this value is the service id and becomes the model's idService.
            val startBackPosition = serviceECharging.serviceId
            val serviceTitle = serviceECharging.serviceType.title
            val fragTitle = context.getString(R.string.add_posts)
            val explanation =
                context.getString(R.string.vv_eletric_map_explanation)

            cardsListener.onAddPostsRequested(
                ServiceFragmentsStartModel(
                    color = color,
                    colorGradient = gradientColor,
                    idService = startBackPosition,
                    fragTitle = fragTitle,
                    fragExplanation = explanation,
                    serviceTypeTitle = serviceTitle
                )
            )
        }
    }

    private fun showEmptyState() {
        containerBinding.apply {
            rvEChargingCards.gone()
            cvInfo.show()
        }
    }

    /**
     * RecyclerView.childCount counts laid-out item views rather than adapter items, so this is
     * false until at least one card view is attached.
     */
    private fun hasCards() = (containerBinding.rvEChargingCards.childCount != 0)

    private fun openServiceDetails() {
        this@VVCardViewECharging.listener?.let { cardsListener ->
            val id = serviceECharging.serviceId
            // Builds the details model from the bound service's id, name and toolbar colours.
            cardsListener.onServiceDetailsRequested(
                ServiceDetailsFragmentStartModel(
                    id,
                    serviceECharging.serviceName,
                    serviceECharging.toolbarColor,
                    serviceECharging.toolbarGradientColor,
                    fromFavoriteServices = true
                )
            )
        }
    }

    private fun setupAddPostsButton() {
        containerBinding.apply {
            btnAddPosts.apply {
                text = context.getString(R.string.add_posts)
                // Each bindData call sets the click handler again, replacing the previous one.
                setOnClickListener {
                    openAddPosts()
                }
            }
            tvAddPostsDescription.text =
                tvAddPostsDescription.context.getString(R.string.add_your_echarging_locals)
        }
    }

    private fun showCardsList() {
        containerBinding.apply {
            cvInfo.gone()
            rvEChargingCards.show()
        }
    }

    override fun showOptionsMenu(view: View?, service: FavoriteService?) {
        // With a null anchor view no menu is shown.
        if (context != null && view != null) {
            val popupMenu = PopupMenu(context, view).apply {
                menuInflater.inflate(R.menu.menu_eletric_charging, menu)
                // Manage posts is offered only while the list has attached card views, as hasCards
                // decides.
                menu.findItem(R.id.menu_eletric_charging_manage_posts).isVisible = hasCards()

                // Colours the remove entry red to set it apart from the others.
                MenuItemUtils.setTextColor(menu.findItem(R.id.menu_eletric_charging_remove), Color.RED)
                // Every branch returns true, so any click, including one on an unknown item, is
                // reported as handled.
                setOnMenuItemClickListener {
                    when (it.itemId) {
                        R.id.menu_eletric_charging_see_all -> {
                            this@VVCardViewECharging.listener?.onSeeAllRequested()
                            true
                        }

                        R.id.menu_eletric_charging_about_service -> {
                            openServiceDetails()
                            true
                        }

                        R.id.menu_eletric_charging_add_posts -> {
                            openAddPosts()
                            true
                        }

                        R.id.menu_eletric_charging_remove -> {
                            listener?.onRemoveRequested(this@VVCardViewECharging.serviceECharging)
                            true
                        }

                        R.id.menu_eletric_charging_manage_posts -> {
                            // Passes the adapter's current list so the host works on exactly the
                            // entries shown.
                            listener?.onManagePostsRequested(
                                this@VVCardViewECharging.serviceECharging,
                                cardsAdapter.getCards()
                            )
                            true
                        }

                        else -> true
                    }
                }
            }
            popupMenu.show()
        }
    }

    private fun setCardPadding(size: Int) {
        containerBinding.apply {
            rvEChargingCards.apply {
                setPadding(
                    resources.getDimensionPixelSize(R.dimen.material_baseline_grid_1x),
                    0,
                    if (size != 1) {
                        resources.getDimensionPixelSize(R.dimen.material_baseline_grid_3x)
                    } else {
                        resources.getDimensionPixelSize(R.dimen.material_baseline_grid_0_5x)
                    },
                    0
                )
            }
        }
    }

    fun bindData(
        eChargingCards: List<EChargingGenericInfo>,
        listener: CardsListener?,
        service: FavoriteService
    ) {
        // Assigned first because setupAddPostsButton and the menu actions read the bound service.
        this.serviceECharging = service
        setService(service)
        setCardPadding(eChargingCards.size)
        // The adapter receives the new list first; the empty state is then chosen from the input
        // list size, not from the adapter.
        cardsAdapter.updateCards(eChargingCards)
        updateEmptyState(eChargingCards.isEmpty())
        // The listener is replaced, or cleared when null is passed, only after the adapter update.
        this@VVCardViewECharging.listener = listener
        setupAddPostsButton()
    }

    private fun updateEmptyState(isEmpty: Boolean) {
        // Empty input hides the list and shows the info card; otherwise the list is shown and the
        // info card hidden.
        if (isEmpty) showEmptyState() else showCardsList()
    }

    override fun createContainerBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup
    ): ViewCardEChargingBinding {
        // Inflates into the container supplied by BaseCardView, using an inflater built from this
        // view's context.
        return ViewCardEChargingBinding.inflate(LayoutInflater.from(context), container)
    }

    override fun onInfoSelected(data: EChargingGenericInfo) {
        // Forwards the adapter's selection to the host, or drops it while no listener is set.
        listener?.onInfoLoaded(data)
    }

    override fun onCardsSelected(cardsList: List<EChargingCard>) {
        listener?.onCardsLoaded(cardsList)
    }
}

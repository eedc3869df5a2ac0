/*
 * A ConstraintLayout that inflates its own layout, binds a news pager to an adapter with a dots
 * indicator, and exposes its multi-state container so the owning screen can switch states.
 * setupView forwards the news list to that adapter.
 */
package pt.raldalix.vvmultiservices.ui.news.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.NewsOverlayViewBinding
import newsadapter.NewsViewPagerAdapter
import newsdomain.NewsEntity
import pt.talrezo.library.ui.view.MultiStateView

class NewsOverlayView
constructor(
 context: Context,
 attrs: AttributeSet? = null,
 defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
  // The binding is created before init and before msv, so both can read its views.
  private val binding: NewsOverlayViewBinding =
    NewsOverlayViewBinding.inflate(LayoutInflater.from(context), this)

  private val newsViewPagerAdapter: NewsViewPagerAdapter by lazy { NewsViewPagerAdapter() }

  init {
    binding.vpNews.adapter = newsViewPagerAdapter
    // Attaches the dots indicator to the news pager
    binding.dotsIndicator.f(binding.vpNews)
  }

  val msv: MultiStateView = binding.msv

  fun setupView(newsEntity: List<NewsEntity>) {
    newsViewPagerAdapter.setNews(news = newsEntity)
  }
}

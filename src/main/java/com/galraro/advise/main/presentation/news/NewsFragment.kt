package com.galraro.advise.main.presentation.news

import android.os.Bundle
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.galraro.advise.R
import com.galraro.advise.entity.News
import com.galraro.advise.global.base.BaseFragment
import com.galraro.advise.global.extension.addFragmentWithBackStack
import com.galraro.advise.main.adapter.NewsAdapter
import com.galraro.advise.main.di.MainScope
import com.galraro.advise.main.presentation.details.news.NewsDetailsFragment

import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named

/**
 * Shows news items in a vertical list and opens a detail screen for the one tapped. setUp wires
 * the exit button to pop the back stack, asks the presenter for news, and attaches the adapter.
 * The presenter answers through showNewsData and openDetails. The presenter comes from a Koin
 * scope that providePresenter gets or creates and onDestroy closes.
 */
class NewsFragment : BaseFragment(), NewsView {

    companion object {
        var TAG = "NewsFragment"
            private set

        fun newInstance(): NewsFragment {
            return NewsFragment()
        }
    }

    @InjectPresenter
    lateinit var presenter: NewsPresenter

    override val layoutRes: Int = R.layout.fragment_news

    /**
     * A null item from the adapter is ignored. Any other item goes to the presenter, which decides
     * whether details open.
     */
    private val adapterNews = NewsAdapter { news -> news?.let { presenter.onNewsItemClicked(it) } }

    override fun onDestroy() {
        // getScopeOrNull avoids creating a scope only to close it. Closing releases what the scope
        // holds.
        getKoin().getScopeOrNull(MainScope.NEWS_FRAGMENT_SCOPE)?.close()
        super.onDestroy()
    }

    override fun setUp(savedInstanceState: Bundle?) {
        requireView().findViewById<ImageView>(R.id.imgExitNews).setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }

        // Requested before the list is configured, but results arrive through showNewsData into
        // adapterNews, which exists from construction.
        presenter.getNews()

        requireView().findViewById<RecyclerView>(R.id.recyclerNews).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = adapterNews
        }
    }

    override fun showNewsData(news: List<News>) {
        adapterNews.setData(news)
    }

    override fun openDetails(id: Int) {
        // fragmentManager is nullable, so this does nothing when the fragment is detached.
        fragmentManager?.addFragmentWithBackStack(
            R.id.container,
            NewsDetailsFragment.newInstance(id),
            NewsDetailsFragment.TAG
        )
    }

    @ProvidePresenter
    fun providePresenter(): NewsPresenter {
        // The same id serves as scope id and qualifier, which lets onDestroy find and close this
        // scope by that id.
        val scope = getKoin().getOrCreateScope(
            MainScope.NEWS_FRAGMENT_SCOPE,
            named(MainScope.NEWS_FRAGMENT_SCOPE)
        )
        return scope.get<NewsPresenter>()
    }

}

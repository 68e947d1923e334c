/*
 * Lists news posts and opens one in InfoDetailsFragment when it is tapped. setUp asks
 * ReNewsPresenter for the posts and attaches infoAdapter to the RecyclerView. The presenter
 * answers through showNewsData, which fills the adapter, and it turns a row tap into openDetails.
 * The presenter is taken from a Koin scope that onDestroy closes.
 */
package com.galraro.advise.main.presentation.redesign.menu.news

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.galraro.advise.R
import com.galraro.advise.entity.News
import com.galraro.advise.global.base.BaseFragment
import com.galraro.advise.global.extension.addFragmentWithBackStack
import com.galraro.advise.main.adapter.InfoAdapter
import com.galraro.advise.main.di.MainScope
import com.galraro.advise.main.presentation.redesign.menu.news.details.InfoDetailsFragment
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named

class ReNewsFragment : BaseFragment(), ReNewsView {

    companion object {
        val TAG: String = "ReNewsFragment"

        fun newInstance(): ReNewsFragment = ReNewsFragment()
    }

    @InjectPresenter
    lateinit var presenter: ReNewsPresenter

    override val layoutRes: Int = R.layout.fragment_re_news

    @ProvidePresenter
    fun providePresenter(): ReNewsPresenter {
        // Returns the open RE_NEWS_SCOPE scope or creates it; because onDestroy closes it, a later
        // screen starts with a new one.
        val scope = getKoin().getOrCreateScope(MainScope.RE_NEWS_SCOPE, named(MainScope.RE_NEWS_SCOPE))
        return scope.get()
    }

    override fun onDestroy() {
        getKoin().getScopeOrNull(MainScope.RE_NEWS_SCOPE)?.close()
        super.onDestroy()
    }

    /**
     * Null items from the adapter are ignored, so the presenter never receives a null News.
     */
    private val infoAdapter = InfoAdapter { news -> news?.let { presenter.onNewsItemClicked(it) } }

    override fun setUp(savedInstanceState: Bundle?) {
        presenter.getPosts()

        requireView().findViewById<RecyclerView>(R.id.recyclerInfo).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = infoAdapter
        }
    }

    override fun showNewsData(news: List<News>) {
        infoAdapter.setData(news)
    }

    override fun openDetails(news: News) {
        // Adds the details screen into container_fragment with a back stack entry, so Back returns
        // to this list; nothing happens if the fragment has no activity.
        activity?.supportFragmentManager?.addFragmentWithBackStack(
            R.id.container_fragment,
            InfoDetailsFragment.newInstance(news),
            InfoDetailsFragment.TAG
        )
    }
}

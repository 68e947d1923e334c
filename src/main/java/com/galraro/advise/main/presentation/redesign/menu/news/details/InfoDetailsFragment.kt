/*
 * Shows one news post passed in the arguments: its title, description, creation time, view count
 * and a pager of its images. setUp attaches the pager adapter and hands the post to
 * InfoDetailsPresenter, which sends it straight back through setData. The presenter comes from a
 * Koin scope that onDestroy closes, so each new screen builds it again.
 */
package com.galraro.advise.main.presentation.redesign.menu.news.details

import android.os.Bundle
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.galraro.advise.R
import com.galraro.advise.entity.News
import com.galraro.advise.entity.PikirImage
import com.galraro.advise.global.base.BaseFragment
import com.galraro.advise.main.adapter.PhotoPagerAdapter
import com.galraro.advise.main.di.MainScope
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named

class InfoDetailsFragment : BaseFragment(), InfoDetailsView {

    companion object {
        val TAG = "InfoFragment"
        val NEWS = "NEWS"

        fun newInstance(news: News) = InfoDetailsFragment().apply {
            val args = Bundle()
            // News must be Parcelable, and setUp reads it back under the same NEWS key.
            args.putParcelable(NEWS, news)
            arguments = args
        }
    }

    @InjectPresenter
    lateinit var presenter: InfoDetailsPresenter

    override val layoutRes: Int = R.layout.fragment_info_details

    private val photoPagerAdapter = PhotoPagerAdapter()

    @ProvidePresenter
    fun providePresenter(): InfoDetailsPresenter {
        val scope = getKoin().getOrCreateScope(MainScope.INFO_DETAILS_SCOPE, named(MainScope.INFO_DETAILS_SCOPE))
        return scope.get()
    }

    override fun onDestroy() {
        getKoin().getScopeOrNull(MainScope.INFO_DETAILS_SCOPE)?.close()
        super.onDestroy()
    }

    override fun setUp(savedInstanceState: Bundle?) {
        requireView().findViewById<ViewPager>(R.id.viewPagerInfo).adapter = photoPagerAdapter
        // If the arguments or the post are missing, setData is never called and the layout keeps
        // its own text.
        arguments?.getParcelable<News>(NEWS)?.let { presenter.showNews(it) }
    }

    override fun setData(news: News) {
        requireView().findViewById<TextView>(R.id.txtInfoTitle).text = news.title
        requireView().findViewById<TextView>(R.id.txtInfoDescription).text = news.description
        requireView().findViewById<TextView>(R.id.txtInfoCreated).text = news.created_at
        // The count is shown as its toString text.
        requireView().findViewById<TextView>(R.id.txtInfoViews).text = news.show.toString()
        // A null image list gives an empty pager; otherwise each path becomes one PikirImage, in
        // the list's order.
        photoPagerAdapter.setData(news.images.orEmpty().map { PikirImage(path = it) })
    }
}

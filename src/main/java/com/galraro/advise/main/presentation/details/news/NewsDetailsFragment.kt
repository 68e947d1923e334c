/*
 * Shows one news item: setUp sends the id from the arguments bundle to the presenter, and the
 * presenter answers through setData. setData fills the texts, enables or disables the previous and
 * next buttons and starts a timed image pager. Those buttons load another id through the same
 * presenter call, so setData runs again for each item shown. onDestroy stops the timer and closes
 * the Koin scope that providePresenter opens.
 */
package com.galraro.advise.main.presentation.details.news

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.galraro.advise.R
import com.galraro.advise.entity.NewsDetails
import com.galraro.advise.global.base.BaseFragment
import com.galraro.advise.main.adapter.PhotoPagerAdapter
import com.galraro.advise.main.di.MainScope
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import me.relex.circleindicator.CircleIndicator
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named

class NewsDetailsFragment : BaseFragment(), NewsDetailsView {
    override val layoutRes: Int = R.layout.fragment_news_details
    @InjectPresenter
    lateinit var presenter: NewsDetailsPresenter
    /**
     * Neighbour ids from the latest setData. When an item has none, the field keeps its old value,
     * but the button is disabled, so its listener cannot fire.
     */
    var next: Int? = null
    var prev: Int? = null
    var photoPagerAdapter: PhotoPagerAdapter = PhotoPagerAdapter()
    var currentPage = 0
    /**
     * The task now scheduled on pagerTimer, kept so that setData and onDestroy can cancel it.
     */
    var timer: TimerTask? = null
    private val pagerTimer = Timer()

    @ProvidePresenter
    fun providePresenter(): NewsDetailsPresenter = getKoin().getOrCreateScope(
        MainScope.NEWS_DETAILS_FRAGMENT_SCOPE, named(MainScope.NEWS_DETAILS_FRAGMENT_SCOPE)
    ).get()

    companion object {
        const val TAG = "NewsDetailsFragment"
        const val ID_NEWS_DETAILS = "ID_NEWS_DETAILS"
        fun newInstance(id: Int): NewsDetailsFragment {
            val fragment = NewsDetailsFragment()
            val bundle = Bundle()
            // The id travels in the arguments, which setUp reads back.
            bundle.putInt(ID_NEWS_DETAILS, id)
            fragment.arguments = bundle
            Log.i(TAG, "newInstance")
            Log.i(TAG, id.toString())
            return fragment
        }
    }

    override fun onDestroy() {
        timer?.cancel()
        pagerTimer.cancel()
        // After this close, a later providePresenter call creates a fresh scope instead of reusing
        // this one.
        getKoin().getScopeOrNull(MainScope.NEWS_DETAILS_FRAGMENT_SCOPE)?.close()
        super.onDestroy()
    }

    override fun setUp(savedInstanceState: Bundle?) {

        arguments?.let {
            // Bundle.getInt yields 0 if the key is absent.
            presenter.getNewsById(it.getInt(ID_NEWS_DETAILS))
        }

        requireView().findViewById<ImageView>(R.id.imgBackNewsDetails).setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }


        requireView().findViewById<Button>(R.id.btnPreviousVideo).setOnClickListener {
            // prev and next are read at click time, so the id always comes from the latest
            // setData.
            prev?.let { it1 -> presenter.getNewsById(it1) }
        }

        requireView().findViewById<Button>(R.id.btnNextVideo).setOnClickListener {
            next?.let { it1 -> presenter.getNewsById(it1) }
        }

    }

    override fun setData(newsDetails: NewsDetails) {
        if (newsDetails.prev == null) {
            requireView().findViewById<Button>(R.id.btnPreviousVideo).isEnabled = false
        } else {
            prev = newsDetails.prev
            requireView().findViewById<Button>(R.id.btnPreviousVideo).isEnabled = true
        }

        if (newsDetails.next == null) {
            requireView().findViewById<Button>(R.id.btnNextVideo).isEnabled = false
        } else {
            requireView().findViewById<Button>(R.id.btnNextVideo).isEnabled = true
            next = newsDetails.next
        }

        if (newsDetails.images.isNotEmpty()) {
            photoPagerAdapter?.setData(newsDetails.images)
        }

        requireView().findViewById<TextView>(R.id.txtDesc).text = newsDetails.title
        requireView().findViewById<TextView>(R.id.txtAdvise).text = newsDetails.description
        requireView().findViewById<TextView>(R.id.txtNameNews).text = newsDetails.show_count.toString()
        Log.i("qweasd", newsDetails.created_at?.substringBefore("T").toString())
        // The timestamp is cut at its first T, parsed as yyyy-MM-dd and rewritten as day,
        // standalone month name and year. A null created_at gives an empty string.
        requireView().findViewById<TextView>(R.id.txtDateNews).text = convertOneFormatToAnother(newsDetails.created_at?.substringBefore("T"), "yyyy-MM-dd", "dd LLLL, yyyy")

        requireView().findViewById<ViewPager>(R.id.view_pager_news).adapter = photoPagerAdapter
        requireView().findViewById<CircleIndicator>(R.id.circle).setViewPager(requireView().findViewById(R.id.view_pager_news))


        // Auto-advances the image pager every 3 seconds, wrapping around after the last image
        val handler = Handler()
        val Update = Runnable {
            // With three images, the ticks show pages 0, 1 and 2. The counter then reads 3, equals
            // the size and restarts at 0, because the post-increment passes the old value.
            if (currentPage == newsDetails.images.size) {
                currentPage = 0
            }
            // A tick may arrive after the view is gone, so the nullable view is checked first.
            if (view?.findViewById<ViewPager>(R.id.view_pager_news) != null)
                requireView().findViewById<ViewPager>(R.id.view_pager_news)
                    .setCurrentItem(currentPage++, true)
        }
        // TimerTask runs on the Timer's own thread, so the page change is posted to the handler of
        // the thread that ran setData. The previous/next buttons call setData again, so the last
        // task is cancelled first; all run on the fragment's one pagerTimer, which onDestroy ends.
        timer?.cancel()
        timer = object : TimerTask() {
            override fun run() {
                handler.post(Update)
            }
        }

        // The first tick fires 100 ms after scheduling.
        pagerTimer.schedule(timer, 100, 3000)
    }

    /**
     * Both formats use the kk language tag. SimpleDateFormat.parse throws ParseException when
     * dateStr does not match parseFormat.
     */
    private fun convertOneFormatToAnother(
        dateStr: String?, parseFormat: String,
        outputFormat: String
    ): String {
        return if (dateStr == null) {
            ""
        } else SimpleDateFormat(outputFormat, Locale.forLanguageTag("kk"))
            .format(SimpleDateFormat(parseFormat, Locale.forLanguageTag("kk")).parse(dateStr))
    }
}

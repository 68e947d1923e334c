/*
 * Shows one video's details and drives a YouTube player from them. setUp asks the presenter to
 * load the product whose id came from newInstance, and the presenter answers with showData.
 * showData fills the text views and enables or disables the previous and next buttons. It then
 * asks for the link, either at once or once the player is ready, and the presenter replies through
 * makeLink, which cues the video. The previous and next buttons reload using the ids kept in prevv
 * and nextt, and onDestroy closes the Koin scope that holds the presenter.
 */
package com.galraro.advise.main.presentation.details.video

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.galraro.advise.R
import com.galraro.advise.entity.Product
import com.galraro.advise.global.base.BaseFragment
import com.galraro.advise.global.extension.addFragmentWithBackStack
import com.galraro.advise.main.di.MainScope
import com.galraro.advise.main.presentation.video.VideoFragment
import kotlinx.android.synthetic.main.fragment_video_details.*
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named

class VideoDetailsFragment : BaseFragment(), VideoDetailsView {
    companion object {
        val TAG = "VideoDetails"
        val ID_VIDEO_DETAILS = "ID_VIDEO_DETAILS"

        /**
         * A null id leaves the bundle without the key, so setUp later reads Bundle.getInt's
         * default of 0 and requests video 0.
         */
        fun newInstance(integer: Int?): VideoDetailsFragment {
            val fragment = VideoDetailsFragment()
            val bundle = Bundle()

            integer?.let { bundle.putInt(ID_VIDEO_DETAILS, integer) }
            fragment.arguments = bundle
            Log.i(TAG, "newInstance")
            Log.i(TAG, "$integer")

            return fragment
        }
    }

    override val layoutRes: Int = R.layout.fragment_video_details

    @InjectPresenter
    lateinit var presenter: VideoDetailsPresenter

    /**
     * Set only in the onReady callback. makeLink relies on it being set, which holds because
     * showData asks for the link only after it is initialized.
     */
    lateinit var youTubePlayer: YouTubePlayer

    /**
     * Neighbor ids from the last product shown. They are overwritten only when the product has a
     * neighbor; otherwise the matching button is disabled, so the older value can't be clicked.
     */
    var prevv: Int? = null
    var nextt: Int? = null
    var videoId: String = ""

    @ProvidePresenter
    fun providePresenter(): VideoDetailsPresenter {
        // The same constant serves as the scope id and the qualifier. onDestroy closes this scope,
        // so a later fragment instance gets a new one.
        val scope = getKoin().getOrCreateScope(
            MainScope.VIDEO_DETAILS_FRAGMENT_SCOPE,
            named(MainScope.VIDEO_DETAILS_FRAGMENT_SCOPE)
        )
        return scope.get()
    }

    override fun onDestroy() {
        getKoin().getScopeOrNull(MainScope.VIDEO_DETAILS_FRAGMENT_SCOPE)?.close()
        super.onDestroy()
    }

    override fun setUp(savedInstanceState: Bundle?) {
        arguments?.let { presenter.getVideoById(it.getInt(ID_VIDEO_DETAILS)) }
        btnAkylyKurs.setOnClickListener {
            fragmentManager?.addFragmentWithBackStack(
                R.id.container,
                VideoFragment.newInstance(1),
                VideoFragment.TAG
            )
        }
        imgBackVideoDetails.setOnClickListener {
            activity?.onBackPressed()
        }
        btnPreviousVideo.setOnClickListener {
            prevv?.let { presenter.getVideoById(it) }
        }
        btnNextVideo.setOnClickListener {
            nextt?.let { presenter.getVideoById(it) }
        }
    }

    override fun showData(product: Product?) {
        if (product != null) {
            if (product.prev == null) {
                btnPreviousVideo.isEnabled = false
            } else {
                prevv = product.prev
                btnPreviousVideo.isEnabled = true
            }
            if (product.next == null) {
                btnNextVideo.isEnabled = false
            } else {
                btnNextVideo.isEnabled = true
                nextt = product.next
            }
            txtDesc.text = product.name
            txtNameVideo.text = product.show_count.toString()
            txtAdvise.text = product.description

            // The first product registers a ready listener. Later products, loaded through
            // previous or next, find the player already set and ask for the link directly.
            if (this::youTubePlayer.isInitialized) {
                presenter.makeLink()
            } else {
                third_party_player_view.addYouTubePlayerListener(object :
                    AbstractYouTubePlayerListener() {
                    override fun onReady(youTubePlayer: YouTubePlayer) {
                        this@VideoDetailsFragment.youTubePlayer = youTubePlayer
                        presenter.makeLink()
                    }
                })
            }


        }
    }

    override fun makeLink(link: String) {
        videoId = link
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            Log.i("Istep", "tur")
        }
        // Cueing leaves the video ready at 0 seconds without starting playback.
        youTubePlayer.cueVideo("$videoId", 0f);
    }

    override fun hideButtonAndDesc() {
        btnAkylyKurs.visibility = View.GONE
    }
}

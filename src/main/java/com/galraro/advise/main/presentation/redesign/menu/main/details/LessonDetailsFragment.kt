/*
 * Shows one lesson's title, description, homework and video, loaded by id through
 * LessonDetailsPresenter. newInstance stores the id in the arguments. setUp shows the host
 * activity's progress bar and asks the presenter for the item. The answer comes back through
 * setLessonData, which hides the bar and cues the video, and through setLessonHomeWorkData. The
 * presenter comes from a Koin scope that onDestroy closes, and in full screen the player view
 * moves between this fragment's frame and the activity.
 */
package com.galraro.advise.main.presentation.redesign.menu.main.details

import android.os.Bundle
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.galraro.advise.R
import com.galraro.advise.entity.LessonItem
import com.galraro.advise.global.base.BaseFragment
import com.galraro.advise.main.di.MainScope
import com.galraro.advise.main.presentation.redesign.activity.ReMainActivity
import com.galraro.aidynnury.main.presentation.subjects.details.LessonDetailsPresenter
import com.galraro.aidynnury.main.presentation.subjects.details.LessonsDetailsView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener
import kotlinx.android.synthetic.main.fragment_lesson_details.*
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named

class LessonDetailsFragment : BaseFragment(), LessonsDetailsView {

    @InjectPresenter
    lateinit var presenter: LessonDetailsPresenter

    companion object {
        val TAG = "LessonDetailsFragment"
        val ID = "LESSON_ID"

        /**
         * setUp reads the id back with getInt, which gives 0 if the key is absent.
         */
        fun newInstance(id: Int) = LessonDetailsFragment().apply {
            val args = Bundle()
            args.putInt(ID, id)
            arguments = args
        }
    }

    override val layoutRes = R.layout.fragment_lesson_details

    @ProvidePresenter
    fun providePresenter(): LessonDetailsPresenter {
        // getOrCreateScope returns the open scope with this id or makes one; onDestroy closes it,
        // so the next instance of the screen gets a fresh scope.
        val scope = getKoin().getOrCreateScope(MainScope.LESSON_DETAILS_SCOPE, named(MainScope.LESSON_DETAILS_SCOPE))
        return scope.get()
    }

    override fun onDestroy() {
        // A failed load never hides the progress bar, so it is hidden when the screen goes.
        (activity as? ReMainActivity)?.showProgressBar(false)
        getKoin().getScopeOrNull(MainScope.LESSON_DETAILS_SCOPE)?.close()
        super.onDestroy()
    }

    override fun setUp(savedInstanceState: Bundle?) {
        // Without arguments no load starts and the progress bar is never shown.
        arguments?.let {
            (activity as? ReMainActivity)?.showProgressBar(true)
            presenter.getLessonItem(it.getInt(ID))
        }

        // In full screen the player moves into the activity's frame, and back here on exit.
        val playerView = youtube_player_view
        playerView.addFullScreenListener(object : YouTubePlayerFullScreenListener {
            override fun onYouTubePlayerEnterFullScreen() {
                framePlayer.removeView(playerView)
                (activity as? ReMainActivity)?.showFullScreen(playerView)
            }

            override fun onYouTubePlayerExitFullScreen() {
                (activity as? ReMainActivity)?.removeFullScreen()
                framePlayer.addView(playerView)
            }
        })
    }

    override fun setLessonData(lesson: LessonItem) {
        (activity as? ReMainActivity)?.showProgressBar(false)
        txtLessonTitle.text = lesson.title
        txtLessonDescription.text = lesson.description
        lesson.link?.let {
            // Strip the short-link prefix to leave the bare video id
            val videoCode = it.replace("https://youtu.be/", "")
            youtube_player_view.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
                override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                    // cueVideo prepares the video at second 0 without starting playback.
                    youTubePlayer.cueVideo(videoCode, 0f)
                }
            })
        }
    }

    override fun setLessonHomeWorkData(lesson: LessonItem) {
        // The presenter sends the same item here right after setLessonData.
        txtLessonHomework.text = lesson.homework
    }
}

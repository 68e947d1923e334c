/*
 * Hosts the main screen. A bottom navigation bar swaps screens inside container_fragment, and an
 * incoming intent is routed either to the course screen or, through the presenter, to a news
 * item's details. Moxy creates the presenter by calling providePresenter, which resolves it from a
 * Koin scope, and the presenter answers through ReMainActivityView methods such as
 * openNewsDetails. onCreate sets the content view before setUp touches nav_view. showFullScreen
 * and removeFullScreen swap a caller-supplied view in and out of the videoFramee overlay.
 */
package com.galraro.advise.main.presentation.redesign.activity

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import com.arellomobile.mvp.MvpAppCompatActivity
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.firebase.iid.FirebaseInstanceId
import com.galraro.advise.R
import com.galraro.advise.entity.News
import com.galraro.advise.global.extension.addFragmentWithBackStack
import com.galraro.advise.global.extension.replaceFragment
import com.galraro.advise.global.extension.visible
import com.galraro.advise.main.di.MainScope
import com.galraro.advise.main.presentation.redesign.menu.auth.ReAuthFragment
import com.galraro.advise.main.presentation.redesign.menu.course.ReCourseFragment
import com.galraro.advise.main.presentation.redesign.menu.faq.ReFAQFragment
import com.galraro.advise.main.presentation.redesign.menu.news.ReNewsFragment
import com.galraro.advise.main.presentation.redesign.menu.news.details.InfoDetailsFragment
import com.galraro.advise.main.presentation.redesign.menu.profile.ProfileFragmentRe
import com.galraro.advise.main.utils.LocalStorage
import kotlinx.android.synthetic.main.activity_main_redesign.*
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named

class ReMainActivity : MvpAppCompatActivity(), ReMainActivityView {

    private val TAG = "ReMainActivity"

    @InjectPresenter
    lateinit var presenter: ReMainActivityPresenter

    @ProvidePresenter
    fun providePresenter(): ReMainActivityPresenter {
        // Looks up the scope named MainScope.RE_MAIN_ACTIVITY_SCOPE, creating it with the same
        // name as its qualifier if it is absent, and resolves the presenter from it, so later
        // calls find the existing scope instead of making a second one.
        return getKoin().getOrCreateScope(MainScope.RE_MAIN_ACTIVITY_SCOPE, named(MainScope.RE_MAIN_ACTIVITY_SCOPE)).get()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {

            }
            else -> {

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_redesign)
        // FLAG_SECURE marks the window content as secure, so the system blocks screenshots of it
        // and keeps it off non-secure displays.
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        // On a first start the course screen is installed first, so a launch intent handled below
        // can stack news details on top of it. A recreated activity keeps the screens it restores.
        if (savedInstanceState == null)
            supportFragmentManager?.replaceFragment(R.id.container_fragment,ReCourseFragment.newInstance(1), ReCourseFragment.TAG)
        setUp()
        // Sends the launch intent through the same routing as later intents. It needs the
        // presenter and the default fragment, so it stays after both, and runs only on a first start.
        if (savedInstanceState == null) onNewIntent(this.intent)
        // Fetches the Firebase instance token asynchronously. The listener is bound to this
        // activity, so it is dropped once the activity stops, and a received token is saved under
        // the key fb in this activity's private preferences.
        val instanceID = FirebaseInstanceId.getInstance()
        instanceID.instanceId.addOnSuccessListener(this) { instanceIdResult ->
            val newToken = instanceIdResult.token
            Log.v("newToken", newToken)
            getPreferences(Activity.MODE_PRIVATE).edit().putString("fb", newToken).apply()

        }
    }

    /**
     * Routes an intent by its type extra. With type post and id 42, this calls
     * presenter.getPostById(42), which may end in openNewsDetails. Any other type shows the course
     * screen again, but only if an executor_id extra is present, whatever its value. A null
     * intent, a missing type or a missing id does nothing, and id must parse as an integer or
     * toInt throws.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Log.i("FMService", "onNewIntent" )
        intent?.let {
            it.getStringExtra("type")?.let { type ->
                when (type) {
                    "post" -> {
                        intent.getStringExtra("id")?.let {
                            Log.i("FMService", it )
                            presenter.getPostById(it.toInt())
                        }
                    }
                    else -> {
                        intent.getStringExtra("executor_id")?.let {
                            supportFragmentManager?.replaceFragment(R.id.container_fragment,ReCourseFragment.newInstance(1), ReCourseFragment.TAG)
                        }
                    }
                }
            }
        }
    }

    fun onClickEmpty(view: View){}

    /**
     * The presenter calls this when it finds the requested post. It adds InfoDetailsFragment for
     * that item to container_fragment under the tag InfoFragment, using the back-stack helper
     * instead of a replace.
     */
    override fun openNewsDetails(news: News) {
        Log.i("FMService", " 5 " + news.id )
        supportFragmentManager?.addFragmentWithBackStack(R.id.container_fragment,
                InfoDetailsFragment.newInstance(news), "InfoFragment")
    }

    /**
     * Each known item replaces the container content with its screen. The profile item chooses
     * between the auth screen and the profile screen by the stored access token.
     */
    private fun setUp() {
        nav_view.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.navigation_subjects -> {
                    supportFragmentManager?.replaceFragment(R.id.container_fragment,ReCourseFragment.newInstance(1), ReCourseFragment.TAG)
                }
                R.id.navigation_profile -> {
                    // The auth screen opens only when no token is stored (PREF_NO_VAL). Any other
                    // value opens the profile.
                    if(LocalStorage.getAccessToken()==LocalStorage.PREF_NO_VAL){
                        supportFragmentManager?.replaceFragment(R.id.container_fragment,ReAuthFragment.newInstance(), ReAuthFragment.TAG)
                    }
                    else{
                        supportFragmentManager?.replaceFragment(R.id.container_fragment,ProfileFragmentRe.newInstance(), ProfileFragmentRe.TAG)
                    }
                }
                R.id.navigation_FAQ->{
                    supportFragmentManager?.replaceFragment(R.id.container_fragment,ReFAQFragment.newInstance(), ReFAQFragment.TAG)
                }
                R.id.navigation_info ->{
                    supportFragmentManager?.replaceFragment(R.id.container_fragment,ReNewsFragment.newInstance(), ReNewsFragment.TAG)
                }
            }
            // Returning true for every item, known or not, tells the navigation view to show the
            // tapped item as selected.
            true
        }
    }

    override fun showProgressBar(show: Boolean) {
        progressBar.visible(show)
    }

    /**
     * The overlay is cleared before the new view is added, so it holds only the newest view. A
     * null videoFramee turns each step into a no-op.
     */
    override fun showFullScreen(fullScreen: View) {
        videoFramee?.removeAllViews()
        videoFramee?.visibility = View.VISIBLE
        videoFramee?.addView(fullScreen)
    }

    override fun removeFullScreen() {
        videoFramee?.visibility = View.GONE
        videoFramee?.removeAllViews()
    }


}

/*
 * Shows lessons in a RecyclerView and lets the user pick one of two variants with a pair of toggle
 * buttons, reloading through the presenter on each pick. The arguments decide whether the list
 * shows every course (type 1) or the user's own (type -1). The type and variant fields carry that
 * choice to pull-to-refresh and to the toggles. The presenter comes from a Koin scope that is
 * created on first use and closed in onDestroy. Setup also requests update info, and getUpdate
 * offers a store-link dialog when the stored version is lower than the one received.
 */
package com.galraro.advise.main.presentation.redesign.menu.course

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.firebase.messaging.FirebaseMessaging
import com.galraro.advise.R
import com.galraro.advise.entity.Lesson
import com.galraro.advise.entity.Update
import com.galraro.advise.global.base.BaseFragment
import com.galraro.advise.global.extension.addFragmentWithBackStack
import com.galraro.advise.main.adapter.LessonAdapter
import com.galraro.advise.main.di.MainScope
import com.galraro.advise.main.presentation.redesign.menu.main.ReMainFragment
import com.galraro.advise.main.utils.LocalStorage
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named

class ReCourseFragment : BaseFragment(), ReCourseView {

    @InjectPresenter
    lateinit var presenter: ReCoursePresenter

    override val layoutRes = R.layout.fragment_re_course

    /**
     * Forwards taps to the presenter only for non-null lessons; a null item from the adapter is
     * ignored.
     */
    private val lessonAdapter = LessonAdapter { lesson ->
        lesson?.let {
            presenter.onLessonClick(it)
        }
    }

    /**
     * Selected toggle: 1 for the left button, 2 for the right. It is sent as the second argument
     * of every getLessonData call.
     */
    var variant = 1

    /**
     * 1 lists all courses, -1 (from the arguments) the user's own; tabs and swipe-refresh keep it.
     */
    var type = 1

    companion object {
        val TAG = "ProfileFragment"
        /**
         * Argument key read in setUp. The value -1 selects the user's own lessons; any other
         * value, including a missing key (read as 0), selects the full list.
         */
        val VARAINT_OF_SHOW = "VARAINT_OF_SHOW"

        /**
         * The value stored here feeds type, not the variant field, which still starts at 1.
         */
        fun newInstance(variant:Int): ReCourseFragment {
            var fragment = ReCourseFragment()
            var bundle = Bundle()
            bundle.putInt(VARAINT_OF_SHOW, variant)
            fragment.arguments = bundle
            return fragment
        }
    }

    @ProvidePresenter
    fun providePresenter(): ReCoursePresenter {
        // getOrCreateScope returns the open scope if one with this id exists, so the presenter
        // comes from that one scope until onDestroy closes it.
        val scope = getKoin().getOrCreateScope(MainScope.RE_COURSE_SCOPE,
            named(MainScope.RE_COURSE_SCOPE))
        return scope.get()
    }

    override fun onDestroy() {
        // Closes the scope before the super call; getScopeOrNull makes this a no-op when no scope
        // is open.
        getKoin().getScopeOrNull(MainScope.RE_COURSE_SCOPE)?.close()
        super.onDestroy()
    }

    override fun setUp(savedInstanceState: Bundle?) {
        // Subscribes the device to a messaging topic on every setUp; the completion result is
        // ignored.
        FirebaseMessaging.getInstance()
            .subscribeToTopic("testtopic")
            .addOnCompleteListener {

            }

        requireView().findViewById<RecyclerView>(R.id.recyclerLessons).apply {
            layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = lessonAdapter
        }

        var bundle = arguments
        // Without arguments no initial load is made, so the list stays empty until the user taps a
        // toggle or refreshes.
        if (bundle != null){
            // The value -1 wires the header back button to pop the back stack and puts a fixed
            // title in the search field. It also sets type so that later reloads keep to the
            // user's lessons.
            if (bundle.getInt(VARAINT_OF_SHOW) == -1){
                requireView().findViewById<ImageButton>(R.id.btnBackHeader)
                .setOnClickListener {
                    activity?.supportFragmentManager?.popBackStack()
                }

                requireView().findViewById<TextView>(R.id.edtSearchCourse).setText("Менің сабақтарым")
                type = -1
                presenter.getLessonData(type, variant)
            } else {
                // Passes 1 directly; type is still 1 on this branch, so this matches what later
                // reloads send.
                presenter.getLessonData(1, variant)
            }
        }


        // A refresh reuses the current type and variant; the spinner is stopped in showLessonData.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setOnRefreshListener {
            presenter.getLessonData(type, variant)
        }

        // Styles the left toggle as selected to match the initial variant of 1; this is skipped if
        // there is no context.
        context?.let { context ->
            requireView().findViewById<TextView>(R.id.btnLeft).background = ContextCompat.getDrawable(context, R.drawable.skin_left_button_selected)
            requireView().findViewById<TextView>(R.id.btnRight).background= ContextCompat.getDrawable(context, R.drawable.skin_right_button)

            requireView().findViewById<TextView>(R.id.btnLeft).setTextColor(ContextCompat.getColor(context, R.color.colorBackground))
            requireView().findViewById<TextView>(R.id.btnRight).setTextColor(ContextCompat.getColor(context, R.color.colorGreen))
        }

        // Restyles both buttons as left-selected and reloads with variant 1, keeping the type
        // chosen in setUp.
        requireView().findViewById<TextView>(R.id.btnLeft).setOnClickListener {
            context?.let { context ->
                requireView().findViewById<TextView>(R.id.btnLeft).background = ContextCompat.getDrawable(context, R.drawable.skin_left_button_selected)
                requireView().findViewById<TextView>(R.id.btnRight).background= ContextCompat.getDrawable(context, R.drawable.skin_right_button)

                requireView().findViewById<TextView>(R.id.btnLeft).setTextColor(ContextCompat.getColor(context, R.color.colorBackground))
                requireView().findViewById<TextView>(R.id.btnRight).setTextColor(ContextCompat.getColor(context, R.color.colorGreen))
            }

            variant = 1
            presenter.getLessonData(type, 1)
        }

        // Mirrors the left handler, using the right button's selected drawables and variant 2.
        requireView().findViewById<TextView>(R.id.btnRight).setOnClickListener {
            context?.let { context ->
                requireView().findViewById<TextView>(R.id.btnRight).background = ContextCompat.getDrawable(context, R.drawable.skin_right_button_sele)
                requireView().findViewById<TextView>(R.id.btnLeft).background= ContextCompat.getDrawable(context, R.drawable.skin_left_button)

                requireView().findViewById<TextView>(R.id.btnLeft).setTextColor(ContextCompat.getColor(context, R.color.colorGreen))
                requireView().findViewById<TextView>(R.id.btnRight).setTextColor(ContextCompat.getColor(context, R.color.colorBackground))
            }

            variant = 2
            presenter.getLessonData(type, 2)
        }

        // Requests update info from the presenter once per setUp.
        presenter.getUpdatePresenter()
    }

    override fun showLessonData(dataList: List<Lesson>) {
        // Replaces the adapter data and ends the refresh spinner, which also covers loads that did
        // not start from a swipe.
        lessonAdapter.setData(dataList)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
    }

    override fun openLessonDetailFrag(lesson: Lesson) {
        // Adds the detail fragment into container_fragment on the back stack, so back returns to
        // this list.
        activity?.supportFragmentManager?.addFragmentWithBackStack(R.id.container_fragment, ReMainFragment.newInstance(lesson), ReMainFragment.TAG)
    }

    override fun getUpdate(update: Update) {
        // Requires an attached activity; activity!! throws if the fragment is detached when this
        // runs.
        val builder = AlertDialog.Builder(activity!!)
        // Reuses the exit dialog layout and overwrites its texts and button label for the update
        // prompt.
        val dialogView = layoutInflater.inflate(R.layout.dialog_exit, null, false)
        builder.setView(dialogView)

        val alertDialog: AlertDialog = builder.create()
        // Cancelable, so the back button can close the dialog.
        alertDialog.setCancelable(true)

        dialogView.findViewById<TextView>(R.id.txtOrderText)
            .setText("Қосымша Play market-та жаңартылды.")
        dialogView.findViewById<TextView>(R.id.txtOrderCancelText)
            .setText("Жанарту")
        dialogView.findViewById<TextView>(R.id.btnCancel).setText("Жанарту")
        // Opens the app's store page through a market: URI; the dialog is not dismissed here.
        dialogView.findViewById<TextView>(R.id.btnCancel).setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("market://details?id=com.galraro.advise")
            startActivity(intent)
        }

        dialogView.findViewById<Button>(R.id.btnClose).setOnClickListener {
            alertDialog.dismiss()
        }


        var android = update.android


        // The !! here throws on a null android value before the comparison is reached.
        Log.d("FMService", "${android!!}")
        // Shows the dialog only when the stored value is lower; for example, stored 5 and received
        // 6 shows it, while 6 and 6 does not.
        if (LocalStorage.getUpdate() < android!!) {
            alertDialog.show()
        }

        // Subscribes to a second topic on every update, whether or not the dialog is shown, and
        // logs whether the task succeeded.
        FirebaseMessaging.getInstance()
            .subscribeToTopic("newVideo")
            .addOnCompleteListener { task ->
                Log.d("FMService", if (!task.isSuccessful) "baaaaad" else "goood")
            }
    }

}

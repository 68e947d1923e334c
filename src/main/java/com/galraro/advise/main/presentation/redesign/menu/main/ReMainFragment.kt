/*
 * Shows one Lesson passed in as a Parcelable argument: it lists the lesson's course items, shows
 * its description in a WebView panel, and offers a payment dialog. setUp reads the argument, asks
 * the presenter for the lesson data, and changes the host activity's bottom navigation and price
 * bar; onDestroy puts them back. The presenter comes from a Koin scope that onDestroy closes.
 * Results come back through the ReMainView overrides: showLessonData fills the list, item clicks
 * lead to openLessonDetailFrag, and the buy button leads to openDialog.
 */
package com.galraro.advise.main.presentation.redesign.menu.main

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.galraro.advise.R
import com.galraro.advise.entity.CourseLessons
import com.galraro.advise.entity.InfoNet
import com.galraro.advise.entity.Lesson
import com.galraro.advise.global.base.BaseFragment
import com.galraro.advise.global.extension.addFragmentWithBackStack
import com.galraro.advise.global.extension.replaceFragment
import com.galraro.advise.main.adapter.LessonItemAdapter
import com.galraro.advise.main.di.MainScope
import com.galraro.advise.main.presentation.redesign.menu.auth.ReAuthFragment
import com.galraro.advise.main.presentation.redesign.menu.main.details.LessonDetailsFragment
import com.galraro.advise.main.utils.LocalStorage

import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named

class ReMainFragment : BaseFragment(), ReMainView {

    @InjectPresenter
    lateinit var presenter: ReMainPresenter

    companion object {
        val TAG = "ProfileFragment"
        /**
         * Bundle key under which newInstance stores the Lesson and setUp reads it back.
         */
        val ID = "SUBJECT_ID"

        /**
         * The lesson travels in the arguments Bundle, so the framework can restore it when it
         * recreates the fragment.
         */
        fun newInstance(lesson: Lesson) = ReMainFragment().apply {
            val args = Bundle()
            args.putParcelable(ID, lesson)
            arguments = args
        }
    }

    /**
     * Set in setUp and read later by the price label, the description page and the payment dialog;
     * stays null when no argument was supplied.
     */
    var lesson: Lesson? = null
    override val layoutRes = R.layout.fragment_main_re

    @ProvidePresenter
    fun providePresenter(): ReMainPresenter {
        // getOrCreateScope returns the existing scope when one with this id is open, so presenters
        // built before onDestroy closes it share its instances.
        val scope = getKoin().getOrCreateScope(MainScope.RE_MAIN_SCOPE, named(MainScope.RE_MAIN_SCOPE))
        return scope.get()
    }

    /**
     * Null items are ignored. The lambda reads presenter only on a click, which comes after
     * injection, so the lateinit field is set by then.
     */
    private val lessonAdapter = LessonItemAdapter {
        if (it != null) {
            presenter.onLessonItemClick(it)
        }
    }

    override fun onDestroy() {
        activity?.findViewById<BottomNavigationView>(R.id.nav_view)?.visibility = View.VISIBLE
        activity?.findViewById<ConstraintLayout>(R.id.price)?.visibility = View.GONE
        // Closing the scope means the next ReMainFragment gets new scoped instances instead of
        // reusing these.
        getKoin().getScopeOrNull(MainScope.RE_MAIN_SCOPE)?.close();
        super.onDestroy()
    }

    override fun setUp(savedInstanceState: Bundle?) {
        arguments?.getParcelable<Lesson>(ID)?.let {
            lesson = it
            presenter.getLessonData(it)
            lesson?.let {
                // The bottom navigation stays hidden while this fragment lives; onDestroy and the
                // dialog's auth branch make it visible again.
                activity?.findViewById<BottomNavigationView>(R.id.nav_view)?.visibility = View.GONE


                // When isSelected is true the price bar stays hidden; otherwise it shows the price
                // and a buy button.
                if (it.isSelected) {
                    activity?.findViewById<ConstraintLayout>(R.id.price)?.visibility = View.GONE

                } else {

                    activity?.findViewById<ConstraintLayout>(R.id.price)?.visibility = View.VISIBLE


                    activity?.findViewById<TextView>(R.id.txtPriceOfCourse)?.let {
                        // For example, a price of 5000 gives "5000" followed by the currency
                        // suffix.
                        it.text = "" + lesson?.price + " тг"
                    }

                    // setOnClickListener replaces any earlier listener, so repeated setUp calls do
                    // not pile up handlers.
                    activity?.findViewById<Button>(R.id.btnBuyCourse)?.let {
                        it.setOnClickListener {
                            presenter.getInfo()
                        }
                    }

                }
            }
        }

        // requireView throws if the view does not exist yet, so setUp must run after the view is
        // created.
        requireView().findViewById<RecyclerView>(R.id.recyclerLessonsItem).apply {
            layoutManager = LinearLayoutManager( context, RecyclerView.VERTICAL, false )
            adapter = lessonAdapter
        }

        requireView().findViewById<ImageView>(R.id.imgCancel).setOnClickListener {
            requireView().findViewById<ConstraintLayout>(R.id.constraintInfoDetails).setVisibility(View.GONE)
        }

        // Tapping txt1 shows the info panel and reloads the description page on every tap.
        requireView().findViewById<TextView>(R.id.txt1).setOnClickListener {
            requireView().findViewById<ConstraintLayout>(R.id.constraintInfoDetails).setVisibility(View.VISIBLE)



            val webView = requireView().findViewById<WebView>(R.id.webViewDescription)
            val webSettings: WebSettings = webView.getSettings()
            // JavaScript is turned on so that scripts in the description markup can run.
            webSettings.setJavaScriptEnabled(true)



            // The themed background colour is applied only while a context is attached.
            if ( context!= null ) {
                val color: Int = ContextCompat.getColor(context!!, R.color.colorBackgroundSS)
                requireView().findViewById<WebView>(R.id.webViewDescription).setBackgroundColor(color)
            }

            // The description is placed inside a minimal HTML page whose CSS stretches iframes to
            // full width with a 150px minimum height and scales images down to the screen width.
            requireView().findViewById<WebView>(R.id.webViewDescription).loadDataWithBaseURL("", "<!DOCTYPE html>\n" +
                    "<html>\n" +
                    "\n" +
                    "<head>\n" +
                    "    <meta charset=\"UTF-8\">\n" +
                    "    <meta content=\"width=device-width, initial-scale=1, maximum-scale=1, user-scalable=no\" name=\"viewport\">\n"+
                    "\n" +
                    "\n" +
                    "    <style>\n" +
                    "      iframe{\n" +
                    "        width: 100%;\n" +
                    "        min-height: 150px;\n" +
                    "      }\n" +
                    "      img{\n" +
                    "        display: block;\n" +
                    "        max-width: 100%;\n" +
                    "        height: auto;\n" +
                    "      }\n" +
                    "    </style>\n" +
                    "</head>\n" +
                    "<body>" + lesson?.description + "</body>\n" +
                    "</html>", "text/html", "UTF-8", "")
        }

    }

    override fun showLessonData(dataList: List<CourseLessons>) {
        // The adapter's contents are replaced with the new list.
        lessonAdapter.setData( dataList )
    }

    override fun openLessonDetailFrag(lesson: CourseLessons) {
        Toast.makeText(context, lesson.title, Toast.LENGTH_SHORT).show()
        // A lesson without an id still shows the toast but does not navigate.
        val id: Int = lesson.id ?: return
        val fragment = LessonDetailsFragment.newInstance(id)
        // The fragment is added with a back-stack entry, so Back returns to this screen.
        activity?.supportFragmentManager?.addFragmentWithBackStack(R.id.container_fragment, fragment, LessonDetailsFragment.TAG)
    }

    override fun openDialog(infoNet: InfoNet) {
        // The dialog's view comes from its own layout. The window background is made transparent
        // so that only the layout's drawing shows.
        val builder: AlertDialog.Builder = AlertDialog.Builder(activity!!)
        val layoutInflater = layoutInflater
        val view = layoutInflater.inflate(R.layout.dialog_janama, null, false)
        builder.setView(view)
        val dialog = builder.create()
        dialog.setCancelable(true)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))



        val txtWhatsApp = view.findViewById<TextView>(R.id.whats)
        txtWhatsApp.setText(String.format("Whatsapp: %s", infoNet.whatsapp))
        val txtKaspi = view.findViewById<TextView>(R.id.kaspi)
        txtKaspi.setText(String.format("Kaspi: %s", infoNet.kaspi))
        val infomation = view.findViewById<TextView>(R.id.info)
        // The message is built from this fragment's lesson title and price, not from infoNet.
        infomation.setText(lesson?.title + " курсын сатып алу үшін " + lesson?.price + " теңге төлеп маған чекті whatsapp-қа жіберіңіз. Сол кезде сізге доступ жібереміз.")
        val txtQiwi = view.findViewById<TextView>(R.id.qiwi)
        txtQiwi.setText(String.format("Kaspi номер: %s", infoNet.qiwi))
        val chatWithMe = view.findViewById<TextView>(R.id.txtWppLink1)
        chatWithMe.setText("Сабаққа жазылу үшін  сілтемені басыңыз")
        val txtWhatsApp2 = view.findViewById<TextView>(R.id.txtWppLink2)
        txtWhatsApp2.setText(infoNet.whatsapp_link)
        val info2 = view.findViewById<TextView>(R.id.txtWppLink3)
        info2.setText("(Менеджер Ерлан жауап береді)")
        view.findViewById<Button>(R.id.btnDialog).setOnClickListener {

            // With no stored access token (the PREF_NO_VAL marker), the button swaps in the auth
            // screen and restores the navigation and price bar as onDestroy does; otherwise it
            // only closes the dialog.
            if (LocalStorage.accessToken == LocalStorage.PREF_NO_VAL) {
                activity?.supportFragmentManager?.replaceFragment(R.id.container_fragment, ReAuthFragment.newInstance(), ReAuthFragment.TAG)
                activity?.findViewById<BottomNavigationView>(R.id.nav_view)?.visibility = View.VISIBLE
                activity?.findViewById<ConstraintLayout>(R.id.price)?.visibility = View.GONE
                dialog.dismiss()
            } else {
                dialog.dismiss()
            }
        }

        dialog.show()
    }
}

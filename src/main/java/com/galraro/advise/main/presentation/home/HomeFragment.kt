/*
 * Drives the home screen. In setUp it asks its presenter for info, update data and the real user,
 * and the presenter reports back through the HomeView methods. Those methods fill the category
 * list, the profile label and the consultation text, and may show an update dialog. Buttons and
 * category rows open a new fragment in R.id.container with a back-stack entry, some directly and
 * some through the presenter. Login state comes from LocalStorage.accessToken, which decides
 * whether the profile icon or the text label is visible. The presenter comes from a Koin scope
 * that is created on demand and closed in onDestroy.
 */
package com.galraro.advise.main.presentation.home

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.firebase.messaging.FirebaseMessaging
import com.galraro.advise.R
import com.galraro.advise.entity.Category
import com.galraro.advise.entity.Update
import com.galraro.advise.global.base.BaseFragment
import com.galraro.advise.global.extension.addFragmentWithBackStack
import com.galraro.advise.global.utils.view.ButtonView
import com.galraro.advise.main.adapter.CategoryAdapter
import com.galraro.advise.main.di.MainScope
import com.galraro.advise.main.presentation.auth.AuthFragment
import com.galraro.advise.main.presentation.feedback.FeedbackFragment
import com.galraro.advise.main.presentation.news.NewsFragment
import com.galraro.advise.main.presentation.profile.ProfileFragment
import com.galraro.advise.main.presentation.settings.SettingFragment
import com.galraro.advise.main.presentation.video.VideoFragment
import com.galraro.advise.main.utils.LocalStorage
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named

class HomeFragment : BaseFragment(), HomeView {

    companion object {
        var TAG = "HomeFragment"
            private set
        var NAME_OF_USER = "NAME_OF_USER"
        fun newInstance(email: String): HomeFragment {
            val args = Bundle()
            args.putString(NAME_OF_USER, email)
            val fragment = HomeFragment()
            fragment.arguments = args
            Log.i(TAG, "newInstance")
            return fragment
        }
    }

    @InjectPresenter
    lateinit var presenter: HomePresenter

    /**
     * Moxy calls this to obtain the presenter. getOrCreateScope reuses an open HOME_SCOPE scope or
     * opens a new one, and the presenter is resolved from that scope.
     */
    @ProvidePresenter
    fun providePresenter(): HomePresenter =
        getKoin().getOrCreateScope(MainScope.HOME_SCOPE, named(MainScope.HOME_SCOPE))
            .get()

    /**
     * Closing HOME_SCOPE here means the next providePresenter call opens a fresh scope rather than
     * resolving from the closed one.
     */
    override fun onDestroy() {
        getKoin().getScopeOrNull(MainScope.HOME_SCOPE)?.close()
        super.onDestroy()
    }

    /**
     * Rows that report a null category are ignored, and the rest are passed to the presenter,
     * which decides what to open.
     */
    private val categoryAdapter =
        CategoryAdapter { category ->
            category?.run {
                presenter.onCategoryItemClicked(this)
            }
        }

    override val layoutRes: Int
        get() = R.layout.fragment_home

    override fun setUp(savedInstanceState: Bundle?) {
        // getInfo and getUpdate are requested first, and getRealUser only at the end, after the
        // icon and label visibility has been settled below.
        presenter.getInfo()
        presenter.getUpdate()
        with(requireView().findViewById<RecyclerView>(R.id.recyclerCategory)) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = categoryAdapter
        }
        requireView().findViewById<ImageView>(R.id.imgProfile).setOnClickListener {
            // The marker PREF_NO_VAL in LocalStorage counts as logged out. Only in that state
            // does the profile icon open AuthFragment.
            if (LocalStorage.accessToken == LocalStorage.PREF_NO_VAL) {
                fragmentManager?.addFragmentWithBackStack(
                    R.id.container,
                    AuthFragment.newInstance(),
                    AuthFragment.TAG
                )
            }
        }
        // With a token present, the icon is hidden and the label takes its place, so the icon's
        // AuthFragment listener is not reachable by tapping and the label opens ProfileFragment
        // instead.
        if (LocalStorage.accessToken != LocalStorage.PREF_NO_VAL) {
            requireView().findViewById<ImageView>(R.id.imgProfile).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.txtProfile).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.txtProfile).setOnClickListener {
                fragmentManager?.addFragmentWithBackStack(
                    R.id.container,
                    ProfileFragment.newInstance(), ProfileFragment.TAG
                )
            }
        }
        // Each ButtonView reports a choice through onFirstPageChoosed. btnTegin and btnAkyly
        // differ only in the variant they pass to the presenter, 0 and 1.
        requireView().findViewById<ButtonView>(R.id.btnTegin).setOnPageChooseListener(object :
            ButtonView.OnPageChooseListener {
            override fun onFirstPageChoosed() {
                presenter?.run {
                    openFragmentVideo(0)
                }
            }
        })

        requireView().findViewById<ButtonView>(R.id.btnAkyly).setOnPageChooseListener(object :
            ButtonView.OnPageChooseListener {
            override fun onFirstPageChoosed() {
                presenter?.run {
                    openFragmentVideo(1)
                }
            }
        })
        requireView().findViewById<ButtonView>(R.id.btnFAQ).setOnPageChooseListener(object :
            ButtonView.OnPageChooseListener {
            override fun onFirstPageChoosed() {
                presenter?.run {
                    openFragmentFAQ()
                }
            }
        })
        // Feedback and News open their fragments directly, without going through the presenter.
        requireView().findViewById<ButtonView>(R.id.btnFeedback).setOnPageChooseListener(object :
            ButtonView.OnPageChooseListener {
            override fun onFirstPageChoosed() {
                fragmentManager?.addFragmentWithBackStack(
                    R.id.container,
                    FeedbackFragment.newInstance(), FeedbackFragment.TAG
                )
            }
        })
        requireView().findViewById<ButtonView>(R.id.btnNews).setOnPageChooseListener(object :
            ButtonView.OnPageChooseListener {
            override fun onFirstPageChoosed() {
                fragmentManager?.addFragmentWithBackStack(
                    R.id.container,
                    NewsFragment.newInstance(), NewsFragment.TAG
                )
            }
        })
        presenter.getRealUser()
    }

    override fun showCategoryData(dataList: List<Category>) {
        categoryAdapter.setData(dataList)
    }

    /**
     * This and openFragmentVideo both call VideoFragment.newInstance with an Int, so a category id
     * and a video variant of 0 or 1 go through the same factory.
     */
    override fun openCategoryData(id: Int) {
        fragmentManager?.addFragmentWithBackStack(
            R.id.container,
            VideoFragment.newInstance(id),
            VideoFragment.TAG
        )
    }

    /**
     * The FAQ button ends up on SettingFragment, not on a separate FAQ screen.
     */
    override fun openFragmentFAQ() {
        fragmentManager?.addFragmentWithBackStack(
            R.id.container,
            SettingFragment.newInstance(),
            SettingFragment.TAG
        )
    }

    override fun openFragmentVideo(variant: Int) {
        fragmentManager?.addFragmentWithBackStack(
            R.id.container,
            VideoFragment.newInstance(variant), VideoFragment.TAG
        )
    }

    /**
     * Only the first character of the name is shown; an empty name shows nothing.
     */
    override fun getNameUser(name: String) {
        Log.i("NAME", name)
        requireView().findViewById<TextView>(R.id.txtProfile).text = name.take(1)
    }

    /**
     * Logout dialog. Confirming swaps the label back to the profile icon and deletes the token, so
     * later checks against PREF_NO_VAL treat the user as logged out. It then opens AuthFragment
     * and dismisses the dialog, while Close only dismisses.
     */
    @SuppressLint("SetTextI18n")
    private fun showDialogCancel() {
        var builder = activity?.run {
            AlertDialog.Builder(this)
        }
        val v =
            layoutInflater.inflate(R.layout.dialog_exit, null)
        builder!!.setView(v)
        val dialog: AlertDialog = builder!!.create()
        dialog.setCancelable(true)
        v.findViewById<Button>(R.id.btnCancel).setOnClickListener {
            requireView().findViewById<ImageView>(R.id.imgProfile).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.txtProfile).visibility = View.GONE
            LocalStorage.deleteAccessToken()
            fragmentManager?.addFragmentWithBackStack(
                R.id.container, AuthFragment.newInstance(), AuthFragment.TAG
            )
            dialog.dismiss()
        }
        v.findViewById<Button>(R.id.btnClose).setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Reuses the exit-dialog layout and overwrites its texts, so that btnCancel opens the app's
     * store page instead of logging out.
     */
    @SuppressLint("SetTextI18n")
    override fun getUpdate(update: Update) {
        var builder = activity?.run {
            AlertDialog.Builder(this)
        }
        val v =
            layoutInflater.inflate(R.layout.dialog_exit, null)
        builder!!.setView(v)
        val dialog: AlertDialog = builder!!.create()
        dialog.setCancelable(true)
        v.findViewById<TextView>(R.id.txtOrderText).text =
            "Қосымша Play market-та жаңартылды."
        v.findViewById<TextView>(R.id.txtOrderCancelText).text =
            "Жаңарту"
        v.findViewById<TextView>(R.id.btnCancel).text =
            "Жаңарту"
        v.findViewById<TextView>(R.id.btnCancel).setOnClickListener {
            val appPackageName: String? =
                "com.galraro.advise" // сюда пишешь наш пакадж
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("market://details?id=$appPackageName")
            startActivity(intent)
            return@setOnClickListener
        }
        v.findViewById<Button>(R.id.btnClose).setOnClickListener {
            dialog.dismiss()
        }
        // The dialog appears only when the stored version is lower than update.android. For
        // example, stored 3 against server 4 shows it, while 4 against 4 does not.
        if (LocalStorage.update < update.android!!) {
            dialog.show()
        }
        // Subscribes to the "newVideo" topic on every call, whether or not the dialog was shown,
        // and toasts the result while the fragment is still attached.
        FirebaseMessaging.getInstance().subscribeToTopic("newVideo").addOnCompleteListener { task ->
            var msg = "goood"
            if (!task.isSuccessful) {
                msg = "baaaaad"
            }
            Log.d("FMService", msg)
            context?.let { Toast.makeText(it, msg, Toast.LENGTH_SHORT).show() }
        }
    }

    override fun setConsultation(consult: String) {
        // The presenter's value is shown after the Whatsapp label exactly as received, with no
        // formatting of the number here.
        requireView().findViewById<TextView>(R.id.text4).text = "Whatsapp: $consult"
    }

}

/*
 * Shows the signed-in user's profile from values held in LocalStorage and connects the profile's
 * taps to navigation, external links and sign-out. The presenter comes from a Koin scope that
 * providePresenter opens and onDestroy closes, so those two must stay paired. The presenter
 * answers through the view interface, where setInfoNet opens the contacts screen on top of this
 * one. Sign-out goes through a confirmation dialog that clears the access token and brings in the
 * auth screen.
 */
package com.galraro.advise.main.presentation.redesign.menu.profile

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.galraro.advise.R
import com.galraro.advise.entity.Category
import com.galraro.advise.entity.InfoNet
import com.galraro.advise.global.base.BaseFragment
import com.galraro.advise.global.extension.addFragmentWithBackStack
import com.galraro.advise.global.extension.replaceFragment
import com.galraro.advise.main.di.MainScope
import com.galraro.advise.main.presentation.redesign.menu.auth.ReAuthFragment
import com.galraro.advise.main.presentation.redesign.menu.course.ReCourseFragment
import com.galraro.advise.main.utils.LocalStorage
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named

class ProfileFragmentRe : BaseFragment(), ProfileViewRe {

    @InjectPresenter
    lateinit var presenter: ProfilePresenterRe

    @ProvidePresenter
    fun providePresenter(): ProfilePresenterRe = getKoin().getOrCreateScope(
            MainScope.RE_PROFILE_SCOPE,
            named(MainScope.RE_PROFILE_SCOPE)
    ).get()

    override val layoutRes = R.layout.fragment_profile_re

    override fun setUp(savedInstanceState: Bundle?) {

        presenter.setData()
        presenter.getData()

        requireView().findViewById<TextView>(R.id.txtUserNameProfile).text = LocalStorage.name
        requireView().findViewById<TextView>(R.id.txtWelcomeTextProfile).text = "Қош келдіңіз, ${LocalStorage.name}!"
        // The stored phone is compared with the text "null", so a phone saved as that string
        // leaves the field at its layout default.
        if (LocalStorage.phone != "null") {
            requireView().findViewById<TextView>(R.id.txtUserPhoneProfile).text = LocalStorage.phone
        }
        val userProfile = LocalStorage.name
        // An empty name gives an empty initial.
        val firstLetterProfile = userProfile.take(1)
        // Only the first character is shown, uppercased; a stored name "user" gives the badge "U".
        requireView().findViewById<TextView>(R.id.txtUserNameLetter).text = firstLetterProfile.toUpperCase()

        requireView().findViewById<Button>(R.id.btnSignOutProfile).setOnClickListener {
            showDialogCancel()
        }

        // Each social icon opens its link through ACTION_VIEW; startActivity throws
        // ActivityNotFoundException if no installed app can handle the URI.
        requireView().findViewById<ImageView>(R.id.imgTelegaProfile).setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://telegram.example/joinchat/profile-chat"))
            startActivity(intent)
        }

        requireView().findViewById<ImageView>(R.id.imgInstaProfile).setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.example/profile-account"))
            startActivity(intent)
        }

        requireView().findViewById<ImageView>(R.id.imgYouProfile).setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://youtube.example/c/profile-channel"))
            startActivity(intent)
        }

        // The tap only starts the request; the contacts screen opens later from setInfoNet, and
        // only on a 200 response with a body.
        requireView().findViewById<ConstraintLayout>(R.id.constraintContactProfile).setOnClickListener {
            presenter.getInfo()
        }

        requireView().findViewById<ConstraintLayout>(R.id.constraintMyCourseProfile).setOnClickListener {
            // Added with a back-stack entry, so Back returns to the profile; nothing happens if
            // the fragment is detached and activity is null.
            activity?.supportFragmentManager?.addFragmentWithBackStack(
                    R.id.container_fragment,
                    ReCourseFragment.newInstance(-1),
                    ReCourseFragment.TAG
            )
        }
    }

    /**
     * Called by the presenter after a successful info request, stacking the contacts screen over
     * the profile in the activity's container.
     */
    override fun setInfoNet(infoNet: InfoNet) {
        activity?.supportFragmentManager?.addFragmentWithBackStack(
            R.id.container_fragment,
            ContactsFragment.newInstance(infoNet),
            ContactsFragment.TAG
        )
    }

    override fun showCatData(dataList: List<Category>) {

    }

    @SuppressLint("InflateParams")
    private fun showDialogCancel() {
        val builder = AlertDialog.Builder(activity!!)
        // The root is null because the dialog supplies its own parent, which is why the lint
        // warning is suppressed.
        val contactView = layoutInflater.inflate(R.layout.dialog_exit, null, false)
        builder.setView(contactView)
        val alertDialog = builder.create()
        // Not cancelable, so the dialog closes only through one of its two buttons.
        alertDialog.setCancelable(false)
        contactView.findViewById<Button>(R.id.btnCancel).setOnClickListener {
            // The token is deleted before the auth screen is put in the container by the manager
            // that holds this fragment, and only then is the dialog dismissed.
            LocalStorage.deleteAccessToken()
            fragmentManager?.replaceFragment(
                R.id.container_fragment,
                ReAuthFragment.newInstance(),
                ReAuthFragment.TAG
            )
            alertDialog.dismiss()
        }
        contactView.findViewById<Button>(R.id.btnClose).setOnClickListener {
            alertDialog.dismiss()
        }
        alertDialog.show()
    }

    override fun onDestroy() {
        // Closing the scope drops the presenter held in it, so the next profile screen gets a
        // fresh scope and presenter.
        getKoin().getScopeOrNull(MainScope.RE_PROFILE_SCOPE)?.close()
        super.onDestroy()
    }

    companion object {
        val TAG: String = "ProfileFragment"
        fun newInstance(): ProfileFragmentRe =
            ProfileFragmentRe()
    }
}

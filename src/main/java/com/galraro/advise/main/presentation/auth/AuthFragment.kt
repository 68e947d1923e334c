/*
 * Runs the sign-in screen. setUp asks the presenter for contact info, fetches the Firebase
 * instance-ID token to use as the device id, and wires the exit and sign-in buttons. Sign-in
 * passes the email, password and token to AuthPresenter, which answers through AuthView by filling
 * the contact text, showing a message or opening HomeFragment. The presenter comes from a Koin
 * scope that providePresenter opens and onDestroy closes, so both must use the same scope id.
 */
package com.galraro.advise.main.presentation.auth

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessaging
import com.galraro.advise.R
import com.galraro.advise.entity.Info
import com.galraro.advise.global.base.BaseFragment
import com.galraro.advise.global.extension.replaceFragment
import com.galraro.advise.main.di.MainScope
import com.galraro.advise.main.presentation.home.HomeFragment
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named

class AuthFragment : BaseFragment(), AuthView {

    companion object {
        const val TAG = "AuthFragment"

        fun newInstance() = AuthFragment()
    }

    @InjectPresenter
    lateinit var presenter: AuthPresenter

    // The presenter lives in its own Koin scope, which is closed in onDestroy
    @ProvidePresenter
    fun providePresenter(): AuthPresenter {
        return getKoin().getOrCreateScope(MainScope.AUTH_FRAGMENT_SCOPE, named(MainScope.AUTH_FRAGMENT_SCOPE)).get()
    }

    override val layoutRes: Int = R.layout.fragment_auth

    /**
     * Set asynchronously from the Firebase token listener below. It stays null until that listener
     * succeeds with a non-empty token.
     */
    var deviceId: String? = null

    override fun setUp(savedInstanceState: Bundle?) {
        // Only starts the request. The contact text arrives later through setInfo.
        presenter.getInfo()
        FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener { instanceIdResult ->
            if (instanceIdResult != null) {
                val newToken = instanceIdResult.token
                // Empty tokens are skipped, so deviceId is only ever null or a non-empty token.
                if (!TextUtils.isEmpty(newToken)) {
                    deviceId = newToken
                }
            }

        }
        requireView().findViewById<ImageView>(R.id.imgExit).setOnClickListener {
            // Pops the host activity's back stack, which leaves this screen for the one below it.
            activity?.supportFragmentManager?.popBackStack()
        }
        requireView().findViewById<Button>(R.id.btnSignInAuth).setOnClickListener {
            // A tap that comes before the token has arrived does nothing, and no message is shown.
            if (deviceId != null) {
                presenter.auth(
                    requireView().findViewById<EditText>(R.id.edtEmailAuth).text.toString(),
                    requireView().findViewById<EditText>(R.id.edtPasswordAuth).text.toString(),
                    deviceId!!
                )
            }
        }
    }

    override fun openHomeFragment(email: String) {
        // The subscription finishes asynchronously; the fragment is replaced without waiting for
        // its result, which is toasted only while the fragment is still attached.
        FirebaseMessaging.getInstance().subscribeToTopic("newVideo")
            .addOnCompleteListener { task ->
                var msg: String = "goood"
                if (!task.isSuccessful) {
                    msg = "baaaaad"
                }
                Log.d("FMService", msg)
                context?.let { Toast.makeText(it, msg, Toast.LENGTH_SHORT).show() }
            }
        // Puts HomeFragment into R.id.container under its TAG, passing on the email used to sign
        // in.
        fragmentManager?.replaceFragment(
            R.id.container,
            HomeFragment.newInstance(email),
            HomeFragment.TAG
        )
    }

    override fun showMess(mess: String) {
        showMessage(mess, requireView())
    }

    override fun onDestroy() {
        // Once the scope is closed, the next providePresenter call creates a fresh scope and a new
        // presenter from it.
        getKoin().getScopeOrNull(MainScope.AUTH_FRAGMENT_SCOPE)?.close()
        super.onDestroy()
    }

    override fun setInfo(info: Info) {
        // requireView throws if it is called while the fragment has no view. The text goes into
        // four fixed views, three of them with a label prefix.
        requireView().findViewById<TextView>(R.id.text3).text = info.info
        requireView().findViewById<TextView>(R.id.text4).text = "Whatsapp: " + info.whatsapp
        requireView().findViewById<TextView>(R.id.text5).text = "Kaspi zhane Qiwi: " + info.kiwi
        requireView().findViewById<TextView>(R.id.text6).text = "Kaspi: " + info.kaspi
    }
}

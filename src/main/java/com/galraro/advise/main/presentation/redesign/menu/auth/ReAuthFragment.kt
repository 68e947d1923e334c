/*
 * Sign-in screen that sends email, password and a device identifier to its presenter, and shows
 * contact and payment details it loads on start. The presenter comes from a Koin scope that
 * providePresenter creates and onDestroy closes. On API 23 and up, the sign-in button first checks
 * READ_PHONE_STATE; if it is denied, the button only requests it, and onRequestPermissionsResult
 * repeats the sign-in path once it is granted. The presenter answers through the view methods at
 * the end: openProfileFrag swaps in the profile screen, showMessInvalid shows a toast, and
 * editTextPayment fills the info fields.
 */
package com.galraro.advise.main.presentation.redesign.menu.auth

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.telephony.TelephonyManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.galraro.advise.R
import com.galraro.advise.entity.Category
import com.galraro.advise.entity.InfoNet
import com.galraro.advise.global.base.BaseFragment
import com.galraro.advise.global.extension.replaceFragment
import com.galraro.advise.main.di.MainScope
import com.galraro.advise.main.presentation.redesign.menu.profile.ProfileFragmentRe

import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named

class ReAuthFragment : BaseFragment(),ReAuthView {

    /**
     * Moxy assigns this through the generated binder, which gets the instance from
     * providePresenter, so it is only ready once that binding has run.
     */
    @InjectPresenter
    lateinit var presenter: ReAuthPresenter


    override val layoutRes: Int = R.layout.fragment_re_auth

    @ProvidePresenter
    fun providePresenter(): ReAuthPresenter {
        // Creating or reusing the scope under one id means repeated calls share a live scope, and
        // ReAuthPresenter is resolved from that scope's definitions.
        val scope = getKoin().getOrCreateScope(MainScope.RE_AUTH_SCOPE, named(MainScope.RE_AUTH_SCOPE))
        return scope.get()
    }

    override fun onDestroy() {
        // getScopeOrNull returns null instead of throwing when the scope is already closed or
        // never opened, so this close runs at most once per open scope.
        getKoin().getScopeOrNull(MainScope.RE_AUTH_SCOPE)?.close()
        super.onDestroy()
    }

    override fun setUp(savedInstanceState: Bundle?) {
        // The reply arrives later through editTextPayment or showMessInvalid.
        presenter.getInfo()
        requireView().findViewById<Button>(R.id.btnSignInProfile).setOnClickListener {
            // Below API 23, permissions are granted at install time, so no runtime check is made
            // there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (activity?.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_DENIED) {
                    val permissions: Array<String> =
                        arrayOf(Manifest.permission.READ_PHONE_STATE)
                    // Request code 1000 is matched in onRequestPermissionsResult, which carries on
                    // with sign-in when the permission is granted.
                    requestPermissions(permissions, 1000)
                } else {
                    // With no attached activity, deviceId stays null and no sign-in request is
                    // sent.
                    var deviceId = activity?.let { it1 -> getIMEI(it1) }

                    // On API 29 and up, ANDROID_ID replaces whatever the telephony lookup
                    // returned.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        deviceId = Settings.Secure.getString(context?.contentResolver, Settings.Secure.ANDROID_ID)
                    }

                    // The field texts are passed as typed, with no trimming or empty check.
                    if(deviceId != null){
                        presenter.auth(requireView().findViewById<EditText>(R.id.edtEmailAuth).text.toString(), requireView().findViewById<EditText>(R.id.edtPasswordAuth).text.toString(), deviceId.toString())
                    }
                }

            } else {
                // getIMEI returns a non-null String, so the null check below only fails when there
                // is no activity.
                var deviceId = activity?.let { it1 -> getIMEI(it1) }
                if (deviceId != null) {
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        deviceId = Settings.Secure.getString(context?.contentResolver, Settings.Secure.ANDROID_ID)
                    }
                    if(deviceId != null) {
                        presenter.auth(requireView().findViewById<EditText>(R.id.edtEmailAuth).text.toString(), requireView().findViewById<EditText>(R.id.edtPasswordAuth).text.toString(), deviceId.toString())
                    }
                }
            }
        }

        requireView().findViewById<ImageView>(R.id.imgTelegaProfile).setOnClickListener {
            // Create Intent with the URL
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/joinchat/ExampleGroupInvite"))
            startActivity(intent)
        }
        requireView().findViewById<ImageView>(R.id.imgInstaProfile).setOnClickListener {
            // Create Intent with the URL
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/example_profile"))
            startActivity(intent)
        }

        requireView().findViewById<ImageView>(R.id.imgYouProfile).setOnClickListener {
            // Create Intent with the URL
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/c/ExampleChannel"))
            startActivity(intent)
        }



        // Marks the profile tab as selected; each safe call makes this do nothing when the
        // activity has no nav_view.
        val navView: BottomNavigationView? =
            activity?.findViewById(R.id.nav_view)
        navView?.menu?.findItem(R.id.navigation_profile)?.isChecked = true

    }


    companion object {
        val TAG = "ProfileFragment"

        fun newInstance(): ReAuthFragment {
            return ReAuthFragment()
        }
    }

    /*
   * Get IMEI
   * */
    fun getIMEI(activity: Activity): String {
        // If the lookup throws, the exception text is shown in a long toast and this empty string
        // is returned.
        var imei = ""
        try {
            val telephonyManager: TelephonyManager =
                activity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // This read of the device identity needs READ_PHONE_STATE.
            imei = telephonyManager.deviceId
        } catch (e: Exception) {
            Toast.makeText(context, e.toString(), Toast.LENGTH_LONG).show()
        }
        return imei
    }

    /*
    * Request permissions result
    * */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            1000 -> {
                // grantResults can be empty if the request is interrupted; only index 0 is checked
                // because a single permission was requested.
                if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) { //Permission Granted
                    val android_id: String = Settings.Secure.getString(context?.contentResolver,
                        Settings.Secure.ANDROID_ID);
                    // The id is derived the same way as in the click handler.
                    var deviceId = activity?.let { it1 -> getIMEI(it1) }
                    if( deviceId != null){
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            deviceId = Settings.Secure.getString(context?.contentResolver, Settings.Secure.ANDROID_ID)
                        }
                        if(deviceId != null) {
                            presenter.auth(requireView().findViewById<EditText>(R.id.edtEmailAuth).text.toString(), requireView().findViewById<EditText>(R.id.edtPasswordAuth).text.toString(), deviceId.toString())
                        }
                    }
                } else{
                    // On a denial, only a short toast is shown and no sign-in is attempted.
                    context?.let {
                        Toast.makeText(
                            it,
                            "Разрешение отклонено вами!",
                            Toast.LENGTH_SHORT
                        ).show()
                    };
                }
            }
        }
    }

    override fun onCatClicked(id: Int) {
    }

    override fun showCatData(dataList: List<Category>) {
    }

    /**
     * The presenter calls this after a successful sign-in; it replaces container_fragment with a
     * new ProfileFragmentRe under its TAG, and does nothing when detached.
     */
    override fun openProfileFrag() {
        activity?.let {it->
            it.supportFragmentManager?.apply {
                replaceFragment(this,
                    R.id.container_fragment,
                    ProfileFragmentRe.newInstance(),
                    ProfileFragmentRe.TAG
                )
            }
        }
    }

    /**
     * Does nothing if the fragment has no context.
     */
    override fun showMessInvalid(mess: String) {
        context?.apply {
            Toast.makeText(this,mess, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Each field goes through a %s format, so whatsapp "777" gives "Whatsapp: 777", and a null
     * field prints as "null"; requireView throws if the view is already gone.
     */
    override fun editTextPayment(infoNet: InfoNet) {
        requireView().findViewById<TextView>(R.id.whats).text = String.format("Whatsapp: %s", infoNet.whatsapp)
        requireView().findViewById<TextView>(R.id.kaspi).text = String.format("Kaspi: %s", infoNet.kaspi)
        requireView().findViewById<TextView>(R.id.txtWppLink1).text = "Сабаққа жазылу үшін  сілтемені басыңыз"
        requireView().findViewById<TextView>(R.id.txtWppLink2).text = infoNet.whatsapp_link
        requireView().findViewById<TextView>(R.id.txtWppLink3).text = "(Менеджер Асан жауап береді)"
        requireView().findViewById<TextView>(R.id.info).text = String.format("%s", infoNet.info)
        requireView().findViewById<TextView>(R.id.qiwi).text = String.format("Kaspi номер: %s", infoNet.qiwi)
    }
}

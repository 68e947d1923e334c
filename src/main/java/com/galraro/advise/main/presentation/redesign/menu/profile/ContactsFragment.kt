/*
 * Fills five text views from an InfoNet in the arguments; newInstance writes it, and setUp reads
 * it back once.
 */
package com.galraro.advise.main.presentation.redesign.menu.profile

import android.os.Bundle
import android.widget.TextView
import com.galraro.advise.R
import com.galraro.advise.entity.InfoNet
import com.galraro.advise.global.base.BaseFragment

/**
 * Shows the server's contact and payment info it is handed; it has no presenter.
 */
class ContactsFragment : BaseFragment() {

    companion object {
        val TAG = "ContactsFragment"
        val INFO_NET = "INFO_NET"

        /**
         * InfoNet must be Parcelable, since it travels in the fragment's arguments under INFO_NET.
         */
        fun newInstance(infoNet: InfoNet) = ContactsFragment().apply {
            val args = Bundle()
            args.putParcelable(INFO_NET, infoNet)
            arguments = args
        }
    }

    override val layoutRes: Int = R.layout.fragment_contacts

    override fun setUp(savedInstanceState: Bundle?) {
        // Without the argument every view keeps its layout text.
        arguments?.getParcelable<InfoNet>(INFO_NET)?.let { infoNet ->
            requireView().findViewById<TextView>(R.id.info).text = infoNet.info
            // %s writes a null field as the text null, so the line would read Whatsapp: null.
            requireView().findViewById<TextView>(R.id.whats).text = String.format("Whatsapp: %s", infoNet.whatsapp)
            // The link is set as plain text with no label.
            requireView().findViewById<TextView>(R.id.txtWppLink2).text = infoNet.whatsapp_link
            requireView().findViewById<TextView>(R.id.kaspi).text = String.format("Kaspi: %s", infoNet.kaspi)
            requireView().findViewById<TextView>(R.id.qiwi).text = String.format("Kaspi номер: %s", infoNet.qiwi)
        }
    }
}

/*
 * Shows the settings screen with a back arrow and one checkbox bound to LocalStorage.push. The box
 * starts from the stored flag when the view is built, and every click writes the new checked state
 * back.
 */
package com.galraro.advise.main.presentation.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.galraro.advise.R
import com.galraro.advise.main.utils.LocalStorage

class RealSettingFragment : Fragment() {
    companion object {
        fun newInstance(): RealSettingFragment {
            return RealSettingFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_real_setting, container, false)
        view.findViewById<ImageView>(R.id.imgExitBaptau).setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }
        view.findViewById<CheckBox>(R.id.checkBoxHeader).setOnClickListener {
            // requireView returns the view built in onCreateView, which a click can only reach
            // after that method has returned.
            if (requireView().findViewById<CheckBox>(R.id.checkBoxHeader).isChecked) {
                LocalStorage.push = true
            } else {
                LocalStorage.push = false
            }
        }
        // Assigning isChecked does not fire an OnClickListener, so setting the initial state does
        // not write the flag back.
        view.findViewById<CheckBox>(R.id.checkBoxHeader).isChecked = LocalStorage.push
        return view
    }
}

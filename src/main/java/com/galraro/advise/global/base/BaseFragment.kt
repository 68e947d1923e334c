/*
 * Subclasses supply only layoutRes and setUp. The layout is inflated with attachToRoot false
 * because the fragment manager attaches it. setUp runs after the superclass's onViewCreated, so
 * requireView() works inside it.
 */
package com.galraro.advise.global.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.arellomobile.mvp.MvpAppCompatFragment
import com.google.android.material.snackbar.Snackbar

/**
 * A Moxy fragment that inflates layoutRes and calls setUp once its view exists.
 */
abstract class BaseFragment : MvpAppCompatFragment() {

    abstract val layoutRes: Int

    abstract fun setUp(savedInstanceState: Bundle?)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutRes, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUp(savedInstanceState)
    }

    /**
     * Snackbar looks upward from view for a parent to show in.
     */
    fun showMessage(mess: String, view: View) {
        Snackbar.make(view, mess, Snackbar.LENGTH_LONG).show()
    }
}

/*
 * Shows the profile screen: a vertical list of menu categories whose taps open a video list, a
 * settings screen or a logout dialog. The presenter, resolved from a Koin scope, pushes the
 * category list to showCatData. It routes each tapped category back to onCatClicked by its id. The
 * scope lives from the first providePresenter call until onDestroy closes it.
 */
package com.galraro.advise.main.presentation.profile

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.galraro.advise.R
import com.galraro.advise.entity.Category
import com.galraro.advise.global.base.BaseFragment
import com.galraro.advise.global.extension.addFragmentWithBackStack
import com.galraro.advise.global.extension.replaceFragment
import com.galraro.advise.main.adapter.CategoryAdapter
import com.galraro.advise.main.di.MainScope
import com.galraro.advise.main.presentation.home.HomeFragment
import com.galraro.advise.main.presentation.settings.SettingFragment
import com.galraro.advise.main.presentation.video.VideoFragment
import com.galraro.advise.main.utils.LocalStorage
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named

class ProfileFragment : BaseFragment(), ProfileView {

    @InjectPresenter
    lateinit var presenter: ProfilePresenter
    override val layoutRes = R.layout.fragment_profile

    companion object {
        fun newInstance(): ProfileFragment = ProfileFragment()
        val TAG = "ProfileFragment"
    }

    @ProvidePresenter
    fun providePresenter(): ProfilePresenter {
        // Reuses the profile scope if it is already open, or creates it under the same id and
        // qualifier, then resolves the presenter from it.
        return getKoin().getOrCreateScope(
            MainScope.PROFILE_SCOPE,
            named(MainScope.PROFILE_SCOPE)
        ).get<ProfilePresenter>()
    }

    override fun onDestroy() {
        // Closing releases the scope's instances, so a later providePresenter call builds a fresh
        // scope; the null check covers a scope that was never created.
        getKoin().getScopeOrNull(MainScope.PROFILE_SCOPE)?.close()
        super.onDestroy()
    }

    override fun setUp(savedInstanceState: Bundle?) {
        // The adapter already exists as a field, so categories sent here are kept and shown once
        // the list below is bound to it.
        presenter.setData()
        presenter.getData()
        view!!.findViewById<ImageView>(R.id.imgExitProfile).setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }
        with(view!!.findViewById<RecyclerView>(R.id.recyclerProfile)) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = categoryAdapter
        }
    }

    /**
     * Built at construction, so showCatData can fill it before setUp attaches it; a null category
     * from the adapter is ignored.
     */
    private val categoryAdapter = CategoryAdapter {
        it?.let { category -> presenter.onCatItemClicked(category) }
    }

    override fun showCatData(dataList: List<Category>?) {
        // A null list leaves the adapter's current contents unchanged.
        if (dataList != null) {
            categoryAdapter.setData(dataList)
        }
    }

    override fun onCatClicked(id: Int) {
        // The ids match those built in ProfilePresenter.setData: 1 opens the video list with
        // argument 2, 2 opens settings, 3 asks to log out, and any other id does nothing.
        when (id) {
            1 -> {
                fragmentManager?.let {
                    // Added with a back-stack entry, so popping the stack returns here.
                    it.addFragmentWithBackStack(
                        R.id.container,
                        VideoFragment.newInstance(2),
                        VideoFragment.TAG
                    )
                }
            }
            2 -> {
                fragmentManager?.let {
                    it.addFragmentWithBackStack(
                        R.id.container,
                        RealSettingFragment.newInstance(),
                        SettingFragment.TAG
                    )
                }
            }
            3 -> {
                showDialogCancel()
            }
        }
    }

    /**
     * Confirming with btnCancel deletes the stored access token, replaces the container with
     * HomeFragment given an empty string, then dismisses; btnClose only dismisses.
     */
    private fun showDialogCancel() {
        val builder = AlertDialog.Builder(activity!!)
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_exit, null, false)
        builder.setView(dialogView)
        val alertDialog = builder.create()
        // The dialog can close only through its two buttons.
        alertDialog.setCancelable(false)
        dialogView.findViewById<Button>(R.id.btnCancel).setOnClickListener {
            LocalStorage.deleteAccessToken()
            fragmentManager?.let {
                it.replaceFragment(
                    R.id.container,
                    HomeFragment.newInstance(""),
                    HomeFragment.TAG
                )
            }
            alertDialog.dismiss()
        }
        dialogView.findViewById<Button>(R.id.btnClose).setOnClickListener { alertDialog.dismiss() }
        alertDialog.show()
    }
}

/*
 * Shows a vertical list of Pikir items and lets the user open an item's photos. setUp wires the
 * exit button to pop the back stack, asks the presenter to load items and attaches the adapter.
 * The presenter pushes each list back through setData, and a tapped item goes to the presenter's
 * onPikirSelected, which answers with openPhotoGallery. The presenter comes from a Koin scope that
 * providePresenter opens and onDestroy closes.
 */
package com.galraro.advise.main.presentation.feedback

import android.os.Bundle
import android.widget.ImageView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.galraro.advise.R
import com.galraro.advise.entity.Pikir
import com.galraro.advise.global.base.BaseFragment
import com.galraro.advise.global.extension.addFragmentWithBackStack
import com.galraro.advise.main.adapter.PikirAdapter
import com.galraro.advise.main.di.MainScope
import com.galraro.advise.main.presentation.feedback.photo.PhotoFragment
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named

class FeedbackFragment : BaseFragment(), FeedbackView {

    companion object {
        var TAG: String = "FeedbackFragment"

        fun newInstance(): FeedbackFragment {
            return FeedbackFragment()
        }
    }

    override val layoutRes: Int = R.layout.fragment_feedback

    @InjectPresenter
    lateinit var presenter: FeedbackPresenter

    @ProvidePresenter
    fun providePresenter(): FeedbackPresenter {
        // getOrCreateScope hands back the already open scope with this id if there is one, so
        // repeated calls reuse it and its instances.
        val scope = getKoin().getOrCreateScope(
            MainScope.FEEDBACK_FRAGMENT_SCOPE,
            named(MainScope.FEEDBACK_FRAGMENT_SCOPE)
        )
        return scope.get()
    }

    /**
     * The scope is closed before super.onDestroy; if no scope with this id is open, getScopeOrNull
     * gives null and nothing is closed.
     */
    override fun onDestroy() {
        getKoin().getScopeOrNull(MainScope.FEEDBACK_FRAGMENT_SCOPE)?.close()
        super.onDestroy()
    }

    /**
     * The click lambda reads presenter only when an item is tapped, so the lateinit field must be
     * bound by then, not at construction.
     */
    private val pikirAdapter = PikirAdapter {
        presenter.onPikirSelected(it)
    }

    override fun setUp(savedInstanceState: Bundle?) {
        requireView().findViewById<ImageView>(R.id.imgExitFeedback).setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }
        // Loading starts before the adapter is attached, but setData writes into the same
        // pikirAdapter instance, so an early result is still shown once attached.
        presenter.getPikirler()
        requireView().findViewById<RecyclerView>(R.id.recyclerFeedBack).run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = pikirAdapter
        }
    }

    override fun setData(pikirler: List<Pikir>) {
        pikirAdapter.setData(pikirler)
    }

    override fun openPhotoGallery(pikir: Pikir) {
        // With an empty images list a toast is shown instead; otherwise PhotoFragment is added to
        // R.id.container on the back stack, so Back returns to this list.
        if(pikir.images.isNotEmpty())
            fragmentManager?.let { it.addFragmentWithBackStack(R.id.container, PhotoFragment.newInstance(pikir), PhotoFragment.TAG)  }
        else
            Toast.makeText(context, "Сурет жок", Toast.LENGTH_SHORT).show()
    }
}

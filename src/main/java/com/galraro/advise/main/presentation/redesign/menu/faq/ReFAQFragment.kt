/*
 * Shows the FAQ list. Moxy gets the presenter from providePresenter, which resolves it from a Koin
 * scope with the RE_FAQ_SCOPE id, and onDestroy closes that scope. setUp gives the RecyclerView a
 * vertical layout and the adapter. The presenter pushes lists through showQuestionData, and row
 * clicks go back to it.
 */
package com.galraro.advise.main.presentation.redesign.menu.faq

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.galraro.advise.R
import com.galraro.advise.entity.Question
import com.galraro.advise.global.base.BaseFragment
import com.galraro.advise.main.adapter.QuestionAdapter
import com.galraro.advise.main.di.MainScope
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named

class ReFAQFragment : BaseFragment(), ReFAQView {

    companion object {
        val TAG: String = "ReFAQFragment"

        fun newInstance(): ReFAQFragment = ReFAQFragment()
    }

    @InjectPresenter
    lateinit var presenter: ReFAQPresenter

    override val layoutRes: Int = R.layout.fragment_re_faq

    @ProvidePresenter
    fun providePresenter(): ReFAQPresenter {
        // Reuses the scope if one with this id is still open; otherwise creates it.
        val scope = getKoin().getOrCreateScope(MainScope.RE_FAQ_SCOPE, named(MainScope.RE_FAQ_SCOPE))
        return scope.get()
    }

    override fun onDestroy() {
        // Closing releases the scope's instances; getScopeOrNull skips the close when no such
        // scope is open.
        getKoin().getScopeOrNull(MainScope.RE_FAQ_SCOPE)?.close()
        super.onDestroy()
    }

    /**
     * Built with the fragment, but presenter is read only inside the click callback, after Moxy
     * has set it.
     */
    private val questionAdapter = QuestionAdapter {
        presenter.onQuestionItemClicked(it)
    }

    override fun setUp(savedInstanceState: Bundle?) {
        requireView().findViewById<RecyclerView>(R.id.recyclerQuestion).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = questionAdapter
        }
    }

    override fun showQuestionData(dataList: List<Question>) {
        questionAdapter.setData(dataList)
    }
}

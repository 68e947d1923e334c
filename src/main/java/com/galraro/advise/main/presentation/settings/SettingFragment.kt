/*
 * Shows the question list in a vertical RecyclerView. It sends item clicks to the presenter and
 * the exit icon to the host activity's back handling. The presenter comes from a Koin scope that
 * is opened on demand under the setting-fragment id and closed in onDestroy. Question data flows
 * from the presenter through its viewState into showQuestionData and then into the adapter.
 */
package com.galraro.advise.main.presentation.settings

import android.os.Bundle
import android.widget.ImageView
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

class SettingFragment : BaseFragment(), SettingView {

    companion object {
        val TAG: String = "SettingFragment"

        // Creates a new instance of this fragment
        fun newInstance(): SettingFragment = SettingFragment()
    }

    @InjectPresenter
    lateinit var presenter: SettingPresenter

    override val layoutRes: Int = R.layout.fragment_setting

    @ProvidePresenter
    fun providePresenter(): SettingPresenter {
        // getOrCreateScope reuses an open scope with this id, so repeated calls hand back
        // instances from the same scope, and get resolves SettingPresenter from the return type.
        val scope = getKoin().getOrCreateScope(MainScope.SETTING_FRAGMENT_SCOPE, named(MainScope.SETTING_FRAGMENT_SCOPE))
        return scope.get()
    }

    override fun onDestroy() {
        // getScopeOrNull avoids failing when no scope was ever created.
        getKoin().getScopeOrNull(MainScope.SETTING_FRAGMENT_SCOPE)?.close()
        super.onDestroy()
    }

    /**
     * The lambda reads presenter only when a click happens, not when the adapter is built.
     */
    private val questionAdapter = QuestionAdapter(){
        presenter.onQuestionItemClicked(it)
    }

    override fun setUp(savedInstanceState: Bundle?) {
        with(requireView()){
            findViewById<ImageView>(R.id.imgExitSetting).setOnClickListener{activity?.onBackPressed()}

            with(findViewById<RecyclerView>(R.id.recyclerQuestion)){
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                adapter = questionAdapter
            }

        }
    }

    /**
     * A null list is ignored, so the adapter keeps its current rows.
     */
    override fun showQuestionData(dataList: List<Question>?) {
        dataList?.let { questionAdapter.setData(it) }
    }
}

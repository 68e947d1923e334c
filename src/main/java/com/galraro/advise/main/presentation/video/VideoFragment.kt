/*
 * Shows one of three lesson lists, picked by the VARIANT argument, in two stages: a category list
 * and, after a category is picked, that category's video list. The fragment forwards taps from its
 * three adapters to VideoPresenter. It then shows whatever the presenter sends back through the
 * VideoView methods. The stage flag records which list is on screen, and the exit button uses it
 * to step back from videos to categories before leaving the screen. The presenter comes from a
 * Koin scope that stays open until onDestroy closes it.
 */
package com.galraro.advise.main.presentation.video

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.galraro.advise.R
import com.galraro.advise.entity.Category
import com.galraro.advise.entity.CategoryData
import com.galraro.advise.entity.Product
import com.galraro.advise.global.base.BaseFragment
import com.galraro.advise.global.extension.addFragmentWithBackStack
import com.galraro.advise.global.extension.getColorResource
import com.galraro.advise.main.adapter.CategoryAdapter
import com.galraro.advise.main.adapter.CategoryDataAdapter
import com.galraro.advise.main.adapter.VideoAdapter
import com.galraro.advise.main.di.MainScope
import com.galraro.advise.main.presentation.auth.AuthFragment
import com.galraro.advise.main.presentation.details.video.VideoDetailsFragment
import com.galraro.advise.main.utils.LocalStorage
import kotlinx.android.synthetic.main.dialog_exit.view.*
import kotlinx.android.synthetic.main.fragment_video.view.*
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named

class VideoFragment : BaseFragment(), VideoView {

    override val layoutRes = R.layout.fragment_video

    @InjectPresenter
    lateinit var presenter: VideoPresenter

    /**
     * True while the video list is showing (set by showVideoData) and false while the category
     * list is showing. The exit button reads it to choose between going back a stage and popping
     * the screen.
     */
    var stage : Boolean = false

    /**
     * Tapped videos go to the presenter, which calls openVideoData back only for products that
     * have an id.
     */
    private val videoAdapter = VideoAdapter {
        presenter.onVideoItemClicked(it)
    }

    /**
     * Null items are dropped here, so the presenter's click handlers only ever receive non-null
     * categories.
     */
    private val categoryAdapter = CategoryAdapter{
        if (it!=null){
            presenter.onCatItemClicked(it)
        }
    }

    /**
     * Used only for variant 2: changeVariant swaps it onto recyclerCat in place of
     * categoryAdapter.
     */
    private val categoryDataAdapter = CategoryDataAdapter{
        if (it!=null){
            presenter.onCatDataItemClicked(it)
        }
    }

    @ProvidePresenter
    fun providePresenter(): VideoPresenter {
        // getOrCreateScope reuses an open scope with this id or creates a new one, and the
        // presenter is then resolved from that scope.
        val scope = getKoin().getOrCreateScope(MainScope.VIDEO_FRAGMENT_SCOPE, named(MainScope.VIDEO_FRAGMENT_SCOPE))
        return scope.get()
    }

    override fun onDestroy() {
        // Closing the scope discards what it holds, so the next providePresenter call builds a
        // fresh scope. getScopeOrNull makes this step do nothing when no scope is open.
        getKoin().getScopeOrNull(MainScope.VIDEO_FRAGMENT_SCOPE)?.close()
        super.onDestroy()
    }

    override fun setUp(savedInstanceState: Bundle?) {
        arguments?.let {
            // getInt returns 0 for a missing VARIANT key, so a fragment without arguments behaves
            // as variant 0.
            presenter.getCats(it.getInt(VARIANT))
        }
        arguments?.let {
            // Variant 1 also tints text1, the view that emptyVideoData reveals, blue.
            if (it.getInt(VARIANT)==1){
                context?.let {
                    it.getColorResource(R.color.colorBlue).let {
                        requireView().text1.setBackgroundColor(it)
                    }
                }
            }
        }
        requireView().imgExitVideo.setOnClickListener {
            // In the category stage the exit button leaves the screen by popping the activity's
            // back stack. In the video stage it returns to the category list and restores the
            // title for the variant, because showVideoData replaced the title with the category
            // name.
            if (!stage) activity?.supportFragmentManager?.let {
                it.popBackStack()
            }
            else {
                requireView().recyclerCat.visibility = View.VISIBLE
                requireView().recyclerVideo.visibility = View.GONE
                stage = false
                arguments?.let {
                    when(it.getInt(VARIANT)) {
                        0-> requireView().text7.text = "Тегін сабақтар"
                        1-> requireView().text7.text = "Ақылы сабақтар"
                        2-> requireView().text7.text = "Менің сабақтарым"
                    }
                }
            }
        }

        // Both lists use a vertical, non-reversed linear layout.
        requireView().recyclerVideo.apply {
            layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = videoAdapter
        }

        requireView().recyclerCat.apply {
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = categoryAdapter
        }



    }
    /**
     * Fills the category stage, and is called by the presenter once the categories for variant 0
     * or 1 have loaded.
     */
    override fun showCatData(dataList: List<Category>) {
        dataList?.let {
            categoryAdapter.setData(dataList)
        }
    }
    /**
     * Switches to the video stage: recyclerVideo replaces recyclerCat and stage becomes true, so
     * the exit button comes back to the categories. The title shows the category name, or an empty
     * string if the category had none.
     */
    override fun showVideoData(dataList: List<Product>, category: String) {
        requireView().recyclerVideo.visibility = View.VISIBLE
        requireView().recyclerCat.visibility = View.GONE
        stage = true
        dataList?.let {
            videoAdapter.setData(dataList)
        }
        requireView().text7.text = category
    }


    /**
     * Adds VideoDetailsFragment for videoId to R.id.container with a back-stack entry, through the
     * fragment's own fragmentManager. The signed-out variant-1 case below shows AuthFragment
     * instead and returns.
     */
    override fun openVideoData(videoId: Int) {
        Log.i(TAG, videoId.toString())
        arguments?.let {
            // For variant 1, a stored token equal to PREF_NO_VAL (signed out) opens the auth screen
            // instead of the details. Other variants always open the details.
            if (LocalStorage.accessToken==LocalStorage.PREF_NO_VAL && it.getInt(VARIANT)==1){
                fragmentManager?.let {
                    it.addFragmentWithBackStack(
                        R.id.container,
                        AuthFragment.newInstance(),
                        AuthFragment.TAG
                    )
                }
                return
            }
        }
        fragmentManager?.let {
            it.addFragmentWithBackStack(
                R.id.container,
                VideoDetailsFragment.newInstance(videoId),
                VideoDetailsFragment.TAG
            )
        }
    }

    /**
     * Only reveals text1; the lists, the stage flag and the title stay as they are, so the
     * category list remains on screen.
     */
    override fun emptyVideoData() {
        requireView().text1.visibility = View.VISIBLE
    }

    /**
     * Sets the variant-1 title; the presenter calls it before it loads the variant-1 categories.
     */
    override fun changeVariantOfVideos() {
        requireView().text7.text = "Ақылы сабақтар"
    }

    /**
     * Used for variant 2: sets that variant's title and rebinds recyclerCat to
     * categoryDataAdapter. The list then shows the items passed to setCatData, and taps go to
     * onCatDataItemClicked.
     */
    override fun changeVariant() {
        Log.i("ChangeVariant", "")
        requireView().text7.text = "Менің сабақтарым"
        requireView().recyclerCat.apply {
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = categoryDataAdapter
        }
    }

    override fun setCatData(data : List<CategoryData>) {
        categoryDataAdapter.setData(data)
    }

    /**
     * Reached for a locked category in variant 1. A signed-out user is sent to AuthFragment
     * instead. Otherwise a non-cancelable dialog states the category's price and contact number,
     * and because btnCancel is hidden, btnClose is the only way to dismiss it.
     */
    override fun openDialog(category: Category) {
        if (LocalStorage.accessToken==LocalStorage.PREF_NO_VAL){
            activity?.supportFragmentManager?.addFragmentWithBackStack(R.id.container, AuthFragment.newInstance(), AuthFragment.TAG)
            return
        }
        // With no activity attached there is nothing to build the dialog on, so a
        // NullPointerException is thrown.
        val builder = this.activity?.let {
            AlertDialog.Builder(it)
        } ?: throw NullPointerException()
        val dialogBinding = layoutInflater.inflate(R.layout.dialog_exit, null, false)
        builder.setView(dialogBinding)
        val dialog = builder.create()
        dialog.setCancelable(false)
        dialogBinding.txtOrderText.text =
            "Бұл сабақты көруге сізде рұқсат жоқ. Көру үшін " + category.price + " теңге төлеп, чекті whatsapp арқылы "+ category.whatsapp + " номеріне жіберіңіз"
        dialogBinding.txtOrderCancelText.text = "Рұқсат жоқ!"
        dialogBinding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialogBinding.btnCancel.visibility = View.GONE
        dialogBinding.btnClose.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Has an empty body, so calling it has no effect.
     */
    override fun openCatData(catId: Int) {
    }

    companion object {

        val TAG = "VideoFragment"
        val VARIANT = "VARIANT"

        /**
         * Stores the variant in the arguments bundle, where setUp, the exit button and
         * openVideoData read it. Those places act on the values 0, 1 and 2.
         */
        fun newInstance(variant : Int ): VideoFragment {
            val fragment = VideoFragment()
            val bundle = Bundle()
            bundle.run {
                putInt(VARIANT, variant)
            }
            fragment.arguments =bundle
            Log.i(TAG, "newInstance")
            return fragment
        }

    }
}

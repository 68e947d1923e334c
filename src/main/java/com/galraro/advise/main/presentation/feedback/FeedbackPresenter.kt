/*
 * Holds the loaded Pikir list, fills it from UserInteractor.getReviews and toggles an item's
 * selection when it is tapped, sending each change back to the view.
 */
package com.galraro.advise.main.presentation.feedback

import android.util.Log
import com.arellomobile.mvp.InjectViewState
import com.galraro.advise.entity.Pikir
import com.galraro.advise.entity.PikirImage
import com.galraro.advise.global.presentation.BasePresenter
import com.galraro.advise.main.interactor.UserInteractor

@InjectViewState
class FeedbackPresenter(private var userInteractor: UserInteractor) : BasePresenter<FeedbackView>(){

    var pikirler: List<Pikir> = listOf()

    fun onPikirSelected(pikir: Pikir) {
        // Each element equal to pikir has isSelected flipped and triggers openPhotoGallery, so two
        // equal elements would open the gallery twice.
        pikirler.asSequence().forEach {
            if (it == pikir) {
                it.isSelected = !it.isSelected
                viewState.openPhotoGallery(pikir)
            }
        }
        // The whole list is resent after toggling so the adapter can show the changed flag.
        viewState.setData(pikirler)
    }

    fun onPikirImageSelected(pikir: PikirImage) {
        Log.i("onPikirImageSelected", "PIKIRIMAGE" + pikir.id)
    }

    /**
     * On success the stored list is replaced and pushed to the view; on error the previous list
     * stays and the view is not updated.
     */
    fun getPikirler() {
        userInteractor.getReviews()
            .subscribe({
                pikirler = it
                viewState.setData(pikirler)
            }, {})
            .connect()
    }

}

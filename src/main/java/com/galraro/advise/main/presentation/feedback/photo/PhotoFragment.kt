/*
 * Shows the images of a Pikir in a swipeable ViewPager with a circle page indicator under it.
 * newInstance stores the Pikir under the IMAGES key. setUp runs once the view exists. It wires the
 * back icon to pop the back stack and attaches the adapter to the pager. It then reads the Pikir
 * back, hands its image list to the adapter and binds the indicator to the pager.
 */
package com.galraro.advise.main.presentation.feedback.photo

import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.galraro.advise.R
import com.galraro.advise.entity.Pikir
import com.galraro.advise.global.base.BaseFragment
import com.galraro.advise.main.adapter.PhotoPagerAdapter
import me.relex.circleindicator.CircleIndicator

class PhotoFragment : BaseFragment() {

    companion object {
        var IMAGES = "IMAGES"
        var TAG = "PhotoFragment"
        fun newInstance(pikir: Pikir): PhotoFragment {
            val args = Bundle()
            // The whole Pikir is stored, not only its images, and setUp reads it back under the
            // same IMAGES key.
            args.putParcelable(IMAGES, pikir)
            val fragment = PhotoFragment()
            fragment.arguments = args
            Log.i(IMAGES,"newInstance")
            Log.i(IMAGES,pikir.toString())
            return fragment
        }
    }

    var pikir: Pikir? = null

    override val layoutRes: Int
        get() = R.layout.fragment_photo

    var photoPagerAdapter = PhotoPagerAdapter()

    override fun setUp(savedInstanceState: Bundle?) {
        requireView().findViewById<ImageView>(R.id.imgBackPhotos).setOnClickListener {
            activity?.run {
                supportFragmentManager.popBackStack()
            }
        }
        arguments?.run {
            requireView().findViewById<ViewPager>(R.id.view_pager).apply {
                adapter = photoPagerAdapter
            }

            pikir = getParcelable(IMAGES) as Pikir?
            if(pikir?.images!!.isEmpty() != true){
                pikir?.images?.let { images ->
                    photoPagerAdapter?.run {
                        setData(images)
                    }
                }

            }
            // By this point the pager already has its adapter and the images have been passed to
            // it, so the indicator binds to a pager with its pages in place.
            requireView().findViewById<CircleIndicator>(R.id.circle)
                .setViewPager(requireView().findViewById<ViewPager>(R.id.view_pager))
        }
    }

}

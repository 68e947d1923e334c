/*
 * Feeds a ViewPager one page per PikirImage, each a pager_item layout whose ImageView loads the
 * image's path under a fixed host. setData swaps the list and notifies the pager, and
 * getItemPosition returning POSITION_NONE makes the pager rebuild its pages. Each page's view
 * serves as its own key, added in instantiateItem and removed in destroyItem.
 */
package com.galraro.advise.main.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.galraro.advise.R
import com.galraro.advise.entity.PikirImage
import com.galraro.advise.global.extension.setImageUrl

class PhotoPagerAdapter : PagerAdapter() {

    /**
     * Public; assigning it directly skips the notify that setData performs.
     */
    var images = listOf<PikirImage>()

    fun setData(currentImages: List<PikirImage>) {
        images = currentImages

        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return images.size
    }

    override fun getItemPosition(`object`: Any): Int {
        // After setData() every page is built again, so none keeps an earlier image.
        return POSITION_NONE
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return `object` === view
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(container.context)
        val view = inflater.inflate(R.layout.pager_item, null)

        val imageView = view.findViewById<ImageView>(R.id.image)
        // position lies in 0 until getCount(), and the path is appended to the host unchanged.
        imageView.setImageUrl("https://media.example/" + images[position].path)

        // The page must be in the container before it is returned, as ViewPager lays out only
        // children it holds.
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        // The cast holds because instantiateItem returns the inflated View as the page key.
        container.removeView(view as View)
    }
}

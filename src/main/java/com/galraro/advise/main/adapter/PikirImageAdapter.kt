/*
 * Shows PikirImage items as item_image cells, each loading its path under the host held in the
 * image_host string resource. setData replaces the list and redraws every cell. The context used
 * to read that resource comes from setContext, which an owning adapter can call before handing
 * over data, or from onCreateViewHolder; until one of them runs, bind leaves cells untouched.
 * Tapping a cell with a non-null image passes that image to the constructor's callback.
 */
package com.galraro.advise.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.galraro.advise.R
import com.galraro.advise.entity.PikirImage
import com.galraro.advise.global.extension.setImageUrl

class PikirImageAdapter(val OnPikirImageItemClickListener: (PikirImage) -> Unit) :
    RecyclerView.Adapter<PikirImageAdapter.MyViewHolder>() {

    /**
     * Replaced whole by setData and indexed by position in onBindViewHolder.
     */
    private var dataList: List<PikirImage> = listOf()
    /**
     * Needed to read image_host; bind does nothing while it is null.
     */
    private var context: Context? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // Overwrites any context given earlier through setContext with the parent's context.
        context = parent.context

        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_image, parent, false)

        return MyViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: MyViewHolder, position: Int) {
        val currentItem = dataList[position]

        viewHolder.bind(currentItem)
    }

    /**
     * Lets an owner supply the context before any cell has been created.
     */
    fun setContext(context: Context) {
        this.context = context
    }

    fun setData(dataList: List<PikirImage>) {
        this.dataList = dataList

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class MyViewHolder constructor(val view: View) : RecyclerView.ViewHolder(view) {

        fun bind(image: PikirImage?) {
            // A local copy keeps the null check valid for the block, since the field is a mutable
            // var.
            val context = context
            if (context != null) {
                view.apply {
                    image?.let {
                        // A null path loads no image and clears the cell's earlier one.
                        if (it.path != null) {
                            // For a path such as a/b.jpg the URL is the image_host string followed
                            // directly by a/b.jpg; no separator is added.
                            val originalString = context.getString(R.string.image_host) + it.path

                            findViewById<ImageView>(R.id.imgImage)
                                .setImageUrl(originalString)
                        } else {
                            Glide.with(context).clear(findViewById<ImageView>(R.id.imgImage))
                        }
                    }

                    setOnClickListener {
                        // The tap does nothing when the bound image is null.
                        image?.let { pikirImage ->
                            OnPikirImageItemClickListener.invoke(
                                pikirImage
                            )
                        }
                    }
                }
            }
        }
    }

}

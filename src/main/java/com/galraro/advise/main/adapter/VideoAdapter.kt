/*
 * Lists Product items as rows of name and view count. setData replaces the whole list and rebinds
 * every row, and a row click passes its Product to the constructor's callback. The context field
 * only gates bind and is filled by onCreateViewHolder.
 */
package com.galraro.advise.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galraro.advise.R
import com.galraro.advise.entity.Product

import kotlinx.android.synthetic.main.item_video.view.*

class VideoAdapter(val OnVideoItemClickListener: (Product) -> Unit) :
    RecyclerView.Adapter<VideoAdapter.MyViewHolder>() {

    private var dataList: List<Product> = listOf()
    private var context: Context? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        context = parent.context

        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_video, parent, false)

        return MyViewHolder(view)
    }

    // position indexes dataList directly; getItemCount keeps it within range.
    override fun onBindViewHolder(viewHolder: MyViewHolder, position: Int) {
        val currentItem = dataList[position]

        viewHolder.bind(currentItem)
    }

    fun setData(dataList: List<Product>) {
        this.dataList = dataList

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class MyViewHolder constructor(val view: View) : RecyclerView.ViewHolder(view) {

        fun bind(product: Product?) {
            val context = context
            if (context != null) {
                view.apply {
                    product?.let {
                        txtVideoName.text = it.name
                        // show_count is an Int?, so a missing count shows as the text null.
                        txtVideoCount.text = it.show_count.toString()
                    }

                    // Reassigned on each bind, so a recycled row calls back with the Product it
                    // shows now.
                    setOnClickListener {
                        // No callback when the bound item is null.
                        product?.let { OnVideoItemClickListener.invoke(it) }
                    }
                }
            }
        }
    }
}

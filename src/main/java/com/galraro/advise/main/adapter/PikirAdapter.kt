/*
 * Lists Pikir entries in a RecyclerView, each row showing the author's name and a round avatar. A
 * row whose entry has isSelected set also shows a three-column grid of that entry's images, backed
 * by a new PikirImageAdapter on every bind, while other rows hide the grid. setData replaces the
 * list and redraws, and bind runs only after onCreateViewHolder has stored a context. A tap passes
 * the non-null entry to the constructor's callback.
 */
package com.galraro.advise.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galraro.advise.R
import com.galraro.advise.entity.Pikir
import com.galraro.advise.global.extension.setCircleImageUrl

import kotlinx.android.synthetic.main.item_pikir.view.*

class PikirAdapter(val OnPikirItemClickListener: (Pikir) -> Unit) :
    RecyclerView.Adapter<PikirAdapter.MyViewHolder>() {

    // Replaced whole by setData and read by position in onBindViewHolder.
    private var dataList: List<Pikir> = listOf()
    // Set by onCreateViewHolder and only checked for null in bind.
    private var context: Context? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        context = parent.context

        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_pikir, parent, false)

        return MyViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: MyViewHolder, position: Int) {
        val currentItem = dataList[position]

        viewHolder.bind(currentItem)
    }

    fun setData(dataList: List<Pikir>) {
        this.dataList = dataList

        // Every row is rebound, which also rebuilds each selected row's image grid.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class MyViewHolder constructor(val view: View) : RecyclerView.ViewHolder(view) {

        fun bind(pikir: Pikir?) {
            // This checks the adapter's stored field; inside view.apply below, context resolves to
            // the row View's own context.
            if (context != null) {
                view.apply {
                    pikir?.let {
                        txtUserName.text = it.name
                        imgAvatarOfUser.setCircleImageUrl("https://media.example/" + it.avatar)

                        if (it.isSelected) {
                            // A new adapter and grid are made on each bind, so a recycled row
                            // never keeps the previous entry's images.
                            val adapter = PikirImageAdapter {

                            }
                            // Given the row's context first, because the child adapter's bind
                            // skips work until its own context is set.
                            adapter.setContext(context)
                            val recycleViewImages = findViewById<RecyclerView>(R.id.recyclerImage)
                            // Made visible again here because an unselected entry bound earlier to
                            // this row may have set it to GONE.
                            recycleViewImages.visibility = View.VISIBLE
                            adapter.setData(it.images)

                            recycleViewImages.apply {
                                // Three images per line; seven images fill three lines, the last
                                // holding one image.
                                layoutManager = GridLayoutManager(context, 3)
                                setAdapter(adapter)
                            }
                        } else
                            findViewById<RecyclerView>(R.id.recyclerImage).visibility = View.GONE

                    }

                    setOnClickListener {
                        val currentItem = pikir
                        // A null entry makes the tap do nothing, since the callback takes a
                        // non-null Pikir.
                        if (currentItem != null) {
                            OnPikirItemClickListener.invoke(currentItem)
                        }
                    }
                }
            }
        }
    }
}

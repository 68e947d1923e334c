/*
 * Shows a list of Category items as item_category rows and reports taps through the constructor's
 * callback. setData swaps in a new list and refreshes every row. onBindViewHolder hands the item
 * at each position to MyViewHolder.bind, which writes the name and description and attaches the
 * click handler.
 */
package com.galraro.advise.main.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galraro.advise.R
import com.galraro.advise.entity.Category
import kotlinx.android.synthetic.main.item_category.view.*

class CategoryAdapter(val OnCategoryItemClickListener: (Category?) -> Unit) :
    RecyclerView.Adapter<CategoryAdapter.MyViewHolder>() {

    private var dataList: List<Category> = emptyList()
    // Set from the parent in onCreateViewHolder, which RecyclerView runs before it binds that
    // holder; bind skips all work while it is null.
    private var context: Context? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryAdapter.MyViewHolder {
        context = parent.context
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_category, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(viewHolder: CategoryAdapter.MyViewHolder, position: Int) {
        viewHolder.bind(dataList[position])
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class MyViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        fun bind(category: Category?) {
            if(context != null) {
                with(itemView) {
                    // For a null item the texts keep the values from the view's previous binding,
                    // while the click below still reports null.
                    category?.let {
                        txtTitle.text = it.name
                        txtSubTitle.text = it.description

                        Log.i("ADAPTER", it.price.toString() +  " + " + it.whatsapp)
                    }

                    this.setOnClickListener{
                        OnCategoryItemClickListener.invoke(category)
                    }
                }
            }
        }
    }

    fun setData(dataList: List<Category>) {
        this.dataList = dataList
        // Every row is rebound because the adapter does not work out which items changed.
        notifyDataSetChanged()
    }

}

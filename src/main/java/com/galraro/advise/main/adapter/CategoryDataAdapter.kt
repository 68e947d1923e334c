/*
 * Shows CategoryData items in the same item_category row layout, and setData replaces the whole
 * list. Each bound row shows the name and description. Tapping a row passes its CategoryData, or
 * null, to the constructor's callback.
 */
package com.galraro.advise.main.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galraro.advise.R
import com.galraro.advise.entity.CategoryData
import kotlinx.android.synthetic.main.item_category.view.*

class CategoryDataAdapter(val OnCategoryDataItemClickListener: (data: CategoryData?) -> Unit) :
    RecyclerView.Adapter<CategoryDataAdapter.MyViewHolder>() {

    private var dataList: List<CategoryData> = emptyList()
    // Captured in onCreateViewHolder; bind does nothing until it is set.
    private var context: Context? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryDataAdapter.MyViewHolder {
        context = parent.context
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_category, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(viewHolder: CategoryDataAdapter.MyViewHolder, position: Int) {
        viewHolder.bind(dataList[position])
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class MyViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        fun bind(data: CategoryData?) {
            if(context != null) {
                with(itemView) {
                    data?.let {
                        txtTitle.text = it.name
                        txtSubTitle.text = it.description

                        // Writes price and whatsapp to the log under the tag ADAPTER; neither
                        // field is shown in the row.
                        Log.i("ADAPTER", it.price.toString() +  " + " + it.whatsapp)
                    }

                    this.setOnClickListener{
                        OnCategoryDataItemClickListener.invoke(data)
                    }
                }
            }
        }
    }

    fun setData(dataList: List<CategoryData>) {
        this.dataList = dataList
        // Rebinds every visible row, because no finer change information is computed.
        notifyDataSetChanged()
    }

}

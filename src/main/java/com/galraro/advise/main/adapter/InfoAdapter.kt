/*
 * Lists News items as item_info rows showing the title, the first image loaded from a fixed URL
 * prefix, the show value as text and the reformatted creation date. convertOneFormatToAnother
 * turns created_at from one SimpleDateFormat pattern into another, using month names from the
 * Kazakh ("kk") locale. setData replaces the list and redraws all rows. A tap on a row passes its
 * News, or null, to the constructor's callback.
 */
package com.galraro.advise.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.galraro.advise.R
import com.galraro.advise.entity.News
import com.galraro.advise.global.extension.setImageUrl
import kotlinx.android.synthetic.main.item_info.view.*
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class InfoAdapter(val OnNewsItemClickListener: (news: News?) -> Unit) :
    RecyclerView.Adapter<InfoAdapter.MyViewHolder>() {

    private var dataList: List<News> = emptyList()
    private var context: Context? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        context = parent.context
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_info, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(viewHolder: MyViewHolder, position: Int) {
        viewHolder.bind(dataList[position])
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class MyViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        fun bind(news: News?) {
            if(context != null) {
                with(itemView) {
                    news?.let {
                        txtInfoName.text = it.title
                        // Only the first image is shown; a news item without images clears the row's.
                        if (!it.images.isNullOrEmpty())
                            imgMain.setImageUrl("https://content.example/" + it.images?.get(0))
                        else
                            Glide.with(imgMain).clear(imgMain)
                        // show is displayed through toString, so its value appears exactly as that
                        // conversion renders it.
                        txtInfoDate.text = it.show.toString()
                        // For example, created_at "2020-03-05 10:15:00" becomes 5, then the full
                        // Kazakh month name, then ", 2020".
                        txtInfoDateItem.text =  convertOneFormatToAnother(it.created_at, "yyyy-MM-dd hh:mm:ss", "d MMMM, yyyy")


                    }

                    this.setOnClickListener{
                        OnNewsItemClickListener.invoke(news)
                    }
                }
            }
        }
    }

    fun setData(dataList: List<News>) {
        this.dataList = dataList
        notifyDataSetChanged()
    }

    /**
     * Returns an empty string for null input. Otherwise it parses with parserFormat and reformats
     * with formatterFormat, both under the kk locale. parse throws ParseException when the text
     * does not match parserFormat, and that exception reaches the caller.
     */
    fun convertOneFormatToAnother(
        dateStr: String?,
        parserFormat: String,
        formatterFormat: String
    ): String {
        var oldDateString = dateStr
        var newDateString: String? = ""
        if (oldDateString != null) {
            val sdf = SimpleDateFormat(parserFormat, Locale.forLanguageTag("kk"))
            val d: Date = sdf.parse(oldDateString)
            val sdf1 = SimpleDateFormat(formatterFormat, Locale.forLanguageTag("kk"))
            newDateString = sdf1.format(d)
            // Swaps one month spelling in the formatted text for another, ignoring case.
            newDateString = newDateString.replace("қыркүйек", "қыргүйек", true)
        }
        // Cannot be null here: it starts as an empty string and is only reassigned from format and
        // replace.
        return newDateString!!
    }

}

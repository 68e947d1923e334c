/*
 * Lists news items in a RecyclerView using item_info rows, filled by position from the list given
 * to setData. Each row shows the title, the show value, the creation date rewritten for display
 * and the first image, loaded through the setImageUrl extension. convertOneFormatToAnother does
 * the date rewrite by parsing with one pattern and printing with another, both in the kk locale.
 * The parent context stored by onCreateViewHolder gates binding, and a tap hands the row's news
 * item to the constructor's callback.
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
import java.util.Locale

class NewsAdapter(val OnNewsItemClickListener: (News?) -> Unit) :
    RecyclerView.Adapter<NewsAdapter.MyViewHolder>() {

    /**
     * Replaced whole by setData and indexed by onBindViewHolder.
     */
    private var dataList: List<News> = listOf()
    /**
     * Set by onCreateViewHolder; bind does nothing while it is null.
     */
    private var context: Context? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        context = parent.context

        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_info, parent, false)

        return MyViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: MyViewHolder, position: Int) {
        val currentItem = dataList[position]

        viewHolder.bind(currentItem)
    }

    fun setData(dataList: List<News>) {
        this.dataList = dataList

        // Redraws every row, since no per-item change is computed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class MyViewHolder constructor(val view: View) : RecyclerView.ViewHolder(view) {

        fun bind(news: News?) {
            // Copied into a local so the null check holds for the block; the field is a mutable
            // var.
            val context = context
            if (context != null) {
                view.apply {
                    news?.let {
                        txtInfoName.text = it.title
                        txtInfoDate.text = it.show.toString()
                        // A created_at such as 2021-03-05 10:15:00 becomes the month name in the
                        // kk locale, then 05, 2021; a null created_at gives an empty string.
                        txtInfoDateItem.text = convertOneFormatToAnother(
                            it.created_at,
                            "yyyy-MM-dd hh:mm:ss",
                            "MMMM dd, yyyy"
                        )

                        // isNullOrEmpty covers both a null and an empty list, so get(0) cannot
                        // throw here. Only the first image is shown; without one the row's is cleared.
                        if (!it.images.isNullOrEmpty())
                            imgMain.setImageUrl("https://media.example/" + it.images?.get(0))
                        else
                            Glide.with(imgMain).clear(imgMain)
                    }

                    // Replaced on every bind, so a recycled row reports its current item, which
                    // may be null.
                    setOnClickListener {
                        OnNewsItemClickListener.invoke(news)
                    }
                }
            }
        }
    }

    /**
     * Returns the reformatted date, or an empty string when dateStr is null; both formatters are
     * built anew on each call from the given patterns.
     */
    fun convertOneFormatToAnother(
        dateStr: String?,
        parserFormat: String,
        formatterFormat: String
    ): String {
        dateStr?.let {
            // With the kk locale, MMMM in the output pattern prints the month name in Kazakh.
            val inputFormatter = SimpleDateFormat(parserFormat, Locale.forLanguageTag("kk"))
            val outputFormatter =
                SimpleDateFormat(formatterFormat, Locale.forLanguageTag("kk"))
            // parse throws ParseException when the text does not fit parserFormat; nothing here
            // catches it, so it reaches the bind call.
            val date = inputFormatter.parse(it)
            val newDateString = outputFormatter.format(date)

            return newDateString
        }

        // Reached only when dateStr is null.
        return ""
    }
}

/*
 * Lists Lesson items as item_course rows. Each row shows a numbered label, the lesson image from a
 * fixed URL prefix, the title, and a selected or unselected state drawn by an icon and a colored
 * stripe. setData replaces the list and redraws all rows. A tap passes the row's Lesson, or null,
 * to the constructor's callback.
 */
package com.galraro.advise.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galraro.advise.R
import com.galraro.advise.entity.Lesson
import com.galraro.advise.global.extension.setImageUrl
import kotlinx.android.synthetic.main.item_course.view.*

class LessonAdapter(val OnLessonItemClickListener: (lesson: Lesson?) -> Unit) :
    RecyclerView.Adapter<LessonAdapter.MyViewHolder>() {

    private var dataList: List<Lesson> =  mutableListOf<Lesson>()
    private var context: Context? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        context = parent.context
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_course, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(viewHolder: MyViewHolder, position: Int) {
        viewHolder.bind(dataList[position])
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class MyViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        fun bind(lesson: Lesson?) {
            // The captured context supplies the label string and the icon drawables; when it is
            // null, nothing is bound.
            context?.let { ctx ->
                with(itemView) {
                    lesson?.let {
                        // The label string is used as a format pattern and filled with the lesson
                        // index through String.format.
                        txtLessonAuthor.text = ctx.getString(R.string.label_subjects_lesson).format(it.index)
                        imgItem.setImageUrl("https://content.example/" + it.image)
                        // Icon and stripe are reset to the unselected look first, so a recycled
                        // row that last showed a selected lesson does not keep its gold state.
                        imgKorona.setImageDrawable(ctx.getDrawable(R.drawable.icon_32))
                        viewSelection.setBackgroundResource(R.color.colorGreyDefault)
                        txtLessonName.text = it.title
                        // Selected lessons override the defaults just set with icon_31 and the
                        // gold stripe.
                        if(it.isSelected) {
                            imgKorona.setImageDrawable(ctx.getDrawable(R.drawable.icon_31))
                            viewSelection.setBackgroundResource(R.color.colorGold)
                        }

                    }

                    this.setOnClickListener {
                        OnLessonItemClickListener.invoke(lesson)
                    }
                }
            }
        }
    }

    fun setData(dataList: List<Lesson>) {
        this.dataList = dataList
        notifyDataSetChanged()

    }
}

/*
 * Shows course lessons in a RecyclerView, one item_lesson row per lesson, with its title, its show
 * value and a play icon that depends on whether the lesson is allowed. setData hands in the list
 * and redraws every row, then RecyclerView asks onCreateViewHolder for rows and onBindViewHolder
 * to fill them by position. onCreateViewHolder also stores the parent's context, and bind does
 * nothing until that has happened. Tapping a row passes its lesson to the callback given to the
 * constructor.
 */
package com.galraro.advise.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galraro.advise.R
import com.galraro.advise.entity.CourseLessons

import kotlinx.android.synthetic.main.item_lesson.view.*

class LessonItemAdapter(val OnLessonItemClickListener: (CourseLessons?) -> Unit) :
    RecyclerView.Adapter<LessonItemAdapter.MyViewHolder>() {

    // Replaced whole by setData; it starts empty, so getItemCount is 0 before any data arrives.
    private var dataList: List<CourseLessons> = listOf()
    // Filled by the first onCreateViewHolder; bind skips all work while it is still null.
    private var context: Context? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        context = parent.context

        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params are built for it.
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_lesson, parent, false)

        return MyViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: MyViewHolder, position: Int) {
        // position always lies in 0 until getItemCount(), so the index stays inside dataList.
        val currentItem = dataList[position]

        viewHolder.bind(currentItem)
    }

    fun setData(dataList: List<CourseLessons>) {
        this.dataList = dataList

        // No per-item difference is worked out, so every visible row is bound again.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class MyViewHolder constructor(val view: View) : RecyclerView.ViewHolder(view) {

        fun bind(courseLesson: CourseLessons?) {
            // A local copy is needed because the field is a mutable var, and only a local keeps
            // the null check valid for the rest of the block.
            val context = context
            if (context != null) {
                view.apply {
                    courseLesson?.let {
                        txtInfoName.text = it.title
                        txtInfoDate.text = it.show.toString()

                        // The icon is set in both branches, so a recycled row never keeps the
                        // previous lesson's icon.
                        if (!it.allowed)
                            imgPlay.setImageResource(R.drawable.icon_33)
                        else
                            imgPlay.setImageResource(R.drawable.icon_07)
                    }

                    // Set again on every bind, replacing the old listener, so a recycled row
                    // reports the lesson it now shows; a null lesson reaches the callback as null.
                    setOnClickListener {
                        OnLessonItemClickListener.invoke(courseLesson)
                    }
                }

            }
        }
    }
}

/*
 * Shows Question items in a RecyclerView. setData swaps in a whole list and redraws every row, and
 * a row click hands its Question back to the constructor's callback. The answer's visibility
 * follows isSelected, so a screen toggles a question by flipping that flag and calling setData
 * again. The context field is set by onCreateViewHolder and only gates bind.
 */
package com.galraro.advise.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galraro.advise.R
import com.galraro.advise.entity.Question

import kotlinx.android.synthetic.main.item_question.view.*

class QuestionAdapter(val OnQuestionItemClickListener: (Question?) -> Unit) :
    RecyclerView.Adapter<QuestionAdapter.MyViewHolder>() {

    // Replaced by setData with the caller's own list, not a copy.
    private var dataList: List<Question> = listOf()
    private var context: Context? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        context = parent.context

        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_question, parent, false)

        return MyViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: MyViewHolder, position: Int) {
        val currentItem = dataList[position]

        viewHolder.bind(currentItem)
    }

    fun setData(dataList: List<Question>) {
        this.dataList = dataList

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class MyViewHolder constructor(val view: View) : RecyclerView.ViewHolder(view) {

        fun bind(question: Question?) {
            val context = context
            if (context != null) {
                view.apply {
                    // A null question leaves the row's texts as the recycled holder last had them.
                    question?.let {
                        txtQuestion.text = it.question
                        txtAnswer.text = it.answer
                        // The answer shows only while the question is selected.
                        txtAnswer.visibility = if (it.isSelected) View.VISIBLE else View.GONE
                    }

                    // Set again on every bind, so a recycled row reports the question it shows
                    // now.
                    setOnClickListener {
                        OnQuestionItemClickListener.invoke(question)
                    }
                }
            }
        }
    }
}

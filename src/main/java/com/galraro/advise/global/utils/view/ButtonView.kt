/*
 * Builds a tappable button row from XML attributes: init reads title, description, image and color
 * from the ButtonView styleable, inflates item_button into this layout and fills its child views.
 * All three constructors go through init, and the context-only one passes null attributes so every
 * value takes its default. A tap on the inner constrItemButton goes to selectFirstChooser, which
 * forwards it to the listener registered through setOnPageChooseListener; until one is registered,
 * taps do nothing.
 */
package com.galraro.advise.global.utils.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.galraro.advise.R
import kotlinx.android.synthetic.main.item_button.view.*

class ButtonView : ConstraintLayout {
    interface OnPageChooseListener {
        fun onFirstPageChoosed()
    }
    // Null until setOnPageChooseListener is called; only one listener is held, and a later call
    // replaces the earlier one.
    private var onPageChooseListener: OnPageChooseListener? = null
    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ButtonView)
        val title: String
        val description: String
        val image: Int
        val color: Int
        // Attribute indices within R.styleable.ButtonView
        try {
            title = typedArray.getString(R.styleable.ButtonView_buttonTitle).orEmpty()
            description = typedArray.getString(R.styleable.ButtonView_buttonDescription).orEmpty()
            image = typedArray.getResourceId(R.styleable.ButtonView_buttonImage, R.drawable.icon_07)
            // Falls back to colorAccent when the attribute is absent; the int is later applied as
            // an ARGB tint.
            color = typedArray.getInt(R.styleable.ButtonView_buttonColor, ContextCompat.getColor(context, R.color.colorAccent))
        } finally {
            // The values are copied into locals before the typed array is recycled, so the view
            // setup below never touches it.
            typedArray.recycle()
        }


        inflate(context, R.layout.item_button, this)
        // An empty or missing title leaves whatever text the layout already defines.
        if (title.isNotEmpty()) setTitle(title)
        // The description view is made visible and filled only when the attribute has text.
        if (description.isNotEmpty()) {
            if (description != "") {
                txtDescription.visibility = View.VISIBLE
            }
            setDescription(description)
        }
        setImage(image)
        setColor(color)
        constrItemButton.setOnClickListener {
            selectFirstChooser()
        }
    }

    private fun setImage(address: Int){
        imgKind.setImageResource(address)
    }

    private fun setTitle(title: String){
        txtTitle.text = title
    }

    private fun setDescription(title: String){
        txtDescription.text = title
    }

    // Tints the button background with one color for every state.
    private fun setColor(address: Int){
        constrItemButton.backgroundTintList =ColorStateList.valueOf(address)
    }
    fun setOnPageChooseListener(pageChooseListener: OnPageChooseListener) { this.onPageChooseListener = pageChooseListener }
    private fun selectFirstChooser(){
        onPageChooseListener?.let { it.onFirstPageChoosed() }
    }
}

/*
 * Kotlin extensions for fragment transactions, colors, visibility and Glide loading, plus
 * top-level twins that take the FragmentManager as first argument. Each extension compiles to a
 * static method with the same JVM signature as its twin, so @JvmName renames the twins to avoid
 * the clash.
 */
package com.galraro.advise.global.extension

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide

fun FragmentManager.addFragmentWithBackStack(containerId: Int, fragment: Fragment, tag: String) {
    // commit() only schedules the transaction; addToBackStack(tag) lets Back undo this add.
    beginTransaction().add(containerId, fragment, tag).addToBackStack(tag).commit()
}

@JvmName("addFragmentWithBackStackTo")
fun addFragmentWithBackStack(fragmentManager: FragmentManager, containerId: Int, fragment: Fragment, tag: String) =
    fragmentManager.addFragmentWithBackStack(containerId, fragment, tag)

fun FragmentManager.replaceFragment(containerId: Int, fragment: Fragment, tag: String) {
    beginTransaction().replace(containerId, fragment, tag).commit()
}

@JvmName("replaceFragmentIn")
fun replaceFragment(fragmentManager: FragmentManager, containerId: Int, fragment: Fragment, tag: String) =
    fragmentManager.replaceFragment(containerId, fragment, tag)

fun Context.getColorResource(colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

fun View.visible(show: Boolean) {
    // GONE, not INVISIBLE, so a hidden view takes no layout space.
    visibility = if (show) View.VISIBLE else View.GONE
}

fun ImageView.setImageUrl(url: String) {
    Glide.with(this).load(url).into(this)
}

fun ImageView.setCircleImageUrl(url: String) {
    Glide.with(this).load(url).circleCrop().into(this)
}

// Stands in for the tint extensions of the gui UI kit's ru.evtatia.sdk.gui.utils.extensions (not
// available).
package ru.evtatia.sdk.gui.utils.extensions

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat

fun Drawable.tint(colors: ColorStateList): Drawable = DrawableCompat.wrap(mutate()).also { DrawableCompat.setTintList(it, colors) }

fun Drawable.tint(@ColorInt color: Int): Drawable = tint(ColorStateList.valueOf(color))

/*
 * Describes one cross-promotion card by looking up its text and image resources under names built
 * from the card size and id. It also builds the card's tracking link and tracking event. Resources
 * are resolved lazily on first access, so a missing resource surfaces only when that property is
 * read.
 */
package de.ralbeto.lottoscanner.helper

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.appcompat.content.res.AppCompatResources

import de.ralbeto.lottoscanner.components.config.CleverTapTracker

import kotlin.collections.hashMapOf

class Promotion(
        val context: Context,
        val id: Int,
        val isBig: Boolean
) {

    val title: String by lazy {
        // For example, big card 3 looks up "promotion_big_card_3_title". An unknown name yields id
        // 0, which getString rejects with Resources.NotFoundException.
        val stringId = context.resources.getIdentifier("promotion_${if (isBig) "big" else "small"}_card_${id}_title", "string", context.packageName)
        context.getString(stringId)
    }

    val message: String by lazy {
        val stringId = context.resources.getIdentifier("promotion_${if (isBig) "big" else "small"}_card_${id}_message", "string", context.packageName)
        context.getString(stringId)
    }

    /**
     * Only big cards have an image, and small cards always return null.
     */
    val image: Drawable? by lazy {
        if (isBig) {
            val imageId = context.resources.getIdentifier("promotion_big_card_$id", "drawable", context.packageName)
            AppCompatResources.getDrawable(context, imageId)
        } else {
            null
        }
    }

    /**
     * For example, small card 2 appends adgroup=Home and creative=Small_Cards_2.
     */
    val trackingLink: String  by lazy { "https://app.adjust.com/YOUR_ADJUST_TRACKER?campaign=Crosspromo" +
            "&adgroup=" + (if (isBig) "Ticket" else "Home") +
            "&creative=" + (if (isBig) "Big" else "Small") + "_Cards_" + id
    }

    fun trackEvent() {
        // A big card produces "Crosspromo Results pressed", and the card id is sent as the ID
        // attribute.
        val eventName = "Crosspromo ${if (isBig) "Results" else "Home"} pressed"
        CleverTapTracker.trackEvent(eventName, hashMapOf("ID" to id.toString()))
    }
}

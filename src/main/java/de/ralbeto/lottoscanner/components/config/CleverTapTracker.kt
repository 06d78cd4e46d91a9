/*
 * Adapts the Tracker interface to CleverTap by forwarding each call to one CleverTapAPI instance
 * held in this object. setup must run first. Until then the instance is null and every call is
 * skipped through the safe calls. Revenue events are converted to cents and sent as charged
 * events. Profile updates decode the JsonObject through Gson into a map.
 */
package de.ralbeto.lottoscanner.components.config

import android.content.Context

import com.clevertap.android.sdk.CleverTapAPI
import com.google.gson.Gson

import de.ralbeto.lottokitng.generated.Amount
import de.ralbeto.lottokitng.generated.JsonObject
import de.ralbeto.lottokitng.generated.Tracker

import java.util.HashMap

object CleverTapTracker : Tracker {

    //variables
    private var cleverTapInstance: CleverTapAPI? = null

    //public
    fun setup(context: Context) {
        cleverTapInstance = CleverTapAPI.getDefaultInstance(context)
    }

    fun onNewAdjustAttribution(source: String?, medium: String?, campaign: String?) {
        cleverTapInstance?.pushInstallReferrer(source, medium, campaign)
    }

    override fun trackScreen(screenName: String) {
        cleverTapInstance?.recordScreen(screenName)
    }

    override fun setIsEnabled(enabled: Boolean) {
        // Opt-out is the inverse of enabled, so setIsEnabled(false) results in setOptOut(true).
        cleverTapInstance?.setOptOut(!enabled)
    }

    override fun trackEvent(event: String) {
        cleverTapInstance?.pushEvent(event)
    }

    override fun trackEvent(event: String, attributes: HashMap<String, String>) {
        cleverTapInstance?.pushEvent(event, attributes as Map<String, Any>?)
    }

    override fun trackEvent(event: String, attributes: HashMap<String, String>, revenue: Amount) {
        // CleverTap expects the charged amount in cents
        val centAmount = Math.round(revenue.value() * 100).toInt()
        val chargeDetails = HashMap<String, Any>()
        chargeDetails["Amount"] = centAmount
        // The charge details carry only the Amount key, and the event attributes go in as the
        // single entry of the item list.
        cleverTapInstance?.pushChargedEvent(chargeDetails, arrayListOf(attributes as HashMap<String, Any>))
    }

    override fun updateUserProfile(isDifferentUser: Boolean, properties: JsonObject) {
        // The properties are serialized with dump() and parsed back by Gson, which reads JSON
        // numbers as Double by default.
        val propertyList = Gson().fromJson(properties.dump(), Map::class.java) as Map<String, Any>
        // A different user starts a new profile through onUserLogin, while the same user only has
        // the current profile updated.
        if (isDifferentUser){
            cleverTapInstance?.onUserLogin(propertyList)
        } else {
            cleverTapInstance?.pushProfile(propertyList)
        }
    }

    override fun identifier(): String {
        return "CleverTap"
    }
}

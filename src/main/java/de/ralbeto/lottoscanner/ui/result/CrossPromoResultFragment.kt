/*
 * Shows one of two promotions, picked at random, on a result screen. The chosen promotion appears
 * either as an animated banner loaded with Glide or as a five-row benefit list filled by looking
 * up resources by name. The big button logs the promotion's event, opens its store link, then
 * unchecks itself.
 */
package de.ralbeto.lottoscanner.ui.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import de.ralbeto.lottoscanner.general.TextViewCustomFont
import de.ralbeto.lottoscanner.helper.FKRoundButton
import de.ralbeto.lottoscanner.helper.Helper
import de.ralbeto.lottoscanner.helper.Promotion
import eu.ralbeto.lottoscanner.R

class CrossPromoResultFragment : Fragment() {

    private lateinit var crossPromoBenefits: ViewGroup

    /**
     * Lazy because requireContext() throws before the fragment is attached; the first read happens
     * in onCreateView, after attachment.
     */
    private val promotions by lazy {
        arrayOf(
            Promotion(requireContext(), 7, true),
            Promotion(
                requireContext(), 8, true
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_cross_promo_result, container, false)
        // Picked again on every onCreateView, so a recreated view may show the other promotion.
        val promotion = promotions.random()
        // Must be assigned before initBenefits runs, since that method reads this lateinit field.
        crossPromoBenefits = view.findViewById(R.id.cross_promo_benefits)
        val crossPromoGif = view.findViewById<ImageView>(R.id.cross_promo_gif)

        // Promotion 8 shows an animated banner instead of the benefit list
        if (promotion.id == 8) {
            crossPromoBenefits.visibility = View.GONE
            crossPromoGif.visibility = View.VISIBLE
            Glide.with(this).load(R.raw.cross_promo_big).into(crossPromoGif)
        } else {
            initBenefits()
        }

        val crossPromoBigBtn = view.findViewById<FKRoundButton>(R.id.cross_promo_big_button)
        crossPromoBigBtn.setTextSelectedColor(ContextCompat.getColor(requireContext(), R.color.white))

        crossPromoBigBtn.setOnClickListener {
            promotion.trackEvent()
            Helper.openStore(
                requireActivity(), promotion.trackingLink, true,
                false, false
            )

            // Clears the checked state so the button does not stay selected after the store opens.
            crossPromoBigBtn.isChecked = false
        }

        return view
    }

    /**
     * Builds resource names from the row index; the icons and texts always come from the
     * promotion-7 resources. Rows 1 to 5 must exist in the layout, because a missing row makes the
     * nested findViewById fail.
     */
    private fun initBenefits() {
        var id = 1
        while (true) {
            val benefitId = resources.getIdentifier(
                "cross_promo_benefit_$id", "id", requireContext().packageName
            )
            val benefit = crossPromoBenefits.findViewById<ViewGroup>(benefitId)
            val icon = resources.getIdentifier(
                "cross_promo_7_benefit_$id", "drawable", requireContext().packageName
            )
            benefit.findViewById<ImageView>(R.id.cross_promo_benefit_icon).setImageResource(icon)
            val text = resources.getIdentifier(
                "promotion_cl_big_7_benefit_$id", "string", requireContext().packageName
            )
            benefit.findViewById<TextViewCustomFont>(R.id.cross_promo_benefit_text).setText(text)
            // Stops after row 5: at id 5, 6 > 5 breaks, so exactly five rows are filled.
            if (id + 1 > 5) break
            id++
        }
    }
}

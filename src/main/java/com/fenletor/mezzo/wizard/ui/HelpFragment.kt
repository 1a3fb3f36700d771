/*
 * Help screen that lists troubleshooting tips as bullets, with a button that returns the user to
 * device search. The action bar's back action pops the back stack, while the button navigates
 * forward through HelpFragmentDirections. The tips text is built from two string resources each
 * time the view is created.
 */
package com.fenletor.mezzo.wizard.ui

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.BulletSpan
import android.view.View
import androidx.navigation.fragment.findNavController

import by.kirich1409.viewbindingdelegate.viewBinding

import com.fenletor.mezzo.sharedAndroidUI.view.enableEdgeToEdgeSupport
import com.fenletor.mezzo.wizard.R
import com.fenletor.mezzo.wizard.databinding.FragmentHelpLayoutBinding

class HelpFragment :
    BaseWizardFragment(R.layout.fragment_help_layout) {

    override val actionBarData: ActionBarData = ActionBarData(
        titleRes = R.string.new_wizard_title_help,
        navigationIconRes = R.drawable.ic_back_button,
        onBackPressed = {
            findNavController().popBackStack()
        }
    )

    private val binding: FragmentHelpLayoutBinding by viewBinding(FragmentHelpLayoutBinding::bind)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Passes extra margins from the wizard dimensions to the edge-to-edge helper: large
        // margins on both sides and a big margin at the bottom.
        binding.searchAgainButton.enableEdgeToEdgeSupport(
            additionalLeftMargin = resources.getDimensionPixelSize(R.dimen.wizard_margin_extra_large),
            additionalRightMargin = resources.getDimensionPixelSize(R.dimen.wizard_margin_extra_large),
            additionalBottomMargin = resources.getDimensionPixelSize(R.dimen.wizard_margin_big),
        )

        binding.searchAgainButton.setOnClickListener {
            findNavController().navigate(HelpFragmentDirections.toDevicesSearchFragment())
        }

        binding.tipsText.text = formattedTextWithTips()
    }

    /**
     * Each tip becomes its own paragraph made of the text plus two newlines, covered by one
     * BulletSpan, so a blank line separates the tips.
     */
    private fun formattedTextWithTips(): CharSequence {
        return SpannableStringBuilder().apply {
            val tips = listOf(
                getString(R.string.new_wizard_help_tip_1),
                getString(R.string.new_wizard_help_tip_2)
            )
            tips.forEach { tip ->
                val itemText = SpannableString("$tip\n\n")
                // Bullet sizes follow the text size. At 48 px text the gap is 24 px and, from
                // Android P on, the radius is 8 px. Older versions get the default bullet with the
                // same gap and color.
                val span = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    BulletSpan(
                        (binding.tipsText.textSize / 2).toInt(),
                        Color.WHITE,
                        (binding.tipsText.textSize / 6).toInt()
                    )
                } else {
                    BulletSpan((binding.tipsText.textSize / 2).toInt(), Color.WHITE)
                }
                itemText.setSpan(span, 0, itemText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                append(itemText)
            }
        }
    }
}

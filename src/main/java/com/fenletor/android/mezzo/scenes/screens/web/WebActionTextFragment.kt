/*
 * Screen where the user types the message for a web scene action. It reads the action type, target
 * users and scene builder from navigation arguments, and caps the text at 1000 characters for
 * EMAIL or 50 for PUSH. The next button is enabled only while the length is within range. On
 * click, it packs the text, type and users into a WebSceneAction and navigates to action creation,
 * passing the same scene builder on.
 */
package com.fenletor.android.mezzo.scenes.screens.web

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FragmentWebActionTextBinding
import com.fenletor.android.mezzo.scenes.ActionBarState
import com.fenletor.android.mezzo.scenes.element.WebSceneAction
import com.fenletor.android.mezzo.scenes.element.action.data.WebActionFullType
import com.fenletor.android.mezzo.scenes.setActionBarState
import com.fenletor.mezzo.sharedAndroidUI.view.BaseFragment

class WebActionTextFragment : BaseFragment(layoutId = R.layout.fragment_web_action_text) {
    private val args: WebActionTextFragmentArgs by navArgs()

    companion object {
        private const val PUSH_MAX_CHARS = 50
        private const val EMAIL_MAX_CHARS = 1000

        private const val MIN_CHARS = 1
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentWebActionTextBinding.bind(view)

        val type = args.type
        val entities = args.users
        val sceneBuilder = args.sceneBuilder
        // The when has no else branch, so a new WebActionType value will not compile until it gets
        // a limit here and a matching WebActionFullType in the click handler below.
        val maximum = when (type) {
            WebActionType.EMAIL -> EMAIL_MAX_CHARS
            WebActionType.PUSH -> PUSH_MAX_CHARS
        }

        with(binding.textInputLayout) {
            // counterMaxLength only drives the Material counter display and does not stop typing,
            // so the length check in afterTextChanged is what keeps the limit.
            counterMaxLength = maximum
            helperText = getString(R.string.scene_web_action_characters_restriction, maximum)
        }

        binding.textInputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // no-op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // no-op
            }

            override fun afterTextChanged(s: Editable?) {
                // Uses String.length, which counts UTF-16 units. For PUSH, 0 or 51 units disable
                // the button and 1 to 50 enable it. A null Editable also disables it.
                binding.nextButton.isEnabled =
                    s?.toString()?.length?.let { it in MIN_CHARS..maximum } ?: false
            }
        })

        binding.nextButton.setOnClickListener {
            findNavController().navigate(
                WebActionTextFragmentDirections.toActionCreation(
                    action = WebSceneAction(
                        type = when (type) {
                            WebActionType.EMAIL -> WebActionFullType.EMAIL
                            WebActionType.PUSH -> WebActionFullType.PUSH
                        },
                        text = binding.textInputEditText.text.toString(),
                        users = entities.toList(),
                    ),
                    sceneBuilder = sceneBuilder,
                ),
            )
        }
    }

    /**
     * Runs on every start, so coming back to this screen sets its title and back and cancel
     * buttons again.
     */
    override fun onStart() {
        super.onStart()

        setActionBarState(
            ActionBarState(
                title = getString(R.string.new_scene_condition_scene_create_a_scene),
                isBackShown = true,
                isCancelShown = args.sceneBuilder.isCancelShown,
            ),
        )
    }
}

/*
 * Draws a sliding switch whose centre knob can be dragged or tapped, while separate left and right
 * buttons ask for off or on directly. Every user input goes through tryToSetState, which reports
 * the requested value to stateChangeListener and puts the view in WAITING. Only the public
 * setState(Boolean, Boolean) can leave WAITING or a progress state, because touches and clicks are
 * ignored in those states. The private state and redrawView together choose the knob image and the
 * background. A progress GIF is loaded on the IO dispatcher, cancelled on detach, and reloaded on
 * attach if it never finished.
 */
package com.fenletor.android.mezzo.devicesList.customView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.DeviceSwitchButtonLayoutBinding
import com.fenletor.android.mezzo.utils.getGifDrawable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.droidsonroids.gif.GifDrawable

class MezzoSwitchButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: DeviceSwitchButtonLayoutBinding =
        DeviceSwitchButtonLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The Main dispatcher lets the coroutine set views after the IO load, and the SupervisorJob
     * stops a failed child from cancelling the scope itself.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * redrawView is not called at construction, so nothing in this class draws OFF until setState
     * runs.
     */
    private var state: State = State.OFF

    /**
     * Listener will be invoked when button state must be changed
     */
    var stateChangeListener: ((newState: Boolean) -> Unit)? = null

    /**
     * Drawable resource to draw positive state (when the button is on the right side)
     */
    @DrawableRes
    var positiveImageDrawableRes: Int = R.drawable.ic_black_oval

    /**
     * Drawable resource to draw negative state (when the button is on the left side)
     */
    @DrawableRes
    var negativeImageDrawableRes: Int = R.drawable.ic_black_oval

    /**
     * The raw screen X of the finger at ACTION_DOWN, which is also compared with the release X to
     * detect a press that never moved.
     */
    private var buttonStartX = 0f
    /**
     * The drag offset from the centred knob position, reset on each press and clamped by setDiffX.
     */
    private var diffX = 0f
    private var progressGifDrawable: GifDrawable? = null
    private var loadJob: Job? = null

    /**
     * The stored job lets onAttachedToWindow avoid a duplicate load and lets onDetachedFromWindow
     * cancel it.
     */
    private fun loadProgressGif() {
        loadJob = scope.launch {
            progressGifDrawable = withContext(Dispatchers.IO) {
                getGifDrawable(context, R.drawable.ic_device_progress_button)
            }

            // A busy state set while the GIF was still loading drew a null image in redrawView, so
            // the image is patched here once the GIF arrives.
            if (state == State.OFF_PROGRESS ||
                state == State.ON_PROGRESS ||
                state == State.WAITING) {
                binding.buttonMain.setImageDrawable(progressGifDrawable)
            }
        }
    }

    init {
        loadProgressGif()

        @Suppress("ClickableViewAccessibility")
        binding.buttonMain.setOnTouchListener { _, motionEvent ->
            if (state == State.OFF ||
                state == State.ON) {

                // Only OFF and ON react here; in the other states events are still consumed by
                // returning true, but nothing happens.
                when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN -> {
                        buttonStartX = motionEvent.rawX
                        diffX = 0f
                    }
                    MotionEvent.ACTION_MOVE -> {
                        setDiffX(motionEvent.rawX - buttonStartX)

                        binding.buttonMain.x = getButtonStartX() + diffX
                    }
                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL,
                    MotionEvent.ACTION_OUTSIDE -> {
                        // The knob always snaps back to centre, and any result shows only through
                        // the redraw that tryToSetState triggers.
                        binding.buttonMain.x = getButtonStartX()

                        // With a width of 240, dragArea is 60 and staticDragArea is 20: a release
                        // past +60 asks for on, past -60 asks for off, within ±20 (or at the exact
                        // press X) toggles, and anything between 20 and 60 does nothing.
                        val dragArea = width / 4
                        val staticDragArea = width / 12
                        when {
                            diffX > dragArea -> tryToSetState(true)
                            diffX < -dragArea -> tryToSetState(false)
                            buttonStartX == motionEvent.rawX ||
                                -staticDragArea <= diffX.toInt() && diffX.toInt() <= staticDragArea
                            -> {
                                when (state) {
                                    State.OFF, State.OFF_PROGRESS -> tryToSetState(true)
                                    State.ON, State.ON_PROGRESS -> tryToSetState(false)
                                    else -> {
                                    }
                                }
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
            true
        }

        binding.leftButton.setOnClickListener { tryToSetState(false) }
        binding.rightButton.setOnClickListener { tryToSetState(true) }
    }

    private fun setState(state: State) {
        redrawView(state)
        this.state = state
    }

    private fun setDiffX(currentDiff: Float) {
        // On a 240 px view the limit is about 61.5 px, just past the width/4 threshold, so a full
        // drag can still request a change.
        val maxDiff = width / 3.9f
        diffX = when {
            currentDiff > maxDiff -> maxDiff
            currentDiff < -maxDiff -> -maxDiff
            else -> currentDiff
        }
    }

    /**
     * Maps the confirmed value and busy flag onto the private states, and is the only way out of
     * WAITING after a user request.
     */
    fun setState(newState: Boolean, isProgress: Boolean) {
        setState(
            if (newState) {
                if (isProgress) {
                    State.ON_PROGRESS
                } else {
                    State.ON
                }
            } else {
                if (isProgress) {
                    State.OFF_PROGRESS
                } else {
                    State.OFF
                }
            }
        )
    }

    /**
     * Busy states block new requests, so the listener fires at most once until setState(Boolean,
     * Boolean) is called again.
     */
    private fun tryToSetState(newState: Boolean) {
        if (state != State.WAITING &&
            state != State.OFF_PROGRESS &&
            state != State.ON_PROGRESS) {
            stateChangeListener?.invoke(newState)
            setState(State.WAITING)
        }
    }

    /**
     * Progress states and WAITING show the GIF, which is null until loadProgressGif completes;
     * progress states keep their side's background, while WAITING uses the unknown one.
     */
    private fun redrawView(newState: State) {
        val imageResource = when (newState) {
            State.ON -> ResourcesCompat.getDrawable(resources, positiveImageDrawableRes, null)
            State.OFF -> ResourcesCompat.getDrawable(resources, negativeImageDrawableRes, null)
            State.OFF_PROGRESS, State.ON_PROGRESS, State.WAITING -> progressGifDrawable
        }

        @DrawableRes
        val backgroundResource = when (newState) {
            State.OFF, State.OFF_PROGRESS -> R.drawable.ic_device_switch_button_off_background
            State.ON, State.ON_PROGRESS -> R.drawable.ic_device_switch_button_on_background
            State.WAITING -> R.drawable.ic_device_switch_button_unknown_background
        }

        binding.buttonMain.setImageDrawable(imageResource)
        binding.backgroundLayout.setBackgroundResource(backgroundResource)
    }

    /**
     * Gives the X that centres the knob in this view, and it depends on measured widths, so it is
     * only meaningful after layout.
     */
    private fun getButtonStartX() = (width.toFloat()) / 2 - (binding.buttonMain.width / 2)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Reloads only when no drawable exists and no load is running, which happens when a detach
        // cancelled an unfinished load.
        if (progressGifDrawable == null && loadJob?.isActive != true) {
            loadProgressGif()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops an unfinished load for a detached view; a drawable that has already loaded is
        // kept.
        loadJob?.cancel()
    }

    private enum class State {
        OFF,
        ON,
        OFF_PROGRESS,
        ON_PROGRESS,
        WAITING
    }
}

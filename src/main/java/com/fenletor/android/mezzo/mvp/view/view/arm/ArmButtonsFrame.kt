/*
 * Runs a horizontal swipe control: the user drags the lock button away from the frame's centre,
 * and a drag past a set share of the bottom buttons frame's width reports arm or disarm through
 * onArmStatusChanged. Touches on the button flow through the listener from setOnTouchListener,
 * which updates diffX and the button's x, then on release fires the callback and animates the
 * button back to centre. armState picks the button's icon and background colour. Setting
 * isProgress to true swaps in a frame animation and blocks touches, and setting it to false stops
 * the animation and reinstalls the swipe listener.
 */
package com.fenletor.android.mezzo.mvp.view.view.arm

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.ArmButtonLayoutBinding
import com.fenletor.android.mezzo.utils.UiArmStatus
import kotlin.math.abs

class ArmButtonsFrame(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    private val binding = ArmButtonLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Button x that centres it in the frame, e.g. a 400 px frame and a 100 px button give 150.
     */
    private val startPosition: Float
        get() = width / 2F - (binding.lockButton.width / 2)

    /**
     * Raw screen x of the finger at ACTION_DOWN, so moves are measured from where the drag began.
     */
    private var swipeArmStartX = 0F

    /**
     * Signed drag distance in pixels since ACTION_DOWN; negative means a leftward drag. Zero when
     * no drag is active.
     */
    private var diffX: Float = 0F

    var onArmStatusChanged: OnArmStatusChangedListener? = null

    var armState: UiArmStatus = UiArmStatus.AllArmed
        set(value) {
            field = value
            // Red is set first so every armed state shares it; only Disarmed replaces it with
            // green below.
            binding.lockButton.setBackgroundResource(R.drawable.arm_red_background)
            val armIcon = when(value) {
                UiArmStatus.Disarmed -> {
                    binding.lockButton.setBackgroundResource(R.drawable.arm_green_background)
                    R.drawable.arm_icon_white_disarmed
                }
                UiArmStatus.AreaOneArmed -> R.drawable.arm_icon_white_area1_armed
                UiArmStatus.AreaTwoArmed -> R.drawable.arm_icon_white_area2_armed
                UiArmStatus.PerimeterArmed -> R.drawable.arm_icon_white_perimeter_armed
                UiArmStatus.AllArmed -> R.drawable.arm_icon_white_all_armed
            }
            binding.lockButton.setImageResource(armIcon)
        }

    private var isProgressValue = false
    var isProgress: Boolean
        get() = isProgressValue
        set(value) {
            isProgressValue = value
            // Stopping leaves the progress background in place and does not bring the icon back;
            // setting armState again does.
            if (isProgressValue) {
                startArmAnimation()
            } else {
                stopArmAnimation()
            }
        }

    init {
        setOnTouchListener()
    }

    private fun startArmAnimation() {
        blockView()
        // Clears the icon so only the animated background shows; the animation shown depends on
        // whether the current state is disarmed.
        binding.lockButton.setImageDrawable(null)
        if (armState != UiArmStatus.Disarmed) {
            binding.lockButton.setBackgroundResource(R.drawable.disarm_progress_animation)
        } else {
            binding.lockButton.setBackgroundResource(R.drawable.arm_progress_animation)

        }
        val animation = binding.lockButton.background
        // The background resource decides whether this is an AnimationDrawable; any other drawable
        // is left static.
        if (animation is AnimationDrawable) {
            if (!animation.isRunning) {
                animation.start()
            }
        }
    }

    private fun stopArmAnimation() {
        val animation = binding.lockButton.background
        if (animation is AnimationDrawable) {
            if (animation.isRunning) {
                animation.stop()
            }
        }
        // Brings back the swipe handling that blockView replaced when progress began.
        setOnTouchListener()
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    private fun offsetReached(): Boolean {
        // The threshold is 40% of the bottom frame's width, e.g. 500 px gives 200 px, so a drag of
        // -250 px counts and one of 150 px does not.
        val offset = binding.homeBottomButtonsFrame.width * BIAS_PROPORTION
        return abs(diffX) > offset
    }

    private fun move() {
        binding.lockButton.x = startPosition + diffX
    }

    private fun moveToCenter(position: Float) {
        ValueAnimator.ofFloat(position, startPosition).apply {
            duration = ANIMATION_DURATION
            addUpdateListener {
                binding.lockButton.x = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setOnTouchListener() {
        // Handles the whole drag cycle; the button's x is set directly, so a drag can go past the
        // frame's edges.
        binding.lockButton.setOnTouchListener { _, event ->
            if (event?.action == MotionEvent.ACTION_DOWN) {
                // Calls performClick on each press, even while disabled, so click handling and
                // accessibility still see the touch.
                performClick()
            }
            if (event != null && isEnabled) {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        swipeArmStartX = event.rawX
                        binding.translucentBackground.visibility = View.VISIBLE
                    }
                    MotionEvent.ACTION_MOVE -> {
                        diffX = event.rawX - swipeArmStartX
                        move()
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        // ACTION_CANCEL never fires the callback; it only recentres and resets. A
                        // leftward release passes true.
                        if (event.action == MotionEvent.ACTION_UP && offsetReached()) {
                            onArmStatusChanged?.onStatusChanged(diffX < 0)
                        }
                        // With no drag, the button is still at centre, so no return animation is
                        // started.
                        if (diffX != 0F) {
                            moveToCenter(binding.lockButton.x)
                        }
                        diffX = 0F
                        swipeArmStartX = 0F
                        binding.translucentBackground.visibility = View.GONE
                    }
                }
                true
            } else {
                // When the frame is disabled or the event is null, the event goes to the
                // FrameLayout's own onTouchEvent and is not handled as a swipe.
                super.onTouchEvent(event)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun blockView() {
        // Returning false leaves each event unconsumed, so no swipe moves the button while an
        // operation is in progress.
        binding.lockButton.setOnTouchListener { _, _ ->
            false
        }
    }

    interface OnArmStatusChangedListener {
        /**
         * isArmed is true for a leftward swipe past the threshold and false for a rightward one.
         */
        fun onStatusChanged(isArmed: Boolean)
    }
}

/**
 * Length in milliseconds of the animation that returns the button to centre.
 */
private const val ANIMATION_DURATION = 200L

private const val BIAS_PROPORTION = 0.4F

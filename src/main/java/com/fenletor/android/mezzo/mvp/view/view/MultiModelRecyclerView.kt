/*
 * Hosts a list screen built from one data-bound layout: a RecyclerView inside a
 * SwipeRefreshLayout, a plus button, a progress bar and two central texts, exposed as getters over
 * binding. setSwipeRefreshCallback builds onRefreshCallback, which runs asyncBlock in a
 * Completable passed through switchThread with asyncScheduler and mainThread. On completion, if
 * the view is still attached, it stops the spinner and runs onMainThread. Assigning
 * onRefreshCallback turns the swipe gesture on or off, so refresh stays disabled until a callback
 * is given.
 */
package com.fenletor.android.mezzo.mvp.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.WorkerThread
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textview.MaterialTextView
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.LayoutMultiModelListBinding
import com.fenletor.android.mezzo.utils.completable
import com.fenletor.android.mezzo.utils.mainThread
import com.fenletor.android.mezzo.utils.switchThread
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import me.zhanghai.android.materialprogressbar.MaterialProgressBar

class MultiModelRecyclerView @JvmOverloads constructor(
        ctx: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attrs, defStyleAttr){

    val binding = DataBindingUtil.inflate<LayoutMultiModelListBinding>(
            LayoutInflater.from(context),
            R.layout.layout_multi_model_list,
            this,
            true
    )

    val groupText: Group get() = binding.groupText
    val recyclerView: RecyclerView get() = binding.recyclerView
    val plusButton: FloatingActionButton get() = binding.plusButton
    val progressBar: MaterialProgressBar get() = binding.progressBar
    val centralTopText: MaterialTextView get() = binding.centralTopText
    val centralBottomText: MaterialTextView get() = binding.centralBottomText
    val swipeRefreshLayout: SwipeRefreshLayout get() = binding.swipeRefreshLayout

    var onRefreshCallback: (() -> Unit)? = null
        /**
         * Enables the swipe gesture only while a callback is present; assigning null disables it.
         */
        private set(value) {
            swipeRefreshLayout.isEnabled = value != null
            field = value
        }

    init {
        with(recyclerView) {
            layoutManager = object : LinearLayoutManager(this@MultiModelRecyclerView.context) {
                // Turns off the extra pre-layout pass that RecyclerView uses for predictive item
                // animations.
                override fun supportsPredictiveItemAnimations(): Boolean = false
            }
            setHasFixedSize(true)
        }
        // The null initializer sets the backing field without running the custom setter, so this
        // assignment is what disables swipe refresh at start.
        onRefreshCallback = null
    }

    fun setSwipeRefreshCallback(
            onMainThread: (()->Unit)? = null,
            @WorkerThread asyncBlock: (()->Unit)? = null,
            @WorkerThread asyncScheduler: Scheduler = Schedulers.io()
    ){
        // If both arguments are null, the callback is cleared and swipe refresh is disabled. If
        // only onMainThread is given, the Completable does no work before onMainThread runs.
        if(onMainThread != null || asyncBlock != null){
            onRefreshCallback = {
                completable {
                    asyncBlock?.invoke()
                }
                    .switchThread(asyncScheduler, mainThread)
                    .subscribeBy(
                        onError = {throw it},
                        onComplete = {
                            if(isAttachedToWindow){
                                // Skipped if the view was detached before completion, which leaves
                                // the spinner and onMainThread untouched.
                                swipeRefreshLayout.isRefreshing = false
                                onMainThread?.invoke()
                            }
                        }
                    )
            }
        }
        else onRefreshCallback = null
        // The listener reads the current onRefreshCallback on every refresh.
        swipeRefreshLayout.setOnRefreshListener {
            onRefreshCallback?.invoke()
        }
    }

    fun setPlusButtonCallback(callback: (()->Unit)?){
        // A null callback still installs a listener, so the button stays clickable but does
        // nothing.
        plusButton.setOnClickListener {callback?.invoke()}
    }

    var adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>? = null
        set(value) {
            // Keeps the stored field and the RecyclerView's adapter in step.
            binding.recyclerView.adapter = value
            field = value
        }

}

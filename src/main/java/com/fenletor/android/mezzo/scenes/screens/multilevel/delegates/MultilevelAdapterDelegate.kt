/*
 * Drives a tabbed multilevel-condition screen: it inflates a ViewPager2 with a TabLayout, hands
 * the pager content and tab titles to the wrapped IMultilevelAdapterDelegate, and reports the
 * next-button tap through onNextButtonClicked. Threshold value and comparison direction are shared
 * through two BehaviorSubjects whose emissions are copied back into the wrapped delegate's value
 * and isGreater. The data getter then asks that delegate for the current tab via getData, so it
 * reflects the latest shared state. createView must run before data is read, and destroyView
 * clears the composite disposable and drops the binding.
 */
package com.fenletor.android.mezzo.scenes.screens.multilevel.delegates

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.fenletor.android.mezzo.databinding.FragmentSceneSimpleContainerBinding
import com.fenletor.android.mezzo.scenes.activity.SceneActivity
import com.fenletor.android.mezzo.scenes.element.condition.MezzoMultilevelData
import com.fenletor.android.mezzo.scenes.screens.multilevel.delegates.interfaces.IMultilevelAdapterDelegate
import com.fenletor.android.mezzo.scenes.screens.multilevel.delegates.interfaces.IMultilevelDelegate
import com.fenletor.android.mezzo.utils.rx.general.disposableManager.DisposableManager
import com.fenletor.android.mezzo.utils.rx.general.disposableManager.default
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.Subject
import java.util.concurrent.TimeUnit

/**
 * Adapter delegate that is used in case of multilevel adapter.
 * Provides common subscription logic and handles manipulations with data objects.
 */
class MultilevelAdapterDelegate(
    private val delegate: IMultilevelAdapterDelegate,
    private val activity: SceneActivity,
    override val onNextButtonClicked: () -> Unit
) : IMultilevelDelegate,
    IMultilevelAdapterDelegate by delegate,
    DisposableManager by default() {

    /**
     * Emmits sharing value between views.
     */
    val valueSubject: Subject<Double> =
        BehaviorSubject.createDefault(value)

    /**
     * Emits sharing user selection between views.
     */
    val isGreaterSubject: Subject<Boolean> =
        BehaviorSubject.createDefault(isGreater)

    /**
     * ViewBinding
     */
    private var _binding: FragmentSceneSimpleContainerBinding? = null
    /**
     * Throws NullPointerException outside the window between createView and destroyView, and the
     * data getter reads through it.
     */
    private val binding: FragmentSceneSimpleContainerBinding get() = _binding!!

    /**
     * defines [MezzoMultilevelData] depending on chosen [FragmentSceneSimpleContainerBinding.viewPager2] tab.
     */
    override val data: MezzoMultilevelData
        get() =
            getData(binding.viewPager2.currentItem)

    /**
     * Inflates first because every later step goes through binding. The subjects were seeded from
     * the delegate's value and isGreater at construction, and these handlers write later emissions
     * back into it.
     */
    override fun createView(inflater: LayoutInflater): View {
        // Binding view
        _binding = FragmentSceneSimpleContainerBinding.inflate(inflater)

        //
        // subscribes shared objects listeners
        //
        valueSubject.autoSubscribe(onNext = {
            value = it
        })

        isGreaterSubject.autoSubscribe(onNext = {
            isGreater = it
        })

        binding.apply {
            // The adapter is set before the mediator is attached, since TabLayoutMediator.attach
            // fails when the ViewPager2 has no adapter.
            viewPager2.adapter = getAdapter(activity)
            // registers listener on view pager events
            TabLayoutMediator(
                tabLayout,
                viewPager2
            ) {
                    // Titles come from the wrapped delegate for each position; with
                    // TemperatureDelegate any position past 1 throws.
                    tab: TabLayout.Tab, position: Int ->
                tab.text = activity.getString(getTabStringResource(position))
            }.attach()

            nextButton.setOnClickListener {
                // Reports about moving to the next screen
                onNextButtonClicked()
            }

            // This return leaves createView from inside apply, handing back the inflated root.
            return binding.root
        }
    }

    override fun destroyView() {
        // clear disposes what the composite holds but leaves it usable, so a later createView can
        // subscribe again on this same object.
        compositeDisposable.clear()
        _binding = null
    }
}

/*
 * A horizontal row of equal-width image tabs whose set and order follow the app configuration. On
 * construction it subscribes to the config stream and maps each home item code to a HomeTab. It
 * keeps only items whose state resolves to visible, then rebuilds the row when the resulting tab
 * list changes. Each tab view's id is its enum ordinal, which is how onClick and setSelectedTab
 * match views back to tabs. Clicks navigate through TabNavigator, while highlighting is set from
 * outside via setSelectedTab; dispose ends the subscription.
 */
package com.fenletor.android.mezzo.mvp.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.feature.appConfig.AppConfigStateHelper
import com.fenletor.android.mezzo.feature.appConfig.useCases.GetAppConfigUseCase
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.ioThread
import com.fenletor.android.mezzo.utils.mainThread
import com.fenletor.android.mezzo.utils.navigation.Destination
import com.fenletor.android.mezzo.utils.navigation.TabNavigator
import com.fenletor.android.mezzo.utils.rx.general.disposableManager.DisposableManager
import com.fenletor.android.mezzo.utils.rx.general.disposableManager.default
import com.fenletor.android.mezzo.utils.switchThread
import com.fenletor.mezzo.sphere.data.dataSource.ViewState
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TabBar(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs), View.OnClickListener, KoinComponent, ILoggable, DisposableManager by default() {

    private val getAppConfigUseCase by inject<GetAppConfigUseCase>()
    private val viewStateHelper by inject<AppConfigStateHelper>()
    private val navigator by inject<TabNavigator>()

    private val items = arrayListOf<TabItem>()

    /**
     * Each entry pairs a normal icon with a highlighted one; the ordinal also serves as the view
     * id, so reordering entries changes every tab's id.
     */
    enum class HomeTab(val icon: Int, val iconHl: Int) {
        SECURITY(R.drawable.top_menu_security, R.drawable.top_menu_security_actif),
        DEVICES(R.drawable.top_menu_automation, R.drawable.top_automation_actif),
        SCENES(R.drawable.top_menu_scenes, R.drawable.top_menu_scenes_active),
        CAMERA(R.drawable.top_menu_cam, R.drawable.top_menu_cam_actif),
        ENERGY(R.drawable.top_menu_energy, R.drawable.top_menu_energy_actif),
        HEALTH(R.drawable.top_menu_health, R.drawable.top_menu_health_actif),
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER

        getAppConfigUseCase.getAppConfigObservable()
            .map { it.home.items }
            .switchThread(ioThread, mainThread)
            .subscribeBy(
                onError = { log("Observe AppConfig error", it) },
                onNext = { items ->
                    items.map {
                        // Unknown codes become null here and are dropped after the visibility
                        // filter; INVISIBLE is passed to selectState as its fallback.
                        when (it.code) {
                            "energy" -> HomeTab.ENERGY
                            "health" -> HomeTab.HEALTH
                            "scenes" -> HomeTab.SCENES
                            "cameras" -> HomeTab.CAMERA
                            "security" -> HomeTab.SECURITY
                            "devices" -> HomeTab.DEVICES
                            else -> null
                        } to viewStateHelper.selectState(it.state, ViewState.INVISIBLE)
                    }.filter {
                        // For example, [energy VISIBLE, foo VISIBLE, health INVISIBLE] becomes
                        // [(ENERGY), (null)] here and [ENERGY] after mapNotNull.
                        it.second == ViewState.VISIBLE
                    }.mapNotNull {
                        it.first
                    }.let {
                        refreshTabs(it)
                    }
                }
            ).addTo(compositeDisposable)
    }

    private fun refreshTabs(tabs: List<HomeTab>) {
        // Comparing ordered names skips rebuilding when an emission yields the same tabs; a
        // reorder still rebuilds. Rebuilt items start unselected, so selection must be set again.
        if (tabs.map { it.name } != items.map { it.name }) {
            removeAllViews()
            items.clear()
            tabs.forEach { addTab(it) }
        }
    }

    private fun addTab(tab: HomeTab) {
        // Zero width plus weight 1 splits the row evenly, for example four tabs each take a
        // quarter.
        val params = LayoutParams(0, LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.CENTER
        params.weight = 1f

        val image = tab.icon
        val imageHl = tab.iconHl
        val name = tab.name

        val item = TabItem(context, image, imageHl, name)
        item.layoutParams = params
        item.setOnClickListener(this)
        // For example, CAMERA gets id 3; onClick and setSelectedTab rely on this mapping.
        item.id = tab.ordinal

        items.add(item)
        addView(item)
    }

    fun setSelectedTab(tab: HomeTab) {
        // A tab not currently shown leaves every item unselected.
        items.forEach { it.isSelected = it.id == tab.ordinal }
    }

    /**
     * Once disposed, config changes no longer rebuild the tabs.
     */
    fun dispose() = compositeDisposable.dispose()

    private class TabItem(context: Context, val image: Int, private var imageHl: Int, val name: String) : AppCompatImageView(context) {
        init {
            adjustViewBounds = true
            maxHeight = context.resources.getDimensionPixelSize(R.dimen.tab_item_max_height)
            setBackgroundResource(R.drawable.simple_light_selector)
            setImageResource(image)
            context.resources.getDimensionPixelSize(R.dimen.tab_item_padding).let {
                setPadding(it, it, it, it)
            }
            scaleType = ImageView.ScaleType.FIT_CENTER
        }

        // Swapping the drawable here keeps the icon in step with the selected flag, however it is
        // set.
        override fun setSelected(selected: Boolean) {
            super.setSelected(selected)
            setImageResource(if (selected) imageHl else image)
        }
    }

    override fun onClick(v: View) {
        // Views whose id matches no ordinal are ignored.
        val tab = HomeTab.entries.firstOrNull { it.ordinal == v.id } ?: return
        // Tapping the already selected tab does nothing; clicking never marks a tab selected
        // itself, only setSelectedTab does.
        if (items.firstOrNull { it.id == tab.ordinal }?.isSelected == true) return
        when (tab) {
            HomeTab.SECURITY -> navigator.navigate(Destination.Security)
            HomeTab.DEVICES -> navigator.navigate(Destination.Devices)
            HomeTab.SCENES -> navigator.navigate(Destination.Scenes)
            HomeTab.CAMERA -> navigator.navigate(Destination.Camera)
            HomeTab.ENERGY -> navigator.navigate(Destination.Energy)
            HomeTab.HEALTH -> navigator.navigate(Destination.Health)
        }
    }
}

/*
 * Shows the hub's cellular signal strength as a level-list icon on the right of a property item
 * and a matching status text. At construction it reads the GsmSignal program option on the IO
 * thread, defaults a null to 0, and then maps it to the drawable's scale and applies it on the
 * main thread. The subscription is kept in the delegated DisposableManager and disposed when the
 * view leaves the window.
 */
package com.fenletor.android.mezzo.mvp.view.view.items

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.mvi.useCase.addDevice.GetProgramOptionUseCase
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.ioThread
import com.fenletor.android.mezzo.utils.mainThread
import com.fenletor.android.mezzo.utils.switchThread
import com.fenletor.android.mezzo.utils.programOptions.ProgramOption
import com.fenletor.android.mezzo.utils.rx.general.disposableManager.DisposableManager
import com.fenletor.android.mezzo.utils.rx.general.disposableManager.default
import io.reactivex.rxjava3.core.Single
import kotlin.math.roundToInt
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CellularSignalLevelItem(context: Context, attrs: AttributeSet) : ImagePropertyItem(context, attrs),
	KoinComponent, ILoggable, DisposableManager by default() {

	private val getProgramOptionUseCase: GetProgramOptionUseCase by inject()

	/**
	 * Kept as a field so setLevel can change the level of the same drawable that the right icon
	 * shows.
	 */
	private var signalDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.wifi_signal_level_list)

	init {
		initRightIconView()
		rightIconView?.let {
			// The right padding of 10 is in raw pixels, not dp.
			setPadding(0, 0, 10, 0)
			it.setImageDrawable(signalDrawable)
		}
		Single.fromCallable {
			(getProgramOptionUseCase.getProgramOption(ProgramOption.GsmSignal) ?: 0)
		}.switchThread(ioThread, mainThread)
			.autoSubscribe({
				setLevel(toUiScale(it))
			}, {
				log("Get PO GsmSignal error", it)
			})
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		// Disposes the pending option read so a late result is not applied to a detached view.
		compositeDisposable.dispose()
	}

	private fun setLevel(level: Int) {
		signalDrawable?.level = level
		// Text bands: 0 gives no signal, 1–2 poor, 3 good, 4–5 excellent; negative levels fall to
		// the no-signal text.
		val textId = when (level) {
			0 -> R.string.no_signal_status
			in 1 until 3 -> R.string.poor_status
			3 -> R.string.good_status
			in 4 until 6 -> R.string.exellent_status
			else -> R.string.no_signal_status
		}
		text = context.getString(textId)
	}

	// Maps the modem's 0..9 signal level onto the 0..6 levels of the drawable
	private fun toUiScale(value: Int): Int {
		// Caps the value at 9, divides by 10 and scales by 6, so 9 gives 5.4, rounded to 5, 5
		// gives 3 and 1 gives 0.6, rounded to 1.
		return ((value.coerceAtMost(CELLULAR_LEVEL_MAXIMAL_VALUE) / CELLULAR_LEVEL_VALUES_COUNT.toDouble()) * CELLULAR_LEVEL_VIEW_VALUES_COUNT).roundToInt()
	}

	companion object {

		private const val CELLULAR_LEVEL_VALUES_COUNT = 10

		private const val CELLULAR_LEVEL_VIEW_VALUES_COUNT = 6

		private const val CELLULAR_LEVEL_MAXIMAL_VALUE = 9
		private const val CELLULAR_LEVEL_MINIMAL_VALUE = 0
	}

}

/*
 * Shows one adjustable level as a seek bar, value texts, an arc and greater/less radio buttons,
 * all driven by a delegate passed in the fragment arguments. onCreate reads the delegate, and
 * onCreateView wires user input so that seek bar moves, dialog entries and radio clicks are
 * published into two subjects. onViewStateRestored takes those subjects from the parent
 * MultilevelMainFragment and subscribes to them to redraw the views. Every change, including the
 * fragment's own, therefore reaches the screen only through these subscriptions.
 */
package com.fenletor.android.mezzo.scenes.screens.multilevel

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.fenletor.android.mezzo.databinding.FragmentSceneBaseMultilevelBinding
import com.fenletor.android.mezzo.scenes.screens.multilevel.delegates.MultilevelAdapterDelegate
import com.fenletor.android.mezzo.scenes.screens.multilevel.delegates.interfaces.IMultilevelNestedDelegate
import com.fenletor.android.mezzo.scenes.screens.multilevel.interfaces.HasInfoButton
import com.fenletor.android.mezzo.scenes.screens.multilevel.interfaces.SecondaryValue
import com.fenletor.android.mezzo.utils.mainThread
import com.fenletor.android.mezzo.utils.rx.general.disposableManager.DisposableManager
import com.fenletor.android.mezzo.utils.rx.general.disposableManager.default
import com.fenletor.mezzo.sharedAndroidUI.view.BaseFragment
import io.reactivex.rxjava3.subjects.Subject
import kotlin.math.round

class MultilevelNestedFragment: BaseFragment(),
                                DisposableManager by default() {

    /**
     * Non-null only between onCreateView and onDestroyView; reading `binding` outside that window
     * throws IllegalStateException.
     */
    private var _binding: FragmentSceneBaseMultilevelBinding? = null

    lateinit var valueSubject: Subject<Double>
    private lateinit var isGreaterSubject: Subject<Boolean>

    private lateinit var delegate: IMultilevelNestedDelegate

    private val binding
        get() = checkNotNull(_binding)

    /**
     * Progress units per value unit, e.g. min 10 and max 30 give 5.0, so a value of 20 maps to
     * progress 50.
     */
    private val step: Double
        get() = 100.0 / (delegate.maxValue - delegate.minValue)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments throw in requireArguments, and a missing delegate entry fails through
        // error().
        delegate = requireArguments().let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(DELEGATE, IMultilevelNestedDelegate::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable(DELEGATE)
            }
        } ?: error("delegate should be present")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentSceneBaseMultilevelBinding.inflate(inflater)
        val stableBinding = binding
        binding.minProgressTextView.text = delegate.minValue.toInt().toString()
        binding.maxProgressTextView.text = delegate.maxValue.toInt().toString()

        val stableDelegate = delegate
        stableBinding.titleTextView.text = getString(delegate.titleRes)
        stableBinding.editButton.setOnClickListener {
            // valueSubject is assigned later in onViewStateRestored, but this callback only runs
            // on a user click, after that assignment.
            stableDelegate.showInputDialog(requireContext(), childFragmentManager) {
                valueSubject.onNext(it)
            }
        }

        // The radio buttons only publish; their checked state is set by the isGreaterSubject
        // subscriber.
        stableBinding.greaterThanRadioButton.setOnClickListener { onGreaterClicked.invoke() }
        stableBinding.lessThanRadioButton.setOnClickListener { onLessClicked.invoke() }
        stableBinding.greaterThanTextView.setOnClickListener { onGreaterClicked.invoke() }
        stableBinding.lessThanTextView.setOnClickListener { onLessClicked.invoke() }

        if (delegate is HasInfoButton) {
            stableBinding.infoButton.isVisible = true
            stableBinding.infoButton.setOnClickListener {
                (stableDelegate as HasInfoButton).onInfoClicked.invoke()
            }
        } else {
            stableBinding.infoButton.isVisible = false
        }

        stableBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Programmatic progress updates made by the valueSubject subscriber would
                // otherwise be published again and loop.
                if (!fromUser) return
                var value = stableDelegate.convertProgress(progress)
                if (stableDelegate is SecondaryValue) {
                    // The subject carries main values, so a secondary-unit reading is converted
                    // before publishing.
                    value = stableDelegate.getMainValue(value)
                }
                valueSubject.onNext(value)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit
            override fun onStopTrackingTouch(seekBar: SeekBar?) = Unit
        })

        return binding.root
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // The subjects are shared through the adapter delegate of the parent MultilevelMainFragment
        val parent = requireView().parent as View
        // Throws ClassCastException if the parent's delegate is not a MultilevelAdapterDelegate,
        // so sibling nested fragments share one pair of subjects.
        val adapterDelegate = FragmentManager.findFragment<MultilevelMainFragment>(parent).delegate as MultilevelAdapterDelegate
        valueSubject = adapterDelegate.valueSubject
        isGreaterSubject = adapterDelegate.isGreaterSubject

        val stableDelegate = delegate

        valueSubject.subscribeOn(mainThread).autoSubscribe(onNext = {
            val convertedValue = if (stableDelegate is SecondaryValue) {
                stableDelegate.convertFromStandard(it)
            } else it
            val progressValue = round((convertedValue - stableDelegate.minValue) * step).toInt()
            with(binding) {
                centralTextView.text = round(convertedValue).toInt().toString()
                seekBar.progress = progressValue
                gradientArc.setProgress(progressValue)
            }
        })

        isGreaterSubject.subscribeOn(mainThread).autoSubscribe(onNext = { isGreater ->
            binding.greaterThanRadioButton.isChecked = isGreater
            binding.lessThanRadioButton.isChecked = !isGreater
        })
    }

    override fun onDestroyView() {
        // Disposing before nulling the binding keeps late emissions from reading a null binding.
        compositeDisposable.clear()
        _binding = null
        super.onDestroyView()
    }

    /**
     * Property initializers run at construction, so these lambdas exist before onCreateView
     * attaches them, and isGreaterSubject is read only when clicked.
     */
    private val onGreaterClicked: () -> Unit = {
        isGreaterSubject.onNext(true)
    }

    private val onLessClicked: () -> Unit = {
        isGreaterSubject.onNext(false)
    }

    companion object {
        private const val DELEGATE = "delegate"

        fun getInstance(delegate: IMultilevelNestedDelegate): MultilevelNestedFragment {
            // Stored in arguments so onCreate can read the delegate again after the fragment is
            // recreated.
            return MultilevelNestedFragment().also {
                it.arguments = Bundle().apply {
                    putParcelable(DELEGATE, delegate)
                }
            }
        }
    }
}

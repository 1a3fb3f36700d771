/*
 * Shows a refreshable list of cellular operation modes and passes the user's choice to a
 * presenter, acting as the passive view that the presenter drives. The presenter is built through
 * Moxy with a use case taken from this fragment's Koin scope. Tapping a row sends that item's code
 * to setOperationMode, and pull-to-refresh calls updateInfo. The presenter reports back through
 * setList, showError, hideRefresh and quit.
 */
package com.fenletor.android.mezzo.mvp.view.fragment.menu

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FragmentCellularOperationModeBinding
import com.fenletor.android.mezzo.mvp.model.menu.SimpleCheckedItem
import com.fenletor.android.mezzo.mvp.presenter.menu.CellularOperationModePresenter
import com.fenletor.android.mezzo.mvp.view.adapter.SimpleSelectedListAdapter
import com.fenletor.android.mezzo.mvp.view.fragment.base.BaseActionBarFragment
import com.fenletor.android.mezzo.mvp.view.iView.menu.CellularOperationModeView
import com.fenletor.android.mezzo.useCases.CellularOperationModeUseCase
import com.fenletor.mezzo.sharedAndroidUI.snackbar.showLongSnackbar
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.core.scope.Scope

class CellularOperationModeFragment : BaseActionBarFragment(R.layout.fragment_cellular_operation_mode), CellularOperationModeView, AndroidScopeComponent {
    /**
     * The presenter factory below resolves its use case from this scope, so the scope has to be
     * available whenever the presenter is first created.
     */
    override val scope: Scope by fragmentScope()

    private val presenter: CellularOperationModePresenter by moxyPresenter {
        CellularOperationModePresenter(scope.get<CellularOperationModeUseCase>())
    }

    private val binding by viewBinding(FragmentCellularOperationModeBinding::bind)

    /**
     * The adapter is built when the fragment is constructed, before any view exists; the lambda
     * reads the presenter only when a row is tapped.
     */
    private val rvAdapter = SimpleSelectedListAdapter { presenter.setOperationMode(it.code) }

    override fun getTitle(): String = getString(R.string.new_titles_cellular_operation_mode)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is a field that outlives the view, so it is attached again each time the
        // view is recreated and keeps the last submitted list.
        binding.rvCellularOperationMode.layoutManager = LinearLayoutManager(requireContext())
        binding.rvCellularOperationMode.adapter = rvAdapter
        // The refresh spinner stays visible until the presenter calls hideRefresh.
        binding.refresh.setOnRefreshListener { presenter.updateInfo() }
    }

    override fun setList(list: List<SimpleCheckedItem>) {
        rvAdapter.submitList(list)
    }

    override fun showError(error: UiText) {
        // UiText needs a context to become a string, so it is resolved here at display time.
        binding.root.showLongSnackbar(error.asString(requireContext()))
    }

    override fun quit() {
        findNavController().popBackStack()
    }

    override fun hideRefresh() {
        binding.refresh.isRefreshing = false
    }

    override fun isBackButtonAvailable(): Boolean = true
    override fun isHomeButtonAvailable(): Boolean = true
}

/*
 * Only displays data: it sends no actions to the view model and just draws what the view model
 * emits. Each state's list goes to a ListAdapter, which works out the row changes itself, and a
 * ShowMessage effect becomes a long snackbar. The nested adapter builds one row layout for each
 * entry.
 */
package com.fenletor.android.mezzo.mvi.view.fragments.hardware

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.UserActivityItemLayoutBinding
import com.fenletor.android.mezzo.databinding.UserCloudActivityFragmentLayoutBinding
import com.fenletor.android.mezzo.mvi.mvi.hardware.UserActivityDto
import com.fenletor.android.mezzo.mvi.mvi.hardware.UserCloudActivityEffect
import com.fenletor.android.mezzo.mvi.viewModel.hardware.UserCloudActivityViewModel
import com.fenletor.android.mezzo.utils.launchWhenStartedRepeated
import com.fenletor.mezzo.sharedAndroidUI.snackbar.showLongSnackbar
import com.fenletor.mezzo.sharedAndroidUI.view.BaseToolbarFragment
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.scope.Scope

/**
 * The log of what this app did with the hub and the cloud, newest first.
 */
class UserCloudActivityFragment : BaseToolbarFragment(R.layout.user_cloud_activity_fragment_layout), AndroidScopeComponent {

    override val scope: Scope by fragmentScope()
    override val titleRes: Int = R.string.settings_home_my_activity
    override val isBackButtonAvailable: Boolean = true
    override val isHomeButtonAvailable: Boolean = true

    private val binding by viewBinding(UserCloudActivityFragmentLayoutBinding::bind)
    private val viewModel: UserCloudActivityViewModel by viewModel()
    /**
     * Created with the fragment, so it outlives each view and is set on the new recycler in
     * onViewCreated.
     */
    private val listAdapter = UserActivityAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.userActivityRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.userActivityRecycler.adapter = listAdapter
        launchWhenStartedRepeated {
            viewModel.state.collect { state ->
                listAdapter.submitList(state.devices)
                // The empty text is hidden while isProgress is set, so an empty list during
                // loading doesn't show the no-activities text before the data arrives.
                binding.noActivitiesText.isVisible = state.devices.isEmpty() && !state.isProgress
            }
        }
        launchWhenStartedRepeated {
            viewModel.effect.collect { effect ->
                when (effect) {
                    is UserCloudActivityEffect.ShowMessage ->
                        binding.root.showLongSnackbar(effect.message.asString(requireContext()))
                }
            }
        }
    }

    /**
     * Both identity and content use full equality, so an entry with any changed field counts as
     * one row removed and one added, not as an update of the same row.
     */
    private class UserActivityAdapter :
        ListAdapter<UserActivityDto, UserActivityAdapter.ViewHolder>(object : DiffUtil.ItemCallback<UserActivityDto>() {
            override fun areItemsTheSame(oldItem: UserActivityDto, newItem: UserActivityDto) = oldItem == newItem
            override fun areContentsTheSame(oldItem: UserActivityDto, newItem: UserActivityDto) = oldItem == newItem
        }) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(UserActivityItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        // Binding is left to the holder, which keeps its binding private.
        override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position))

        class ViewHolder(private val binding: UserActivityItemLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
            // The title and date are shown exactly as given, and both images come from resource
            // ids carried by the item.
            fun bind(item: UserActivityDto) = with(binding) {
                title.text = item.title
                date.text = item.date
                icon.setImageResource(item.iconRes)
                status.setImageResource(item.statusRes)
            }
        }
    }
}

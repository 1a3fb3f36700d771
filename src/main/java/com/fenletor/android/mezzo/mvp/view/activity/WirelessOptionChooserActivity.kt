/*
 * Shows the options of a WirelessType that the launching intent supplies, and returns the option
 * the user taps. createChangeTypeIntent stores the type as a serializable extra. onCreate reads it
 * back and fills a recycler adapter with the type's options. The row click handler turns the
 * adapter position back into the same options array and finishes with RESULT_OK, putting the
 * choice under OPTION_VALUE.
 */
package com.fenletor.android.mezzo.mvp.view.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.EnumListLayoutBinding
import com.fenletor.android.mezzo.databinding.LayoutWirelessOptionItemBinding
import com.fenletor.android.mezzo.model.types.WirelessOption
import com.fenletor.android.mezzo.model.types.WirelessType
import com.fenletor.android.mezzo.mvp.view.activity.base.BaseActionBarActivity
import com.fenletor.android.mezzo.mvp.view.adapter.BaseRecyclerViewAdapter
import com.fenletor.android.mezzo.utils.getAdapter

class WirelessOptionChooserActivity : BaseActionBarActivity() {
    companion object {
        private const val WIRELESS_TYPE = "wireless_type"
        const val OPTION_VALUE = "option_value"

        @JvmStatic
        fun createChangeTypeIntent(context: Context, wirelessType: WirelessType) =
            Intent(context, WirelessOptionChooserActivity::class.java)
                .apply { putExtra(WIRELESS_TYPE, wirelessType) }
                .setPackage(context.packageName)
    }

    private lateinit var binding: EnumListLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EnumListLayoutBinding.inflate(layoutInflater)
        setTitleText(R.string.settings_add_device_edit_title)
        setBackButtonEnable(true)

        // API 33 and later use the typed getter, while older versions cast. A missing or
        // mismatched extra gives null, which then results in an empty list.
        val value = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> intent.getSerializableExtra(WIRELESS_TYPE, WirelessType::class.java)
            else -> intent.getSerializableExtra(WIRELESS_TYPE) as? WirelessType
        }
        val adapter = initAdapter(value)
        val options = value?.options?.toList() ?: listOf()
        adapter.items = options
        binding.enumList.adapter = adapter
        setContentView(binding.root)
    }

    private fun initAdapter(wirelessType: WirelessType?): BaseRecyclerViewAdapter<WirelessOption, LayoutWirelessOptionItemBinding> =
        getAdapter(R.layout.layout_wireless_option_item, { _, item, holder ->
            with(holder.binding) {
                wirelessOptionsName.setText(item!!.desc)
                wirelessOptionsDescription.setText(item.detailedDescription)
            }
        }, { holder ->
            holder.binding.root.setOnClickListener {
                // The list was filled from the same options array in the same order, so the
                // position indexes it directly. For example, tapping the third row returns
                // options[2]. If the type is null, the result extra is null.
                val indexOfSelected = holder.absoluteAdapterPosition
                val intentResult = Intent()
                val chosenValue = wirelessType?.options?.get(indexOfSelected)
                intentResult.putExtra(OPTION_VALUE, chosenValue)
                // The launching activity receives the chosen option as its result.
                setResult(RESULT_OK, intentResult)
                finish()
            }
        })
}

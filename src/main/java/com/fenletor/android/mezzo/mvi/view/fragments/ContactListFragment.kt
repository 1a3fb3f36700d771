/*
 * Follows an MVI loop: user input becomes a ContactListAction sent to the view model, screenState
 * is rendered into the list, the spinner and the empty text, and one-off effects arrive on a
 * separate flow handled by processEffect. Both flows are collected only while the fragment is
 * started. The view model is resolved in the fragment's Koin scope. The add, edit and delete
 * dialogs all end by sending an action and never change the list here.
 */
package com.fenletor.android.mezzo.mvi.view.fragments

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.DialogEditContactLayoutBinding
import com.fenletor.android.mezzo.databinding.FragmentContactListLayoutBinding
import com.fenletor.android.mezzo.mvi.mvi.ContactListAction
import com.fenletor.android.mezzo.mvi.mvi.ContactListEffect
import com.fenletor.android.mezzo.mvi.mvi.ContactUiModel
import com.fenletor.android.mezzo.mvi.viewModel.ContactListViewModel
import com.fenletor.android.mezzo.utils.launchWhenStartedRepeated
import com.fenletor.mezzo.sharedAndroidUI.snackbar.showLongSnackbar
import com.fenletor.mezzo.sharedAndroidUI.view.BaseToolbarFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.scope.Scope

/**
 * The alert contacts who get a text when a personal alert goes off: add them from the phone's
 * contacts or by hand, edit them with a tap and delete them with a long press.
 */
class ContactListFragment : BaseToolbarFragment(R.layout.fragment_contact_list_layout), AndroidScopeComponent {

    override val scope: Scope by fragmentScope()
    override val titleRes: Int = R.string.new_titles_alert_contacts
    override val isBackButtonAvailable: Boolean = true
    override val isHomeButtonAvailable: Boolean = true

    private val binding by viewBinding(FragmentContactListLayoutBinding::bind)
    private val viewModel: ContactListViewModel by viewModel()

    /**
     * The picker returns null if the user backs out, and then nothing is sent.
     */
    private val pickContact = registerForActivityResult(ActivityResultContracts.PickContact()) { uri ->
        uri?.let { viewModel.processAction(ContactListAction.AddContactByUri(it)) }
    }

    /**
     * The result callback is empty: nothing on this screen reacts to the grant or the refusal.
     */
    private val smsPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

    /**
     * Built when the fragment is constructed, before any view exists; onViewCreated attaches it to
     * the recycler.
     */
    private val listAdapter = ContactsAdapter(
        onClick = { showContactDialog(it) },
        onLongClick = ::showDeleteDialog
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            contactsRecycler.layoutManager = LinearLayoutManager(requireContext())
            contactsRecycler.adapter = listAdapter
            fab.setOnClickListener { showAddChoice() }
        }
        // Each new state replaces the list through the differ, and the empty text waits until
        // loading ends, so it does not show during the first load.
        launchWhenStartedRepeated {
            viewModel.screenState.collect { state ->
                listAdapter.submitList(state.contacts)
                binding.progressBar.isVisible = state.isLoading
                binding.emptyText.isVisible = state.contacts.isEmpty() && !state.isLoading
            }
        }
        launchWhenStartedRepeated { viewModel.effect.collect(::processEffect) }
    }

    private fun processEffect(effect: ContactListEffect) {
        // Three effects: a snackbar message, a chooser when a picked contact has several numbers
        // (the chosen number becomes an AddContact), and the SMS permission request.
        when (effect) {
            is ContactListEffect.ShowMessage -> binding.root.showLongSnackbar(effect.message.asString(requireContext()))
            is ContactListEffect.ShowNumberChoiceDialog ->
                MaterialAlertDialogBuilder(requireContext(), R.style.Mezzo_MaterialAlertDialog)
                    .setTitle(effect.name)
                    .setItems(effect.phoneNumbers.toTypedArray()) { _, position ->
                        viewModel.processAction(ContactListAction.AddContact(effect.name, effect.phoneNumbers[position]))
                    }
                    .setNegativeButton(R.string.cancel, null)
                    .show()
            ContactListEffect.RequestSmsPermission -> smsPermission.launch(Manifest.permission.SEND_SMS)
        }
    }

    private fun showAddChoice() {
        // The choice is taken by position: 0 launches the phone's contact picker, and any other
        // position opens the empty manual dialog.
        val choices = arrayOf(getString(R.string.contact_list_from_phone), getString(R.string.contact_list_by_hand))
        MaterialAlertDialogBuilder(requireContext(), R.style.Mezzo_MaterialAlertDialog)
            .setItems(choices) { _, position -> if (position == 0) pickContact.launch(null) else showContactDialog(null) }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /**
     * With no contact given the dialog adds a new one; otherwise it edits that contact.
     */
    private fun showContactDialog(contact: ContactUiModel?) {
        val dialogBinding = DialogEditContactLayoutBinding.inflate(layoutInflater)
        dialogBinding.nameEditText.setText(contact?.name)
        dialogBinding.phoneEditText.setText(contact?.phoneNumber)
        // The layout's own save and cancel buttons are used instead of dialog buttons, so a failed
        // check can leave the dialog open.
        val dialog = MaterialAlertDialogBuilder(requireContext(), R.style.Mezzo_MaterialAlertDialog)
            .setView(dialogBinding.root)
            .show()
        dialogBinding.cancelButton.setOnClickListener { dialog.dismiss() }
        dialogBinding.saveButton.setOnClickListener {
            // Both fields are trimmed, so " Ann " is checked and saved as "Ann".
            val name = dialogBinding.nameEditText.text?.toString().orEmpty().trim()
            val phone = dialogBinding.phoneEditText.text?.toString().orEmpty().trim()
            // The view model decides validity, while the field errors below use their own length
            // checks; for example, a name "A" or a seven-digit phone each gets its error.
            if (!viewModel.isUserDataValid(name, phone)) {
                // 2 until 21 accepts lengths 2 to 20.
                dialogBinding.nameLayout.error = if (name.length in 2 until 21) null else getString(R.string.error_contact_has_an_empty_name)
                dialogBinding.phoneLayout.error = if (phone.length >= 8) null else getString(R.string.error_contact_phone_is_too_short)
                return@setOnClickListener
            }
            // Editing copies the old contact, so its id stays and the differ updates the row in
            // place.
            viewModel.processAction(
                if (contact == null) ContactListAction.AddContact(name, phone)
                else ContactListAction.EditContact(contact.copy(name = name, phoneNumber = phone))
            )
            // Reached only after a valid save; a rejected save returned above with the dialog
            // still open.
            dialog.dismiss()
        }
    }

    private fun showDeleteDialog(contact: ContactUiModel) {
        // A contact is deleted only through the positive button; cancel and dismiss send nothing.
        MaterialAlertDialogBuilder(requireContext(), R.style.Mezzo_MaterialAlertDialog)
            .setMessage(getString(R.string.contact_list_delete_question, contact.name))
            .setPositiveButton(R.string.buttons_new_delete) { _, _ ->
                viewModel.processAction(ContactListAction.DeleteContact(contact))
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /**
     * Matches rows by contact id and rebinds them when equals finds a change.
     */
    private class ContactsAdapter(
        private val onClick: (ContactUiModel) -> Unit,
        private val onLongClick: (ContactUiModel) -> Unit,
    ) : ListAdapter<ContactUiModel, ContactsAdapter.ViewHolder>(object : DiffUtil.ItemCallback<ContactUiModel>() {
        override fun areItemsTheSame(oldItem: ContactUiModel, newItem: ContactUiModel) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: ContactUiModel, newItem: ContactUiModel) = oldItem == newItem
    }) {

        // Uses the platform two-line item layout, with text1 for the name and text2 for the phone
        // number.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
        )

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val contact = getItem(position)
            holder.itemView.findViewById<TextView>(android.R.id.text1).text = contact.name
            holder.itemView.findViewById<TextView>(android.R.id.text2).text = contact.phoneNumber
            // Listeners are set on every bind, so a recycled view calls back with its current
            // contact.
            holder.itemView.setOnClickListener { onClick(contact) }
            // Returning true consumes the long press, so it does not also count as a click.
            holder.itemView.setOnLongClickListener { onLongClick(contact); true }
        }

        class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
    }
}

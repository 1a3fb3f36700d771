/*
 * Lets the user pick how a web scene action notifies people, then opens user selection. Email
 * moves on at once, while push first goes through NotificationsPermissionDelegate. Either way the
 * chosen WebActionType, two fixed string resources and the incoming SceneBuilder are handed to the
 * users screen.
 */
package com.fenletor.android.mezzo.scenes.screens.web

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FragmentWebActionChoiceBinding
import com.fenletor.android.mezzo.scenes.ActionBarState
import com.fenletor.android.mezzo.scenes.setActionBarState
import com.fenletor.android.mezzo.scenes.transition.WebActionUsersBundle
import com.fenletor.android.mezzo.utils.pushes.NotificationsPermissionDelegate
import com.fenletor.android.mezzo.utils.rx.general.disposableManager.DisposableManager
import com.fenletor.mezzo.sharedAndroidUI.view.BaseFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable

class WebActionTypeFragment : BaseFragment(R.layout.fragment_web_action_choice), DisposableManager {
  override val compositeDisposable = CompositeDisposable()

  /**
   * Read lazily from the fragment arguments on first access, so a missing or null sceneBuilder
   * only fails when onStart or a navigation first touches args.
   */
  private val args: WebActionTypeFragmentArgs by navArgs()

  /**
   * Both callbacks navigate with PUSH, so the push path reaches user selection whichever one the
   * delegate invokes.
   */
  private val notificationsPermissionDelegate =
      NotificationsPermissionDelegate(this, { moveToUserSelection(WebActionType.PUSH) },
          { moveToUserSelection(WebActionType.PUSH) })

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    with(FragmentWebActionChoiceBinding.bind(view)) {
      pushNotificationButton.setOnClickListener {
        notificationsPermissionDelegate.checkPermissions(this@WebActionTypeFragment)
      }

      emailButton.setOnClickListener {
        moveToUserSelection(WebActionType.EMAIL)
      }
    }
  }

  override fun onStart() {
    super.onStart()

    // Cancel visibility follows the SceneBuilder, so this screen shows or hides it depending on
    // the flow that opened it.
    setActionBarState(ActionBarState(title = getString(R.string.new_scene_action_select_notification_type),
        isBackShown = true, isCancelShown = args.sceneBuilder.isCancelShown))
  }

  private fun moveToUserSelection(actionType: WebActionType) {
    findNavController().navigate(
        WebActionTypeFragmentDirections.toSelectUsersFragment(
            WebActionUsersBundle(actionType, R.string.new_scene_condition_scene_create_a_scene,
                R.string.scene_web_action_users_description), args.sceneBuilder))
  }
}

/*
 * Offers three companion factories, each returning a NavDirections that pairs a navigation action
 * id from R.id with a Bundle of that action's arguments. The outer class has a private constructor
 * and the direction classes are private, so callers only ever hold the NavDirections interface.
 * Each arguments getter builds a fresh Bundle on every read. It picks putParcelable or
 * putSerializable by testing each declared argument type for Parcelable first and Serializable
 * second, and throws UnsupportedOperationException when neither applies.
 */
package com.fenletor.android.mezzo.scenes.screens

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.element.DurationActionWrap
import com.fenletor.android.mezzo.scenes.element.HealthySceneAction
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import com.fenletor.android.mezzo.scenes.screens.create.condition.IConditionDelegate
import java.io.Serializable

/**
 * Never instantiated; it only groups the direction classes and their factories.
 */
class MultilevelSwitchFragmentDirections private constructor() {
  /**
   * Because this is a data class, two instances holding equal delegates compare as equal
   * directions.
   */
  private data class ToConditionCreation(
    val delegate: IConditionDelegate
  ) : NavDirections {
    /**
     * This getter runs on every access, so each caller receives its own Bundle rather than a
     * shared one.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(IConditionDelegate::class.java)) {
        result.putParcelable("delegate", this.delegate as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(IConditionDelegate::class.java)) {
        result.putSerializable("delegate", this.delegate as Serializable)
      } else {
        throw UnsupportedOperationException(IConditionDelegate::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override val actionId: Int get() = R.id.toConditionCreation
  }

  /**
   * The arguments are written in order, action then sceneBuilder; if HealthySceneAction fails the
   * type test, the exception is thrown before sceneBuilder is examined.
   */
  private data class ToActionCreation(
    val action: HealthySceneAction,
    val sceneBuilder: SceneBuilder
  ) : NavDirections {
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(HealthySceneAction::class.java)) {
        result.putParcelable("action", this.action as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(HealthySceneAction::class.java)) {
        result.putSerializable("action", this.action as Serializable)
      } else {
        throw UnsupportedOperationException(HealthySceneAction::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
        result.putParcelable("sceneBuilder", this.sceneBuilder as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
        result.putSerializable("sceneBuilder", this.sceneBuilder as Serializable)
      } else {
        throw UnsupportedOperationException(SceneBuilder::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override val actionId: Int get() = R.id.toActionCreation
  }

  /**
   * The wrapped element is stored under the key "sceneElement", alongside "sceneBuilder" written
   * exactly as in ToActionCreation.
   */
  private data class ToDurationAdjusting(
    val sceneElement: DurationActionWrap,
    val sceneBuilder: SceneBuilder
  ) : NavDirections {
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(DurationActionWrap::class.java)) {
        result.putParcelable("sceneElement", this.sceneElement as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DurationActionWrap::class.java)) {
        result.putSerializable("sceneElement", this.sceneElement as Serializable)
      } else {
        throw UnsupportedOperationException(DurationActionWrap::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
        result.putParcelable("sceneBuilder", this.sceneBuilder as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
        result.putSerializable("sceneBuilder", this.sceneBuilder as Serializable)
      } else {
        throw UnsupportedOperationException(SceneBuilder::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    /**
     * This id selects the navigation action, while the Bundle above supplies its arguments.
     */
    override val actionId: Int get() = R.id.toDurationAdjusting
  }

  companion object {
    /**
     * The factories declare NavDirections as their return type, so the concrete classes stay
     * hidden; the result is meant to be passed to a NavController's navigate method.
     */
    fun toConditionCreation(delegate: IConditionDelegate): NavDirections =
        ToConditionCreation(delegate)

    fun toActionCreation(action: HealthySceneAction, sceneBuilder: SceneBuilder):
        NavDirections = ToActionCreation(action, sceneBuilder)

    fun toDurationAdjusting(sceneElement: DurationActionWrap, sceneBuilder: SceneBuilder):
        NavDirections = ToDurationAdjusting(sceneElement, sceneBuilder)
  }
}

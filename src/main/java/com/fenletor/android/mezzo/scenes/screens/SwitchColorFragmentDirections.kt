/*
 * Builds the navigation actions that leave the switch-color screen. Each companion function wraps
 * its parameters in a private NavDirections class that pairs an action id from R.id with an
 * arguments Bundle. Reading arguments assembles that Bundle, storing each value under its
 * parameter name as Parcelable when its declared class implements Parcelable and as Serializable
 * otherwise, and throwing UnsupportedOperationException when neither applies. Callers get only the
 * NavDirections interface, so the concrete classes are reachable only through the companion
 * functions.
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
 * With the constructor private, the companion functions are the only way to use this class.
 */
class SwitchColorFragmentDirections private constructor() {
  companion object {
    fun toConditionCreation(delegate: IConditionDelegate): NavDirections =
        ToConditionCreation(delegate)

    /**
     * Targets R.id.toDurationAdjusting with two arguments, under the keys "sceneElement" and
     * "sceneBuilder".
     */
    fun toDurationAdjusting(sceneElement: DurationActionWrap, sceneBuilder: SceneBuilder):
        NavDirections = ToDurationAdjusting(sceneElement, sceneBuilder)

    fun toActionCreation(action: HealthySceneAction, sceneBuilder: SceneBuilder): NavDirections =
        ToActionCreation(action, sceneBuilder)
  }

  /**
   * As a data class it has value equality over delegate, so two requests with equal delegates
   * compare equal.
   */
  private data class ToConditionCreation(
    val delegate: IConditionDelegate
  ) : NavDirections {
    override val actionId: Int = R.id.toConditionCreation

    /**
     * arguments is a getter, so every access builds a new Bundle instead of returning a cached
     * one.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // IConditionDelegate is checked as a declared type: a delegate whose runtime class is
        // Parcelable still reaches the throw if the interface itself extends neither Parcelable
        // nor Serializable.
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
  }

  private data class ToDurationAdjusting(
    val sceneElement: DurationActionWrap,
    val sceneBuilder: SceneBuilder
  ) : NavDirections {
    override val actionId: Int = R.id.toDurationAdjusting

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(DurationActionWrap::class.java)) {
          result.putParcelable("sceneElement", this.sceneElement as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DurationActionWrap::class.java)) {
          result.putSerializable("sceneElement", this.sceneElement as Serializable)
        } else {
          throw UnsupportedOperationException(DurationActionWrap::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // sceneBuilder is written only after sceneElement succeeded. An exception from either one
        // leaves no Bundle at all.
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
  }

  /**
   * Pairs R.id.toActionCreation with the keys "action" and "sceneBuilder", and keeps the same
   * write order as ToDurationAdjusting.
   */
  private data class ToActionCreation(
    val action: HealthySceneAction,
    val sceneBuilder: SceneBuilder
  ) : NavDirections {
    override val actionId: Int = R.id.toActionCreation

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is preferred over Serializable when HealthySceneAction implements both, so
        // the receiving side sees the Parcelable form.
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
  }
}

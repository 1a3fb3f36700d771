/*
 * A composite clickable button view that inflates its title-and-image layout into itself, fills it
 * from XML attributes at construction and passes its enabled state down to its inner views. The
 * title can be replaced afterwards with setTitle.
 */
package com.fenletor.android.mezzo.feature.home.customView

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.HomeScreenCustomButtonLayoutBinding

internal class HomeButtonView @JvmOverloads constructor(
      context : Context, attrs : AttributeSet? = null, defStyleAttr : Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
{

  private val binding = HomeScreenCustomButtonLayoutBinding.inflate(
        LayoutInflater.from(context), this, true
  )

  init
  {
    isClickable = true
    isFocusable = true

    val typed : TypedArray = context.obtainStyledAttributes(attrs, R.styleable.HomeButtonView)
    try
    {
      val text : CharSequence? = typed.getText(R.styleable.HomeButtonView_button_title)
      // When the layout gives no button_image, the view falls back to the ic_power_button
      // drawable.
      val image : Drawable? = typed.getDrawable(R.styleable.HomeButtonView_button_image)
          ?: ResourcesCompat.getDrawable(resources, R.drawable.ic_power_button, null)
      binding.titleText.text = text
      binding.image.setImageDrawable(image)
    } finally
    {
      // Recycling in finally releases the TypedArray even if reading an attribute throws.
      typed.recycle()
    }
  }

  override fun setEnabled(enabled : Boolean)
  {
    super.setEnabled(enabled)
    // A ViewGroup's setEnabled does not reach its children, so each inner view is updated here to
    // keep its enabled-dependent look in step with the button.
    binding.root.isEnabled = enabled
    binding.titleText.isEnabled = enabled
    binding.image.isEnabled = enabled
  }

  fun setTitle(title : String)
  {
    binding.titleText.text = title
  }

}

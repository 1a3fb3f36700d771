/*
 * Builds three fixed preview states for ZWaveInfoScreen, each held as a composable lambda that
 * calls the screen with a hand-made ZWaveInfoState and an onAction handler that drops every
 * action. Two lambdas show CONTENT with sample ZWaveInfo values that differ only in description
 * length and image source. The third shows LOADING with no info. No state is shared between them,
 * and calling order does not matter.
 */
package com.fenletor.android.mezzo.zwaveDetails.screen.info.compose

import androidx.compose.runtime.Composable
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.zwaveDetails.model.dto.ZWaveInfo
import com.fenletor.android.mezzo.zwaveDetails.screen.info.mvi.ZWaveInfoLoadState
import com.fenletor.android.mezzo.zwaveDetails.screen.info.mvi.ZWaveInfoState

object ComposableSingletonsZWaveInfoScreenKt {
  /**
   * Content state with a very long shortDescription and an empty imageUrl. The other fields match
   * lambda_2.
   */
  @JvmField
  internal val lambda_1: @Composable () -> Unit = {
      ZWaveInfoScreen(
          state = ZWaveInfoState(
              loadState = ZWaveInfoLoadState.CONTENT,
              info = ZWaveInfo(
                  manufacturerId = "42",
                  zWaveStackVersion = "1.2",
                  typeId = "3",
                  shortDescription = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Nullam ac massa nec risus vestibulum mollis. Donec sagittis ligula quis efficitur vehicula. Aliquam ante mi, fermentum non tempor ac, tincidunt eu massa. Praesent commodo lacus enim, et interdum tellus malesuada sit amet. Nam efficitur, lacus eu convallis tempus, lorem dui sodales augue, sed ullamcorper nunc dui ut purus. Aenean congue, felis in ullamcorper tincidunt, eros nibh volutpat nulla, euismod faucibus metus justo vel tortor. Sed ipsum mi, euismod non dolor et, euismod pellentesque ipsum. Donec aliquam accumsan felis, eu maximus ipsum vulputate quis. Sed tristique turpis non risus ultrices, eget aliquet lectus blandit. Duis consectetur, mauris in porttitor laoreet, libero tellus ullamcorper libero, ut fermentum erat justo sed dolor. Quisque egestas ante metus, eu maximus nisi luctus vitae. Aenean commodo nisl ut sem vestibulum maximus. Maecenas aliquet lacinia urna euismod rutrum. Duis et diam in leo maximus tempor.",
                  productId = "N/A",
                  productType = "Product",
                  brandId = "Brand",
                  lineId = "Line",
                  productCode = "Code",
                  imageUrl = "",
                  reference = "1234"
              )
          ),
          onAction = {

          }
      )
  }

  @JvmField
  internal val lambda_2: @Composable () -> Unit = {
      ZWaveInfoScreen(
          state = ZWaveInfoState(
              loadState = ZWaveInfoLoadState.CONTENT,
              info = ZWaveInfo(
                  manufacturerId = "42",
                  zWaveStackVersion = "1.2",
                  typeId = "3",
                  shortDescription = "Short description for image preview.",
                  productId = "N/A",
                  productType = "Product",
                  brandId = "Brand",
                  lineId = "Line",
                  productCode = "Code",
                  imageUrl = "android.resource://com.fenletor.android.mezzo/" + R.drawable.zwave_dummy01,
                  reference = "1234"
              )
          ),
          onAction = {

          }
      )
  }

  /**
   * Loading state with info set to null, the same values as ZWaveInfoState's defaults.
   */
  @JvmField
  internal val lambda_3: @Composable () -> Unit = {
      ZWaveInfoScreen(
          state = ZWaveInfoState(
              loadState = ZWaveInfoLoadState.LOADING,
              info = null
          ),
          onAction = {

          }
      )
  }
}

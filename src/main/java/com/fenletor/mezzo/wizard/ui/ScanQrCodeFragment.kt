/*
 * Shows a back-camera preview and decodes QR codes from its frames, passing each decoded text to
 * ScanQrCodeViewModel. The camera starts once permission is granted, either already held or
 * granted through the request launcher. It is bound to the view's lifecycle, and frames are
 * analyzed on a single-thread executor that lives as long as the view. The view model's effects
 * show a message, open the first connection screen, or restore the wizard through WizardActivity.
 */
package com.fenletor.mezzo.wizard.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController

import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.zxing.BinaryBitmap
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.fenletor.mezzo.sharedAndroidUI.navigation.safeNavigate
import com.fenletor.mezzo.sharedAndroidUI.snackbar.showLongSnackbar
import com.fenletor.mezzo.wizard.R
import com.fenletor.mezzo.wizard.databinding.FragmentScanQrCodeLayoutBinding
import com.fenletor.mezzo.wizard.launchWhenStartedRepeated
import com.fenletor.mezzo.wizard.viewModels.MainWizardAction
import com.fenletor.mezzo.wizard.viewModels.ScanQrCodeAction
import com.fenletor.mezzo.wizard.viewModels.ScanQrCodeEffect
import com.fenletor.mezzo.wizard.viewModels.ScanQrCodeViewModel

import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.scope.Scope

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Scans the device's QR code ("serial|ssid|...|password") with the camera; the code's text goes to
 * the view model. From here the user can also enter the data by hand or read the help.
 */
internal class ScanQrCodeFragment : BaseWizardFragment(R.layout.fragment_scan_qr_code_layout),
    AndroidScopeComponent {

    override val scope: Scope by fragmentScope()

    private val binding by viewBinding(FragmentScanQrCodeLayoutBinding::bind)
    private val viewModel: ScanQrCodeViewModel by viewModel()

    override val actionBarData = ActionBarData(
        titleRes = R.string.new_wizard_title_add_device,
        navigationIconRes = R.drawable.ic_back_button,
        onBackPressed = { findNavController().popBackStack() }
    )

    /**
     * Set only after the camera is bound; until then the torch button does nothing.
     */
    private var camera: Camera? = null
    /**
     * Created in onViewCreated and shut down in onDestroyView, so each view gets its own analysis
     * thread.
     */
    private lateinit var analysisExecutor: ExecutorService

    /**
     * Registered when the fragment is constructed, as the Activity Result API requires. A denial
     * leaves the camera off with no message.
     */
    private val cameraPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) startCamera()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analysisExecutor = Executors.newSingleThreadExecutor()
        binding.deviceHardwiredTipButton.setOnClickListener {
            findNavController().safeNavigate(ScanQrCodeFragmentDirections.toHelpFragment())
        }
        binding.qrImageButton.setOnClickListener {
            findNavController().safeNavigate(ScanQrCodeFragmentDirections.toManualDataInputFragment())
        }
        binding.flashLightButton.setOnClickListener {
            // Asks for the torch off when the reported state is 1, and on for any other value,
            // including a null state.
            camera?.let { it.cameraControl.enableTorch(it.cameraInfo.torchState.value != 1) }
        }
        // With permission already held, the camera starts at once; otherwise it starts from the
        // permission callback.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera()
        } else {
            cameraPermission.launch(Manifest.permission.CAMERA)
        }
        launchWhenStartedRepeated { viewModel.sideEffect.collect(::processEffect) }
    }

    override fun onDestroyView() {
        // Shutting down stops the executor from taking new frames once the view is gone.
        analysisExecutor.shutdown()
        super.onDestroyView()
    }

    private fun startCamera() {
        // The provider arrives asynchronously; the listener runs on the main executor because
        // CameraX binds use cases on the main thread.
        val providerFuture = ProcessCameraProvider.getInstance(requireContext())
        providerFuture.addListener({
            val provider = providerFuture.get()
            val preview = Preview.Builder().build().also {
                it.surfaceProvider = binding.cameraPreviewView.surfaceProvider
            }
            // KEEP_ONLY_LATEST drops frames that arrive while one is being decoded, so decoding
            // never builds a backlog.
            val analysis = ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()
                .also { it.setAnalyzer(analysisExecutor, ::analyze) }
            // Unbinding first keeps a second startCamera call from binding the use cases twice.
            provider.unbindAll()
            // Binding to viewLifecycleOwner stops the camera when the view is destroyed, not when
            // the fragment is.
            camera = provider.bindToLifecycle(viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    /** Reads a QR code from the frame's luminance plane; a frame without one is skipped. */
    private fun analyze(image: ImageProxy) {
        // use closes the ImageProxy even when decoding throws; CameraX delivers no further frames
        // until the current one is closed.
        image.use {
            // Only the first plane is read; it is treated as luminance and the other planes are
            // ignored.
            val plane = it.planes[0]
            val bytes = ByteArray(plane.buffer.remaining()).also { b -> plane.buffer.get(b) }
            // The buffer's row width is rowStride, cropped to the frame's width. A 640-wide frame
            // with rowStride 704 is read as 704-wide rows, keeping the left 640 columns.
            val source = PlanarYUVLuminanceSource(bytes, plane.rowStride, it.height, 0, 0, it.width, it.height, false)
            try {
                // A fresh reader for each frame; this runs on the analysis thread, not the main
                // thread.
                val text = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
                // Every frame that decodes sends its text again, so one code in view is reported
                // many times.
                viewModel.processAction(ScanQrCodeAction.QrCodeScanned(text))
            } catch (_: NotFoundException) {
            } catch (_: com.google.zxing.ReaderException) {
            }
        }
    }

    /**
     * Maps the view model's effects onto the UI. A restore requires WizardActivity as host and
     * throws IllegalStateException otherwise.
     */
    private fun processEffect(effect: ScanQrCodeEffect) {
        when (effect) {
            is ScanQrCodeEffect.ShowMessage -> binding.root.showLongSnackbar(effect.message.asString(requireContext()))
            ScanQrCodeEffect.NavigateToFirstConnectionScreen ->
                findNavController().safeNavigate(ScanQrCodeFragmentDirections.toFirstConnectionFragment())
            is ScanQrCodeEffect.RestoreWizard -> requireActivity().let {
                check(it is WizardActivity) { "Require WizardActivity to restore the Wizard" }
                it.viewModel.processAction(MainWizardAction.RestoreWizard(effect.wizard))
            }
        }
    }
}

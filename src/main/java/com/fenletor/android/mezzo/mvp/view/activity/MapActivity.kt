/*
 * Lets the user pick a point on a Google map and returns it to the caller as a SimpleAddress under
 * ADDRESS. onCreate takes a starting point from the intent extras and asks for the map. onMapReady
 * then reverse-geocodes that point, and map taps go the same way through searchByLatLng. The
 * Places autocomplete overlay first asks addressProvider for the address text. Lookups that yield
 * an address end in the three-argument showResult, which redraws the single marker and overwrites
 * the shared address field that the confirm button sends back.
 */
package com.fenletor.android.mezzo.mvp.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMap.OnMapClickListener
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.api.requester.requesters.GoogleApiRequester
import com.fenletor.android.mezzo.databinding.ActivityMapBinding
import com.fenletor.android.mezzo.feature.geofences.data.dataSource.remote.AddressProvider
import com.fenletor.android.mezzo.model.utils.SimpleAddress
import com.fenletor.android.mezzo.model.utils.UserAddress
import com.fenletor.android.mezzo.mvp.view.activity.base.BaseActivity
import com.fenletor.android.mezzo.utils.HubManager
import com.fenletor.android.mezzo.utils.mainThread
import com.fenletor.android.mezzo.utils.ioThread
import com.fenletor.android.mezzo.utils.single
import com.fenletor.android.mezzo.utils.switchThread
import com.fenletor.android.mezzo.utils.newAppPermissions.activityForResultLauncher
import com.fenletor.mezzo.sharedAndroidUI.snackbar.showLongSnackbar
import com.fenletor.mezzo.sharedAndroidUI.view.enableEdgeToEdgeSupport
import com.fenletor.mezzo.sharedCore.utils.Result
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import com.fenletor.android.mezzo.utils.rx.general.disposableManager.autoSubscribe

class MapActivity : BaseActivity(), OnMapReadyCallback, OnMapClickListener {
    private val addressProvider: AddressProvider = get()
    /**
     * Current choice. It is seeded from the extras without address text and replaced by each shown
     * result. It stays null if the activity started without extras and no lookup has yet produced
     * an address.
     */
    private var address: SimpleAddress? = null

    private lateinit var binding: ActivityMapBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMapBinding.inflate(layoutInflater)
        setContentView(binding.rootView)

        initUI()

        // Runs only when extras exist. A missing LATITUDE or LONGITUDE key falls back to the hub's
        // coordinate, and a null hub coordinate falls back to 0.0.
        intent.extras?.apply {
            address = SimpleAddress(
                lat = getDouble(
                    MapActivity.LATITUDE,
                    HubManager.requireHub().lat ?: 0.0,
                ),
                lng = getDouble(MapActivity.LONGITUDE, HubManager.requireHub().lng ?: 0.0),
            )
        }

        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?)?.getMapAsync(
            this,
        )
    }

    /**
     * Null until onMapReady, so results that arrive earlier update address but draw nothing.
     */
    private var map: GoogleMap? = null

    override fun onMapReady(map: GoogleMap) {
        this.map = map
        map.setOnMapClickListener(this)

        // The starting point is looked up only once the map exists, so its marker can be drawn.
        address?.apply { searchByLatLng(LatLng(lat, lng)) }
    }

    override fun onMapClick(latLng: LatLng) {
        searchByLatLng(latLng)
    }

    private fun initUI() {
        binding.topLayout.enableEdgeToEdgeSupport(disableSetBottomMargin = true)
        binding.buttonsLayout.enableEdgeToEdgeSupport(disableSetTopMargin = true)

        // Buttons
        binding.btnMapClose.setOnClickListener { finish() }
        binding.btnMapYes.setOnClickListener {
            val intent = Intent()
            // Sends whatever address holds at tap time, which may still be the bare coordinates
            // from the extras if no lookup has finished.
            intent.putExtra(MapActivity.ADDRESS, address)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        binding.btnMapNo.setOnClickListener {
            // Requests only LAT_LNG and filters to address results, so the returned place carries
            // coordinates and the text is fetched separately below.
            val intent = Autocomplete.IntentBuilder(
                AutocompleteActivityMode.OVERLAY,
                listOf(Place.Field.LAT_LNG),
            ).setTypeFilter(TypeFilter.ADDRESS)
                .build(this)
            findAddressLauncher.launch(intent)
        }
    }

    private val findAddressLauncher by
        activityForResultLauncher { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let { data ->
                    Autocomplete.getPlaceFromIntent(data).latLng?.apply {
                        lifecycleScope.launch {
                            // Tries addressProvider for the text first. On failure it falls back
                            // to the Google reverse geocoder with the same coordinates, so the
                            // point can still be shown.
                            when (val response = addressProvider.getAddress(latitude, longitude)) {
                                is Result.Failure -> {
                                    searchByLatLng(LatLng(latitude, longitude))
                                }

                                is Result.Success -> {
                                    showResult(latitude, longitude, response.result)
                                }
                            }
                        }
                    }
                }
            }
        }

    private fun searchByLatLng(latLng: LatLng) {
        // Runs the request on the io thread and delivers on the main thread, because the handlers
        // touch the map and views. Errors without a message are dropped silently.
        autoSubscribe(
            single {
                GoogleApiRequester
                    .getLocationByLatLng(latLng.latitude, latLng.longitude)
            }
                .switchThread(ioThread, mainThread),
            { response -> showResult(response.listAddresses) },
            {
                it.message?.let { message ->
                    binding.rootView.showLongSnackbar(message)
                }
            },
        )
    }

    private fun showResult(listAddresses: List<UserAddress>?) {
        // A null or empty list leaves both the map and address unchanged. Only the first address
        // is used.
        listAddresses?.takeIf { it.isNotEmpty() }?.let {
            with(listAddresses.first()) {
                showResult(lat, lng, fullAddress)
            }
        }
    }

    private fun showResult(lat: Double, lng: Double, fullAddress: String) {
        map?.apply {
            // Clearing first keeps at most one marker on the map. The info window is opened so the
            // address text shows without a tap, and the camera jumps to zoom 17.
            clear()
            val position = LatLng(lat, lng)
            addMarker(
                MarkerOptions().position(position).title(fullAddress),
            )?.showInfoWindow()
            moveCamera(CameraUpdateFactory.newLatLngZoom(position, ZOOM.toFloat()))
        }

        // Updated even when map is still null, so confirming returns this result.
        address = SimpleAddress(fullAddress, lat, lng)
    }
    companion object {
        private const val ZOOM = 17
        const val LATITUDE = "latitude"
        const val LONGITUDE = "longitude"
        const val ADDRESS = "address"
    }
}

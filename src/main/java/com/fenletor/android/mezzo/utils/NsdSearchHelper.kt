/*
 * Runs a blocking DNS-SD search for hub services through NsdManager and returns one HubDevice per
 * hub. searchHubs starts discovery with a listener that hands each found service to a
 * single-thread executor, so resolves run one at a time, each waiting up to three seconds for its
 * callback. Resolved entries collect in a shared CopyOnWriteArrayList while the caller blocks on a
 * latch. The wait ends at the discovery timeout, on a start failure, or when stopSearch counts the
 * latch down. Cleanup then stops discovery and drains the executor for a bounded time, and entries
 * sharing a base name are folded into one device, preferring Ethernet.
 */
package com.fenletor.android.mezzo.utils

import android.annotation.SuppressLint
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo

import androidx.annotation.VisibleForTesting

import com.fenletor.mezzo_core.model.HubDevice

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.TimeUnit

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Helper object for searching hubs via Android NSD (Network Service Discovery).
 */
@SuppressLint("MissingPermission")
object NsdSearchHelper : KoinComponent, ILoggable {

    /**
     * Resolved from Koin on every access rather than cached in the object.
     */
    private val nsdManager: NsdManager
        get() = get()

    private const val NSD_SERVICE_TYPE = "_Nessbp._tcp"
    /**
     * TXT record keys; their byte values are decoded as US-ASCII in resolveService.
     */
    private const val KEY_INTERFACE = "iface"
    private const val KEY_SERIAL_NUMBER = "sn"
    private const val KEY_INTERFACE_ETHERNET = "Ethernet"
    private const val KEY_INTERFACE_WIFI = "WiFi"
    /**
     * The discovery window is normally waited out in full, because nothing counts the latch down
     * on success.
     */
    private const val DEFAULT_DISCOVERY_TIMEOUT_MS = 15_000L
    private const val DEFAULT_RESOLVE_DRAIN_TIMEOUT_MS = 5_000L
    private const val RESOLVE_AWAIT_TIMEOUT_MS = 3_000L


    /**
     * Internal test hooks — override in unit tests to use short timeouts.
     */
    @VisibleForTesting
    internal var discoveryTimeoutMs: Long = DEFAULT_DISCOVERY_TIMEOUT_MS

    /**
     * Bounds awaitTermination after shutdown; resolves still running after this are not waited
     * for.
     */
    @VisibleForTesting
    internal var resolveDrainTimeoutMs: Long = DEFAULT_RESOLVE_DRAIN_TIMEOUT_MS

    /**
     * Volatile so stopSearch on another thread sees the listener and latch of the most recently
     * started search.
     */
    @Volatile
    private var currentListener: NsdManager.DiscoveryListener? = null

    @Volatile
    private var searchLatch: CountDownLatch? = null

    /**
     * Searches for all hub devices on the network.
     * Blocks up to [discoveryTimeoutMs] waiting for discovery to complete.
     * Call [stopSearch] from another thread to interrupt early.
     */
    fun searchHubs(): List<HubDevice> {
        // Written from resolve callbacks and read by the calling thread after the wait.
        val devices = CopyOnWriteArrayList<ResolvedDevice>()
        // Counted down only by a start failure or stopSearch; otherwise await returns at the
        // timeout.
        val latch = CountDownLatch(1)
        searchLatch = latch

        // One worker plus the per-resolve wait in resolveService keeps at most one resolve in
        // flight.
        val executor = Executors.newSingleThreadExecutor()
        val listener = object : NsdManager.DiscoveryListener {
            override fun onDiscoveryStarted(serviceType: String) {
                log("NSD discovery started for $serviceType")
            }

            override fun onServiceFound(serviceInfo: NsdServiceInfo) {
                log("NSD service found: ${serviceInfo.serviceName}")
                try {
                    // Services reported after the finally block has shut the executor down are
                    // rejected here and only logged.
                    executor.submit {
                        resolveService(serviceInfo, devices)
                    }
                } catch (e: RejectedExecutionException) {
                    log("NSD resolve skipped (executor shut down): ${serviceInfo.serviceName}")
                }
            }

            override fun onServiceLost(serviceInfo: NsdServiceInfo) {
                log("NSD service lost: ${serviceInfo.serviceName}")
            }

            override fun onDiscoveryStopped(serviceType: String) {
                log("NSD discovery stopped for $serviceType")
            }

            override fun onStartDiscoveryFailed(serviceType: String, errorCode: Int) {
                log("NSD start discovery failed: $errorCode")
                // Releases the caller at once instead of leaving it waiting for the full timeout.
                latch.countDown()
            }

            override fun onStopDiscoveryFailed(serviceType: String, errorCode: Int) {
                log("NSD stop discovery failed: $errorCode")
            }
        }
        currentListener = listener

        try {
            nsdManager.discoverServices(NSD_SERVICE_TYPE, NsdManager.PROTOCOL_DNS_SD, listener)
            latch.await(discoveryTimeoutMs, TimeUnit.MILLISECONDS)
        } catch (e: Exception) {
            log("NSD search error", e)
        } finally {
            // Discovery is stopped before shutdown so no new resolves are queued, then pending
            // resolves get the drain time before results are folded.
            stopDiscoverySafely(listener)
            currentListener = null
            searchLatch = null
            executor.shutdown()
            executor.awaitTermination(resolveDrainTimeoutMs, TimeUnit.MILLISECONDS)
        }
        log("NSD search complete. Found ${devices.size} devices")
        return devices.foldByBaseNamePreferEthernet()
    }

    /**
     * Searches for a specific hub by SSID.
     * Returns null if not found within [discoveryTimeoutMs].
     */
    fun searchHub(ssid: String): HubDevice? {
        // Runs a full search and matches against the folded name, so "Nessbp-Hub" finds a service
        // named "Nessbp-Hub-2".
        return searchHubs().find { it.ssid == ssid }
    }

    /**
     * Stops an in-progress [searchHubs] call and unblocks the caller.
     */
    fun stopSearch() {
        // Unblocks the caller first; its finally block calls stopDiscoverySafely again, and any
        // exception from that repeat is caught there.
        searchLatch?.countDown()
        currentListener?.let { stopDiscoverySafely(it) }
    }

    private fun resolveService(
        serviceInfo: NsdServiceInfo,
        foundDevices: CopyOnWriteArrayList<ResolvedDevice>
    ) {
        val resolveLatch = CountDownLatch(1)
        nsdManager.resolveService(serviceInfo, object : NsdManager.ResolveListener {
            override fun onResolveFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
                log("NSD resolve failed for ${serviceInfo.serviceName}: $errorCode")
                resolveLatch.countDown()
            }

            override fun onServiceResolved(serviceInfo: NsdServiceInfo) {
                val ip = serviceInfo.host?.hostAddress
                val port = serviceInfo.port
                val ssid = serviceInfo.serviceName
                // Services without a host or without "Nessbp" in the name are dropped, but the
                // latch is still counted down below.
                if (ip != null && ssid != null && ssid.contains("Nessbp")) {
                    val iface = serviceInfo.attributes[KEY_INTERFACE]?.toString(Charsets.US_ASCII)
                    val sn = serviceInfo.attributes[KEY_SERIAL_NUMBER]?.toString(Charsets.US_ASCII)
                    // Strips a trailing "-digits" suffix, e.g. "Nessbp-A-3" becomes "Nessbp-A",
                    // giving the key used for folding.
                    val baseSsidDeviceEntry = ssid.replace(Regex("-\\d+$"), "")
                    log(
                        "NSD resolved:[name:$ssid, host:$ip, port:$port, attrs:${serviceInfo.attributes.mapValues { (_, value) -> value.toString(Charsets.US_ASCII) }}]"
                    )
                    foundDevices.add(
                        ResolvedDevice(
                            baseName = baseSsidDeviceEntry, iface = iface, device =
                                HubDevice(ip, port, ssid, sn)
                        )
                    )
                }
                resolveLatch.countDown()
            }
        })
        // Wait for this resolve to finish before allowing the next one
        resolveLatch.await(RESOLVE_AWAIT_TIMEOUT_MS, TimeUnit.MILLISECONDS)
    }

    /**
     * Logs any exception instead of propagating it, so cleanup in searchHubs and stopSearch
     * continues.
     */
    private fun stopDiscoverySafely(listener: NsdManager.DiscoveryListener) {
        try {
            nsdManager.stopServiceDiscovery(listener)
        } catch (e: Exception) {
            log("NSD stop discovery error", e)
        }
    }

    /**
     * groupBy keeps first-seen key order; each group yields its entry tagged exactly "Ethernet",
     * else its first entry. A WiFi "Nessbp-X" found before an Ethernet "Nessbp-X-1" yields one
     * device from the Ethernet entry.
     */
    @VisibleForTesting
    internal fun List<ResolvedDevice>.foldByBaseNamePreferEthernet(): List<HubDevice> {
        return groupBy { it.baseName }
            .values
            .map { group ->
                group.find { it.iface.equals(KEY_INTERFACE_ETHERNET) }
                    ?: group.first()
            }
            .map { resolved ->
                with(resolved.device) {
                    // Entries from resolveService always carry a non-null ssid; a null one here
                    // throws.
                    val baseSsidDeviceEntry = ssid!!.replace(Regex("-\\d+$"), "")
                    HubDevice(ip, port, baseSsidDeviceEntry, serial)
                }
            }
    }

    /**
     * Pairs a device with its folding key and interface tag.
     */
    data class ResolvedDevice(
        val baseName: String,
        val iface: String?,
        val device: HubDevice
    )

}

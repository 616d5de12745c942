/*
 * Routes the launch: without the wizard's completion flag in shared preferences it hands over to
 * the setup wizard and closes, otherwise it builds the main screen. onCreate wires four parts in
 * turn: the bottom navigation that switches sections, the wallet and ledger lines read once from
 * WalletManager and Bridge, the mesh controls backed by MeshrabiyaGateway with a once-a-second
 * status refresh, and a counter refresh that tokenizes a telemetry JSON through Bridge and appends
 * the token to the provenance list. The adapter shares that list, so rows appear by adding to it
 * and then notifying. Last, it starts ZeeGateSmsService as a foreground service.
 */
package com.example.zeegate

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import bridge.Bridge
import com.example.zeegate.databinding.ActivityMainBinding
import com.example.zeegate.meshrabiya.MeshrabiyaConnectUris
import com.example.zeegate.meshrabiya.MeshrabiyaGateway
import com.example.zeegate.meshrabiya.MeshrabiyaStatusTexts
import com.example.zeegate.telemetry.BandwidthMeter
import com.example.zeegate.telemetry.MaskerCounterBridge

import java.text.DateFormat
import java.util.Date

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * Launcher: opens the setup wizard until it has finished, then shows the main screen with the
 * wallet, the mesh node, the traffic counters and their provenance feed, and starts the SMS bridge.
 */
class MainActivity : AppCompatActivity(), ProvenanceListener {

    private lateinit var binding: ActivityMainBinding
    private lateinit var walletManager: WalletManager
    private val bandwidthMeter = BandwidthMeter()
    /**
     * The adapter holds this same list, so rows are added here and then announced to the adapter;
     * replacing the list would leave the adapter showing the old one.
     */
    private val provenanceAssets = mutableListOf<ProvenanceAsset>()
    private val provenanceAdapter = ProvenanceAdapter(provenanceAssets)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The wizard sets this flag on its last step.
        val prefs = getSharedPreferences("zeegate_prefs", Context.MODE_PRIVATE)
        // Finishing and returning before the binding is inflated means none of the lateinit fields
        // are set on this path, so nothing below may run when setup is incomplete.
        if (!prefs.getBoolean("setup_complete", false)) {
            startActivity(Intent(this, SetupWizardActivity::class.java))
            finish()
            return
        }
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        walletManager = WalletManager(this)

        // Returning true marks the tapped item as selected; the section switch itself happens in
        // showSection.
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            showSection(item.itemId)
            true
        }
        // Both calls write to the binding's views, so they come after setContentView.
        showWallet()
        setUpMesh()

        binding.provenanceRecycler.layoutManager = LinearLayoutManager(this)
        binding.provenanceRecycler.adapter = provenanceAdapter
        binding.btnMaskerRefresh.setOnClickListener {
            refreshCounters()
        }

        ContextCompat.startForegroundService(this, Intent(this, ZeeGateSmsService::class.java))
        binding.statusGsmBridge.text = getString(R.string.gsm_bridge_started)
    }

    private fun showSection(itemId: Int) {
        // Each nav id maps to one section; the loop makes the matching one visible and hides the
        // other three, e.g. nav_history leaves only sectionHistory shown. An id missing from the
        // map would hide all four.
        val sections = mapOf(
            R.id.nav_home to binding.sectionHome,
            R.id.nav_wallet to binding.sectionWallet,
            R.id.nav_history to binding.sectionHistory,
            R.id.nav_privacy to binding.sectionPrivacy,
        )
        sections.forEach { (id, section) ->
            section.visibility = if (id == itemId) View.VISIBLE else View.GONE
        }
    }

    private fun showWallet() {
        // Read once here: the copy button sends this same string, so a wallet saved later is not
        // picked up until the activity is created again. With no saved words, WalletManagerTest
        // shows this is "No Wallet".
        val address = walletManager.getAddress()
        binding.walletAddress.text = address
        binding.btnCopyAddress.setOnClickListener {
            val clipboard = getSystemService(ClipboardManager::class.java)
            clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.btn_copy_address), address))
        }
        binding.genesisAddress.text = getString(R.string.reward_wallet_address, Bridge.getNodeAddress())
        binding.statusBlockchain.text = getString(R.string.blockchain_format, Bridge.getStatus())
    }

    private fun setUpMesh() {
        // Initializes the gateway before any button or the status loop asks it for a snapshot.
        MeshrabiyaGateway.initialize(this)

        binding.btnMeshHotspotEnable.setOnClickListener {
            meshAction {
                val response = MeshrabiyaGateway.enableHotspot()
                // The error code is passed as it is, null when the gateway returned no response;
                // MeshrabiyaStatusTexts decides what counts as success.
                if (MeshrabiyaStatusTexts.hotspotSucceeded(response?.errorCode)) R.string.mesh_hotspot_on_ok
                else R.string.mesh_hotspot_on_fail
            }
        }
        binding.btnMeshHotspotDisable.setOnClickListener {
            meshAction {
                val response = MeshrabiyaGateway.disableHotspot()
                if (MeshrabiyaStatusTexts.hotspotSucceeded(response?.errorCode)) R.string.mesh_hotspot_off_ok
                else R.string.mesh_hotspot_off_fail
            }
        }
        binding.btnMeshStationConnect.setOnClickListener {
            val uri = binding.editMeshConnectUri.text?.toString().orEmpty()
            if (!MeshrabiyaConnectUris.looksValid(uri)) {
                binding.statusMeshrabiyaAction.text = getString(R.string.mesh_station_bad_uri)
            } else {
                meshAction {
                    if (MeshrabiyaGateway.connectAsStation(uri)) R.string.mesh_station_on_ok
                    else R.string.mesh_station_on_fail
                }
            }
        }
        binding.btnMeshStationDisconnect.setOnClickListener {
            meshAction {
                if (MeshrabiyaGateway.disconnectStation()) R.string.mesh_station_off_ok
                else R.string.mesh_station_off_fail
            }
        }

        // The gateway copies the node's state in the background, so the status follows it every
        // second.
        lifecycleScope.launch {
            // The loop belongs to lifecycleScope, so it ends when the activity is destroyed; it
            // has no exit of its own.
            while (true) {
                showMeshStatus()
                delay(1000)
            }
        }
    }

    /** Runs a gateway call in the lifecycle scope and shows the text it answers. */
    private fun meshAction(action: suspend () -> Int) {
        // The ready check runs on the tap, before the coroutine starts, so a node that is not
        // ready gets the not-ready text and no gateway call.
        if (!MeshrabiyaGateway.snapshot().ready) {
            binding.statusMeshrabiyaAction.text = getString(R.string.mesh_action_not_ready)
            return
        }
        lifecycleScope.launch {
            // The action's string resource id is resolved only after it returns; the status is
            // then redrawn at once instead of waiting up to a second for the loop.
            binding.statusMeshrabiyaAction.text = getString(action())
            showMeshStatus()
        }
    }

    private fun showMeshStatus() {
        val status = MeshrabiyaGateway.snapshot()
        binding.statusMeshrabiya.text =
            if (status.ready) getString(R.string.meshrabiya_ready, status.address, status.port)
            else getString(R.string.meshrabiya_not_ready)
        // An empty truncated URI means there is no connect URI, as after the hotspot is disabled,
        // and shows the "none" text.
        val uri = MeshrabiyaStatusTexts.truncateUri(status.connectUri)
        binding.statusMeshrabiyaUri.text =
            if (uri.isEmpty()) getString(R.string.meshrabiya_uri_none)
            else getString(R.string.meshrabiya_uri_line, uri)
        // Zero peers has its own string rather than the counted form.
        binding.textMeshPeers.text =
            if (status.peerCount == 0) getString(R.string.mesh_peers_online_zero)
            else getString(R.string.mesh_peers_online, status.peerCount)
        binding.meshLatticeView.setPeerCount(status.peerCount)
    }

    private fun refreshCounters() {
        val counters = MaskerCounterBridge.read()
        val sessionBytes = bandwidthMeter.sampleAndGetTotalBytes()
        // "absent" as the source shows only the session total from the bandwidth meter; any other
        // source shows all four counters, the source and the session total.
        binding.textMaskerCounters.text = if (counters.source == "absent") {
            getString(R.string.masker_counters_empty, sessionBytes)
        } else {
            getString(
                R.string.masker_counters_line, counters.gsm2sipBytes, counters.meshrabiyaBytes,
                counters.otherBytes, counters.totalBytes, counters.source, sessionBytes,
            )
        }
        // sampled_at gives each refresh's JSON its own time, so equal counters read at different
        // moments still make different token inputs.
        val telemetry = JSONObject()
            .put("gsm2sip_bytes", counters.gsm2sipBytes)
            .put("meshrabiya_bytes", counters.meshrabiyaBytes)
            .put("other_bytes", counters.otherBytes)
            .put("total_bytes", counters.totalBytes)
            .put("source", counters.source)
            .put("session_bytes", sessionBytes)
            .put("sampled_at", System.currentTimeMillis())
        // A failed tokenization (BridgeTest shows empty input throws) adds no row; its message is
        // appended under the counters instead of replacing them.
        try {
            onProvenanceGenerated(Bridge.tokenizeTelemetry(telemetry.toString()))
        } catch (e: Exception) {
            binding.textMaskerCounters.append("\n" + getString(R.string.provenance_failed, e.message))
        }
    }

    override fun onProvenanceGenerated(hash: String) {
        // The row is stamped in the device's default date-time format when it is added, not with
        // sampled_at.
        provenanceAssets.add(ProvenanceAsset(hash, DateFormat.getDateTimeInstance().format(Date())))
        // The new row is the last item, so its position is size - 1: the first token goes in at 0.
        provenanceAdapter.notifyItemInserted(provenanceAssets.size - 1)
        // After an add the list is never empty, so this always hides the empty-state text; the
        // text stays visible only until the first row arrives.
        binding.provenanceEmptyText.visibility = if (provenanceAssets.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        // The node outlives a configuration change; it is closed only when the screen is left.
        if (isFinishing) {
            MeshrabiyaGateway.close()
        }
    }
}

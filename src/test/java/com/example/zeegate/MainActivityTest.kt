/*
 * Drives MainActivity in Robolectric past the wizard: each test marks setup complete and saves
 * fresh wallet words before launching it from the launcher intent, so onCreate builds the whole
 * screen. Tests then act through view ids and check the shown texts against string resources, the
 * clipboard, the started service and the gateway's snapshot. Mesh state changes on another thread,
 * so awaitMeshState waits for the snapshot in real time and then advances the main looper for the
 * status loop to show it. After each test the gateway is closed so its node does not carry into
 * the next.
 */
package com.example.zeegate

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import bridge.Bridge
import com.example.zeegate.meshrabiya.MeshrabiyaGateway
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var main: MainActivity

    @Before
    fun startAfterSetup() {
        // Without this flag MainActivity would open the wizard and finish, as SetupWizardTest
        // checks.
        app.getSharedPreferences("zeegate_prefs", Context.MODE_PRIVATE).edit().putBoolean("setup_complete", true).commit()
        // Saved words give the wallet a derived address instead of "No Wallet".
        WalletManager(app).run { saveMnemonic(generateMnemonic()) }
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // setup() runs the activity through create, start and resume, so onCreate's wiring and the
        // first status draw are done before any test body runs.
        main = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
    }

    @After
    fun closeNode() = MeshrabiyaGateway.close()

    private fun text(id: Int) = main.findViewById<TextView>(id).text.toString()

    private fun click(id: Int) = main.findViewById<View>(id).performClick()

    /** The gateway copies the node's state on another thread; the screen shows it within a second. */
    private fun awaitMeshState(done: () -> Boolean) {
        // Polls the real clock for up to five seconds, 10 ms apart; a timeout is not a failure
        // here, the assertion after the call fails instead. One virtual second on the main looper
        // then lets MainActivity's once-a-second loop redraw from the new snapshot.
        val deadline = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < deadline) Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun bottomNavigationShowsOneSectionAtATime() {
        val sections = listOf(R.id.section_home, R.id.section_wallet, R.id.section_history, R.id.section_privacy)
        fun shown() = sections.filter { main.findViewById<View>(it).visibility == View.VISIBLE }
        // Home is the only section shown at start; setting selectedItemId fires the same listener
        // as a tap.
        assertEquals(listOf(R.id.section_home), shown())
        val nav = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        nav.selectedItemId = R.id.nav_history
        assertEquals(listOf(R.id.section_history), shown())
        nav.selectedItemId = R.id.nav_privacy
        assertEquals(listOf(R.id.section_privacy), shown())
    }

    @Test
    fun walletShowsTheDerivedAddressAndCopiesIt() {
        // A second WalletManager reads the same saved words, so its address must match the shown
        // one.
        val address = WalletManager(app).getAddress()
        assertEquals(address, text(R.id.wallet_address))
        click(R.id.btn_copy_address)
        val clip = app.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals(address, clip.getItemAt(0).text)
        assertEquals(main.getString(R.string.reward_wallet_address, Bridge.getNodeAddress()), text(R.id.genesis_address))
        assertEquals(main.getString(R.string.blockchain_format, Bridge.getStatus()), text(R.id.status_blockchain))
    }

    @Test
    fun hotspotStartShowsTheConnectUri() {
        // The node is already up on a 169.254 link-local address when the activity starts, before
        // any button is pressed.
        assertTrue(text(R.id.status_meshrabiya).startsWith("Mesh node ready at 169.254."))
        assertEquals(main.getString(R.string.meshrabiya_uri_none), text(R.id.status_meshrabiya_uri))
        click(R.id.btn_mesh_hotspot_enable)
        // The action text is checked right after the click, without idling, because the lifecycle
        // scope runs the action at once on the main thread.
        assertEquals(main.getString(R.string.mesh_hotspot_on_ok), text(R.id.status_meshrabiya_action))
        awaitMeshState { MeshrabiyaGateway.snapshot().connectUri != null }
        assertTrue(text(R.id.status_meshrabiya_uri).startsWith("Connect URI: meshrabiya://"))
        assertEquals(main.getString(R.string.mesh_peers_online_zero), text(R.id.text_mesh_peers))

        click(R.id.btn_mesh_hotspot_disable)
        assertEquals(main.getString(R.string.mesh_hotspot_off_ok), text(R.id.status_meshrabiya_action))
        awaitMeshState { MeshrabiyaGateway.snapshot().connectUri == null }
        assertEquals(main.getString(R.string.meshrabiya_uri_none), text(R.id.status_meshrabiya_uri))
    }

    @Test
    fun stationJoinsOnlyAValidConnectUri() {
        val uri = main.findViewById<TextView>(R.id.edit_mesh_connect_uri)
        uri.text = "http://peer"
        click(R.id.btn_mesh_station_connect)
        assertEquals(main.getString(R.string.mesh_station_bad_uri), text(R.id.status_meshrabiya_action))
        uri.text = "meshrabiya://connect"
        click(R.id.btn_mesh_station_connect)
        assertEquals(main.getString(R.string.mesh_station_on_fail), text(R.id.status_meshrabiya_action))

        uri.text = "meshrabiya://connect?address=169.254.7.8&port=4242&ssid=DIRECT-peer&passphrase=s3cret&band=BAND_5GHZ"
        click(R.id.btn_mesh_station_connect)
        assertEquals(main.getString(R.string.mesh_station_on_ok), text(R.id.status_meshrabiya_action))
        // Joining as a station makes the joined peer count as one online.
        awaitMeshState { MeshrabiyaGateway.snapshot().peerCount == 1 }
        assertEquals(main.getString(R.string.mesh_peers_online, 1), text(R.id.text_mesh_peers))

        click(R.id.btn_mesh_station_disconnect)
        assertEquals(main.getString(R.string.mesh_station_off_ok), text(R.id.status_meshrabiya_action))
        // Closing the node makes the snapshot not ready, so the next action is refused before
        // reaching the gateway.
        MeshrabiyaGateway.close()
        click(R.id.btn_mesh_hotspot_enable)
        assertEquals(main.getString(R.string.mesh_action_not_ready), text(R.id.status_meshrabiya_action))
    }

    @Test
    fun refreshShowsTheCountersAndAddsAProvenanceRow() {
        val list = main.findViewById<RecyclerView>(R.id.provenance_recycler)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.provenance_empty_text).visibility)
        click(R.id.btn_masker_refresh)
        // No counters are present here, so the first refresh shows the empty form with a session
        // total of 0.
        assertEquals(main.getString(R.string.masker_counters_empty, 0L), text(R.id.text_masker_counters))
        assertEquals(View.GONE, main.findViewById<View>(R.id.provenance_empty_text).visibility)
        click(R.id.btn_masker_refresh)
        assertEquals(2, list.adapter!!.itemCount)
        // The recycler has no child rows until it is measured and laid out; an unspecified measure
        // and a 1000 by 1000 layout are enough for the first row.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        val row = list.getChildAt(0)
        assertTrue(row.findViewById<TextView>(R.id.pa_hash).text.matches(Regex("[0-9a-f]{64}")))
        assertTrue(row.findViewById<TextView>(R.id.pa_timestamp).text.isNotEmpty())
    }

    @Test
    fun startsTheSmsBridge() {
        // Robolectric records startForegroundService as a started service without running it.
        val started = shadowOf(app).nextStartedService
        assertEquals(ZeeGateSmsService::class.java.name, started.component!!.className)
        assertEquals(main.getString(R.string.gsm_bridge_started), text(R.id.status_gsm_bridge))
    }
}

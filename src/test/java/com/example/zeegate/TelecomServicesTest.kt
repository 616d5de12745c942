/*
 * Checks two telecom services through Robolectric shadows. The call redirection service is bound
 * through its binder interface and given an adapter that records the decision for each call; the
 * connection service is reached through a registered self-managed SIP account, with the shadow
 * TelecomManager allowing each outgoing and incoming call and returning the Connection the service
 * made.
 */
package com.example.zeegate

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.telecom.CallRedirectionService
import android.telecom.Connection
import android.telecom.DisconnectCause
import android.telecom.PhoneAccount
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import com.android.internal.telecom.ICallRedirectionAdapter
import com.android.internal.telecom.ICallRedirectionService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class TelecomServicesTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun redirectionPlacesEveryCallUnmodified() {
        val service = Robolectric.buildService(ZeeGateCallRedirectionService::class.java).create().get()
        // Going through the binder stub exercises the same entry point the platform uses, rather
        // than calling onPlaceCall directly.
        val session = ICallRedirectionService.Stub.asInterface(service.onBind(Intent(CallRedirectionService.SERVICE_INTERFACE)))
        val decisions = mutableListOf<String>()
        // Each adapter method appends one word, so the list holds the decisions in call order.
        val telecom = object : ICallRedirectionAdapter.Stub() {
            override fun cancelCall() { decisions += "cancel" }
            override fun placeCallUnmodified() { decisions += "unmodified" }
            override fun redirectCall(uri: Uri?, account: PhoneAccountHandle?, confirm: Boolean) { decisions += "redirect" }
        }
        val account = PhoneAccountHandle(ComponentName("com.android.phone", "Telephony"), "sim1")
        for (number in listOf("999123", "5551234")) {
            session.placeCall(telecom, Uri.fromParts("tel", number, null), account, true)
            // Idling after each call lets any work the service posts to the main looper finish
            // before the next call and before the assertions.
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf("unmodified", "unmodified"), decisions)
        // Both calls go through unmodified, yet exactly one of the two numbers logs the mesh
        // message.
        assertEquals(1, ShadowLog.getLogsForTag("ZeeGate-CallRedirect").count { it.msg.contains("Sovereign SIP Mesh") })
    }

    @Test
    fun sipLegsGoActiveWhenPlacedRingUntilAnsweredAndEndWithTheirCause() {
        val telecom = app.getSystemService(TelecomManager::class.java)
        val host = shadowOf(telecom)
        val account = PhoneAccountHandle(ComponentName(app, ZeeGateConnectionService::class.java), "sip")
        // A self-managed account lets the app's own ConnectionService handle calls placed or added
        // through TelecomManager on it.
        telecom.registerPhoneAccount(PhoneAccount.builder(account, "ZeeGate").setCapabilities(PhoneAccount.CAPABILITY_SELF_MANAGED).build())

        val peer = Uri.fromParts("sip", "peer@mesh", null)
        telecom.placeCall(peer, Bundle().apply { putParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, account) })
        // allowOutgoingCall returns the Connection the service created; it is active at once, with
        // no dialing state in between.
        val outgoing = host.allowOutgoingCall(host.lastOutgoingCall)!!
        assertEquals(Connection.STATE_ACTIVE, outgoing.state)
        assertEquals(peer, outgoing.address)
        assertTrue(outgoing.audioModeIsVoip)
        outgoing.onDisconnect()
        // onDisconnect ends the leg with the LOCAL cause.
        assertEquals(DisconnectCause.LOCAL, outgoing.disconnectCause.code)

        fun incoming(): Connection {
            val extras = Bundle().apply { putParcelable(TelecomManager.EXTRA_INCOMING_CALL_ADDRESS, Uri.fromParts("tel", "999777", null)) }
            telecom.addNewIncomingCall(account, extras)
            // Each incoming leg must be ringing before the test answers, rejects or aborts it.
            return host.allowIncomingCall(host.lastIncomingCall)!!.also { assertEquals(Connection.STATE_RINGING, it.state) }
        }
        val answered = incoming()
        answered.onAnswer()
        assertEquals(Connection.STATE_ACTIVE, answered.state)
        val rejected = incoming()
        rejected.onReject()
        assertEquals(DisconnectCause.REJECTED, rejected.disconnectCause.code)
        val aborted = incoming()
        aborted.onAbort()
        assertEquals(Connection.STATE_DISCONNECTED, aborted.state)
        // Aborting differs from rejecting: it ends with CANCELED rather than REJECTED.
        assertEquals(DisconnectCause.CANCELED, aborted.disconnectCause.code)
    }
}

/*
 * Lets the telecom framework create connections of one custom type, with outgoing ones made active
 * at once and incoming ones left ringing. Each connection then reacts to framework callbacks.
 * Answering makes it active, while disconnect, abort and reject each set a matching cause and then
 * destroy it.
 */
package com.example.zeegate

import android.telecom.Connection
import android.telecom.ConnectionRequest
import android.telecom.ConnectionService
import android.telecom.DisconnectCause
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import android.util.Log

/**
 * SIP LEG CONNECTION SERVICE
 * Manages the signaling lifecycle for ZeeGate Sovereign Calls.
 */
class ZeeGateConnectionService : ConnectionService() {
    private val TAG = "ZeeGate-ConnSvc"

    override fun onCreateOutgoingConnection(
        connectionManagerPhoneAccount: PhoneAccountHandle?,
        request: ConnectionRequest?
    ): Connection {
        Log.i(TAG, "Creating Outgoing Connection for ZeeGate SIP Leg")
        val connection = ZeeGateConnection()
        // When request is null, the address is set to null.
        connection.setAddress(request?.address, TelecomManager.PRESENTATION_ALLOWED)
        connection.setInitializing()
        // Outgoing sovereign legs go active immediately
        connection.setActive()
        return connection
    }

    override fun onCreateIncomingConnection(
        connectionManagerPhoneAccount: PhoneAccountHandle?,
        request: ConnectionRequest?
    ): Connection {
        Log.i(TAG, "Creating Incoming Connection for ZeeGate SIP Leg")
        val connection = ZeeGateConnection()
        connection.setAddress(request?.address, TelecomManager.PRESENTATION_ALLOWED)
        connection.setInitializing()
        // Incoming sovereign legs ring until answered
        connection.setRinging()
        return connection
    }

    /**
     * It is inner so that it can use the service's TAG.
     */
    inner class ZeeGateConnection : Connection() {
        /**
         * Only hold and mute are offered, and the framework is asked to use VoIP audio mode for
         * this connection.
         */
        init {
            // Set capabilities for a standard VoIP leg
            setConnectionCapabilities(
                CAPABILITY_SUPPORT_HOLD or CAPABILITY_MUTE
            )
            setAudioModeIsVoip(true)
        }

        override fun onDisconnect() {
            super.onDisconnect()
            // The disconnected state and its cause are reported before destroy releases the
            // connection. LOCAL marks an ending asked for on this device.
            setDisconnected(DisconnectCause(DisconnectCause.LOCAL))
            destroy()
            Log.d(TAG, "ZeeGate SIP Leg Disconnected")
        }

        override fun onAbort() {
            super.onAbort()
            setDisconnected(DisconnectCause(DisconnectCause.CANCELED))
            destroy()
        }

        override fun onAnswer() {
            super.onAnswer()
            // This moves an incoming leg from ringing to active.
            setActive()
            Log.d(TAG, "ZeeGate SIP Leg Answered")
        }

        override fun onReject() {
            super.onReject()
            // REJECTED tells a declined incoming leg apart from CANCELED in onAbort and LOCAL in
            // onDisconnect.
            setDisconnected(DisconnectCause(DisconnectCause.REJECTED))
            destroy()
        }
    }
}

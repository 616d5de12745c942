package com.example.zeegate

import android.net.Uri
import android.telecom.CallRedirectionService
import android.telecom.PhoneAccountHandle
import android.util.Log

/**
 * CALL REDIRECTION SERVICE
 * Intercepts outgoing calls and logs whether they target the Sovereign SIP mesh.
 */
class ZeeGateCallRedirectionService : CallRedirectionService() {
    private val TAG = "ZeeGate-CallRedirect"

    override fun onPlaceCall(
        handle: Uri,
        initialPhoneAccount: PhoneAccountHandle,
        allowContactLookup: Boolean
    ) {
        Log.i(TAG, "Outgoing Call Intercepted: $handle")
        
        // For "tel:999123" this is "999123".
        val destination = handle.schemeSpecificPart
        // If the destination is a ZeeGate identity (starts with '999' or contains 'zeegate')
        val isZeeGateCall = destination.startsWith("999") || destination.contains("zeegate")
        
        // Both branches place the call unmodified; only the log line differs. Each onPlaceCall
        // must end in exactly one placement decision.
        if (isZeeGateCall) {
            Log.d(TAG, "Redirecting to Sovereign SIP Mesh...")
            // The original call is placed unmodified; only the redirection intent is logged.
            placeCallUnmodified()
        } else {
            Log.d(TAG, "Routing via standard GSM Radio")
            placeCallUnmodified()
        }
    }
}

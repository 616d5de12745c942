/*
 * Runs as a foreground service that logs each received SMS and sends texts requested by an in-app
 * broadcast. onCreate creates the notification channel, enters the foreground with a notification
 * on it, and then registers one receiver for both actions. onDestroy unregisters that receiver.
 * Incoming messages are only logged. Outgoing ones go through SmsManager and are split into parts
 * when they are too long for one.
 */
package com.example.zeegate

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.IBinder
import android.provider.Telephony
import android.telephony.SmsManager
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

/**
 * 2-WAY SMS BRIDGE
 * Logs INCOMING SMS and sends OUTBOUND SMS requested via the SEND_SMS action.
 */
class ZeeGateSmsService : Service() {
    private val TAG = "ZeeGate-SMS"
    private val CHANNEL_ID = "zeegate_sms_channel"

    companion object {
        /**
         * Senders broadcast this action with both extras set.
         */
        const val ACTION_SEND_SMS = "com.example.zeegate.SEND_SMS"
        const val EXTRA_PHONE_NUMBER = "phone_number"
        const val EXTRA_MESSAGE_BODY = "message_body"
    }

    private val smsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                Telephony.Sms.Intents.SMS_RECEIVED_ACTION -> {
                    // One intent can carry several messages, such as the parts of a long text, and
                    // each one is logged on its own line.
                    val messages = Telephony.Sms.Intents.getMessagesFromIntent(intent)
                    messages.forEach { msg ->
                        val body = msg.messageBody
                        val sender = msg.originatingAddress
                        Log.i(TAG, "INCOMING SMS: $sender -> $body")
                    }
                }
                ACTION_SEND_SMS -> {
                    val recipient = intent.getStringExtra(EXTRA_PHONE_NUMBER)
                    val message = intent.getStringExtra(EXTRA_MESSAGE_BODY)
                    // A broadcast that lacks either extra is dropped without a log entry.
                    if (recipient != null && message != null) {
                        sendOutboundSms(recipient, message)
                    }
                }
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // The channel must exist before startForeground posts a notification that uses CHANNEL_ID.
        createNotificationChannel()
        // From API 34 the foreground service type is passed explicitly, while earlier versions use
        // the two-argument form. 105 is the notification id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startForeground(105, createNotification("ZeeGate 2-Way SMS Bridge Active"), android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE)
        } else {
            startForeground(105, createNotification("ZeeGate 2-Way SMS Bridge Active"))
        }
        
        val filter = IntentFilter().apply {
            addAction(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
            addAction(ACTION_SEND_SMS)
        }
        ContextCompat.registerReceiver(this, smsReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the registration in onCreate, so the receiver does not outlive the
        // service.
        unregisterReceiver(smsReceiver)
    }

    private fun sendOutboundSms(number: String, message: String) {
        try {
            Log.i(TAG, "OUTBOUND SMS: To $number -> $message")
            // The !! throws if no SmsManager is available, and the catch below turns that into a
            // log line.
            val smsManager = getSystemService(SmsManager::class.java)!!
            // One part holds 160 chars of GSM 7-bit text, or 70 of UCS-2 text. A 200-char GSM
            // message splits into parts of 153 and 47 chars, because each part carries a
            // concatenation header.
            val parts = smsManager.divideMessage(message)
            // No sent or delivery intents are passed in either branch, so the outcome of a send is
            // never reported back.
            if (parts.size > 1) {
                smsManager.sendMultipartTextMessage(number, null, parts, null, null)
            } else {
                smsManager.sendTextMessage(number, null, message, null, null)
            }
            Log.d(TAG, "SmsManager: Outbound text dispatched.")
        } catch (e: Exception) {
            // Failures are only logged, and the requester gets no reply.
            Log.e(TAG, "Failed to send outbound SMS: ${e.message}")
        }
    }

    private fun createNotificationChannel() {
        // IMPORTANCE_LOW shows the ongoing notification without sound.
        val serviceChannel = NotificationChannel(
            CHANNEL_ID, 
            "ZeeGate SMS Service", 
            NotificationManager.IMPORTANCE_LOW
        )
        val manager = getSystemService(NotificationManager::class.java)
        manager.createNotificationChannel(serviceChannel)
    }

    private fun createNotification(text: String): Notification {
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle("ZeeGate SMS-to-Mesh")
            .setContentText(text)
            .setSmallIcon(android.R.drawable.sym_action_chat)
            .build()
    }
}

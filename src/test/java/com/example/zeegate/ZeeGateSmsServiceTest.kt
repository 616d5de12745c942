/*
 * Runs ZeeGateSmsService in Robolectric and reaches it only through broadcasts: each test instance
 * creates and starts the service, sends intents through the application and idles the main looper
 * so registered receivers run, then reads the shadow SmsManager or the log. Incoming SMS are fed
 * as hand-built GSM SMS-DELIVER PDUs, and sending needs a fake device "isms" service that answers
 * the subscription query.
 */
package com.example.zeegate

import android.content.Intent
import android.os.IBinder
import android.os.IInterface
import android.os.Looper
import android.os.ServiceManager
import android.provider.Telephony
import android.telephony.SmsManager
import java.io.ByteArrayOutputStream
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowServiceManager

@RunWith(RobolectricTestRunner::class)
class ZeeGateSmsServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance for each test, so each test gets its own started service.
     */
    private val controller = Robolectric.buildService(ZeeGateSmsService::class.java).create().startCommand(0, 1)
    private val sent = shadowOf(controller.get().getSystemService(SmsManager::class.java))

    private fun broadcast(intent: Intent) {
        app.sendBroadcast(intent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * setPackage keeps the broadcast to this app's receivers.
     */
    private fun sendSms(number: String, body: String?) = broadcast(
        Intent(ZeeGateSmsService.ACTION_SEND_SMS).setPackage(app.packageName)
            .putExtra(ZeeGateSmsService.EXTRA_PHONE_NUMBER, number)
            .putExtra(ZeeGateSmsService.EXTRA_MESSAGE_BODY, body)
    )

    /**
     * Counts receivers registered for the send action, telling whether the service registered its
     * receiver and later removed it.
     */
    private fun sendReceivers() = shadowOf(app).registeredReceivers.count { it.intentFilter.hasAction(ZeeGateSmsService.ACTION_SEND_SMS) }

    @Test
    fun runsInTheForegroundUntilDestroyed() {
        val service = shadowOf(controller.get())
        assertEquals(105, service.lastForegroundNotificationId)
        assertEquals("zeegate_sms_channel", service.lastForegroundNotification.channelId)
        assertEquals(1, sendReceivers())
        controller.destroy()
        assertEquals(0, sendReceivers())
    }

    @Test
    fun logsEachIncomingSms() {
        broadcast(
            Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", arrayOf<Any>(deliverPdu("+15551234567", "hello mesh")))
                .putExtra("format", "3gpp")
        )
        assertTrue(ShadowLog.getLogsForTag("ZeeGate-SMS").any { it.msg == "INCOMING SMS: +15551234567 -> hello mesh" })
    }

    @Test
    fun sendsARequestedSmsInPartsWhenLongAndDropsAnIncompleteRequest() {
        giveTheDeviceSmsService()
        // A request without a body sends nothing.
        sendSms("+15550001111", null)
        assertNull(sent.lastSentTextMessageParams)

        sendSms("+15550001111", "hi")
        assertEquals("+15550001111", sent.lastSentTextMessageParams.destinationAddress)
        assertEquals("hi", sent.lastSentTextMessageParams.text)

        sendSms("+15550002222", "x".repeat(200))
        // 200 GSM characters exceed the single-message limit of 160, so the text is split into
        // 153-character parts: 153 + 47.
        assertEquals(listOf(153, 47), sent.lastSentMultipartTextMessageParams.parts.map { it.length })
        // Text outside the GSM alphabet goes as UCS-2: 70 characters alone, 67 a part.
        sendSms("+15550003333", "ж".repeat(100))
        assertEquals(listOf(67, 33), sent.lastSentMultipartTextMessageParams.parts.map { it.length })
    }

    /** The device's "isms" service, which SmsManager.divideMessage asks for the subscription. */
    @Suppress("UNCHECKED_CAST")
    private fun giveTheDeviceSmsService() {
        val iSms = Class.forName("com.android.internal.telephony.ISms") as Class<IInterface>
        lateinit var binder: IBinder
        // Every ISms call lands here; only the subscription query, asBinder and object identity
        // get real answers.
        val fake = Proxy.newProxyInstance(iSms.classLoader, arrayOf(iSms)) { proxy, method, args ->
            when (method.name) {
                "getPreferredSmsSubscription" -> 1
                "asBinder" -> binder
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args[0]
                else -> when (method.returnType) {
                    Boolean::class.javaPrimitiveType -> false
                    Int::class.javaPrimitiveType -> 0
                    Long::class.javaPrimitiveType -> 0L
                    else -> null
                }
            }
        } as IInterface
        ShadowServiceManager.addBinderService("isms", iSms, fake)
        // binder is set only after registration; the proxy reads it only when asBinder is called,
        // so this order works.
        binder = ServiceManager.getService("isms")
    }

    /** A GSM SMS-DELIVER PDU in the 7-bit default alphabet (ASCII letters, digits, spaces). */
    private fun deliverPdu(from: String, text: String): ByteArray {
        // Packs two digits a byte with the second digit in the high nibble; an odd count pads the
        // last high nibble with 0xF, e.g. "15" gives 0x51 and "7" gives 0xF7.
        fun bcd(digits: String) = digits.chunked(2).map { pair ->
            val high = if (pair.length == 2) pair[1] - '0' else 0xF
            ((high shl 4) or (pair[0] - '0')).toByte()
        }.toByteArray()
        val digits = from.removePrefix("+")
        // Seven bits a character, rounded up to whole bytes: "hello mesh" has 10 characters, 70
        // bits, 9 bytes.
        val septets = ByteArray((text.length * 7 + 7) / 8)
        text.forEachIndexed { i, c ->
            val bit = i * 7
            // Character i starts at bit i * 7; its low bits go into the byte at that position,
            // shifted up by bit % 8, and toByte drops what does not fit.
            septets[bit / 8] = (septets[bit / 8].toInt() or (c.code shl (bit % 8))).toByte()
            // When a character starts above bit 1 of its byte, its top bits spill into the next
            // byte, shifted down by 8 - bit % 8; e.g. i = 1 starts at bit 7, so one bit stays and
            // six move on.
            if (bit % 8 > 1) septets[bit / 8 + 1] = (septets[bit / 8 + 1].toInt() or (c.code shr (8 - bit % 8))).toByte()
        }
        return ByteArrayOutputStream().apply {
            write(byteArrayOf(0x00, 0x04, digits.length.toByte(), 0x91.toByte())) // no SMSC, SMS-DELIVER, international sender
            write(bcd(digits))
            write(byteArrayOf(0x00, 0x00)) // protocol, 7-bit coding
            write(bcd("24061512000000")) // time stamp and zone
            // The user data length counts septets, which is the character count here, written as
            // one byte.
            write(text.length)
            write(septets)
        }.toByteArray()
    }
}

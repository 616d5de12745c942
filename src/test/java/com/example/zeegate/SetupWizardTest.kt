/*
 * Covers the first-run path: MainActivity hands a fresh install to SetupWizardActivity, and the
 * wizard walks from intro through key generation to a finish step that saves the completion flag
 * and opens MainActivity.
 */
package com.example.zeegate

import android.content.Context
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SetupWizardTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun launcherOpensTheWizardUntilSetupIsComplete() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Robolectric starts each test with empty preferences, so setup_complete is false here.
        val main = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        assertTrue(main.isFinishing)
        assertEquals(SetupWizardActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun wizardMakesTheKeysThenFinishes() {
        val wizard = Robolectric.buildActivity(SetupWizardActivity::class.java).setup().get()
        val next = wizard.findViewById<Button>(R.id.btn_next_step)
        next.performClick() // intro -> keys
        assertEquals(wizard.getString(R.string.btn_generate_keys), next.text.toString())
        next.performClick() // generate
        assertTrue(!next.isEnabled)
        // Generation runs as delayed main-looper work, so the test advances virtual time in two
        // steps rather than waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500)) // words made and saved
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000)) // then shown
        // The description text has the words on its third line and the derived address on its
        // last.
        val shown = wizard.findViewById<TextView>(R.id.step_description).text.lines()
        assertEquals(12, shown[2].split(" ").size)
        assertTrue(shown.last().matches(Regex("green1[0-9a-f]{24}")))
        // The shown words are the ones WalletManager saved.
        assertEquals(shown[2].split(" "), WalletManager(wizard).getMnemonic())

        next.performClick() // -> finish step
        assertEquals(wizard.getString(R.string.setup_step_3_title), wizard.findViewById<TextView>(R.id.step_title).text)
        next.performClick() // finish
        // This flag is what makes MainActivity skip the wizard on the next launch.
        assertTrue(app.getSharedPreferences("zeegate_prefs", Context.MODE_PRIVATE).getBoolean("setup_complete", false))
        assertEquals(MainActivity::class.java.name, shadowOf(wizard).nextStartedActivity.component!!.className)
        assertTrue(wizard.isFinishing)
    }
}

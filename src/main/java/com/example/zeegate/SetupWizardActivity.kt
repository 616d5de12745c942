/*
 * Runs a three-step first-run wizard driven by one button. Step 1 moves on to the key step. Step 2
 * generates a mnemonic through WalletManager, saves it, and shows the words and the address. Step
 * 3 records completion in shared preferences and opens MainActivity. currentStep and
 * generatedMnemonic together decide what the next press does.
 */
package com.example.zeegate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.example.zeegate.databinding.ActivitySetupWizardBinding

class SetupWizardActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySetupWizardBinding
    private lateinit var walletManager: WalletManager
    private var generatedMnemonic: List<String>? = null
    /**
     * Runs from 1 to 3; handleNextStep only moves it forward.
     */
    private var currentStep = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetupWizardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        walletManager = WalletManager(this)

        binding.btnNextStep.setOnClickListener {
            handleNextStep()
        }
    }

    private fun handleNextStep() {
        when (currentStep) {
            1 -> {
                currentStep = 2
                binding.stepIcon.setImageResource(android.R.drawable.ic_menu_edit)
                binding.stepTitle.text = getString(R.string.setup_step_2_title)
                binding.stepDescription.text = getString(R.string.setup_step_2_desc)
                binding.btnNextStep.text = getString(R.string.btn_generate_keys)
            }
            2 -> {
                // The first press in step 2 starts generation. Once generatedMnemonic is set, the
                // next press moves to step 3, so generation runs at most once per activity
                // instance.
                if (generatedMnemonic == null) {
                    startKeyGeneration()
                } else {
                    currentStep = 3
                    binding.stepIcon.setImageResource(android.R.drawable.ic_menu_share)
                    binding.stepTitle.text = getString(R.string.setup_step_3_title)
                    binding.stepDescription.text = getString(R.string.setup_step_3_desc)
                    binding.setupStatusText.visibility = View.GONE
                    binding.btnNextStep.text = getString(R.string.btn_finish_setup)
                }
            }
            3 -> {
                markSetupComplete()
            }
        }
    }

    private fun startKeyGeneration() {
        // Disabling the button keeps a second press from starting another generation; only the
        // inner callback enables it again.
        binding.btnNextStep.isEnabled = false
        binding.setupProgress.visibility = View.VISIBLE
        binding.setupStatusText.visibility = View.VISIBLE
        binding.setupStatusText.text = "Accessing Secure Element..."

        // Simulated generation delay
        binding.root.postDelayed({
            binding.setupStatusText.text = "Generating hardware-backed mnemonic..."
            val mnemonic = walletManager.generateMnemonic()
            walletManager.saveMnemonic(mnemonic)
            generatedMnemonic = mnemonic

            binding.root.postDelayed({
                binding.setupProgress.visibility = View.GONE
                val address = walletManager.getAddress()
                binding.stepDescription.text = "Write down these 12 words:\n\n${mnemonic.joinToString(" ")}\n\nYour Address:\n$address"
                binding.setupStatusText.text = "Identity Secured in Keystore"
                binding.btnNextStep.isEnabled = true
                binding.btnNextStep.text = "I've backed up my mnemonic"
            }, 2000)
        }, 1500)
    }

    private fun markSetupComplete() {
        // apply writes the flag in the background, and finish removes the wizard so Back does not
        // return to it.
        val prefs = getSharedPreferences("zeegate_prefs", Context.MODE_PRIVATE)
        prefs.edit().putBoolean("setup_complete", true).apply()
        
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}

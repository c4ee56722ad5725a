package com.telsarix.securitymanager.pincode

import android.os.Bundle
import android.view.View
import app.ui.binding.ActivityRegCompleteBinding
import base.BaseActivity
import java.net.URLDecoder

class RegResultCompleteActivity: BaseActivity() {

    private lateinit var binding: ActivityRegCompleteBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegCompleteBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.completeButton.setOnClickListener { onBackClick(it) }

        // Decodes the device name as UTF-8, turning '+' into a space; if decoding throws, e.g. on
        // a null extra or a bad % escape, the raw extra is shown instead.
        try {
            val deviceName = intent.getStringExtra("key_comp_device")
            binding.descriptionDevice.setText(URLDecoder.decode(deviceName, "UTF-8"))
        } catch (e: Exception) {
            binding.descriptionDevice.setText(intent.getStringExtra("key_comp_device"))
        }
        // The date is shown exactly as passed.
        binding.descriptionDate.setText(intent.getStringExtra("key_comp_date"))
    }

    private fun onBackClick(view: View) {
        finish()
    }
}

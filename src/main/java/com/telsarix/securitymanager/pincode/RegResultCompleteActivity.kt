/*
 * Shows a registration-complete screen filled from intent extras, with a button that only closes
 * it.
 */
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

        binding.btnComp.setOnClickListener { onBackClick(it) }

        try {
            // The device name is URL-decoded as UTF-8. If decoding throws, for example on a
            // missing extra or a broken percent escape, the raw extra is shown instead.
            val deviceName = intent.getStringExtra("key_comp_device")
            binding.desDevice.setText(URLDecoder.decode(deviceName, "UTF-8"))
        } catch (e: Exception) {
            binding.desDevice.setText(intent.getStringExtra("key_comp_device"))
        }
        // The date is shown exactly as passed, with no parsing.
        binding.desDate.setText(intent.getStringExtra("key_comp_date"))
    }

    private fun onBackClick(view: View) {
        finish()
    }
}

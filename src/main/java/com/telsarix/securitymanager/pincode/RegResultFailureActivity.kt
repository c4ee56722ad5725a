/*
 * Shows a registration failure screen whose message depends on the key_result_type extra, and
 * closes with result code -999 when its button is pressed.
 */
package com.telsarix.securitymanager.pincode

import android.os.Bundle
import android.view.View
import app.ui.binding.ActivityRegFailureBinding
import com.telsarix.securitymanager.R
import base.BaseActivity
import navigation.Navigator

class RegResultFailureActivity: BaseActivity() {

    private lateinit var binding: ActivityRegFailureBinding
    /**
     * Stays 9999 when the intent carries no result type.
     */
    private var resultType = 9999

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegFailureBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnFinish.setOnClickListener { onBackClick(it) }

        resultType = intent.getIntExtra("key_result_type", 9999)

        // A value that matches none of the three cases leaves the layout's own text and icon in
        // place.
        when (resultType) {
            Navigator.RESULT_INVALID_OTP -> {
                binding.tvDes.text = getString(R.string.OTP_ERROR_TXT03)
            }
            Navigator.RESULT_EXPIRED_OTP -> {
                binding.tvDes.text = getString(R.string.OTP_ERROR_TXT04)
            }
            // Only this case swaps the icon and shows key_err_code, which is 0 when absent.
            9998 -> {
                binding.ivFail.setImageResource(R.drawable.icon_etcerror_80)
                binding.tvDes.text = getString(R.string.OTP_ERROR_TXT01, intent.getIntExtra("key_err_code", 0).toString())
            }
        }
    }

    private fun onBackClick(view: View) {
        // The caller receives -999 as the result code when this button closes the screen.
        this.setResult(-999)
        finish()
    }
}

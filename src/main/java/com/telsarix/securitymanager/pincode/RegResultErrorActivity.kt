/*
 * Shows a registration error screen whose icon and message depend on the key_result_type extra,
 * and closes when the retry button is pressed.
 */
package com.telsarix.securitymanager.pincode

import android.os.Bundle
import android.view.View
import app.ui.binding.ActivityRegErrorBinding
import com.telsarix.securitymanager.R
import base.BaseActivity

class RegResultErrorActivity: BaseActivity() {

    private lateinit var binding: ActivityRegErrorBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegErrorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnRetry.setOnClickListener { onBackClick(it) }

        // A missing extra becomes 9999, so only an explicit 9997 takes the isServerError branch;
        // every other value shows ivNetError and the generic text.
        val errorType = intent.getIntExtra("key_result_type", 9999)
        val isServerError = errorType == 9997

        binding.ivFail.visibility = if (isServerError) View.VISIBLE else View.GONE
        binding.ivNetError.visibility = if (!isServerError) View.VISIBLE else View.GONE

        binding.tvDes.text = if (isServerError) {
            // key_err_code is put into the message as text and is 0 when absent; for example, 9997
            // with code 42 shows ivFail and a message containing 42.
            getString(R.string.OTP_ERROR_TXT01, intent.getIntExtra("key_err_code", 0).toString())
        } else {
            getString(R.string.OTP_ERROR_TXT02)
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }
}

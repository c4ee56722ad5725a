/*
 * Shows the licence-agreement screen and records acceptance. setupViews builds the agreement
 * sentence with the EULA term coloured, wires the checkbox, the detail row and the confirm button,
 * and then sets the first button style. The checkbox state is read on each click rather than
 * stored in a field. Accepting with the box checked saves the agreement through LicenseTextLoader
 * and returns RESULT_OK to the caller; otherwise a toast asks the user to tick the box. From API
 * 33 the auth and notice receiver channels are registered here, while the application class
 * registers them on older versions.
 */
package com.telsarix.securitymanager.eula

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.eula.LicenseTextLoader
import app.receivers.ReceiverRegistrar
import app.ui.binding.EulaActivityBinding
import com.telsarix.securitymanager.R
import base.BaseActivity
import app.dialog2.AlertHelper

class EulaActivity : BaseActivity() {

  lateinit var binding: EulaActivityBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = EulaActivityBinding.inflate(layoutInflater)
    setContentView(binding.root)

    setupViews()

    if (Build.VERSION.SDK_INT >= 33) {
      ReceiverRegistrar(applicationContext).registerAuthChannel()
      ReceiverRegistrar(applicationContext).registerNoticeChannel()
    }
  }

  // UI 컴포넌트 초기화
  fun setupViews() {
    val upperCaseEula = getString(R.string.EULA_TXT011)
    val eulaString = SpannableString(upperCaseEula)
    // String.format inserts the term's plain text via toString, so the SpannableString carries no
    // styling into fullMessage.
    val fullMessage = String.format(getString(R.string.EULA_TXT012), eulaString)

    val spannableText = SpannableString(fullMessage)
    val eulaIndex = spannableText.indexOf(getString(R.string.EULA_TXT011))
    val eulaLength = eulaString.length
    // Both searches find the same first occurrence, so the span runs from the term's start to its
    // end; for example, a four-character term found at index 10 is coloured from 10 to 14.
    val eulaIndex2 = spannableText.indexOf(getString(R.string.EULA_TXT011))
    spannableText.setSpan(
      ForegroundColorSpan(getColor(R.color.B3)),
      eulaIndex,
      eulaIndex2 + eulaLength,
      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    binding.eulaText.text = spannableText

    binding.eulaCheckBox.setOnClickListener { onCheckChanged(it) }
    binding.eulaLayout.setOnClickListener { onDetailClicked(it) }
    binding.confirmButton.setOnClickListener { onAcceptClicked(it) }

    updateAcceptButton()
  }

  fun onCheckChanged(view: View) {
    updateAcceptButton()
  }

  // EULA 상세보기 클릭 처리
  fun onDetailClicked(view: View) {
    openEulaDetail()
  }

  // EULA 동의 버튼 클릭 처리
  fun onAcceptClicked(view: View) {
    if (binding.eulaCheckBox.isChecked) {
      LicenseTextLoader.setEulaAgreed(this, true)
      setResult(RESULT_OK)
      finish()
      // The left-to-right slide reverses the right-to-left slide used when screens are opened.
      overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right)
    } else {
      Toast.makeText(this, getString(R.string.EULA_TOAST01), Toast.LENGTH_SHORT).show()
    }
  }

  override fun onBackKeyPressed() {
    // Back does not just close the screen; it goes through the end dialog.
    AlertHelper.showEndDialog(this)
  }

  // EULA 상세화면 열기
  fun openEulaDetail() {
    val intent = Intent(this, EulaDetailActivity::class.java)
    // CLEAR_TOP with SINGLE_TOP reuses an existing detail screen at the top of the task instead of
    // stacking another copy.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
    startActivity(intent)
    overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left)
  }

  // 버튼 상태 업데이트
  fun updateAcceptButton() {
    // The current background is tinted in place and assigned back. The button stays clickable
    // either way, because onAcceptClicked checks the box itself.
    val drawable = binding.confirmButton.background
    if (binding.eulaCheckBox.isChecked) {
      drawable.setTint(ContextCompat.getColor(this, R.color.mainColorSafe))
      binding.confirmButton.background = drawable
      binding.confirmButton.setTextColor(ContextCompat.getColor(this, R.color.Text_White))
    } else {
      drawable.setTint(ContextCompat.getColor(this, R.color.Line3))
      binding.confirmButton.background = drawable
      binding.confirmButton.setTextColor(ContextCompat.getColor(this, R.color.Text_White_60))
    }
  }
}

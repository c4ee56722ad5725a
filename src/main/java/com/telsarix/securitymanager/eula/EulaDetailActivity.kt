package com.telsarix.securitymanager.eula

import android.os.Bundle
import android.view.MenuItem
import app.eula.LicenseTextLoader
import app.ui.binding.EulaDetailActivityBinding
import com.telsarix.securitymanager.R
import base.BaseActivity

class EulaDetailActivity : BaseActivity() {

  lateinit var binding: EulaDetailActivityBinding

  /**
   * The %s receives the EULA text as raw HTML. The trailing breaks pad the bottom, and word-break
   * wraps long words.
   */
  val htmlTemplate = "<html><head>"+
          "<style type=\"text/css\"> body {word-break: break-all; word-break: break-word} </style>"+
          "</head><body>%s<br><br><br></body></html>"

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = EulaDetailActivityBinding.inflate(layoutInflater)
    setContentView(binding.root)
    setupWebView()
  }

  // 툴바 설정
  fun setupToolbar() {
    setSupportActionBar(binding.toolbar) // Toolbar를 SupportActionBar로 설정
    val title = getString(R.string.EULA_DES_TTL01) // 타이틀 설정
    supportActionBar?.title = title // 타이틀 적용
    supportActionBar?.setDisplayHomeAsUpEnabled(true) // 뒤로가기 버튼 활성화
  }

  // WebView 설정
  fun setupWebView() {
    // The toolbar is set up here, so onCreate needs only this one call.
    setupToolbar() // 툴바 설정

    binding.eulaWebView.settings.apply {
      javaScriptEnabled = true // 자바스크립트 활성화
      defaultTextEncodingName = "UTF-8" // 기본 텍스트 인코딩 설정
      setSupportZoom(false) // 줌 기능 비활성화
    }

    binding.eulaWebView.isHorizontalScrollBarEnabled = false // 가로 스크롤바 비활성화

    val eulaText = LicenseTextLoader.getEulaText(this) // EULA 텍스트 로드
    // The loaded text is inserted unescaped, so any markup in it is rendered.
    val htmlString = htmlTemplate.format(eulaText) // HTML 템플릿에 EULA 텍스트 삽입
    binding.eulaWebView.loadDataWithBaseURL(null, htmlString, "text/html", "UTF-8", null) // WebView에 HTML 로드
  }

  // 툴바 아이템 선택 처리
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      android.R.id.home -> {
        // The home arrow is routed to the back dispatcher so it behaves like back. The item is
        // still passed on to super.
        onBackPressedDispatcher.onBackPressed() // 뒤로가기
      }
    }
    return super.onOptionsItemSelected(item)
  }
}

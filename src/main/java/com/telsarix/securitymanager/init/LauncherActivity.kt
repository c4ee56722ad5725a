/*
 * Runs the app's launch decision while keeping its own window undrawn, then forwards the user to a
 * setup step, a notice or patch dialog, or the main screen. onCreate starts startup helpers and
 * registers with SecurityBootstrap. When onInitFinished fires, the stored init step picks between
 * resuming setup directly and checking the patch notice first. Each setup screen is started for a
 * result, and onActivityResult maps the returned request code to the next step. Once setup is
 * complete, a device auth request's status code decides between expiry, token login, a retry
 * screen and MainActivity, which receives the launch extras.
 */
package com.telsarix.securitymanager.init

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver.OnPreDrawListener
import androidx.appcompat.app.AppCompatActivity
import bootstrap.InitFinishedListener
import bootstrap.SecurityBootstrap
import callbacks.PatchChoiceListener
import com.telsarix.securitymanager.main.MainActivity
import compat.PackageVersionCompat
import crypto.PasscodeStore
import fcm.FcmDevAuthData
import app.init.InitFlowManager
import app.listener.StatusListener
import net.welrolor.AuthInfo
import navigation.ActivityNavigator
import app.notice2.NoticeDialog
import patch.PatchDialogs
import app.preferences.InitStepPrefs
import app.preferences.PatchNoticePrefs
import app.preferences.PatchNoticePrefs.PatchNoticeState
import app.preferences.ServerUrlPrefs
import startup.StartupHelper
import util.CompatUtils
import app.dialog2.Logger

class LauncherActivity : AppCompatActivity(), InitFinishedListener {
    override fun onInitFinished(success: Boolean) {
        if (success) {
            ServerUrlPrefs.isServerInitialized = true
        }
        val step = InitStepPrefs.currentStep
        // Steps up to and including the permission step skip the patch notice. Later steps check
        // it first, matching onActivityResult, which moves past permission and then calls
        // checkPatchNotice.
        if (step <= InitStepPrefs.InitStep.INIT_STEP_PERMISSION.step) {
            startInitStep()
        } else {
            checkPatchNotice()
        }
    }

    private fun openMainIfAuthorized() {
        if (InitFlowManager.needsInitialization(this)) {
            openMainActivity()
        }
    }

    private fun checkPatchNotice() {
        val notiState = PatchNoticePrefs.patchNoticeState
        Logger.log("checkPatchNoti patchNoticeState: " + notiState)

        val patchNoticeVersion = PatchNoticePrefs.patchNoticeVersion
        Logger.log("checkPatchNoti patchNoticeVersion: " + patchNoticeVersion)

        val packageInfo =
            CompatUtils.getPackageInfo(packageManager, packageName, 16384)
        val versionCode = PackageVersionCompat.Impl.getVersionCode(packageInfo)
        Logger.log("checkPatchNoti CurrentAppVersionCode: " + versionCode)

        val patchNoticeUrl = PatchNoticePrefs.patchNoticeUrl
        Logger.log("checkPatchNoti url: " + patchNoticeUrl)
        // True only when the stored notice version is newer than the installed version code. For
        // example, notice 120 against installed 118 gives true, and 118 against 118 gives false.
        val isPatchNeeded = isPatchNeeded(PatchNoticePrefs.patchNoticeVersion.toLong())
        Logger.log("checkPatchNoti isPatchNeeded: " + isPatchNeeded)

        // A normal notice continues setup when it closes. An end-of-service notice closes the
        // launcher instead. A forced patch is shown only if the installed build is older. Every
        // other state goes straight on with setup.
        when (PatchNoticePrefs.patchNoticeState) {
            PatchNoticeState.NOTICE_NORMAL.code -> NoticeDialog.showNotice(
                this,
                PatchNoticePrefs.patchNoticeVersion,
                PatchNoticePrefs.patchNoticeUrl,
                false,
                ::startInitStep
            )

            PatchNoticeState.NOTICE_EOS.code -> NoticeDialog.showNotice(
                this,
                PatchNoticePrefs.patchNoticeVersion,
                PatchNoticePrefs.patchNoticeUrl,
                true,
                ::finish
            )

            PatchNoticeState.PATCH_FORCE.code -> if (isPatchNeeded(PatchNoticePrefs.patchNoticeVersion.toLong())) PatchDialogs.showForcePatch(
                this,
                object : PatchChoiceListener {
                    override fun onResult(choice: Int) {
                        // The choice only decides the flag passed to dismissForcePatch, since the
                        // launcher finishes for either answer.
                        PatchDialogs.dismissForcePatch(this@LauncherActivity, choice == 0)
                        finish()
                    }
                }) else startInitStep()

            else -> startInitStep()
        }
    }

    // Forwards the launch origin (and its payload) to the next screen.
    private fun putStartExtras(target: Intent) {
        // Defaults to -1 when the extra is absent. Only origins 2 and 3 carry an extra payload,
        // and any other value forwards just "from".
        val intExtra = intent.getIntExtra("from", -1)
        target.putExtra("from", intExtra)
        if (intExtra == 2) {
            target.putExtra("alert.code", intent.getStringExtra("alert.code"))
        } else if (intExtra == 3) {
            target.putExtra(
                "auth.data",
                CompatUtils.getParcelableExtra<FcmDevAuthData>(
                    intent,
                    "auth.data",
                    FcmDevAuthData::class.java
                )
            )
        }
    }

    private fun isPatchNeeded(patchVersion: Long): Boolean {
        return patchVersion > PackageVersionCompat.Impl.getVersionCode(
            CompatUtils.getPackageInfo(
                packageManager, packageName, 16384
            )
        )
    }

    private fun startInitStep() {
        // While the stored step is below the finish step, setup resumes at that step. Otherwise
        // setup is done, and the device is authenticated instead.
        if (InitStepPrefs.currentStep < InitStepPrefs.InitStep.INIT_STEP_FINISH.step) {
            InitFlowManager.startInitStep(this, InitStepPrefs.currentStep)
        } else {
            InitFlowManager.requestDeviceAuth(
                this,
                object : StatusListener {
                    override fun onStatus(i: Int, authInfo: AuthInfo?) {
                        // Status 9999 opens screen 9999 with request code 9999. A successful
                        // result there calls startInitStep again, which requests device auth once
                        // more.
                        if (i != 9999) {
                            when (i) {
                                // Statuses 203 and 204 both open the expire screen, separated only
                                // by request codes 1000 and 1001. Status 205 opens token login,
                                // and any other status falls through to openMainIfAuthorized.
                                203 -> ActivityNavigator.navigateForResult(
                                    this@LauncherActivity,
                                    InitStepPrefs.InitStep.INIT_STEP_EXPIRE.value,
                                    1000
                                )

                                204 -> ActivityNavigator.navigateForResult(
                                    this@LauncherActivity,
                                    InitStepPrefs.InitStep.INIT_STEP_EXPIRE.value,
                                    1001
                                )

                                205 -> ActivityNavigator.navigateForResult(
                                    this@LauncherActivity,
                                    InitStepPrefs.InitStep.INIT_STEP_TOKEN_LOGIN.value,
                                    1002
                                )

                                else -> openMainIfAuthorized()
                            }
                        } else {
                            ActivityNavigator.navigateForResult(
                                this@LauncherActivity,
                                9999,
                                9999
                            )
                        }
                    }
                })
        }
    }

    private fun openMainActivity() {
        val target = Intent(this, MainActivity::class.java)
        putStartExtras(target)
        // If MainActivity is already in the task, these flags bring it to the top instead of
        // stacking a new copy. Finishing afterwards removes the launcher from the back stack.
        target.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(target)
        overridePendingTransition(
            com.telsarix.securitymanager.R.anim.slide_in_from_right,
            com.telsarix.securitymanager.R.anim.slide_out_to_left
        )
        finish()
    }

    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed screen closes the launcher before any request code is examined.
        if (resultCode != RESULT_OK) {
            finish()
            return
        }
        // Only this branch writes currentStep here, moving it to EULA so that a later
        // onInitFinished routes through the patch notice.
        if (requestCode == InitStepPrefs.InitStep.INIT_STEP_PERMISSION.value) {
            InitStepPrefs.currentStep = InitStepPrefs.InitStep.INIT_STEP_EULA.step
            checkPatchNotice()
        } else if (requestCode == InitStepPrefs.InitStep.INIT_STEP_EULA.value) {
            InitFlowManager.startInitStep(this, InitStepPrefs.InitStep.INIT_STEP_REG_LOGIN.step)
        } else if (requestCode == InitStepPrefs.InitStep.INIT_STEP_REG_LOGIN.value) {
            InitFlowManager.startInitStep(this, InitStepPrefs.InitStep.INIT_STEP_REG_AUTH.step)
        } else if (requestCode == InitStepPrefs.InitStep.INIT_STEP_REG_AUTH.value) {
            InitFlowManager.startInitStep(this, InitStepPrefs.InitStep.INIT_STEP_PINCODE.step)
        } else if (requestCode == InitStepPrefs.InitStep.INIT_STEP_EXPIRE.value) {
            // After expiry, login restarts at the registration login step with the extra false
            // argument.
            InitFlowManager.startInitStep(this, InitStepPrefs.InitStep.INIT_STEP_REG_LOGIN.step, false)
        } else if (requestCode == InitStepPrefs.InitStep.INIT_STEP_TOKEN_LOGIN.value) {
            openMainActivity()
        } else if (requestCode == 9999) {
            startInitStep()
        } else if (requestCode == InitFlowManager.REQUEST_CODE_INTRO) {
            if (resultCode == RESULT_OK) {
                openMainActivity()
                return
            }
            finish()
        } else if (requestCode == InitFlowManager.REQUEST_CODE_SECOND) {
            if (resultCode == RESULT_OK) {
                // When showIntroIfNeeded returns true, the main screen is not opened here.
                if (!InitFlowManager.showIntroIfNeeded(this)) openMainActivity()
                return
            }
            finish()
        } else {
            // Any unrecognised request code goes straight to the main screen.
            openMainActivity()
        }
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = findViewById<View>(android.R.id.content)
        // Keeps the content from being drawn while the launcher decides where to go.
        content.viewTreeObserver.addOnPreDrawListener(object : OnPreDrawListener {
            // Returning false cancels every draw pass. Nothing in this class removes the listener,
            // so the window stays blank until the launcher finishes.
            public override fun onPreDraw(): Boolean {
                return false
            }
        })
        StartupHelper(applicationContext).start()
        // Passes this activity, which also implements InitFinishedListener.
        SecurityBootstrap.attach(this)
        val passcodeStore = PasscodeStore(this)
        // A passcode is generated only when no key entry exists yet, so an existing one survives
        // relaunches.
        if (!passcodeStore.hasKeyEntry()) {
            passcodeStore.refreshPasscode()
        }
    }
}

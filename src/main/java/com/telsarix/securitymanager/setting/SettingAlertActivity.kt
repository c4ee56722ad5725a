/*
 * Lets the user switch alert types on or off and saves them to the alert SharedPreferences only
 * when Apply is pressed. On create, the stored values are read into a baseline map and copied into
 * a working map that the adapter edits in place. Each adapter change calls checkChanges, which
 * compares the two maps and enables or disables the Apply item through hasChanges and
 * invalidateOptionsMenu. Saving writes the working map and makes it the new baseline.
 */
package com.telsarix.securitymanager.setting

import android.content.SharedPreferences
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.preferences.AlertPreferences
import com.telsarix.securitymanager.R
import base.BaseActivity
import t6.AlertSettingAdapter

class SettingAlertActivity : BaseActivity(), AlertSettingAdapter.ChangeListener {

    private lateinit var sharedPref: SharedPreferences

    /**
     * Sets whether the Apply item is enabled in onPrepareOptionsMenu; checkChanges sets it and
     * savePrefs clears it.
     */
    private var hasChanges: Boolean = false

    /**
     * Holds the values as last loaded or saved; checkChanges compares newPrefSet against it.
     */
    private lateinit var oldPrefSet: HashMap<String, Boolean?>
    /**
     * This same map instance is handed to AlertSettingAdapter, so it is filled in place and never
     * reassigned.
     */
    private var newPrefSet = HashMap<String, Boolean?>()

    private lateinit var alertAdapter: AlertSettingAdapter

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings_alert)
        // loadPrefs must run before setupList: it fills newPrefSet before the adapter receives it,
        // and it initialises the lateinit fields that checkChanges and savePrefs read.
        loadPrefs()
        setupList()
        setupToolbar()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_setting_alert, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menu?.findItem(R.id.action_apply)?.isEnabled = hasChanges
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                navigator.back()
            }
            R.id.action_apply -> {
                savePrefs()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    private fun loadPrefs() {
        sharedPref = getSharedPreferences(AlertPreferences.ALERT_PREFS_NAME, MODE_PRIVATE)
        oldPrefSet = (sharedPref.all as HashMap<String, Boolean?>)
        newPrefSet.putAll(oldPrefSet)
    }

    private fun savePrefs() {
        val edit = sharedPref.edit()
        newPrefSet.forEach {
            // A null value is saved as true, the same default checkChanges assumes for an absent
            // key.
            edit.putBoolean(it.key, it.value?:true)
        }
        edit.apply()

        // Copying the saved values into the baseline makes the next checkChanges report no change
        // until the user edits again.
        oldPrefSet.clear()
        oldPrefSet.putAll(newPrefSet)

        hasChanges = false
        invalidateOptionsMenu()

        Toast.makeText(this, R.string.SET_ALARM_TOAST01, Toast.LENGTH_SHORT).show()
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        supportActionBar?.apply {
            setTitle(R.string.SET_TXT02)
            setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun setupList() {
        val listAlert = findViewById<RecyclerView>(R.id.list_alert)
        val alertTitles = resources.getStringArray(R.array.board_type_title)

        alertAdapter = AlertSettingAdapter(alertTitles, newPrefSet)
        alertAdapter.setItemListener(this)

        val layoutMgr = LinearLayoutManager(this)

        with (listAlert) {
            layoutManager = layoutMgr
            adapter = alertAdapter
        }
    }

    override fun checkChanges() {
        hasChanges = false

        // Only AlertType keys are compared, and a key missing from either map counts as true. For
        // example, a baseline without the key and a working value of false differ, so Apply is
        // enabled. return@forEach ends only the current iteration, so later keys are still checked
        // but can only set the flag to true again.
        AlertPreferences.AlertType.values().forEach {
            val oldValue = oldPrefSet.getOrDefault(it.key, true)
            val newValue = newPrefSet.getOrDefault(it.key, true)

            if (oldValue != newValue) {
                hasChanges = true
                return@forEach
            }
        }

        invalidateOptionsMenu()
    }
}

package app.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import alert.AlertHistoryReqData
import alert.AlertResData
import app.api.OscManager
import com.telsarix.securitymanager.R
import app.api.error.ErrorInfo
import app.api.callback.ResponseCallback
import navigation.ActivityNavigator
import adapter.AlertAdapter
import app.ui.binding.MainAlertLogBinding

//  Home best 3 log fragment for alert
class HomeAlertFragment : Fragment()
{
    lateinit var binding: MainAlertLogBinding
    lateinit var alertAdapter: AlertAdapter

    //  Callback for click tittle
    private fun onHelpClick(v: View)
    {
        ActivityNavigator.openHelp(requireActivity())
    }

    //  Get alert history
    fun loadAlerts()
    {
        // Only page 1 is requested, and at most its first three entries are shown.
        val page = 1    // request data
        val request = AlertHistoryReqData(page, null, null, null, null, null, null, "Y")
        val oscManager = OscManager(requireContext())
        oscManager.requestAlertHistory(request, object : ResponseCallback<AlertResData>
        {
            // The view changes only when status is 200. Any other status leaves the list and the
            // empty layout as they were.
            override fun onSuccess(resData: AlertResData)
            {
                //  Check callback data
                if (resData.status.toInt() == 200)
                {
                    //  Set data count is only 3 or not
                    val items = if(resData.datas.contents.size > 3) { //  only 3 item view
                        // Keeps indices 0 to 2, so 5 items show as 3. This branch runs only above
                        // 3 items, so subList never goes out of range.
                        resData.datas.contents.subList(0,3) }
                        //  all items
                        else {
                            resData.datas.contents
                        }
                    alertAdapter.setItems(items)
                    alertAdapter.notifyDataSetChanged() // update list
                    // Testing the full list gives the same result as testing the trimmed one,
                    // since trimming happens only above 3 items.
                    val isEmptyList = resData.datas.contents.isEmpty()
                    if (isEmptyList) {
                        // Exactly one of the empty layout and the list is visible at a time.
                        binding.emptyLayout.visibility = View.VISIBLE
                        binding.reportHistoryRv.visibility = View.GONE
                    } else {
                        binding.emptyLayout.visibility = View.GONE
                        binding.reportHistoryRv.visibility = View.VISIBLE
                    }
                }
            }
            // Any failure shows the empty layout. Items already in the adapter stay, but hidden.
            override fun onFailure(error: Throwable?, errorInfo: ErrorInfo?)
            {
               //  No data
                binding.emptyLayout.visibility = View.VISIBLE
                binding.reportHistoryRv.visibility = View.GONE
            }
        })
    }

    //  Function for initialize home view
    fun initViews()
    {
        binding.tvTitle.setText(getString(R.string.HOME_TTL03))  //  title
        binding.titleLayout.setOnClickListener { v -> onHelpClick(v) }  //  click title
        val layoutManager = LinearLayoutManager(requireContext())   //  Linear layout view
        alertAdapter = AlertAdapter()   //  AlertAdapter instance for list adapter
        binding.reportHistoryRv.layoutManager = layoutManager   //  set recycler view layout you want
        binding.reportHistoryRv.adapter = alertAdapter  //  set recycler view adapter you want
    }

    //  Shall badge visible or not
    fun setBadgeVisible(visible: Boolean)
    {
        binding.ivBadge.visibility = if(visible) View.VISIBLE
        else View.GONE
    }

    override fun onActivityCreated(savedInstanceState: Bundle?)
    {
        super.onActivityCreated(savedInstanceState)
        // Must run before loadAlerts, because the callback uses alertAdapter, which is lateinit
        // and assigned in initViews.
        initViews()
        loadAlerts()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View
    {
        // Not attached to container here; the fragment manager adds the returned root. binding is
        // set before onActivityCreated reads it.
        binding = MainAlertLogBinding.inflate(inflater, container, false)
        //  No data layout
        binding.tvEmpty.setText(R.string.HOME_DES04)
        return binding.root
    }
}

/*
 * Fills the home screen's login card with at most the first three entries of login-history page 1,
 * or shows an empty layout when there are none or the request fails. onCreateView inflates the
 * binding, then onActivityCreated calls initViews before loadLoginInfo, so the adapter exists
 * before the callback fills it. Tapping the title opens the full login history screen.
 */
package app.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.OscManager
import com.telsarix.securitymanager.R
import app.api.error.ErrorInfo
import app.api.callback.ResponseCallback
import app.loginhistory2.LoginHistoryReqData
import app.loginhistory2.LoginHistoryResponse
import navigation.ActivityNavigator
import adapter.HomeLoginAdapter
import app.ui.binding.MainLoginLogBinding

//  Home best 3 log fragment for login
class HomeLoginFragment : Fragment()
{
    /**
     * Assigned in onCreateView; the callbacks below read it whenever the response arrives.
     */
    lateinit var binding: MainLoginLogBinding
    /**
     * Created in initViews, so loadLoginInfo must run after initViews or setItems throws on an
     * uninitialized property.
     */
    lateinit var loginAdapter: HomeLoginAdapter

    //  Callback for click title
    private fun onLoginClick(v: View)
    {
        ActivityNavigator.openLoginHistory(this@HomeLoginFragment.requireActivity())
    }

    //  Get login history
    fun loadLoginInfo()
    {
        val page = 1 // request data
        // Asks for page 1 with the other filters null and an array holding only COM_BTN_LOGIN.
        val request = LoginHistoryReqData(null, null, null, null, page, null, null, arrayOf("COM_BTN_LOGIN"))
        val oscManager = OscManager(requireContext())
        oscManager.requestLoginHistory(request, object : ResponseCallback<LoginHistoryResponse>
        {
            override fun onSuccess(resData: LoginHistoryResponse)
            {
                //  set data count is only 3 or not
                val items = if(resData.data.logs.size > 3) { //  only 3 item view
                    resData.data.logs.subList(0,3) }
                    //  all items
                    else {
                        resData.data.logs
                    }
                loginAdapter.setItems(items)
                loginAdapter.notifyDataSetChanged() // update list
                // Checked on the full list, which is empty exactly when the trimmed list is.
                val isEmptyList = resData.data.logs.isEmpty()
                if (isEmptyList) {
                    binding.emptyLayout.visibility = View.VISIBLE
                    binding.reportHistoryRv.visibility = View.GONE
                } else {
                    binding.emptyLayout.visibility = View.GONE
                    binding.reportHistoryRv.visibility = View.VISIBLE
                }
            }
            // Any failure hides the list without clearing the adapter's earlier items.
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
        binding.tvTitle.setText(getString(R.string.HOME_TTL02)) //  Title
        binding.titleLayout.setOnClickListener { v -> onLoginClick(v) } //  click title
        val layoutManager = LinearLayoutManager(requireContext())   //  Linear layout manager itself
        loginAdapter = HomeLoginAdapter(requireContext())    //  HomeLoginAdapter for list adapter
        binding.reportHistoryRv.layoutManager = layoutManager   //  set recycler view layout you want
        binding.reportHistoryRv.adapter = loginAdapter  //  set recycler view adapter you want
    }

    override fun onActivityCreated(savedInstanceState: Bundle?)
    {
        super.onActivityCreated(savedInstanceState)
        initViews()
        loadLoginInfo()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View
    {
        binding = MainLoginLogBinding.inflate(inflater, container, false)
        return binding.root
    }
}

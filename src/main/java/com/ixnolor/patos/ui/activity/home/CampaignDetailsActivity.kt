/*
 * Shows one campaign. The layout is inflated and set, then the web view client and close button
 * are wired. The campaign live data is observed before the load starts, so the result reaches
 * CallbackDispatcher. The load runs in the view model's scope, which outlives a configuration
 * change of this activity.
 */
package com.ixnolor.patos.ui.activity.home

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.common.StorageLocator
import app.home.handlers.CampaignWebViewClient
import app.home.handlers.ToolbarCloseClickListener
import app.viewmodel.CampaignViewModel
import app.viewmodel.GetCampaignContinuation
import databinding.CampaignDetailsBinding
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.callbacks.CallbackDispatcher
import base.BaseActivity

/** One campaign: its image and its web page, for the id in the "campaignData" extra. */
class CampaignDetailsActivity : BaseActivity() {
    lateinit var binding: CampaignDetailsBinding
    val analyticsLogger: Lazy<AnalyticsTracker> = inject()
    val storageLocator: Lazy<StorageLocator> = inject()
    private val viewModel: CampaignViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and not attached, since setContentView attaches the root next.
        binding = CampaignDetailsBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        onContentViewSet()
        binding.webView.webViewClient = CampaignWebViewClient(this)
        binding.imgBtnClose.setOnClickListener(ToolbarCloseClickListener(this, 0))
        viewModel.campaignLiveData.observe(this, CallbackDispatcher(this, 1))
        // A missing extra becomes an empty id rather than null, so the load always starts.
        viewModel.viewModelScope.launch(block = GetCampaignContinuation(viewModel, intent.getStringExtra("campaignData") ?: "", null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }
}

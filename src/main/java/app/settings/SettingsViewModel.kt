package app.settings

import androidx.lifecycle.ViewModel
import app.data.repository.CampaignRepository

/** The admin settings screen's view model. */
class SettingsViewModel(val campaignRepository: CampaignRepository) : ViewModel()

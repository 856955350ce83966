package app.viewmodel

suspend fun HomeViewModel.checkIFCurrentVersionIsDeprecation() {
    val settings = globalSettingsRepository.getSettings()
    if (settings != null) {
        val deprecatedVersion = settings.deprecatedVersion
        // Only versions of 20 or more are posted. Null settings leave the value unchanged.
        if (deprecatedVersion >= 20) {
            deprecatedVersionData.value = deprecatedVersion
        }
    }
}

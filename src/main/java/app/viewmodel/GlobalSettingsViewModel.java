/*
 * Holds the global settings repository and a live data of a Boolean paired with the app's global
 * settings, which is exposed through two fields.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.model.AppGlobalSettings;
import app.data.repository.GlobalSettingsRepository;
import kotlin.Pair;

public final class GlobalSettingsViewModel extends ViewModel {
    public final GlobalSettingsRepository globalSettingsRepository;
    public MutableLiveData<Pair<Boolean, AppGlobalSettings>> settingsState;
    public final MutableLiveData<Pair<Boolean, AppGlobalSettings>> settingsLiveData;

    public GlobalSettingsViewModel(GlobalSettingsRepository globalSettingsRepository) {
        super();
        this.globalSettingsRepository = globalSettingsRepository;
        this.settingsLiveData = new MutableLiveData<>();
        // Both fields start as the same object, but settingsState can be reassigned later, which
        // would make the two differ.
        this.settingsState = this.settingsLiveData;
    }

}

package d7;

import androidx.lifecycle.ViewModel;
import kotlinx.coroutines.CoroutineScope;

/** androidx.lifecycle's viewModelScope under the short name the code calls. */
public final class k_2 {
    private k_2() {}

    public static CoroutineScope m(ViewModel viewModel) {
        return androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
    }
}

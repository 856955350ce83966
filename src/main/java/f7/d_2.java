package f7;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/** Firebase Auth's error helper, as far as the code calls it. */
public final class d_2 {
    private d_2() {}

    /** An error message from the backend as a failed Status carrying that message. */
    public static Status t(String message) {
        return new Status(CommonStatusCodes.INTERNAL_ERROR, message);
    }
}

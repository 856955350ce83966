package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * Creates the main-looper handler and the dispatcher built on it.
 */
object MainThreadHandler {

    /**
     * Built once, on first access of this object. Any throwable is swallowed, so that access never
     * fails.
     */
    private val mainDispatcher: MainCoroutineDispatcher? = try {
        HandlerContext(
            createMainHandler(Looper.getMainLooper()),
            null,
            false
        )
    } catch (t: Throwable) {
        // Any failure leaves the dispatcher unset
        null
    }

    @JvmStatic
    fun createMainHandler(mainLooper: Looper): Handler =
        if (Build.VERSION.SDK_INT >= 28) {
            // Handler.createAsync is only available from API 28, so it is looked up by reflection
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, mainLooper) as Handler
        } else {
            // Below API 28 the async constructor is not public. The true argument makes the
            // handler's messages asynchronous.
            try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                ).newInstance(mainLooper, null, true) as Handler
            } catch (e: NoSuchMethodException) {
                // Fall back to a plain handler when the async constructor is missing
                Handler(mainLooper)
            }
        }

    @Volatile
    private var choreographer: Choreographer? = null
}

package tb;

import android.util.Log;

/** Sends one ML Kit usage event; with no usage-logging transport here, it goes to the log. */
public final class e8_2 implements Runnable {
    private final i8_2 logger;
    private final e1.c_2 event;
    private final String modelName;

    public e8_2(i8_2 logger, e1.c_2 event, String modelName) {
        this.logger = logger;
        this.event = event;
        this.modelName = modelName;
    }

    @Override
    public void run() {
        q5_2 imageInfo = event.a.r;
        Log.d("MLKit", logger.g + " " + modelName + ": image " + imageInfo.a.c + " " + imageInfo.a.e + "x" + imageInfo.a.f + " built in " + imageInfo.a.a + " ms");
    }
}

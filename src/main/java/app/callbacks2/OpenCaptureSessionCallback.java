package app.callbacks2;

import java.util.List;

import app.callbacks2.p2_2;
import androidx.core.util.Preconditions;

public final class OpenCaptureSessionCallback implements n1.b_2.c_2 {
    public final p2_2 session;
    public final List outputs;
    public final s.w_2 outputConfigurator;
    public final t.g_2 configProvider;

    @Override
    public final Object a(n1.b_2.a_2 completer) throws s.f, y.d0_2.a_2 {
        p2_2 session = this.session;
        List list = outputs;
        s.w_2 configurator = outputConfigurator;
        t.g_2 config = configProvider;
        // t(list), the once-only completer check and the configurator call all run under session.a
        // as one step. A second call on the same session fails the check.
        synchronized (session.a) {
            session.t(list);
            Preconditions.checkState(session.i == null, "The openCaptureSessionCompleter can only set once!");
            session.i = completer;
            configurator.a.a(config);
            return "openCaptureSession[session=" + session + "]";
        }
    }

    public OpenCaptureSessionCallback(final p2_2 session, final List list, final s.w_2 configurator, final t.g_2 config) {
        this.session = session;
        this.outputs = list;
        this.outputConfigurator = configurator;
        this.configProvider = config;
    }
}

package androidx.fragment.app;

/** The FragmentManager that the code hands on under this name. */
public final class e0_2 {
    public final FragmentManager manager;

    public e0_2(FragmentManager manager) {
        this.manager = manager;
    }
}

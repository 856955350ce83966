package tb;

/** The image information of an ML Kit usage event, as its builder holds it. */
public final class q5_2 {
    public final i5.y_2 a;

    public q5_2(i5.y_2 builder) {
        this.a = builder;
    }
}

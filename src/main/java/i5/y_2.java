package i5;

/** Builder of an ML Kit usage event's image information: time to build (ms), source, format, size in bytes, width, height, rotation. */
public final class y_2 {
    public long a;
    public tb.p5_2 b;
    public tb.l5_2 c;
    public int d;
    public int e;
    public int f;
    public int g;
}

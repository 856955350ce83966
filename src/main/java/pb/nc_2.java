package pb;

/** An ML Kit usage event, as far as the code fills it: its image information. */
public final class nc_2 {
    public tb.q5_2 r;
}

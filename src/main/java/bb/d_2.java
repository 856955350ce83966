package bb;

/** A Play services client connected to its service proxy. */
public class d_2 extends za.b_2 {
    public d_2(a_2 service) {
        super(service);
    }
}

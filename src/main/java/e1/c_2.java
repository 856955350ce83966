package e1;

/** A usage-logging event around its payload. */
public final class c_2 {
    public final pb.nc_2 a;

    public c_2(pb.nc_2 payload) {
        this.a = payload;
    }
}

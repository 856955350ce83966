package za;

/** Play services' client base, as far as the code calls it: the connected service. */
public class b_2 {
    private final Object service;

    public b_2(Object service) {
        this.service = service;
    }

    /** getService */
    public Object w() {
        return service;
    }
}

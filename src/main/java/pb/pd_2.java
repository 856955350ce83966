package pb;

/**
 * Stand-in for Firebase Auth's API client (its backend is not rebuilt): i() is its service, which
 * keeps the last request and callback it is sent.
 */
public class pd_2 {
    public Object request;
    public Object callback;

    /** getService */
    public pd_2 i() {
        return this;
    }

    public void L(Object request, Object callback) {
        this.request = request;
        this.callback = callback;
    }
}

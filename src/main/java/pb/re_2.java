package pb;

/** Firebase Auth's API call callback: the failure message, or the response. */
public interface re_2 {
    void c(String message);

    void l(Object response);
}

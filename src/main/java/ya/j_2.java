package ya;

/** Play services' RemoteCall: runs a call on a connected client and completes the given task source. */
public interface j_2 {
    void i(Object client, Object completion);
}

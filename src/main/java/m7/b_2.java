package m7;

/** A source a library's file came from, as far as WalletCallback stores it. */
public interface b_2 {
}

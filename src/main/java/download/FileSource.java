package download;

/** A source a library's file came from, as far as WalletCallback stores it. */
public interface FileSource {
}

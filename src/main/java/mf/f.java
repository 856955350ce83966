package mf;

/** The owner of a Firebase Messaging register call; the code only checks that it is there. */
public final class f {
}

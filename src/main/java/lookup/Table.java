package lookup;

/** A table that a finder looks keys up in. */
public class Table {
}

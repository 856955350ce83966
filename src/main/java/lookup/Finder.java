/*
 * Single-method lookup strategy that takes the table and key and returns an index.
 */
package lookup;

/** Finds the index of a key in a table. */
public interface Finder {
    int find(Table table, Object key);
}

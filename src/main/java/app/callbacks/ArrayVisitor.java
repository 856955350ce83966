/*
 * An interface that receives int arrays through accept and clears its state through reset.
 */
package app.callbacks;

public interface ArrayVisitor<IT, SL> {
    void accept(int[] arr);
    void reset();
}

/*
 * Declares setting a composition's composable content and disposing of the composition.
 */
package compose.runtime;

public interface Composition {
    void setContent(kotlin.jvm.functions.Function2<? super Composer, ? super Integer, kotlin.Unit> content);

    void dispose();
}

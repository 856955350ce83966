/*
 * Content that takes shape data and returns a modified shape.
 */
package animation.content;

import com.airbnb.lottie.model.content.ShapeData;

public interface PathModifier extends Content {
    ShapeData modifyShape(ShapeData shape);
}

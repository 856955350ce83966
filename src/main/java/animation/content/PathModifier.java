package animation.content;

import model.Shape;

/**
 * Content that can rewrite a shape before it becomes a path; PathMergeContent passes these to its
 * shape animation.
 */
public interface PathModifier extends Content {
    Shape modifyShape(Shape shape);
}

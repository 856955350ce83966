/*
 * BaseStrokeContent implements this interface and keeps only the PathContent items from
 * contentsAfter.
 */
package animation.content;

import java.util.List;

/** An item of a shape layer, told which contents come before and after it. */
public interface Content {
    void setContents(List<Content> contentsBefore, List<Content> contentsAfter);
}

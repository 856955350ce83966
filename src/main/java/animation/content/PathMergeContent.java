/*
 * Keeps an Android Path built from an animated shape and rebuilds it only after a change. The
 * constructor registers the shape animation with the layer and listens to it. setContents links
 * sibling trims of type 1 and collects path modifiers. Any change clears valid and asks the
 * drawable to redraw, so the next getPath rebuilds the path once and reuses it after that.
 */
package animation.content;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.airbnb.lottie.LottieDrawable;
import keyframe.BaseKeyframeAnimation;
import keyframe.ShapeKeyframeAnimation;
import layer.BaseLayer;
import model.ShapeData;

public final class PathMergeContent implements PathContent, BaseKeyframeAnimation.AnimationListener {
    public final Path path = new Path();
    /**
     * Gathers the type 1 trims added in setContents and applies them to the path in getPath.
     */
    public final MergePaths trimPaths = new MergePaths(0);
    public final LottieDrawable drawable;
    public final ShapeKeyframeAnimation pathAnimation;
    public final boolean hidden;
    /**
     * Starts false, so the first getPath builds the path.
     */
    public boolean valid;

    public PathMergeContent(LottieDrawable lottieDrawable, BaseLayer baseLayer, ShapeData shapeData) {
        Objects.requireNonNull(shapeData);
        this.hidden = shapeData.hidden;
        this.drawable = lottieDrawable;
        ShapeKeyframeAnimation shapeAnimation = shapeData.shape.createAnimation();
        this.pathAnimation = shapeAnimation;
        baseLayer.addAnimation(shapeAnimation);
        shapeAnimation.addUpdateListener(this);
    }

    @Override
    public final void setContents(List<Content> list, List<Content> list2) {
        // Trim paths of type 1 are applied to this path, path modifiers are handed to the shape animation
        List<PathModifier> modifiers = null;
        for (int i = 0; i < ((ArrayList) list).size(); i++) {
            Content content = list.get(i);
            if (content instanceof TrimPathContent) {
                TrimPathContent trimPathContent = (TrimPathContent) content;
                if (trimPathContent.type == 1) {
                    this.trimPaths.addTrimPath(trimPathContent);
                    trimPathContent.addListener(this);
                }
            }
            if (content instanceof PathModifier) {
                if (modifiers == null) {
                    modifiers = new ArrayList<PathModifier>();
                }
                modifiers.add((PathModifier) content);
            }
        }
        // Replaces the modifier list outright; with no PathModifier among the contents it becomes
        // null rather than an empty list.
        this.pathAnimation.contents = modifiers;
    }

    @Override
    public final void onValueChanged() {
        this.valid = false;
        this.drawable.invalidateSelf();
    }

    @Override
    public final Path getPath() {
        if (this.valid) {
            return this.path;
        }
        // A hidden shape yields an empty path marked valid, so later calls skip the rebuild.
        this.path.reset();
        if (this.hidden) {
            this.valid = true;
            return this.path;
        }
        Path path = (Path) this.pathAnimation.getValue();
        // With no animated value the empty path is returned and valid stays false, so the next
        // call tries again.
        if (path == null) {
            return this.path;
        }
        this.path.set(path);
        this.path.setFillType(Path.FillType.EVEN_ODD);
        // Trims run on the copy held in this.path, after the fill type is set to even-odd.
        this.trimPaths.apply(this.path);
        this.valid = true;
        return this.path;
    }
}

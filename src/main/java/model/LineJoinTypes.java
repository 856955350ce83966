/*
 * Decodes a stored join number into an Android Paint.Join.
 */
package model;

import android.graphics.Paint;

/**
 * Paint join for a line join type stored as its ordinal plus one: 1 miter, 2 round, 3 bevel.
 */
public final class LineJoinTypes {
    public static Paint.Join toPaintJoin(int joinType) {
        switch (joinType) {
            case 1:
                return Paint.Join.MITER;
            case 2:
                return Paint.Join.ROUND;
            case 3:
                return Paint.Join.BEVEL;
            // Any other number, including 0, gives null, leaving the caller no join to apply.
            default:
                return null;
        }
    }
}

/*
 * Stand-in for the lucky wheel library's rubikstudio.library.model.LuckyItem (the library is not
 * served): one slice of the wheel, its text and colour.
 */
package rubikstudio.library.model;

public class LuckyItem {
    /**
     * Only text and colour are kept here; the library's item also carries an icon and second text.
     */
    public String topText;
    public int color;
}

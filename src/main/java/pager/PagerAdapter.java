package pager;

import android.database.DataSetObservable;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base class for adapters that supply the pages of a pager.
 */
public abstract class PagerAdapter {
    /**
     * The data set observable used by pager adapters.
     */
    public final DataSetObservable observable = new DataSetObservable();

    /**
     * Page count that the pager reads; every other method here is abstract too, so subclasses
     * supply all of the pager's page handling.
     */
    public abstract int getCount();

    public abstract Object instantiateItem( ViewGroup container, int position);

    public abstract void destroyItem( Object view );

    public abstract void setPrimaryItem(  Object view );

    /**
     * Tells whether a child view belongs to the key object returned by instantiateItem for that
     * page.
     */
    public abstract boolean isViewFromObject( View view, Object object);

    public abstract void startUpdate( ViewGroup container);

    public abstract void finishUpdate();

    public abstract void onDetach();

    public abstract void saveState();

    public abstract void beginUpdate();

}

package oracle.spatial.sdovis3d.db;

import java.util.Iterator;
import java.util.Vector;

import oracle.spatial.sdovis3d.SdoIterator;
import oracle.spatial.sdovis3d.SdoIteratorFromSdoIterators;

/** 
    Provides an iterator over themes of a scene. 
 */
public class SdoIteratorFromScene extends SdoIteratorFromSdoIterators
{
    /** The constructor.
        @param scene the scene whose themes to iterate over 
        @param queryImageIdOnly false to query the texture's BLOB images (higher memory and bandwidht),
        true to query texture indices only and use an image array to fetch images from on-demand.
    */
    public SdoIteratorFromScene(DbScene scene, boolean queryImageIdOnly)
    {
        super(getThemeIterators(scene, queryImageIdOnly));
    }

    /** A helper for the constructor.
        See the constructor of the class for self-explanation.
     */
    private static Iterator<SdoIterator> getThemeIterators(DbScene scene, boolean queryImageIdOnly)
    {
        // One theme iterator is created per theme up front, each running its own query
        // immediately, without a window or generalization filter.
        Iterator<DbTheme> themes = scene.getThemes();
        Vector<SdoIterator> vec = new Vector<SdoIterator>();
        while( themes.hasNext() )
        {
            DbTheme tr = themes.next();
            vec.add(new SdoIteratorFromTheme(tr, null, null, queryImageIdOnly));
        }
        return vec.iterator();
    }
}

package oracle.sysman.eml.ecm.wizard;

import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.ServletRequest;

import oracle.cabo.ui.data.DataObject;
import oracle.sysman.emSDK.util.cabo.MapDataObject;

/**
 * A Steps object is a container of multiple StepPages (or steps).
 * It represents a wizard-like flow with multiple pages
 * and a data storage shared between the pages.
 *
 */
public class Steps
{
    private String text;
    private String pageName;
    private ArrayList thePages = new ArrayList(5);
    private boolean isNew = true;
    private String returnURL;
    private HashMap theData = new HashMap(7);

    /**
     * Creates a new Steps object without initial pages.
     */
    public Steps()
    {
        super();
    }

    /** Returns the text for title */
    public final String getText()
    {
        return text;
    }
    /** Sets the text for title  */
    public final void setText(String text)
    {
        this.text = text;
    }

    /** Gets the name of the steps. */
    public final String getPageName()
    {
        return pageName;
    }

    /** Sets the name of the steps. */
    public final void setPageName(String pageName)
    {
        this.pageName = pageName;
    }

    /** Returns whether these steps are new. */
    public final boolean isNew() { return isNew; }
    /** Sets whether these steps are new.
     *
     */
    public final void setNew(boolean isNew) { this.isNew = isNew; }

    /** Gets the next URL when the cancel or finish event is issue. */
    public String getReturnURL() { return returnURL; }
    /** Sets the next URL when the cancel or finish event is issue. */
    public void setReturnURL(String returnURL) { this.returnURL = returnURL; }

    /** Returns the number of the pages in the steps. */
    public final int getNumberOfPages()
    {
        return thePages.size();
    }

    /**
     * Gets an object from the steps storage.
     *
     * @param name the name of the object
     * @return the object
     */
    public Object getData(String name)
    {
        return theData.get(name);
    }

    /**
     * Puts an object to the steps storage.
     * Pages in the wizard can use this mechanism to pass
     * data between pages.
     *
     * @param name the name of the object
     * @param data the object
     */
    public void setData(String name, Object data)
    {
        theData.put(name, data);
    }

    /**
     * Removes an object from the steps storage.
     *
     * @param name the name of the object
     * @return the object
     * @see #getData(String name)
     */
    public Object removeData(String name)
    {
        return theData.remove(name);
    }

    /** Returns the ith page. */
    public final StepPage getPage(int index)
    {
        return (StepPage) thePages.get(index);
    }

    /** Returns all the pages. */
    public final StepPage[] getPages()
    {
        StepPage[] pageArray = new StepPage[thePages.size()];
        thePages.toArray(pageArray);
        return pageArray;
    }

    /** Adds a page at the end of the steps. */
    public void addPage(StepPage page)
    {
        // Pages without a name are rejected because lookup by name would never find them.
        if (page.getName() == null) throw new IllegalArgumentException("page == null");
        thePages.add(page);
        // A back-reference lets the page reach its Steps.
        page.setSteps(this);
    }

    /** Adds multiple pages at the end of the steps. */
    public void addPages(StepPage[] pages)
    {
        thePages.ensureCapacity(pages.length + thePages.size());
        for (int i = 0; i < pages.length; ++i) {
            addPage(pages[i]);
        }
    }

    /** Gets the index of the page with specified name. */
    public final int getPageIndex(String pageName)
    {
        int result = -1;

        int size = getNumberOfPages();
        for (int i = 0; i < size; ++i) {
            StepPage thePage = getPage(i);
            if (pageName.equalsIgnoreCase(thePage.getName())) {
                result = i;
                break;
            }
        }

        return result;
    }

    /**
     * Returns whether the named page is the last enabled page.
     *
     * @return true if the last enabled page has the given name
     */
    public final boolean isLastEnabledPage(String pageName)
    {
        boolean result = false;

        int size = getNumberOfPages();
        // i is lowered only when a page is skipped; the first enabled page from the end ends the
        // loop.
        for (int i = size - 1; i >= 0;) {
            StepPage thePage = getPage(i);

            if (!thePage.isEnabled()) {
                --i;
                continue;
            }

            if (pageName.equalsIgnoreCase(thePage.getName())) {
                result = true;
            }

            break;
        }

        return result;
    }



    /**
     * Converts this steps to a data object for the page.
     * The default implementation returns a COPY of the storage.
     * This method is invoked with method prepareData(PageInfo)
     * in the page handler so that the page can take the advantage
     * of components bound to the data in this object.
     *
     * @param context the context
     * @param pageName not used
     * @return the data object of this steps.
     */
    public DataObject toDataObject(ServletRequest context, String pageName)
    {
        // A shallow copy: the map is new, but the stored values are shared.
        HashMap newMap = (HashMap) theData.clone();
        MapDataObject stepsData = new MapDataObject(newMap);
        return stepsData;
    }

    /**
     * Clean up jobs before the object is lost.
     * The default implementation clears out the pages and the data storage.
     */
    public void destroy()
    {
        thePages.clear();
        isNew = true;
        returnURL = null;
        theData.clear();
    }
}

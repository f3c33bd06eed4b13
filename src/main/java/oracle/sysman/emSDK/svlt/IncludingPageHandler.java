package oracle.sysman.emSDK.svlt;

import java.io.IOException;

import javax.servlet.ServletException;

/**
 * Nested page handling engine for container page and its included pages.
 */

public abstract class IncludingPageHandler extends PageHandler {

    /////////////////////
    // ABSTRACT METHODS
    /////////////////////

    /**
     * Returns the IncludedPageHandler associated with the given included page.
     * @param page The context of the page being processed.
     * @param pageName the path of the page.
     * @return the IncludedPageHandler
     */
    protected abstract IncludedPageHandler getIncludedPageHandler(
        PageInfo page,
        String pageName);

    ////////////////////
    // PROTECTED METHODS
    ////////////////////

    /**
     * Processes a request and includes the response.
     * Request processing takes place in two parts -First the parent page case is handled,
     * then the included page.
     * @param page the page being handled.
     * @return the PageForward, or null if no forward is desired.
     */
    @Override
    protected final PageForward handleEvent(PageInfo page)
        throws IOException, ServletException
    {
        // The parent event always runs first; its forward is then passed to the included handler.
        PageForward pageForward = handleParentEvent(page);
        return handleIncludedEvent(page, pageForward);
    }

    /**
     * Handles the event for the parent page.
     * By default it does nothing and returns null. Override it
     * in subclass to provide your own implementation.
     * @param page the page being handled.
     */
    protected PageForward handleParentEvent(PageInfo page)
        throws IOException, ServletException
    {
        return null;
    }

    /**
     * Processes the included page of the request.
     * It handles the included part of the page. It first gets the IncludedPageHandler
     * for the included page, and delegates request processing to it.
     * A non-null parent PageForward takes precedence over the included one.
     * @param page The context of the included page being processed.
     * @param parentPageForward PageForward returned for the parent page.
     */
    protected PageForward handleIncludedEvent(PageInfo page, PageForward parentPageForward)
    {
        String pageName = page.getPath();
        PageForward pageForward = null;
        IncludedPageHandler handler = getIncludedPageHandler(page, pageName);

        if (handler != null)
        {
            pageForward = handler.handleEvent(page, parentPageForward);
        }

        // A non-null parent forward overrides whatever the included handler returned, though the
        // included handler still ran.
        if(parentPageForward!=null)
            pageForward = parentPageForward;
        return pageForward;
    }

    /**
     * Delegates data preparation for the request to the included page handler.
     */
    protected boolean prepareIncludedData(PageInfo page)

    {
        String pageName = page.getPath();
        IncludedPageHandler handler = getIncludedPageHandler(page, pageName);

        if (handler != null)
        {
            return handler.prepareData(page);
        }

        // With no included handler, no data is reported as prepared.
        return false;
    }

    /**
     * Calls back to the included page handler to perform cleanup.
     */
    @Override
    protected void cleanup(PageInfo page)
    {
        // Parent cleanup runs first; errors from the included handler's cleanup are swallowed so
        // they cannot escape cleanup.
        super.cleanup(page);
        String pageName = page.getPath();

        try
        {
            IncludedPageHandler handler =
                getIncludedPageHandler(page, pageName);

            if (handler != null)
            {
                handler.cleanup(page);
            }
        }
        // Ignored.
        catch (Exception e) { }
    }
}

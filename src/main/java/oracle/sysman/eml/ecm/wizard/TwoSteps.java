package oracle.sysman.eml.ecm.wizard;

import java.util.ArrayList;

import oracle.sysman.emSDK.nav.Link;

/**
 * TwoSteps is a special Steps with only two StepPages/steps.
 *
 */
public class TwoSteps extends Steps
{

    private ArrayList breadCrumbs;

    /**
     * Add new StepPage to this TwoSteps.
     *
     * @param page StepPage to be added to this TwoSteps.
     */
    public void addPage(StepPage page)
    {
        int size = getNumberOfPages();
        // Rejects a third page before anything is added.
        if (size >= 2) throw new IllegalArgumentException("Too many pages already. " + size);
        super.addPage(page);
    }


    /**
     *
     * Add new StepPages to this TwoSteps.
     *
     * @param pages New StepPages to be added to this TwoSteps.
     * Cannot exceed 2 total.
     */
    public void addPages(StepPage[] pages)
    {
        int size = getNumberOfPages();
        // Checks the total up front, so a batch that is too large adds no pages at all.
        if (size + pages.length > 2) throw new IllegalArgumentException("Too many pages already. " + size);
        super.addPages(pages);
    }

    public void addBreadCrumb(Link link)
    {
        if (breadCrumbs == null) breadCrumbs = new ArrayList();
        breadCrumbs.add(link);
    }

    /**
     * Returns null, not an empty array, when no breadcrumb was ever added.
     */
    public Link[] getBreadCrumbs()
    {
        Link[] result = null;
        if (breadCrumbs != null) {
            result = new Link[breadCrumbs.size()];
            breadCrumbs.toArray(result);
        }
        return result;
    }
}

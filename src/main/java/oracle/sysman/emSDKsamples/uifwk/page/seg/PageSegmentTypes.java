/*
 * Names the sample segment types as string constants, each equal to its own name, for use as
 * getPageSegmentContext type arguments.
 */
package oracle.sysman.emSDKsamples.uifwk.page.seg;

public final class PageSegmentTypes
{
    public static final String SIMPLE_PAGESEGMENT = "SIMPLE_PAGESEGMENT";
    public static final String SIMPLE_FANCY_PAGESEGMENT = "SIMPLE_FANCY_PAGESEGMENT";
    public static final String INTERACTIVE_PAGESEGMENT = "INTERACTIVE_PAGESEGMENT";
    public static final String MULTI_INSTANCE_PAGESEGMENT = "MULTI_INSTANCE_PAGESEGMENT";
}

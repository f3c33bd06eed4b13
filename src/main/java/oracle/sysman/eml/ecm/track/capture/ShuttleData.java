package oracle.sysman.eml.ecm.track.capture;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.UIEventResult;

/**
 * The target shuttle page of the capture and update wizards.
 */
public class ShuttleData
{
    /** The event parameter holding the chosen targets' display names (a value each, or separated by ';'). */
    public static final String SELECTED_TARGETS_PARAM = "selectedTargets";

    /**
     * Keeps the targets moved to the shuttle's selected list (of the targets it offers,
     * read again) as the wizard's selection, then goes on to the next page (none:
     * null, the data saved, as the refresh that finishes the wizard reads it).
     */
    public static UIEventResult savePageData(BajaContext context, Page page,
                                             PageEvent event, Page nextPage)
    {
        CaptureDataInfo ci = CaptureData.getCaptureInfoObject(context, page);
        ci.getAvailableTargets(context, null);
        String[] targets = event.getParameterValues(SELECTED_TARGETS_PARAM);
        ci.setSelectedTargets(targets == null ? "" : String.join(";", targets));
        return nextPage == null ? null : new UIEventResult(nextPage);
    }
}

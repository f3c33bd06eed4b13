package oracle.sysman.eml.chronos.admin;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.sysman.eml.formsapp.FormsappUtil;
import oracle.sysman.eml.webapp.WebappHelpTopics;
import oracle.sysman.util.cabo.PageUtil;

/**
 * Static helpers shared by the metadata admin pages; implementing MetaDataConstants gives
 * unqualified access to the keys, such as PAGE_HEADER_KEY and TARGET_ID_VALUE_KEY.
 */
public class MetaDataCaboUtil implements MetaDataConstants {

    /**
     * Handles initial event when page is loaded.
     *
     * @param context
     *            BajaContext
     * @param page
     *            Page
     * @param event
     *            PageEvent
     * @return EventResult
     * @throws Throwable
     *             if an exception occurs
     */
    public static EventResult doLoad(BajaContext context, Page page,
            PageEvent event) throws Throwable {
        // Declared final so that each branch below must assign it exactly once.
        final EventResult result;

        // Both request properties must be present before the page can be built; target and type
        // together identify the target.
        String[] params = { "target", "type" };

        MessageData msgData = new MessageData();
        // Returns true when a parameter is missing, and any messages it records go into msgData
        // for the error page.
        boolean error = PageUtil.checkParams(page, params, msgData);

        if (error) {
            // On a missing parameter the requested page is replaced by the "error" page, carrying
            // the collected messages.
            Page errorPage = new Page("error");
            UIEventResult errResult = new UIEventResult(errorPage);

            errResult.setDataProvider(msgData.toDataProvider());

            result = errResult;

        } else {
            String tgt;
            String tgttype;
            boolean isFormType;

            // Properties are decoded here before the getDecodedProperty calls below, so the
            // lookups see decoded values.
            PageUtil.decodePageProperties(page);
            result = new EventResult(page);
            tgt = PageUtil.getDecodedProperty(page, "target");
            tgttype = PageUtil.getDecodedProperty(page, "type");

            // Forms targets are detected from the target name and type, and that choice selects
            // the help topic below.
            isFormType = FormsappUtil.isFormsEUM(context.getServletRequest(), tgt, tgttype);
            /*
             * Forms targets use their own help topic: the page name with
             * "Forms" appended.
             */
            if (isFormType) {
                WebappHelpTopics.setHelpTopic(context.getServletRequest(), page
                        .getName()
                        + "Forms");
            } else {
                WebappHelpTopics.setHelpTopic(context.getServletRequest(), page
                        .getName());
            }
        }

        return result;
    }

    /**
     * Handles events that do nothing besides setting the help topic.
     *
     * @param context
     *            BajaContext
     * @param page
     *            Page
     * @param event
     *            PageEvent
     * @return EventResult
     * @throws Throwable
     *             if an exception occurs
     */
    public static EventResult doNull(BajaContext context, Page page,
            PageEvent event) throws Throwable {
        // Unlike doLoad, this does not check parameters first, so target and type may be null when
        // passed to isFormsEUM.
        String tgt;
        String tgttype;
        boolean isFormType;

        tgt = PageUtil.getDecodedProperty(page, "target");
        tgttype = PageUtil.getDecodedProperty(page, "type");

        isFormType = FormsappUtil.isFormsEUM(context.getServletRequest(), tgt,
                tgttype);

        /*
         * Forms targets use their own help topic: the page name with "Forms"
         * appended.
         */
        if (isFormType) {
            WebappHelpTopics.setHelpTopic(context.getServletRequest(), page
                    .getName()
                    + "Forms");
        } else {
            WebappHelpTopics.setHelpTopic(context.getServletRequest(), page
                    .getName());
        }
        // Always stays on the same page; the help topic is the only effect.
        return new EventResult(page);
    }

    /**
     * Gets the details for a BUI page.
     *
     * @param context
     *            RenderingContext
     * @param namespaceURI
     *            String
     * @param name
     *            String
     * @return DataObject
     * @throws Exception
     *             if an exception occurs
     */
    public static DataObject getPageDetails(RenderingContext context,
            String namespaceURI, String name) throws Exception {

        // Obtained before the null checks below, but used only for the connection when looking up
        // the target id.
        BajaContext bajaContext = BajaRenderingContext
                .getBajaContext(context);

        Page page = BajaRenderingContext.getPage(context);

        String tgt = PageUtil.getDecodedProperty(page,
                "target");

        // A missing target or type yields null instead of a data object, so callers must handle a
        // null result.
        if (tgt == null) {
            return null;
        }

        String tgttype = PageUtil.getDecodedProperty(page,
                "type");

        if (tgttype == null) {
            return null;
        }

        // Resolves the target id through a database connection taken from the Baja context.
        String id = MetaDataUtil.getTargetId(tgt, tgttype, MetaDataUtil
                .getConnection(bajaContext));

        DictionaryData data = new DictionaryData();

        // The header shows the target name, and the id is published under TARGET_ID_VALUE_KEY.
        data.put(PAGE_HEADER_KEY, tgt);
        data.put(TARGET_ID_VALUE_KEY, id);

        return data;
    }

    /**
     * Sends to the error page.
     *
     * @param msg
     *            String
     * @param page
     *            Page
     * @param select
     *            String
     * @return EventResult
     */
    public static EventResult sendErrorPage(String msg, Page page,
            String select) {

        MessageData msgData = new MessageData();
        Page errorPage = null;
        String selectKey = null;

        // Checks the page for null, and only select is a String here.
        if (page != null && !"".equals(select)) {
            errorPage = page;
            selectKey = select;
        } else {
            // The fallback reports the error against the "target" key on the generic "error" page.
            selectKey = "target";
            errorPage = new Page("error");
        }

        // The error is keyed by selectKey, so the message attaches to that field on the page
        // shown.
        msgData.addError(selectKey, msg, null);
        UIEventResult errResult = new UIEventResult(errorPage);

        errResult.setDataProvider(msgData.toDataProvider());

        return errResult;

    }

    /**
     * Gets the page with params.
     *
     * @param page
     *            Page
     * @param newPageName
     *            String
     * @return Page
     * @throws Throwable
     *             if an exception occurs
     */
    public static Page getPageWithMntrProps(Page page, String newPageName)
            throws Throwable {
        // Builds a new page that copies target and type, and fills in defaults for any missing
        // monitoring properties.
        String metricName;
        String objType;
        String pageType;
        Page newPage = new Page(newPageName);

        // Target and type are copied as decoded values, and a missing one is copied as null.
        newPage.setProperty("target",
                PageUtil.getDecodedProperty(page, "target"));
        newPage.setProperty("type",
                PageUtil.getDecodedProperty(page, "type"));

        pageType = PageUtil.getDecodedProperty(page,
                "pageType");

        // Defaults: pageType "byDay", metric "latency", objType "byReg"; a source page with none
        // of them yields all three.
        if (pageType == null) {
            pageType = "byDay";
        }

        newPage.setProperty("pageType", pageType);
        metricName = PageUtil.getDecodedProperty(page,
                "metric");

        if (metricName == null) {
            metricName = "latency";
        }

        newPage.setProperty("metric", metricName);

        objType = PageUtil.getDecodedProperty(page,
                "objType");

        if (objType == null) {
            objType = "byReg";
        }

        newPage.setProperty("objType", objType);

        return newPage;
    }

}

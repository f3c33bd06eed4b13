package oracle.sysman.eml.ip.render.elem.system;
import java.util.ResourceBundle;
import javax.servlet.http.HttpServletRequest;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.DataScopeBean;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.table.SortableHeaderBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

import org.apache.log4j.Category;

public class SysDashRenderBean
{
    private static final Category m_log = Category.getInstance(SysDashRenderBean.class);

    private ResourceBundle sdkRB = null;
    private ResourceBundle sdrb  = null;
    private ResourceBundle mntrRB = null;

    private String m_sDashCaller = null;
    private String critKey = "criticalCountName";
    private String warnKey = "warningCountName";

    /**
     * Builds the rollup table: one row per entry of list, showing type name, availability counts
     * and alert counts. Reads sdkRB, sdrb, mntrRB and m_sDashCaller, so the bundles must be set
     * before this runs or the getString calls throw a NullPointerException.
     */
    public UINode getRollupUINode(HttpServletRequest request, GenDataObjectList list, String instanceName)
    {
        request.getSession().getServletContext();
        request.getSession();
        TableBean rollupTable;
        // Only the exact caller "EM" keeps the fixed name and ID; any other value, including null,
        // takes the suffixed branch below.
        if (m_sDashCaller != null && m_sDashCaller.equals("EM"))
        {
            rollupTable = new TableBean("TargetRollupTable", list);
            rollupTable.setID("TargetRollupTable");
        }
        else
        {
            String targetname = instanceName;
            // Appending instanceName keeps the name and ID distinct when several rollup tables
            // share one page. A null instanceName gives the suffix "null", so two such tables
            // would clash.
            rollupTable = new TableBean("TargetRollupTable"+targetname, list);//UNIQIFY
            rollupTable.setID("TargetRollupTable"+targetname);
        }

        // Ten rows per block. The min, max and current values set the paging range, and
        // setShowAll("yes") offers a show-all choice beside it.
        rollupTable.setBlockSize(10);
        rollupTable.setMinValue(1);
        rollupTable.setMaxValue(getMaxTargetRollupValue());
        rollupTable.setValue(getValueTargetRollup());
        rollupTable.setShowAll("yes");
        // Partial page rendering is set only for the "EM" caller. A null caller just logs that it
        // is off, and any other non-null caller gets neither the setting nor a log line.
        if (m_sDashCaller != null && m_sDashCaller.equals("EM"))
        {
            if (m_log.isDebugEnabled())
            {
            m_log.debug("Partial page rendering turned on in normal case");
            }
            rollupTable.setPartialRenderMode("self");
        }
        else if (m_sDashCaller == null)
        {
            if (m_log.isDebugEnabled())
            {
                m_log.debug("Partial page rendering turned off in reports framework");
            }
        }

        // Shown when list has no rows.
        rollupTable.setAlternateText(mntrRB.getString("SEARCH_NAME_NOT_FOUND"));
        rollupTable.setSummary(sdrb.getString("ROLLUP_TABLE_DESC"));
        // Marks the table as inside a submitted form, so paging and sorting post back.
        rollupTable.setFormSubmitted(true);
        rollupTable.setColumnHeaderData(getColumnHeaderDataTargetRollup());
        rollupTable.setColumnFormats(getTargetColumnFormatsRollup());

        // One stamp draws every column header; "text" and "sortable" are read from each entry of
        // the column header data.
        SortableHeaderBean header = new SortableHeaderBean();
        header.setTextBinding("text");
        header.setSortableBinding("sortable");
        header.setStyleClass("OraEmDashboardTargetColumnHeader");
        rollupTable.setColumnHeaderStamp(header);

        // First column: the target type name as a link. The tooltip and destination are bound per
        // row.
        StyledTextBean targetLink = new StyledTextBean();
        targetLink.setTextBinding("typeName");
        targetLink.setStyleClass("OraEmDashboardNonCompactTableLink");
        targetLink.setAttributeValue(UIConstants.SHORT_DESC_ATTR, new DataBoundValue("typeName"));
        targetLink.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("targettypedestination"));

        rollupTable.addIndexedChild(targetLink);

        // Second column: the availability states in the order down, unknown, error, blackout, N/A,
        // up. Each state is a count link, a 2-pixel spacer and an icon (1 pixel before the up
        // icon), with an 8-pixel spacer between states. Every piece in a state shares that state's
        // rendered binding, so a hidden state leaves no stray gap. Changing the binding on one
        // piece but not the others breaks this.
        DataScopeBean dataScope = new DataScopeBean();
        StyledTextBean styledText = new StyledTextBean();
        styledText.setTextBinding("a1downCntRollup");
        styledText.setStyleClass("OraEmDashboardNonCompactTableLink");
        styledText.setAttributeValue(UIConstants.SHORT_DESC_ATTR, sdkRB.getString("DOWN"));
        styledText.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("downstatusdestination2"));
        styledText.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("rollup_composite_down"));
        dataScope.addIndexedChild(styledText);


        SpacerBean spacer = new SpacerBean();
        spacer.setWidth(2);
        spacer.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("rollup_composite_down"));
        dataScope.addIndexedChild(spacer);

        ImageBean image = new ImageBean();
        image.setSource("/em/images/sysdash_down.gif");
        image.setShortDesc(sdkRB.getString("DOWN"));
        image.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("downstatusdestination2"));
        image.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("rollup_composite_down"));
        dataScope.addIndexedChild(image);

        //unknown
        spacer = new SpacerBean();
        spacer.setWidth(8);
        spacer.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("rollup_composite_unknw"));
        dataScope.addIndexedChild(spacer);

        styledText = new StyledTextBean();
        styledText.setTextBinding("a2unKnwnCntRollup");
        styledText.setStyleClass("OraEmDashboardNonCompactTableLink");
        styledText.setAttributeValue(UIConstants.SHORT_DESC_ATTR, sdkRB.getString("AVAIL_COMBINED_UNKNOWN"));
        styledText.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("unKnwnstatusdestination2"));
        styledText.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("rollup_composite_unknw"));
        dataScope.addIndexedChild(styledText);

        spacer = new SpacerBean();
        spacer.setWidth(2);
        spacer.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("rollup_composite_unknw"));
        dataScope.addIndexedChild(spacer);

        image = new ImageBean();
        image.setSource("/em/images/sysdash_unknown.gif");
        image.setShortDesc(sdkRB.getString("AVAIL_COMBINED_UNKNOWN"));
        image.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("rollup_composite_unknw"));
        image.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("unKnwnstatusdestination2"));
        dataScope.addIndexedChild(image);

        //error
        spacer = new SpacerBean();
        spacer.setWidth(8);
        spacer.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("rollup_composite_err"));
        dataScope.addIndexedChild(spacer);

        styledText = new StyledTextBean();
        styledText.setTextBinding("a4stErrorCntRollup");
        styledText.setStyleClass("OraEmDashboardNonCompactTableLink");
        styledText.setAttributeValue(UIConstants.SHORT_DESC_ATTR, sdkRB.getString("METRIC_COLLECTION_ERRORS"));
        styledText.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("rollup_composite_err"));
        styledText.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("stErrorstatusdestination2"));
        dataScope.addIndexedChild(styledText);

        spacer = new SpacerBean();
        spacer.setWidth(2);
        spacer.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("rollup_composite_err"));
        dataScope.addIndexedChild(spacer);

        image = new ImageBean();
        image.setSource("/em/images/metricError.gif");
        image.setShortDesc(sdkRB.getString("AVAIL_ERROR"));
        image.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("rollup_composite_err"));
        image.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("stErrorstatusdestination2"));
        dataScope.addIndexedChild(image);

        //blackout
        spacer = new SpacerBean();
        spacer.setWidth(8);
        spacer.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("rollup_composite_blk"));
        dataScope.addIndexedChild(spacer);

        styledText = new StyledTextBean();
        styledText.setTextBinding("a5blkCntRollup");
        styledText.setStyleClass("OraEmDashboardNonCompactTableLink");
        styledText.setAttributeValue(UIConstants.SHORT_DESC_ATTR, sdkRB.getString("AVAIL_BLACKOUT"));
        styledText.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("rollup_composite_blk"));
        styledText.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("blkstatusdestination2"));
        dataScope.addIndexedChild(styledText);

        spacer = new SpacerBean();
        spacer.setWidth(2);
        spacer.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("rollup_composite_blk"));
        dataScope.addIndexedChild(spacer);

        image = new ImageBean();
        image.setSource("/em/images/sysdash_blackout.gif");
        image.setShortDesc(sdkRB.getString("AVAIL_BLACKOUT"));
        image.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("rollup_composite_blk"));
        image.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("blkstatusdestination2"));
        dataScope.addIndexedChild(image);

        //NA/Unknown
        spacer = new SpacerBean();
        spacer.setWidth(8);
        spacer.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("rollup_composite_na"));
        dataScope.addIndexedChild(spacer);

        styledText = new StyledTextBean();
        styledText.setTextBinding("a6naCntRollup");
        styledText.setStyleClass("OraEmDashboardNonCompactTableLink");
        styledText.setAttributeValue(UIConstants.SHORT_DESC_ATTR, sdkRB.getString("UNKNOWN"));
        styledText.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("rollup_composite_na"));
        dataScope.addIndexedChild(styledText);

        spacer = new SpacerBean();
        spacer.setWidth(2);
        spacer.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("rollup_composite_na"));
        dataScope.addIndexedChild(spacer);

        image = new ImageBean();
        image.setSource("/em/images/unknown.gif");
        image.setShortDesc(sdkRB.getString("UNKNOWN"));
        image.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("rollup_composite_na"));
        dataScope.addIndexedChild(image);

        //extra space and UP column
        spacer = new SpacerBean();
        spacer.setWidth(8);
        spacer.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("rollup_composite_up"));
        dataScope.addIndexedChild(spacer);

        styledText = new StyledTextBean();
        styledText.setTextBinding("a7upCntRollup");
        styledText.setStyleClass("OraEmDashboardNonCompactTableLink");
        styledText.setAttributeValue(UIConstants.SHORT_DESC_ATTR, sdkRB.getString("AVAIL_UP"));
        styledText.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("rollup_composite_up"));
        styledText.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("upstatusdestination2"));
        dataScope.addIndexedChild(styledText);

        spacer = new SpacerBean();
        spacer.setWidth(1);
        spacer.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("rollup_composite_up"));
        dataScope.addIndexedChild(spacer);

        image = new ImageBean();
        image.setSource("/em/images/sysdash_up.gif");
        image.setShortDesc(sdkRB.getString("AVAIL_UP"));
        image.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("rollup_composite_up"));
        image.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("upstatusdestination2"));
        dataScope.addIndexedChild(image);

        rollupTable.addIndexedChild(dataScope);

        // Third column: critical and warning alert counts. The text bindings come from critKey and
        // warnKey rather than literals, and the 15-pixel spacer between them is always rendered.
        DataScopeBean dataScope1 = new DataScopeBean();
        StyledTextBean styledText1 = new StyledTextBean();
        styledText1.setTextBinding(critKey);
        styledText1.setStyleClass("OraEmDashboardOnlyForCriticalAlerts");
        styledText1.setAttributeValue(UIConstants.SHORT_DESC_ATTR, sdkRB.getString("CRITICAL"));
        styledText1.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("criticalstatusdestination"));
        dataScope1.addIndexedChild(styledText1);

        SpacerBean spacer1 = new SpacerBean();
        spacer1.setWidth(15);
        dataScope1.addIndexedChild(spacer1);

        styledText1 = new StyledTextBean();
        styledText1.setTextBinding(warnKey);
        styledText1.setStyleClass("OraEmDashboardOnlyForWarningAlerts");
        styledText1.setAttributeValue(UIConstants.SHORT_DESC_ATTR, sdkRB.getString("WARNING"));
        styledText1.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("warningstatusdestination"));
        dataScope1.addIndexedChild(styledText1);
        rollupTable.addIndexedChild(dataScope1);

        // Stretches to the container width. This is set last, after all columns have been added.
        rollupTable.setWidth("100%");
        return rollupTable;
    }
}

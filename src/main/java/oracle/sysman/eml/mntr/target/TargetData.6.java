package oracle.sysman.eml.mntr.target;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;
import javax.servlet.http.HttpServletRequest;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.DataScopeBean;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.SwitcherBean;
import oracle.cabo.ui.beans.form.FormValueBean;
import oracle.cabo.ui.beans.form.SubmitButtonBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.beans.table.ColumnBean;
import oracle.cabo.ui.beans.table.ColumnGroupBean;
import oracle.cabo.ui.beans.table.SingleSelectionBean;
import oracle.cabo.ui.beans.table.SortableHeaderBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.beans.table.TableStyle;
import oracle.cabo.ui.collection.UINodeList;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.jsp.LicenseCheckBean;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;

public class TargetData
{
  private static UINode getUINode(BajaContext bajaContext, final Page page, TargetListData ctr)
  {
    HttpServletRequest request = bajaContext.getServletRequest();
    ResourceBundle srb = NLSUtil.getBundle(SDKUIMsg.class.getName(),
        request);
    ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), bajaContext
        .getServletRequest());
    ResourceBundle commonRb = NLSUtil.getBundle(CommonResourceBundle.class.getName(),
        bajaContext.getServletRequest());
    ColumnBean cb;

    int caseNumber = ctr._type;
    Vector metricColumns = ctr._actualColumnNames;
    Vector metricColumnsFmt = ctr._columnFormats;
    Vector metricUINodes = ctr._columnUINodes;
    GenDataObjectList list = ctr._data;

    final TableBean table = new TableBean("targetTable", list);

    table.setSummary(rb.getString("VIEW_LIST_OF_TARGETS"));

    // Pagination

    if ((ctr.getListMax() > list.getBlockSize()))
    {
      table.setBlockSize(list.getBlockSize());
      table.setMinValue(1);
      table.setMaxValue(ctr.getListMax());
      table.setValue(ctr.getListStart() + 1);
      table.setDestination(BajaUtil.getServletContextPath(bajaContext,
          (PageUtil.getDestination(page))));
      table.setShowAll("yes");
    }
    // Table bean initializations
    table.setID("targetsTable");
    table.setPartialRenderMode("self");
    table.setTableFormat(TableStyle.getRowBandingFormat());
    table.setAlternateText(rb.getString("NO_TARGETS_FOUND"));
    table.setFormSubmitted(true);

    // Table selection buttons
    SingleSelectionBean select = new SingleSelectionBean();
    // The first row is selected by default.
    select.setSelectedIndex(0);
    select.setAttributeValue(UIConstants.SHORT_DESC_ATTR, new DataBoundValue("singleSelectShortDesc"));
    SubmitButtonBean removeBtn = new SubmitButtonBean(commonRb.getString("REMOVE"));
    removeBtn.setName("event");
    removeBtn.setEvent("delete");
    SubmitButtonBean configBtn = new SubmitButtonBean(commonRb.getString("CONFIGURE"));
    configBtn.setName("event");
    configBtn.setEvent("edit");
    select.addIndexedChild(0, removeBtn);
    select.addIndexedChild(1, configBtn);

    // Table actions and table selection outside the EM2GO app
    if(!EMServletUtil.isEm2goApp(request))
    {
      table.setTableActions(getAddButtonNode(bajaContext, page, ctr));
      table.setTableSelection(select);
    }
        DataObjectList hdrs = list.getColumnData();

    // /////////////////////////////
    //
    // Begin the section related to
    // setting the columnBeans.
    //
    // ///////////////////////////

    cb = new ColumnBean();

    LinkBean link = new LinkBean();
    link.setTextBinding("targetName");
    link.setDestinationBinding("targetDest");
    cb.addIndexedChild(link);

    SortableHeaderBean header = new SortableHeaderBean();
    // The first header row always describes the target name column built here.
    header.setText((String)(String)hdrs.getItem(0).selectValue(null, UIConstants.TEXT_ATTR
        .getAttributeName()));
    header.setSortable((String)(String)hdrs.getItem(0).selectValue(null,
        UIConstants.SORTABLE_ATTR.getAttributeName()));
    cb.setColumnHeader(header);

    cb.setColumnFormat(new DictionaryData());
    table.addIndexedChild(cb);

    // /////////////////////////////
    //
    // End the section for columns.
    //
    // ////////////////////////////

    // Set the column name and it's respective binding node
    // in the map.
    Map allColumnsMap = null;
    // The initial capacity is the header count minus the name column. If _colHeadersList is empty,
    // the value is -1 and HashMap throws IllegalArgumentException.
    allColumnsMap = new HashMap( ctr._colHeadersList.size() - 1 );
    if (ctr._showTypeColumn)
    {
      UINode node = null ;
      CellFormatBean ncell = new CellFormatBean();
      StyledTextBean typeText = new StyledTextBean();
      typeText.setTextBinding("typeName");

      // Case 2 stacks a second line bound to DataGuardStatus under the type name.
      if( caseNumber == 2 ) {
        StackLayoutBean stackLayout = new StackLayoutBean();
        stackLayout.addIndexedChild( typeText );
        StyledTextBean dgText = new StyledTextBean();
        dgText.setTextBinding( "DataGuardStatus" );
        stackLayout.addIndexedChild( dgText );
        node = stackLayout;
      } else {
        node = typeText;
      }

      allColumnsMap.put("GEN_typeName", node);
    }
    Map genColMap = ctr._genColMap;
    // Add the availability column except for case 7. If genColMap is
    // not null, it must also hold an "availability" entry.
    ImageBean image = null;
    // This condition must stay the same as the availability format condition further down.
    // Otherwise the column would appear with a null format.
    if( caseNumber != 7 &&
        ((genColMap == null) || (genColMap.get("availability") != null)))
    {
      SwitcherBean availSwitchBean = new SwitcherBean();
      availSwitchBean.setChildNameBinding(new DataBoundValue("hasAvailability"));

      StackLayoutBean stackLayout = new StackLayoutBean();

      LicenseCheckBean lc = new LicenseCheckBean();
      image = new ImageBean();
      image.setSourceBinding("currentStatusSrc");
      image.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("availDest"));
      image.setAttributeValue(UIConstants.SHORT_DESC_ATTR, new DataBoundValue(
          "availShortDesc"));

      lc.addIndexedChild(image);

      stackLayout.addIndexedChild(lc);

      StyledTextBean statSumText = new StyledTextBean();
      statSumText.setTextBinding("instStatSum");
      stackLayout.addIndexedChild(statSumText);

      // The child names match the string values of the "hasAvailability" binding. Any other value
      // renders neither child.
      availSwitchBean.setNamedChild("true", stackLayout);

      StyledTextBean availText = new StyledTextBean();
      availText.setText(srb.getString("NOT_APPLICABLE_SHORT"));
      availText.setStyleClass("OraPromptText");
      availSwitchBean.setNamedChild("false", availText);

      allColumnsMap.put("GEN_availability", availSwitchBean);
    }

    // Add the alerts column except for cases 1, 3 and 6. If genColMap
    // is not null, it must also hold an "alerts" entry.
    if ( caseNumber != 1
         && caseNumber != 3
         && caseNumber != 6
         && (genColMap == null || (genColMap.get("alerts")!= null)) )
    {
        DataScopeBean dataScope = new DataScopeBean();
        LicenseCheckBean lcbean = new LicenseCheckBean();

        link = new LinkBean();
        link.setTextBinding("criticalCountName");
        link.setAttributeValue(UIConstants.SHORT_DESC_ATTR, new DataBoundValue(
            "criticalShortDesc"));
        link.setDestinationBinding("statusCriticalDest");
        link.setInlineStyle(TargetData.getCriticalStyle());

        lcbean.addIndexedChild(link);

        dataScope.addIndexedChild(lcbean);

        SpacerBean spacer = new SpacerBean();

        spacer.setWidth(10);
        dataScope.addIndexedChild(spacer);

        link = new LinkBean();
        link.setTextBinding("warningCountName");
        link.setAttributeValue(UIConstants.SHORT_DESC_ATTR, new DataBoundValue(
            "warningShortDesc"));
        link.setDestinationBinding("statusWarningDest");
        link.setInlineStyle(TargetData.getWarningStyle());

        lcbean = new LicenseCheckBean();

        lcbean.addIndexedChild(link);

        dataScope.addIndexedChild(lcbean);

        allColumnsMap.put("GEN_alerts", dataScope);
    }

    // PERFORMANCE AND USAGE EXCEPTIONS.
    if (caseNumber == 6 || caseNumber == 3 )
    {
        // In the EM2GO app, perf and usage counts share a single GEN_alerts cell as plain text.
        // Elsewhere each one gets its own linked column under its own key.
        if (EMServletUtil.isEm2goApp(request))
        {
           DataScopeBean dataScope = null;

           // Perf Alerts
        if( (genColMap == null) || (genColMap.get("perfAlertsColumn") != null) )
        {
           dataScope = new DataScopeBean();
           StyledTextBean styledText = new StyledTextBean();
           styledText.setTextBinding("perfCriticalCountNameKey");
           dataScope.addIndexedChild(styledText);

           SpacerBean spacer = new SpacerBean();
           spacer.setWidth(10);
           dataScope.addIndexedChild(spacer);

           styledText = new StyledTextBean();
           styledText.setTextBinding("perfWarningCountNameKey");
           dataScope.addIndexedChild(styledText);
        }

        if( (genColMap == null) || (genColMap.get("usageAlertsColumn") != null) )
        {
           // A spacer is added only when perf counts are already in the cell, so the usage counts
           // never start with a gap.
           if(dataScope != null)
           {
              SpacerBean spacer = new SpacerBean();
              spacer.setWidth(10);
              dataScope.addIndexedChild(spacer);
           }
           else
              dataScope = new DataScopeBean();

        StyledTextBean styledText = new StyledTextBean();
        styledText.setTextBinding("usageCriticalCountNameKey");
        dataScope.addIndexedChild(styledText);

           SpacerBean spacer = new SpacerBean();
           spacer.setWidth(10);
           dataScope.addIndexedChild(spacer);

           styledText = new StyledTextBean();
           styledText.setTextBinding("usageWarningCountNameKey");
           dataScope.addIndexedChild(styledText);
        }

        // dataScope stays null when genColMap has neither perf nor usage entries; the check keeps
        // a null node out of the map.
        if( dataScope != null )
           allColumnsMap.put("GEN_alerts", dataScope);
      }
      else
      {
           // Perf Alerts
        if( (genColMap == null) || (genColMap.get("perfAlertsColumn") != null) )
        {
        DataScopeBean dataScope = new DataScopeBean();
        link = new LinkBean();
        link.setTextBinding("perfCriticalCountNameKey");
        link
            .setAttributeValue(UIConstants.SHORT_DESC_ATTR, new DataBoundValue(
                "perfCriticalShortDesc"));
        link.setDestinationBinding("perfCriticalDestKey");
        link.setInlineStyle(TargetData.getCriticalStyle());
        dataScope.addIndexedChild(link);

        SpacerBean spacer = new SpacerBean();
        spacer.setWidth(10);
        dataScope.addIndexedChild(spacer);

        link = new LinkBean();
        link.setTextBinding("perfWarningCountNameKey");
        link.setAttributeValue(UIConstants.SHORT_DESC_ATTR, new DataBoundValue(
            "perfWarningShortDesc"));
        link.setDestinationBinding("perfWarningDestKey");
        link.setInlineStyle(TargetData.getWarningStyle());
        dataScope.addIndexedChild(link);

        allColumnsMap.put("GEN_perfAlertsColumn", dataScope);
        }
        if( (genColMap == null) || (genColMap.get("usageAlertsColumn") != null) )
        {
        // Usage Alerts
        DataScopeBean dataScope = new DataScopeBean();
        link = new LinkBean();
        link.setTextBinding("usageCriticalCountNameKey");
        link.setAttributeValue(UIConstants.SHORT_DESC_ATTR, new DataBoundValue(
            "usageCriticalShortDesc"));
        link.setDestinationBinding("usageCriticalDestKey");
        link.setInlineStyle(TargetData.getCriticalStyle());
        dataScope.addIndexedChild(link);

        SpacerBean spacer = new SpacerBean();
        spacer.setWidth(10);
        dataScope.addIndexedChild(spacer);

        link = new LinkBean();
        link.setTextBinding("usageWarningCountNameKey");
        link.setAttributeValue(UIConstants.SHORT_DESC_ATTR, new DataBoundValue(
            "usageWarningShortDesc"));
        link.setDestinationBinding("usageWarningDestKey");
        link.setInlineStyle(TargetData.getWarningStyle());
        dataScope.addIndexedChild(link);

        allColumnsMap.put("GEN_usageAlertsColumn", dataScope);
      }
    }
    }

    boolean showPolicyViolationColumn = ctr._showPolicyViolationsColumn;

    // Policy violation column
    if (((caseNumber == 2 && showPolicyViolationColumn)
        || caseNumber == 4 || caseNumber == 5 || caseNumber == 6 || caseNumber == 3 || caseNumber == 7)
        && ((genColMap == null) || ((genColMap != null) && (genColMap
            .get("policyviolation") != null))))
    {
      if (EMServletUtil.isEm2goApp(request)) {
          DataScopeBean dataScope = new DataScopeBean();
          StyledTextBean styledText = new StyledTextBean();
          styledText.setTextBinding("policyCriticalCountName");
          dataScope.addIndexedChild(styledText);

          SpacerBean spacer = new SpacerBean();
          spacer.setWidth(10);
          dataScope.addIndexedChild(spacer);

          styledText = new StyledTextBean();
          styledText.setTextBinding("policyWarningCountName");
          dataScope.addIndexedChild(styledText);

          spacer = new SpacerBean() ;
          spacer.setWidth(10);
          dataScope.addIndexedChild(spacer);

          styledText = new StyledTextBean();
          styledText.setTextBinding("policyInformationCountName");
          dataScope.addIndexedChild(styledText);

          allColumnsMap.put("GEN_policyviolation", dataScope);
      } else {
          DataScopeBean dataScope = new DataScopeBean();
          link = new LinkBean();
          link.setTextBinding("policyCriticalCountName");
          link.setAttributeValue(UIConstants.SHORT_DESC_ATTR, new DataBoundValue(
              "policyCriticalShortDesc"));
          link.setDestinationBinding("policyCriticalDest");
          link.setInlineStyle(TargetData.getCriticalStyle());

          LicenseCheckBean lcBean = new LicenseCheckBean();
          lcBean.addIndexedChild(link);

          dataScope.addIndexedChild(lcBean);

          SpacerBean spacer = new SpacerBean();
          spacer.setWidth(10);
          dataScope.addIndexedChild(spacer);

          link = new LinkBean();
          link.setTextBinding("policyWarningCountName");
          link.setAttributeValue(UIConstants.SHORT_DESC_ATTR, new DataBoundValue(
              "policyWarningShortDesc"));
          link.setDestinationBinding("policyWarningDest");
          link.setInlineStyle(TargetData.getWarningStyle());
          lcBean = new LicenseCheckBean();
          lcBean.addIndexedChild(link);
          dataScope.addIndexedChild(lcBean);

          spacer = new SpacerBean();
          spacer.setWidth(10);
          dataScope.addIndexedChild(spacer);

          link = new LinkBean();
          link.setTextBinding("policyInformationCountName");
          link.setAttributeValue(UIConstants.SHORT_DESC_ATTR, new DataBoundValue(
              "policyInformationShortDesc"));
          link.setDestinationBinding("policyInformationDest");
          link.setInlineStyle(TargetData.getInformationStyle());
          lcBean = new LicenseCheckBean();
          lcBean.addIndexedChild(link);
          dataScope.addIndexedChild(lcBean);

          allColumnsMap.put("GEN_policyviolation", dataScope);
      }
    }
    // Group member types column
    if( ((caseNumber == 5) ||
         (caseNumber == 7)) &&
         ((genColMap == null) ||
                ((genColMap != null) &&
                     (genColMap.get("grpMemberTypes") != null))) )
    {
      DataScopeBean dataScope = new DataScopeBean();

      RowLayoutBean row = new RowLayoutBean();
      row.setWidth("100%");
      CellFormatBean cell = new CellFormatBean();
      cell.setWidth("49%");
      StyledTextBean styledText = new StyledTextBean();
      styledText.setStyleClass("OraPromptText");
      styledText.setTextBinding("GROUP_MEMBER_TYPE0");
      cell.addIndexedChild(styledText);
      row.addIndexedChild(cell);
      cell = new CellFormatBean();
      cell.setHAlign("left");
      cell.setWidth("49%");
      link = new LinkBean();
      link.setTextBinding("GROUP_MEMBER_TYPE_COUNT0");
      link.setDestinationBinding("GROUP_MEMBER_TYPE_COUNT_DEST0");
      cell.addIndexedChild(link);
      row.addIndexedChild(cell);
      row.setAttributeValue(RowLayoutBean.RENDERED_ATTR, new DataBoundValue(
          "SHOW_ROW_0"));
      dataScope.addIndexedChild(row);

      row = new RowLayoutBean();
      row.setWidth("100%");
      cell = new CellFormatBean();
      cell.setWidth("49%");
      styledText = new StyledTextBean();
      styledText.setTextBinding("GROUP_MEMBER_TYPE1");
      styledText.setStyleClass("OraPromptText");
      cell.addIndexedChild(styledText);
      row.addIndexedChild(cell);
      cell = new CellFormatBean();
      cell.setHAlign("left");
      cell.setWidth("49%");
      link = new LinkBean();
      link.setTextBinding("GROUP_MEMBER_TYPE_COUNT1");
      link.setDestinationBinding("GROUP_MEMBER_TYPE_COUNT_DEST1");
      cell.addIndexedChild(link);
      row.addIndexedChild(cell);
      row.setAttributeValue(RowLayoutBean.RENDERED_ATTR, new DataBoundValue(
          "SHOW_ROW_1"));
      dataScope.addIndexedChild(row);

      row = new RowLayoutBean();
      row.setWidth("100%");
      cell = new CellFormatBean();
      cell.setWidth("49%");
      link = new LinkBean();
      link.setTextBinding("GROUP_MEMBER_TYPE2");
      link.setDestinationBinding("more");
      cell.addIndexedChild(link);
      // This adds the link straight to the row, while the cell filled on the line above is never
      // added to it.
      row.addIndexedChild(link);
      cell = new CellFormatBean();
      cell.setHAlign("left");
      cell.setWidth("49%");
      link = new LinkBean();
      link.setTextBinding("GROUP_MEMBER_TYPE_COUNT2");
      link.setDestinationBinding("GROUP_MEMBER_TYPE_COUNT_DEST2");
      cell.addIndexedChild(link);
      row.addIndexedChild(cell);
      row.setAttributeValue(RowLayoutBean.RENDERED_ATTR, new DataBoundValue(
          "SHOW_ROW_2"));

      dataScope.addIndexedChild(row);
      allColumnsMap.put("GEN_grpMemberTypes", dataScope);
    }
    if( ((caseNumber == 2 && showPolicyViolationColumn)
        || caseNumber == 4 )
        && ((genColMap == null) || (genColMap.get("policycompliance") != null)) )
    {
        StyledTextBean styledText = new StyledTextBean();
        styledText.setTextBinding("policyComplianceScore");

        allColumnsMap.put("GEN_policycompliance", styledText);
    }
    // Each metric column i reads position i of metricUINodes and metricColumnsFmt. When either
    // list is present, it must be at least as long as metricColumns.
    if (metricColumns != null)
    {
      for (int i = 0; i < metricColumns.size(); i++)
      {
        String metricColumn = (String)metricColumns.elementAt(i);
        DataScopeBean dataScope = null;

        if (metricUINodes != null)
        {
          // A node supplied by the caller is used as-is. The default link and severity icon are
          // built only when the slot is null.
          dataScope = (DataScopeBean)metricUINodes.elementAt(i);
        }

        if (dataScope == null)
        {
          dataScope = new DataScopeBean();
          LicenseCheckBean lc = null;
          lc = new LicenseCheckBean();

          link = new LinkBean();
          // Binding keys are the metric column name with a fixed suffix, e.g. column "cpu" binds
          // "cpucurrentValue" and "cpucurrentUrl".
          link.setTextBinding(metricColumn + "currentValue");
          link.setDestinationBinding(metricColumn + "currentUrl");
          lc.addIndexedChild(link);

          dataScope.addIndexedChild(lc);

          SpacerBean spacer = new SpacerBean(5, 5);
          dataScope.addIndexedChild(spacer);

          image = new ImageBean();
          image
              .setSourceBinding(metricColumn + "severity");
          image.setAttributeValue(UIConstants.SHORT_DESC_ATTR,
              new DataBoundValue(metricColumn + "severityDesc"));
          image
              .setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue(
                  metricColumn + "RAC_SEVERITY_ICON_URL"));
          image.setAttributeValue(UIConstants.SHORT_DESC_ATTR,
              new DataBoundValue(metricColumn + "severityDesc"));
          dataScope.addIndexedChild(image);
        }

        // The "MET_" prefix keeps metric keys apart from the "GEN_" and "PROP_" keys of the
        // generic and property columns.
        allColumnsMap.put("MET_" + metricColumn, dataScope);
      }
    }

    // System key components column group, shown only when genColMap
    // holds a "systemkeycompnts" entry.
    if( ((caseNumber == 6) ||
         (caseNumber == 3)) &&
         ((genColMap != null) && (genColMap.get("systemkeycompnts") != null)) )
    {
        ColumnGroupBean cgb = new ColumnGroupBean();
        cgb.setID("SysKeyCompsGrp");
        StyledTextBean styledText = new StyledTextBean();
        styledText.setText(rb.getString("SYSTEM"));
        cgb.setColumnHeader(styledText);
        cb = new ColumnBean();
        link = new LinkBean();
        link.setTextBinding("systemNameKey");
        link.setDestinationBinding("systemTargetDest");
        cb.addIndexedChild(link);
        cgb.addIndexedChild(cb);

        ColumnGroupBean cgb1 = new ColumnGroupBean();
        cgb1.setID("KeyCompsGrp");
        styledText = new StyledTextBean();
        styledText.setText(rb.getString("KEY_COMPONENTS"));
        cgb1.setColumnHeader(styledText);

        cb = new ColumnBean();
        DataScopeBean dataScope = new DataScopeBean();
        //Down

        image = new ImageBean();
        image.setSourceBinding("systemDownImageKey");
        image.setShortDesc(MetricUtil.getAvailabilityLabel(request,
                           0));
        dataScope.addIndexedChild(image);

        link = new LinkBean();
        link.setTextBinding("systemDownNameKey");
        link.setDestinationBinding("systemDownDestKey");
        dataScope.addIndexedChild(link);

        SpacerBean spacer = new SpacerBean();
        spacer.setWidth(10);
        spacer.setAttributeValue(SpacerBean.RENDERED_ATTR, new DataBoundValue(
            "renderSystemErrKey"));
        dataScope.addIndexedChild(spacer);

        //Error

        image = new ImageBean();
        image.setSourceBinding("systemErrImageKey");
        image.setShortDesc(MetricUtil.getAvailabilityLabel(request,
                           2));
        dataScope.addIndexedChild(image);

        link = new LinkBean();
        link.setTextBinding("systemErrNameKey");
        link.setDestinationBinding("systemErrDestKey");
        dataScope.addIndexedChild(link);

        spacer = new SpacerBean();
        spacer.setWidth(10);
        spacer.setAttributeValue(SpacerBean.RENDERED_ATTR, new DataBoundValue(
            "renderSystemAgDownKey"));
        dataScope.addIndexedChild(spacer);

        //Agent Down
        image = new ImageBean();
        image.setSourceBinding("systemAgDownImageKey");
        image.setShortDesc(MetricUtil.getAvailabilityLabel(request,
                           3));
        dataScope.addIndexedChild(image);

        link = new LinkBean();
        link.setTextBinding("systemAgDownNameKey");
        link.setDestinationBinding("systemAgDownDestKey");
        dataScope.addIndexedChild(link);

        spacer = new SpacerBean();
        spacer.setWidth(10);
        spacer.setAttributeValue(SpacerBean.RENDERED_ATTR, new DataBoundValue(
            "renderSystemUnreachableKey"));
        dataScope.addIndexedChild(spacer);

        //Agent unreachable
        image = new ImageBean();
        image.setSourceBinding("systemUnreachableImageKey");
        image.setShortDesc(MetricUtil.getAvailabilityLabel(request,
                           4));
        dataScope.addIndexedChild(image);

        link = new LinkBean();
        link.setTextBinding("systemUnreachableNameKey");
        link.setDestinationBinding("systemUnreachableDestKey");
        dataScope.addIndexedChild(link);

        spacer = new SpacerBean();
        spacer.setWidth(10);
        spacer.setAttributeValue(SpacerBean.RENDERED_ATTR, new DataBoundValue(
            "renderSystemBlackoutKey"));
        dataScope.addIndexedChild(spacer);

        //Blackout
        image = new ImageBean();
        image.setSourceBinding("systemBlackoutImageKey");
        image.setShortDesc(MetricUtil.getAvailabilityLabel(request,
                           5));
        dataScope.addIndexedChild(image);

        link = new LinkBean();
        link.setTextBinding("systemBlackoutNameKey");
        link.setDestinationBinding("systemBlackoutDestKey");
        dataScope.addIndexedChild(link);

        spacer = new SpacerBean();
        spacer.setWidth(10);
        spacer.setAttributeValue(SpacerBean.RENDERED_ATTR, new DataBoundValue(
            "renderSystemUnknownKey"));
        dataScope.addIndexedChild(spacer);

        //Unknown
        image = new ImageBean();
        image.setSourceBinding("systemUnknownImageKey");
        image.setShortDesc(MetricUtil.getAvailabilityLabel(request,
                           6));
        dataScope.addIndexedChild(image);

        link = new LinkBean();
        link.setTextBinding("systemUnknownNameKey");
        link.setDestinationBinding("systemUnknownDestKey");
        dataScope.addIndexedChild(link);

        spacer = new SpacerBean();
        spacer.setWidth(10);
        spacer.setAttributeValue(SpacerBean.RENDERED_ATTR, new DataBoundValue(
            "renderSystemUpKey"));
        dataScope.addIndexedChild(spacer);

        //Up
        image = new ImageBean();
        image.setSourceBinding("systemUpImageKey");
        image.setShortDesc(MetricUtil.getAvailabilityLabel(request,
                           1));
        dataScope.addIndexedChild(image);

        link = new LinkBean();
        link.setTextBinding("systemUpNameKey");
        link.setDestinationBinding("systemUpDestKey");

        dataScope.addIndexedChild(link);

        styledText = new StyledTextBean();
        styledText.setTextBinding("noSystemData");
        dataScope.addIndexedChild(styledText);

        cb.addIndexedChild(dataScope);
        cgb1.addIndexedChild(cb);

        // Alerts
        cb = new ColumnBean();
        dataScope = new DataScopeBean();
        link = new LinkBean();
        link.setTextBinding("systemCriticalNameKey");
        link.setAttributeValue(UIConstants.SHORT_DESC_ATTR, new DataBoundValue(
            "systemCriticalShortDesc"));
        link.setDestinationBinding("systemAlertsCritical");
        link.setInlineStyle(TargetData.getCriticalStyle());

        dataScope.addIndexedChild(link);

        spacer = new SpacerBean();
        spacer.setWidth(10);
        dataScope.addIndexedChild(spacer);

        link = new LinkBean();
        link.setTextBinding("systemWarningNameKey");
        link.setAttributeValue(UIConstants.SHORT_DESC_ATTR, new DataBoundValue(
            "systemWarningShortDesc"));
        link.setDestinationBinding("systemAlertsWarning");
        link.setInlineStyle(TargetData.getWarningStyle());

        dataScope.addIndexedChild(link);

        styledText = new StyledTextBean();
        styledText.setTextBinding("noData");
        dataScope.addIndexedChild(styledText);

        cb.addIndexedChild(dataScope);
        cgb1.addIndexedChild(cb);

        cgb.addIndexedChild(cgb1);

        // The group is stored under "GEN_systemNameKey", not under the genColMap key it was
        // checked against. The header list must use this name.
        allColumnsMap.put("GEN_systemNameKey", cgb);
    }

    if( ((caseNumber == 3) ||
         (caseNumber == 6)) &&
         ((genColMap != null) && (genColMap.get("systemkeytests") != null)) )
    {
        ColumnGroupBean cgb = new ColumnGroupBean();
        cgb.setID("TestsGrp");
        StyledTextBean styledText = new StyledTextBean();
        styledText.setText(rb.getString("SYSTEM_KEY_TESTS"));
        cgb.setColumnHeader(styledText);

        cb = new ColumnBean();
        DataScopeBean dataScope = new DataScopeBean();

        image = new ImageBean();
        image.setSourceBinding("testDownImageKey");
        image.setShortDesc(MetricUtil.getAvailabilityLabel(request,
                           0));
        dataScope.addIndexedChild(image);

        link = new LinkBean();
        link.setTextBinding("testDownCountKey");
        dataScope.addIndexedChild(link);

        SpacerBean spacer = new SpacerBean();
        spacer.setWidth(10);
        spacer.setAttributeValue(SpacerBean.RENDERED_ATTR, new DataBoundValue(
            "renderTestUnknownKey"));
        dataScope.addIndexedChild(spacer);

        image = new ImageBean();
        image.setSourceBinding("testUnknownImageKey");
        image.setShortDesc(MetricUtil.getAvailabilityLabel(request,
                           6));
        dataScope.addIndexedChild(image);

        link = new LinkBean();
        link.setTextBinding("testUnknownCountKey");
        dataScope.addIndexedChild(link);

        spacer = new SpacerBean();
        spacer.setWidth(10);
        spacer.setAttributeValue(SpacerBean.RENDERED_ATTR, new DataBoundValue(
            "renderTestUpKey"));
        dataScope.addIndexedChild(spacer);

        image = new ImageBean();
        image.setSourceBinding("testUpImageKey");
        image.setShortDesc(MetricUtil.getAvailabilityLabel(request,
                           1));
        dataScope.addIndexedChild(image);

        link = new LinkBean();
        link.setTextBinding("testUpCountKey");
        dataScope.addIndexedChild(link);

        styledText = new StyledTextBean();
        styledText.setTextBinding("testStatusAvailable");
        dataScope.addIndexedChild(styledText);

        cb.addIndexedChild(dataScope);
        cgb.addIndexedChild(cb);

        // Alerts
        cb = new ColumnBean();
        dataScope = new DataScopeBean();
        link = new LinkBean();
        link.setTextBinding("testCriticalNameKey");
        link.setAttributeValue(UIConstants.SHORT_DESC_ATTR, new DataBoundValue(
            "testCriticalShortDesc"));
        link.setDestinationBinding("testCriticalDestKey");
        link.setInlineStyle(TargetData.getCriticalStyle());

        dataScope.addIndexedChild(link);

        spacer = new SpacerBean();
        spacer.setWidth(10);
        dataScope.addIndexedChild(spacer);

        link = new LinkBean();
        link.setTextBinding("testWarningNameKey");
        link.setAttributeValue(UIConstants.SHORT_DESC_ATTR, new DataBoundValue(
            "testWarningShortDesc"));
        link.setDestinationBinding("testWarningDestKey");
        link.setInlineStyle(TargetData.getWarningStyle());

        dataScope.addIndexedChild(link);

        styledText = new StyledTextBean();
        styledText.setTextBinding("dataAvailable");
        dataScope.addIndexedChild(styledText);

        cb.addIndexedChild(dataScope);
        cgb.addIndexedChild(cb);

        // Stored as "GEN_testStatusNameKey", and allColumnsMap2 uses the same key for its two
        // formats.
        allColumnsMap.put("GEN_testStatusNameKey", cgb);
    }

    if( ((caseNumber == 3) ||
         (caseNumber == 6)) &&
         ((genColMap != null) && (genColMap.get("monitoringbcns") != null)) )
    {
        StyledTextBean styledText = new StyledTextBean();
        styledText.setTextBinding("monitoringBcnsCountKey");

        allColumnsMap.put("GEN_monitoringBcnsCol", styledText );
    }
    // For custom property columns
    if( ctr._propMap != null )
    {
      Iterator propKeys = ctr._propMap.keySet().iterator();
      while (propKeys.hasNext())
      {
          String propColumn = (String)propKeys.next();
          StyledTextBean typeText = new StyledTextBean();
          typeText.setTextBinding("PROP_"+propColumn);
          allColumnsMap.put("PROP_"+propColumn, typeText);
      }
    }

    // /////////////////////////////////////////////
    // Set the column format now
    // ///////////////////////////////////////////

    Map allColumnsMap2 = null;
    // Sized the same way as allColumnsMap, with the same failure when the header list is empty.
    allColumnsMap2 = new HashMap( ctr._colHeadersList.size() - 1 );
    // colFormats is given a single empty row and is not used after that.
    GenDataObjectList colFormats = new GenDataObjectList(false);

    DictionaryData colRow = new DictionaryData();
    colFormats.addItem(colRow);
    if (ctr._showTypeColumn)
    {
     colRow = new DictionaryData();
     colRow.put("cellNoWrapFormat", Boolean.TRUE);
     colRow.put("width", "8%");
     allColumnsMap2.put("GEN_typeName", colRow);
    }

    // Format for the availability column
    if( caseNumber != 7 &&
        ((genColMap == null) || (genColMap.get("availability") != null)))
    {
      colRow = new DictionaryData();
      colRow.put("columnDataFormat", "iconButtonFormat");
      colRow.put("width", "10%");
      colRow.put("cellNoWrapFormat", Boolean.TRUE);
      allColumnsMap2.put("GEN_availability", colRow);
    }

    // Format for the alerts (violations) column
    if ( caseNumber != 1 &&
         caseNumber != 3 &&
         caseNumber != 6 &&
         ((genColMap == null) || (genColMap.get("alerts") != null)) )
    {
      colRow = new DictionaryData();
      colRow.put("columnDataFormat", "numberFormat");
      colRow.put("width", "10%");
      allColumnsMap2.put("GEN_alerts", colRow);
    }

    if( ((caseNumber == 5) ||
         (caseNumber == 7)) &&
         ((genColMap == null) ||
                ((genColMap != null) &&
                     (genColMap.get("grpMemberTypes") != null))) )
    {
      colRow = new DictionaryData();
      colRow.put("columnDataFormat", "textFormat");
      colRow.put("width", "30%");
      allColumnsMap2.put("GEN_grpMemberTypes", colRow);
    }

    // Perf and usage formats are added for cases 3 and 6 whatever genColMap holds, so a format may
    // exist with no matching node. That is harmless, because only keys found in allColumnsMap
    // become columns.
    if( caseNumber == 6 || caseNumber == 3 ) {
      colRow = new DictionaryData();
      colRow.put( "columnDataFormat", "numberFormat" );
      colRow.put("width", "10%");
      allColumnsMap2.put("GEN_perfAlertsColumn", colRow);
      colRow = new DictionaryData();
      colRow.put( "columnDataFormat", "numberFormat" );
      colRow.put("width", "10%");
      allColumnsMap2.put("GEN_usageAlertsColumn", colRow);
    }

    if( ((caseNumber == 2 && showPolicyViolationColumn)
          || caseNumber == 4
          || caseNumber == 5
          || caseNumber == 6
          || caseNumber == 7
          || caseNumber == 3 ) &&
          ((genColMap == null) || ((genColMap != null) && (genColMap
            .get("policyviolation") != null))) )
    {
      colRow = new DictionaryData();
      colRow.put("columnDataFormat", "numberFormat");
      colRow.put("width", "10%");
      allColumnsMap2.put("GEN_policyviolation", colRow);
    }
    if( ((caseNumber == 2 && showPolicyViolationColumn)
          || caseNumber == 4 )
          && ((genColMap == null) || (genColMap.get("policycompliance") != null)) )
    {
      colRow = new DictionaryData();
      colRow.put("columnDataFormat", "numberFormat");
      colRow.put("width", "10%");
      allColumnsMap2.put("GEN_policycompliance", colRow);
    }
    if (metricColumns != null)
    {
      for (int i = 0; i < metricColumns.size(); i++)
      {
        String fmt = "numberFormat";

        // When metricColumnsFmt is present its entry replaces the default, even if that entry is
        // null.
        if (metricColumnsFmt != null)
        {
          String temp = (String)metricColumnsFmt.elementAt(i);
          fmt = temp;
        }

        colRow = new DictionaryData();
        colRow.put("columnDataFormat", fmt);
        colRow.put("width", "10%");
        allColumnsMap2.put("MET_" + metricColumns.get(i), colRow);
      }
    }

    // Sys Key Comps column spans 3 columns
    if( (caseNumber == 6 || caseNumber == 3 ) &&
         ((genColMap != null) && (genColMap.get("systemkeycompnts") != null)) )
    {
      // The three formats cover the System column plus the two columns of the nested KeyCompsGrp
      // group.
      DictionaryData[] colRows = new DictionaryData[3];

      colRow = new DictionaryData();
      colRows[0]=colRow;

      colRow = new DictionaryData();
      colRow.put("columnDataFormat", "numberFormat");
      colRow.put("width", "15%");
      colRows[1] = colRow;

      colRow = new DictionaryData();
      colRow.put("columnDataFormat", "numberFormat");
      colRow.put("width", "10%");
      colRows[2] = colRow;

      allColumnsMap2.put("GEN_systemNameKey", colRows);
    }

    // Sys Key Tests column spans 2 columns
    if( (caseNumber == 3 || caseNumber == 6 ) &&
         ((genColMap != null) && (genColMap.get("systemkeytests") != null)) )
    {
      // The two entries match the status column and alerts column under TestsGrp, in that order.
      DictionaryData[] colRows = new DictionaryData[2];

      colRow = new DictionaryData();
      colRow.put("columnDataFormat", "numberFormat");
      colRow.put("width", "10%");
      colRows[0] = colRow;

      colRow = new DictionaryData();
      colRow.put("columnDataFormat", "numberFormat");
      colRow.put("width", "10%");
      colRows[1] = colRow;

      allColumnsMap2.put("GEN_testStatusNameKey", colRows);
    }

    if( (caseNumber == 3 || caseNumber == 6 ) &&
         ((genColMap != null) && (genColMap.get("monitoringbcns") != null)) )
    {
      colRow = new DictionaryData();
      colRow.put("columnDataFormat", "numberFormat");
      colRow.put("width", "10%");
      allColumnsMap2.put("GEN_monitoringBcnsCol", colRow );
    }

    if( ctr._propMap != null )
    {
        String fmt = "textFormat";
        Iterator propKeys = ctr._propMap.keySet().iterator();
        while (propKeys.hasNext())
        {
          String propColumn = (String)propKeys.next();

          colRow = new DictionaryData();
          colRow.put("columnDataFormat", fmt);
          colRow.put("width", "10%");
          allColumnsMap2.put("PROP_"+propColumn, colRow);
        }
    }

    // Index 0 of the header list is the name column built above, so the loop starts at 1; hdrs is
    // indexed in step with ctr._colHeadersList, so each header row lines up with the ColumnInfo at
    // the same position.
    for (int i = 1; i < ctr._colHeadersList.size(); i++)
    {
      ColumnInfo colInfo = (ColumnInfo)ctr._colHeadersList.get(i);
      // Columns are added in header-list order, not in the order the maps were filled. A header
      // whose name has no node in allColumnsMap adds no column, but its header row is still used
      // up by i.
      UINode uiNode = (UINode)allColumnsMap.get(colInfo.name);

      if (uiNode != null)
      {
        if (uiNode instanceof ColumnGroupBean)
        {
          UINodeList nodes = ((ColumnGroupBean)uiNode).getIndexedNodeList();
          // For a group, allColumnsMap2 must hold a DictionaryData[] under the same key with one
          // entry per leaf column. A plain DictionaryData here would make the cast fail.
          DictionaryData[] colRows = (DictionaryData[])allColumnsMap2.get(colInfo.name);

          for(int j=0; j<colRows.length; j++)
          {
           // This skips the leaf or nested group at position j. Group children are expected to be
           // ColumnBeans or ColumnGroupBeans.
           UINode node = nodes.getUINode(null, j);
           if( !(node  instanceof ColumnGroupBean ))
           {
            ColumnBean singleNode = (ColumnBean)nodes.getUINode(null, j);
            header = new SortableHeaderBean();
            header.setText((String)(String)hdrs.getItem(i).selectValue(null,
                UIConstants.TEXT_ATTR.getAttributeName()));
            header.setSortable((String)(String)hdrs.getItem(i).selectValue(null,
                UIConstants.SORTABLE_ATTR.getAttributeName()));
            singleNode.setColumnHeader(header);
            singleNode.setColumnFormat(colRows[j]);
            // Each leaf column inside a group takes the next header row, so i moves forward once
            // per leaf rather than once per group.
            i++;
           }
           else
           {
            // For a nested group, nodes is switched to the inner group's children. The outer loop
            // then reads the same inner list for any later j.
            nodes = ((ColumnGroupBean)node).getIndexedNodeList();
            colRows = (DictionaryData[])allColumnsMap2.get(colInfo.name);
            // j and k move together here, so colRows[j] keeps pointing at the format that follows
            // the formats already used by the outer loop. The loop stops one short of
            // colRows.length because the outer loop has already used one entry.
            for(int k=0; k < (colRows.length-1); j++,k++)
            {
              ColumnBean singleNode = (ColumnBean)nodes.getUINode(null, k);
              header = new SortableHeaderBean();
              header.setText((String)(String)hdrs.getItem(i).selectValue(null,
                UIConstants.TEXT_ATTR.getAttributeName()));
              header.setSortable((String)(String)hdrs.getItem(i).selectValue(null,
                UIConstants.SORTABLE_ATTR.getAttributeName()));
              singleNode.setColumnHeader(header);
              singleNode.setColumnFormat(colRows[j]);
              i++;
            }

          }
         }
         table.addIndexedChild(uiNode);
         // The loop's own i++ would skip one header after a group has moved i forward per leaf.
         // This step back keeps i on the next unused header row.
         i--;
        }
        else
        {
          cb = new ColumnBean();
          cb.addIndexedChild(uiNode);

          header = new SortableHeaderBean();
          header.setText((String)(String)hdrs.getItem(i).selectValue(null,
              UIConstants.TEXT_ATTR.getAttributeName()));
          header.setSortable((String)(String)hdrs.getItem(i).selectValue(null,
              UIConstants.SORTABLE_ATTR.getAttributeName()));
          cb.setColumnHeader(header);

          // This lookup relies on the format map using the same key as the node map. Without a
          // match the column gets a null format.
          colRow = (DictionaryData)allColumnsMap2.get(colInfo.name);
          cb.setColumnFormat(colRow);

          table.addIndexedChild(cb);
        }
      }
    }

    // Hidden form values for target and type
    FormValueBean nameForm = new FormValueBean("target");
    nameForm.setValueBinding("target");
    table.addIndexedChild(nameForm);
    FormValueBean typeForm = new FormValueBean("type");
    typeForm.setValueBinding("type");

    table.addIndexedChild(typeForm);

    table.setWidth("100%");

    return table;
  }

}

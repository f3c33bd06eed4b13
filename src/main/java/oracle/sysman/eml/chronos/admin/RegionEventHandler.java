/*
 * Runs the add, modify and delete screens for the regions of one monitored target, where a region
 * is a named set of subnet rows (IP plus prefix or mask) and domain rows. Each public handler
 * reads the "target" and "type" page properties and stops with an error page if either is missing.
 * Handlers that change data validate the posted SubnetTable and DomainTable rows, then write
 * through RegionDBHelper on a connection closed in a finally block. Handlers pass form state to
 * the render methods (getRegionDetails, getRegionPageHeader, getRegionDeleteWarningData) through
 * BajaContext properties in the "chronos.admin" namespace, set by the two addInputToContext
 * overloads. Most successful handlers also set the help topic, adding a "Forms" suffix when
 * FormsappUtil.isFormsEUM is true for the target.
 */
package oracle.sysman.eml.chronos.admin;

import java.sql.Connection;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.beans.table.MultipleSelectionBean;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.formsapp.FormsappUtil;
import oracle.sysman.eml.mntr.user.UserMntrUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.webapp.WebappHelpTopics;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * RegionEventHandler.java This class provides Regions Event handling support
 * for creating, modifying and deleting region objects.
 */

public class RegionEventHandler implements MetaDataConstants
{

  /**
   * Log4J logging handle.
   */
  private static final Category m_log =
      Category.getInstance("eml.chronos.admin.RegionEventHandler");

  /**
   * Bundle used for the column-title keys; it holds the same ChronosResourceBundle class name as
   * CH_RES_BUNDLE, so both look up keys in one bundle.
   */
  private static final String CLASS_NAME =
      ChronosResourceBundle.class.getName();

  /**
   * Resource bundle for every message and error key looked up through UserMntrUtil.getStr.
   */
  private static final String CH_RES_BUNDLE =
      ChronosResourceBundle.class.getName();

  /**
   * Used in getRegionRows both as the eventType meaning "add rows" and as the sourceTable meaning
   * "subnet table".
   */
  private static final int SUBNET_TABLE = 1;

  /**
   * Used in getRegionRows both as the eventType meaning "delete selected rows" and as the
   * sourceTable meaning "domain table".
   */
  private static final int DOMAIN_TABLE = 2;


  /**
   * Adds new rows to subnet table.
   */

  public static EventResult addMoreSubnetRows(BajaContext context, Page page,
      PageEvent event) throws Throwable
  {
    // eventType SUBNET_TABLE means add a row, and sourceTable SUBNET_TABLE picks the subnet table
    // to receive the blank row in getRegionDetails.
    return getRegionRows(context, page, event, SUBNET_TABLE, SUBNET_TABLE);
  }


  /**
   * Adds new rows to domain table.
   */

  public static EventResult addMoreDomainRows(BajaContext context, Page page,
      PageEvent event) throws Throwable
  {
    // The first constant is the event type ("add"), not a table, so this adds a blank row to the
    // domain table.
    return getRegionRows(context, page, event, SUBNET_TABLE, DOMAIN_TABLE);
  }


  /**
   * Deletes subnet elements from subnet table.
   */

  public static EventResult deleteSubnetElements(BajaContext context,
      Page page, PageEvent event) throws Throwable
  {
    // The first constant DOMAIN_TABLE means "delete selected rows"; the source SUBNET_TABLE limits
    // the deletion to selected subnet rows.
    return getRegionRows(context, page, event, DOMAIN_TABLE, SUBNET_TABLE);
  }


  /**
   * Deletes domain elements from domain table.
   */

  public static EventResult deleteDomainElements(BajaContext context,
      Page page, PageEvent event) throws Throwable
  {
    // Deletes the rows selected in the domain table; selections in the subnet table are ignored.
    return getRegionRows(context, page, event, DOMAIN_TABLE, DOMAIN_TABLE);
  }

  /**
   * Based on EVENT_TYPE, SOURCE_TABLE, performs action like add new table
   * rows, delete table rows etc. Also implements region domain and subnet
   * elements cross validations.
   * 
   * @param context
   *          Baja Context.
   * @param page
   *          Page instance.
   * @param event
   *          Event state.
   * @param eventType
   *          Event type : ADD ROWS or DELETE ROWS etc.
   * @param sourceTable
   *          Source Table : DOMAIN or SUBNET table.
   * @return EventResult object.
   * @throws Throwable
   *           If an exception occurs.
   */
  private static EventResult getRegionRows(BajaContext context, Page page,
      PageEvent event, int eventType, int sourceTable) throws Throwable
  {
    // Retrieve target.
    String tgt = PageUtil.getDecodedProperty(page, "target");
    // Target name and type come from page properties, not form fields, so they survive each round
    // trip of the detail page.
    String tgttype = PageUtil.getDecodedProperty(page, "type");

    // With no target there is nothing to attach the error to, so the error page gets a null page
    // and a null select key.
    if (tgt == null || tgttype == null)
    {
      String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
              "TGT_NAME_TYPE_MISSING_MSG");

      return MetaDataCaboUtil.sendErrorPage(msg, null, null);
    }

    // Process Event
    String id = event.getParameter("RegionId");
    String name = event.getParameter("RegionName");
    String descr = event.getParameter("RegionDescription");
    // Hidden form field carrying the Add/Modify mode; any non-null value other than "Modify" (any
    // case) is treated as an add.
    String opType = event.getParameter("OperationType");

    HttpServletRequest req = context.getServletRequest();

    // Each data set reads the rows posted for the named table; getLength gives the posted row
    // count, including blank rows.
    ServletRequestDataSet subnetDataSet = new ServletRequestDataSet(req,
        "SubnetTable");
    ServletRequestDataSet domainDataSet = new ServletRequestDataSet(req,
        "DomainTable");

    int subnetTableSize = subnetDataSet.getLength();
    int domainTableSize = domainDataSet.getLength();

    // Filled only on delete events, from the selection state posted with each table.
    int[] subnetSelectedIndices = null;
    int[] domainSelectedIndices = null;

    m_log.debug("Id = " + id);
    m_log.debug("Name = " + name);
    m_log.debug("opType = " + opType);

    int validSubnetElements = 0;
    int validDomainElements = 0;
    int totalSubnetElements = 0;
    int totalDomainElements = 0;
    boolean isAdd = true;

    // Per-row invalid flags, indexed like the posted rows; getRegionDetails reads them back with
    // the same indexes, so their size must match the row counts stored next to them.
    boolean[] invalidSubnetElems = new boolean[subnetTableSize];
    boolean invalidSubnetElemFound = false;

    boolean[] invalidDomainElems = new boolean[domainTableSize];
    boolean invalidDomainElemFound = false;

    // Without a mode the state is saved as an add with RGNDetailError so the page can redraw the
    // user's input next to the message.
    if (opType == null)
    {
      m_log.debug("Operation type = null ");

      addInputToContext(context, true, id, name, descr, subnetDataSet,
          subnetTableSize, domainDataSet, domainTableSize, "RGNDetailError",
          sourceTable, invalidSubnetElems, invalidDomainElems);

      String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
              "INVALID_OPERATION_TYPE");

      return MetaDataCaboUtil.sendErrorPage(msg, page,
          "ProcessingError");
    }
    else
    {
      if (opType.equalsIgnoreCase("Modify"))
      {
        isAdd = false;
      }
    }

    // Delete path: a selection is required only in the table being acted on, so an empty selection
    // in the other table does not raise an error.
    if (eventType == DOMAIN_TABLE)
    { // Delete Domain Elements or Delete Subnet Elements
      subnetSelectedIndices = MultipleSelectionBean.getSelectedIndices(
          subnetDataSet);

      domainSelectedIndices = MultipleSelectionBean.getSelectedIndices(
          domainDataSet);

      // Example: deleteSubnetElements with no subnet row checked fails here even if domain rows
      // are checked.
      if (((subnetSelectedIndices == null)
          || (subnetSelectedIndices.length == 0)) && (sourceTable ==
          SUBNET_TABLE) ||
          ((domainSelectedIndices == null)
          || (domainSelectedIndices.length == 0)) && (sourceTable ==
          DOMAIN_TABLE))
      {
        m_log.debug("Items not selected for delete");
        addInputToContext(context, isAdd, id, name, descr, subnetDataSet,
            subnetTableSize, domainDataSet, domainTableSize, "RGNDetailError",
            sourceTable, invalidSubnetElems, invalidDomainElems);

        String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
                "SELECT_ITEM_FOR_ACTION_MSG");

        return MetaDataCaboUtil.sendErrorPage(msg, page,
            "ProcessingError");
      }
    }

    // A subnet row counts if any one of IP, prefix or mask is non-empty; rows with all three blank
    // are skipped and never flagged.
    for (int index = 0; index < subnetTableSize; index++)
    {
      DataObject rowData = subnetDataSet.getItem(index);

      String ip = (String) rowData.selectValue(null, "SubnetIp");
      String prefix = (String) rowData.selectValue(null, "SubnetPrefix");
      String mask = (String) rowData.selectValue(null, "SubnetMask");

      m_log.debug("Element " + index + " = " + ip + "/" + prefix);

      // Ignore Zero length or empty element.
      if (((ip != null) && !ip.equals("")) ||
          ((prefix != null) && !prefix.equals("")) ||
          ((mask != null) && !mask.equals("")))
      {
        totalSubnetElements++;

        // Invalid rows are flagged only when the subnet table is the source, so error markers
        // appear only on the table the user acted on.
        if (Region.isValidSubnetElement(ip, prefix, mask))
        {
          validSubnetElements++;
        }
        else if (sourceTable == SUBNET_TABLE)
        {
          m_log.debug("This element is not valid");
          invalidSubnetElems[index] = true;
          invalidSubnetElemFound = true;
        }
      }
    }

    // Same counting for domain rows: a row counts only if its single field is non-empty, and it is
    // flagged only when the domain table is the source.
    for (int index = 0; index < domainTableSize; index++)
    {
      DataObject rowData = domainDataSet.getItem(index);
      String domain = (String) rowData.selectValue(null, "DomainElement");

      // Ignore Zero length or empty element.
      m_log.debug("Element " + index + " = " + domain);

      if ((domain != null) && !domain.equals(""))
      {
        totalDomainElements++;

        if (Region.isValidDomainElement(domain))
        {
          validDomainElements++;
        }
        else if (sourceTable == DOMAIN_TABLE)
        {
          m_log.debug("This element is not valid");
          invalidDomainElems[index] = true;
          invalidDomainElemFound = true;
        }
      }
    }

    // Only add-row events (eventType SUBNET_TABLE) stop on invalid rows; delete events go on to
    // remove rows even when invalid entries remain. Example: adding a subnet row while subnet row
    // 2 holds a bad IP returns RGNDetailError with invalidSubnetElems[2] set.
    if ((eventType != DOMAIN_TABLE) && ((invalidSubnetElemFound &&
        (sourceTable == SUBNET_TABLE)) || (invalidDomainElemFound &&
        (sourceTable == DOMAIN_TABLE))))
    {
      m_log.error("Enter valid region elements.");

      addInputToContext(context, isAdd, id, name, descr, subnetDataSet,
          subnetTableSize, domainDataSet, domainTableSize, "RGNDetailError",
          sourceTable, invalidSubnetElems, invalidDomainElems);

      String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
              "RGN_INVALID_ELEMENTS");

      // sendRegionErrorPage is used instead of the generic error page because it registers the
      // per-field error keys that the flagged rows refer to when they are redrawn.
      return sendRegionErrorPage(msg, context, page,
          "ProcessingError");
    }

    // Throw error if region contains no valid region elements.
    if (((totalDomainElements + totalSubnetElements) == 0) &&
        (eventType != SUBNET_TABLE) && (eventType != DOMAIN_TABLE))
    {
      // a region should have atleast one element.
      m_log.error("ERROR: Region must contain atleast one region elmenet. " +
          "Do not delete all region elements.");
      addInputToContext(context, isAdd, id, name, descr, subnetDataSet,
          subnetTableSize, domainDataSet, domainTableSize, "RGNDetailError",
          sourceTable, invalidSubnetElems, invalidDomainElems);

      String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
              "RGN_EMPTY_REGION_ELEMENTS");

      return MetaDataCaboUtil.sendErrorPage(msg, page,
          "ProcessingError");
    }

    String state;

    // The state tells getRegionDetails whether to append a blank row or to drop the selected rows
    // when the page redraws.
    if (eventType == SUBNET_TABLE)
    {
      state = "RGNAddMoreRows";
    }
    else
    {
      // delete rows
      state = "RGNDeleteRows";
    }

    // The live request data sets are stored, not copies of their values, so getRegionDetails can
    // read both the field values and the selections again during rendering.
    addInputToContext(context, isAdd, id, name, descr, subnetDataSet,
        subnetTableSize, domainDataSet, domainTableSize, state, sourceTable,
        invalidSubnetElems, invalidDomainElems);

    // Construct results
    UIEventResult result = new UIEventResult(page);

    // Forms-type targets get a separate help topic, named by adding "Forms" to the page name.
    boolean isFormType = FormsappUtil.isFormsEUM(context.getServletRequest(),
        tgt, tgttype);

    if (isFormType)
    {
      WebappHelpTopics.setHelpTopic(context.getServletRequest(),
          page.getName() + "Forms");
    }
    else
    {
      WebappHelpTopics.setHelpTopic(context.getServletRequest(),
          page.getName());
    }

    return result;
  }


  /**
   * Sends error message to display when domain / subnet elements are
   * invalid.
   * 
   * @param msg
   *          Error Message string.
   * @param context
   *          BajaContext object.
   * @param page
   *          Page object instance.
   * @param select
   *          Select key of this page where the error message will be
   *          displayed.
   * @return EventResult object that helps redirect page.
   * 
   */
  private static EventResult sendRegionErrorPage(String msg,
      BajaContext context, Page page, String select)
  {
    // Bundles the main message and every per-field error text into one MessageData served as the
    // result's data provider.
    MessageData msgData = new MessageData();
    Page errorPage = null;
    String selectKey = null;

    // With a non-empty select, the error goes back to the page that was passed in, under that
    // select key.
    if (!"".equals(page) && !"".equals(select))
    {
      errorPage = page;
      selectKey = select;
    }
    else
    {
      select = "target";
      errorPage = new Page("error");
    }

    // Add all error messages.
    msgData.addError("InvalidSubnetIpError",
        UserMntrUtil.getStr(context, CH_RES_BUNDLE,
        "INVALID_SUBNET_IP_ERR"), null);

    msgData.addError("MissingSubnetIpError",
        UserMntrUtil.getStr(context, CH_RES_BUNDLE,
        "MISSING_SUBNET_IP_ERR"), null);

    msgData.addError("InvalidSubnetPrefixError",
        UserMntrUtil.getStr(context, CH_RES_BUNDLE,
        "INVALID_SUBNET_PREFIX_ERR"), null);

    msgData.addError("InvalidSubnetMaskError",
        UserMntrUtil.getStr(context, CH_RES_BUNDLE,
        "INVALID_SUBNET_MASK_ERR"), null);

    msgData.addError("SubnetPrefixReqdError",
        UserMntrUtil.getStr(context, CH_RES_BUNDLE,
        "SUBNET_PREFIX_REQD_ERR"), null);

    msgData.addError("PrefixMaskNotEquivError",
        UserMntrUtil.getStr(context, CH_RES_BUNDLE,
        "PREFIX_MASK_NOT_EQUIV_ERR"), null);

    msgData.addError("InvalidCharsDomainError",
        UserMntrUtil.getStr(context, CH_RES_BUNDLE,
        "INVALID_CHARS_DOMAIN_ERR"), null);

    msgData.addError("LeadingPeriodDomainError",
        UserMntrUtil.getStr(context, CH_RES_BUNDLE,
        "LEADING_PERIOD_DOMAIN_ERR"), null);

    msgData.addError("HyphenDomainError",
        UserMntrUtil.getStr(context, CH_RES_BUNDLE,
        "HYPHEN_DOMAIN_ERR"), null);

    msgData.addError("MaxLengthDomainError",
        UserMntrUtil.getStr(context, CH_RES_BUNDLE,
        "MAX_LENGTH_DOMAIN_ERR"), null);

    msgData.addError("MinLengthDomainError",
        UserMntrUtil.getStr(context, CH_RES_BUNDLE,
        "MIN_LENGTH_DOMAIN_ERR"), null);

    // The main message is added last, under the select key chosen above.
    msgData.addError(selectKey, msg, null);

    UIEventResult errResult = new UIEventResult(errorPage);
    // The page reads all the error texts from this data provider, not from the context.
    errResult.setDataProvider(msgData.toDataProvider());

    return errResult;
  }


  /**
   * Saves the Region Details and returns to Region Main Page.
   */

  public static EventResult saveRegionAndReturn(BajaContext context,
      Page page, PageEvent event) throws Throwable
  {
    // The target check is repeated in storeRegionDetails, which also validates and saves the form.
    String tgt = PageUtil.getDecodedProperty(page, "target");
    String tgttype = PageUtil.getDecodedProperty(page, "type");

    if (tgt == null || tgttype == null)
    {
      String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
              "TGT_NAME_TYPE_MISSING_MSG");

      return MetaDataCaboUtil.sendErrorPage(msg, null, null);
    }

    // storeRegionDetails does the validation, the database write and the navigation back to the
    // main page.
    return  storeRegionDetails(context, page, event);
  }


  /**
   * Cancels region detail input and returns to main Region page. No changes
   * are done in this page processing.
   */

  public static EventResult cancelRegionAndReturn(BajaContext context,
      Page page, PageEvent event) throws Throwable
  {
    String tgt = PageUtil.getDecodedProperty(page, "target");
    String tgttype = PageUtil.getDecodedProperty(page, "type");

    if (tgt == null || tgttype == null)
    {
      String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
              "TGT_NAME_TYPE_MISSING_MSG");

      return MetaDataCaboUtil.sendErrorPage(msg, null, null);
    }

    // Cancel goes straight to the region main page with the monitoring properties copied over; no
    // form data is read or stored.
    Page newPage = MetaDataCaboUtil.getPageWithMntrProps(page,
        "monitoring/regionmain");

    EventResult result = new UIEventResult(newPage);

    // ctxType is copied onto the new page so the main page keeps the same context type as the
    // detail page.
    String ctxType = page.getProperty("ctxType");

    if (ctxType != null)
    {
      newPage.setProperty("ctxType", ctxType);
    }

    boolean isFormType = FormsappUtil.isFormsEUM(context.getServletRequest(),
        tgt, tgttype);

    if (isFormType)
    {
      WebappHelpTopics.setHelpTopic(context.getServletRequest(),
          newPage.getName() + "Forms");
    }
    else
    {
      WebappHelpTopics.setHelpTopic(context.getServletRequest(),
          newPage.getName());
    }

    return result;
  }


  /**
   * Saves Region Details and returns back to region main page.
   * 
   * @param context
   *          BajaContext Object.
   * @param page
   *          Page Object.
   * @param event
   *          PageEvent Object.
   * @return EventResult Object.
   */

  private static EventResult storeRegionDetails(BajaContext context, Page page,
      PageEvent event) throws Throwable
  {
    // Fixed to 3, so the save branch inside the try always returns to the region main page once
    // the write succeeds.
    int eventType = 3;
    UIEventResult result = null;

    m_log.debug("Event Type = Save Region");

    // Retrieve target.
    String tgt = PageUtil.getDecodedProperty(page, "target");
    String tgttype = PageUtil.getDecodedProperty(page, "type");

    if (tgt == null || tgttype == null)
    {
      String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
              "TGT_NAME_TYPE_MISSING_MSG");

      return MetaDataCaboUtil.sendErrorPage(msg, null, null);
    }

    // Retrieve form parameters.
    String id = event.getParameter("RegionId");
    String name = event.getParameter("RegionName");
    String descr = event.getParameter("RegionDescription");
    String opType = event.getParameter("OperationType");

    HttpServletRequest req = context.getServletRequest();

    ServletRequestDataSet subnetDataSet = new ServletRequestDataSet(req,
        "SubnetTable");
    ServletRequestDataSet domainDataSet = new ServletRequestDataSet(req,
        "DomainTable");

    // Save errors are stored with the subnet table as the source; getRegionDetails reads this
    // value only in the add/delete-row states.
    int sourceTable = SUBNET_TABLE;

    int subnetTableSize = subnetDataSet.getLength();
    int domainTableSize = domainDataSet.getLength();

    boolean[] invalidSubnetElems = new boolean[subnetTableSize];
    boolean invalidSubnetElemFound = false;
    boolean[] invalidDomainElems = new boolean[domainTableSize];
    boolean invalidDomainElemFound = false;

    // Collect the validated elements: Subnet objects for subnet rows and plain strings for domain
    // rows, in posted row order.
    Vector subnetVec = new Vector();
    Vector domainVec = new Vector();

    boolean isAdd = true;
    RegionDBHelper rgnDBHelper = null;

    // Names longer than 128 characters and descriptions longer than 256 are rejected before any
    // other check. The error state is stored with isAdd true whatever the posted mode.
    if ((name != null) && (name.length() > 128))
    {
      addInputToContext(context, true, id, name, descr, subnetDataSet,
          subnetTableSize, domainDataSet, domainTableSize, "RGNDetailError",
          sourceTable, invalidSubnetElems, invalidDomainElems);

      String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
              "NAME_TOO_LONG_MSG");

      return MetaDataCaboUtil.sendErrorPage(msg, page,
          "ProcessingError");
    }

    if ((descr != null) && (descr.length() > 256))
    {
      addInputToContext(context, true, id, name, descr, subnetDataSet,
          subnetTableSize, domainDataSet, domainTableSize, "RGNDetailError",
          sourceTable, invalidSubnetElems, invalidDomainElems);

      String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
              "DESCRIPTION_TOO_LONG_MSG");

      return MetaDataCaboUtil.sendErrorPage(msg, page,
          "ProcessingError");
    }

    if (opType == null)
    {
      m_log.error("Operation type = null ");

      addInputToContext(context, true, id, name, descr, subnetDataSet,
          subnetTableSize, domainDataSet, domainTableSize, "RGNDetailError",
          sourceTable, invalidSubnetElems, invalidDomainElems);

      String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
              "INVALID_OPERATION_TYPE");

      return MetaDataCaboUtil.sendErrorPage(msg, page,
          "ProcessingError");
    }
    else
    {
      // The mode is also published as a request attribute named OperationType, separate from the
      // context property that addInputToContext sets.
      if (opType.equalsIgnoreCase("Modify"))
      {
        isAdd = false;
        context.getServletRequest().setAttribute("OperationType", "Modify");
      }
      else
      {
        context.getServletRequest().setAttribute("OperationType", "Add");
      }

    }

    m_log.debug("Id = " + id);
    m_log.debug("Name = " + name);
    m_log.debug("opType = " + opType);

    m_log.debug("Number of Subnet rows = " + subnetTableSize);
    m_log.debug("Number of Domain rows = " + domainTableSize);

    // Unlike getRegionRows, save validation flags invalid rows in both tables and keeps the valid
    // ones for the Region.
    for (int index = 0; index < subnetTableSize; index++)
    {
      DataObject rowData = subnetDataSet.getItem(index);

      String ip = (String) rowData.selectValue(null, "SubnetIp");
      String prefix = (String) rowData.selectValue(null, "SubnetPrefix");
      String mask = (String) rowData.selectValue(null, "SubnetMask");

      m_log.debug("Element " + index + " = " + ip + "/" + prefix);

      // Ignore Zero length or empty element.
      if (((ip != null) && !ip.equals("")) ||
          ((prefix != null) && !prefix.equals("")) ||
          ((mask != null) && !mask.equals("")))
      {

        // When a prefix is given it wins over the mask: a row with both a prefix and a mask
        // becomes Subnet(ip, prefix), and the mask is not used.
        if (Region.isValidSubnetElement(ip, prefix, mask))
        {
          if ((prefix != null) && !prefix.equals(""))
          {
            subnetVec.addElement(new Subnet(ip, prefix));
          }
          else
          {
            // With only a mask, the int prefix is derived from the mask through
            // Subnet.getPrefixFromMask, and the int constructor is used.
            int iPrefix = Subnet.getPrefixFromMask(mask);
            subnetVec.addElement(new Subnet(ip, iPrefix));
          }
        }
        else
        {
          m_log.debug("This element is not valid");
          invalidSubnetElems[index] = true;
          invalidSubnetElemFound = true;
        }
      }
    }

    for (int index = 0; index < domainTableSize; index++)
    {
      DataObject rowData = domainDataSet.getItem(index);
      String domain = (String) rowData.selectValue(null, "DomainElement");

      // Ignore Zero length or empty element.
      m_log.debug("Element " + index + " = " + domain);

      if ((domain != null) && !domain.equals(""))
      {

        if (Region.isValidDomainElement(domain))
        {
          domainVec.addElement(domain);
        }
        else
        {
          m_log.debug("This element is not valid");
          invalidDomainElems[index] = true;
          invalidDomainElemFound = true;
        }
      }
    }

    // Any invalid row in either table blocks the save, and all flagged rows are shown with
    // per-field errors through sendRegionErrorPage.
    if (invalidSubnetElemFound || invalidDomainElemFound)
    {
      m_log.error("Enter valid region elements.");

      addInputToContext(context, isAdd, id, name, descr, subnetDataSet,
          subnetTableSize, domainDataSet, domainTableSize, "RGNDetailError",
          sourceTable, invalidSubnetElems, invalidDomainElems);

      String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
              "RGN_INVALID_ELEMENTS");

      return sendRegionErrorPage(msg, context, page,
          "ProcessingError");
    }

    // A region must keep at least one subnet or domain element; a form whose rows are all blank
    // fails here with RGN_EMPTY_REGION_ELEMENTS.
    if ((subnetVec.size() + domainVec.size()) == 0)
    {
      // a region should have atleast one element.
      m_log.error("ERROR: Region must contain atleast one region elmenet. " +
          "Do not delete all region elements.");
      addInputToContext(context, isAdd, id, name, descr, subnetDataSet,
          subnetTableSize, domainDataSet, domainTableSize, "RGNDetailError",
          sourceTable, invalidSubnetElems, invalidDomainElems);

      String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
              "RGN_EMPTY_REGION_ELEMENTS");

      return MetaDataCaboUtil.sendErrorPage(msg, page,
          "ProcessingError");
    }

    Region region = null;
    Connection conn = null;

    try
    {
      // The Region takes its target from the page properties and its elements from the two
      // vectors. For an add the id can be whatever the form posted.
      region = new Region(tgt, tgttype, null, id, name, descr, subnetVec,
          domainVec);

      m_log.debug("Region Detail");
      m_log.debug("Id = " + region.getId());
      m_log.debug("Name = " + region.getName());

      // The connection is obtained inside the try so the finally block closes it on success and on
      // every caught exception.
      conn = MetaDataUtil.getConnection(context);
      rgnDBHelper = new RegionDBHelper(conn);

      // isAdd false comes only from an OperationType of "Modify" in any case; every other mode
      // inserts a new region.
      if (isAdd == true)
      {
        rgnDBHelper.add(region);
      }
      else
      {
        rgnDBHelper.modify(region);
      }

      // SAVE
      if (eventType == 3)
      {
        // Success returns to the region main page, carrying ctxType over and setting the help
        // topic as the other handlers do.
        Page newPage = MetaDataCaboUtil.getPageWithMntrProps(page,
            "monitoring/regionmain");

        result = new UIEventResult(newPage);

        String ctxType = page.getProperty("ctxType");

        if (ctxType != null)
        {
          newPage.setProperty("ctxType", ctxType);
        }

        boolean isFormType = FormsappUtil.isFormsEUM(
            context.getServletRequest(), tgt, tgttype);

        if (isFormType)
        {
          WebappHelpTopics.setHelpTopic(context.getServletRequest(),
              newPage.getName() + "Forms");
        }
        else
        {
          WebappHelpTopics.setHelpTopic(context.getServletRequest(),
              newPage.getName());
        }

        return result;
      }

      region = (Region) rgnDBHelper.retrieve(region);
      addInputToContext(context, false, region);

      result = new UIEventResult(page);

      boolean isFormType = FormsappUtil.isFormsEUM(context.getServletRequest(),
          tgt, tgttype);

      if (isFormType)
      {
        WebappHelpTopics.setHelpTopic(context.getServletRequest(),
            page.getName() + "Forms");
      }
      else
      {
        WebappHelpTopics.setHelpTopic(context.getServletRequest(),
            page.getName());
      }

      return result;
    }
    catch (MetaDataException ex)
    {
      // Storage errors are turned into user text by error code through getErrorMsg, and the form
      // is redrawn with the posted input.
      m_log.error("Exception :", ex);

      String msg = getErrorMsg(context, ex);

      addInputToContext(context, isAdd, id, name, descr, subnetDataSet,
          subnetTableSize, domainDataSet, domainTableSize, "RGNDetailError",
          sourceTable, invalidSubnetElems, invalidDomainElems);

      return MetaDataCaboUtil.sendErrorPage(msg, page,
          "ProcessingError");
    }
    catch (InvalidArgumentException ex)
    {
      // An InvalidArgumentException from building or storing the Region is reported as
      // UNKNOWN_ERROR, with the input kept for redisplay.
      m_log.error("ERROR :", ex);

      String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
              "UNKNOWN_ERROR");

      addInputToContext(context, isAdd, id, name, descr, subnetDataSet,
          subnetTableSize, domainDataSet, domainTableSize, "RGNDetailError",
          sourceTable, invalidSubnetElems, invalidDomainElems);

      return MetaDataCaboUtil.sendErrorPage(msg, page,
          "ProcessingError");
    }
    catch (Exception ex)
    {
      m_log.error("Exception : ", ex);

      addInputToContext(context, isAdd, id, name, descr, subnetDataSet,
          subnetTableSize, domainDataSet, domainTableSize, "RGNDetailError",
          sourceTable, invalidSubnetElems, invalidDomainElems);

      String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
              "UNKNOWN_ERROR");

      return MetaDataCaboUtil.sendErrorPage(msg, page,
          "ProcessingError");
    }
    finally
    {
      // Runs after whichever return above is taken, so the connection is released on every path
      // out of the try.
      JDBCUtil.close(conn);
    }
  }

  /**
   * Returns error message as per Exception.
   * 
   * @param context
   *          BajaContext Object.
   * @param ex
   *          MetaDataException instance.
   * @return String Object that contains error message.
   */
  private static String getErrorMsg(BajaContext context, MetaDataException ex)
  {
    // Returns null for a null exception or context, so callers must expect a null message in that
    // case.
    if ((ex == null) || (context == null))
    {
      return null;
    }

    int errCode = ex.getErrorCode();
    String msg = null;

    // The code and text are logged at error level, but only when debug logging is on.
    if (m_log.isDebugEnabled())
    {
      m_log.error("Error code = " + errCode + ", Message " + ex.getMessage());
    }

    // Maps MetaDataException codes 1 to 8 to message keys; any other code ends with msg still null
    // and falls through to UNKNOWN_ERROR below.
    switch (errCode)
    {
      case 1:
        msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
                "ITEM_NOT_AVAILABLE_MSG");
        break;

      case 2:
        msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
                "INCONSISTENT_DATA_STORAGE_MSG");
        break;

      case 3:
        msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
                "STORAGE_ERROR_MSG");
        break;

      case 4:
        msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
                "DUPLICATE_REGION_NAME_MSG");
        break;

      case 5:
        msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
                "TGT_NAME_TYPE_MISSING_MSG");
        break;

      case 6:
        msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
                "INSUFFICIENT_PRIVILEGES_MSG");
        break;

      case 7:
       // Code 7 is the only parameterized message: the exception's own message becomes argument
       // {0} of the DUPLICATE_REGION_MEMBER_MSG pattern.
       String[] args = new String[1];
       args[0] = ex.getMessage();
       msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
                "DUPLICATE_REGION_MEMBER_MSG");

        // A null exception message is replaced by "" before formatting, so {0} becomes empty
        // rather than the text "null".
        if (args[0] == null)
        {
          args[0] = "";
        }

        msg = MessageFormat.format(msg, args);
        break;

      case 8:
        msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
                "NAME_TOO_LONG_MSG");
        break;

      default:
        break;
    }

    // Fallback for unmapped codes or a bundle lookup that returned null.
    if (msg == null)
    {
      msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
              "UNKNOWN_ERROR");
    }

    return msg;
  }


  /**
   * Tells whether the index specified belongs to the selectedIndices[] array.
   * 
   * @param index
   *          Index that has to be tested.
   * @param selectedIndices
   *          Selected indices of Multipe Selection Bean.
   * @return Returns TRUE if index belongs to selectedIndices, FALSE otherwise.
   */
  private static boolean isThisSelectedIndex(int index, int[] selectedIndices)
  {
    // A linear scan of the selection array; a null or empty selection means no row is selected.
    if ((selectedIndices == null) || (selectedIndices.length == 0))
    {
      return false;
    }

    for (int j = 0; j < selectedIndices.length; j++)
    {
      if (index == selectedIndices[j])
      {
        return true;
      }
    }

    return false;
  }



  // PAGE RENDER METHODS


   public static DataObject getRegionPageHeader(RenderingContext context,
                                                String namespaceURI,
                                                String name) throws Exception
   {
      // Chooses the page title from the mode stored by addInputToContext: only an exact,
      // case-sensitive "Modify" gives the modify title, and null or any other value gives the add
      // title.
      DictionaryData data = new DictionaryData();
      BajaContext ctx = BajaRenderingContext.getBajaContext(context);
      String opType = (String)ctx.getProperty("chronos.admin",
                                              "CTXOperationType");

      if ((opType != null) && opType.equals("Modify"))
      {
         data.put("PageHeader", UserMntrUtil.getStr(context, CH_RES_BUNDLE,
                                                    "MODIFY_REGION_TXT"));
      }
      else
      {
         data.put("PageHeader", UserMntrUtil.getStr(context, CH_RES_BUNDLE,
                                                    "ADD_REGION_TXT"));
      }

      return data;
   }


   /**
    *
    * <P>Returns Region Details like Region Name, Elements etc. It checks the
    * context state, etc. to dispatch the event.</P>
    */

   public static DataObject getRegionDetails(RenderingContext context, String namespaceURI, String name) throws Exception
   {
      // Builds the data for the detail form from three context properties: the Region
      // (RGNCTXData), the mode (CTXOperationType) and the redraw state (RGNCTXState).
      BajaContext ctx = BajaRenderingContext.getBajaContext(context);
      Region region = (Region)ctx.getProperty("chronos.admin", "RGNCTXData");
      String opType = (String)ctx.getProperty("chronos.admin", "CTXOperationType");
      String state = (String)ctx.getProperty("chronos.admin", "RGNCTXState");
      DictionaryData data = new DictionaryData();

      // The error message box is off by default and turned on only in the RGNDetailError branch
      // below.
      data.put("renderErrorMsgBox", "false");

      // These three states are set only by the long addInputToContext overload, which also stores
      // the posted data sets, counts and flags that this branch reads.
      if ((state != null) && (state.equalsIgnoreCase("RGNAddMoreRows") ||
           state.equalsIgnoreCase("RGNDeleteRows") ||
           state.equalsIgnoreCase("RGNDetailError")))
      {

         String idStr = (String)ctx.getProperty("chronos.admin", "RGNCTXId");
         String nameStr = (String)ctx.getProperty("chronos.admin", "RGNCTXName");
         String descrStr = (String)ctx.getProperty("chronos.admin", "RGNCTXDescription");
         // Unboxing these Integers relies on the counts stored together with the state; a state
         // without them would fail here.
         int noOfSubnetRows = ((Integer)ctx.getProperty("chronos.admin", "RGNCTXSubnetNumberOfElements")).intValue();
         int noOfDomainRows = ((Integer)ctx.getProperty("chronos.admin", "RGNCTXDomainNumberOfElements")).intValue();

         ServletRequestDataSet subnetDataSet = (ServletRequestDataSet)ctx.getProperty("chronos.admin", "RGNCTXSubnetElements");
         ServletRequestDataSet domainDataSet = (ServletRequestDataSet)ctx.getProperty("chronos.admin", "RGNCTXDomainElements");

         boolean[] invalidSubnetElems = (boolean[])ctx.getProperty("chronos.admin", "RGNCTXInvalidSubnetElms");

         boolean[] invalidDomainElems = (boolean[])ctx.getProperty("chronos.admin", "RGNCTXInvalidDomainElms");

         int[] subnetSelectedIndices = null;
         int[] domainSelectedIndices = null;

         data.put("RegionIdValue", idStr);
         data.put("RegionNameValue", nameStr);

         if (descrStr != null)
         {
            data.put("RegionDescriptionValue", descrStr);
         }

         data.put("OperationTypeValue", opType);
         m_log.debug("Adding Operation type =" + opType);
         DataObject[] subnetDataArray = null;
         DataObject[] domainDataArray = null;

         // RGNDetailError: every posted row is redrawn as it was entered, and flagged rows get an
         // error key naming why they failed.
         if (!state.equalsIgnoreCase("RGNAddMoreRows") && !state.equalsIgnoreCase("RGNDeleteRows"))
         {
            // state == RGNDetailError

            subnetDataArray = new DataObject[noOfSubnetRows];
            // The arrays are sized to the stored row counts, which match the lengths of the
            // invalid-flag arrays built in the handlers.
            domainDataArray = new DataObject[noOfDomainRows];

            for (int i = 0; i < noOfSubnetRows; i++)
            {
               DataObject dataItem = subnetDataSet.getItem(i);
               Hashtable table = new Hashtable();
               String subnetIpStr = (String)dataItem.selectValue(null, "SubnetIp");
               String subnetPrefixStr = (String)dataItem.selectValue(null, "SubnetPrefix");
               String subnetMaskStr = (String)dataItem.selectValue(null, "SubnetMask");

               table.put("SubnetIpValue", subnetIpStr);
               table.put("SubnetPrefixValue", subnetPrefixStr);
               table.put("SubnetMaskValue", subnetMaskStr);

               // Error keys are worked out again here from the raw field values; each key is one
               // registered by sendRegionErrorPage.
               if (invalidSubnetElems[i])
               {
                  // An empty IP gives MissingSubnetIpError; a non-empty IP that Subnet.isValidIp
                  // rejects gives InvalidSubnetIpError.
                  if ((subnetIpStr == null) || subnetIpStr.equals(""))
                  {
                     table.put("SubnetIpError", "MissingSubnetIpError");
                  }
                  else if (!Subnet.isValidIp(subnetIpStr))
                  {
                     table.put("SubnetIpError", "InvalidSubnetIpError");
                  }

                  if ((subnetPrefixStr == null) || subnetPrefixStr.equals(""))
                  {
                     // With prefix and mask both empty the row gets SubnetPrefixReqdError; with
                     // only a bad mask it gets InvalidSubnetMaskError.
                     if ((subnetMaskStr == null) || subnetMaskStr.equals(""))
                     {
                        table.put("SubnetPrefixError", "SubnetPrefixReqdError");
                     }
                     else if (!Subnet.isValidMask(subnetMaskStr))
                     {
                        table.put("SubnetMaskError", "InvalidSubnetMaskError");
                     }
                  }
                  else if ((subnetMaskStr == null) || subnetMaskStr.equals(""))
                  {
                     // Prefix without mask: only the prefix format is checked.
                     if (!Subnet.isValidPrefix(subnetPrefixStr))
                     {
                        table.put("SubnetPrefixError", "InvalidSubnetPrefixError");
                     }
                  }
                  else
                  {
                     // Prefix and mask both given: each is checked on its own, and a prefix error
                     // found here can be overwritten by the mismatch check below.
                     if (!Subnet.isValidPrefix(subnetPrefixStr))
                     {
                        table.put("SubnetPrefixError", "InvalidSubnetPrefixError");
                     }

                     if (!Subnet.isValidMask(subnetMaskStr))
                     {
                        table.put("SubnetMaskError", "InvalidSubnetMaskError");
                     }

                     // Example: a valid prefix "16" with a valid mask whose derived prefix differs
                     // gives PrefixMaskNotEquivError in SubnetPrefixError.
                     if (Subnet.isValidPrefix(subnetPrefixStr) && Subnet.isValidMask(subnetMaskStr))
                     {
                        int iPrefixFromMask = Subnet.getPrefixFromMask(subnetMaskStr);
                        int iPrefixEntered = Integer.parseInt(subnetPrefixStr);

                        if (iPrefixFromMask != iPrefixEntered)
                        {
                           table.put("SubnetPrefixError", "PrefixMaskNotEquivError");
                        }
                     }
                  }
               }

               DictionaryData rowData = new DictionaryData(table);
               subnetDataArray[i] = rowData;
            }

            for (int i = 0; i < noOfDomainRows; i++)
            {
               DataObject dataItem = domainDataSet.getItem(i);

               Hashtable table = new Hashtable();
               String domainStr = (String)dataItem.selectValue(null, "DomainElement");
               table.put("DomainElementValue", domainStr);

               if (invalidDomainElems[i])
               {
                  // charAt(0) works because rows are flagged only when their domain is non-empty.
                  // The checks run in order: leading '.', then a leading or trailing '-', then
                  // length under 2, then over 67, else invalid characters. Example: "-ab" gives
                  // HyphenDomainError.
                  if (domainStr.charAt(0) == '.')
                  {
                     table.put("DomainError", "LeadingPeriodDomainError");
                  }
                  else if (domainStr.charAt(0) == '-' || domainStr.charAt(domainStr.length() - 1) == '-')
                  {
                     table.put("DomainError", "HyphenDomainError");
                  }
                  else if (domainStr.length() < 2)
                  {
                     table.put("DomainError", "MinLengthDomainError");
                  }
                  else if (domainStr.length() > 67)
                  {
                     table.put("DomainError", "MaxLengthDomainError");
                  }
                  else
                  {
                     table.put("DomainError", "InvalidCharsDomainError");
                  }
               }

               DictionaryData rowData = new DictionaryData(table);
               domainDataArray[i] = rowData;
            }

            data.put("renderErrorMsgBox", "true");
         }
         else
         {
            // Add/delete branch: the source table from the handler decides which table grows by
            // one blank row or shrinks by its selected rows.
            int sourceTable = ((Integer)ctx.getProperty("chronos.admin", "RGNCTXSource")).intValue();

            int extraRows;
            boolean stateDeleteRows = state.equalsIgnoreCase("RGNDeleteRows");

            if (!stateDeleteRows)
            {
               extraRows = 1;
            }
            else
            {
               // select rows to be deleted
               subnetSelectedIndices = MultipleSelectionBean.getSelectedIndices(subnetDataSet);
               // Selections are read again from the stored request data sets, the same way
               // getRegionRows read them.
               domainSelectedIndices = MultipleSelectionBean.getSelectedIndices(domainDataSet);

               // Example: deleting from a 5-row subnet table with rows 1 and 3 selected gives
               // extraRows -2 and a 3-slot subnet array.
               extraRows = 0 - ((sourceTable == SUBNET_TABLE)?subnetSelectedIndices.length:domainSelectedIndices.length);
            }

            if (sourceTable == SUBNET_TABLE)
            {
               subnetDataArray = new DataObject[noOfSubnetRows + extraRows];
               domainDataArray = new DataObject[noOfDomainRows];
            }
            else
            {
               subnetDataArray = new DataObject[noOfSubnetRows];
               domainDataArray = new DataObject[noOfDomainRows + extraRows];
            }

            int subnetIndex = 0;

            for (int i = 0; i < noOfSubnetRows; i++)
            {
               // A row is kept unless this is a delete, the row is selected, and its table is the
               // source; subnetIndex packs the kept rows into the smaller array without gaps.
               if (!stateDeleteRows || !isThisSelectedIndex(i, subnetSelectedIndices) || (sourceTable != SUBNET_TABLE))
               {
                  DataObject dataItem = subnetDataSet.getItem(i);
                  Hashtable table = new Hashtable();
                  String subnetIpStr = (String)dataItem.selectValue(null, "SubnetIp");
                  String subnetPrefixStr = (String)dataItem.selectValue(null, "SubnetPrefix");
                  String subnetMaskStr = (String)dataItem.selectValue(null, "SubnetMask");

                  table.put("SubnetIpValue", subnetIpStr);
                  table.put("SubnetPrefixValue", subnetPrefixStr);
                  table.put("SubnetMaskValue", subnetMaskStr);

                  DictionaryData rowData = new DictionaryData(table);
                  subnetDataArray[subnetIndex++] = rowData;
               }
            }

            int domainIndex = 0;

            for (int i = 0; i < noOfDomainRows; i++)
            {
               // Same rule for domain rows: a selected domain row is dropped only when the domain
               // table is the source.
               if (!stateDeleteRows || !isThisSelectedIndex(i, domainSelectedIndices) || (sourceTable != DOMAIN_TABLE))
               {
                  DataObject dataItem = domainDataSet.getItem(i);
                  Hashtable table = new Hashtable();
                  String domainStr = (String)dataItem.selectValue(null, "DomainElement");
                  table.put("DomainElementValue", domainStr);

                  DictionaryData rowData = new DictionaryData(table);
                  domainDataArray[domainIndex++] = rowData;
               }
            }

            // After copying the existing rows, the index points at the one extra slot, which gets
            // a blank row in the source table.
            if (!stateDeleteRows)
            {
               if (sourceTable == SUBNET_TABLE)
               {
                  for (int i = 0; i < 1; i++)
                  {
                     Hashtable table = new Hashtable();
                     // A blank subnet row sets no mask key, unlike the redrawn rows, which carry
                     // all three values.
                     table.put("SubnetIpValue", "");
                     table.put("SubnetPrefixValue", "");

                     DictionaryData rowData = new DictionaryData(table);
                     subnetDataArray[subnetIndex++] = rowData;
                  }
               }
               else
               {
                  for (int i = 0; i < 1; i++)
                  {
                     Hashtable table = new Hashtable();
                     table.put("DomainElementValue", "");

                     DictionaryData rowData = new DictionaryData(table);
                     domainDataArray[domainIndex++] = rowData;
                  }
               }
            }
         }

         data.put("subnetRow", new ArrayDataSet(subnetDataArray));
         data.put("domainRow", new ArrayDataSet(domainDataArray));
      }
      else if (opType != null)
      {
         // Mode without a redraw state: rows come from the stored Region; only Modify fills id,
         // name and description.
         if (opType.equals("Modify"))
         {
            data.put("RegionIdValue", region.getId());
            data.put("RegionNameValue", region.getName());
            data.put("RegionDescriptionValue", region.getDescription());
         }

         data.put("OperationTypeValue", opType);

         Vector subnetElements = region.getSubnetElements();
         Vector domainElements = region.getDomainElements();

         // One extra blank row per table gives the user an empty row to type a new element into.
         int noOfSubnetRows = subnetElements.size() + 1;
         int noOfDomainRows = domainElements.size() + 1;

         DataObject[] subnetDataArray = new DataObject[noOfSubnetRows];
         DataObject[] domainDataArray = new DataObject[noOfDomainRows];

         int index = 0;

         for (index = 0; index < subnetElements.size(); index++)
         {
            Hashtable table = new Hashtable();
            // Subnet elements are read back as Subnet objects and shown as IP plus prefix; the
            // mask column is left empty.
            Subnet subnetElem = (Subnet)subnetElements.elementAt(index);
            table.put("SubnetIpValue", subnetElem.getIp());
            table.put("SubnetPrefixValue", subnetElem.getPrefix());

            DictionaryData rowData = new DictionaryData(table);
            subnetDataArray[index] = rowData;
         }

         // Continues from where the element loop stopped to fill the single trailing blank row.
         for (; index < noOfSubnetRows; index++)
         {
            Hashtable table = new Hashtable();
            table.put("SubnetIpValue", "");
            table.put("SubnetPrefixValue", "");

            DictionaryData rowData = new DictionaryData(table);
            subnetDataArray[index] = rowData;
         }
         data.put("subnetRow", new ArrayDataSet(subnetDataArray));

         index = 0;

         for (index = 0; index < domainElements.size(); index++)
         {
            Hashtable table = new Hashtable();
            table.put("DomainElementValue", domainElements.elementAt(index));

            DictionaryData rowData = new DictionaryData(table);
            domainDataArray[index] = rowData;
         }

         for (; index < noOfDomainRows; index++)
         {
            Hashtable table = new Hashtable();
            table.put("DomainElementValue", "");

            DictionaryData rowData = new DictionaryData(table);
            domainDataArray[index] = rowData;
         }

         data.put("domainRow", new ArrayDataSet(domainDataArray));
      }
      else
      {
         // no operation type: empty page
         DataObject[] subnetDataArray = new DataObject[1];
         // Neither a redraw state nor a mode: the form shows one blank row in each table.
         DataObject[] domainDataArray = new DataObject[1];

         for (int index = 0; index < 1; index++)
         {
            Hashtable table = new Hashtable();
            table.put("SubnetIpValue", "");
            table.put("SubnetPrefixValue", "");

            DictionaryData rowData = new DictionaryData(table);
            subnetDataArray[index] = rowData;
         }

         data.put("subnetRow", new ArrayDataSet(subnetDataArray));

         for (int index = 0; index < 1; index++)
         {
            Hashtable table = new Hashtable();
            table.put("DomainElementValue", "");

            DictionaryData rowData = new DictionaryData(table);
            domainDataArray[index] = rowData;
         }

         data.put("domainRow", new ArrayDataSet(domainDataArray));
      }

      // Column titles are built on every call: three subnet columns (IP, prefix, mask) and one
      // domain column, keyed through CLASS_NAME.
      GenDataObjectList columnTitleList = new GenDataObjectList(false);
      DictionaryData colData = new DictionaryData();
      String colName = UserMntrUtil.getStr(context, CLASS_NAME, "SUBNET_IP_COL");

      colData.put("columnName", colName);
      columnTitleList.addItem(colData);
      colData = new DictionaryData();
      colName = UserMntrUtil.getStr(context, CLASS_NAME, "SUBNET_PREFIX_COL");

      colData.put("columnName", colName);
      columnTitleList.addItem(colData);
      colData = new DictionaryData();
      colName = UserMntrUtil.getStr(context, CLASS_NAME, "SUBNET_MASK_COL");

      colData.put("columnName", colName);
      columnTitleList.addItem(colData);

      data.put("subnetColumn", columnTitleList);

      columnTitleList = new GenDataObjectList(false);
      colData = new DictionaryData();
      colName = UserMntrUtil.getStr(context, CLASS_NAME, "DOMAIN_NAME_COL");

      colData.put("columnName", colName);
      columnTitleList.addItem(colData);
      data.put("domainColumn", columnTitleList);
      data.put("subnetAlternateText", UserMntrUtil.getNoResultsString(ctx));
      data.put("domainAlternateText", UserMntrUtil.getNoResultsString(ctx));
      // Resets the stored Region to an empty one after rendering; the mode becomes "Add" only for
      // an exact "Add" and "Modify" otherwise, including when opType is null.
      addInputToContext(ctx, "Add".equals(opType), null);

      return data;
   }


  /**
    *
    * <P>Returns data object containing all the regions for the target.</P>
    */

   public static DataObject getAllRegions(RenderingContext context, String namespaceURI, String name) throws Exception
   {
      // Lists all regions of the page's target, one row each with the name, the joined elements
      // and the id; a missing target or type returns null instead of data.
      BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
      Page page = BajaRenderingContext.getPage(context);
      String tgt = PageUtil.getDecodedProperty(page, "target");

      if (tgt == null)
      {
         return null;
      }

      String tgttype = PageUtil.getDecodedProperty(page, "type");

      if (tgttype == null)
      {
        return null;
      }

      // The connection is obtained before the try, so a failure here propagates to the caller,
      // while the finally block closes it once the try starts.
      Connection conn = MetaDataUtil.getConnection(bajaContext);

      try
      {
         TargetContext tgtCtx = new TargetContext(tgt, tgttype);

         RegionDBHelper rHelper = new RegionDBHelper(conn);

         // retrieveAll is keyed by target name and type only, through the TargetContext.
         Region[] regions = (Region[])rHelper.retrieveAll(tgtCtx);
         DataObject[] dataArray = new DataObject[regions.length];
         String tgtId = "";
         DictionaryData data = new DictionaryData();

         m_log.debug("Number of Regions= " + regions.length);

         for (int i = 0; i < regions.length; i++)
         {
            Hashtable table = new Hashtable();
            Region region = regions[i];

            table.put("RegionNameValue", region.getName());

            Vector subnetElements = region.getSubnetElements();
            Vector domainElements = region.getDomainElements();

            // Set to "true" for each region and to "false" when that region has no subnets or no
            // domains; the value left after the loop comes from the last region.
            data.put("ShowSubnetsAndDomains", "true");

            if ((subnetElements != null) && (subnetElements.size() != 0))
            {
               // The list starts with one space and is limited to about 80 characters; elements
               // that would go past the limit are replaced by "...".
               StringBuffer strBuf = new StringBuffer(" ");

               for (int j = 0; j < subnetElements.size(); j++)
               {
                  int len = strBuf.length();
                  String rgnElm = (String)subnetElements.elementAt(j);

                  // The last element needs only its own length to fit; earlier ones also need 2
                  // for ", ". Example: at length 75, a last element of 5 characters fits (80), and
                  // one of 6 gives "..." instead.
                  if (j == subnetElements.size() - 1)
                  {
                     if ((len + rgnElm.length()) > 80)
                     {
                        strBuf.append("...");

                        break;
                     }
                     else
                     {
                        strBuf.append(rgnElm);
                     }
                  }
                  else if ((len + rgnElm.length() + 2) > 80)
                  {
                     strBuf.append("...");

                     break;
                  }
                  else
                  {
                     strBuf.append(rgnElm + ", ");
                  }
               }

               table.put("SubnetElementsValue", strBuf.toString());
               table.put("ShowSubnets", "true");
            }
            else
            {
               table.put("SubnetElementsValue", "");
               table.put("ShowSubnets", "false");
               data.put("ShowSubnetsAndDomains", "false");
            }

            // Domains use the same 80-character joining and truncation as subnets.
            if ((domainElements != null) && (domainElements.size() != 0))
            {
               StringBuffer strBuf = new StringBuffer(" ");

               for (int j = 0; j < domainElements.size(); j++)
               {
                  int len = strBuf.length();
                  String rgnElm = (String)domainElements.elementAt(j);

                  if (j == domainElements.size() - 1)
                  {
                     if ((len + rgnElm.length()) > 80)
                     {
                        strBuf.append("...");

                        break;
                     }
                     else
                     {
                        strBuf.append(rgnElm);
                     }
                  }
                  else if ((len + rgnElm.length() + 2) > 80)
                  {
                     strBuf.append("...");

                     break;
                  }
                  else
                  {
                     strBuf.append(rgnElm + ", ");
                  }
               }

               table.put("DomainElementsValue", strBuf.toString());
               table.put("ShowDomains", "true");
            }
            else
            {
               table.put("DomainElementsValue", "");
               table.put("ShowDomains", "false");
               data.put("ShowSubnetsAndDomains", "false");
            }

            table.put("RegionIdValue", region.getId());

            DictionaryData rowData = new DictionaryData(table);
            dataArray[i] = rowData;
         }

         data.put("row", new ArrayDataSet(dataArray));

         populateColumnTitles(bajaContext, data);

         return data;
      }
      catch (MetaDataException ex)
      {
         m_log.error("Got MetaDataException", ex);

         // Code 5 (target missing) gets its specific message through getErrorMsg; any other
         // storage error gets the generic RGN_TABLE_ERROR_MSG.
         int err = ex.getErrorCode();
         String msg = null;

         if (err == 5)
         {
            msg = getErrorMsg(bajaContext, ex);
         }
         else
         {
            msg = UserMntrUtil.getStr(bajaContext, CH_RES_BUNDLE,
                                      "RGN_TABLE_ERROR_MSG");
         }

         // Errors are returned as data under ProcessingError rather than thrown, so the page
         // renders the message in place of the table.
         Hashtable table = new Hashtable();

         table.put("ProcessingError", msg);

         DictionaryData data = new DictionaryData(table);

         return data;
      }
      catch (InvalidArgumentException ex)
      {
         m_log.error("Got InvalidArgumentException:  " + ex);
         String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
                                          "RGN_TABLE_ERROR_MSG");
         Hashtable table = new Hashtable();

         table.put("ProcessingError", msg);

         DictionaryData data = new DictionaryData(table);

         return data;
      }
      catch (Exception ex)
      {
         m_log.error("Exception: ", ex);

         String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
                                          "RGN_TABLE_ERROR_MSG");
         Hashtable table = new Hashtable();
         table.put("ProcessingError", msg);

         DictionaryData data = new DictionaryData(table);

         return data;
      }
      finally
      {
         JDBCUtil.close(conn);
      }
   }

   /**
    * Populates the column titles, alternate text (when no search results)
    * and column data formats.
    */
   private static void populateColumnTitles(BajaContext context, DictionaryData data)
   {
      // A null data object is ignored.
      if (data == null)
      {
         return;
      }

      // The title and format lists are parallel by position: name column at 30% width, elements
      // column at 70%.
      GenDataObjectList columnTitleList = new GenDataObjectList(false);
      GenDataObjectList columnFormatList = new GenDataObjectList(false);

      DictionaryData colData = null;

      colData = new DictionaryData();
      colData.put("columnDataFormat", "textFormat");
      colData.put("width", "30%");
      columnFormatList.addItem(colData);

      colData = new DictionaryData();
      colData.put("columnName", UserMntrUtil.getStr(context,
                                CLASS_NAME, "NAME_TXT"));
      columnTitleList.addItem(colData);

      colData = new DictionaryData();
      colData.put("columnDataFormat", "textFormat");
      colData.put("width", "70%");
      columnFormatList.addItem(colData);

      colData = new DictionaryData();
      colData.put("columnName", UserMntrUtil.getStr(context,
                                CLASS_NAME, "SUB_DOM_TXT2"));
      columnTitleList.addItem(colData);

      data.put("column", columnTitleList);
      data.put("columnFormats", columnFormatList);
      data.put("alternateText", UserMntrUtil.getStr(context,
                                CH_RES_BUNDLE, "NO_REGIONS_TXT"));
   }


   /**
    *
    * <P>Region Deletion Warning dialog data.</P>
    */

   public static DataObject getRegionDeleteWarningData(RenderingContext context, String namespaceURI, String name) throws Exception
   {
      BajaContext bajaContext  = BajaRenderingContext.getBajaContext(context);
      BajaRenderingContext.getPage(context);
      // Reads the Region stored by deleteRegionWarning; with none stored the dialog gets null
      // data.
      Region region = (Region)bajaContext.getProperty("chronos.admin",
                                                      "RGNCTXData");

      if (region == null)
      {
         return null;
      }

      DictionaryData data = new DictionaryData();
      data.put("image", BajaUtil.getContextPath(bajaContext,
                                                "images/warning.gif"));
      data.put("RegionIdValue", region.getId());

      String[] args = {region.getName()};
      // The prompt is loaded directly from the bundle in the client's locale and formatted with
      // the region name as {0}.
      Locale locale = NLSUtil.getClientLocale(bajaContext.getServletRequest());

      String resStr = ResourceBundle.getBundle(ChronosResourceBundle.class.getName(),
                                               locale).getString("RGN_DEL_WARN_PMPT");
      String msg = MessageFormat.format(resStr, args);

      data.put("RGNdeleteWarnMsg", msg);
      // Clears the stored Region after use by replacing it with an empty one in Modify mode.
      addInputToContext(bajaContext, false, null);

      return data;
   }


   /**
    *
    * <P>Event handler that dispatches the page to Region deletion warning page.</P>
    */

   public static EventResult deleteRegionWarning(BajaContext context, Page page, PageEvent event) throws Throwable
   {
      String tgt = PageUtil.getDecodedProperty(page, "target");
      String tgttype = PageUtil.getDecodedProperty(page, "type");

      if (tgt == null || tgttype == null)
      {
         String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
                                          "TGT_NAME_TYPE_MISSING_MSG");

         return MetaDataCaboUtil.sendErrorPage(msg, null, null);
      }

      // The region to delete comes from the row selected in the RegionTable on the main page.
      String id = MetaDataUtil.getSelectedItem(context, "RegionTable", "RegionId");
      m_log.debug("Selected Item id = " + id);

      //Check privilege.
      Connection conn=null;
      try
      {
        conn=MetaDataUtil.getConnection(context);

        // Any non-zero result from getHasPrivilege is treated as lacking privilege; this check
        // runs before the selection is checked.
        if(MetaDataUtil.getHasPrivilege(tgt, tgttype, 12,conn)!=0)
        {
          String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
                                               "INSUFFICIENT_PRIVILEGES_MSG");
          return MetaDataCaboUtil.sendErrorPage(msg,page, "ProcessingError");
        }
     }
     catch(MetaDataException ex)
     {
        String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
                                               "STORAGE_ERROR_MSG");
          return MetaDataCaboUtil.sendErrorPage(msg,page,"ProcessingError");
     }
     catch(Exception ex)
     {
       m_log.error(ex);
       String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
                                               "UNKNOWN_ERROR");
       return MetaDataCaboUtil.sendErrorPage(msg,page,"ProcessingError");
     }
     finally
     {
        JDBCUtil.close(conn);
     }

      // The first connection is already closed by the finally above; a new one is opened for the
      // retrieve.
      if ((id == null) || id.equals(""))
      {
         String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
                                          "SELECT_ITEM_FOR_ACTION_MSG");
         return MetaDataCaboUtil.sendErrorPage(msg, page,
                                               "ProcessingError");
      }
      else
      {
         Page newPage = MetaDataCaboUtil.getPageWithMntrProps(page,
                                                              "monitoring/regiondeletewarn");
        UIEventResult result = new UIEventResult(newPage);
        // Only the key fields are set (target name, type, id from the TargetId parameter, region
        // id); retrieve returns the stored Region with its name and elements.
        Region region = new Region();


        String tgtId = event.getParameter("TargetId");
        conn = null;

        try
        {
           region.setTargetName(tgt);
           region.setTargetType(tgttype);
           region.setTargetId(tgtId);
           region.setId(id);

           conn = MetaDataUtil.getConnection(context);

           RegionDBHelper rgnDBHelper = new RegionDBHelper(conn);
           region = (Region)rgnDBHelper.retrieve(region);

           // Stores the loaded Region for getRegionDeleteWarningData, which reads it when the
           // warning page renders.
           addInputToContext(context, false, region);
        }
        catch (InvalidArgumentException ex)
        {
           String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
                                          "UNKNOWN_ERROR");
          m_log.error("Got InvalidArgumentException ", ex);

           return MetaDataCaboUtil.sendErrorPage(msg, page,
                                               "ProcessingError");
        }
        catch (MetaDataException ex)
        {
           m_log.error("Got MetaDataException  ", ex);

           String msg = getErrorMsg(context, ex);
           return MetaDataCaboUtil.sendErrorPage(msg, page,
                                               "ProcessingError");
        }
        catch (Exception ex)
        {
           m_log.error("Exception: " + ex);

           String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
                                          "UNKNOWN_ERROR");
           return MetaDataCaboUtil.sendErrorPage(msg, page,
                                               "ProcessingError");
        }
        finally
        {
           JDBCUtil.close(conn);
        }

        String ctxType = page.getProperty("ctxType");

        if (ctxType != null)
        {
         newPage.setProperty("ctxType", ctxType);
        }

        boolean isFormType = FormsappUtil.isFormsEUM(context.getServletRequest(),
                                                   tgt, tgttype);
        if (isFormType)
        {
           WebappHelpTopics.setHelpTopic(context.getServletRequest(),
                                         newPage.getName() + "Forms");
        }
        else
        {
           WebappHelpTopics.setHelpTopic(context.getServletRequest(),
                                      newPage.getName());
        }

        return result;
      }
   }


   /**
    *
    * <P>Event handler that deletes the selected region. If region is deleted
    * successfully, redirects control to Region main page, otherwise returns
    * an error page.</P>
    */

   public static EventResult deleteRegion(BajaContext context, Page page, PageEvent event) throws Throwable
   {

      // Retrieve target.
      Page newPage = MetaDataCaboUtil.getPageWithMntrProps(page, "monitoring/regionmain");

      // The result for the region main page is built before any checks and returned at the end,
      // whether or not a delete happened.
      UIEventResult result = new UIEventResult(newPage);
      String tgt = PageUtil.getDecodedProperty(page, "target");
      String tgttype = PageUtil.getDecodedProperty(page, "type");

      if (tgt == null || tgttype == null)
      {
         String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
                                          "TGT_NAME_TYPE_MISSING_MSG");

         return MetaDataCaboUtil.sendErrorPage(msg, null, null);
      }

      // Processs Event.
      if (event.getName().equals("Yes"))
      {
         // Only the "Yes" event deletes; any other event name, such as a decline, just returns to
         // the main page.
         String id = event.getParameter("RegionId");
         m_log.debug("Selected Item id = " + id);

         if ((id == null) || id.equals(""))
         {
            String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
                                             "SELECT_ITEM_FOR_ACTION_MSG");
            return MetaDataCaboUtil.sendErrorPage(msg, page,
                                                  "ProcessingError");
         }
         else
         {
            Region region = new Region();
            String tgtId = event.getParameter("TargetId");
            Connection conn = null;

            try
            {
               region.setTargetName(tgt);
               region.setTargetType(tgttype);
               region.setTargetId(tgtId);
               region.setId(id);

               conn = MetaDataUtil.getConnection(context);

               RegionDBHelper rgnDBHelper = new RegionDBHelper(conn);
               rgnDBHelper.delete(region);
            }
            catch (MetaDataException ex)
            {
               m_log.error("Excetion", ex);

               int err = ex.getErrorCode();
               // Error code 1 returns a null result instead of an error page.
               if (err == 1)
               {
                  return null;
               }

               // Error page
               String msg = getErrorMsg(context, ex);

               return MetaDataCaboUtil.sendErrorPage(msg, page, "ProcessingError");
            }
            catch (InvalidArgumentException ex)
            {
               m_log.error("Excetion", ex);

               String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
                                          "UNKNOWN_ERROR");
               return MetaDataCaboUtil.sendErrorPage(msg, page,
                                               "ProcessingError");
            }
            catch (Exception ex)
            {
               m_log.error("Exception :", ex);

               String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
                                          "UNKNOWN_ERROR");
               return MetaDataCaboUtil.sendErrorPage(msg, page,
                                               "ProcessingError");
            }
            finally
            {
               JDBCUtil.close(conn);
            }
         }
      }// if        (event.getName().equals("Yes"))


      String ctxType = page.getProperty("ctxType");

      if (ctxType != null)
      {
         newPage.setProperty("ctxType", ctxType);
      }

      boolean isFormType = FormsappUtil.isFormsEUM(context.getServletRequest(),
                                                   tgt, tgttype);
      if (isFormType)
      {
       WebappHelpTopics.setHelpTopic(context.getServletRequest(),
                                        newPage.getName() + "Forms");
      }
      else
      {
       WebappHelpTopics.setHelpTopic(context.getServletRequest(),
                                     newPage.getName());
      }
      return result;
   }


   /**
    *
    * <P>Event handler that dispatches the page to Region Modify page.</P>
    */

   public static EventResult showModifyPage(BajaContext context, Page page, PageEvent event) throws Throwable
   {
      String tgt = PageUtil.getDecodedProperty(page, "target");
      String tgttype = PageUtil.getDecodedProperty(page, "type");

      // The request attribute is set before the target check, so it is present even when the error
      // page is returned.
      context.getServletRequest().setAttribute("OperationType", "Modify");

      if (tgt == null || tgttype == null)
      {
         String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
                                          "TGT_NAME_TYPE_MISSING_MSG");

         return MetaDataCaboUtil.sendErrorPage(msg, null, null);
      }

      Page newPage = MetaDataCaboUtil.getPageWithMntrProps(page, "monitoring/regiondetail");
      UIEventResult result = new UIEventResult(newPage);

      // The region to edit is the row selected in the RegionTable.
      String id = MetaDataUtil.getSelectedItem(context, "RegionTable", "RegionId");
      m_log.debug("Selected Item id = " + id);

      if ((id == null) || id.equals(""))
      {
         String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
                                          "SELECT_ITEM_FOR_ACTION_MSG");
         return MetaDataCaboUtil.sendErrorPage(msg, page,
                                               "ProcessingError");
      }
      else
      {
         Region region = new Region();

        String tgtId = event.getParameter("TargetId");
        Connection conn = null;
        try
        {
           region.setTargetName(tgt);
           region.setTargetType(tgttype);
           region.setTargetId(tgtId);
           region.setId(id);

           // The privilege check runs inside the try, so returning the error page still closes the
           // connection in the finally block.
           conn = MetaDataUtil.getConnection(context);

          //Check privilege.
          if(MetaDataUtil.getHasPrivilege(tgt, tgttype, 12,conn)!=0)
          {
            String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
                                                  "INSUFFICIENT_PRIVILEGES_MSG");
             return MetaDataCaboUtil.sendErrorPage(msg,page,
                                                   "ProcessingError");
          }

           RegionDBHelper rgnDBHelper = new RegionDBHelper(conn);

           region = (Region)rgnDBHelper.retrieve(region);

           // Stores the loaded Region in Modify mode; getRegionDetails then fills the form from it
           // with one blank row per table.
           addInputToContext(context, false, region);
        }
        catch (InvalidArgumentException ex)
        {
           m_log.error("Got InvalidArgumentException  ", ex);

           String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
                                          "UNKNOWN_ERROR");
           return MetaDataCaboUtil.sendErrorPage(msg, page,
                                               "ProcessingError");
        }
        catch (MetaDataException ex)
        {
           m_log.error("Got MetaDataException  ", ex);

           String msg = getErrorMsg(context, ex);
           return MetaDataCaboUtil.sendErrorPage(msg, page,
                                               "ProcessingError");
        }
        catch (Exception ex)
        {
           m_log.error("Got Exception:", ex);

           String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
                                          "UNKNOWN_ERROR");
           return MetaDataCaboUtil.sendErrorPage(msg, page,
                                               "ProcessingError");
        }
        finally
        {
           JDBCUtil.close(conn);
        }

        String ctxType = page.getProperty("ctxType");

        if (ctxType != null)
        {
         newPage.setProperty("ctxType", ctxType);
        }
        
        boolean isFormType = FormsappUtil.isFormsEUM(context.getServletRequest(),
                                                   tgt, tgttype);
        if (isFormType)
        {
         WebappHelpTopics.setHelpTopic(context.getServletRequest(),
                                        newPage.getName() + "Forms");
        }
        else
        {
          WebappHelpTopics.setHelpTopic(context.getServletRequest(),
                                      newPage.getName());
        }

        return result;
      }// else of if ((id == null) || id.equals(""))
   }


   /**
    *
    * <P>Event handler that dispatches the page to Region Add page.</P>
    */

   public static EventResult showAddPage(BajaContext context, Page page, PageEvent event) throws Throwable
   {
      String tgt = PageUtil.getDecodedProperty(page, "target");
      String tgttype = PageUtil.getDecodedProperty(page, "type");

      // Marks the request as an add before the checks run.
      context.getServletRequest().setAttribute("OperationType", "Add");

      if (tgt == null || tgttype == null)
      {
         String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
                                          "TGT_NAME_TYPE_MISSING_MSG");

         return MetaDataCaboUtil.sendErrorPage(msg, null, null);
      }

      //Check Privileges.
      Connection conn = null;
      try
      {
        conn = MetaDataUtil.getConnection(context);
        
        // Privilege is checked on its own connection, which the finally block closes before the
        // page is built.
        if(MetaDataUtil.getHasPrivilege(tgt, tgttype, 12,conn)!=0)
        {
          String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
                                               "INSUFFICIENT_PRIVILEGES_MSG");
          return MetaDataCaboUtil.sendErrorPage(msg,page,"ProcessingError");
        }
     }
     catch(MetaDataException ex)
     {
        String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
                                               "STORAGE_ERROR_MSG");
          return MetaDataCaboUtil.sendErrorPage(msg,page,"ProcessingError");
     }
     catch(Exception ex)
     {
       m_log.error(ex);
       String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
                                               "UNKNOWN_ERROR");
       return MetaDataCaboUtil.sendErrorPage(msg,page,"ProcessingError");
     }
     finally
     {
        JDBCUtil.close(conn);
     }

      Page newPage = MetaDataCaboUtil.getPageWithMntrProps(page, "monitoring/regiondetail");
      UIEventResult result = new UIEventResult(newPage);
      // Stores an empty Region in Add mode, so getRegionDetails draws a blank form from it.
      addInputToContext(context, true, null);

      String ctxType = page.getProperty("ctxType");

      if (ctxType != null)
      {
         newPage.setProperty("ctxType", ctxType);
      }

      boolean isFormType = FormsappUtil.isFormsEUM(context.getServletRequest(),
                                                   tgt, tgttype);
      if (isFormType)
      {
         WebappHelpTopics.setHelpTopic(context.getServletRequest(),
                                        newPage.getName() + "Forms");
      }
      else
      {
         WebappHelpTopics.setHelpTopic(context.getServletRequest(),
                                      newPage.getName());
      }

      return result;
   }


   // UTILITY methods.
   private static void addInputToContext(BajaContext context, boolean isAdd,
                                         String id, String name, String descr,
                                         DataObject subnetDataSet, int subnetDataSetLength,
                                         DataObject domainDataSet, int domainDataSetLength,
                                         String state, int source, boolean[] invalidSubnetElems,
                                         boolean[] invalidDomainElems)
   {
      // Stores everything getRegionDetails needs to redraw the form; a null context stores
      // nothing.
      if (context == null)
      {
         return;
      }

      // State and source choose the redraw branch; the data sets, counts and invalid flags must
      // come from the same request so that the indexes line up.
      context.setProperty("chronos.admin", "RGNCTXState", state);
      context.setProperty("chronos.admin", "RGNCTXSource",
                          new Integer(source));

      context.setProperty("chronos.admin", "RGNCTXId", id);
      context.setProperty("chronos.admin", "RGNCTXName", name);
      context.setProperty("chronos.admin", "RGNCTXDescription", descr);

      context.setProperty("chronos.admin", "RGNCTXSubnetElements", subnetDataSet);
      context.setProperty("chronos.admin", "RGNCTXSubnetNumberOfElements",
                          new Integer(subnetDataSetLength));

      context.setProperty("chronos.admin", "RGNCTXDomainElements", domainDataSet);
      context.setProperty("chronos.admin", "RGNCTXDomainNumberOfElements",
                          new Integer(domainDataSetLength));

      context.setProperty("chronos.admin", "RGNCTXInvalidSubnetElms",
                          invalidSubnetElems);
      context.setProperty("chronos.admin", "RGNCTXInvalidDomainElms",
                          invalidDomainElems);

      // The mode is stored only as "Add" or "Modify", which is what getRegionPageHeader and
      // getRegionDetails read.
      if (isAdd == true)
      {
         context.setProperty("chronos.admin", "CTXOperationType", "Add");
      }
      else
      {
         context.setProperty("chronos.admin", "CTXOperationType", "Modify");
      }
   }

   private static void addInputToContext(BajaContext context, boolean isAdd, Region region)
   {
      // A null Region is replaced by an empty one, so RGNCTXData is never null after this call;
      // unlike the long overload, a null context is not checked.
      if (region == null)
      {
         region = new Region();
      }

      // This is the only place that sets RGNCTXData, which getRegionDetails and
      // getRegionDeleteWarningData read.
      context.setProperty("chronos.admin", "RGNCTXData", region);

      if (isAdd == true)
      {
         context.setProperty("chronos.admin", "CTXOperationType", "Add");
      }
      else
      {
         context.setProperty("chronos.admin", "CTXOperationType", "Modify");
      }
   }
}

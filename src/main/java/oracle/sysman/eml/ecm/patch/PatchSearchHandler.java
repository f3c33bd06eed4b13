/*
 * Handles the events of a patch search wizard page. doSearch chooses a path from the page's "init"
 * property. It either starts a target-first, patch-first or apply-patch wizard, or it saves and
 * checks the user's search form. It then calls doLookup, which turns the criteria saved in the
 * session's PatchWizardObject into numeric IDs, queries an ARUConnection and stores the patches
 * found back on that object. doSort and tableGoto keep the result table's sort column and
 * direction in a PatchGenericSessionObject, so moving between result pages keeps the chosen order.
 * Validation failures become page error messages with a field to focus; unexpected exceptions
 * become an error page that links back to the previous page.
 */
package oracle.sysman.eml.ecm.patch;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.sysman.eml.ecm.HelpNoTopicFoundException;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.patch.critical.PatchAdvisorySql;
import oracle.sysman.eml.ecm.patch.critical.db.OracleHome;
import oracle.sysman.eml.ecm.patch.critical.db.Patch;
import oracle.sysman.eml.ecm.patch.repaccess.ARUSearchCriteriaSql;
import oracle.sysman.eml.ecm.patch.repaccess.TargetsSql;
import oracle.sysman.eml.ecm.track.cc.utils.common.CommonUtility;
import oracle.sysman.eml.ecm.ui.EcmUIConstants;
import oracle.sysman.eml.ecm.ui.SimpleDataObjectList;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.eml.ecm.util.Formatter;
import oracle.sysman.eml.ecm.util.Trace;
import oracle.sysman.util.cabo.PageUtil;

import org.apache.log4j.Category;
import org.xml.sax.SAXException;

/**
 * Only static handlers and helpers; all per-user state lives in session objects
 * (PatchWizardObject, PatchGenericSessionObject) and page properties, not in this class.
 */
public class PatchSearchHandler
{
  /**
   * Shared debug logger for the "eml.ecm.patch" category, used only by doLookup.
   */
  private static Category logger = Category.getInstance("eml.ecm.patch");

  // -------------------------------------------------------------------------
  // -------------------------------------------------------------------------
  private static EventResult validateDates(BajaContext context
                                               , PatchWizardObject pwo
                                               , Page page
                                               , PageEvent event)
  {
    // Parses the "since" and "until" event parameters with the locale's short date format and
    // stores each valid one as a Timestamp string under "sinceTS"/"untilTS". Returns null when
    // both are blank or valid and in order; otherwise returns one error result that joins every
    // message.
    final String S_INIT = "init";
    final String S_SINCE = "since";
    final String S_UNTIL = "until";
    EventResult res = null;
    Date sinceDt = null;
    Date untilDt = null;

    ResourceBundle ecm_rb = EcmUtil.getEcmResourceBundle(context.getServletRequest());
    ResourceBundle patch_rb = EcmUtil.getPatchResourceBundle(context.getServletRequest());
    Locale locale = context.getLocaleContext().getLocale();

    try
    {
       String retMsg = "";
       String chkDate = null;
       String retDate = null;
       String time = null;
       // Clearing "init" makes the next event on this page a plain search rather than a wizard
       // start, because doSearch only starts a wizard when init names a sequence.
       page.setProperty(S_INIT, "");
       String since = event.getParameter(S_SINCE);
       String until = event.getParameter(S_UNTIL);
       // Old bounds are dropped first, so a blank or unparsable field leaves no bound from an
       // earlier search for doLookup to read.
       pwo.removeItemSearchCriteria("sinceTS");
       pwo.removeItemSearchCriteria("untilTS");

	   /*since and until logic are same perform same operation on both */
                             String dateFormat= Formatter.getDateTip(context);
							 // The locale's SHORT date style is what users must type; getDateTip
							 // supplies the matching hint that goes into error messages.
							 DateFormat client_df = DateFormat.getDateInstance(DateFormat.SHORT,locale);
		                     // With lenient parsing off, out-of-range parts such as a thirteenth
		                     // month raise ParseException instead of rolling over into the next
		                     // year.
		                     client_df.setLenient(false);

			/* For the first since date time stamp is been  setup. */

		                     if ((since != null) && (since.trim().length() > 0))
                             {
                                 try {
									  sinceDt = client_df.parse(since);
		                              // Timestamp.toString yields the JDBC escape form (yyyy-mm-dd
		                              // hh:mm:ss.fffffffff), which doLookup turns back into a
		                              // Timestamp with Timestamp.valueOf.
		                              pwo.setItemSearchCriteria("sinceTS", new Timestamp(sinceDt.getTime()).toString());
                                     } catch (ParseException e){


                                       // The message gets the rejected text and the expected date
                                       // pattern; the trailing space separates it from a later
                                       // message appended to retMsg.
                                       Object[] args = {since, dateFormat};
				                       String msg =  ecm_rb.getString("XERR_INVDATEFORMAT");
                                       retMsg += MessageFormat.format(msg, args) + " ";
                                       // chkDate names the field that gets focus; when both dates
                                       // fail, the later assignment for "until" wins even though
                                       // both messages are shown.
                                       chkDate = "since";
                                     }
                             }

           /* For the second  until  date time stamp is been  setup. */

                             if ((until != null) && (until.trim().length() > 0))
                             {
			  	                 try{
				                    untilDt = client_df.parse(until);
				                    pwo.setItemSearchCriteria("untilTS", new Timestamp(untilDt.getTime()).toString());

                                 } catch (ParseException e){

                                    // Same handling as for "since"; a bad until value leaves
                                    // untilDt null, so the order check below is skipped.
                                    Object[] args = {until, dateFormat};
				                    String msg =  ecm_rb.getString("XERR_INVDATEFORMAT");
                                    retMsg += MessageFormat.format(msg, args) + " ";
                                    chkDate = "until";
                                 }

                              }

                                   // The order check runs only when both dates parsed, for example
                                   // since later than until by one day gives ERR_DATESEQ and focus
                                   // on "until". Equal dates pass.
                                   if ((sinceDt != null) && (untilDt != null) && (sinceDt.getTime() > untilDt.getTime()))
			                           {
				                           retMsg += patch_rb.getString("ERR_DATESEQ");
				                           chkDate = "until";
			                            }

                        // retMsg starts as "" and is never null here, so only its trimmed length
                        // decides whether an error result is built.
                        if ((retMsg != null) && (retMsg.trim().length() > 0)) {
				            res = EcmSessionUtil.createErrorMessage(page
                                                       ,  chkDate
									                   ,  ecm_rb.getString("ERRHDR_INVDATE")
									                   ,  retMsg
									                   ,  null);
       	                }
	} // try
	catch (Exception e)
	{
		// Any other exception, such as a missing resource key, is reported as an unexpected error
		// named after this method.
		Object[] arg = {"validateDates"};
		String msg =  ecm_rb.getString("ERRMSG_UNEXPECTED");
		msg = MessageFormat.format(msg,arg);
		res = EcmUtil.displayError(msg, EcmSessionUtil.getPreviousPage(context,page), e, context.getServletRequest());
	} // catch

	return res;

}

  // -------------------------------------------------------------------------
  // -------------------------------------------------------------------------
   private static void setSelTargetInfo(Connection conn
                                              , PatchWizardObject pwo
                                              , boolean init)
  {
    // Fills the wizard's advanced search criteria from the target chosen for patching. With init,
    // family and product come from the target type; otherwise they come from criteria already
    // saved. Platform and release IDs come from the target's platform name, bit length and release
    // text. Patch type is then forced to "All".
    final String saveSearch = "advanced";
    String productName = "";
    String familyName = "";
    String productId = null;
    String platformId = null;
    String familyId = null;
    String releaseId = null;

     TargetsSql selTarget = pwo.getTargetToPatch();
     String relIdfromPage = selTarget.getTargetRelease();
     String pfmName = selTarget.getTargetPlatform();
     String targetName = selTarget.getTargetName();
     String targetType = selTarget.getTargetType();

     // -1 means no product is known; it is passed as-is to getReleaseInfo when the product cannot
     // be resolved.
     long lProductId = -1;
     long lFamilyId = -1;
     pwo.getDisplayTargetType(conn, targetType);
     String bitLength = "Unknown";
     String processor = "All";
     // The known bit length replaces the "Unknown" default and selects the platform variant in the
     // platform ID lookups.
     bitLength = TargetsSql.getKnownTargetBitLen(conn, targetName, targetType);
    long pfmId = ARUSearchCriteriaSql.getPlatformId(conn, pfmName, bitLength);
    ARUSearchCriteriaSql.getPlatformName(conn, pfmId);

    if (selTarget != null)
    {
      if (init)
      {
        familyId = PatchSearchData.getFamilyIdByTargetType(targetType);
        productId = PatchSearchData.getProductIdByTargetType(targetType);

        // When the target type maps to no product, productId stays null and lProductId stays -1
        // for the release lookup below.
        if (productId != null){
            lProductId = Long.parseLong(productId);
            productName = ARUSearchCriteriaSql.getProductName(conn, lProductId);

        // This product name is widened to "any" with ID "-1", which doLookup parses as productId
        // -1. lProductId still holds the real ID, so the release is resolved against that product.
        if (productName.equals("Oracle Application Server Products")){
            productName = "any";
            productId = "-1";
        }else
        productId = Long.toString(lProductId);
        }

       }  else {
    // Without init, the family and product saved by an earlier search are reused, so this path
    // needs "product" to be present in the criteria.
    familyId = pwo.getItemSearchCriteria("product_family");
    if (familyId != null)
        familyName = ARUSearchCriteriaSql.getFamilyName(conn, Long.parseLong(familyId));
    productId = pwo.getItemSearchCriteria("product");
    lProductId = Long.parseLong(productId);
    if (productId != null)
        productName = ARUSearchCriteriaSql.getProductName(conn, lProductId);
       }

    if (pfmName != null)
    {
      // Same lookup as the one before the null check, converted to the string form that
      // setSearchCriteria stores.
      platformId = Long.toString(ARUSearchCriteriaSql.getPlatformId(conn, pfmName, bitLength));
    }

    if (relIdfromPage != null)
    {
      // Element 0 replaces the page's release text with the release name, and element 1 is the
      // release ID.
      ArrayList releaseInfo  = ARUSearchCriteriaSql.getReleaseInfo(conn,relIdfromPage, lProductId);
      relIdfromPage = (String) releaseInfo.get(0);
      releaseId = (String) releaseInfo.get(1);
    }
  }
    // The remaining fields are read back from the current criteria, so rebuilding them with
    // setSearchCriteria keeps the user's patch number, language and date range.
    String patchNo = pwo.getItemSearchCriteria("bugNo");
    String language = pwo.getItemSearchCriteria("language");
    String since = pwo.getItemSearchCriteria("since");
    String until = pwo.getItemSearchCriteria("until");
    pwo.setSearchCriteria(saveSearch, patchNo, familyId,
                          productId, productName, platformId,
                          language, releaseId, relIdfromPage,
                          since, until);

    // "All" is the patch type doLookup treats as neither "Patch" nor "Patchset", so patches and
    // patchsets can both be searched.
    pwo.setItemSearchCriteria("patchType", processor);
  }

  /**
   * @param   context   BajaContext object
   * @param   page      Page object
   * @param   event     PageEvent object.
   * @return  the event result carrying the sort column and the toggled sort state.
   */
   public static EventResult doSort (BajaContext context
                                          , Page page
                                          , PageEvent event)
   {
     // Switches the sort direction for the clicked column: an incoming state of "ascending"
     // becomes "descending", and anything else, null included, becomes "ascending". The column and
     // direction are written to the result, the page and the session, where tableGoto and doSearch
     // read them.
     EventResult res = new EventResult(page);
     HttpSession httpSess = EcmSessionUtil.getHttpSession(context);
     try
     {
     PatchGenericSessionObject pgso = PatchGenericSessionObject.getHandle(httpSess);
     String value = event.getParameter("value");
     res.setProperty("value", value);
     Object state = event.getParameter("state");
     String stateVal = "ascending".equals(state) ? "descending" : "ascending";
     res.setProperty("state", stateVal);
     page.setProperty("value", value);
     page.setProperty("state", stateVal);
     // Saving in the session lets tableGoto reapply this sort when the user moves to another page
     // of results.
     pgso.setValue("patchSearchResultTableValue", value);
     pgso.setValue("patchSearchResultTableState", stateVal);
    }catch(Throwable t){  /* Do nothing */

	                   }
     return res;
		}

  // -------------------------------------------------------------------------
  // -------------------------------------------------------------------------
  private static PatchWizardObject initTargetFirst ( BajaContext context
                                                   , Page page
                                                   , Connection conn
                                                   , HttpSession httpSess)
  {
    // Starts a target-first wizard from the page's "type" and "target" properties. It creates a
    // new wizard object, looks up the target, and derives the search criteria from it with
    // setSelTargetInfo(init = true). doSearch then checks the result with validateSelectedTarget.
    final String S_TARGETTYPE = "type";
    final String S_SELECTEDTARGET = "target";
    PageUtil.decodePageProperties(page);
    PatchWizardObject pwo = PatchWizardObject.getHandle(httpSess);
    String keep = null;
    String tType = null;
    String selTarget = null;

         PageUtil.getDecodedProperty(page, S_TARGETTYPE);
         tType = page.getProperty(S_TARGETTYPE);
         selTarget = page.getProperty(S_SELECTEDTARGET);
         // createNew replaces the wizard object held in the session, so criteria and results from
         // an earlier wizard run do not carry over.
         pwo = PatchWizardObject.createNew(httpSess);

    // The page that opened the wizard becomes the return URL, so leaving the wizard goes back
    // there.
    String calledFromURL = EcmSessionUtil.getPreviousPage(context,page);
    pwo.setReturnURL(calledFromURL);
    pwo.setPatchTargetType(tType);
    pwo.setWizardSequence("targetFirst");

    TargetsSql target = null;
    // A failed target lookup or assignment is ignored here; setSelTargetInfo still runs afterwards
    // on whatever target the wizard object holds.
    try{
        target = TargetsSql.getTargetByName ( conn
                                       ,  selTarget);
    pwo.setTargetToPatch (conn, target);
    }
    catch (Exception e)
    {

    }
    // The target-first flow always uses the advanced search form, both on the wizard object and on
    // the page.
    pwo.setSearchType("advanced");
    page.setProperty("searchType", "advanced");
    setSelTargetInfo(conn, pwo, true);

    return pwo;
  }
   // ---------------------------------------------------------------------
   // ---------------------------------------------------------------------
   private static ArrayList getAffectedHostDirList(BajaContext context, String patchGuid)
   {
      // Builds host/directory rows from the rows checked on the critical-patch advisory page. It
      // reads that page's table from the session and keeps rows whose IS_SELECTED value is the
      // string "true". Each kept row becomes a DictionaryData with "hostName" and "directory"
      // entries.
      final String S_HOSTNAME = "hostName";
      final String S_DIRECTORY = "directory";

	  DictionaryData data = new DictionaryData();
      ArrayList hdList = new ArrayList();

      // The session key is the fixed "dataHandlerResult" prefix followed by the advisory page's
      // path; doSearch tests the same key before calling initPatchFirst.
      data = (DictionaryData) CommonUtility.getSessionData(context, "dataHandlerResult"+ "ecm/patch/critical/patchAdvisoriesCriticalPatch");
      // The table's own name is stored under PAGE_TABLE_NAME and is then used as the key that
      // holds the table rows.
      String sourceTableName = (String) data.selectValue(null, EcmUIConstants.PAGE_TABLE_NAME);
      SimpleDataObjectList affectedHostsTableData = (SimpleDataObjectList)data.selectValue(null, sourceTableName);

	  // When no table rows are stored, an empty list is returned, and initPatchFirst then sets no
	  // host list.
	  if (affectedHostsTableData != null)
      {
        int tSize = affectedHostsTableData.getSize();

        for (int i=0; i<tSize; i++)
        {
          DataObject dObj = affectedHostsTableData.getItem(i);
          String isSelected = (String) dObj.selectValue(null, "IS_SELECTED");
          if (isSelected != null && isSelected.equals("true"))
          {
            String homeLoc = (String) dObj.selectValue(null, "locHome");

              String selHost = (String) dObj.selectValue(null, "host");
              String selDir = (String) dObj.selectValue(null, "location");

            DictionaryData rowData = new DictionaryData();
            rowData.put(S_HOSTNAME, selHost);
            rowData.put(S_DIRECTORY, selDir);
            hdList.add(rowData);

          }
        }
      }
   	return hdList;
  }
  // ---------------------------------------------------------------------
  // ---------------------------------------------------------------------
  public static PatchWizardObject initPatchFirst (BajaContext context
                                           ,  Page page
                                           ,  Connection conn
                                           ,  HttpSession httpSess
                                           ,  PageEvent event
                                           )  throws SQLException
  {
    // Starts a patch-first wizard with a simple search. With a "guid" property, the patch number,
    // language, platform, product and release come from the patch advisory. Host and directory
    // come either from single "host"/"dir" page properties or from the advisory rows the user
    // checked; this also picks the wizard's second step.
    final String S_HOSTNAME = "hostName";
    final String S_DIRECTORY = "directory";

    String patch = null;
    String family = null;
    String product = null;
    String productName = null;
    String platform = null;
    String language = null;
    String release = null;
    String releaseName = null;
    String patchGuid = null;
    String selHost = null;
    String selDir = null;
    final String saveSearch = "simple";

    PageUtil.decodePageProperties(page);
    PatchWizardObject pwo = PatchWizardObject.createNew(httpSess);
    pwo.setWizardSequence("patchFirst");
    pwo.setSearchType(saveSearch);
    page.setProperty("searchType", saveSearch);

    patchGuid = page.getProperty("guid");

    if (patchGuid != null){
      HashMap pp = PatchAdvisorySql.getPatchParams(conn, patchGuid);
      patch = (String) pp.get("bugNo");
      language = (String) pp.get("language");
      // A missing advisory language becomes "0", so doLookup always gets a numeric language ID on
      // this path.
      if (language == null)
        language = "0";
      platform = (String) pp.get("platform");
      product  = (String) pp.get("patchProduct");
      release   = (String) pp.get("patchRelease");
      // Marks the wizard as started from a critical patch advisory.
      pwo.setContextCPF(Boolean.TRUE);
    }

    selHost = page.getProperty("host");
    selDir = page.getProperty("dir");
    ArrayList hdList = new ArrayList();
    // An explicit host on the page takes precedence over advisory rows, and step 2 becomes the
    // destination page; selDir may still be null.
    if (selHost != null)
    {
        DictionaryData rowData = new DictionaryData();
        rowData.put(S_HOSTNAME, selHost);
        rowData.put(S_DIRECTORY, selDir);
        hdList.add(rowData);
        pwo.setWizStep2("ecm/patch/patchWiz_Dest");
    }
    else if (patchGuid != null)
    {
       hdList = getAffectedHostDirList(context, patchGuid);

	   /* If the patch is an Oracle database patch (product = 9480), step 2 of the wizard is the target selection page */
	   if(!("9480").equals(product))
	   {
	   pwo.setWizStep2("ecm/patch/patchWiz_Homes");
	   }
	   else
	   {
	   pwo.setWizStep2("ecm/patch/patchWiz_Targets");
	   pwo.setDBCpu(Boolean.TRUE);
	   // For this product the SQL run is set up to start the database before and shut it down
	   // after, using the default script.
	   pwo.setRunsqlDbtobeStarted("true");
       pwo.setRunsqlDbtobeShutdown("true");
       pwo.setIsDefaultSqlScript("true");
	   pwo.setHideShowRunsqlFlag(Boolean.TRUE);
	   }
    }

    // The host table gets at least 10 rows, for example 3 selected homes give a row count of 10
    // and 12 give 12; no row count is set when the list is empty.
    int size = hdList.size();
    if (size > 0)
    {
      pwo.setHostDirList(hdList);

      if (size < 10)
        size = 10;
      pwo.setHostDirRowCount(size);
    }

    // Clearing first means only the fields passed below stay in the criteria; family, product name
    // and release name are null on this path.
    pwo.clearSearchCriteria();
	pwo.setSearchCriteria(saveSearch, patch, family,
                          product, productName, platform,
                          language, release, releaseName,
                          null, null);
    return pwo;
  }

   // -------------------------------------------------------------------------
   // -------------------------------------------------------------------------
   public static EventResult doSearch (  BajaContext context
                                       , Page page
                                       , PageEvent event)
   {
   // Entry point for the search event. A first display with init "targetFirst", "patchFirst" or
   // "applyPatch" sets up the matching wizard; any other event saves and checks the submitted
   // form. The lookup runs only when no error result has been produced, and the result table's
   // sort is then reset to patch ID ascending.
   final String S_INIT = "init";
   final String S_BUGNO = "bugNo";
   EventResult res = null;
   HttpSession httpSess = EcmSessionUtil.getHttpSession(context);
   PatchWizardObject pwo = PatchWizardObject.getHandle(httpSess);
   PatchGenericSessionObject pgso = PatchGenericSessionObject.getHandle(httpSess);
   Connection conn = EcmSessionUtil.getConnection(context);
   ResourceBundle patch_rb = EcmUtil.getPatchResourceBundle(context.getServletRequest());

   PageUtil.decodePageProperties(page);

   // Read after decodePageProperties, so encoded page properties are already decoded.
   final String init =      page.getProperty(S_INIT);
   String searchType =      page.getProperty("searchType");
   final String bugNo =     page.getProperty("bugNo");
   final String patchGuid = page.getProperty("guid");
   try
   {
     // A target-first start only applies when the page has no searchType yet, that is on the
     // wizard's first display.
     if ( init != null
       && init.equalsIgnoreCase("targetFirst")
       && searchType == null)
     {
       pwo = initTargetFirst (context, page, conn, httpSess);
       TargetsSql target = pwo.getTargetToPatch();
       // A non-null result here is an error message, which makes doSearch skip the lookup.
       res = validateSelectedTarget(target, context, page);
     }
     else if ( init != null
            && init.equalsIgnoreCase("patchFirst")
            && searchType == null
            && (bugNo != null || patchGuid != null) ) {
       // The patch-first start needs a patch number or an advisory GUID; without advisory data in
       // the session, the existing wizard object is kept and only switched to a simple search.
       pwo.setSearchType("simple");
       page.setProperty("searchType", "simple");
       if (patchGuid != null)
       {
         DictionaryData test = (DictionaryData) CommonUtility.getSessionData(context, "dataHandlerResult"+ "ecm/patch/critical/patchAdvisoriesCriticalPatch");
         if (test != null) //guid in patch advisories
           pwo = initPatchFirst ( context, page, conn, httpSess, event);
       }
     }
     else if ( init != null
            && init.equalsIgnoreCase("applyPatch"))
     {
       pwo.setSearchType("simple");
       page.setProperty("searchType", "simple");
       // Applying a patch from another page needs both the "patchToApply" and "oracleHomes"
       // session attributes; otherwise the existing wizard object is searched as it is.
       if (patchAndHomeInfoInSession ( httpSess))
         pwo = obtainPatchAndHomeInfo (context, page, conn, httpSess, event);
     }
     else
     {
       // A normal form submit: saveSearchSelections stores the fields and returns "simple" when a
       // bugNo parameter is present, otherwise "advanced".
       searchType = saveSearchSelections (conn, pwo, page, event);
       // Earlier results and the chosen patch are cleared before validation, so an error does not
       // leave old results attached to the wizard.
       pwo.setARULookupPatches(null);
       pwo.setARUPatchToApply(conn, null);
       // With no event, saveSearchSelections returns "advanced" without saving anything; neither
       // check below runs, and the lookup uses the criteria already on the wizard object.
       if (event != null && searchType.equalsIgnoreCase("advanced"))
       {
         // Dates are checked only after the product, platform and release selections pass, so one
         // error message is shown at a time.
         res = validateSearchSelections(pwo, context, page, event);

         if (res == null)
           //advanced
           res = validateDates(context, pwo, page, event);
       }
       else
       {
         //simple search
         if(event != null)
          {
             try
             {
                 // Only numeric form is checked here, as a long; a value such as "3000000000"
                 // passes this check but fails the int parse in doLookup, which reports
                 // ERR_INVALID_BUG_NUMBER.
                 String bugchk = event.getParameter("bugNo");
                 if(bugchk != null)
                 {
					  /* parsing only validates that the patch number is numeric */
					  Long.parseLong(bugchk.trim());
                 }
             }
             catch(NumberFormatException e)
             {
                  String retMsg = null;
                  String gotolbl = null;
                  retMsg = patch_rb.getString("ERRMSG_INVPATCHNAME");
                  gotolbl = "bugNo";
                  String msgHdr = patch_rb.getString("ERRHDR_INVALIDDATA");
                  res = EcmSessionUtil.createErrorMessage(page, gotolbl, msgHdr, retMsg, null);
              }
          }//  if(event != null)
       }
   }

       // The lookup starts from the first result row; doLookup returns null when patches were
       // found without a warning.
       if (res == null){
        page.setProperty("rowNum","1");
        res = doLookup(pwo, context, page);
       }

   // A null result means the page is simply shown again, with the help topic set first; a missing
   // help topic is only traced.
   if (res == null){
      try{
          OnlineHelp.setPatchHelpTopic(context,page);
      }
      catch(HelpNoTopicFoundException h)
      {
          Trace.println(h.getMessage());
      }

	  res = new UIEventResult(page);
   }

   // These resets also run after an error result, so the next visit starts without init and with
   // the table sorted by patchId ascending from row index 0.
   page.setProperty(S_INIT, "");
   pgso.setValue("patchSearchResultTableValue", "patchId");
   pgso.setValue("patchSearchResultTableState", "ascending");
   res.setProperty("value", "patchId");
   res.setProperty("state", "ascending");
   pwo.setRowIdx("0");
   }catch(Throwable t){
    // Any Throwable, Errors included, is turned into the unexpected-error page named after this
    // method.
    Object[] arg = {"doSearch"};
  	ResourceBundle ecm_rb = EcmUtil.getEcmResourceBundle( context.getServletRequest() );
    String msg =  ecm_rb.getString("ERRMSG_UNEXPECTED");
  	msg = MessageFormat.format(msg,arg);
  	res = EcmUtil.displayError(msg, EcmSessionUtil.getPreviousPage(context,page), t, context.getServletRequest());
	  }
   return res;
  }
  // -------------------------------------------------------------------------
  // -------------------------------------------------------------------------
  private static EventResult doLookup(PatchWizardObject pwo, BajaContext context, Page page)
  {
    // Turns the saved criteria into int IDs, where -1 means not set, and queries ARU. A simple
    // search uses bug, platform, language and release. An advanced search combines patches and
    // patchsets within a date window. Found patches are stored on the wizard object and null is
    // returned, unless more than 499 were found (a warning result) or none were found (an info
    // result).
    if (logger.isDebugEnabled())
      logger.debug("begin of dolookup");
    final String S_INIT = "init";
    UIEventResult res = null;
    Connection conn = EcmSessionUtil.getConnection(context);
    ResourceBundle patch_rb = EcmUtil.getPatchResourceBundle(context.getServletRequest());
    final String errHdr = patch_rb.getString("ERRHDR_SEARCHERR");
    String errMsg = null;
    page.setProperty(S_INIT, "");
    int familyId = -1;
    int productId = -1;
    int releaseId = -1;
    int platformId = -1;
    int languageId = -1;
    int bugId = -1;
    String sinceTS = null;
    String untilTS = null;
    String processor = "all";

    String searchType = pwo.getSearchType();

    String bugNo = pwo.getItemSearchCriteria("bugNo");
    if (bugNo != null && bugNo.trim().length() > 0)
    {
      try {
        // Only the patch number has its own parse error message; the other criteria are parsed
        // without a guard, so a NumberFormatException there reaches doSearch's Throwable handler.
        bugId = Integer.parseInt(bugNo.trim());
      } catch (NumberFormatException e) {
        String msg = patch_rb.getString("ERR_INVALID_BUG_NUMBER");
        res = EcmSessionUtil.createErrorMessage(page, "tabledata", errHdr, msg, e);
        return res;
      }
    }

    String product_family = pwo.getItemSearchCriteria("product_family");
    if (product_family != null && product_family.trim().length() > 0)
    {
         familyId = Integer.parseInt(product_family.trim());
    }

    String product = pwo.getItemSearchCriteria("product");
    if (product != null && product.trim().length() > 0){
        productId = Integer.parseInt(product.trim());
    }

    String platform = pwo.getItemSearchCriteria("platform");
    if (platform != null && platform.trim().length() > 0){
        platformId = Integer.parseInt(platform.trim());
    }

    String language = pwo.getItemSearchCriteria("language");
    if (language != null && language.trim().length() > 0){
        languageId = Integer.parseInt(language.trim());
    }

    String release = pwo.getItemSearchCriteria("release");
    if (release != null && release.trim().length() > 0){
        releaseId = Integer.parseInt(release.trim());
    }

      // Without an ARU connection the method returns before any query, and the previous results
      // stay cleared.
      ARUConnection aruConn = EcmSessionUtil.getARUConnection(context, conn, page);
      /* Without an ARU connection the page is returned as it is. */
	  if(aruConn == null)
	 {
        res = new UIEventResult(page);
        return res;
     }

      if (aruConn != null)
      {
        ArrayList ARUPatches = new ArrayList();
		if (searchType.equalsIgnoreCase("simple"))
        {
		  try   {
        if (logger.isDebugEnabled())
          logger.debug("Going to call aruconnection.getpatchdata for simple search");
        else
          logger.debug("debug was not enabled. Going to call aruconnection.getpatchdata for simple search");
        // The family and product IDs and the date range play no part in a simple search.
        ARUPatches = aruConn.getPatchData(bugId, platformId, languageId, releaseId);
	}
	catch (Throwable t)
        {
		String msg = patch_rb.getString("ERR_ARUGET");
		res = EcmSessionUtil.createErrorMessage(page, "tabledata", errHdr, msg, t);
		return res;
      } // catch
		} else {
	  try{
          Timestamp ts_since = null;
          Timestamp ts_until = null;
          // These keys are written only by validateDates, so a simple search or an unset date
          // leaves them null.
          sinceTS = pwo.getItemSearchCriteria("sinceTS");
          untilTS = pwo.getItemSearchCriteria("untilTS");

          if (sinceTS != null && sinceTS.trim().length() > 0){
            ts_since = Timestamp.valueOf(sinceTS);
            // A window open on one side is closed: since alone runs until now, and until alone
            // starts from a fixed early timestamp.
            if (untilTS == null)
              ts_until = new Timestamp(new Date().getTime());
          }
          if (untilTS != null && untilTS.trim().length() > 0){
            ts_until = Timestamp.valueOf(untilTS);
            if (sinceTS == null)
              ts_since = Timestamp.valueOf("1988-01-01 00:00:00");
          }
          String patchTypeSel = pwo.getItemSearchCriteria("patchType");
          boolean validRelease = true;

          // A release of -1 (unset or "any") counts as not valid, which changes which queries run
          // below.
          if (releaseId == -1)
            validRelease = false;

          if (patchTypeSel == null)
            patchTypeSel = "All";

          ArrayList patchsetIds = null;
          ArrayList agtPatchsetIds = null;
          // Patchset IDs are looked up only for a concrete release and when the type is not
          // "Patch". For product 12383, the patchsets of product 9801 are also collected, with
          // 12383 passed as the last argument.
          if (validRelease && ! patchTypeSel.equals("Patch")) {
            patchsetIds = ARUSearchCriteriaSql.getPatchsetIds(conn, familyId, productId, releaseId, -1);
    			  if (productId == 12383) {
            // also look up the patchsets of product 9801
            agtPatchsetIds = ARUSearchCriteriaSql.getPatchsetIds(conn, familyId, 9801, releaseId, 12383);
          }
          }

          // The processor passed to ARU: "Patchset" gives patchset and "Patch" gives patch; any
          // other type gives patch for a valid release, else all. For example, "All" with release
          // 5 gives patch, while that release's patchsets are fetched separately below.
          if(patchTypeSel.equals("Patchset"))
            processor = "patchset";
          else
          if(patchTypeSel.equals("Patch"))
            processor = "patch";
          else
          if (validRelease)
            processor = "patch";
          else
            processor = "all";

          // The individual-patch query is skipped only for a valid release with type "Patchset";
          // the release list holds the single release ID, which may be "-1".
          if ( !validRelease || !patchTypeSel.equals("Patchset"))
          {
            ArrayList ar = new ArrayList();
			ar.add(Long.toString(releaseId));
            ARUPatches = aruConn.getPatchData(familyId, productId, ar, platformId,
                                               languageId, processor, ts_since, ts_until);

           // Without a concrete release, a search on product 12383 also pulls product 9801's
           // patches with the same filters and appends them.
           if (!validRelease && !patchTypeSel.equals("Patch") && (productId == 12383))
           {
              ArrayList ARUAgentPatches = aruConn.getPatchData (familyId, 9801, ar, platformId, languageId, processor, ts_since, ts_until);
              if (ARUAgentPatches != null )
              {
                if (ARUPatches != null  && ARUPatches.size() > 0)
                  ARUPatches.addAll(ARUAgentPatches);
                else
                 ARUPatches = ARUAgentPatches;
                //concat ARUAgentPatches to ARUPatches
              }
            }
         }
         // Patchsets are placed first, with the patches found so far appended after them.
         if (patchsetIds != null && patchsetIds.size() > 0) {
             ArrayList ARUPatchsets = null;
             ARUPatchsets = aruConn.getPatchData(familyId, productId, patchsetIds, platformId,
                                                 languageId, "patchset", ts_since, ts_until);
             if (ARUPatchsets != null && ARUPatchsets.size() > 0) {
               if (ARUPatches != null && ARUPatches.size() > 0)
		       {
                    for (int i = 0; i < ARUPatches.size(); i ++)
                     {
                 	    ARUPatchsets.add(ARUPatches.get(i));
                   	}
                }
				  ARUPatches = ARUPatchsets;
				}
         }
         // Product 9801's patchsets are put in front in the same way, giving the final order:
         // agent patchsets, patchsets, then patches.
         if (agtPatchsetIds != null && agtPatchsetIds.size() > 0)
         {
             ArrayList ARUPatchsets = null;
             ARUPatchsets = aruConn.getPatchData (familyId, 9801, agtPatchsetIds, platformId,
                                                 languageId, "patchset", ts_since, ts_until);
             if (ARUPatchsets != null && ARUPatchsets.size() > 0) {
               if (ARUPatches != null && ARUPatches.size() > 0) {
                    for (int i = 0; i < ARUPatches.size(); i ++) {
                 	    ARUPatchsets.add(ARUPatches.get(i));
                   	}
                }
				  ARUPatches = ARUPatchsets;
				}
         }
        } // try
        catch ( SAXException s )
        {
            // Parse failures of the ARU response add the connection's own error text to the
            // message.
            errMsg = patch_rb.getString("ERRMSG_SAXERROR");
              errMsg += getMoreErrMsg(aruConn);
          res = EcmSessionUtil.createErrorMessage(page, "tabledata", errHdr, errMsg, s);
            return res;
      } // catch
        catch (ParseException p)
        {
            errMsg	= patch_rb.getString("ERRMSG_PARSEERROR");
            errMsg += getMoreErrMsg(aruConn);
          res = EcmSessionUtil.createErrorMessage(page, "tabledata", errHdr, errMsg, p);
            return res;
        } // catch
        catch (IOException i)
        {
            // A connection failure shows no message box; the page shows a configuration error
            // through the "configError" property instead.
            page.setProperty("configError", "ERR_ARUCONNECT");
		    res = new UIEventResult(page);
            return res;
      } // catch
        catch (Throwable t)
        {
            errMsg = patch_rb.getString("ERR_ARUGET");
            errMsg += getMoreErrMsg(aruConn);
				res = EcmSessionUtil.createErrorMessage(page, "tabledata", errHdr, errMsg, t);
            return res;
        } // catch
        }//else
        if (res == null)
        {
          if (ARUPatches != null && ARUPatches.size() > 0)
          {
            // 500 or more patches add a warning to the page, but the list is still stored in full.
            if (ARUPatches.size() > 499) {
                String hdr = patch_rb.getString("MAXDATA");
                String msg = patch_rb.getString("MAXPATCHWARN");
                MessageData msgData = new MessageData();
                msgData.addWarning(hdr, msg, null);
                res = new UIEventResult(page);

            res.setDataProvider(msgData.toDataProvider());
            }
            pwo.setARULookupPatches(ARUPatches);
          }
		else {
		  // An empty result shows the ARU errors when there are any, otherwise the text
		  // "NO_PATCHES_FOUND", under the empty-search message.
		  errMsg = getMoreErrMsg(aruConn);
          if (errMsg == null || errMsg.length() == 0)
		    errMsg = "NO_PATCHES_FOUND";
		  res = EcmSessionUtil.createInfoMessage(page, "tabledata", patch_rb.getString("MSG_EMPTYSEARCH"), errMsg, null);
          }
         }
        } // if (aruConn)
      return res;
  } // doLookup
  private static String getMoreErrMsg(ARUConnection aruConn)
  {
  // Joins the connection's error strings into one text, skipping only an entry equal to the one
  // before it; for example A, A, B, A gives "ABA". A null connection or an exception while reading
  // the list gives what was collected so far, which may be "".
  String more = "";
      String last = "";

      if (aruConn != null) {
       try {
         ArrayList errList = aruConn.getErrorList();
          if (!errList.isEmpty()) {
	        for (int i = 0; i < errList.size(); i ++){
                if (!last.equals((String) errList.get(i))) {
                    last = (String) errList.get(i);
                    more += last;
                  }
              } // for
          }
          } catch (Exception e) {

          }
    }

      return more;
}
  // -------------------------------------------------------------------------
  // -------------------------------------------------------------------------
    private static EventResult validateSelectedTarget(TargetsSql target
                                                   , BajaContext context
                                                   , Page page)
  {
    // Checks that the chosen target can be searched. It resolves the platform ID from the target's
    // platform and bit length, then the release ID from the release name and product, then checks
    // that the release belongs to the product. The first failure becomes an error result with the
    // field to focus; success returns null.
    final String S_INIT = "init";
    EventResult res = null;
    String retMsg = null;
    String gotolbl = null;
    Connection conn = EcmSessionUtil.getConnection(context);
    ResourceBundle patch_rb = EcmUtil.getPatchResourceBundle(context.getServletRequest());

    try
    {
      page.setProperty(S_INIT, "");
      String targetName = target.getTargetName();
      String targetType = target.getTargetType();
      String platformName = target.getTargetPlatform();
      String releaseName = target.getTargetRelease();

       String bitLength = "";
       long familyId = -1;
       long productId = -1;
       long platformId = -1;
       long releaseId = -1;


    String familyName = PatchSearchData.getFamilyNameByTargetType(targetType);
    bitLength = TargetsSql.getKnownTargetBitLen(conn,targetName,targetType);
    // The known bit length is stored on the target as well as being used for the platform lookup
    // below.
    target.setTargetBitLen(bitLength);

    if (familyName != null)
      familyId = ARUSearchCriteriaSql.getFamilyId(conn, familyName);

    // When the target type maps to no product name, productId stays -1 for the release lookup.
    String productName = PatchSearchData.getProductNameByTargetType(targetType);
    if (productName != null)
      productId = ARUSearchCriteriaSql.getProductId(conn, productName);

    if (platformName != null)
      platformId = ARUSearchCriteriaSql.getPlatformId(conn, platformName, bitLength);

    // Each check runs only if the previous one passed. A missing platform also leaves releaseId at
    // -1, but the platform message and focus are kept.
    if (platformId == -1)
    {
      gotolbl = "platform";
      retMsg = patch_rb.getString("MSG_PLATFORMREQ");
    }
    if (retMsg == null) {
      releaseId = ARUSearchCriteriaSql.getReleaseId(conn, releaseName, productId);
    }
    if (retMsg == null && releaseId == -1)
    {
      gotolbl = "releaseLov";
      retMsg = patch_rb.getString("ERR_NORELEASE");
    }
      if (retMsg == null) {
        boolean isRelease = ARUSearchCriteriaSql.isReleaseinProduct(conn, releaseId, productId);
        if (!isRelease)
        {
          gotolbl = "releaseLov";
          retMsg = patch_rb.getString("ERR_NORELEASEINPRODUCT");
        }
    }

    if (retMsg != null)
    {
    // Only one message is shown, the first failure found.
    String errHdr = patch_rb.getString("ERRHDR_SEARCHERR");
    res = EcmSessionUtil.createErrorMessage(page, gotolbl, errHdr, retMsg, null);
    }
  }
   catch (Exception e)
   {
	  // Unexpected exceptions, such as a null target, are reported as an error page named after
	  // this method.
	  Object[] arg = {"validateSelectedTarget"};
	  ResourceBundle ecm_rb = EcmUtil.getEcmResourceBundle(context.getServletRequest());
	  String msg = ecm_rb.getString("ERRMSG_UNEXPECTED");
	  msg = MessageFormat.format(msg,arg);
	  res = EcmUtil.displayError(msg, EcmSessionUtil.getPreviousPage(context,page), e, context.getServletRequest());
   }
    return res;
  }
  // -------------------------------------------------------------------------
  // -------------------------------------------------------------------------
  private static EventResult validateSearchSelections(PatchWizardObject pwo
                                                   , BajaContext context
                                                   , Page page
                                                   , PageEvent event)
  {
    // Checks and saves the advanced form. It reads the product family, the product (typed name or
    // "any") and the platform (ID, "any" or the target's platform name) and writes them to the
    // criteria. It then requires each one, checks product membership in the family, resolves the
    // release and checks it belongs to the product. It returns null when all pass; a simple search
    // returns null without checks.
    final String S_INIT = "init";
    EventResult res = null;
    String searchType = pwo.getSearchType();
    String retMsg = null;
    String gotolbl = null;
    Connection conn = EcmSessionUtil.getConnection(context);
    ResourceBundle patch_rb = EcmUtil.getPatchResourceBundle(context.getServletRequest());

    try
    {
    page.setProperty(S_INIT, "");

    long familyId = -1;
    long productId = -1;
    long platformId = -1;
    long releaseId = -1;
    boolean productAny = false;
    boolean platformAny = false;
    boolean releaseAny = false;

    if (searchType.equalsIgnoreCase("advanced"))
    {
      String productFamily = event.getParameter("product_family");
      if (productFamily != null) {
        // The family parameter must be numeric; other text throws and ends in the unexpected-error
        // page.
        familyId = Long.parseLong(productFamily.trim());
        pwo.setItemSearchCriteria("product_family", productFamily);
      }

      String productName = event.getParameter("productLov");
      if (productName != null)
      {
	    productName = productName.trim();
        if (productName.equalsIgnoreCase("any")) {
            productAny = true;
	      // For "any", productId takes the family ID, so the required-product check below passes
	      // whenever a family was chosen, while the saved product is "-1".
	      productId = familyId;
        } else
		{
            // validateProductName returns the product's stored name or null; the stored name is
            // then used for the ID lookup.
            String chkName = ARUSearchCriteriaSql.validateProductName(conn, productName, patch_rb);
	        if (chkName == null)	{
                Object[] args = {productName};
                String msg = patch_rb.getString("ERR_PRODEXISTS");
               retMsg = MessageFormat.format(msg, args);
	        }
	        if (retMsg == null)
	        {
	          productName = chkName;
	          productId = ARUSearchCriteriaSql.getProductId(conn, productName);
		      if (productId == -1)
              {
			  retMsg = patch_rb.getString("ERR_NOPRODUCT");
		      }
	        }
		}
      }
	  // Product criteria are saved only when the product name was accepted; a rejected name skips
	  // all remaining checks.
	  if (retMsg == null) {
        if (productAny) {
          pwo.setItemSearchCriteria("product", "-1");
		  pwo.setItemSearchCriteria("productName", productName);
        } else {
          pwo.setItemSearchCriteria("product", Long.toString(productId));
		  pwo.setItemSearchCriteria("productName", productName);
        }

      String platform = event.getParameter("platform");
      if (platform != null) {
        if (platform.equalsIgnoreCase("any"))
          platformAny = true;
        else
          platformId = Long.parseLong(platform.trim());
      } else {
        // Without a platform parameter, the target's platform name is used, with its bit length,
        // to find the platform ID.
        String platformName = event.getParameter("targetPlatformName");
        if (platformName != null) {
          String bitLength = TargetsSql.platformBitLen(conn, platformName);
          platformId = ARUSearchCriteriaSql.getPlatformId(conn, platformName, bitLength);
        }
      }

      // Required fields are reported in order (family, then product, then platform), so only the
      // first missing one is named; platform "any" satisfies the platform requirement.
      if (familyId == -1 || productId == -1 || (platformId == -1 && !platformAny))
      {
        if (familyId == -1) {
          gotolbl = "product_family";
          retMsg = patch_rb.getString("MSG_PRODUCTFAMILYREQ");
        } else if (productId == -1) {
          gotolbl = "productLov";
          retMsg = patch_rb.getString("MSG_PRODUCTREQ");
        } else if (platformId == -1) {
          gotolbl = "platform";
          retMsg = patch_rb.getString("MSG_PLATFORMREQ");
        }
      }
      }

      if (retMsg == null) {
        // With product "any", productId holds the family ID, so this membership check receives the
        // family ID in both positions.
        boolean isProduct = ARUSearchCriteriaSql.isProductinProductFamily(conn, productId, familyId);
        if (!isProduct) {
          retMsg = patch_rb.getString("ERR_NOPRODUCTINFAMILY");
          gotolbl = "productLov";
        }
      }

      if (retMsg == null) {
        // The release name comes from "releaseLov", or from "releaseLovName" when that parameter
        // is absent, and is saved untrimmed.
        String releaseName = event.getParameter("releaseLov");
		if(releaseName == null)
		 releaseName = event.getParameter("releaseLovName");
         pwo.setItemSearchCriteria("releaseName", releaseName);
        if (releaseName != null && releaseName.length() > 0) {
          releaseName = releaseName.trim();
          // "any" saves release -1, which doLookup treats as no concrete release.
          if (releaseName.equalsIgnoreCase("any")) {
            releaseAny = true;
            releaseId = -1;
            pwo.setItemSearchCriteria("release", Long.toString(releaseId));
          } else {
           releaseId = ARUSearchCriteriaSql.getReleaseId(conn, releaseName, productId);
          if (releaseId == -1) {
	      retMsg = patch_rb.getString("ERR_NORELEASE");

             gotolbl = "releaseLov";
          } else {
              pwo.setItemSearchCriteria("release", Long.toString(releaseId));
            }
          }
        }
      }

      // The release membership check runs only for a concrete release, that is not -1.
      if ((retMsg == null) && (releaseId != -1 )) {
        boolean isRelease = ARUSearchCriteriaSql.isReleaseinProduct(conn, releaseId, productId);
        if (!isRelease) {
          retMsg = patch_rb.getString("ERR_NORELEASEINPRODUCT");
          gotolbl = "releaseLov";
        }
      }

      if (retMsg != null) {
        // Missing-data header for every failure in this method, with focus on the field named in
        // gotolbl.
        String msgHdr = patch_rb.getString("ERRHDR_MISSINGDATA");
        res = EcmSessionUtil.createErrorMessage(page, gotolbl, msgHdr, retMsg, null);
      }
    }
  } // try
   catch (Exception e)
   {
	  Object[] arg = {"validateSearchSelections"};
	  ResourceBundle ecm_rb = EcmUtil.getEcmResourceBundle(context.getServletRequest());
      String msg =  ecm_rb.getString("ERRMSG_UNEXPECTED");
      msg = MessageFormat.format(msg,arg);
	  res = EcmUtil.displayError(msg, EcmSessionUtil.getPreviousPage(context,page), e, context.getServletRequest());
   }
    return res;
  } // validateSearchSelections
  // -------------------------------------------------------------------------
  // -------------------------------------------------------------------------
	public static String saveSearchSelections (Connection conn
                                              , PatchWizardObject pwo
                                              , Page page
                                              , PageEvent event)
  {
    // Copies the submitted form into the wizard's criteria and picks the search type. It returns
    // "simple" when a bugNo parameter is present, including an empty one, and "advanced" otherwise
    // or when there is no event. Patch paging and looked-up patches are reset every time.
    final String S_SELECTEDTARGET = "target";
    // Resetting the patch index, start and results makes the next result list start fresh.
    pwo.setPatchIdx(null);
    pwo.setPatchStart(null);

    pwo.setARULookupPatches(null);

    pwo.getWizardSequence().equalsIgnoreCase("targetFirst");
        String bugNo = null;
        String product_family = null;
        String product = null;
        String productName = null;
        String platform = null;
        String language = null;
        String release = null;
        String releaseName = null;
        String since = null;
        String until = null;
        String patchType = null;
        String saveSearch = null;

    PageUtil.decodePageProperties(page);
    page.getProperty(S_SELECTEDTARGET);
    final String sType = page.getProperty("searchType");
    if (event != null)
    {
        bugNo = event.getParameter("bugNo");
        product_family = event.getParameter("product_family");
        product = event.getParameter("productId");
      productName = event.getParameter("productLov");
      platform = event.getParameter("platform");
            language = event.getParameter("language");
            patchType = event.getParameter("patchType");
        // Release fields are read only when the page was already showing the advanced form;
        // otherwise release and releaseName are saved as null.
        if (sType != null && sType.equalsIgnoreCase("advanced"))
      {
                releaseName = event.getParameter("releaseLov");
                release = event.getParameter("releaseId");
      }
      since = event.getParameter("since");
      until = event.getParameter("until");
      // Only whether bugNo was sent matters, not its value; for example an empty patch number
      // field still gives a simple search.
      if (bugNo != null)
              saveSearch = "simple";
      else
        saveSearch = "advanced";
            // The criteria are rebuilt from this form alone, so fields from an earlier search do
            // not remain.
            pwo.clearSearchCriteria();
            pwo.setSearchCriteria(saveSearch, bugNo, product_family,
                                 product, productName, platform,
                                 language, release, releaseName,
                                 since, until);
            pwo.setItemSearchCriteria("patchType", patchType);
      }
      else
        saveSearch = "advanced";
    // The chosen type is written to both the page and the wizard object; doLookup reads it from
    // the wizard object.
    page.setProperty("searchType", saveSearch);
    pwo.setSearchType(saveSearch);
    return saveSearch;
  } // saveSearchSelections
  // -------------------------------------------------------------------------
  // -------------------------------------------------------------------------
  public static EventResult tableGoto (BajaContext context
                                               , Page page
                                               , PageEvent event)
  {
    // Moves the result table to another range of rows. The starting row comes from the event's
    // value attribute and is saved as "rowNum". The sort column and direction saved by doSort or
    // doSearch are put back on the result.
    final String S_INIT = "init";
    EventResult res = null;
    page.setProperty(S_INIT, "");
    try
    {
	HttpSession httpSess = EcmSessionUtil.getHttpSession(context);
    PatchGenericSessionObject pgso = PatchGenericSessionObject.getHandle(httpSess);

    String startStr = event.getParameter(UIConstants.VALUE_ATTR.getAttributeName());
    // The starting row is stored unchanged, without checking its value.
    page.setProperty("rowNum",startStr);

      try{
          OnlineHelp.setPatchHelpTopic(context,page);
      }
      catch(HelpNoTopicFoundException h)
      {
          Trace.println(h.getMessage());
      }
	  res = new UIEventResult(page);

    // Without these two properties, the table would render in its default order on every page
    // change.
    String value = pgso.getValue("patchSearchResultTableValue");
    String state = pgso.getValue("patchSearchResultTableState");
    res.setProperty("value",value);
    res.setProperty("state",state);
  } // try
   catch (Exception e)
   {
	  Object[] arg = {"tableGoto"};
	  ResourceBundle ecm_rb = EcmUtil.getEcmResourceBundle(context.getServletRequest());
      String msg =  ecm_rb.getString("ERRMSG_UNEXPECTED");
      msg = MessageFormat.format(msg,arg);
	  res = EcmUtil.displayError(msg, EcmSessionUtil.getPreviousPage(context,page), e, context.getServletRequest());
   }
    return res;
  } // tableGoto

 // -------------------------------------------------------------------------
 // -------------------------------------------------------------------------
 private static boolean patchAndHomeInfoInSession (
                                              HttpSession session)
 {
  // True only when the session holds a Patch under "patchToApply" and an OracleHome array under
  // "oracleHomes"; the homes are looked up only after the patch is found.
  boolean found = false;
  Patch patchToApply = (Patch) session.getAttribute ("patchToApply");
  if (null != patchToApply) {
   OracleHome [] homes = (OracleHome [])
                  session.getAttribute ("oracleHomes");
   found = (null != homes);
  }
  return found;
 }
 // ---------------------------------------------------------------------
 // ---------------------------------------------------------------------
 private static PatchWizardObject obtainPatchAndHomeInfo (
           BajaContext context,
           Page page,
           Connection conn,
           HttpSession httpSess,
           PageEvent event)  throws SQLException
 {
  // Builds a patch-first wizard with a simple search from session data. The patch number,
  // platform, product and release come from the session Patch. Each OracleHome becomes a
  // host/directory row, and step 2 becomes the homes page.
  final String S_HOSTNAME = "hostName";
  final String S_DIRECTORY = "directory";
  String family = null;
  String productName = null;
  String releaseName = null;

  String patch = null;
  String product = null;
  String platform = null;
  String language = null;
  String release = null;

  String selHost = null;
  String selDir = null;
  final String saveSearch = "simple";

  PatchWizardObject pwo = PatchWizardObject.createNew(httpSess);
  pwo.setWizardSequence("patchFirst");
  pwo.setSearchType(saveSearch);

  page.setProperty("searchType", saveSearch);

  Patch patchObj = (Patch) httpSess.getAttribute ("patchToApply");
  if (null != patchObj) {
   // String concatenation turns the patch's values into the strings setSearchCriteria stores.
   patch   = "" + patchObj.getPatchId();
   // language is still null at this point, so it is always set to "0".
   if (language == null)
     language = "0";
   platform   = "" + patchObj.getPlatform();
   product   = "" + patchObj.getProduct();
   release   = "" + patchObj.getRelease();
  }

  OracleHome [] homes = (OracleHome [])
                  httpSess.getAttribute ("oracleHomes");
  ArrayList hdList = new ArrayList();

  if (homes != null){
   int size = homes.length;
   DictionaryData rowData = null;
   for (int i=0; i<size; i++){
     rowData = new DictionaryData();
     rowData.put(S_HOSTNAME, homes[i].getHostName());
     rowData.put(S_DIRECTORY, homes[i].getInstallationDirectory());
     hdList.add(rowData);
   }
   // The homes page is set as step 2 only when a homes array is present, even if that array is
   // empty.
   pwo.setWizStep2("ecm/patch/patchWiz_Homes");
  }

  int size = hdList.size();
  if (size > 0){
   pwo.setHostDirList(hdList);
   // As in initPatchFirst, the host table shows at least 10 rows, for example 4 homes give 10.
   if (size < 10)
     size = 10;
   pwo.setHostDirRowCount(size);
  }//if size

  // Clearing first leaves only these fields; family, product name and release name are null, and
  // the date range is null.
  pwo.clearSearchCriteria();
  pwo.setSearchCriteria(saveSearch, patch, family,
                product, productName, platform,
                language, release, releaseName,
                null, null);
  return pwo;
 }
}

/*
 * Supplies the data objects that the pages of a patch search wizard bind to. These cover the
 * results table, the search type, the deployment procedure link, the product and release pick
 * lists, the advanced search form and the default target family and platform. Most public methods
 * take a rendering context, a namespace URI and a name and return a DictionaryData. They share
 * state through the PatchWizardObject kept in the HTTP session, through Page properties and
 * through the current EventResult. A static table of known target types maps a target type string
 * to family and product names and ids. Private helpers turn carets into spaces, refill remembered
 * search criteria and build the patch type list.
 */
package oracle.sysman.eml.ecm.patch;

import java.sql.Connection;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.eml.ecm.patch.repaccess.ARUSearchCriteriaSql;
import oracle.sysman.eml.ecm.patch.repaccess.TargetsSql;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.eml.ecm.util.Formatter;
import oracle.sysman.eml.ecm.util.TableDOL;
import oracle.sysman.eml.ecm.util.Trace;
import oracle.sysman.eml.ecm.util.VectorDOL;
import oracle.sysman.util.cabo.PageUtil;

/**
 * Every member is static, so the class holds no per-instance state; the only mutable state it
 * reads or writes belongs to the session's PatchWizardObject, the Page and the data objects it
 * returns.
 */
public class PatchSearchData
{
  /**
   * Column positions within each row of S_KNOWN_TARGET_TYPES: target type string, family name,
   * family id, product name and product id, in that order; the lookup helpers index rows with
   * these.
   */
  public static final int S_TTYPE_INDEX = 0;
  public static final int S_FNAME_INDEX = 1;
  public static final int S_FID_INDEX   = 2;
  public static final int S_PNAME_INDEX = 3;
  public static final int S_PID_INDEX   = 4;
  
  //add new Target Types here
  public static final String S_KNOWN_TARGET_TYPES[][] =
    {{"oracle_database",    "Oracle Database",    "9480", "RDBMS Server",    "9481"},
     {"oracle_emd",         "Oracle System Management Products", "9800", "Intelligent Agent","9801"},
     {"oracle_ias",         "Oracle Application Server Products", "10120", "Oracle Application Server Products","10120"}};
  
  /**
   * Sentinel meaning no family or product filter; loadReleases and loadProducts compare against it
   * to choose the unfiltered "All" query instead of the one keyed by id.
   */
  public static final String S_ALL_VALUES             = "-1";

  /**
   * Populate the Results Table
   */
  public static DataObject populateResultsTable(RenderingContext rc, String namespaceURI, String name) 
  {
     // Builds the results table model from the session wizard object: it picks the patches, drops
     // obsoleted ones, restores or applies sorting, slices out one block of rows and reports
     // paging values and a status of success or failure.
     final String S_BLOCKSTART     = "blockStart";
     final String S_INIT           = "init";
     final String S_ANCHOR         = "anchor";
     final String S_ANCHOR_VAL     = "displayResults";

     DictionaryData     data       = new DictionaryData();
     int                rowNum     = 0;
     
    try
    {
      ArrayList            patchData = null;
      BajaContext          bajaContext = BajaRenderingContext.getBajaContext(rc);
      Page                 page        = BajaRenderingContext.getPage(rc);
      HttpSession          httpSess    = EcmSessionUtil.getHttpSession(rc);
      PatchWizardObject    pwo         = PatchWizardObject.getHandle(httpSess);
      Connection           conn        = EcmSessionUtil.getConnection(rc, bajaContext);
      String               startRow    = page.getProperty("rowNum");
      int                  start       = 0;
      String ttype = pwo.getPatchTargetType();
      String                   selStart     = null;
      String                   selIdx       = null;
      ARUPatchData             applyPatch   = null;
    //check if it is an ARU Lookup or a Patch check
      patchData = pwo.getARULookupPatches(); 
  
      if (patchData.size() == 0) {
        ARUPatchData selPatch = pwo.getARUPatchToApply();
        // A bug number of 0 counts as no selected patch, so the table stays empty and status is
        // still success.
        if ((selPatch != null)&&(selPatch.getBugNo()!= 0 ))
        {
          // Appending the chosen patch to the list obtained from pwo makes the table below render
          // that one patch; selStart stays null on this path, so paging starts at the first row.
          patchData.add(selPatch);
        }
      }
      else
      {
        // The stored patch start is a 0-based row offset; it is used as is for start and
        // incremented by one where a 1-based value is needed.
        selStart   = pwo.getPatchStart();
        applyPatch   = pwo.getARUPatchToApply();
      }

      try
      {
        // The page's rowNum is 1-based, so "11" gives start 10; it wins over the stored offset,
        // and when neither exists the first row is selected.
        if (startRow != null)
          start = Integer.parseInt(startRow) - 1;
        else if (selStart != null)
          start = Integer.parseInt(selStart);
        else
          selIdx = "0";
      }
      catch (Exception e)
      {
        // A non-numeric rowNum or stored start falls back to the first block rather than failing
        // the whole table.
        start = 0;
        selIdx = "0";
      }
      
      // blockStart is written before any table work, so it stays in data even if a later step
      // throws and status becomes failure.
      data.put(S_BLOCKSTART, (String.valueOf(start)));
      int             rdcCount       = 0;
      TableDOL        tableDOL       = null;
    //create an internal representation where all data are saved

      if ((patchData != null)&&(patchData.size() != 0))
      {
          int blockSize = patchData.size();
          int end = blockSize;
         if (tableDOL == null)
         {
           tableDOL = new TableDOL(blockSize);
           for(int i = 0; i < end; i++)
            {
              // The row id passed in is the index in patchData, not in the table, so it keeps its
              // original position when obsoleted rows are skipped; if row 1 is obsoleted, the
              // third table row still carries id "2".
              ARUPatchData patch  = (ARUPatchData)patchData.get(i); 
              Boolean          isSelected = Boolean.FALSE;
              // Obsoleted patches are left out of the table. tableDOL can therefore hold fewer
              // rows than patchData, so MAX_VALUE_ATTR below reports the table's own row count.
              if (!(patch.getStatus().equals("obsoleted") ) )
              {
                tableDOL.addItem(new PatchARUDataObject(patch, isSelected, Integer.toString(i)));
              }
            }
         }
    
        // The wizard's remembered row index replaces the "0" chosen during start parsing; if it is
        // null, "selected" is later set to "0".
        selIdx                 = pwo.getRowIdx();
        EventResult er = EventResult.getEventResult(bajaContext);
        // When the request has no event result, neither branch runs, so the rows keep patchData
        // order and no SORT_ key is written.
        if (er != null)
        {
          // A sort event carries both the column key and direction. These are stored on the page
          // so later renders without a sort event can restore the sort and its indicator through
          // the SORT_ key.
          Object state = er.getProperty("state");
           Object key = er.getProperty("value");
           if (state != null) {
              page.setProperty("value", (String)key);
              page.setProperty("state", (String)state);
              // The one-argument sort is used when the request itself carries the sort event, so
              // it needs no rebuilt EventResult.
              tableDOL.sort(rc);

           }
           else {
             // With an event that carries no sort state, the key and direction saved on an earlier
             // sort event are read back from the page.
             String sortKey = (String)page.getProperty("value");
             state = page.getProperty("state");
             if (sortKey != null) {
               String sortBy = "SORT_" + sortKey;
               data.put(sortBy, state);
               // the rows in the order the header shows, as on the sort event
               EventResult sortResult = new EventResult(page);
               sortResult.setProperty("value", sortKey);
               sortResult.setProperty("state", state);
               tableDOL.sort(rc, sortResult);
             }
           }
        }
        // The whole sorted table, not just the visible block, is stored on the wizard object, so
        // it always holds every non-obsoleted row in display order.
        pwo.setSortedPatchTable(tableDOL);

        String valueParam = null;

        // valueParam is the 1-based first row: rowNum as given, or the stored 0-based offset plus
        // one, or "1" by default.
        if (startRow != null)
          valueParam = startRow;
        else if (selStart != null)
          valueParam = String.valueOf( Integer.parseInt(selStart) + 1);
        else
          valueParam = "1";

        // For example, tableStart 11 gives offset 10 and a block of 10 rows; the special value
        // below instead gives offset 0 and a block the size of the whole table.
        int tableStart = Integer.parseInt(valueParam);
        // -2577 requests the whole table in a single block
        int value = (tableStart != -2577) ? (tableStart - 1) : 0;
        blockSize = tableStart != -2577 ? 10 
                                        : tableDOL.getMax();

        TableDOL tableData = new TableDOL(blockSize);
    
        int st = value;
        // The end is clipped to the table size: with 25 rows, start 21 gives offset 20 and end
        // min(30, 25) = 25, so the last block holds 5 rows.
        int ed = (value+blockSize) > tableDOL.getMax() ? tableDOL.getMax() : (value+blockSize);
        for(int i = st; i < ed; i++)
          tableData.addItem(tableDOL.getItem(i));

        data.put(S_ANCHOR, S_ANCHOR_VAL);
        data.put("tabledata", tableData);
        // The paging value is reported 1-based again, matching valueParam whenever rowNum is
        // numeric or the stored start is used.
        data.put(UIConstants.VALUE_ATTR.getAttributeName(), Integer.toString(start+1));
        data.put(UIConstants.BLOCK_SIZE_ATTR.getAttributeName(), Integer.toString(blockSize));
        data.put(UIConstants.MAX_VALUE_ATTR.getAttributeName(), Integer.toString(tableDOL.getMax()));
        data.put("status", "success");
        
        int selCount = 0;

        // "selected" is always set on a non-empty table, so the view never sees a missing
        // selection.
        if (selIdx != null)
          data.put("selected", selIdx);
        else
          data.put("selected", "0");
    
      }
      else
          data.put("status", "success");
    }

    catch (Throwable t) 
    {
      // null object
        if(data==null) {
                data = new DictionaryData();
        }
        // Any throwable in the block above lands here; keys already put, such as blockStart, stay,
        // and status is overwritten with failure.
        data.put("status", "failure");
    }

    return data;
  }

  /**
   * Resolves the search type from the page, then from the wizard object, then "simple". The "and"
   * flag is set to "true" only when a stored or requested type existed, so a first visit with
   * nothing saved yields "simple" without "and".
   */
  public static DataObject getSearchType(RenderingContext rc, String namespaceURI, String name)
  {
    final String           S_INIT       = "init";
    final String           S_SEARCHTYPE = "searchType";
    final String           S_AND        = "and";
    final String           S_NOCONN     = "noInternetConn";

    DictionaryData         data         = new DictionaryData();
    int                    rowNum       = 0;
    Page                   page          = BajaRenderingContext.getPage(rc);
    BajaContext            bajaContext   = BajaRenderingContext.getBajaContext(rc);
    Connection             conn          = EcmSessionUtil.getConnection(rc, bajaContext);
    HttpSession            httpSess      = EcmSessionUtil.getHttpSession(rc);
    PatchWizardObject      pwo           = PatchWizardObject.getHandle(httpSess);

    // Page properties are decoded before init and searchType are read, so the values read below
    // are the decoded ones.
    PageUtil.decodePageProperties(page);
    String                 init          = page.getProperty(S_INIT);
    String                 searchType    = page.getProperty(S_SEARCHTYPE);
    if (searchType == null)
    {
      searchType = pwo.getSearchType();
    }

    if (searchType == null)
    {
      searchType = "simple";
    }

    else
    {
      data.put(S_AND, "true");
    }
    
    data.put(S_SEARCHTYPE, searchType);

    // The double quotes are part of the argument itself, so the formatted no-connection message
    // shows patchCacheTable inside quotes at its placeholder.
    String         val         = "\"patchCacheTable\"";
    Object p_args[]      = new Object[]{val};
    ResourceBundle patch_rb    = EcmUtil.getPatchResourceBundle(bajaContext.getServletRequest());
    String         msg         = patch_rb.getString("PW_NOICONN");
    String         argMsg      = MessageFormat.format(msg, p_args);

    data.put(S_NOCONN, argMsg);

    return data;
  }
  
  /**
   * Formats the PW_PALINK resource message with two relative URLs, the deployment procedure page
   * as argument 0 and its help topic as argument 1, and returns it under "dPLink".
   */
  public static DataObject getDPLink(RenderingContext rc, String namespaceURI, String name)
  {
    final String           S_DPLINK        = "dPLink";

    DictionaryData         data                  = new DictionaryData();
    int                    rowNum                = 0;
    Page                   page                  = BajaRenderingContext.getPage(rc);
    BajaContext            bajaContext           =  BajaRenderingContext.getBajaContext(rc);
    Connection             conn                  =  EcmSessionUtil.getConnection(rc, bajaContext);
    HttpSession            httpSess              =  EcmSessionUtil.getHttpSession(rc);
    PatchWizardObject      pwo                   =  PatchWizardObject.getHandle(httpSess);

    PageUtil.decodePageProperties(page);
    
    //get deployment procedure
    String dPLink = "/em/console/paf/provisioningAdvisor?procType=PatchOracleSoftware";
    String docLink = "/em/console/help/?locale=en_US&topic=paf_cs_pm_procedures";
    Object[] p_args = new Object[]{dPLink, docLink};
    ResourceBundle patch_rb = EcmUtil.getPatchResourceBundle(bajaContext.getServletRequest());
    String         msg          = patch_rb.getString("PW_PALINK");
    String         argMsg        = MessageFormat.format(msg, p_args);
    data.put(S_DPLINK, argMsg);
    return data;
  }
  
  /**
   * Builds the release pick list for a product. It checks the product name, works out a product or
   * family id filter, queries releases with that filter and optionally narrows them by a release
   * name substring. Any error ends in an error message data object in place of the list.
   */
  public static DataObject loadReleases(RenderingContext rc, String namespaceURI, String name)
     {
       final String S_PRODUCTID = "productId";
        final String S_FAMILYID = "familyId";
        final String S_PRODUCTNAME = "productName";
        final String S_RELEASENAME = "releaseName";
        final String S_CHOOSERELEASE = "chooseRelease";
        final String S_RELEASELIST = "releaseList";
        final String S_ISCACHE        = "isCache";
       BajaContext             bajaContext           = BajaRenderingContext.getBajaContext(rc);
       DictionaryData          data             = new DictionaryData();
       int                     rowNum           = 0;
       Page                    page             = BajaRenderingContext.getPage(rc);
       Connection              conn             = EcmSessionUtil.getConnection(rc, bajaContext);
        ResourceBundle patch_rb          = EcmUtil.getPatchResourceBundle(bajaContext.getServletRequest());
        boolean                        isValid          = true;
       boolean isFiltered = false;
        PageUtil.decodePageProperties(page);
       data.put("status", "success");
       try
       {
        String p = S_ALL_VALUES;
        String pf = page.getProperty(S_FAMILYID);
        String pName = page.getProperty(S_PRODUCTNAME);
        String rName = page.getProperty(S_RELEASENAME);
          String isCache        = page.getProperty(S_ISCACHE);

          // A blank or missing product name is an error; "any" is accepted even when validation
          // returns null for it.
          if (pName != null && pName.trim().length() != 0)
            {
              // The page sends spaces as carets, so they are restored before the name is validated
              // against the repository.
              String productName = delimCaretToSpace(pName).trim();
              pName = ARUSearchCriteriaSql.validateProductName(conn, productName, patch_rb);
              if (pName == null && !productName.equalsIgnoreCase("any"))
              {
                  data.put("status", "failure");
                Object[] arg1 = {pName};
                String hdr = patch_rb.getString("ERRHDR_INVALIDDATA");
                String msg = patch_rb.getString("ERR_NOPRODUCT");
                  data = EcmSessionUtil.createErrorMessage (hdr, msg, null);
                  isValid = false;
              }
              else if (pName != null && !pName.equalsIgnoreCase("any"))
              {
                  // A specific product narrows releases to that product's id.
                  p = Long.toString(ARUSearchCriteriaSql.getProductId(conn, pName));
              }
              else
              {
                  // For "any", the family id from the page is used as the product filter. If no
                  // family id was given, the all-values default is kept.
                  if (pf != null && pf.trim().length() != 0)
                    p = pf;
              }
            }
            else
            {
                data.put("status", "failure");
              String hdr = patch_rb.getString("ERRHDR_MISSINGDATA");
              String msg = patch_rb.getString("MSG_PRODUCTREQ");
                data = EcmSessionUtil.createErrorMessage (hdr, msg, null);
                isValid = false;
            }
            // The release query runs only if the product check passed; otherwise data already
            // holds the error message object.
            if (isValid)
            {
          
          if (rName != null && rName.trim().length() > 0)
                {
                  rName = delimCaretToSpace(rName).trim();
                }

           String     msg   = patch_rb.getString("CHOOSE_RELEASE");
          // For "any", the prompt names the family instead; pf must then hold a number, or the
          // parse throws and the catch returns the load-releases error.
          if ("any".equalsIgnoreCase(pName))
              {
                pName = ARUSearchCriteriaSql.getFamilyName(conn, Long.parseLong(pf));
                msg   = patch_rb.getString("CHOOSE_PF_RELEASE");
                
              }
           Object[]                p_args           = new Object[] {pName};
           String                  rmsg             = MessageFormat.format(msg, p_args);
           VectorDOL               rfChoiceDOL      = new VectorDOL();
          VectorDOL            rfsubChoiceDOL      = new VectorDOL();

            // Any isCache page property, whatever its value, sets the any flag passed to the
            // release queries to false.
            boolean any = true;
            
            if (isCache != null)
            {
              any = false;
            }

          if (!p.equals(S_ALL_VALUES))
              {
                rfChoiceDOL = ARUSearchCriteriaSql.getReleases_Product(conn, Integer.parseInt(p), any, patch_rb);
              }
            else
            {
                rfChoiceDOL = ARUSearchCriteriaSql.getReleasesAll(conn, any, patch_rb);
              }
            
            //now based on the entry, take the subset or the whole
            if (rName != null && rName.trim().length() > 0
                && !rName.equalsIgnoreCase("any"))
          {
            for (int i=0; i < rfChoiceDOL.getLength(); i++)
            {
                DataObject dObj = rfChoiceDOL.getItem(i);
                String getRelease = (String)dObj.selectValue(rc, S_RELEASENAME);
                if (getRelease.toLowerCase().indexOf(rName.toLowerCase()) >= 0)
                {
                  rfsubChoiceDOL.addItem(dObj);
                  isFiltered =true;
                }
            }
            if (!isFiltered)
            {
              //no match was found
                 data.put("status", "failure");
                Object[] arg1 = {rName};
                String hdr = patch_rb.getString("ERRHDR_NOMATCH");
                msg = patch_rb.getString("ERRMSG_NORELEASEFOUND");
                String argMsg = MessageFormat.format(msg, arg1);
                  // After this error object replaces data, the steps below still put the default
                  // prompt and the unfiltered list into it, because isFiltered stays false.
                  data = EcmSessionUtil.createErrorMessage (hdr, argMsg, null);
              }
              else
              {
                Object args[] = new Object[] {pName, rName};
                msg = patch_rb.getString("CHOOSE_RELEASECONTAINING");
                rmsg = MessageFormat.format(msg,args);
              }
          }
          // isFiltered is true only if at least one release matched, so the narrowed list is
          // returned only when it is non-empty.
          data.put(S_CHOOSERELEASE, rmsg);
            if (isFiltered)
          {
              data.put(S_RELEASELIST, rfsubChoiceDOL);
          }
            else
            {
               data.put(S_RELEASELIST, rfChoiceDOL);
          }
       }
        }
       catch(Throwable t)
       {
         // Throwable is caught, so errors as well as exceptions from the queries become an error
         // message object that carries the cause.
         data.put("status", "failure");
           Trace.println(t.getMessage());
           String hdr      = patch_rb.getString("ERRHDR_LOADRELEASES");
           String msg      = patch_rb.getString("ERRMSG_LOADRELEASES");
           data = EcmSessionUtil.createErrorMessage (hdr, msg, t);
           return data;
       }
       return data;
     }

  /**
     * Populate Product table
     */
  public static DataObject loadProducts(RenderingContext rc, String namespaceURI, String name)
     {
        // Builds the product pick list for a product family: it defaults the family to all,
        // queries products and optionally narrows them by a product name substring, in the same
        // pattern loadReleases uses for releases.
        final String S_FAMILYID     = "familyId";
        final String S_FAMILYNAME    = "familyName";
        final String S_PRODUCTNAME   = "productName";
        final String S_CHOOSEPRODUCT = "chooseProduct";
        final String S_PRODUCTLIST   = "productList";
        final String S_ISCACHE        = "isCache";

       BajaContext                bajaContext             = BajaRenderingContext.getBajaContext(rc);
        DictionaryData            data                  = new DictionaryData();
        int                    rowNum                = 0;
        Page                   page                  = BajaRenderingContext.getPage(rc);
       Connection              conn           = EcmSessionUtil.getConnection(rc, bajaContext);
        ResourceBundle patch_rb          = EcmUtil.getPatchResourceBundle(bajaContext.getServletRequest());
        boolean                        isFiltered          = false;
       PageUtil.decodePageProperties(page);
       data.put("status", "success");

        
        try
        {
            String   pf           = page.getProperty(S_FAMILYID);
           String   pfName       = page.getProperty(S_FAMILYNAME);
           String   pName        = page.getProperty(S_PRODUCTNAME);
          String isCache        = page.getProperty(S_ISCACHE);
     
          // Both names may come back with carets for spaces; null is left alone because
          // delimCaretToSpace needs a non-null string.
          if(pfName != null) {
              pfName   = delimCaretToSpace(pfName).trim();
            }
            if(pName != null) {
              pName   = delimCaretToSpace(pName).trim();
            }
     

            // A blank family id is changed to the all-values sentinel, so the unfiltered product
            // query is used.
            if (pf == null || pf.trim().length() == 0)
            {
                pf = S_ALL_VALUES;
            }

            // The default prompt is formatted with the family name, which may be null when the
            // page sent none.
            Object[]                p_args                = new Object[]{pfName};
           String                  msg                   = patch_rb.getString("CHOOSE_PRODUCT");
            String                   pMsg                  = MessageFormat.format(msg, p_args);
            VectorDOL                pChoiceDOL         = new VectorDOL();
          VectorDOL              psubChoiceDOL       = new VectorDOL();
          boolean any = true;
            
          // As in loadReleases, the presence of isCache alone turns the any flag off.
          if (isCache != null)
          {
            any = false;
          }
    
            if (!pf.equals(S_ALL_VALUES))
            {
              pChoiceDOL = ARUSearchCriteriaSql.getProducts_ProductFamily(conn, Integer.parseInt(pf), any, patch_rb);
            }
            else
            {
                pChoiceDOL = ARUSearchCriteriaSql.getProductsAll(conn, any, patch_rb);
            }
            if (pName != null && pName.trim().length() > 0
                && !pName.equalsIgnoreCase("any"))
            {
              for (int i=0; i < pChoiceDOL.getLength(); i++)
                {
                  DataObject dObj = pChoiceDOL.getItem(i);
                  String getProduct = (String)dObj.selectValue(rc, S_PRODUCTNAME);
                  // Case-insensitive substring match on productName; "data" keeps "Oracle
                  // Database", and "any" skips filtering.
                  if (getProduct.toLowerCase().indexOf(pName.toLowerCase()) >= 0)
                  {
                    psubChoiceDOL.addItem(dObj);
                    isFiltered = true;
                  }
                }
              if (!isFiltered)
              {
                data.put("status", "failure");
                Object[] arg1 = {pName};
                String hdr = patch_rb.getString("ERRHDR_NOMATCH");
                msg = patch_rb.getString("ERRMSG_NOPRODUCTFOUND");
                String argMsg = MessageFormat.format(msg, arg1);
                // As in loadReleases, this error object then still receives the prompt and the
                // unfiltered list below.
                data = EcmSessionUtil.createErrorMessage (hdr, argMsg, null);
              }
              else
              {
                Object  args[] = new Object[] {pfName,pName};
            msg = patch_rb.getString("CHOOSE_PRODUCTCONTAINING");
            pMsg = MessageFormat.format(msg,args);
              }
            }
            data.put(S_CHOOSEPRODUCT, pMsg);
            if (isFiltered)
            {
                data.put(S_PRODUCTLIST, psubChoiceDOL);
            }
            else
          {
            data.put(S_PRODUCTLIST, pChoiceDOL);
          }
       }
       catch(Exception e)
       {
         // Only Exception is caught here, unlike loadReleases, so an Error thrown while loading
         // products propagates to the caller.
         data.put("status", "failure");
           Trace.println(e.getMessage());
           String hdr     = patch_rb.getString("ERRHDR_LOADPRODUCTS");
           String msg     = patch_rb.getString("ERRMSG_LOADPRODUCTS");
           data = EcmSessionUtil.createErrorMessage (hdr, msg, e);
           return data;
       }
       return data;
     }

  /**
   * This routine takes a string that has a ^ in it and converts it
   * to a space
   */
  private static String delimCaretToSpace(String chkStr)
  {
    // Rebuilds the string with each caret turned into one space; chkStr must be non-null. newStr
    // grows by exactly as many characters as it consumes from chkStr, so its length is also the
    // offset in chkStr where cmpStr begins.
    String newStr   = "";
    String cmpStr   = "";
    int    strBegLoc = 0;
    int    crtLoc   = chkStr.indexOf("^");

    // Trace for "a^b^c": first pass gives newStr "a " and cmpStr "b^c" at offset 2; second gives
    // "a b " and cmpStr "c"; appending the rest yields "a b c". "a^^b" gives two spaces, and a
    // trailing caret leaves a trailing space that callers trim.
    while (crtLoc > -1)
    {
        newStr = newStr + chkStr.substring(strBegLoc, (strBegLoc+crtLoc)) + " ";
        cmpStr = chkStr.substring(strBegLoc+crtLoc+1); 
        crtLoc = cmpStr.indexOf("^");
        strBegLoc = newStr.length();
    }
    
    if (cmpStr.length() > 0)
    {
      newStr = newStr + cmpStr;
    }

    // newStr is empty only when no caret was found (or for the empty input), so the input is
    // returned unchanged.
    if (newStr.length() > 0)
    {
      return newStr;
    }
     
    return chkStr;

  }
 
  //Use the resetParams for "Do a new search"/backward navigation from result
  private static void resetParams(Connection       conn,
                                  PatchWizardObject pwo,
                                  DictionaryData    data,
                                  String searchType)
  {
   
    // Copies the search criteria remembered in the wizard object into the form keys, so that a new
    // search or a step back from the results shows the earlier entries. Missing product and
    // release names show as "any", and the patch type defaults to "Patchset".
    final String           S_BUGNO               = "bugNo";
    final String           S_FAMILYIDSEL         = "familyIdSel";
    final String           S_PRODUCTID           = "productId";
    final String           S_PRODUCTLOVNAME      = "productLovName";
    final String           S_PLATFORMIDSEL       = "platformIdSel";
    final String           S_LANGUAGEIDSEL       = "languageIdSel";
    final String           S_RELEASEID           = "releaseId";
    final String           S_RELEASELOVNAME      = "releaseLovName";
    final String           S_SINCE               = "since";
    final String           S_UNTIL               = "until";
    final String           S_PATCHTYPE_SEL         = "patchTypeSel";
  
  String languageName  = "any";
  String bugNo         = (String)pwo.getItemSearchCriteria("bugNo");
  String productFamily = (String)pwo.getItemSearchCriteria("product_family");
  String productId     = (String)pwo.getItemSearchCriteria("product");
  String productName   = (String)pwo.getItemSearchCriteria("productName");
  String platform      = (String)pwo.getItemSearchCriteria("platform");
  String language      = (String)pwo.getItemSearchCriteria("language");
  
  //default to DB
  
  String def_pfID      =  "9480";
  String def_pID      =  "453";
  
  if (language != null)
  {
    languageName  = ARUSearchCriteriaSql.getLanguageName(conn, Long.parseLong(language));
  }
  String release       = (String)pwo.getItemSearchCriteria("release");
  String releaseName   = (String)pwo.getItemSearchCriteria("releaseName");
  String since         = (String)pwo.getItemSearchCriteria("since");
  String until         = (String)pwo.getItemSearchCriteria("until");
  
  if (bugNo != null)
    data.put(S_BUGNO, bugNo);
  // have entered value
  if (productFamily != null)
    data.put(S_FAMILYIDSEL, productFamily);
  else if (searchType != null && searchType.equalsIgnoreCase("advanced"))
    data.put(S_FAMILYIDSEL, def_pfID);

  if (productId != null)
    data.put(S_PRODUCTID, productId);
  
  // have entered value
  if (productName != null)
    data.put(S_PRODUCTLOVNAME, productName); 
  else
  data.put(S_PRODUCTLOVNAME, "any");
  
  if (platform != null)
    data.put(S_PLATFORMIDSEL, platform);
  else if (searchType != null && searchType.equalsIgnoreCase("advanced"))
    data.put(S_PLATFORMIDSEL, def_pID);

  if (language != null)
    data.put(S_LANGUAGEIDSEL, language);

  if (release != null)
    data.put(S_RELEASEID, release);
  // have entered value

  if (releaseName != null)
    data.put(S_RELEASELOVNAME, releaseName);
  else
  data.put(S_RELEASELOVNAME, "any");
  
  if (since != null)
    data.put(S_SINCE, since);
  if (until != null)
    data.put(S_UNTIL, until);
  // get Patch Type
  String     patchTypeSelection  =
  (String)pwo.getItemSearchCriteria("patchType");
  // "Patchset" matches one of the values built by _getPatchTypeAll, so the default selects an
  // existing list entry.
  if (patchTypeSelection != null)
    data.put(S_PATCHTYPE_SEL, patchTypeSelection);
  else
    data.put(S_PATCHTYPE_SEL, "Patchset");

}

  /*
   *- Populate the areas in the Advanced Search
   *- (the search criteria lists and the previously entered values).
  */
  public static DataObject populateSearchAdvanced(RenderingContext rc, String namespaceURI, String name) {

    // Fills the advanced search form: the family, patch type, platform and language lists, a date
    // format tip and the previously entered values from resetParams.
    final String           S_PFAMILYLIST  = "product_familyList";
    final String           S_PFAMILYSEL   = "familyIdSel";

    final String           S_PLATFORMLIST     = "platformList";
    final String           S_PLATFORMSEL      = "platformIdSel";

    final String           S_LANGUAGELIST     = "languageList";
    final String           S_SEARCHTYPE       = "searchType";
    final String           S_DATETIP          = "dateTip";

    final String           S_PATCHTYPE_LIST     = "patchTypeList";
   
    BajaContext            bajaContext          = BajaRenderingContext.getBajaContext(rc);
    DictionaryData         data                 = new DictionaryData();
    int                    rowNum               = 0;
    Page                   page                 = BajaRenderingContext.getPage(rc);
    Connection             conn                 = EcmSessionUtil.getConnection(rc, bajaContext);
    HttpSession            httpSess             = EcmSessionUtil.getHttpSession(rc);
    PatchWizardObject      pwo                  = PatchWizardObject.getHandle(httpSess);
    ResourceBundle         patch_rb             = EcmUtil.getPatchResourceBundle(bajaContext.getServletRequest());

    PageUtil.decodePageProperties(page);
    String                 searchType           = page.getProperty(S_SEARCHTYPE);
// Format the Date Tip
	  data.put(S_DATETIP, Formatter.getDateTip(bajaContext));

    try
    {
//populate product list and platform if need to navigate from result to search
  VectorDOL           pfChoiceDOL      = pwo.getProductFamilyAll(conn);
  
  data.put(S_PFAMILYLIST, pfChoiceDOL);

  VectorDOL ptChoiceDOL = _getPatchTypeAll(rc);
  data.put(S_PATCHTYPE_LIST, ptChoiceDOL);
  //if it is simple, always returns any.
  boolean any = false;
  
  // A missing search type counts as simple, matching getSearchType's default, and makes the
  // platform list include the "any" choice.
  if (searchType == null || searchType.equalsIgnoreCase("simple"))
  {
    any = true;
  }
  VectorDOL         plChoiceDOL        = pwo.getPlatformsAll(conn, any, patch_rb);
  data.put(S_PLATFORMLIST, plChoiceDOL);
  
  VectorDOL           lChoiceDOL        = pwo.getLanguagesAll(conn, true, patch_rb);
  data.put(S_LANGUAGELIST, lChoiceDOL);
  //reset the params
  resetParams(conn, pwo, data, searchType);
  }
  catch(Exception e)
  {
    // Failures are only traced; the method still returns data with whatever lists were loaded
    // before the error, and it sets no status key.
    Trace.println(e.getMessage());
  }

  return data;
  }
  /**
   * Returns the family name of a known target type, or null if the type is not in the table;
   * "oracle_emd" gives the second row's family name.
   */
  public static String getFamilyNameByTargetType(String targetType)
  {
    String familyName = null;
    int    index      = -1;

    index = getIndexByTargetType(targetType);

    if (index != -1)
      familyName = S_KNOWN_TARGET_TYPES[index][S_FNAME_INDEX];

    return familyName;
  }

  /**
   * Returns the product name of a known target type, or null for an unknown type.
   */
  public static String getProductNameByTargetType(String targetType)
  {
    String productName = null;
    int    index       = -1;

    index = getIndexByTargetType(targetType);

    if (index != -1)
      productName = S_KNOWN_TARGET_TYPES[index][S_PNAME_INDEX];

    return productName;
  }

  /**
   * Returns the product id string of a known target type; the table itself gives "9481" for
   * "oracle_database". Null for an unknown type.
   */
  public static String getProductIdByTargetType(String targetType)
  {
    String productId = null;
    int    index    = -1;

    index = getIndexByTargetType(targetType);

    if (index != -1)
      productId = S_KNOWN_TARGET_TYPES[index][S_PID_INDEX];

    return productId;
  }

  /**
   * Returns the family id string of a known target type, or null for an unknown type;
   * getDefTargetType uses it for the default family.
   */
  public static String getFamilyIdByTargetType(String targetType)
  {
    String familyId = null;
    int    index    = -1;

    index = getIndexByTargetType(targetType);

    if (index != -1)
      familyId = S_KNOWN_TARGET_TYPES[index][S_FID_INDEX];

    return familyId;
  }
  //get default target type
  public static DataObject getDefTargetType(RenderingContext rc, String namespaceURI, String name)
  {
    // Supplies the default family and platform ids for the search form. The family comes from the
    // wizard's target type, and the platform comes from the selected target or a fixed fallback.
    final String           S_DEFFAMILYID     = "defFamilyId";
    final String           S_DEFPLATFORMID   = "defPlatformId";

    DictionaryData         data = new DictionaryData();

    Page                   page          = BajaRenderingContext.getPage(rc);
    HttpSession            httpSess      = EcmSessionUtil.getHttpSession(rc);
    PatchWizardObject      pwo           = PatchWizardObject.getHandle(httpSess);
    BajaContext            bajaContext   = BajaRenderingContext.getBajaContext(rc);
    Connection             conn          = EcmSessionUtil.getConnection(rc, bajaContext);

    String tType = pwo.getPatchTargetType();
    // With no target type in the wizard, the family default is the oracle_database row's; a type
    // missing from the table leaves defFamilyId null.
    if ( tType == null ) {
      // use database as default
      tType = "oracle_database";
    }
    data.put(S_DEFFAMILYID,  (String)getFamilyIdByTargetType(tType) );
    TargetsSql selTarget = pwo.getTargetToPatch(); 
  
    if (selTarget != null)
    {
      // The platform id is looked up from the selected target's platform together with its bit
      // length.
      long platformId= ARUSearchCriteriaSql.getPlatformId(conn, selTarget.getTargetPlatform(), selTarget.getTargetBitLen());
      data.put(S_DEFPLATFORMID, Long.toString(platformId));
    }
    else
    {
    // Same fallback platform id as resetParams uses for an advanced search.
    data.put(S_DEFPLATFORMID, "453");
  }

    return data;
  }
  /**
   * Linear scan that returns the first row whose target type equals the argument, or -1; a null
   * targetType throws NullPointerException because equals is called on it.
   */
  public static int getIndexByTargetType(String targetType)
  {
    int    index    = -1;

    for (int i = 0; i < S_KNOWN_TARGET_TYPES.length; i++)
    {
      if (targetType.equals(S_KNOWN_TARGET_TYPES[i][S_TTYPE_INDEX])) {
        index = i;
        break;
      }
    }
    return index;
  }
  /**
   * Builds the patch type choice list in a fixed order, All, Patch and Patchset. The shown texts
   * come from the patch resource bundle, and the stored values are fixed strings that do not
   * depend on the locale.
   */
  private static VectorDOL _getPatchTypeAll( RenderingContext rc ) {
    final String           PATCH_TYPE_TEXT     = "patchTypeText";
    final String           PATCH_TYPE_VALUE    = "patchTypeValue";

    BajaContext            bc  = BajaRenderingContext.getBajaContext(rc);
    ResourceBundle         rb  = EcmUtil.getPatchResourceBundle(bc.getServletRequest());

    VectorDOL              ptList     = new VectorDOL();
    // gather all patch types
    DictionaryData data = new DictionaryData();
    data.put(PATCH_TYPE_TEXT, rb.getString("VV_PATCHTYPE_ALL") );
    data.put(PATCH_TYPE_VALUE, "All");
    ptList.addItem (data);

    data = new DictionaryData();
    data.put(PATCH_TYPE_TEXT, rb.getString("VV_PATCHTYPE_PATCH"));
    data.put(PATCH_TYPE_VALUE, "Patch");
    ptList.addItem(data);

    data = new DictionaryData();
    data.put(PATCH_TYPE_TEXT, rb.getString("VV_PATCHTYPE_PATCHSET"));
    data.put(PATCH_TYPE_VALUE, "Patchset");
    ptList.addItem(data);
    return  ptList;
  }
  /**
   * Returns one shared object for every call; its answer depends only on the current request's
   * event result.
   */
  public static DataObject getSortColumnHeader(RenderingContext rc, String namespaceURI, String name)  {
        return _SORT_COLUMN_HEADER;
    }
    
    /**
     * Gives a sort state only for the column named in the current event's "value", so with a sort
     * on "bugNo" the key "bugNo" yields the state and every other key yields null. Later renders
     * without a sort event rely on the SORT_ keys set in populateResultsTable.
     */
    private static final DataObject _SORT_COLUMN_HEADER = new DataObject() {
        public Object selectValue(RenderingContext rc, Object key) {
         BajaContext bc = BajaRenderingContext.getBajaContext(rc);
         EventResult er = EventResult.getEventResult(bc);
         if (er != null  && er.getProperty("value") != null && key.equals(er.getProperty("value"))) 
              return er.getProperty("state");
            
            return null;
        }
    };
}

/*
 * Builds the table rows for the patches of one remedy, which is read from the page cache under
 * "RDB_REMEDY", and lets the user pick one of those patches to apply. setTableData lists the
 * remedy's patch set first, unless its guid is "0000", and then the remedy's own patches. Each row
 * holds the patch number, a link to the patch detail page, a type label, a validity flag and a
 * rowKey that indexes the patches array. setPatchIntoSession and getSelectedPatch both rely on
 * that array, so setTableData must run first on the same instance.
 */
package oracle.sysman.eml.ecm.patch.critical.uidata;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.patch.critical.CPFHelper;
import oracle.sysman.eml.ecm.patch.critical.db.PatchDetails;
import oracle.sysman.eml.ecm.patch.critical.remedy.Remedy;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.NamedIntValueComparator;
import oracle.sysman.eml.mntr.util.NamedStringComparator;

/**
 * Table data for the patches of a single remedy.
 */

public class RemedyDetailBean extends CPFBaseBean
{
  private final String PATCH_HEADER;
  private final String PATCH_TYPE_HEADER;
  private static final String PATCH_KEY = "patchNumber";
  private static final String PATCH_TYPE_KEY = "patchType";
  private static final String PATCH_LINK_KEY = "patchLink";
  private static final String PATCH = "Patch";
  private static final String PATCH_SET = "Patchset";
  private static final String IS_PATCH_VALID = "isPatchValid";
  private static final String IS_REMEDY_VALID = "isRemedyValid";
  private static final String UTF8 = "UTF-8";
  private static final String SIMPLE = "simple";

  /**
   * Filled by setTableData in list order, patch set first; rowKey values and the selected-index
   * request parameter both index into it.
   */
  private PatchDetails[] patches = null;
  /**
   * Raw selected index taken from the request; it keeps its old value when a later request carries
   * no matching parameter.
   */
  private String         selIndx = null;
  /**
   * Set only when a cached remedy is found, so it holds the result of the last successful
   * setTableData and is false before that.
   */
  private boolean        isPatchSetRemedy;

  public RemedyDetailBean(PageInfo pinfo)
  {
    super(pinfo);
    PATCH_HEADER  = patchRB.getString("PW_COLHDR_PATCH");
    PATCH_TYPE_HEADER  = patchRB.getString("COLHDR_PATCH_TYPE");
  }

  @Override
  public int getSubTabSelIndex()
  {
    int indx = 2;
    return(indx);
  }

  @Override
  public void setColumnHeaders()
  {
    // Column 0 sorts on the Integer patch number, so 9 comes before 10; column 1 sorts on the type
    // label as a string.
    ColumnInfo[] colInfo = new ColumnInfo[2];

    colInfo[0] = new ColumnInfo (PATCH_HEADER,
                                 new NamedIntValueComparator(PATCH_KEY), true);
    
    colInfo[1] = new ColumnInfo (PATCH_TYPE_HEADER,
                                 new NamedStringComparator(PATCH_TYPE_KEY), true);

    m_rows.setColumnInfo(colInfo);
  }

  @Override
  public void setTableData(PageInfo pinfo, Connection conn)
  {
     // Clears earlier rows so that a repeated call does not add every patch twice.
     clearRowsData();
     HttpServletRequest req = pinfo.getServletRequest();
     Remedy remedy = (Remedy) CPFHelper.getFromCache(pinfo,"RDB_REMEDY");
     ArrayList listOfPatches = new ArrayList();
     // With no cached remedy, listOfPatches stays empty, so no rows are built and IS_REMEDY_VALID
     // is not set on the request.
     if(remedy == null)
     {
        CPFHelper.setErrorMessage(pinfo, new Exception(getPatchRB(pinfo).getString("NO_REMEDY_IN_SESSION")));
     }
     else
     {
        PatchDetails patchSet = remedy.getPatchSet() ;
        PatchDetails pArr[]   = remedy.getPatchesAsArray() ;

        // A patch set with guid "0000" is not listed as a patch of its own
        if (patchSet != null && !patchSet.getPatchGuid().equals("0000"))
        {
           listOfPatches.add(patchSet);
           isPatchSetRemedy = true;
        }
        else
        {
           isPatchSetRemedy = false;
        }
        for(int i=0;i<pArr.length;i++)
        {
            listOfPatches.add(pArr[i]);
        }
     }

     if(listOfPatches.size()> 0) {

        String patchesLink = "";
        patches = new PatchDetails[listOfPatches.size()];
        listOfPatches.toArray(patches);
        DictionaryData data = null;
        int size=patches.length;
        boolean remedyIsValid = true;
        String detailLink = getRemedyDetailLink(pinfo);

         for(int i=0;i<size;i++)
         {
            data = new DictionaryData();
            data.put(PATCH_KEY, new Integer(patches[i].getPatchId()));
            // Values are appended without URL encoding; for example, patch 123 on platform 46
            // gives "<detailLink>?patch=123&platform=46&searchType=simple&event=patchDetails".
            String link = detailLink + "?" +
            "patch" + "=" +
            patches[i].getPatchId() + "&" +
            "platform" + "=" +
            patches[i].getPlatform()+"&"+
            "searchType"+"="+SIMPLE+"&"+
            "event" +"="+"patchDetails";

            data.put(PATCH_LINK_KEY, link);
            // Patch type 0 is labelled "Patch", and any other value is labelled "Patchset".
            data.put(PATCH_TYPE_KEY,patches[i].getPatchType()==0 ? PATCH : PATCH_SET);

            // A single patch whose validation tip is shown marks the whole remedy invalid.
            boolean patchIsValid = !(patches[i].showValidationTip());
            if(!patchIsValid)
              remedyIsValid = false;

            data.put(IS_PATCH_VALID,new Boolean(patchIsValid).toString());
            // Records the position in patches before the sort below reorders the rows, so a
            // displayed row can be mapped back to its PatchDetails.
            data.put("rowKey", new Integer(i));
            m_rows.addItem(data);

         }
         
         req.setAttribute(IS_REMEDY_VALID,new Boolean(remedyIsValid).toString());

         m_rows.sort(0);
         
     }
  }

  public PatchDetails getSelectedPatch()
  {
     // getIndex gives the position of the displayed, sorted row, and rowKey converts it back to an
     // index into patches.
     int idx = getIndex();
     DictionaryData data = (DictionaryData)(m_rows.getItem(idx));
     Integer idxObj = (Integer)(data.selectValue(null, "rowKey"));
     PatchDetails patch = patches[idxObj.intValue()];
     return(patch);
  }
  
  public boolean setPatchIntoSession(PageInfo pinfo)
  {
     boolean success = false;
     PatchDetails patch = null;

     HttpServletRequest req = pinfo.getServletRequest();
     String pattern = "remedy_detail_table:selected";

     Enumeration paramNames = req.getParameterNames();
     while(paramNames.hasMoreElements())
     {
       String param = (String)paramNames.nextElement();
       // Only the first parameter whose name has this prefix is used, because the loop breaks on
       // it; its value is the row index.
       if(param.startsWith(pattern))
       {
          selIndx = req.getParameter(param);
          break;
       }
     }

     try
     {
        // A blank index reports NO_PATCH_SELECTED, while a non-numeric or out-of-range index
        // throws inside the try and reports UNKNOWN_PATCH_INDX.
        if((selIndx != null) && !selIndx.trim().equals(""))
        {
          int patchIndx = Integer.parseInt(selIndx);
          patch = patches[patchIndx];
        }
        else
            CPFHelper.setErrorMessage(pinfo, new Exception(getPatchRB(pinfo).getString("NO_PATCH_SELECTED")));
     }
     catch(Exception e)
     {
       CPFHelper.setErrorMessage(pinfo, new Exception(getPatchRB(pinfo).getString("UNKNOWN_PATCH_INDX")));
     }

     if(patch != null)
     {
         // getSession(false) does not create a session, so without an existing one the method
         // returns false even when a patch was found.
         HttpSession session = req.getSession(false);
         if(session != null)
         {
            session.setAttribute("patchToApply",patch);
            success = true;
         }
     }

     return(success);

  }

  public Integer getSelectedIndex()
  {
    // Defaults to 0 when nothing has been selected, and a non-numeric selIndx makes the Integer
    // constructor throw NumberFormatException.
    Integer idx = new Integer(0);
    if(selIndx != null)
    {
       idx = new Integer(selIndx);
    }
    return(idx);
  }

  public String getShowRemediesUrl(PageInfo pInfo)
  {
     String alert = (String)CPFHelper.getFromCache(pInfo, "alertLov");
     String host = (String)CPFHelper.getFromCache(pInfo, "hostLov");
     String dir = (String)CPFHelper.getFromCache(pInfo, "dirLov");
     String enc = UTF8;

     StringBuffer detailURL = new StringBuffer();
     // Missing cache values leave their parameter empty, for example
     // "<remediesLink>?search_option=alerts&alertLov=a1&hostLov=&dirLov=&event=showRemedies".
     detailURL.append(getRemediesLink(pInfo) + "?");
     detailURL.append("search_option" + "=");
     detailURL.append(URLUtil.encode("alerts", enc));
     detailURL.append("&" +"alertLov" + "=");
     if(alert != null)
     {
       detailURL.append(URLUtil.encode(alert, enc));
     }
     detailURL.append("&" +"hostLov" + "=");
     if(host != null)
     {
       detailURL.append(URLUtil.encode(host, enc));
     }
     detailURL.append("&" +"dirLov" + "=");
     if(dir != null)
     {
       detailURL.append(URLUtil.encode(dir, enc));
     }
     detailURL.append("&" +"event" + "=");
     detailURL.append(URLUtil.encode("showRemedies", enc));
     return(detailURL.toString());

  }
  
  public boolean isPatchSetInRemedy()
  {
    return isPatchSetRemedy;
  }
}

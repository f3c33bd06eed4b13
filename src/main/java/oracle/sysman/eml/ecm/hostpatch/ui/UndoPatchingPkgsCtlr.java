/*
 * A wizard step controller for undoing host patches, with two paths chosen by the earlier
 * "actionSelVal" step: rolling packages back to another version picked in a paged table, or
 * uninstalling packages picked in a shuttle or typed as a comma-separated list. prepareData builds
 * the page data from the host patch repositories and caches it in Steps, so it is read from the
 * database only while the cached entry is absent. handleEvent serves paging and sorting of the
 * rollback table without leaving the page. doNext copies the submitted form into Steps and
 * validates it, and it calls the superclass to advance only when validation passes.
 */
package oracle.sysman.eml.ecm.hostpatch.ui;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.ServletException;

import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ecm.hostpatch.HostPatchManager;
import oracle.sysman.eml.ecm.hostpatch.HostPatchRepos;
import oracle.sysman.eml.ecm.hostpatch.PackageVersion;
import oracle.sysman.eml.ecm.wizard.StepPage;
import oracle.sysman.eml.ecm.wizard.Steps;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;

public class UndoPatchingPkgsCtlr extends UndoPatchingTrainWizCtlr {
  private static final String INFO_MSG ="infoMsg";
  private static final String AVAIL_PKGS = "availPkgs";
  private static final String SHUTTLE_PKG_SEL = "shuttlePkgSel";
  private static final String EXPLICIT_PKGS_MSG_TYPE = "explicitPkgsMsgType";
  private static final String EXPLICIT_PKGS_INFO_MSG = "explicitPkgsInfoMsg";
  /**
   * Request keys under which the shuttle posts its two lists as one string each, with package
   * names separated by ";".
   */
  private static final String LEADING_SHUTTLE_ITEMS = "shuttlePkgSel:leading:items";
  private static final String TRAILING_SHUTTLE_ITEMS = "shuttlePkgSel:trailing:items";

  /**
   * Goto and sort events from pkgsTable return a null forward, so the same page is redisplayed
   * with the changed table. Every other event goes to the wizard superclass.
   */
  protected PageForward handleEvent(PageInfo pageInfo)
          throws IOException, ServletException {
      PageForward pageForward = null;
      Map params = pageInfo.getQueryParams();
      String event = (String)params.get("event");
      String source = (String)params.get("source");
      if ("goto".equals(event) && "pkgsTable".equals(source)) {
          doTableGoto(pageInfo);
          pageForward = null;
      } else if ("sort".equals(event) && "pkgsTable".equals(source)) {
          doSort(pageInfo);
          pageForward = null;
      } else {
          pageForward = super.handleEvent(pageInfo);
      }
      return pageForward;
  }

  protected PageForward doNext(PageInfo pageInfo)
       throws IOException, ServletException {
       PageForward pageForward = null;
       Steps steps = getSteps(pageInfo);
       String action = (String)steps.getData("actionSelVal");
       // The rollback path reads its choices from the cached table, while the uninstall path
       // rebuilds its lists from the request. An action other than these two falls through and
       // returns null.
       if (action.equals("rollbackPkgs")) {
           GenDataObjectList pkgsTable = (GenDataObjectList)steps.getData("pkgsTable");
           // Checkbox and version choices exist only in this request, so they must be copied into
           // the cached rows before the selection check reads them.
           collectSelStatusAndVer(pageInfo,pkgsTable);
           if( !atLeastOnePkgSelected(pkgsTable)) {
               String title="SELECTED_PACKAGES";
               String error="NO_PKG_SELECTED_FOR_ROLLBACK";
               String infoMsg="ATLEAST_ONE_PKG_SHOULD_BE_SELECTED";
               setErrorMsg(pageInfo,title,error,INFO_MSG,infoMsg);
               pageForward = null;
           } else {
               pageForward = super.doNext(pageInfo);
           }
       } else if(action.equals("uninstallPkgs")) {
           Map params = pageInfo.getQueryParams();
           String availPkgsStr = (String)params.get(LEADING_SHUTTLE_ITEMS);
           String selPkgsStr = (String)params.get(TRAILING_SHUTTLE_ITEMS);
           //check the length of selPkgsStr and display error if it reaches
           //4000 characters 
           StringTokenizer sT = new StringTokenizer(selPkgsStr,";");
           int count = 0;
           boolean anError = false;
           while(sT.hasMoreTokens()) {
             String pkgName = sT.nextToken();
             if(count == 0) {
               count += pkgName.length();
             } else //add two to account for delimiter and space
               count = count + pkgName.length() + 2; 
             if(count >= 4000) {
               anError = true;
               String title="SELECTED_PACKAGES";
               String error="PKG_LIST_TOO_LONG";
               Object [] args={pkgName};
               ResourceBundle hpRb = HostPatchUtil.getResourceBundle(pageInfo);
               String infoMsg = MessageFormat.format(hpRb.getString("DESELECT_PKGS"),args);
               setErrorMsg(pageInfo,title,error,INFO_MSG,infoMsg);
               break;
             }
           }

           // These lists are stored even when an error was found, so a redisplayed page keeps what
           // the user moved in the shuttle.
           GenDataObjectList availPkgs = getListFromStr(availPkgsStr);
           GenDataObjectList selPkgs = getListFromStr(selPkgsStr);
           String explicitlySpecifiedPkgs = (String)params.get("explicitlySpecifiedPkgs");
           if(explicitlySpecifiedPkgs != null &&
             explicitlySpecifiedPkgs.trim().length() != 0) {
             //validate this string and raise error if the string is invalid
             //removing all spaces
             boolean err = false;
             // All whitespace is removed before splitting, so "foo bar" becomes one name,
             // "foobar". Empty tokens such as the one in "a,,b" are skipped by StringTokenizer.
             explicitlySpecifiedPkgs = explicitlySpecifiedPkgs.replaceAll("\\s","");
             sT = new StringTokenizer(explicitlySpecifiedPkgs,"," );
             // A name must start with a letter or digit and can then hold letters, digits, ".",
             // "-" and "_". "glibc-2.3" passes, while "-x" or "a+b" fails and stops the scan.
             Pattern pkgPattern = Pattern.compile("[a-zA-Z0-9][a-zA-Z0-9.\\-_]*");
             ArrayList explicitPkgsList = new ArrayList();
             while(sT.hasMoreTokens()){
	      String pkgName = sT.nextToken();
	      Matcher m = pkgPattern.matcher(pkgName);
	      boolean matches = m.matches();
	      if(matches)
	        explicitPkgsList.add(pkgName);
	      else
	      {
	        err = true;
	        String title="EXPLICITLY_SPECIFIED_PKGS";
	        String error="INVALID_LIST_OF_PKG";
	        ResourceBundle hpRb = HostPatchUtil.getResourceBundle(pageInfo);
	        String infoMsg = hpRb.getString(error);
                setErrorMsg(pageInfo,title,error,EXPLICIT_PKGS_INFO_MSG,infoMsg,EXPLICIT_PKGS_MSG_TYPE);
                break;
              }
	    }
             // The list is stored only when every name passed, so one bad name leaves the earlier
             // "explicitPkgsList" entry in Steps as it was.
             if( !err )
               steps.setData("explicitPkgsList", explicitPkgsList);
             else 
               anError = true;
           }
           steps.setData(AVAIL_PKGS,availPkgs);
           steps.setData("selPkgs",selPkgs);
           // When the field was non-blank, the value is stored with its whitespace already
           // stripped.
           steps.setData("explicitlySpecifiedPkgs",explicitlySpecifiedPkgs);
           // This error needs both sources to be empty, so a typed list alone is enough to
           // continue.
           if((selPkgs.getLength() == 0) &&( (explicitlySpecifiedPkgs == null) || (explicitlySpecifiedPkgs.trim().length() == 0) )){
               anError = true;
               String title="SELECTED_PACKAGES";
               String error="SEL_PKG_LIST_IS_EMPTY";
               String infoMsg="ATLEAST_ONE_PKG_SHOULD_BE_SELECTED";
               setErrorMsg(pageInfo,title,error,INFO_MSG,infoMsg);
           } 
           if(!anError)
             pageForward = super.doNext(pageInfo);

       }
       return pageForward;
  }

  protected PageForward prepareData(PageInfo pageInfo)
         throws IOException, ServletException {
    Steps steps = getSteps(pageInfo);
    String action = (String)steps.getData("actionSelVal");
    if (action.equals("uninstallPkgs")) {
      GenDataObjectList availPkgs = (GenDataObjectList)steps.getData(AVAIL_PKGS);
      // The available list is built only on the first visit. Later visits show the shuttle
      // contents that doNext saved under the same key.
      if(availPkgs == null) {
        availPkgs = getAvailPkgs(pageInfo);
        steps.setData(AVAIL_PKGS,availPkgs);
      }
    } else if (action.equals("rollbackPkgs")) {
        //prepare data for the packages rollback table
        GenDataObjectList pkgsTable = (GenDataObjectList)steps.getData("pkgsTable");
        // The table is built from the repositories only once per wizard run, and the cached rows
        // then keep the selections across paging.
        if(pkgsTable == null) {
          pkgsTable = getPkgsTableData(pageInfo);
          setPkgsTableColHeader(pageInfo,pkgsTable);
          steps.setData("pkgsTable",pkgsTable);
        }
        StepPage page =getCurrentPage(pageInfo);
        page.setData("colHeaders",pkgsTable.getColumnData());
        // The paging control counts from 1 while the table start counts from 0, so a start of 10
        // shows as 11. getMax is passed on unchanged.
        page.setData("currValue",new Integer(pkgsTable.getStart()+1));
        page.setData("minValue",new Integer(pkgsTable.getMin()+1));
        page.setData("maxValue",new Integer(pkgsTable.getMax()));
        page.setData("blockSize",new Integer(pkgsTable.getBlockSize()));
    }
    return super.prepareData(pageInfo);
  }
  /**
   * Package names from all repositories are merged into a TreeSet, which removes duplicates and
   * sorts them ascending before they become rows. Rows are added only after every repository is
   * read, so a SQLException returns an empty list. When no repositories come back, an error is set
   * and the list is also empty.
   */
  private GenDataObjectList getAvailPkgs(PageInfo pageInfo) 
  {
    GenDataObjectList availPkgsList =  new GenDataObjectList(false,10);
    Connection conn = HostPatchUtil.getConnection(pageInfo);
    HostPatchManager hpm = HostPatchManager.getInstance();
    try {
      HostPatchRepos[] hpRepos = hpm.getHostPatchRepos(conn);
      if (hpRepos != null) {
        TreeSet pkgSet = new TreeSet();
        for(int i=0;i<hpRepos.length;i++) {
          oracle.sysman.eml.ecm.hostpatch.Package[] pkgs = hpRepos[i].getPackages(conn);
          for (int j=0;j<pkgs.length;j++) {
            String pkgName = pkgs[j].getName();
            pkgSet.add(pkgName);
          }
        }
        Iterator itr = pkgSet.iterator();
        while(itr.hasNext()) {
          String pkgName = (String)itr.next();
          DictionaryData aDict = new DictionaryData();
          aDict.put("pkgName",pkgName);
          availPkgsList.addItem(aDict);
        }
      } else {
        String title="AVAILABLE_PACKAGES";
        String error="NO_PKG_REPOSITORIES_DEFINED";
        setErrorMsg(pageInfo,title,error);
      }
    } catch (SQLException se) {
      showMessageWithDetails(pageInfo,"error",se.toString(),
                            HostPatchUtil.getStackTrace(se),
                            "HIDE_TRACE",
                            "SHOW_TRACE");
      HostPatchUtil.logError("UndoPatchingPkgsCtlr.getAvailPkgs: ",se);
    } finally {
      try {
        // The connection is closed whether or not the query succeeded. A failure to close is only
        // logged.
        conn.close();
      } catch (SQLException se) {
        HostPatchUtil.logError("UndoPatchingPkgsCtlr.getAvailPkgs: closing conn",se);
      }
    }
    return availPkgsList;
  }

  /**
   * Splits a ";"-separated shuttle string into rows keyed by "pkgName". Empty tokens are dropped,
   * so "a;;b" gives two rows and "" gives none.
   */
  private GenDataObjectList getListFromStr(String aStr) {
    GenDataObjectList aList = new GenDataObjectList(false,10);
    StringTokenizer aST = new StringTokenizer(aStr,";");
    while(aST.hasMoreTokens()) {
      String pkgName = aST.nextToken();
      DictionaryData aDict = new DictionaryData();
      aDict.put("pkgName",pkgName);
      aList.addItem(aDict);
    }
    return aList;
  }

  /**
   * Maps each package name to the set of its distinct version strings across all repositories. A
   * row is made only when a name has more than one version. For example, "foo" at 1.0 in one
   * repository and 1.1 in another gets a row listing both, while "bar" at 2.0 in two repositories
   * gets none.
   */
  private GenDataObjectList getPkgsTableData(PageInfo pageInfo) 
  {
   GenDataObjectList pkgsTable =  new GenDataObjectList(true,
                                        10);
   Connection conn = HostPatchUtil.getConnection(pageInfo);
   HostPatchManager hpm = HostPatchManager.getInstance();
   try {
          HostPatchRepos[] hpRepos = hpm.getHostPatchRepos(conn);
          HashMap  probablePkgs = new HashMap();
          if (hpRepos != null) {
             for ( int i=0; i<hpRepos.length; i++ ) {
                oracle.sysman.eml.ecm.hostpatch.Package[] pkgs = hpRepos[i].getPackages(conn);
                for (int j=0; j<pkgs.length; j++) {
                   String pkgName = pkgs[j].getName();
                   if(probablePkgs.containsKey(pkgName)) {

                      // Versions are compared as strings through toString, so the TreeSet orders
                      // "10.0" before "9.0".
                      TreeSet verSet = (TreeSet)probablePkgs.get(pkgName);
                      PackageVersion pkgVer = pkgs[j].getVersion();
                      verSet.add(pkgVer.toString());
                   } else {
                     TreeSet verSet = new TreeSet();
                     PackageVersion pkgVer = pkgs[j].getVersion();
                     verSet.add(pkgVer.toString());
                     probablePkgs.put(pkgName,verSet);
                   }

                }
             }
             //now process the map and create the table
             Set pkgNames = probablePkgs.keySet();
             Iterator pkgNameItr = pkgNames.iterator();
             while(pkgNameItr.hasNext()){
               String pkgName = (String)pkgNameItr.next();
               TreeSet verSet = (TreeSet)probablePkgs.get(pkgName);
               int noOfVer = verSet.size();
               if(noOfVer > 1) {
                 Iterator verSetItr = verSet.iterator();
                 ListDataObjectList verList = new ListDataObjectList();
                 while(verSetItr.hasNext()) {
                   DictionaryData aVer = new DictionaryData();
                   String version = (String)verSetItr.next();
                   aVer.put("version",version);
                   verList.addItem(aVer);
                 }
                 DictionaryData aRow = new DictionaryData();
                 aRow.put("pkgName",pkgName);
                 aRow.put("pkgVerList",verList);
                 pkgsTable.addItem(aRow);
               }
             }
          } else {
             String title="AVAILABLE_PACKAGES";
             String error="NO_PKG_REPOSITORIES_DEFINED";
             setErrorMsg(pageInfo,title,error);
          }
      } catch (SQLException se) {
          showMessageWithDetails(pageInfo,"error",se.toString(),
                                 HostPatchUtil.getStackTrace(se),
                                 "HIDE_TRACE",
                                 "SHOW_TRACE");
          HostPatchUtil.logError("UndoPatchingPkgsCtlr.getPkgsTableData: ",se);
      } finally {
              try {
                 conn.close();
              } catch (SQLException se) {
                  HostPatchUtil.logError("UndoPatchingPkgsCtlr.getPkgsTableData: closing conn",se);
              }
      }
      // HashMap iteration order is arbitrary, so sorting on column 0 gives the table a settled
      // order by name.
      pkgsTable.sort(0);
      return pkgsTable;
  }

  /**
   * The name column gets a comparator on the "pkgName" key and the version column gets none.
   * Header text comes from the host patch resource bundle.
   */
  private void setPkgsTableColHeader(PageInfo pageInfo, GenDataObjectList pkgsTable) {
     final String PKG_KEY = "pkgName";
     ResourceBundle hpRB = HostPatchUtil.getResourceBundle(pageInfo);
     ColumnInfo[] colInfo = new ColumnInfo[2];
     colInfo[0] = new ColumnInfo(hpRB.getString("NAME"),
                                 new NamedStringComparator(PKG_KEY),true);
     colInfo[1] = new ColumnInfo(hpRB.getString("ROLLBACK_TO_VERSION"), null,false);
     pkgsTable.setColumnInfo(colInfo);
  }


  /**
   * Selections on the page being left are saved before the start moves, or they would be lost. The
   * "value" parameter is 1-based, so 11 sets start 10. A missing value or 0 leaves the start
   * unchanged.
   */
  private void doTableGoto(PageInfo pageInfo) throws ServletException {
    Steps steps = getSteps(pageInfo);
    GenDataObjectList pkgsTable = (GenDataObjectList)steps.getData("pkgsTable");
    collectSelStatusAndVer(pageInfo,pkgsTable);
    int startIdx = 0;
    Map params = pageInfo.getQueryParams();
    String currentValue = (String)params.get("value");
    if(currentValue !=  null)
       startIdx = Integer.parseInt(currentValue);
    if(startIdx > 0) {
       pkgsTable.setStart(startIdx-1);
       pkgsTable.setPieceMeal(true);
    }
  } 

  /**
   * A missing "value" sorts column 0. A missing or blank state and "descending" both call sort
   * with true, and any other state calls it with false.
   */
  private void doSort(PageInfo pageInfo) {
    Steps steps = getSteps(pageInfo);
    GenDataObjectList pkgsTable = (GenDataObjectList)steps.getData("pkgsTable");
    int colIdx = 0;
    Map params = pageInfo.getQueryParams();
    String sortState = (String)params.get("state");
    String colIdxStr = (String)params.get("value");
    if( colIdxStr != null) 
      colIdx = Integer.parseInt(colIdxStr);
    if( sortState == null || sortState.trim().equals("") ) 
       pkgsTable.sort(colIdx,true);
    else if ( sortState.equals("descending")) 
       pkgsTable.sort(colIdx,true);
    else
       pkgsTable.sort(colIdx,false);
  }

  /**
   * Row i of the posted page is read from "pkgsTable:selected:i" and "pkgsTable:pkgVer:i". An
   * unchecked box posts nothing, so a missing key means not selected. The number of rows comes
   * from "pkgsTable:length", and if that is absent no row is touched.
   */
  private void collectSelStatusAndVer(PageInfo pageInfo,
                                      GenDataObjectList pkgsTable) {
     final String SEL_PARAM = "pkgsTable:selected";
     final String PKG_VER_SEL_PARAM = "pkgsTable:pkgVer";
     int tableLen = 0;
     Map params = pageInfo.getQueryParams();
     String pkgsTableLenParam = "pkgsTable:length";
     String tableLenStr = (String)params.get(pkgsTableLenParam);
     if(tableLenStr!=null)
       tableLen = Integer.parseInt(tableLenStr);
     for(int i=0; i<tableLen; i++) {
       DictionaryData aRow = (DictionaryData)pkgsTable.getItem(i);
       String selParam = SEL_PARAM+":"+i;
       String tmp = (String)params.get(selParam);
       //tmp will be null if checkbox is not selected
       if(tmp != null) 
         aRow.put("isSelected",Boolean.TRUE);
       else 
         aRow.put("isSelected",Boolean.FALSE);
       String pkgVerSelParam = PKG_VER_SEL_PARAM+":"+i;
       String pkgVerSelVal = (String)params.get(pkgVerSelParam);
       // The chosen version is stored even when the parameter is missing, which sets the row value
       // to null.
       aRow.put("pkgVerSelVal",pkgVerSelVal);
     }
  }

  /**
   * This resets the table start to 0 as a side effect and then scans getMax rows. A row that was
   * never posted has no "isSelected" value and counts as unselected. The scan stops at the first
   * selected row.
   */
  private boolean atLeastOnePkgSelected(GenDataObjectList pkgsTable) {
    boolean retVal = false;
    int totalNumOfPkgs = pkgsTable.getMax();
    pkgsTable.setStart(0);
    for(int i=0;i<totalNumOfPkgs;i++) {
      DictionaryData aDict = (DictionaryData)pkgsTable.getItem(i);
      Boolean isSelected = (Boolean)aDict.selectValue(null,"isSelected");
      if(isSelected != null) {
        if(isSelected.booleanValue()) {
          retVal = true;
          break;
        }
      }
    }
    return retVal;
  }
}

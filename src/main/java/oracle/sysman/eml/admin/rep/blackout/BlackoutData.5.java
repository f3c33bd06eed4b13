package oracle.sysman.eml.admin.rep.blackout;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.ResourceBundle;
import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.util.error.ErrorUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;

import org.apache.log4j.Category;

/**
 * *********************************************************************
 * DATA SUPPLIER CLASS FOR BLACKOUT ADMINISTRATION AND SCHEDULING
 * *********************************************************************
 */
public class BlackoutData
{
        private static final Category m_log = Category.getInstance(BlackoutData.class);

    /**
     * Builds one page of at most 10 display rows from actualData, plus paging, column and sort
     * keys. It fills in localized type labels, overlap prompts and operator-privilege flags.
     * typeLabels is updated in place as a label cache.
     */
    private static DictionaryData processTable(BajaContext bajaContext,Page page,DictionaryData actualData,boolean typeCheck,HashMap typeLabels,boolean singleColumnTarget,String tableType,DictionaryData cacheData)
    {
        HttpServletRequest request =bajaContext.getServletRequest();
        DictionaryData displayData=new DictionaryData();
        String blkCreator=page.getProperty("blkCreator");
        String currentUser=LoginUtil.getUserName(request);
        String modeStr=page.getProperty("mode");
        if(modeStr==null)
        modeStr=(String)cacheData.selectValue(null, "mode");

        if(modeStr==null)
            modeStr="";

        ResourceBundle rb = NLSUtil.getBundle(BlackoutResourceBundle.class.getName(),request);

                ResourceBundle srb =NLSUtil.getBundle(SDKUIMsg.class.getName(),request);

        String blkStatusStr=(String)cacheData.selectValue(null, "blkStatus");
        // The status is read from the cache with -1 passed as the default.
        int blkStatus=getIntValue(blkStatusStr, -1);

        // edit and createRBK match case-insensitively, but "view" must match exactly.
        boolean edit = "edit".equalsIgnoreCase(modeStr);
        boolean view = modeStr.equals("view");
        boolean createRbk = "createRBK".equalsIgnoreCase(modeStr);
        Boolean finishError=(Boolean)request.getAttribute("finishFailure");
        boolean showSummNoOperTip=false;
        Boolean noOper=Boolean.FALSE;


        // A null actualData yields an empty result with no hasData or paging keys.
        if(actualData==null)
         return displayData;

        String blkSizeStr=(String)actualData.selectValue(null, "blockSize");
        getIntValue(blkSizeStr, 10);

        GenDataObjectList displayList=new GenDataObjectList(false);
        GenDataObjectList actualDisplayList=new GenDataObjectList(false);
        GenDataObjectList dataList = (GenDataObjectList) actualData.selectValue(null, "actualData");



        // An empty list still sets hasData FALSE and an empty tableData, so the table renders with
        // no rows.
        if(dataList==null || dataList.getMax()==0)
        {
                        displayData.put("hasData",Boolean.FALSE);
            displayData.put("tableData", displayList);
            return displayData;
        }

                /*
                 * When creating with exempted targets, only the summary table is filled:
                 * its rows are the summary data combined with the details data.
                 */
                if (createRbk)
                {
                    // While creating, only the "S" table gets rows. Any other table type is
                    // reported as having no data.
                    if (!"S".equals(tableType))
                    {
                       displayData.put("hasData",Boolean.FALSE);
                       displayData.put("tableData", displayList);
                       return displayData;
                    }

                    GenDataObjectList allDataList = new GenDataObjectList();
                    for (int k = 0; k < dataList.getMax(); k++)
                    {
                            DictionaryData dataRow = (DictionaryData) dataList.getActualItem(k);
                            allDataList.addItem(dataRow);
                    }
                    // Creating with exempted targets requires the cache to hold a "D" entry with
                    // an "actualData" list. Those rows are appended after the summary rows, so the
                    // combined list keeps summary rows first.
                    DictionaryData depData = (DictionaryData) cacheData.selectValue(null, "D");
                    GenDataObjectList depDataList = (GenDataObjectList) depData.selectValue(null, "actualData");
                    for (int k = 0; k < depDataList.getMax(); k++)
                    {
                            DictionaryData dataRow = (DictionaryData) depDataList.getActualItem(k);
                            allDataList.addItem(dataRow);
                    }
                    dataList = allDataList;
                }

                displayData.put("hasData",Boolean.TRUE);
        String startValueStr=(String)actualData.selectValue(null, "tableNavStart");
         Boolean showAllObj=(Boolean)actualData.selectValue(null, "tableNavShowAll");

        DictionaryData dataRow=null;
        DictionaryData dispRow=null;

                HashMap targetsOperPriv=null;
                /*
                 * Outside edit and view mode the current user's operator privileges are used
                 */
                if(!edit && !view){
                  if(cacheData!=null)
                    targetsOperPriv = (HashMap)cacheData.selectValue(null,"userOperPrivTargets");
                    if (targetsOperPriv != null)
                    {
                        // The map records whose privileges it holds under the key "<user>|user".
                        // If that key is absent, the map was built for someone else and is
                        // replaced by an empty one, so stale answers are never reused.
                        if(!targetsOperPriv.containsKey(currentUser + '|' + "user"))
                        {
                           // in case the owner have changed we have to recreate operpriv
                             targetsOperPriv = new HashMap();
                        }
                   }
                   else
                   {
                       targetsOperPriv = new HashMap();
                   }
                }
                /*
                 * In edit and view mode the blackout creator's operator privileges are used
                 */
                else{
                  if(cacheData!=null)
                      targetsOperPriv = (HashMap)cacheData.selectValue(null,"creatorOperPrivTargets");
                     if (targetsOperPriv != null)
                     {
                         // Same rule as for the current user, keyed "<creator>|creator". A changed
                         // creator discards the cached privileges.
                         if(!targetsOperPriv.containsKey(blkCreator+ '|' + "creator"))
                         {
                             // in case the owner have changed we have to recreate operpriv
                             targetsOperPriv = new HashMap();
                         }

                    }
                     else
                     {
                         targetsOperPriv = new HashMap();
                     }
                }

        for(int k=0;k<dataList.getMax();k++)
        {
              dataRow=(DictionaryData)dataList.getActualItem(k);
              dispRow=new DictionaryData();
              BlackoutData.copyFromDictionaryData(dispRow, dataRow);

              int hasOperatorPriv = 1;

              // The creator's privilege is rechecked only after a failed edit finish. In every
              // other case hasOperatorPriv stays 1 and the row shows hasOptrPriv TRUE.
              if(edit && finishError!=null && finishError.booleanValue())
              {  /*
                   * if edit finish failed, refresh the creator's operator privilege for the target
                   */
                  int includeMembers = 0;
                  String targetID = (String)dataRow.selectValue(null,"targetID");
                  // The target ID must hold a '|' or substring throws. It is split at the first
                  // '|', e.g. "db1|host" gives name "db1" and type "host".
                  int sepIndex =targetID.indexOf('|');
                  String tgtName = targetID.substring(0, sepIndex);
                  String tgtType = targetID.substring(sepIndex + 1, targetID.length());
                             hasOperatorPriv = BlackoutData.checkOperatorPrivs(bajaContext, page, tgtName, tgtType, blkCreator, "creator", targetsOperPriv, cacheData);
              }

              if (hasOperatorPriv == 1)
              {
                      dispRow.put("hasOptrPriv", Boolean.TRUE);
              }else{
                      dispRow.put("hasOptrPriv", Boolean.FALSE);
              }

              if(typeCheck)
               {
                 String targetDispType = (String)dataRow.selectValue(null, "typeName");
                         // A localized type label is computed only when the row lacks one. The
                         // merged "selected" label is therefore built only on that path, e.g.
                         // "db1(Host)".
                         if(targetDispType == null)
                         {
                              String targetType=(String)dataRow.selectValue(null, "actualTypeName");
                              if(targetType != null){
                                     String defTargetDispType  = (String)dataRow.selectValue(null, "defaultTypeName");
                                     targetDispType = getLocalizedTypeName(request, typeLabels,
                                                                      targetType, defTargetDispType);

                                      /*
                                       * Set the localized target type label in the return
                                       * value, so that it need not be computed again.
                                       */
                                      dispRow.put("typeName", targetDispType);

                                              /**
                                       * SPECIAL TREATMENT FOR TARGET MEMBERS TABLE SINCE TARGET NAME AND TARGET TYPE
                                       * IS MERGED INTO ONE
                                       */
                                            if(singleColumnTarget)
                                      {
                                       String targetDisplayName=(String)dispRow.selectValue(null, "targetName");
                                       dispRow.put("selected",   targetDisplayName+"("+targetDispType+")");
                                      }
                         }
                 }

                 String parentType=(String)dataRow.selectValue(null, "parentActualType");
                 if(parentType != null)
                 {
                    String parentDispType=(String)dataRow.selectValue(null, "parentType");
                    // if cache data does not have type aliases, if will return null
                    if(parentDispType == null){
                            String defTargetDispType = (String)dataRow.selectValue(null, "defaultParentTypeName");
                            parentDispType = getLocalizedTypeName(request, typeLabels,
                                                                 parentType, defTargetDispType);
                    }

                    dispRow.put("parentType", parentDispType);
                 }
               }

               // Overlap details are keyed by the full "name|type" target ID. A target with an
               // empty or missing list gets the no-overlap prompt and tarHasOvlBlk FALSE.
               if(createRbk)
               {
                      HashMap allOvlDetails=(HashMap)cacheData.selectValue(null, "overlapBlkDetails");
                      if(allOvlDetails!=null)
                      {
                          String targetID=(String)dataRow.selectValue(null, "targetID");
                          targetID.indexOf('|');
                          String targetDisplayName=(String)dispRow.selectValue(null, "targetName");

                     GenDataObjectList list=(GenDataObjectList)allOvlDetails.get(targetID);
                     if(list!=null && list.getMax()>0)
                     {
                        Object[] msgParam = { targetDisplayName};
                        dispRow.put("blkOvlPrompt", MessageFormat.format(rb.getString("BLK_OVL_PROMPT"), msgParam));

                        dispRow.put("blkOvlDetails",  list);
                        dispRow.put("tarHasOvlBlk",  new Boolean(true));
                     }else{
                        dispRow.put("blkOvlPrompt",  rb.getString("NO_BLK_OVL"));
                        dispRow.put("tarHasOvlBlk",   new Boolean(false));
                     }
                      }
               }

               // Rows for table types other than "D" and "S" skip all privilege handling and are
               // always listed.
               if(!"D".equals(tableType) && !"S".equals(tableType))
              {
                      actualDisplayList.addItem(dispRow);
              }
                  else
                  {
                   // A privilege flag already stored in the row wins over a fresh check. Only rows
                   // without one trigger checkOperatorPrivs, and the result is written back into
                   // the display row.
                   noOper = (Boolean)dataRow.selectValue(null, "noOperPriv");
                   if(noOper != null)
                   {
                     String noOperPriv = noOper.toString();
                     if(noOperPriv.equals("true") &&  !showSummNoOperTip)
                     {
                         showSummNoOperTip = true;
                     }
                   }
                   else
                   {
                   /*
                   * no privilege state in the row: check the current user's privilege
                   * outside edit and view mode, the creator's otherwise
                   */
                   int includeMembers = 0;
                   int operatorPriv = 0;
                   String tgtName = (String)dataRow.selectValue(null, "targetName");
                   String tgtType = (String)dataRow.selectValue(null, "actualTypeName");

                   if (!edit && !view)
                   {
                       operatorPriv = BlackoutData.checkOperatorPrivs(bajaContext, page, tgtName, tgtType, currentUser, "user", targetsOperPriv, cacheData);
                   }else{
                       operatorPriv = BlackoutData.checkOperatorPrivs(bajaContext, page, tgtName, tgtType, blkCreator, "creator", targetsOperPriv, cacheData);
                   }

                   if(operatorPriv == 1)
                   {
                     dispRow.put("noOperPriv",Boolean.FALSE);
                     noOper = Boolean.FALSE;
                   }
                   else
                   {
                     dispRow.put("noOperPriv",Boolean.TRUE);
                     noOper = Boolean.TRUE;
                     if(!showSummNoOperTip)
                     {
                             showSummNoOperTip = true;
                     }
                   }

                  }

                   // Reduces to view mode with blkStatus other than 0, and a missing status counts
                   // as -1. Every row is still added either way. In that case the row's noOperPriv
                   // is forced to FALSE and the summary tip is cleared again, so in such a view
                   // the tip never survives the loop.
                   if(view && (!view || blkStatus != 0))
                         {
                             if(view)
                             {
                              //show all targets
                              actualDisplayList.addItem(dispRow);
                              dispRow.put("noOperPriv", Boolean .FALSE);
                              showSummNoOperTip = false;
                             }
                          }
                   else
                   {
                     actualDisplayList.addItem(dispRow);
                   }

              }
        }

        String sortValue="1";
        String sortState="descending";
        if(!"D".equals(tableType) && !"S".equals(tableType))
        {
                        ColumnInfo[] columnInfoArray={new ColumnInfo("targetName",new NamedStringComparator("targetName"), true),
                                                      new ColumnInfo("typeName",new NamedStringComparator("typeName"), true)
                                                     };
                        actualDisplayList.setColumnInfo(columnInfoArray);
                        actualDisplayList.sort(1);
        }
        else
        {
                        ColumnInfo[] columnInfoArray=null;
                        if("D".equals(tableType))
                        {

                                // Column order matters: the sort value read below is passed
                                // straight to sort as the column index for this array.
                                columnInfoArray=new ColumnInfo[8];
                                columnInfoArray[0]=new ColumnInfo(srb.getString("NAME"),new NamedStringComparator("targetName"), true);
                                columnInfoArray[1]=new ColumnInfo(srb.getString("TYPE"),new NamedStringComparator("typeName"), true);
                                columnInfoArray[2]=new ColumnInfo(rb.getString("PARENT_NAME"),new NamedStringComparator("parentName"), true);
                                columnInfoArray[3]=new ColumnInfo(rb.getString("PARENT_TYPE"),new NamedStringComparator("parentType"), true);
                                columnInfoArray[4]=new ColumnInfo(rb.getString("SCHEDULE"),new NamedStringComparator("schedule"), true);
                                columnInfoArray[5]=new ColumnInfo(srb.getString("TIME_ZONE"),new NamedStringComparator("timezone"), true);
                                columnInfoArray[6]=new ColumnInfo(rb.getString("TARGET_BLKOUT_STATUS"),new NamedStringComparator("blkStatus"), true);
                                columnInfoArray[7]=new ColumnInfo(srb.getString("MESSAGE"),new NamedStringComparator("errMsg"), true);
                                                }
                        else if("S".equals(tableType))
                        {
                                // The third column is labelled as a time period while creating,
                                // and as a schedule otherwise. Both sort on the "schedule" key.
                                columnInfoArray=new ColumnInfo[7];
                                columnInfoArray[0]=new ColumnInfo(srb.getString("NAME"),new NamedStringComparator("targetName"), true);
                                columnInfoArray[1]=new ColumnInfo(srb.getString("TYPE"),new NamedStringComparator("typeName"), true);
                                if(createRbk)
                                {
                         columnInfoArray[2]=new ColumnInfo(rb.getString("TIME_PERIOD"),new NamedStringComparator("schedule"), true);
                                }else
                        {
                                columnInfoArray[2]=new ColumnInfo(rb.getString("SCHEDULE"),new NamedStringComparator("schedule"), true);
                        }
                                columnInfoArray[3]=new ColumnInfo(srb.getString("TIME_ZONE"),new NamedStringComparator("timezone"), true);
                                columnInfoArray[4]=new ColumnInfo(rb.getString("CASCADE"),new NamedStringComparator("propogate"), true);
                                columnInfoArray[5]=new ColumnInfo(rb.getString("TARGET_BLKOUT_STATUS"),new NamedStringComparator("blkStatus"), true);
                                columnInfoArray[6]=new ColumnInfo(srb.getString("MESSAGE"),new NamedStringComparator("errMsg"), true);
                        }
                actualDisplayList.setColumnInfo(columnInfoArray);
                if(actualData!=null)
                {
                      // The defaults apply only when the request carries no sort value or state,
                      // giving column "1" and "descending".
                      sortValue=(String)actualData.selectValue(null, "tableSortValue");
                    sortState=(String)actualData.selectValue(null, "state");
                    if(sortState==null)
                        sortState="descending";
                    if(sortValue==null)
                        sortValue="1";
                }

                int columnIndex=getIntValue(sortValue, 1);
                // This flag is only used when sortState is not blank. A blank or whitespace-only
                // state falls through to the single-argument sort below.
                boolean ascending=!"ascending".equals(sortState);
                if(m_log.isDebugEnabled())
                        m_log.debug("In processTable Sorting  sort value: "+sortValue+" -- sort state: "+sortState+" -- Start value: "+startValueStr+" showAll: "+showAllObj);
                if(sortState==null || "".equals(sortState.trim()))
                        actualDisplayList.sort(columnIndex);
                else
                actualDisplayList.sort(columnIndex, ascending);

        }
        int start = 0;
        boolean showAll = false;
                // showAll takes precedence, since start is then left at 0 and the start branch
                // below is skipped.
                if (Boolean.TRUE.equals(showAllObj))
                {
                   showAll = true;
                }
        else
            start = getIntValue(startValueStr);

        int listMaxSize = actualDisplayList.getMax();
        int counterStart = 0;
        // The page window is always 10 rows. For example, start 21 with 25 rows shows items 20 to
        // 24 and reports value "21". With no start, the first 10 rows are shown. A start past the
        // end yields an empty page.
        int counterEnd = listMaxSize > 10?10:listMaxSize;

        if (start > 0)
        {
            counterStart = start - 1; // db start from 1 to n, so subtract by 1
            if(listMaxSize >= counterStart + 10)
            counterEnd = counterStart + 10;
            else
            counterEnd = listMaxSize;
        }   else if (showAll) {
            // Show-all pages from the first row to the end regardless of the block size.
            displayList.setShowAll(true);
            counterEnd=listMaxSize;
        }

        dataRow=null;
        for(int k=counterStart;k<counterEnd;k++)
        {
             dataRow=(DictionaryData)actualDisplayList.getActualItem(k);
             displayList.addItem(dataRow);
        }

        // value is 1-based, while counterStart is 0-based.
        displayData.put("value", (counterStart +1)+"");
        displayData.put("blockSize", "10");
        displayData.put("maxValue", listMaxSize+"");
        displayData.put("minValue", "1");
        displayData.put("node", "okNode");
        displayData.put("column", actualDisplayList.getColumnData());
        displayData.put("row", actualDisplayList);
        displayData.put("tableData", displayList);
                displayData.put("showSummNoOperTip",showSummNoOperTip?Boolean.TRUE:Boolean.FALSE);
        return displayData;
    }

    /**
     * Resolution order: the cached label, then the localized target type label, then the default
     * display name, then the raw type. The result is stored in typeLabels, so each type is
     * resolved once per map. typeLabels must not be null.
     */
    static String getLocalizedTypeName(
                                       HttpServletRequest request, HashMap typeLabels,
                                       String targetType, String defTargetDispType)
    {
      if (defTargetDispType == null)
        defTargetDispType = targetType;

      /*
       * Use the cached label if there is one
       */
      String localizedDisplayType = (String)typeLabels.get(targetType);
      if (localizedDisplayType == null)
      {
        localizedDisplayType =
            TargetMetricUtil.getLocalizedTargetTypeLabel(request,
                                                         targetType);
        localizedDisplayType =
            (localizedDisplayType != null) ? localizedDisplayType :
            defTargetDispType;
        typeLabels.put(targetType, localizedDisplayType);
      }

      return localizedDisplayType;
    }

    /**
     * Supplies the target selection page. Step "2" works on the "composites" tree and its HGrid
     * state. Any other step works on the "hosts" tree. The chosen selections and HGrid proxy are
     * written back to the blackout cache.
     */
    public static DataObject getTargetSelectData(RenderingContext context,String namespaceURI, String name)
    {
        if(m_log.isDebugEnabled())
         m_log.debug("IN getTargetSelectData");
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        Page page=BajaRenderingContext.getPage(context);
        HttpServletRequest request = bajaContext.getServletRequest();
        DictionaryData data=new DictionaryData();
        new ArrayMap(1, 1);
        DictionaryData cacheData=(DictionaryData)getBlkCache(bajaContext,page);

        HashMap selTargets = (HashMap)cacheData.selectValue(null,"selTargets");

        if(selTargets==null)
        {
                if (m_log.isDebugEnabled())
              m_log.debug("FYI: selected target list is empty");
            selTargets=new HashMap();
        }


        String modeStr=page.getProperty("mode");
        boolean edit = "edit".equalsIgnoreCase(modeStr);
        boolean createRbk = "createRBK".equalsIgnoreCase(modeStr);

        page.getProperty("blkName");

        // requestForward absent means the same page was resubmitted. "true" means moving forward
        // and "false" means coming back.
        String isForwardReq=(String )request.getAttribute("requestForward");

        boolean pageForwardRequest=(isForwardReq!=null && "true".equals(isForwardReq))?true:false;
        boolean samePageRequest=  (isForwardReq==null)?true:false;
        boolean pageBackwardRequest=(isForwardReq!=null && "false".equals(isForwardReq))?true:false;

        if(edit || createRbk)
        {
          data.put("mode",modeStr);
        }else{
          data.put("mode","add");
        }
        // Without a cache, only a forward request may proceed. Otherwise the request is flagged
        // with blkCacheExpiredErr and only the mode is returned.
        if(cacheData==null && !pageForwardRequest)
        {
          request.setAttribute("blkCacheExpiredErr", Boolean.TRUE);

          return data;
        }

        String step=(String)request.getAttribute("step");

        if(step==null)
            step="1";
        data.put("step",step);



        boolean dataError=BlackoutData.hasErrorOccurred(page ,request);
        if(dataError)
        {
        ErrorUtil.getErrorData(data, request,
                            BlackoutData.getListOfErrors(page), BlackoutData.getErrorDetails(page ,request),
                               "errorData", "errorOccurred");
        }

        ClientStateHGridDataProxy hGridProxy=null;
        if (m_log.isDebugEnabled())
      m_log.debug("samePageRequest: "+samePageRequest);
        if(samePageRequest)
        {
        String event=request.getParameter("event");
        String source=request.getParameter("source");
        String state=request.getParameter("state");
        String root=request.getParameter("root");
                if(root==null)
                        root=request.getParameter("_root");
        String node=request.getParameter("node");


        boolean hgridEvent=false;
                if (m_log.isDebugEnabled())
              m_log.debug("event: "+event);
                if (m_log.isDebugEnabled())
              m_log.debug("source: "+source);
                if (m_log.isDebugEnabled())
              m_log.debug("state: "+state);
                if (m_log.isDebugEnabled())
              m_log.debug("root: "+root);
                if (m_log.isDebugEnabled())
              m_log.debug("node: "+node);

                // step must be numeric here or parseInt throws. It defaults to "1" when the
                // request has none.
                int selectedIndex=Integer.parseInt(step);
                //updating the checkbox values
                if("2".equals(step))
                {
                   DictionaryData rootNode=(DictionaryData)cacheData.selectValue(null,"composites");
                         if (m_log.isDebugEnabled())
                     m_log.debug("updating user selections");
                   // Checkbox selections from the submitted form are merged into the tree before
                   // any HGrid event is applied, so expanding or collapsing keeps them.
                   rootNode=BlackoutData.updateCheckBoxValues(bajaContext,rootNode ,selTargets ,cacheData,selectedIndex);
                   cacheData.put("composites",rootNode);
                }
                else
                {
                   DictionaryData rootNode=(DictionaryData)cacheData.selectValue(null,"hosts");
                         if (m_log.isDebugEnabled())
                     m_log.debug("updating user selections");
                   rootNode=BlackoutData.updateCheckBoxValues(bajaContext,rootNode ,selTargets ,cacheData,selectedIndex);
                   cacheData.put("hosts",rootNode);
                }

                if (m_log.isDebugEnabled())
              m_log.debug("Hgrid event: "+event);
        // Expand, collapse and focus events rebuild the proxy from the client state.
        // updateBlkoutChoice keeps the cached proxy so the tree layout is unchanged. Any other
        // event leaves it null and a fresh proxy is made below.
        if ( "collapseAll".equals(event) )
        {
            hgridEvent = true;
          hGridProxy=new ClientStateHGridDataProxy(state,root,false);
        }
        else if ( "expandAll".equals(event) )
        {
            hgridEvent = true;
          hGridProxy=new ClientStateHGridDataProxy(state,root,true);
        }
        else if ( "focus".equals(event) )
        {
            hgridEvent = true;
          hGridProxy=new ClientStateHGridDataProxy(state,root);
        }
        else if ( "expand".equals(event) )
        {
            hgridEvent = true;
          hGridProxy=new ClientStateHGridDataProxy(state, root, node);
        }
        else if ( "updateBlkoutChoice".equals(event) )
        {
                if("2".equals(step))
                {
                   hGridProxy=(ClientStateHGridDataProxy)cacheData.selectValue(null,"compositeHGridProxy");
                }
                else
                {
                   hGridProxy=(ClientStateHGridDataProxy)cacheData.selectValue(null,"hostHGridProxy");
                }
        }
        }else if(pageBackwardRequest)
        {
        if("2".equals(step))
          hGridProxy=(ClientStateHGridDataProxy)cacheData.selectValue(null,"compositeHGridProxy");
        else
          hGridProxy=(ClientStateHGridDataProxy)cacheData.selectValue(null,"hostHGridProxy");
        }

        if ( hGridProxy == null )
            hGridProxy = new ClientStateHGridDataProxy();

        hGridProxy.setBreadCrumbsEnabled(false);
        data.put("hGridProxy", hGridProxy);
        // The proxy is saved per step so that returning to a step restores its tree.
        if("2".equals(step))
        {
          cacheData.put("compositeHGridProxy",hGridProxy);
        }
        else
        {
          cacheData.put("hostHGridProxy",hGridProxy);
        }

        // Stored even when newly created, so later steps see an empty selection rather than none.
        cacheData.put("selTargets",selTargets);
        BlackoutData.setBlkCache(bajaContext,page , cacheData);
            BlackoutData.copyFromDictionaryData(data, cacheData);

            if(m_log.isDebugEnabled())
             m_log.debug("OUT getTargetSelectData");

        return data;
    }

}

package oracle.sysman.eml.jobs.create;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.ParameterDisplayInfo;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.job.ui.ParametersContext;
import oracle.sysman.emSDK.job.ui.ParametersMetadata;
import oracle.sysman.emSDK.jobtype.CustomJobTask;
import oracle.sysman.emSDK.jobtype.TaskNode;
import oracle.sysman.emSDK.page.cfm.ConfirmationPageData;
import oracle.sysman.emSDK.page.cfm.ConfirmationPageUtils;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emdrep.jobs.JobEngine;
import oracle.sysman.eml.jobs.JobUtil;
import oracle.sysman.resources.eml.jobs.JobsResource;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * This class is used to generate confirmation page sql object structures.
 * It traverses job beans to retrieve target properties and returns specific structures.
 */

public class TargetPropsUtil
{
  private static final Category s_log           =  Category.getInstance(TargetPropsUtil.class);

  /**
   *  switch to maintain whether to send out debugging info or not.
   */
  private static boolean isDebugEnabled = s_log.isDebugEnabled();

  // These are the type constants to hold the corresponding type names defined in the repository, and are used to create Absact SQL Objects.
  public static final String MGMT_JOB_SHORT_STR_ARR_TABLE          = "MGMT_JOB_SHORT_STR_ARR_TABLE";
  public static final String MGMT_JOB_TARGET_LIST_TABLE            = "MGMT_JOB_TARGET_LIST_TABLE";
  public static final String MGMT_JOB_DNAME_TYPE_PROP_REC          = "MGMT_JOB_DNAME_TYPE_PROP_REC";
  public static final String MGMT_JOB_DNAME_TYPE_PROP_TABLE        = "MGMT_JOB_DNAME_TYPE_PROP_TABLE";
  public static final String SMP_EMD_STRING_ARRAY                  = "SMP_EMD_STRING_ARRAY";

  public static final String MGMT_SHORT_STRING_ARRAY               = "MGMT_SHORT_STRING_ARRAY";

  /**
   * Sets the target list, target property and job target type arguments on the callable
   * statement and registers the output parameter.
   * If either the targets or the properties are missing, all three inputs are set to NULL.
   *
   * The output parameter is a type of MGMT_JOB_DNAME_TYPE_PROP_TABLE defined in the repository.
   *
   *  @param connection       The connection that is used.
   *  @param stmt             Callablestatement.
   *  @param targets          The list of targets that should have the property names.
   *  @param setTargetsPos    The corresponding position in callable statement which is "MGMT_JOB_TARGET_LIST_TABLE".
   *  @param props            The list of target property names.
   *  @param setPropsPos      The corresponding position in callable statement which is "MGMT_JOB_SHORT_STR_ARR_TABLE".
   *  @param jobTargetTypes   The list of job target-types.
   *  @param setJobTargetTypesPos   The corresponding position in callable statement which is "SMP_EMD_STRING_ARRAY".
   *  @param outParamloc      The corresponding position in callable statement which is a type of "MGMT_JOB_DNAME_TYPE_PROP_TABLE".
   *  @throws SQLException
   */
  public static void validateORSetTargetPropsForAllTargets(Connection connection, OracleCallableStatement stmt,
                                                         List targets, int setTargetsPos,
                                                         List props, int setPropsPos,
                                                         String[] jobTargetTypes, int setJobTargetTypesPos,
                                                         int outParamloc) throws SQLException
  {
    if(isDebugEnabled)
      s_log.info("Just entered validateORSetTargetPropsForAllTargets " +
                 "setting targets at position $" + setTargetsPos +
                 "$ targets properties at postion $" + setPropsPos +
                 "$ setJobTargetTypesPos $" + setJobTargetTypesPos +
                 "$ outParamloc" + outParamloc);

    // The two vectors grow in step, so entry i of the targets table and entry i of the properties
    // table describe the same task; targets and props must have equal sizes and matching order.
    Vector container = new Vector();
    Vector propsContainer = new Vector();
    // Targets and properties are both required; if either is missing, all three inputs are sent as
    // typed SQL NULLs further down, so no partial set of arrays is ever bound.
    if((props == null) || (props.size() == 0) || (targets == null) || (targets.size() == 0))
    {
      if(isDebugEnabled)
        s_log.debug("inside validateORSetTargetPropsForAllTargets setting all the properties NULL " +
                          "for targets Props validation");

    }
    else
    {
      if(isDebugEnabled)
        s_log.debug("inside validateORSetTargetPropsForAllTargets setting all the properties NOT NULL " +
                          "for targets Props validation");

      if(isDebugEnabled)
        s_log.debug("targetsList.size =" + targets.size() + " props size is " + props.size());

      for(int i=0; i < targets.size(); i++)
      {
        ArrayDescriptor arrayDesc = ArrayDescriptor.createDescriptor("MGMT_JOB_TARGET_LIST", connection);
        ArrayDescriptor stringArrayDesc = ArrayDescriptor.createDescriptor(MGMT_SHORT_STRING_ARRAY, connection);
        // Each element of targets is itself a Target[] (one per task), and each element of props
        // is a String[]; a different element type fails the cast here.
        Target[] targetArr = (Target[])targets.get(i);
        Object[] targetObjs = getTargetsList(connection, targetArr);
        // Each task's targets become one MGMT_JOB_TARGET_LIST, which is then nested inside the
        // MGMT_JOB_TARGET_LIST_TABLE built below.
        container.add(new ARRAY( arrayDesc, connection, targetObjs));
        propsContainer.add(new ARRAY(stringArrayDesc,connection,(String [])props.get(i)));
      }

      ARRAY[] targetArrays = new ARRAY[container.size()];
      container.copyInto(targetArrays);

      ArrayDescriptor arrayDesc2 = ArrayDescriptor.createDescriptor(MGMT_JOB_TARGET_LIST_TABLE, connection);
      ARRAY targetsTable=new ARRAY( arrayDesc2, connection, targetArrays);

      ArrayDescriptor propsTablearrayDesc = ArrayDescriptor.createDescriptor(MGMT_JOB_SHORT_STR_ARR_TABLE,connection);
      ARRAY[] propArrays = new ARRAY[propsContainer.size()];
      propsContainer.copyInto(propArrays);
      ARRAY propsTable = new ARRAY(propsTablearrayDesc,connection, propArrays);

      stmt.setArray(setTargetsPos, targetsTable);
      stmt.setArray(setPropsPos, propsTable);

      // The job target types are bound only on this path; on the NULL path they are nulled even
      // when present.
      JDBCUtil.setArray(connection, stmt, setJobTargetTypesPos, SMP_EMD_STRING_ARRAY, jobTargetTypes);
      // The out parameter is registered on both paths, so the caller can always read it after
      // execute.
      stmt.registerOutParameter(outParamloc, Types.ARRAY, MGMT_JOB_DNAME_TYPE_PROP_TABLE);


      if(isDebugEnabled)
        s_log.debug("Leaving validateORSetTargetPropsForAllTargets successfully");

      // Returning here keeps the NULL bindings below from overwriting the arrays just set.
      return;
    }

   // in this case, we set all the parameters NULL.
    stmt.setNull(setTargetsPos, Types.ARRAY,MGMT_JOB_TARGET_LIST_TABLE);
    // setNull needs the SQL type name for object arrays, so each position is nulled with its own
    // collection type.
    stmt.setNull(setPropsPos, Types.ARRAY, MGMT_JOB_SHORT_STR_ARR_TABLE);
    stmt.setNull(setJobTargetTypesPos, Types.ARRAY, SMP_EMD_STRING_ARRAY);
    stmt.registerOutParameter(outParamloc, Types.ARRAY, MGMT_JOB_DNAME_TYPE_PROP_TABLE);
  }

  /**
   * Converts an array of MGMT_JOB_DNAME_TYPE_PROP_REC structs into rows grouped by property.
   *
   * @param array An array of MGMT_JOB_DNAME_TYPE_PROP_REC objects.
   * @return Rows of {comma separated target names, %property%}, or null if there are none.
   */
  public static String[][] fromARRAY(ARRAY array) throws SQLException
  {
    // A null array from the statement means no result, which the confirmation page treats as
    // nothing to confirm.
    if (array == null)
      return null;

    Object[] arrayObjs = (Object[])array.getArray();

    // Stays null when the array is empty, so an empty result and a null result look the same to
    // callers.
    String[][] returnVals = null;
    if (arrayObjs.length>0)
    {
      Map propsMap = new HashMap();
      for (int j = 0; j < arrayObjs.length; j++)
      {
        STRUCT s = (STRUCT) arrayObjs[j];
        // Targets are grouped by property: e.g. records (db1,P), (db2,P), (db3,Q) give the keys
        // %P% -> {db1, db2} and %Q% -> {db3}.
        propsMap=addProperty(propsMap, fromSTRUCT(s));
      }
      if (propsMap.size() > 0)
      {
        // One row per distinct property; row order follows HashMap iteration and is not stable.
        returnVals = new String[propsMap.size()][2];
        Set s = propsMap.keySet();
        Iterator itr = s.iterator();
        int i = 0;
        while(itr.hasNext())
        {
          String key = (String)itr.next();
          // Column 0 holds the joined target names and column 1 the %-wrapped property, which is
          // the order getConfirmationPageMessage reads them in.
          returnVals[i][0] = convertToString((Set)propsMap.get(key));
          returnVals[i][1] = key;
          i++;
        }
      }
    }
    if(isDebugEnabled)
      s_log.debug("Leaving FromArray successfully");

    return returnVals;
  }

  /**
   * Joins the set with ", " and no trailing separator, e.g. {a, b} gives "a, b"; order follows the
   * set's iteration.
   */
  private static String convertToString(Set set)
  {
    if(set == null)
      return null;

    String[] vals = new String[set.size()];
    set.toArray(vals);
    StringBuffer sb = new StringBuffer();
    for(int i=0;i<set.size();i++)
    {
      sb.append(vals[i]);
      if(i != (set.size()-1))
        sb.append(", ");
    }
    return sb.toString();
  }

  /**
   * Create a String Array from the input STRUCT.
   *
   * @param struct An object that is an instance of the PL/SQL type MGMT_JOB_DNAME_TYPE_PROP_REC.
   * @return A string array containing the target name and the target property.
   */
  public static String[] fromSTRUCT(STRUCT struct) throws SQLException
  {
    if (struct == null)
      return null;
    // Only attributes 0 and 3 of the record are used: the target name and the property name.
    Object[] fields = struct.getAttributes();
    if(isDebugEnabled)
      s_log.debug("Leaving fromSTRUCT successfully");
    return new String[] {(String) fields[0], (String) fields[3]};
  }

  /**
   * Adds the target name to the set kept for its property, if map object is null new map object is created.
   * @param map Map object, if this is null new Map is created.
   * @param props Target name and property name pair.
   * @return Map object which has added props information.
   */
  private static Map addProperty(Map map, String[] props)
  {
    if (props==null)
      return map;

    //If map is not created, create it.
    if (map==null)
      map = new HashMap();

    // The property is wrapped in percent signs, so "P" becomes the key "%P%", the form used in the
    // confirmation message.
    String tgtProp = "%"+props[1]+"%";

    //If the property already existed, then just add the target to the set corresponding to the property.
    if (map.get(tgtProp)!=null)
    {
      Set tgtName = (Set)map.get(tgtProp);
      tgtName.add(props[0]);
      // Redundant put of the same set; the set was already changed in place.
      map.put(tgtProp, tgtName);
    }
    else //Otherwise, add the property with a new set.
    {
      Set tgtName = new HashSet();
      tgtName.add(props[0]);
      map.put(tgtProp, tgtName);
    }
    return map;
  }

  /**
   * Create the confirmation Page Data for the Page Forward.
   * @param pageInfo
   * @param propsList
   * @param returnURL
   * @return PageForward for Confirmation Page
   */
  public static PageForward handleConfirmationPage(PageInfo pageInfo, String[][] propsList, String returnURL)
  {
   // A null list means no missing properties, so no confirmation page is shown and the caller goes
   // on.
   if(propsList==null)
      return null;

    HttpServletRequest request = pageInfo.getServletRequest();
    String questionText = null;
    String yesEventName = null;
    yesEventName = request.getParameter("event");

    Map map = new HashMap();
    // cnfPage=yes is added to the return URL so the returning request can tell the user has
    // already confirmed.
    map.put("cnfPage", "yes");
    returnURL = URLUtil.appendQueryParams(returnURL, map);

    String selectedGlobalTabOrButton = "jobs/jobsTable";
    // get global context type, defaulting to all
    String selectedGlobalHeader = JobUtil.getProperty(pageInfo, "ctxType")==null?"ctxAll":JobUtil.getProperty(pageInfo, "ctxType");

    questionText = getConfirmationPageMessage(request, propsList, false);

    ConfirmationPageData cpData = new ConfirmationPageData();
    cpData.setQuestionText(questionText);
    cpData.setReturnURL(returnURL);
    cpData.setYesEventName(yesEventName);
    cpData.setSelectedGlobalTabOrButton(selectedGlobalTabOrButton);
    cpData.setSelectedGlobalHeader(selectedGlobalHeader);
    // The data is stored on the request before the forward is built, since the confirmation page
    // reads it from there.
    cpData.storeData(request);

    return ConfirmationPageUtils.getPageForward(request, cpData);
  }

  /**
   *
   * @param conn Connection
   * @param targets Targets to convert
   * @return Array of Struct
   */
  private static Object[] getTargetsList(Connection conn, Target[] targets) throws SQLException  {
    return JobEngine.getTargetsList(conn, targets);
  }

  /**
   * function which given a string array of properties
   * returns a string array after removing
   * discounted properties.
   * @param props Array of target properties
   * @param discountedProps Array of discounted properties
   * @return Array of target properties (after removing discounted properties)
   */
  private static String[] getDBFormatTargetProperties(String[] props,String[] discountedProps)
  {
    if(props==null)
      return null;
    Set set = new HashSet();
    if(discountedProps!=null)
    {
      for(int i=0;i<discountedProps.length;i++)
        set.add(discountedProps[i]);
    }
    Vector list = new Vector();
    for(int i=0;i<props.length;i++)
    {
      // Discounted properties are matched against the raw entry, e.g. "%P%", before the percent
      // signs are removed.
      if(set.contains(props[i]))
        continue;
      // Strips the surrounding percent signs: "%ORACLE_HOME%" becomes "ORACLE_HOME"; unwrapped
      // entries pass through unchanged and nulls are dropped.
      if(props[i] != null && props[i].startsWith("%") && props[i].endsWith("%"))
      {
        list.add(props[i].substring(1,props[i].length()-1));
      }
      else if(props[i] != null)
      {
         list.add(props[i]);
      }
    }
    String ret[] = null;
    // Returns null instead of an empty array when nothing is left.
    if(list.size()>0)
    {
      ret = new String[list.size()];
      list.copyInto(ret);
    }
    return ret;
  }

  /**
   * function returning the arrya of target properties
   * based on the input parameters and parameter metadata.
   * @param params Array of job parameters
   * @param metadata parameter meta-data
   * @param ctx parameter context
   * @param discountedProps Array of target properties to be discounted
   * @return Array of target properties
   */
  public static String[] getTargetProperites(Parameter[] params,
                                             ParametersMetadata metadata,
                                             ParametersContext ctx,
                                             String[] discountedProps)
  {
    if((params==null) || (metadata==null) || (metadata.getParameterDisplayInfo()==null))
      return null;
   Map pdiMap = new HashMap();
    for(int i=0;i<metadata.getParameterDisplayInfo().length;i++)
      pdiMap.put(metadata.getParameterDisplayInfo()[i].getName(),metadata.getParameterDisplayInfo()[i]);
    String[] targetProps = null;
    Vector paramsToVarify = new Vector();
    ParameterDisplayInfo pdi[] = metadata.getParameterDisplayInfo();
    for(int i=0;i<params.length;i++)
    {
      if(params[i]==null)
        continue;
      // skip encrypted parameters
      if((pdiMap.get(params[i].getName())!=null) &&
          (((ParameterDisplayInfo)pdiMap.get(params[i].getName())).getParameterEncrypted()))
        continue;

      String name =  params[i].getName();
      // Only parameters that have display metadata are scanned; a name listed more than once in
      // the metadata adds the parameter more than once, which the returned set removes again.
      for(int j=0; j<pdi.length; j++)
      {
        if (name.equals(pdi[j].getName()))
        {
          paramsToVarify.add(params[i]);
        }
      }
    }
    Parameter verifyArr[] = null;
    if(paramsToVarify.size()>0)
    {
      verifyArr = new Parameter[paramsToVarify.size()];
      paramsToVarify.copyInto(verifyArr);
    }
    Set set = getTargetPropertiesfromParameters(verifyArr,ctx);
    Vector propList = new Vector();
    if (set!=null)
    {
      Iterator ii = set.iterator();
      while (ii.hasNext())
      {
        propList.add(ii.next());
      }

    }
    String[] propArr = null;
    if(propList.size()>0)
    {
      propArr = new  String[propList.size()];
      propList.copyInto(propArr);
    }
    return getDBFormatTargetProperties(propArr,discountedProps);
  }

  /**
   * Function parses values of parameters given in the input array
   * to find out target properties and sets the values to the
   * set and returns it.
   * @param params Array of <code>Parameter</code>s
   * @param ctx context
   * @return Set containing list of target properties
   */
  private static Set getTargetPropertiesfromParameters(Parameter[] params,ParametersContext ctx)
  {
    if(params==null)
      return null;
    String fieldName = null;
    String text = null;
    Set returnValues = new HashSet();
    for(int i = 0; i < params.length; i++)
    {
      if (params[i]!=null)
      {
        fieldName =  params[i].getName();

        // For parameters of type 2 the value comes from the context attribute named after the
        // parameter, not from the scalar value.
        if((params[i].getParamType()==2) && (ctx!=null))
          text = (String)ctx.getAttribute(fieldName);
        else
          text = params[i].getScalarValue();
        if((text != null)&&(!"".equals(text.trim())))
        {
          int pos = 0;
          while(true)
          {
            // Collects each %name% token with its percent signs, e.g. "cd %A%/%B%" gives {"%A%",
            // "%B%"}.
            int openPercentPos = text.indexOf('%',pos);
            if(openPercentPos == -1)
              break;
            int closePercentPos = text.indexOf('%',openPercentPos+1);
            // True when no closing '%' is found (-1); the rest of the text after the opening
            // '%' is then added without its percent sign and scanning stops.
            if(closePercentPos == -1)
            {
              // property being built..
              returnValues.add(text.substring(openPercentPos+1));
              break;
            }
            String prop = text.substring(openPercentPos, closePercentPos+1);
            returnValues.add(prop);
            pos=closePercentPos+1;
          }
        }
      }
    }
    // An empty result is returned as null, not as an empty set.
    if(returnValues.size() > 0)
      return returnValues;
    else
      return null;
  }

  /**
   * This method prepares the objects required for the target property SQL for multi task jobs.
   * It traverses the job tasks, including the abort task, and collects their targets and target properties.
   *
   * @param multiTaskJobBean MultiTaskJobBean object.
   * @return list which contains the list of target arrays, the list of property arrays and the
   *         array of task target types, or null if no task has target properties.
   */
  public static List getMultitaskPropertiesInfo(MultiTaskJobBean multiTaskJobBean)
  {

    /*
     * This local variable array is used to return multiple objects as LIST.
     */
    List container = new ArrayList();


    MultiTaskBean m_multiTaskBean = multiTaskJobBean.getMultiTaskBean();
    List taskNames = m_multiTaskBean.getTaskNames();
    Map tasksMap = m_multiTaskBean.getTasksMap();

    CustomJobTask abortTask = (CustomJobTask)m_multiTaskBean.getUserJobType().getAbortTask();
    if(abortTask!=null)
    {
      if(taskNames==null)
        taskNames=new ArrayList();
      // The abort task is appended to the list returned by the bean, so that list is changed in
      // place.
      taskNames.add(abortTask.getName());
    }

    if (taskNames != null)
    {
      Target[] jobTgts = null;
      if (m_multiTaskBean.getIsSingleTarget())
        jobTgts = multiTaskJobBean.getGeneralBean().getTargets();
      List targetList = new ArrayList();
      List targetpropsList  = new ArrayList();
      Vector taskTargetTypeList = new Vector();

      for (int i = 0; i < taskNames.size(); i++) {

        String taskName = (String)taskNames.get(i);
        // The root node key is not a real task and is skipped.
        if (taskName.equals("TOP_TASK_NODE_KEY")) continue;
        CustomJobTask task = null;

        if(abortTask!=null && taskName.equals(abortTask.getName()))
          task=abortTask;
        else
          task = (CustomJobTask)((TaskNode)tasksMap.get(taskName)).getTask();

        // In multi-target mode, tasks with no targets add nothing; in single-target mode every
        // task uses the job's targets.
        if((!m_multiTaskBean.getIsSingleTarget()) && task.getTargets() == null)
          continue;

        String targetType = null;
        if (!m_multiTaskBean.getIsSingleTarget())
        {
          targetType = task.getTargetType();
        }
        else
        {
          targetType = multiTaskJobBean.getGeneralBean().getSelectedTargetType();
        }

        String metadataKey = JobUtil.getTaskMetadataKey(task.getJobType(), targetType);
        // The metadata must exist for this key; a missing entry throws a NullPointerException at
        // getParametersMetadata below.
        TaskMetadata metadata = (TaskMetadata)multiTaskJobBean.getMetadata().get(metadataKey);
        Target[] targets = null;
        if(!m_multiTaskBean.getIsSingleTarget())
        {
          targets = new Target[task.getTargets().size()];
          targets = (Target[])task.getTargets().toArray(targets);
        }
        else
        {
          targets = jobTgts;
        }

        // get parameters from the task
        Parameter taskParameters[] = retrieveParametersFromCollection(task.getParameters());
        multiTaskJobBean.getFlagsBean();
        String[] discountedProps=ParametersBean.getDiscountedPropertiesList();
        ParametersBean paramBean=m_multiTaskBean.getParametersBean(task.getName());
        ParametersContext ctx = null;
        if(paramBean != null)
          ctx = paramBean.getParametersContext();
        ParametersMetadata pmd = metadata.getParametersMetadata();
        String[] tgt_props =  null;
        // Properties are collected only when the parameter source allows showing target
        // properties.
        if((pmd.getParameterUriSource()!=null) && pmd.getParameterUriSource().getShowTargetProperties())
          tgt_props = getTargetProperites(taskParameters,pmd,ctx,discountedProps);
        if((tgt_props != null) && (tgt_props.length > 0))
        {
          // The three lists grow together, so index i refers to the same task in each, which
          // validateORSetTargetPropsForAllTargets depends on.
          targetList.add(targets);
          targetpropsList.add(tgt_props);
          // This records the same target type used for the metadata key, which is the selected
          // type in single-target mode.
          taskTargetTypeList.add(targetType);
        }
      }

      if (targetpropsList.size() > 0)
      {
        container.add(targetList);
        container.add(targetpropsList);
        String[] tgTypes = new String [taskTargetTypeList.size()];
        taskTargetTypeList.copyInto(tgTypes);
        container.add(tgTypes);
      }

    }
    // Returns null when no task has properties, so callers can skip the SQL call.
    return container.size() == 0 ? null : container;
  }

  /**
   * Extracts SQL object structure input information for the normal job.
   *
   * @param mainJobBean MainJobBean object.
   * @return container A list object.
   */
  public static List getNomalJobPropertiesInfo(MainJobBean mainJobBean)
  {

    // Returns early only when metadata explicitly disables showing target properties; missing
    // metadata or a missing URI source still goes on to the scan.
    if(mainJobBean.getParametersBean().getParametersMetadata() != null && mainJobBean.getParametersBean().getParametersMetadata().getParameterUriSource() != null && !mainJobBean.getParametersBean().getParametersMetadata().getParameterUriSource().getShowTargetProperties())
    {
      return null;
    }

    GeneralBean generalBean = mainJobBean.getGeneralBean();

    Target[] targets = generalBean.getTargets();
    List targetList=new ArrayList();
    targetList.add(targets);

    mainJobBean.getFlagsBean();

    String[] discountedProps=ParametersBean.getDiscountedPropertiesList();
    ParametersMetadata pmd = mainJobBean.getParametersBean().getParametersMetadata();
    ParametersContext ctx = mainJobBean.getParametersBean().getParametersContext();
    String[] tgt_props =  getTargetProperites(mainJobBean.getParametersBean().getParameters(),pmd,ctx,discountedProps);
    List propsList=new ArrayList();
    propsList.add(tgt_props);

    // The job has a single target type, so the result holds one row of targets and one of
    // properties.
    String []job_tgt_types={generalBean.getSelectedTargetType()};
    List container = null;
    // A null result means no referenced properties; the lists built above are then discarded.
    if(tgt_props != null)
    {
      container = new ArrayList();
      container.add(targetList);
      container.add(propsList);
      container.add(job_tgt_types);
    }
    return container;
  }


  /**
   * Retrieves parameters from the collection

   * @param collection A collection
   * @return Array of parameters from above collection
   */
  private static Parameter[] retrieveParametersFromCollection(Collection collection)
  {
    if((collection==null) || (collection.size()==0))
      return null;
    Vector vct = new Vector();
    for(Iterator iter = collection.iterator(); iter.hasNext();)
    {
      Parameter parameter = (Parameter) iter.next();
      vct.add(parameter);
    }
    Parameter[] params = new Parameter[vct.size()];
    vct.copyInto(params);
    return params;
  }

  /**
   * Builds the confirmation question listing the missing target properties.
   * @param request The servlet request
   * @param propsList Rows of {target names, property}
   * @param isSubmitFormLibrary Selects the message variant
   * @return The question text, or null if propsList is null
   */
  public static String getConfirmationPageMessage(HttpServletRequest request,String propsList[][],
                                                   boolean isSubmitFormLibrary)
  {
    if(propsList==null)
      return null;
    // Each row becomes one formatted phrase, with rows joined by "; ", and the joined text fills
    // the single argument of the question.
    String msg="";
    ResourceBundle jobsRB = NLSUtil.getBundle( JobsResource.class.getName(), request);
    for(int i=0;i<propsList.length;i++)
    {
      if(i>0)
        msg+="; ";
       String nlsVal = jobsRB.getString("TARGET_PROP_ON_TARGETS");
       // The message arguments are {0} the property and {1} the target names, the reverse of the
       // row layout.
       msg+=MessageFormat.format(nlsVal, new Object[] {propsList[i][1],propsList[i][0]});
    }
    String questionText = null;
    if(isSubmitFormLibrary)
      questionText = jobsRB.getString("TARGET_PROP_NOT_EXIST_MSG");
     else
      questionText = jobsRB.getString("TARGET_PROP_NOT_EXIST");

    questionText = MessageFormat.format(questionText, new Object[] {msg});
    return questionText;
  }
}

package oracle.sysman.eml.jobs.create;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.jobtype.TaskCondition;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.emSDK.tgt.sel.SearchParamBean;
import oracle.sysman.emSDK.tgt.sel.SelectedTarget;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUIBean;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.jobs.JobUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.eml.jobs.JobsResource;

import org.apache.log4j.Category;

/**
 * The GeneralViewBean represents the GUI part of the general page of the Job Wizard.
 * It is used to transfer data between the GUI and the {@link GeneralBean GeneralBean}.
 */
public class GeneralViewBean
{

   public static String SAME_TARGETS = "sameTargets";

   public static String DIFFERENT_TARGETS = "differentTargets";

   private static final Category s_log = Category.getInstance(GeneralViewBean.class);

   private String m_formName = null;
   private String m_targetsTableInstr = null;
   private String m_targetsMode = null;
   private String m_singleTargetModeOptionText = null;
   private String m_targetType = null;
   private String m_selectTargetsModeInstrNlsId = null;
   private String m_selectTargetTypeInstrNlsId = null;
   private String m_selectTargetsModeTip = null;
   private String m_selectTargetTypeTip = null;
   private Vector m_targetTypeList = null;
   private DictionaryData m_targetsTableData = null;

   /** used to access data retrieved from the Jobs API */
   private GeneralBean m_generalBean = null;

   private Boolean m_nameReadOnly;
   private Boolean m_descReadOnly;

   private Boolean m_showTargetsMode;
   private String m_showTargetsModeDropdown;
   private Boolean m_showTargetType;
   private String m_showTargetTypeDropdown;
   private Boolean m_showTargetsTable;
   private Boolean m_showTargetsTableInstr;
   private Boolean m_showMultiSelect;
   private Boolean m_showAddButton;
   private Boolean m_disableAddButton;
   private int m_taskColumns;
   private Boolean m_showConditionDepends;
   private String m_condition = null;
   private GenDataObjectList m_dependsOnList = null;
   private String m_dependsOn = null;
   private Boolean m_conditionDisabled;
   private Boolean m_dependsOnDisabled;
   private Boolean m_targetTypeDropdownDisabled;


   /**
    * The constructor for GeneralViewBean; sets the m_generalBean member data.
    * @param generalBean the PageBean for the general page
    */
   GeneralViewBean(GeneralBean generalBean)
   {
      this.m_generalBean = generalBean;
   }


   /**
    * Sets the associated form's name.
    * @param formName the name of the associated form
    */
   public void setFormName(String formName)
   {
      this.m_formName = formName;
   }


   /**
    * Returns the display text for the current targets mode.
    * @return the targets mode text
    */
   public String getTargetsMode()
   {
      return m_targetsMode;
   }


   /**
    * Returns the display text for the option which shows that the same targets are
    * selected for all steps in a job, either "The same targets are used for all
    * tasks" or "This target is used for all tasks".
    * @return the text for the option about the same targets being selected for
    * all steps
    */
   public String getSingleTargetsModeOptionText()
   {
      return m_singleTargetModeOptionText;
   }


   /**
    * Returns the display text for the target type selection; this is the
    * localized name of the selected target type, or the type itself if no
    * localized name exists.
    * @return the text for the selected target type
    */
   public String getTargetType()
   {
      return m_targetType;
   }


   /**
    * Sets the NLS key of the instruction text for the target type selection area.
    * @param selectTargetTypeInstrNlsId the NLS key of the instruction text
    */
   public void setSelectTargetTypeInstrNlsId(String selectTargetTypeInstrNlsId)
   {
      this.m_selectTargetTypeInstrNlsId = selectTargetTypeInstrNlsId;
   }


   /**
    * Returns the text which will be displayed as a tip for the target type dropdown.
    * @return the tip text for the target type dropdown
    */
   public String getSelectTargetTypeTip()
   {
      return m_selectTargetTypeTip;
   }


   /**
    * Sets the NLS key of the instruction text for the targets mode selection area.
    * @param selectTargetsModeInstrNlsId the NLS key of the instruction text
    */
   public void setSelectTargetsModeInstrNlsId(String selectTargetsModeInstrNlsId)
   {
      this.m_selectTargetsModeInstrNlsId = selectTargetsModeInstrNlsId;
   }


   /**
    * Returns the text which will be displayed as a tip for the Targets Mode dropdown.
    * @return the tip text for the Targets Mode dropdown
    */
   public String getSelectTargetsModeTip()
   {
      return m_selectTargetsModeTip;
   }


   /**
    * Returns the mnemonic string for the current targets mode, "sameTargets" or 
    * "differentTargets".
    * @return the mnemonic string for the current targets mode
    */
   public String getSelectedTargetsMode()
   {
      if (m_generalBean.isSingleTarget())
      {
         return SAME_TARGETS;
      }
      else
      {
         return DIFFERENT_TARGETS;
      }
   }


   /**
    * Returns the Vector containing the list of localized target types; this is
    * suitable for use with the MultiDropdown bean.
    * @return the Vector for the MultiDropdown bean containing the localized target types
    */
   public Vector getTargetTypeList()
   {
      return m_targetTypeList;
   }


   /**
    * Returns the value for the currently selected targetType, i.e. "oracle_database".
    * @return the value for the currently selected targetType
    */
   public String getSelectedTargetType()
   {
      return m_generalBean.getSelectedTargetType();
   }


   /**
    * Returns the name of the Job.
    * @return the name of the job
    */
   public String getName()
   {
      return m_generalBean.getName();
   }


   /**
    * Returns the description of the Job.
    * @return the description of the job
    */
   public String getDescription()
   {
      return m_generalBean.getDescription();
   }


   /**
    * Returns true if the name should be read-only.
    * @return true if the name should be read-only
    */
   public Boolean getNameReadOnly()
   {
      return m_nameReadOnly;
   }


   /**
    * Returns true if the description should be read-only.
    * @return true if the description should be read-only
    */
   public Boolean getDescriptionReadOnly()
   {
      return m_descReadOnly;
   }


   /**
    * Returns a Boolean indicating whether or not the Targets Mode row should be
    * displayed.
    * @return a Boolean indicating whether or not the Targets Mode row should be
    * displayed
    */
   public Boolean getShowTargetsMode()
   {
      return m_showTargetsMode;
   }


   /**
    * Returns a String indicating whether or not the Targets Mode dropdown should
    * be active or disabled; "true" = active; "false" = disabled.
    * @return a String indicating if the Targets Mode dropdown should be active or disabled
    */
   public String getShowTargetsModeDropdown()
   {
      return m_showTargetsModeDropdown;
   }


   /**
    * Returns a Boolean indicating whether or not the Target Type row should 
    * be displayed.
    * @return a Boolean indicating whether or not the Target Type row should be displayed
    */
   public Boolean getShowTargetType()
   {
      return m_showTargetType;
   }


   /**
    * Returns a String indicating whether or not the Target Type dropdown should
    * be active or disabled; "true" = active; "false" = disabled.
    * @return a String indicating if the Target Type dropdown should be active or disabled
    */
   public String getShowTargetTypeDropdown()
   {
      return m_showTargetTypeDropdown;
   }


   /**
    * Returns a Boolean indicating whether or not the targets table should be displayed.
    * @return true if the targets table should be accessible
    */
   public Boolean getShowTargetsTable()
   {
      return m_showTargetsTable;
   }


   /**
    * Returns a Boolean indicating whether or not the links Select All, Select
    * None, Add, Remove and Targets instructions should be displayed.
    * @return true if the targets table instructions should be accessible
    */
   public Boolean getShowTargetsTableInstr()
   {
      return m_showTargetsTableInstr;
   }


   /**
    * Returns the text of the targets table instructions to display.
    * @return the targets table instructions to display
    */
   public String getTargetsTableInstr()
   {
      return m_targetsTableInstr;
   }


   /**
    * Returns a Boolean indicating whether or not the links Select All and Select
    * None should be displayed.
    * @return a Boolean indicating whether or not the links to select/deselect should be displayed.
    */
   public Boolean getShowMultiSelect()
   {
      return m_showMultiSelect;
   }


   /**
    * Returns a Boolean indicating whether or not the link Add should be displayed.
    * @return a Boolean indicating whether or not the Add link should be displayed.
    */
   public Boolean getShowAddButton()
   {
      return m_showAddButton;
   }

   /**
    * Returns a Boolean indicating whether or not the Add button should be disabled.
    * This occurs when the only target in the list is a Group target.
    * @return a Boolean indicating whether or not the Add button should be disabled
    */
   public Boolean getDisableAddButton()
   {
      return m_disableAddButton;
   }


   /**
    * Returns the table data.
    * @return the DictionaryData holding the table data
    */
   public DictionaryData getTargetsTableData()
   {
      return m_targetsTableData;
   }


   /**
    * Returns the TargetListUIBean containing data to be displayed in the targets table.
    * @return the TargetListUIBean with data for the table.
    */
   public TargetListUIBean getTargetListUIBean()
   {
      // Throws NullPointerException if the table data has not been initialized yet.
      return (TargetListUIBean) m_targetsTableData.selectValue(null, "row");
   }



   /**
    * Returns the number of columns in the table for a task.  For regular jobs there 
    * are two columns, Condition and Depends On.  For Abort tasks both these
    * columns are empty, so this value is 1 and the Condition and Depends On
    * columns are not shown.
    * @return the number of columns for a task
    */
   public int getTaskColumns()
   {
      return m_taskColumns;
   }


   /**
    * Returns a Boolean indicating whether or not the condition row should 
    * be displayed.
    * @return a Boolean indicating whether or not the Condition row should be displayed
    */
   public Boolean getShowConditionDepends()
   {
      return m_showConditionDepends;
   }


   /**
    * Returns the condition under which the current job step is run.
    * @return the condition for running the job step
    */
   public String getCondition()
   {
      return m_condition;
   }


   /**
    * Returns the list of job steps which this job depends on.
    * @return a GenDataObjectList containing the "depends on" tasks.
    */
   public GenDataObjectList getDependsOnList()
   {
      return m_dependsOnList;
   }


   /**
    * Returns the job step which this job depends on.
    * @return the job step which this job depends on
    */
   public String getDependsOn()
   {
      return m_dependsOn;
   }


   /**
    * Returns a value indicating whether or not the condition dropdown should be
    * disabled or not.
    * @return a Boolean indicating whether the condition dropdown should be disabled
    */
   public Boolean getConditionDisabled()
   {
      return m_conditionDisabled;
   }


   /**
    * Returns a value indicating whether or not the "depends on" dropdown should be
    * disabled or not.
    * @return a Boolean indicating whether the "depends on" dropdown should be disabled
    */
   public Boolean getDependsOnDisabled()
   {
      return m_dependsOnDisabled;
   }


   /**
    * Returns a value indicating whether or not the target type dropdown should be
    * disabled or not.  This dropdown is disabled on a task's General page when
    * the page is not editable.
    * @return a Boolean indicating whether the target type dropdown should be disabled
    */
   public Boolean getTargetTypeDropdownDisabled()
   {
      return m_targetTypeDropdownDisabled;
   }


   /**
    * Return the JavaScript string for the onChange action to submit the form when
    * the Targets Mode dropdown has been changed.  This will cause the General
    * templet to be re-displayed, possibly with different fields being shown or
    * hidden depending on the change that was made.
    * @return the onChange parameter for the Targets Mode Dropdown button.
    */
   public String getOnChangeTargetsMode()
   {
      // Submits the named form with the OkSelectTargetsMode event, and returning false prevents
      // the browser's default action for the change.
      return "submitForm('" + m_formName + "',0,{event:'" +
         "OkSelectTargetsMode" + "'}, false); return false;";
   }


   /**
    * Return the JavaScript string for the onChange action to submit the form when
    * the Target Type dropdown has been changed.  This will cause the General
    * templet to be re-displayed, possibly with different fields being shown or
    * hidden depending on the change that was made.
    * @return the onChange parameter for the Target Type Dropdown button.
    */
   public String getOnChangeTargetType()
   {
      return "submitForm('" + m_formName + "',0,{event:'" +
         "OkSelectTargetType" + "'}, false); return false;";
   }


   /**
    * Sorts the contents of the table.  If a ServletRequest parameter is found for
    * the location of the Sort icon, set the sort column to the value associated
    * with the parameter.
    * @param request the HttpServletRequest object passed from the form's
    * perform() method
    */
   public void doSort(HttpServletRequest request)
   {
      String sortValue = request.getParameter("value");
      String sortState = request.getParameter("state");

      TargetListUIBean targetList =
           (TargetListUIBean) m_targetsTableData.selectValue(null, "row");

      // if null, this is a new table
      if (targetList != null && sortValue != null)
      {
         // find the appropriate sort column
         int columnIndex = 0;
         try
         {
            columnIndex = Integer.parseInt(sortValue);
         }
         catch (NumberFormatException e)
         {}

         // sort data into table using sort icon column
         if (sortState != null && sortState.trim().length() > 0)
         {
            boolean ascending;

            if (sortState.equals("ascending"))
            {
               ascending = true;
            }
            else
            {
               ascending = false;
            }
            // the requested sort direction is the inverse of the submitted state
            targetList.sort(columnIndex, !ascending);
         }
         // sort data initially using regular column link
         else
         {
            targetList.sort(columnIndex);
         }

         // if max exceeds allowable display on page, reset page display
         // to beginning
         if (targetList.getMax() > targetList.getBlockSize())
         {
            targetList.setStart(0);
            m_targetsTableData.put("value", new Integer(targetList.getStart() + 1));
         }
      }
   }


   /**
    * Navigates to pages of the table. If a ServletRequest parameter is found for
    * going to a specific page, set the page of the table to the requested page.
    * @param request the HttpServletRequest object passed from the form's
    * perform() method
    */
   public void doGoto(HttpServletRequest request)
   {
      String strStart = request.getParameter("value");

      int start = 0;
      try
      {
         start = Integer.parseInt(strStart);
      }
      catch(NumberFormatException e)
      {
         start = 0;
      }

      // table starts search at index, but table user display displays index+1
      if (start > 0)
      {
         TargetListUIBean targetList =
              (TargetListUIBean)m_targetsTableData.selectValue(null, "row");

         targetList.setStart(start - 1);
         // Paging only resets the start index and marks the list for piecemeal display; the rows
         // themselves are not reloaded here.
         targetList.setPieceMeal(true);
      }
   }


   /**
    * Set up the table data from the job step saved data.
    * @param request the HttpServletRequest object passed from the form's perform() method
    */
   private void initializeTargetsTableData(HttpServletRequest request)
   {
      m_targetsTableData = new DictionaryData();

      TargetListUIBean targetList = initializeTargetList(request);

      // put data in a DictionaryData key of "row"
      m_targetsTableData.put("row", targetList);
   }


   /**
    * Sets up the target list for the job so that it is based on the existing
    * targets of the job.
    * @param request the HttpServlet request passed from the form's perform() method
    */
   private TargetListUIBean initializeTargetList(HttpServletRequest request)
   {
      Locale locale = NLSUtil.getClientLocale(request);

      int blockSize = 10;
      TargetListUIBean targetList = new TargetListUIBean(locale, blockSize);

      List existingTargetList = m_generalBean.getExistingTargetList();

      if (existingTargetList != null && !existingTargetList.isEmpty())
      {
         Iterator iter = existingTargetList.iterator();
         while (iter.hasNext())
         {
            // Each existing target gets a TYPE_DISPLAY_NAME localized for this request; this
            // changes the maps held by the general bean.
            HashMap targetData = (HashMap) iter.next();
            String type = (String) targetData.get("TARGET_TYPE");
            String nlsType = JobUtil.getLocalizedTargetTypeLabel(request, type);
            targetData.put("TYPE_DISPLAY_NAME", nlsType);
         }
         // The existing list is cast to ArrayList, so getExistingTargetList must return one.
         targetList.addMultipleItems((ArrayList) existingTargetList);
         updateRegions(targetList);
      }

      // set initial sort on the first column
      targetList.sort(0);

      return targetList;
   }


   /**
    * Adds one or more targets to the table; called once for each addition to the table.
    * @param request the Servlet request object
    * @param addedTargets the targets to add
    */
   public void addTargets(HttpServletRequest request, ArrayList addedTargets)
   {
      // in the event the page has not been shown before addition, need
      // to make a new table DictionaryData structure to add rows to
      if (m_targetsTableData == null)
      {
         initializeTargetsTableData(request);
      }

      // retrieve the targetList representing those present on the page
      // prior to the addition(s)
      TargetListUIBean targetList = (TargetListUIBean)
          m_targetsTableData.selectValue(null, "row");

      // add the new target(s)
      targetList.addMultipleItems(addedTargets);
      // Duplicates are removed after adding, so selecting a target that is already in the table
      // does not create a second row.
      targetList.removeDuplicates();

      // Update the time zone field as a TimeZoneInfo object, which is a
      // more useful object than just a region string
      updateRegions(targetList);

      // build targets array based on the added ones
      updateActualTargets();
   }


   /**
    * Fills the TimeZoneInfo column of the target list with TimeZoneInfo objects
    * built from the TIMEZONE_REGION column.
    * @param targetList the list of targets to update
    */
   private void updateRegions(TargetListUIBean targetList)
   {
      if (targetList != null)
      {
         Locale locale = targetList.getLocale();
         Object[] tzRegion = null;
         Object[] emdUrl = null;
         TimeZoneInfo[] tzInfo = null;

         // the region values of all targets in the list
         tzRegion = targetList.getColumnValues("TIMEZONE_REGION");
         if (tzRegion != null)
         {
            tzInfo = new TimeZoneInfo[tzRegion.length];

            // Arrays keep the list's row order, so tzInfo[i] belongs to row i; rows with no region
            // get a null TimeZoneInfo.
            for (int i = 0; i < tzRegion.length; i++)
            {
               if (tzRegion[i] != null)
               {
                  tzInfo[i] = new TimeZoneInfo((String) tzRegion[i]);
                  // The display text is computed here for the client locale before rendering.
                  tzInfo[i].getTimezoneDisplay(locale); // recalc display
               }
            }
            targetList.setColumnValues("TimeZoneInfo", tzInfo);
         }
      }
   }


   /**
    * Updates the actual targets declared for the job step to the targets from
    * the table data.
    */
   private void updateActualTargets()
   {
      // table data has not been initialized so not time to update actual targets
      if (m_targetsTableData == null)
      {
         return;
      }

      // retrieve the targetList representing the current targets
      TargetListUIBean targetList = (TargetListUIBean) m_targetsTableData.selectValue(null, "row");

      // reset targets to those of the table, or to null if there are none
      Target[] targets = targetList.getTargets();
      if (targets != null && targets.length != 0)
      {
         m_generalBean.setTargets(targets);
      }
      else
      {
         m_generalBean.setTargets(null);
      }
   }


   /**
    * Manage the removal of rows from the target table.
    * @param request the Servlet request object containing the selected rows
    */
   public void removeTargets(HttpServletRequest request)
   {
      // sets actual selection on page based on request
      setSelectionFromRequest(request);

      // as long as there is table data accessable, retrieve the targetList
      if (m_targetsTableData != null)
      {
         TargetListUIBean targetList =
              (TargetListUIBean) m_targetsTableData.selectValue(null, "row");

         // remove the selected targets from the list
         targetList.removeSelectedItems();
      }

      // update the actual targets for the job step to have the newly
      // decreased targets list or to have null declared if a remove results
      // in no actual targets
      updateActualTargets();
   }


   /**
    * Updates the dependsOn dropdown based on the task condition when the user changes the criteria in the condition dropdown.
    * @param request the Servlet request object
    */
   public void doChangeCondition(HttpServletRequest request)
   {
      // Initialize the dependsOn dropdown based on the dependsOnTasks and the task condition selected.
      initializeDependsOnList();
   }


   /**
    * Marks the items selected in the UI as selected in the target list.
    * @param request the Request object containing the submitted selection
    */
   private void setSelectionFromRequest(HttpServletRequest request)
   {
      // nothing to select if there is no table data
      if (m_targetsTableData == null)
      {
         return;
      }

      // get the targetList from the table data in order to change its selection
      TargetListUIBean targetList =
           (TargetListUIBean) m_targetsTableData.selectValue(null, "row");

      if (targetList != null)
      {
         ServletRequestDataSet dataSet =
            new ServletRequestDataSet(request, "targetPickerTable");

         // retrieve array of indices that have been checked in the table
         int[] selected = SelectionUtils.getSelectedIndices(dataSet);

         // set selected for all the items chosen
         targetList.setSelectionFlag(true, selected);
      }
   }


   /**
    * Sets the value for each member variable which is dependent on the task's
    * status.
    * @param request the Servlet request object with info on the task status
    */
   public void prepareData(HttpServletRequest request)
   {
      // We need to initialize the flags before anything else because
      // getTargetsMode() and possibly other methods need to know what type of
      // task is currently being displayed.
      initializeFlags();

      ResourceBundle jobsRB = NLSUtil.getBundle(JobsResource.class.getName(), request);

      m_targetsTableInstr = jobsRB.getString("TARGETS_TABLE_INSTR");

      // Need to determine whether same targets or different targets are used
      // for the job steps.
      if (m_generalBean.isSingleTarget())
      {
         if ("msTargetCA".equals(m_generalBean.getFlagsBean().getCtxType()))
         {
            // The text for this mode, "This target is used for all tasks".
            m_targetsMode = jobsRB.getString("THIS_TARGET_FOR_TASKS");
         }
         else
         {
            // The text for this mode, "The same targets are used for all tasks".
            m_targetsMode = jobsRB.getString("SAME_TARGETS_FOR_TASKS");
         }
      }
      else
      {
         // The text for this mode, "Different targets are used for individual tasks".
         m_targetsMode = jobsRB.getString("DIFFERENT_TARGETS_FOR_TASKS");
      }

      if ("msTargetCA".equals(m_generalBean.getFlagsBean().getCtxType()))
      {
         // The text for this mode, "This target is used for all tasks".
         m_singleTargetModeOptionText = jobsRB.getString("THIS_TARGET_FOR_TASKS");
      }
      else
      {
         // The text for this mode, "The same targets are used for all tasks".
         m_singleTargetModeOptionText = jobsRB.getString("SAME_TARGETS_FOR_TASKS");
      }

      // get the localized target type to display at the top of the table
      String targetType = m_generalBean.getSelectedTargetType();
      if (targetType != null)
      {
         m_targetType = JobUtil.getLocalizedTargetTypeLabel(request, targetType);
         if (m_targetType == null)
         {
            m_targetType = targetType;
         }
      }

      // Look up the tip texts for the NLS keys provided; missing keys are ignored.
      try
      {
         if (m_selectTargetsModeInstrNlsId != null)
         {
            m_selectTargetsModeTip = jobsRB.getString(m_selectTargetsModeInstrNlsId);
         }
         if (m_selectTargetTypeInstrNlsId != null)
         {
            m_selectTargetTypeTip = jobsRB.getString(m_selectTargetTypeInstrNlsId);
         }
      }
      catch (MissingResourceException e)
      {}

      // get the list of all target types possible for the job wizard, i.e.
      // oracle_database, j2ee_application, oracle_ias, etc.
      List targetTypes = m_generalBean.getTargetTypes();
      if (targetTypes != null)
      {
         // The DropdownBean wants two arrays: one for the text to display
         // and one for the corresponding values to associate with those texts.
         // We have to generate two arrays so we can sort the list localized
         // while making sure the values are retained.
         String[] keys = new String[targetTypes.size()];
         Object[] values = new Object[targetTypes.size()];
         for (int i=0; i < targetTypes.size(); i++)
         {
            // The labels are localized before sorting so the dropdown is ordered by the text the
            // user sees rather than by the internal type names.
            keys[i] = JobUtil.getLocalizedTargetTypeLabel(request, (String) targetTypes.get(i));
            Map oneType = new HashMap();
            oneType.put("text", keys[i]);
            oneType.put("value", (String) targetTypes.get(i));
            values[i] = oneType;
         }

         // JobUtil.localizedSort() will do the sort both arrays so the 
         // two arrays retain the correspondance between each texts and its value.
         Locale locale = NLSUtil.getClientLocale(request);
         // Both arrays are sorted together so each label stays paired with its value map.
         JobUtil.localizedSort(keys, values, locale);

         // Create the Vector that passes this localized list to the dropdown.
         if (values != null)
         {
            m_targetTypeList = new Vector(values.length);

            for (int i=0; i < values.length; i++)
            {
               m_targetTypeList.add(values[i]);
            }
         }
      }

      // the condition dropdown
      if (m_generalBean.getTaskCondition() != null)
      {
         m_condition = m_generalBean.getTaskCondition().toString();
      }

      // the dependsOn dropdown
      if (m_dependsOnList == null)
      {
         initializeDependsOnList();
      }

      m_dependsOn = m_generalBean.getSelectedDependsOnTask();

      // The table data is built only once and then reused across requests, so rows added or
      // removed earlier in the wizard survive a redisplay of the page.
      if (m_targetsTableData == null)
      {
         initializeTargetsTableData(request);
      } 

      // stay on previous page when all rows are removed
      TargetListUIBean targetList = 
         (TargetListUIBean) m_targetsTableData.selectValue(null, "row");

      // When the last row of a page is removed the current block is empty, so the view steps back
      // one block; for start 20 and block size 10 it moves to start 10.
      if (targetList.getLength() == 0 && targetList.getStart() > 0)
      {
         targetList.setStart(targetList.getStart() - targetList.getBlockSize());
      }

      m_targetsTableData.put("column", targetList.getColumnData());
      m_targetsTableData.put("blockSize", new Integer(targetList.getBlockSize()));
      m_targetsTableData.put("minValue", new Integer(1));
      m_targetsTableData.put("maxValue", new Integer(targetList.getMax()));

      // table display and row index should start at 1 to equal valued-based
      // beginning index of 0 used by target list array
      m_targetsTableData.put("value", new Integer(targetList.getStart() + 1));
   }


   /**
    * For the various field variables which are either read-only or not shown
    * at all depending on what is happening in the UI, sets the variables to
    * their correct status.
    */
   private void initializeFlags()
   {
      FlagsBean flagsBean = m_generalBean.getFlagsBean();
      String action = flagsBean.getAction();
      String ctxType = flagsBean.getCtxType();
      int dispMode = DisplayFlags.getDisplayFlags(flagsBean).getGeneralPageMode();

      if (m_generalBean.isTask())
      {
         //  Show the Condition and DependsOn columns for regular jobs but not
         //  Abort tasks.
         if (m_generalBean.isAbortTask())
         {
            m_taskColumns = 1;
            m_showConditionDepends = Boolean.FALSE;
         }
         else
         {
            m_taskColumns = 2;
            m_showConditionDepends = Boolean.TRUE;
         }

         dispMode = DisplayFlags.getDisplayFlags(flagsBean).getTaskGenPageMode();

         // the page is editable only in mode 2; otherwise everything is read-only
         if (dispMode != 2)
         {
            m_nameReadOnly = Boolean.TRUE;
            m_descReadOnly = Boolean.TRUE;
            m_targetTypeDropdownDisabled = Boolean.TRUE;
            m_conditionDisabled = Boolean.TRUE;
            m_dependsOnDisabled = Boolean.TRUE;
         }
         else
         {
            m_nameReadOnly = Boolean.FALSE;
            m_descReadOnly = Boolean.FALSE;
            m_targetTypeDropdownDisabled = Boolean.FALSE;

            // The condition can only be chosen when there are earlier tasks to depend on.
            if (m_generalBean.getDependsOnTasks().size() == 0)
            {
               m_conditionDisabled = Boolean.TRUE;
            }
            else
            {
               m_conditionDisabled = Boolean.FALSE;
            }

            // Choosing a task to depend on only makes sense for a FAILURE or SUCCESS condition;
            // with no condition, or ALWAYS, the dropdown stays disabled.
            if (m_generalBean.getDependsOnTasks().size() == 0 ||
                m_generalBean.getTaskCondition() == null ||
                m_generalBean.getTaskCondition().equals(TaskCondition.ALWAYS))
            {
               m_dependsOnDisabled = Boolean.TRUE;
            }
            else
            {
               m_dependsOnDisabled = Boolean.FALSE;
            }
         }
      }
      else
      {
         // For jobs, the name can be edited only while creating a job (createNew or a create-like
         // action) and only in mode 2; editing an existing job keeps its name fixed.
         if (dispMode == 2 &&
             (action.equals("createNew") || JobUtil.isCreateLikeAction(action)))
         {
            m_nameReadOnly = Boolean.FALSE;
         }
         else
         {
            m_nameReadOnly = Boolean.TRUE;
         }

         if (dispMode != 2)
         {
            m_descReadOnly = Boolean.TRUE;
         }
         else
         {
            m_descReadOnly = Boolean.FALSE;
         }

      }

      // Only show Targets mode for multitask jobs.
      if ( ("multitask".equals(m_generalBean.getType())) )
      {
         m_showTargetsMode = Boolean.TRUE;
      }
      else
      {
         m_showTargetsMode = Boolean.FALSE;
      }

      // If the Select Targets Mode row is shown, and the action is one where the
      // current values can be changed, and the ctx != msTemplateCA, and there is
      // a default target type, then the referenced dropdown should be active,
      // i.e. = true.  Otherwise disabled, or false.
      if (Boolean.TRUE.equals(m_showTargetsMode) &&
          !"msTemplateCA".equals(ctxType) &&             // Job from Library
          m_generalBean.hasDefaultTargetType() &&        // defaultTargetType returns a value
          ("createNew".equals(action)  || JobUtil.isCreateLikeAction(action)))
      {
         m_showTargetsModeDropdown = "true";
      }
      else
      {
         m_showTargetsModeDropdown = "false";
      }

      // Multitask jobs using different targets for their tasks show no target
      // selection on this page.
      if ( ("multitask".equals(m_generalBean.getType())) && !m_generalBean.isSingleTarget() )
      {
         m_showTargetType = Boolean.FALSE;
         m_showTargetTypeDropdown = "false";
         m_showTargetsTable = Boolean.FALSE;
         m_showTargetsTableInstr = Boolean.FALSE;
         m_showMultiSelect = Boolean.FALSE;
         m_showAddButton = Boolean.FALSE;
      }
      else
      {
         //  determine whether to show the Target Type row on the General page
         //  no target type during multi-target beginning
         if (m_generalBean.getSelectedTargetType() == null)
         {
            m_showTargetType = Boolean.FALSE;
         }
         else
         {
            m_showTargetType = Boolean.TRUE;
         }

         if (Boolean.FALSE.equals(m_showTargetType))
         {
            m_showTargetTypeDropdown = "false";
         }
         // Dropdown is disabled unless more than one target type declared
         else if (m_generalBean.getTargetTypes() != null &&
                  m_generalBean.getTargetTypes().size() > 1)
         {
            // for jobs, enable the dropdown only for create-like actions outside
            // the target and template contexts; for tasks always enable it
            if ( (m_generalBean.isTask() || "createNew".equals(action) ||
                 JobUtil.isCreateLikeAction(action)) &&
                 (m_generalBean.isTask() || 
                  (!"targetCA".equals(ctxType) &&
                   !"msTargetCA".equals(ctxType) &&
                   !"msTemplateCA".equals(ctxType))) )
            {   
                m_showTargetTypeDropdown = "true";
            }
             else
            {   
                m_showTargetTypeDropdown = "false";
            }
         }
         else
         {
            m_showTargetTypeDropdown = "false";
         }

         // when targets are not required and none are present, there is no
         // need to display the table
         if (!m_generalBean.isTask() &&
            ("targetCA".equals(ctxType) || "msTargetCA".equals(ctxType) ||
             "msTemplateCA".equals(ctxType) || "userCA".equals(ctxType)))
         {
            m_showTargetsTable = Boolean.FALSE;
         }
         else if (!m_generalBean.getTargetsAreRequired() && m_generalBean.getTargets() == null)
         {
            m_showTargetsTable = Boolean.FALSE;
         }
         else
         {
            m_showTargetsTable = Boolean.TRUE;
         }

         // only show the targets table instructions links at the top of the
         // table that begin Select All..., Add... when the page is editable
         if (dispMode != 2)
         {
            m_showTargetsTableInstr = Boolean.FALSE;
         }
         else
         {
            m_showTargetsTableInstr = Boolean.TRUE;
         }

         // Multi-select options (Select All / Select None links, row selection
         // checkbox column) are only shown when the page is editable
         if (dispMode != 2)
         {
            m_showMultiSelect = Boolean.FALSE;
         }
         else
         {
            m_showMultiSelect = Boolean.TRUE;
         }

         // Show the Add button only when the page is editable
         if (dispMode != 2)
         {
            m_showAddButton = Boolean.FALSE;
         }
         else
         {
            m_showAddButton = Boolean.TRUE;
         }

         m_disableAddButton = Boolean.FALSE;
         // Only checked when Add is shown; otherwise m_disableAddButton stays FALSE. The
         // comparison is by reference, which holds here because the field is only ever assigned
         // Boolean.TRUE or Boolean.FALSE.
         if (m_showAddButton == Boolean.TRUE)
         {
            Target[] selectedTargets = m_generalBean.getTargets();
   
            if (selectedTargets != null)
            {
               // Only one target is selected.
               if (selectedTargets.length == 1)
               {
                  // If that one selected target is a group target, then do not allow add.
                  List groupTargetTypes = m_generalBean.getGroupTargetTypes();
                  if (groupTargetTypes != null)
                  {
                     if (groupTargetTypes.contains(selectedTargets[0].getType()))
                     {
                        m_disableAddButton = Boolean.TRUE;
                     }
                  }
               }
            }
         }
      }
   }


   /**
    * Create the list of values for the DependsOn dropdown.  The tasks in
    * dependsOnTasks are listed only if the condition is set and is not
    * "Always"; otherwise the list holds a single blank entry.
    */
   private void initializeDependsOnList()
   {
      // initialize the DependsOnList
      m_dependsOnList = new GenDataObjectList();
      m_dependsOnList.setShowAll(true);

      if (m_generalBean.getTaskCondition() != null &&
          !m_generalBean.getTaskCondition().equals(TaskCondition.ALWAYS))
      {
         List taskList = m_generalBean.getDependsOnTasks();
         Iterator iter = taskList.iterator();
         while (iter.hasNext())
         {
            DictionaryData oneTask = new DictionaryData();
            String taskValue = (String) iter.next();
            String taskText = null;

            // long task names are shortened, with the full name as description
            if (taskValue.length() > 30)
            {
               taskText = taskValue.substring(0, 30) + "...";
               oneTask.put("shortDesc", taskValue);
            }
            else
            {
               taskText = taskValue;
            }
            oneTask.put("text", taskText);
            oneTask.put("value", taskValue);

            m_dependsOnList.addItem(oneTask);
         }
      }
      else
      {
         DictionaryData noneData = new DictionaryData();
         // blank entry made of non-breaking spaces
         noneData.put("text", "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0");
         noneData.put("value", "");  
         m_dependsOnList.addItem(noneData);
      }

   }


   /**
    * Builds the TargetSelectionUIBean used to select targets for the job.
    * @param request the Servlet request object
    * @return the initialized TargetSelectionUIBean
    */
   public TargetSelectionUIBean initializeTargetSelection(HttpServletRequest request)
   {
      TargetSelectionUIBean targetSelectionUIBean = new TargetSelectionUIBean();

      String returnUrl = URLUtil.getURL(JobUtil.getCurrentURL(request), null);
      // Remove the event that was passed in so that it does not go into the
      // return url of the target selector.
      int eventIndex = returnUrl.indexOf("event");
      if (eventIndex != -1)
      {
         // The cut starts one character before "event" so the preceding '?' or '&' separator is
         // dropped too; for ".../page?event=x" this leaves ".../page". Everything after the event
         // parameter is discarded along with it.
         returnUrl = returnUrl.substring(0, eventIndex-1);
      }

      if (s_log.isDebugEnabled())
      {
         s_log.debug("Target selector Return URL: " + returnUrl);
      }

      targetSelectionUIBean.setReturnURL(returnUrl);
      targetSelectionUIBean.setShowOnHost(false);

      String[] strTableColumns =
      {
         "TARGET_NAME",
         "TARGET_TYPE",
         "HOST_NAME",
         "CURRENT_STATUS",
      };

      targetSelectionUIBean.setTableColumns(strTableColumns);

      // Main target type (the one that's selected from the dropdown list).
      String targetType = m_generalBean.getSelectedTargetType();

      if (s_log.isDebugEnabled())
      {
         s_log.debug("Selected Target Type is: " + targetType);
      }

      // Get the cluster and group target types.
      List clusterTargetTypes = m_generalBean.getClusterTargetTypes();
      List groupTargetTypes = m_generalBean.getGroupTargetTypes();

      // cTypes holds the selected target type and the cluster target types;
      // these are passed as the child types.
      ArrayList cTypes = new ArrayList();

      // The selected type is always first among the child types, even when it is null.
      cTypes.add(targetType);

      if (clusterTargetTypes != null)
      {
         cTypes.addAll(clusterTargetTypes);
      }

      // aTypes is the total list of acceptable target types; group target types
      // are added to it below when they may be selected.
      ArrayList aTypes = new ArrayList(cTypes);

      // When the job can be submitted to groups and no targets are declared
      // yet, group target types may be selected as well.
      if ( (m_generalBean.canSubmitToGroup() && groupTargetTypes != null) &&
           (m_generalBean.getTargets() == null || m_generalBean.getTargets().length == 0) )
      {
         // Add the group target types to the list of target types that are accepted
         // by the selector page.
         aTypes.addAll(groupTargetTypes);

         String[] groupTypes = new String[groupTargetTypes.size()];
         groupTypes = (String[]) groupTargetTypes.toArray(groupTypes);

         if (s_log.isDebugEnabled())
         {
            printDebug("Target selector Group types: ", groupTypes);
         }

         targetSelectionUIBean.SetTargetSelectionTypes(groupTypes, true);

         targetSelectionUIBean.setSearchType("SIMPLE_SEARCH,ADVANCE_SEARCH");

         // Restrict the selection to aggregate targets of the selected type and
         // to composites having members of that type.
         String escapedTargetType = targetType == null ? null : targetType.replace("'", "''");
         // The target type is inserted into the SQL text through MessageFormat, whose own quoting
         // turns each doubled quote ''{0}'' into a single literal quote around the value; single
         // quotes inside the type were doubled just above so they stay inside the SQL string
         // literal. For a type "a'b" the clause reads target_type='a''b'.
         String sqlQuery = MessageFormat.format("" +
                      "(SELECT t.target_guid  FROM MGMT_TARGETS t  WHERE t.target_type=''{0}''" +
                      "  AND EXISTS" +
                      "  (SELECT p.target_type   FROM MGMT_TYPE_PROPERTIES p   WHERE p.target_type=''{0}''" +
                      "   AND   p.property_name=''is_aggregate''   AND   p.property_value=''1''" +
                      "  ) ) UNION (SELECT  DISTINCT ft.composite_target_guid  FROM    MGMT_FLAT_TARGET_MEMBERSHIPS ft" +
                      "  WHERE   ft.member_target_type=''{0}'' )", escapedTargetType);

         if (s_log.isDebugEnabled())
         {
            s_log.debug("Target Selector sql query: " + sqlQuery);
         }

         // Now set the sql query into the TargetSelectionUIBean.
         targetSelectionUIBean.setSqlToRestrictSelection(sqlQuery);

         // The restricting SQL is flagged as applying to aggregate targets only.
         targetSelectionUIBean.setSQLforAggregateOnly(true);
      }

      // Now set the target types and the child types into the bean.

      String[] targetTypes = new String[aTypes.size()];
      targetTypes = (String[]) aTypes.toArray(targetTypes);

      if (s_log.isDebugEnabled())
      {
         printDebug("Target selector Target types: ", targetTypes);
      }

      targetSelectionUIBean.setTargetTypes(targetTypes);

      String[] childTargetTypes = new String[cTypes.size()];
      childTargetTypes = (String[]) cTypes.toArray(childTargetTypes);

      if (s_log.isDebugEnabled())
      {
         printDebug("Target selector Child Target types: ", childTargetTypes);
      }

      targetSelectionUIBean.setChildTypes(childTargetTypes);

      // Restrict the Target selector dropdowns to the target types passed in.
      targetSelectionUIBean.setShowAllTargetType(false);
      targetSelectionUIBean.setShowAllChildType(false);

      SearchParamBean searchBean = new SearchParamBean();
      searchBean.setTargetType(targetType);
      targetSelectionUIBean.setSearchParamBean(searchBean);
      targetSelectionUIBean.setSearchOnLoad(true);

      // don't keep previous selection
      targetSelectionUIBean.setKeepPreviousSelection(false);

      return targetSelectionUIBean;
   }


   /**
    * Process the selected targets from the UI and add them to the Job.
    * @param request the HttpServletRequest object from the UI containing the selected targets.
    */
   void processSelectedTargets(HttpServletRequest request)
   {
      TargetSelectionUIBean targetSelectionUIBean =
         TargetSelectionUtil.getTargetSelectionUIBean(request);

      ArrayList selectedTargets =
         targetSelectionUIBean.getSelectedTargets();

      // Convert the selected targets into a map.
      ArrayList targetsMap = convertSelectedTargetsToMap(request, selectedTargets);

      // A null selection adds nothing and leaves the job's targets unchanged.
      if (targetsMap != null)
      {
         addTargets(request, targetsMap);
      }
   }


   /**
    * Returns the TaskCondition object for the condition provided as a String:
    * failure, success, or always.
    * @param condition the name of the desired condition in string format
    * @return the TaskCondition object for the string provided, or null if
    * none matches
    */
   public static TaskCondition getTaskCondition(String condition)
   {
      TaskCondition taskCondition = null;

      if (condition != null)
      {
         // The match is exact and case-sensitive against each condition's toString; unknown
         // strings and null return null.
         if (condition.equals(TaskCondition.ALWAYS.toString()))
         {
            taskCondition = TaskCondition.ALWAYS;
         }
         else if (condition.equals(TaskCondition.FAILURE.toString()))
         {
            taskCondition = TaskCondition.FAILURE;
         }
         else if (condition.equals(TaskCondition.SUCCESS.toString()))
         {
            taskCondition = TaskCondition.SUCCESS;
         }
      }

      return taskCondition;
   }


   /**
    * Return an ArrayList of target maps from a list of selected targets.
    * @param request The servlet request.
    * @param selectedTargets The list of selected targets.
    * @return The ArrayList of targetsMaps of the selected targets.
    */
   private ArrayList convertSelectedTargetsToMap(HttpServletRequest request,
      ArrayList selectedTargets)
   {
      if (selectedTargets == null)
      {
         return null;
      }

      ArrayList targetsMap = new ArrayList(selectedTargets.size());
      Iterator iter = selectedTargets.iterator();
      while (iter.hasNext())
      {
         SelectedTarget selTarget = (SelectedTarget) iter.next();
         String targetType = selTarget.getTargetType();
         HashMap selTargetMap = new HashMap();
         // The target name doubles as the display name.
         selTargetMap.put("DISPLAY_NAME", selTarget.getTargetName());
         selTargetMap.put("TARGET_NAME", selTarget.getTargetName());
         selTargetMap.put("TARGET_TYPE", targetType);
         selTargetMap.put("TYPE_DISPLAY_NAME",
            JobUtil.getLocalizedTargetTypeLabel(request, targetType));
         selTargetMap.put("TARGET_GUID", selTarget.getTargetGUID());
         selTargetMap.put("HOST_NAME", selTarget.getHostName());
         selTargetMap.put("EMD_URL", selTarget.getEmdUrl());
         selTargetMap.put("TIMEZONE_REGION", selTarget.getTimeZone());
         targetsMap.add(selTargetMap);
      }

      return targetsMap;
   }


   /**
    * Logs a list of target types as one debug message.
    * @param prefix A prefix for the message.
    * @param targetTypes The list of target types to print.
    */
   private void printDebug(String prefix, String[] targetTypes)
   {
      StringBuffer dbgTargetTypes = new StringBuffer();
      for (int i = 0; i < targetTypes.length; i++)
      {
         dbgTargetTypes.append(targetTypes[i]);
         // Separators go only between entries; for ["a","b"] the message ends "a ; b", and an
         // empty array logs just the prefix.
         if (i < (targetTypes.length - 1))
         {
            dbgTargetTypes.append(" ; ");
         }
      }
      s_log.debug(prefix + dbgTargetTypes.toString());
   }


}

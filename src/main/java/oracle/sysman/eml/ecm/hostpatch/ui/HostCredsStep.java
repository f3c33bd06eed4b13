package oracle.sysman.eml.ecm.hostpatch.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.creds.CredRowRecord;
import oracle.sysman.emSDK.creds.JobCredRecord;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ecm.hostpatch.HostPatchConstants;
import oracle.sysman.eml.ecm.wizard.StepPage;
import oracle.sysman.eml.ecm.wizard.Steps;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;

/**
 * The credentials step of the host patching wizards. The user either keeps
 * the hosts' preferred normal (0) or privileged (1) credentials or overrides
 * them (2), with one username and password for all hosts or one per host.
 * The step stores, for the review pages and the jobs: credsToUse (Integer),
 * isEachHostSelected (Boolean), setCred (the per-host table, column
 * hostName, userName, password) and jobCredRecord (the overriding records:
 * one without a target for all hosts, or one per host).
 *
 * Form fields: credsToUse ("0", "1" or "2"), overridenCredType ("allHosts"
 * or "eachHost"), userName, password and cfmPassword, and the same three per
 * row of the setCred table ("setCred:userName:i" for row i of the block
 * shown).
 */
final class HostCredsStep
{
  private static final String CREDS_TO_USE = "credsToUse";
  private static final String IS_EACH_HOST_SELECTED = "isEachHostSelected";
  private static final String SET_CRED = "setCred";
  private static final String JOB_CRED_RECORD = "jobCredRecord";
  private static final String OVERRIDEN_CRED_TYPE = "overridenCredType";
  private static final String EACH_HOST = "eachHost";
  private static final String ALL_HOSTS = "allHosts";
  private static final String HOST_NAME = "hostName";
  private static final String USER_NAME = "userName";
  private static final String PASSWORD = "password";
  private static final String CFM_PASSWORD = "cfmPassword";

  private HostCredsStep()
  {
  }

  /**
   * The names of the selected hosts of a groups and hosts list (host nodes
   * are of node type 2).
   */
  static List getSelectedHosts(List groupsHostsList)
  {
    ArrayList hosts = new ArrayList();
    for (int i = 0; (groupsHostsList != null) && (i < groupsHostsList.size()); i++)
    {
      DataObject node = (DataObject)groupsHostsList.get(i);
      if ((((Integer)node.selectValue(null, "nodeType")).intValue() == 2)
          && Boolean.TRUE.equals(node.selectValue(null, EPatchTrainWizCtlr.SELECTED_ATTR)))
      {
        hosts.add(node.selectValue(null, EPatchTrainWizCtlr.TEXT_ATTR));
      }
    }
    return hosts;
  }

  /**
   * Sets the defaults on the first visit, lines the setCred table up with
   * the hosts (keeping what was entered for hosts still selected) and hands
   * the choices and the table to the page.
   */
  static void prepareData(PageInfo pageInfo, Steps steps, StepPage page, List hostNames)
  {
    if (steps.getData(CREDS_TO_USE) == null)
    {
      steps.setData(CREDS_TO_USE, new Integer(HostPatchConstants.USE_PREF_NORM_CREDS));
      steps.setData(IS_EACH_HOST_SELECTED, Boolean.FALSE);
    }

    GenDataObjectList setCred = (GenDataObjectList)steps.getData(SET_CRED);
    HashMap oldRows = new HashMap();
    for (int i = 0; (setCred != null) && (i < setCred.getMax()); i++)
    {
      DataObject row = setCred.getActualItem(i);
      oldRows.put(row.selectValue(null, HOST_NAME), row);
    }
    // The table is built again (in host order) only when the selected hosts have changed; the
    // rows of hosts still selected keep what was entered for them.
    if ((setCred == null) || (oldRows.size() != hostNames.size())
        || !oldRows.keySet().containsAll(hostNames))
    {
      setCred = new GenDataObjectList(true, GenDataObjectList.DEF_WIZ_BLOCK_SIZE);
      ColumnInfo[] colInfo = { new ColumnInfo(HostPatchUtil.getResourceBundle(pageInfo).getString("HOST_NAME"),
                                              new NamedStringComparator(HOST_NAME), true) };
      setCred.setColumnInfo(colInfo);
      for (int i = 0; i < hostNames.size(); i++)
      {
        DataObject row = (DataObject)oldRows.get(hostNames.get(i));
        if (row == null)
        {
          DictionaryData newRow = new DictionaryData();
          newRow.put(HOST_NAME, hostNames.get(i));
          newRow.put(USER_NAME, "");
          newRow.put(PASSWORD, "");
          row = newRow;
        }
        setCred.addItem(row);
      }
      steps.setData(SET_CRED, setCred);
    }

    boolean eachHost = Boolean.TRUE.equals(steps.getData(IS_EACH_HOST_SELECTED));
    page.setData(CREDS_TO_USE, steps.getData(CREDS_TO_USE).toString());
    page.setData(OVERRIDEN_CRED_TYPE, eachHost ? EACH_HOST : ALL_HOSTS);
    page.setData(USER_NAME, steps.getData(USER_NAME));
    page.setData(SET_CRED, setCred);
    page.setData("setCredColHeader", setCred.getColumnData());
    page.setData("setCredCurrValue", new Integer(setCred.getStart() + 1));
    page.setData("setCredMinValue", new Integer(setCred.getMin() + 1));
    page.setData("setCredMaxValue", new Integer(setCred.getMax()));
    page.setData("setCredBlockSize", new Integer(setCred.getBlockSize()));
  }

  /**
   * Pages or sorts the setCred table, keeping what was entered in the rows
   * shown. Returns false for any other event.
   */
  static boolean handleTableEvent(PageInfo pageInfo, Steps steps)
  {
    Map params = pageInfo.getQueryParams();
    String event = (String)params.get("event");
    GenDataObjectList setCred = (GenDataObjectList)steps.getData(SET_CRED);
    if (!SET_CRED.equals(params.get("source")) || (setCred == null)
        || !("goto".equals(event) || "sort".equals(event)))
    {
      return false;
    }
    collectRows(params, setCred);
    if ("goto".equals(event))
    {
      // "value" is the 1-based first row of the block to show.
      int startIdx = Integer.parseInt((String)params.get("value"));
      if (startIdx > 0)
      {
        setCred.setStart(startIdx - 1);
      }
    }
    else
    {
      setCred.sort(Integer.parseInt((String)params.get("value")),
                   !"ascending".equals(params.get("state")));
    }
    return true;
  }

  /**
   * Stores the credentials chosen on the page. Returns the key of the
   * message to show when they are incomplete, else null.
   */
  static String save(PageInfo pageInfo, Steps steps)
  {
    Map params = pageInfo.getQueryParams();
    GenDataObjectList setCred = (GenDataObjectList)steps.getData(SET_CRED);
    String error = collectRows(params, setCred);

    String credsParam = (String)params.get(CREDS_TO_USE);
    int credsToUse = (credsParam == null) ? HostPatchConstants.USE_PREF_NORM_CREDS
                                          : Integer.parseInt(credsParam);
    boolean eachHost = EACH_HOST.equals(params.get(OVERRIDEN_CRED_TYPE));
    String userName = (String)params.get(USER_NAME);
    steps.setData(CREDS_TO_USE, new Integer(credsToUse));
    steps.setData(IS_EACH_HOST_SELECTED, Boolean.valueOf(eachHost));
    steps.setData(USER_NAME, (userName == null) ? "" : userName);
    steps.removeData(JOB_CRED_RECORD);
    if (credsToUse != HostPatchConstants.USE_OVERRIDDEN_CREDS)
    {
      return null;
    }

    String emUser = LoginUtil.getUserName(pageInfo.getServletRequest());
    JobCredRecord[] records = null;
    if (eachHost)
    {
      if (error != null)
      {
        return error;
      }
      records = new JobCredRecord[(setCred == null) ? 0 : setCred.getMax()];
      for (int i = 0; i < records.length; i++)
      {
        DataObject row = setCred.getActualItem(i);
        error = checkCreds((String)row.selectValue(null, USER_NAME),
                           (String)row.selectValue(null, PASSWORD));
        if (error != null)
        {
          return error;
        }
        records[i] = toRecord((String)row.selectValue(null, HOST_NAME), emUser,
                              (String)row.selectValue(null, USER_NAME),
                              (String)row.selectValue(null, PASSWORD));
      }
    }
    else
    {
      String password = (String)params.get(PASSWORD);
      String cfmPassword = (String)params.get(CFM_PASSWORD);
      error = checkCreds(userName, password);
      if ((error == null) && ((cfmPassword == null) || (cfmPassword.length() == 0)))
      {
        error = "CFM_PASSWORD_IS_EMPTY";
      }
      if ((error == null) && !cfmPassword.equals(password))
      {
        error = "PASSWORD_DOES_NOT_MATCH_THE_ORIGINAL";
      }
      if (error != null)
      {
        return error;
      }
      records = new JobCredRecord[] { toRecord(null, emUser, userName, password) };
    }
    steps.setData(JOB_CRED_RECORD, records);
    return null;
  }

  /**
   * Copies the username and password of the rows shown into the table; a
   * password whose confirmation differs is stored empty.
   * Returns the key of the mismatch message when a row's confirmation
   * differs from its password, else null.
   */
  private static String collectRows(Map params, GenDataObjectList setCred)
  {
    String error = null;
    for (int i = 0; (setCred != null) && (i < setCred.getLength()); i++)
    {
      String userName = (String)params.get(SET_CRED + ":" + USER_NAME + ":" + i);
      if (userName == null)
      {
        break;
      }
      String password = (String)params.get(SET_CRED + ":" + PASSWORD + ":" + i);
      String cfmPassword = (String)params.get(SET_CRED + ":" + CFM_PASSWORD + ":" + i);
      DictionaryData row = (DictionaryData)setCred.getItem(i);
      row.put(USER_NAME, userName.trim());
      row.put(PASSWORD, ((password == null) || ((cfmPassword != null) && !cfmPassword.equals(password)))
                        ? "" : password);
      if ((cfmPassword != null) && !cfmPassword.equals(password) && (error == null))
      {
        error = "PASSWORD_DOES_NOT_MATCH_THE_ORIGINAL";
      }
    }
    return error;
  }

  private static String checkCreds(String userName, String password)
  {
    if ((userName == null) || (userName.trim().length() == 0))
    {
      return "USERNAME_IS_EMPTY";
    }
    if ((password == null) || (password.length() == 0))
    {
      return "PASSWORD_IS_EMPTY";
    }
    return null;
  }

  private static JobCredRecord toRecord(String hostName, String emUser, String userName,
                                        String password)
  {
    CredRowRecord[] values = { new CredRowRecord("username", userName.trim()),
                               new CredRowRecord("password", password) };
    return new JobCredRecord(hostName, "host", emUser, HostPatchConstants.HOST_CREDS_NORM, values);
  }
}

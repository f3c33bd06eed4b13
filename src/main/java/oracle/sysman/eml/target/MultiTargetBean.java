/*
 * Holds the page state for running either a SQL statement or a host command against many targets,
 * and derives from that state the localized titles, tips and prompts the pages show. Most text
 * getters choose a resource key by whether m_executeApp equals MultiTargetUtil.EXECUTE_APP_SQL
 * and, in command mode, by whether the selected target type is "oracle_database"; the key is then
 * looked up in the MultiTargetMsg or JobsResource bundle for m_locale. Usernames, SQL and command
 * text come in through setters that trim and map null to an empty string, and the password setters
 * ignore the mask that the secret getters hand back. Progress counters are guarded by this bean's
 * monitor, while the list of currently executing targets is guarded by the list's own lock. The
 * result, properties, jobs and history tables are injected; the hosts table is built lazily around
 * this bean.
 */
package oracle.sysman.eml.target;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.rsc.target.MultiTargetMsg;
import oracle.sysman.resources.eml.jobs.JobsResource;

import org.apache.log4j.Category;

public class MultiTargetBean {
    private static final Category s_log =
            Category.getInstance("target.multiTarget");

    /**
     * Defaults to true and is only read and written through the two accessors below.
     */
    private boolean useJobSystem = true;

    public void setJobSystemFlag(boolean flag) {
        useJobSystem = flag;
    }

    public boolean isUsingJobSystem() {
        return useJobSystem;
    }

    /**
     * Starts as the JVM default locale; every bundle lookup and the execute-date formatting use
     * it, so it should be set before any text getter is called.
     */
    private Locale m_locale = Locale.getDefault();
    public Locale getLocale() { return m_locale; }
    public void setLocale(Locale value) { m_locale = value; }

    private ServletContext m_servletContext = null;
    public ServletContext getServletContext() { return m_servletContext; }
    public void setServletContext(ServletContext value) { m_servletContext = value; }
    
    /**
     * Defaults to "executeSQL". Only getExecuteApp maps null to an empty string; the label getters
     * call m_executeApp.equals directly and so need it non-null.
     */
    private String m_executeApp = "executeSQL";
    public String getExecuteApp() {
    	if (m_executeApp == null)
    		return "";
    	else
    		return m_executeApp;
    }
    public void setExecuteApp(String value) { m_executeApp = value; }

    private String m_ctxType = "";
    public String getCtxType() { return m_ctxType; }
    public void setCtxType(String value) { m_ctxType = value; }

    private String m_targetName = "";
    public String getTargetName() { return m_targetName; }
    public void setTargetName(String value) { m_targetName = value; }

    private String m_targetType = "";
    public String getTargetType() { return m_targetType; }
    public void setTargetType(String value) { m_targetType = value; }

    private String m_title = "";
    public String getTitle() { return m_title; }
    public void setTitle(String value) { m_title = value; }
    
    /**
     * The bundle is fetched on every call; any m_executeApp other than the SQL constant counts as
     * command mode, so it picks EXECUTE_CMD_TITLE.
     */
    public String getMainPageTitle() {
        ResourceBundle mtrb = ResourceBundle.getBundle(MultiTargetMsg.class.getName(), m_locale);
        
        if (m_executeApp.equals(MultiTargetUtil.EXECUTE_APP_SQL)) {
            return mtrb.getString("EXECUTE_SQL_TITLE");
        } else {
            return mtrb.getString("EXECUTE_CMD_TITLE");
        }
    }
    
    private MultiTargetHistoryTable m_multiTargetHistoryTable = null;
    public MultiTargetHistoryTable getMultiTargetHistoryTable() { return m_multiTargetHistoryTable; }
    public void setMultiTargetHistoryTable(MultiTargetHistoryTable value) { m_multiTargetHistoryTable = value; }
    
    /**
     * History title and history button text are the same string by construction.
     */
    public String getHistoryTitle() {
        return getHistoryButtonText();
    }
    
    /**
     * Chooses the tip key by mode, exactly as the title and button getters do.
     */
    public String getHistoryTip() {
        ResourceBundle mtrb = ResourceBundle.getBundle(MultiTargetMsg.class.getName(), m_locale);
        
        if (m_executeApp.equals(MultiTargetUtil.EXECUTE_APP_SQL)) {
            return mtrb.getString("HISTORY_TIP_SQL");
        } else {
            return mtrb.getString("HISTORY_TIP_CMD");
        }
    }
    
    public String getHistoryButtonText() {
        ResourceBundle mtrb = ResourceBundle.getBundle(MultiTargetMsg.class.getName(), m_locale);
        
        if (m_executeApp.equals(MultiTargetUtil.EXECUTE_APP_SQL)) {
            return mtrb.getString("SQL_HISTORY");
        } else {
            return mtrb.getString("COMMAND_HISTORY");
        }
    }
    
    /**
     * Load title reuses the load button text, so both change together.
     */
    public String getLoadTitle() {
        return getLoadButtonText();
    }
    
    /**
     * SQL mode offers loading from a file; every other mode gets the OS-script key.
     */
    public String getLoadButtonText() {
        ResourceBundle mtrb = ResourceBundle.getBundle(MultiTargetMsg.class.getName(), m_locale);
        
        if (m_executeApp.equals(MultiTargetUtil.EXECUTE_APP_SQL)) {
            return mtrb.getString("LOAD_FROM_FILE");
        } else {
            return mtrb.getString("LOAD_OS_SCRIPT");
        }
    }

    private String m_showMoreExeStatusImage = "";
    public String getShowMoreExeStatusImage() { return m_showMoreExeStatusImage; }
    public void setShowMoreExeStatusImage(String value) { m_showMoreExeStatusImage = value; }

    private String m_showMoreExeStatusText = "";
    public String getShowMoreExeStatusText() { return m_showMoreExeStatusText; }
    public void setShowMoreExeStatusText(String value) { m_showMoreExeStatusText = value; }

    private String m_showMoreExecuteDateStart = "";
    public String getShowMoreExecuteDateStart() { return m_showMoreExecuteDateStart; }
    public void setShowMoreExecuteDateStart(String value) { m_showMoreExecuteDateStart = value; }

    private String m_showMoreExecuteDateEnd = "";
    public String getShowMoreExecuteDateEnd() { return m_showMoreExecuteDateEnd; }
    public void setShowMoreExecuteDateEnd(String value) { m_showMoreExecuteDateEnd = value; }

    private String m_showMoreExecuteElapsedTime = "";
    public String getShowMoreExecuteElapsedTime() { return m_showMoreExecuteElapsedTime; }
    public void setShowMoreExecuteElapsedTime(String value) { m_showMoreExecuteElapsedTime = value; }

    /**
     * Held by reference; whoever sets it keeps the same buffer, since neither accessor copies it.
     */
    private StringBuffer m_showMoreText = null;
    public StringBuffer getShowMoreText() { return m_showMoreText; }
    public void setShowMoreText(StringBuffer value) { m_showMoreText = value; }
    
    /**
     * Delegates to the result table, so m_multiTargetTable must be set before this is called.
     */
    public boolean isExecutionResultsAvailable() {
        return getMultiTargetTable().isExecutionResultsAvailable();
    }

    private boolean m_showCredentials = false;
    public boolean isShowCredentials() { return m_showCredentials; }
    public void setShowCredentials(boolean value) { m_showCredentials = value; }

    /**
     * Three-way choice: SQL mode asks for host and database credentials; command mode with target
     * type "oracle_database" asks for database host credentials; every other case asks for host
     * credentials only. For example, command mode with "host" selected yields HOST_CREDS.
     */
    public String getCredHeader() {
        ResourceBundle mtrb = ResourceBundle.getBundle(MultiTargetMsg.class.getName(), m_locale);

        if (m_executeApp.equals(MultiTargetUtil.EXECUTE_APP_SQL)) {
            return mtrb.getString("HOST_AND_DATABASE_CREDS");
        } else if (m_targetTypeSelectedValue.equals("oracle_database")) {
            return mtrb.getString("DATABASE_HOST_CREDS");
        } else {
            return mtrb.getString("HOST_CREDS");
        }
    }
    
    /**
     * Compared by isPrefCredClicked and isOverrideCredClicked; a value other than "USE_PREF_CRED"
     * or "OVERRIDE_PREF_CRED" makes both return false.
     */
    private String m_prefCredOption = "USE_PREF_CRED";
    public String getPrefCredOption() { return m_prefCredOption; }
    public void setPrefCredOption(String value) { m_prefCredOption = value; }

    private boolean m_renderPrefCredType = true;
    /**
     * Computed rather than read from the field: true only when preferred credentials are chosen
     * and the case is not command mode with an "oracle_database" target type. With override
     * credentials it is always false.
     */
    public boolean isRenderPrefCredType() {
        if (isPrefCredClicked()) {
            if (m_executeApp.equals(MultiTargetUtil.EXECUTE_APP_SQL)) {
                return true;
            } else if (m_targetTypeSelectedValue.equals("oracle_database")) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
            
        }
    }
    
    private String m_prefCredType = "NORMAL";
    public String getPrefCredType() { return m_prefCredType; }
    public void setPrefCredType(String value) { m_prefCredType = value; }

    /**
     * In SQL mode the privilege text is the fixed literal "SYSDBA", not a localized string; other
     * modes read PREF_CRED_LEVEL_PRIV from JobsResource.
     */
    public String getPrefCredPrivText() {
        if (m_executeApp.equals(MultiTargetUtil.EXECUTE_APP_SQL)) {
            return "SYSDBA";        
        } else {
            ResourceBundle jrb = ResourceBundle.getBundle(JobsResource.class.getName(), m_locale);
            return jrb.getString("PREF_CRED_LEVEL_PRIV");                    
        }
    }

    /**
     * Exact, case-sensitive match on the option string.
     */
    public boolean isPrefCredClicked() {
        if (m_prefCredOption.equals("USE_PREF_CRED"))
            return true;
        else
            return false;
    }

    public boolean isOverrideCredClicked() {
        if (m_prefCredOption.equals("OVERRIDE_PREF_CRED"))
            return true;
        else
            return false;
    }
    
    private String m_hostUsername = "";
    public String getHostUsername() { return m_hostUsername; }
    /**
     * Null becomes "" and surrounding whitespace is removed, so later equals("") checks see blank
     * input as empty.
     */
    public void setHostUsername(String value) {
        if (value == null) {
            m_hostUsername = "";
        } else {
            m_hostUsername = value.trim();
        }
    }

    private String m_hostPassword = "";
    public String getHostPassword() { return m_hostPassword; }
    /**
     * Returns "" when no password is stored and otherwise a fixed six-asterisk mask, so the real
     * value never goes back to the page through this getter.
     */
    public String getHostPasswordSecret() {
        if (m_hostPassword.equals("")) 
            return m_hostPassword;
        else
            return "******";
    }
    /**
     * Null and the exact mask are ignored, so a form submitted back with the mask keeps the stored
     * password; any other value, including "", replaces it. Unlike the usernames, passwords are
     * not trimmed.
     */
    public void setHostPasswordSecret(String value) { 
        if (value != null && !value.equals("******")) {
            m_hostPassword = value;
        }
    }
    
    private String m_databaseUsername = "";
    public String getDatabaseUsername() { return m_databaseUsername; }
    public void setDatabaseUsername(String value) {
        if (value == null) {
            m_databaseUsername = "";
        } else {
            m_databaseUsername = value.trim();
        }
    }

    private String m_databasePassword = "";
    public String getDatabasePassword() { return m_databasePassword; }
    /**
     * Same masking rule as the host password: "" stays "", anything else is shown as six
     * asterisks.
     */
    public String getDatabasePasswordSecret() { 
        if (m_databasePassword.equals("")) 
            return m_databasePassword;
        else
            return "******";
    }
    /**
     * Ignores null and the mask so a round-tripped form does not overwrite the stored database
     * password.
     */
    public void setDatabasePasswordSecret(String value) { 
        if (value != null && !value.equals("******")) {
            m_databasePassword = value;
        }
    }
    
    private String m_databaseRole = "NORMAL";
    public String getDatabaseRole() { return m_databaseRole; }
    public void setDatabaseRole(String value) { m_databaseRole = value; }

    private boolean m_databaseCredsRendered = true;
    /**
     * Both conditions must hold: override credentials chosen and the flag (default true) still
     * set. With preferred credentials this is false whatever the flag holds.
     */
    public boolean isDatabaseCredsRendered() { 
        if (m_prefCredOption.equals("OVERRIDE_PREF_CRED") && m_databaseCredsRendered) {
            return true;
        }
        return false;
    }
    public void setDatabaseCredsRendered(boolean value) { m_databaseCredsRendered = value; }

    private boolean m_sqlControlsRendered = true;
    public boolean isSqlControlsRendered() { return m_sqlControlsRendered; }
    public void setSqlControlsRendered(boolean value) { m_sqlControlsRendered = value; }

    private boolean m_maxRowsTipRendered = true;
    public boolean isMaxRowsTipRendered() { return m_maxRowsTipRendered; }
    public void setMaxRowsTipRendered(boolean value) { m_maxRowsTipRendered = value; }

    private boolean m_hostControlsRendered = true;
    public boolean isHostControlsRendered() { return m_hostControlsRendered; }
    public void setHostControlsRendered(boolean value) { m_hostControlsRendered = value; }

    private Date m_executeDate = null;
    public Date getExecuteDate() { return m_executeDate; }
    public void setExecuteDate(Date value) { m_executeDate = value; }

    private String m_executeRegion = null;
    public String getExecuteRegion() { return m_executeRegion; }
    public void setExecuteRegion(String value) { m_executeRegion = value; }

    /**
     * Passes locale, date and region to NLSUtil together, so m_executeDate and m_executeRegion are
     * meant to be set as a pair.
     */
    public String getFormattedExecuteDate() {
        return NLSUtil.getFormattedDateWithTZ(m_locale, m_executeDate, m_executeRegion);
    }
    
    /**
     * Header text follows the mode only; the target type is not considered here.
     */
    public String getExecuteTextHeader() {
        ResourceBundle mtrb = ResourceBundle.getBundle(MultiTargetMsg.class.getName(), m_locale);
        
        if (m_executeApp.equals(MultiTargetUtil.EXECUTE_APP_SQL)) {
            return mtrb.getString("SQL");
        } else {
            return mtrb.getString("HOST_COMMAND");
        }
    }

    /**
     * Same three-way choice as getCredHeader: SQL mode, command mode on "oracle_database" targets,
     * or plain hosts.
     */
    public String getWillBeExecutedInfo() {
        ResourceBundle mtrb = ResourceBundle.getBundle(MultiTargetMsg.class.getName(), m_locale);

        if (m_executeApp.equals(MultiTargetUtil.EXECUTE_APP_SQL)) {
            return mtrb.getString("WILL_BE_EXECUTED_DB");
        } else if (m_targetTypeSelectedValue.equals("oracle_database")) {
            return mtrb.getString("WILL_BE_EXECUTED_DB_HOST");
        } else {
            return mtrb.getString("WILL_BE_EXECUTED_HOST");
        }
    }
    
    private String m_schema = "";
    public String getSchema() { return m_schema; }
    /**
     * Unlike the other text setters, these three call trim directly, so callers must pass a
     * non-null value.
     */
    public void setSchema(String value) { 
        m_schema = value.trim();
    }

    private String m_tableName = "";
    public String getTableName() { return m_tableName; }
    public void setTableName(String value) { 
        m_tableName = value.trim();
    }

    private String m_file = "";
    public String getFile() { return m_file; }
    public void setFile(String value) { 
        m_file = value.trim();
    }

    private MultiTargetTable m_multiTargetTable = null;
    public MultiTargetTable getMultiTargetTable() { return m_multiTargetTable; }
    public void setMultiTargetTable(MultiTargetTable value) { m_multiTargetTable = value; }

    private MultiTargetPropsTable m_multiTargetPropsTable = null;
    public MultiTargetPropsTable getMultiTargetPropsTable() { return m_multiTargetPropsTable; }
    public void setMultiTargetPropsTable(MultiTargetPropsTable value) { m_multiTargetPropsTable = value; }

    private MultiTargetJobsTable m_multiTargetJobsTable = null;
    public MultiTargetJobsTable getMultiTargetJobsTable() { return m_multiTargetJobsTable; }
    public void setMultiTargetJobsTable(MultiTargetJobsTable value) { m_multiTargetJobsTable = value; }
    
    public String getLoadFromJobLibraryTip() {
        ResourceBundle mtrb = ResourceBundle.getBundle(MultiTargetMsg.class.getName(), m_locale);
        
        if (m_executeApp.equals(MultiTargetUtil.EXECUTE_APP_SQL)) {
            return mtrb.getString("LOAD_FROM_JOB_LIBRARY_TIP_SQL");
        } else {
            return mtrb.getString("LOAD_FROM_JOB_LIBRARY_TIP_CMD");
        }
    }

    private boolean m_saveResultsInTable = false;
    public boolean isSaveResultsInTable() { return m_saveResultsInTable; }
    public void setSaveResultsInTable(boolean value) { m_saveResultsInTable = value; }

    private boolean m_saveResultsInOMSFile = false;
    public boolean isSaveResultsInOMSFile() { return m_saveResultsInOMSFile; }
    public void setSaveResultsInOMSFile(boolean value) { m_saveResultsInOMSFile = value; }

    /**
     * Stored trimmed, and it may carry the masked IDENTIFIED BY clause that getSqlForExecute later
     * replaces.
     */
    private String m_sqlText = "";
    public String getSqlText() { return m_sqlText; }
    public void setSqlText(String value) { 
        if (value == null) {
            m_sqlText = "";
        } else {
            m_sqlText = value.trim();
        }
    }

    /**
     * Write-only from outside; the value is consumed only by getSqlForExecute.
     */
    private String m_sqlTextPassword = "";
    public void setSqlTextPassword(String value) { 
        if (value == null) {
            m_sqlTextPassword = "";
        } else {
            m_sqlTextPassword = value.trim();
        }
    }

    /**
     * The exact placeholder searched for in m_sqlText: a leading space, the keywords, and seven
     * asterisks in double quotes. Matching is case-sensitive and literal.
     */
    private static String m_identifiedBy = " IDENTIFIED BY \"*******\"";

    /**
     * Rebuilds the statement with the real password in place of the placeholder. Example:
     * m_sqlText `CREATE USER u IDENTIFIED BY "*******" QUOTA 1M` with password p gives `CREATE
     * USER u IDENTIFIED BY "p" QUOTA 1M`. Only the first occurrence is replaced; with no password
     * or no match the text is returned unchanged.
     */
    public String getSqlForExecute() {
        if (!m_sqlTextPassword.equals("")) {
            int idx = m_sqlText.indexOf(m_identifiedBy);
            if (idx != -1) {
                // firstPart ends just before the placeholder's leading space and lastPart begins
                // after its closing quote, so the rebuilt clause supplies the space and quotes
                // again.
                String firstPart = m_sqlText.substring(0, idx);
                String lastPart = m_sqlText.substring(idx + m_identifiedBy.length());

                return (firstPart + " IDENTIFIED BY \"" + m_sqlTextPassword + "\"" + lastPart);
            }
        }
        return m_sqlText;
    }
    
    private String m_hostCommandText = "";
    public String getHostCommandText() { return m_hostCommandText; }
    public void setHostCommandText(String value) { 
        if (value == null) {
            m_hostCommandText = "";
        } else {
            m_hostCommandText = value.trim();
        }
    }

    private String m_hostScriptText = "";
    public String getHostScriptText() { return m_hostScriptText; }
    public void setHostScriptText(String value) { 
        if (value == null) {
            m_hostScriptText = "";
        } else {
            m_hostScriptText = value.trim();
        }
    }
    
    private boolean m_propsDisclosed = false;
    public boolean isPropsDisclosed() { return m_propsDisclosed; }
    public void setPropsDisclosed(boolean value) { m_propsDisclosed = value; }
    
    /**
     * Page header for the processing page, chosen by mode alone.
     */
    public String getProcPageHeader() {
        ResourceBundle mtrb = ResourceBundle.getBundle(MultiTargetMsg.class.getName(), m_locale);
        
        if (m_executeApp.equals(MultiTargetUtil.EXECUTE_APP_SQL)) {        
            return mtrb.getString("PROC_EXECUTING_SQL"); 
        } else {
            return mtrb.getString("PROC_EXECUTING_CMD"); 
        }
    }

    /**
     * Wait instructions use the same three-way choice of database, database host or host wording.
     */
    public String getProcPageInstrWait() {
        ResourceBundle mtrb = ResourceBundle.getBundle(MultiTargetMsg.class.getName(), m_locale);

        if (m_executeApp.equals(MultiTargetUtil.EXECUTE_APP_SQL)) {
            return mtrb.getString("PROC_EXE_INSTR_WAIT_DATABASES");
        } else if (m_targetTypeSelectedValue.equals("oracle_database")) {
            return mtrb.getString("PROC_EXE_INSTR_WAIT_DB_HOSTS");
        } else {
            return mtrb.getString("PROC_EXE_INSTR_WAIT_HOSTS");
        }
    }

    /**
     * Cancel instructions follow the same branching as the wait instructions so the two stay
     * consistent.
     */
    public String getProcPageInstrCancel() {
        ResourceBundle mtrb = ResourceBundle.getBundle(MultiTargetMsg.class.getName(), m_locale);

        if (m_executeApp.equals(MultiTargetUtil.EXECUTE_APP_SQL)) {
            return mtrb.getString("PROC_EXE_INSTR_CANCEL_DATABASES");
        } else if (m_targetTypeSelectedValue.equals("oracle_database")) {
            return mtrb.getString("PROC_EXE_INSTR_CANCEL_DB_HOSTS");
        } else {
            return mtrb.getString("PROC_EXE_INSTR_CANCEL_HOSTS");
        }
    }
    
    //preset number of jobs still to be counted as succeeded or failed
    private int presetnum_suc_failed = 0;
    /**
     * All counter accessors synchronize on this bean, so a decrement from a worker thread cannot
     * interleave with a read or a set.
     */
    public synchronized int getPresetNum() { return presetnum_suc_failed; }
    
    /**
     * No lower bound: more decrements than the preset value drive it below zero.
     */
    public synchronized void decrementPresetNum() { --presetnum_suc_failed; }
    public synchronized void setPresetNum(int presetnum) { presetnum_suc_failed = presetnum; }
    
    //number of target rows in the result that succeeded
    private int m_numSucceeded = 0;
    public synchronized int getNumSucceeded() { return m_numSucceeded; }
    public synchronized void setNumSucceeded(int value) { m_numSucceeded = value; }
    
    //number of target rows in the result that failed
    private int m_numFailed = 0;
    public synchronized int getNumFailed() { return m_numFailed; }
    public synchronized void setNumFailed(int value) { m_numFailed = value; }
    
    /**
     * resetExecutingList also zeroes this field, but while holding only the executing list's lock,
     * not this monitor.
     */
    private int m_numRemaining = 0;
    public synchronized int getNumRemaining() { return m_numRemaining; }
    public synchronized void setNumRemaining(int value) { m_numRemaining = value; }
    
    /**
     * Fills the M_OF_N pattern with argument 0 as the remaining count and argument 1 as the result
     * table's row count; for 3 remaining of 10 targets the arguments are {3, 10}.
     * m_multiTargetTable must be set.
     */
    public synchronized String getNumRemainingForDisplay() {
        ResourceBundle mtrb = ResourceBundle.getBundle(MultiTargetMsg.class.getName(), m_locale);
        MessageFormat messageFormat = new MessageFormat(mtrb.getString("M_OF_N"));

        Object[] args = { new Integer(m_numRemaining), new Integer(m_multiTargetTable.getLength()) };

        return messageFormat.format(args);
    }

    /**
     * Names of targets currently running, in insertion order and without duplicates; the list
     * object is also the lock for every method that touches it.
     */
    private ArrayList m_executingList = new ArrayList();
    private boolean m_executingCanceled = false;

    /**
     * The list is cleared in place under its own lock, so every caller synchronizes on the same
     * monitor.
     */
    public void resetExecutingList() {
    	synchronized (m_executingList) {
        	m_executingList.clear();
        	m_numRemaining = 0;
    	}
    }

    /**
     * The contains check makes the list behave as an ordered set, so adding a name twice leaves
     * one entry.
     */
    public void addTargetToExecutingList(String targetName) {
    	synchronized (m_executingList) {
    		if (m_executingList != null && !m_executingList.contains(targetName)) {
    			if(s_log.isDebugEnabled())
    				s_log.debug(Thread.currentThread().getName()+" Adding target "+targetName+" to the executingList");
    			
    			m_executingList.add(targetName);
    		}
    	}
    }

    /**
     * Removes the first equal entry; an absent name changes nothing. Later entries shift down by
     * one, so the positions read by the item getters move.
     */
    public void removeTargetFromExecutingList(String targetName) {
    	synchronized (m_executingList) {
    		if (m_executingList != null) {
    			if(s_log.isDebugEnabled())
    				s_log.debug(Thread.currentThread().getName()+" Removing target "+targetName+" from the executingList");
    			
    			m_executingList.remove(targetName);
    		}
    	}
    }
    
    /**
     * An index at or past the end, or a null entry, yields "" so the page can show an empty slot;
     * the index must not be negative.
     */
    public String getTargetFromExecutingListAt(int index) {
    	synchronized (m_executingList) {
    		if (index >= m_executingList.size())
    			return "";
    		else if (m_executingList.get(index) == null)
    			return "";
    		else		
    			return (String)m_executingList.get(index);
    	}
    }

    /**
     * The array is sized to the whole list but at most the first five names are copied; for seven
     * running targets the array has length seven and its last two slots are null.
     */
    public String[] getExecutingTargetsList() {
    	synchronized (m_executingList) {
    		String []tglist = new String[m_executingList.size()];
    		for (int k = 0; k < m_executingList.size() && k != 5; k++) {
    			tglist[k] = (String)m_executingList.get(k);
    		}
    		return tglist;    		
    	}
    }

    /**
     * Five fixed display slots; each takes the list lock on its own, so consecutive slots may come
     * from different list states.
     */
    public String getExecutionItem0() { return getTargetFromExecutingListAt(0); }
    public String getExecutionItem1() { return getTargetFromExecutingListAt(1); }
    public String getExecutionItem2() { return getTargetFromExecutingListAt(2); }
    public String getExecutionItem3() { return getTargetFromExecutingListAt(3); }
    public String getExecutionItem4() { return getTargetFromExecutingListAt(4); }

    /**
     * Slot 0 has no rendered flag; slots 1 to 4 render only when non-empty. Each check reads its
     * slot twice, and the list can change between the two reads.
     */
    public boolean getExecutionItem1Rendered() { 
    	if (getExecutionItem1() != null && getExecutionItem1().length() > 0)
    		return true;
    	else
    		return false;
    }

    public boolean getExecutionItem2Rendered() { 
    	if (getExecutionItem2() != null && getExecutionItem2().length() > 0)
    		return true;
    	else
    		return false;
    }

    public boolean getExecutionItem3Rendered() { 
    	if (getExecutionItem3() != null && getExecutionItem3().length() > 0)
    		return true;
    	else
    		return false;
    }

    public boolean getExecutionItem4Rendered() { 
    	if (getExecutionItem4() != null && getExecutionItem4().length() > 0)
    		return true;
    	else
    		return false;
    }

    /**
     * Prompt for the running-targets area, using the same three-way branching as the other
     * processing-page texts.
     */
    public String getCurrentlyExecutingPrompt() {
        ResourceBundle mtrb = ResourceBundle.getBundle(MultiTargetMsg.class.getName(), m_locale);
        
        if (m_executeApp.equals(MultiTargetUtil.EXECUTE_APP_SQL)) {
            return mtrb.getString("DATABASES_CURR_EXECUTING");
        } else if (m_targetTypeSelectedValue.equals("oracle_database")) {
            return mtrb.getString("DB_HOSTS_CURR_EXECUTING");
        } else {
            return mtrb.getString("HOSTS_CURR_EXECUTING");
        }
    }

    private WorkProcessingBean wpb = null;
    /**
     * Only stored and returned here; nothing else in this class reads it.
     */
    public void setWorkProcessingBean(WorkProcessingBean wpb) {
        this.wpb = wpb;
    }
    public WorkProcessingBean getWorkProcessingBean() {
        return wpb;
    }

    // DB/Host target type drop down list support
    // For the result table filling
    private String m_targetTypeSelectedValue = "";
    /**
     * The label getters compare this with "oracle_database" to pick database-host wording in
     * command mode; the initial "" selects host wording.
     */
    public void setTargetTypeSelectedValue(String value) { m_targetTypeSelectedValue = value; }
    public String getTargetTypeSelectedValue() { return m_targetTypeSelectedValue; }

    // For showing in the drop down list box
    private String m_targetTypeSelectedText = "";
    public void setTargetTypeSelectedText(String value) { m_targetTypeSelectedText = value; }
    public String getTargetTypeSelectedText() { return m_targetTypeSelectedText; }

    // For remembering the selected choice
    private String m_targetTypeSelectedChoice = "";
    public void setTargetTypeSelectedChoice(String value) { m_targetTypeSelectedChoice = value; }
    public String getTargetTypeSelectedChoice() { return m_targetTypeSelectedChoice; }

    // For rendering the drop down list box
    private boolean m_targetTypeRendered = false;
    public void setTargetTypeRendered(boolean value) { m_targetTypeRendered = value; }
    public boolean getTargetTypeRendered() { return m_targetTypeRendered; }

    // For getting the list
    public Vector getTargetTypeList() {
    	Vector list = new Vector();
    	String label;

    	label = TargetMetricUtil.getLocalizedTargetTypeLabel(m_servletContext, m_locale, "oracle_database");
    	DictionaryData item = new DictionaryData();
    	item.put("targetTypeText", label);
        item.put("targetTypeValue", "oracle_database");
    	list.add(item);

    	label = TargetMetricUtil.getLocalizedTargetTypeLabel(m_servletContext, m_locale, "host");
    	item = new DictionaryData();
    	item.put("targetTypeText", label);
        item.put("targetTypeValue", "host");
    	list.add(item);

    	return list;
    }

    // For showing/hiding the switch to simple host control
    public boolean isSwitchToSimpleRendered() {
    	if (isHostControlsRendered()) {
    		if (m_multiTargetTable != null && m_multiTargetTable.getLength() > 0) {
    			if (((String)m_multiTargetTable.getDataAt(0, 29)).equals("host"))
    				return true;
    			else
    				return false;
    		} else {
    			return false;
    		}
    	} else {
    		return false;
    	}
    }

    private String m_switchToSimpleURL = "";
    public String getSwitchToSimpleURL() { return m_switchToSimpleURL; }
    public void setSwitchToSimpleURL(String value) { m_switchToSimpleURL = value; }

    private String m_remoteFileSelectorURL = "";
    public String getRemoteFileSelectorURL() { return m_remoteFileSelectorURL; }
    public void setRemoteFileSelectorURL(String value) { m_remoteFileSelectorURL = value; }

    private String m_fileOnBrowser = "";
    public String getFileOnBrowser() { return m_fileOnBrowser; }
    public void setFileOnBrowser(String value) { 
        if (value == null) {
            m_fileOnBrowser = "";
        } else {
            m_fileOnBrowser = value.trim();
        }
    }

    private String m_fileOnHost = "";
    public String getFileOnHost() { return m_fileOnHost; }
    public void setFileOnHost(String value) { 
        if (value == null) {
            m_fileOnHost = "";
        } else {
            m_fileOnHost = value.trim();
        }
    }

    /**
     * Defaults to loading from the browser; the other option values are not checked in this class.
     */
    private String m_loadFromFileOption = "LOAD_FROM_BROWSER";
    public String getLoadFromFileOption() { return m_loadFromFileOption; }
    public void setLoadFromFileOption(String value) { m_loadFromFileOption = value; }

    private String m_loadFromFileHost = "";
    public String getLoadFromFileHost() { return m_loadFromFileHost; }
    public void setLoadFromFileHost(String value) { 
        if (value == null) {
            m_loadFromFileHost = "";
        } else {
            m_loadFromFileHost = value.trim();
        }
    }

    private String m_loadFromFileHostLOVDest = "";
    public String getLoadFromFileHostLOVDest() { return m_loadFromFileHostLOVDest; }
    public void setLoadFromFileHostLOVDest(String value) { m_loadFromFileHostLOVDest = value; }

    private String m_loginUser = "";
    public String getLoginUser() { return m_loginUser; }
    public void setLoginUser(String value) { m_loginUser = value; }

    private String m_selectedHost = "";
    public String getSelectedHost() { return m_selectedHost; }
    public void setSelectedHost(String value) { m_selectedHost = value; }
    
    /**
     * Fills the SDK TITLE_WITH_USER pattern with argument 0 as m_loginUser and argument 1 as the
     * localized search-and-select title.
     */
    public String getSelectHostTitle() {
        ResourceBundle mtrb = ResourceBundle.getBundle(MultiTargetMsg.class.getName(), m_locale);
        String title = mtrb.getString("SEARCH_AND_SELECT_HOST");

        ResourceBundle sdkrb = ResourceBundle.getBundle(SDKUIMsg.class.getName(), m_locale);
        MessageFormat messageFormat = new MessageFormat(sdkrb.getString("TITLE_WITH_USER"));

        Object[] args = { m_loginUser, title };

        return messageFormat.format(args);
    }

    private String m_selectHostSearchCriteria = "";
    public String getSelectHostSearchCriteria() { return m_selectHostSearchCriteria; }
    public void setSelectHostSearchCriteria(String value) { 
        if (value == null) {
            m_selectHostSearchCriteria = "";
        } else {
            m_selectHostSearchCriteria = value.trim();
        }
    }

    private MultiTargetHostsTable m_multiTargetHostsTable = null;
    /**
     * Created on first access with this bean passed in, then reused on later calls.
     */
    public MultiTargetHostsTable getMultiTargetHostsTable() {
    	if (m_multiTargetHostsTable == null) {
    		m_multiTargetHostsTable = new MultiTargetHostsTable(this);
    	}
    	return m_multiTargetHostsTable;
    }

    /**
     * Load-from-host controls are disabled while the result table has no rows; the table must be
     * set.
     */
    public boolean isDisableLoadFromHostControls() {
    	if (m_multiTargetTable.getLength() == 0)
    		return true;
    	else
    		return false;
    }
    
    private boolean m_lovUpdateActive = false;
    public boolean isLOVUpdateActive() { return m_lovUpdateActive; }
    public void setLOVUpdateActive(boolean value) { m_lovUpdateActive = value; }

    /**
     * Joins column 2 of every row so that each entry, the first and last included, sits between
     * semicolons: rows "a" and "b" give ";a;b;". A missing or empty table gives ";".
     */
    public String getHostsTable() {
    	String hosts = ";";
    	if (m_multiTargetTable != null) {
    		for (int i = 0; i < m_multiTargetTable.getLength(); i++) {
    			hosts += ((String)m_multiTargetTable.getDataAt(i, 2));
    			hosts += ";";
    		}
    	}
    	return hosts;
    }

    public String getUnknownHostErrorMsg() {
        ResourceBundle mtrb = ResourceBundle.getBundle(MultiTargetMsg.class.getName(), m_locale);
        return mtrb.getString("UNKNOWN_HOST");
    }
    
    private boolean m_resultsPersistentOption = false;
    public boolean getResultsPersistentOption() { return m_resultsPersistentOption; }
    public void setResultsPersistentOption(boolean value) { m_resultsPersistentOption = value; }

    private String m_refreshRate = "2000";
    public String getRefreshRate() { return m_refreshRate; }
    public void setRefreshRate(String value) { m_refreshRate = value; }

    private int m_refreshCount = 0;
    public int getRefreshCount() { return m_refreshCount; }
    public void setRefreshCount(int value) { m_refreshCount = value; }

    private boolean m_ADAMode = false;
    public boolean isADAMode() { return m_ADAMode; }
    public void setADAMode(boolean value) { m_ADAMode = value; }
    
    public String getFilterName() { return m_multiTargetJobsTable.getFilterName(); }
    /**
     * Any option other than "USE_PREF_CRED" produces the override text, including values that
     * isOverrideCredClicked would reject.
     */
    public String getConfirmPageCredentialsText() {
        ResourceBundle jrb = ResourceBundle.getBundle(JobsResource.class.getName(), m_locale);

        if (isPrefCredClicked()) {
            return jrb.getString("USE_PREF_CRED");
        } else {
            return jrb.getString("OVERRIDE_PREF_CRED");                    
        }    	
    }

    /**
     * Lists every result row as "name (type)" joined by ", ", e.g. "db1 (t1), db2 (t2)". The name
     * comes from column 1 in SQL mode or in command mode on "oracle_database" targets, otherwise
     * from column 2; the type always comes from column 24. A missing or empty table gives "".
     */
    public String getConfirmPageTargetsList() {
    	String list = "";

    	if (m_multiTargetTable != null && m_multiTargetTable.getLength() > 0) {
    		// Both mode flags are computed once before the loop and call equals on the constant
    		// side, so a null m_executeApp or target type simply reads as false here.
    		boolean executeAppSQL = MultiTargetUtil.EXECUTE_APP_SQL.equals(m_executeApp);
    		boolean executeAppCMDWithDBTarget = "oracle_database".equals(m_targetTypeSelectedValue);
    		
    		for (int i = 0; i < m_multiTargetTable.getLength(); i++) {
    			String targetName;
    			if (executeAppSQL)
    				targetName = (String)(m_multiTargetTable.getDataAt(i, 1));
    			else if (executeAppCMDWithDBTarget)
    				targetName = (String)(m_multiTargetTable.getDataAt(i, 1));
    			else
    				targetName = (String)(m_multiTargetTable.getDataAt(i, 2));
    			String targetType = (String)(m_multiTargetTable.getDataAt(i, 24));
    			// The separator is added before every entry except the first, so the list never
    			// starts or ends with a comma.
    			if (i > 0) {
    				list += ", ";
    			}
                list += (targetName + " (" + targetType + ")");
    		}
    	}
    	return list;
    }
}

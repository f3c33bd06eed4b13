/*
 * Holds English display labels for the Reorganize, database clone, Move Occupant, Data Guard
 * standby and ASM migration job types. Each key is a job-type prefix, an underscore, and a
 * parameter or step name. The class is a ListResourceBundle with no locale suffix, so
 * ResourceBundle.getBundle treats it as the base bundle for this name. ListResourceBundle calls
 * getContents to read the static contents table and answers getString and getObject lookups from
 * it. The only state is that one static array, so the class needs no setup beyond construction.
 */
package oracle.sysman.resources.eml.jobs;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle directly. A key missing from this table is looked up only in a parent
 * bundle, if ResourceBundle.getBundle has attached one. When getBundle loads this class as the
 * base bundle it attaches none, so getString on an unknown key throws MissingResourceException.
 * Every value in the table is a String literal, so getString never has to cast a non-String value
 * here.
 */
public class UtilitiesJobMsg
        extends ListResourceBundle
{
    /**
     * ResourceBundle.getBundle creates the bundle by reflection through a public no-argument
     * constructor. Removing this constructor or narrowing its access would make loading fail. It
     * does no work, because the table is static and is read later through getContents.
     */
    public UtilitiesJobMsg() { }

    /**
     * ListResourceBundle calls this when it first needs a lookup and indexes each two-element row.
     * The first element is the String key and the second is the non-null value; a null key or
     * value, or a non-String key, raises an exception while the table is indexed. For example, the
     * row for Convert_jobName lets getString("Convert_jobName") return "Job Name", while a
     * differently cased key such as "Convert_JobName" is not found in this table.
     */
    public Object[][] getContents() {
        // Returns the shared static array itself rather than a copy, so every call hands back the
        // same object. A caller that changes a row therefore changes what any later indexing of
        // this table sees.
        return contents;
    }

    /**
     * Rows are grouped by job-type prefix in the order Reorganize, DBClone, MoveOccupant,
     * DGCreateStandby and Convert. A row whose name repeats its prefix, such as DBClone_DBClone,
     * gives the job type's title, and Reorganize and MoveOccupant also carry a _Command row. The
     * DBClone and Convert rows mix labels for job inputs (homes, SIDs, credentials, file names)
     * with labels for steps. Labels beginning "Switch Mechanism" name a choice between
     * alternatives such as HTTP and FTP transfer. Distinct keys can share text, for example
     * DBClone_copyControlFile and DBClone_copyControlFile2, so a label does not map back to one
     * key.
     */
    static final Object[][] contents = {
        {"Reorganize_Reorganize", "Reorganize"},
        {"Reorganize_host_username", "Username"},
        {"Reorganize_host_password", "Password"},
        { "Reorganize_db_username", "DB Username" },
        { "Reorganize_db_password", "DB Password" },
        {"Reorganize_role", "DB Role"},
        { "Reorganize_tns", "TNS" },
        { "Reorganize_oracle_home", "Oracle Home" },
        { "Reorganize_oracle_sid", "Oracle SID" },
        { "Reorganize_script_name", "Script" },
        {
            "Reorganize_spool_name", "Spool File"
        },
        { "Reorganize_Command", "Reorganize" },
        { "DBClone_DBClone", "Clone Database" },
        {
            "DBClone_clonePurpose", "Clone Purpose"
        },
        { "DBClone_sourceOracleHome", "Source Oracle Home" },
        { "DBClone_sourceOracleSide", "Source Oracle SID" },
        { "DBClone_sourceDBUsername", "Source Database Username" },
        {
            "DBClone_sourceUsername", "Source Host Username"
        },
        { "DBClone_spfileUsed", "Spfile Used" },
        {
            "DBClone_initMaxLogSeqNum", "Max Log Sequence Number"
        },
        { "DBClone_filteredInitParams", "Filtered Initialization Parameters" },
        { "DBClone_modifiedInitParamNames",
         "Modified Initialization Parameter Names" },
        { "DBClone_modifiedInitParamValues",
         "Modified Initialization Parameter Values" },
        {
            "DBClone_sourceTempDir", "Source Working Directory"
        },
        { "DBClone_sourcePasswdFile", "Source Password File" },
        { "DBClone_srcTempPasswdFile", "Source Temporary Password File" },
        {
            "DBClone_sourceInitFile", "Source Initialization File"
        },
        { "DBClone_sourceCtlFile", "Source Control File" }, {
            "DBClone_srcBackupPieceNames", "Source Backup Piece Name"
        },
        { "DBClone_srcBackupArchName", "Source Backup Archive Log Name" },
        { "DBClone_srcArchNamePrefix", "Source Archive Log Name Prefix" },
        {
            "DBClone_srcTNSAddr", "Source TNS Address"
        },
        { "DBClone_destTNSAddr", "Destination TNS Address" } ,
        { "DBClone_stepType", "Step Type" },
        {
            "DBClone_retainBackupSet", "Retain Backup Set"
        },
        { "DBClone_useExistingBackupSet", "Use Existing Backup Set" },
        { "DBClone_existingArchNamePrefix",
         "Existing Archive Log Name Prefix" },
        { "DBClone_coldCloneFlag", "Cold Clone Flag" }, {
            "DBClone_ftpHttp", "File Transfer Mechanism"
        }, { "DBClone_sourcePasswdFileUsage",
               "Source Password File Usage" },
        { "DBClone_destOracleHome", "Destination Oracle Home" },
        { "DBClone_destOracleSid", "Destination Oracle SID" },
        { "DBClone_destDbName", "Destination Database Name" },
        { "DBClone_destUsername", "Destination Host Username" }, {
            "DBClone_destPasswdFile", "Destination Password File"
        },
        { "DBClone_destInitFile", "Destination Initialization File" },
        {
            "DBClone_destCtlFile", "Destination Control File"
        }, {"DBClone_controlfile_max_info", "Control File Max Infomation"},
        { "DBClone_datafile_num_array", "Datafile Number Array" },
        {
            "DBClone_datafile_name_array", "Datafile Name Array"
        }, { "DBClone_online_datafile_name_string", "Datafile Name String" },
        { "DBClone_adminInitFile", "Administration Initialization File" }, {
            "DBClone_offline_datafile_name_string", "Offline Datafile Name String"
        },
        { "DBClone_logfile_group_string", "Log File Group String" },
        { "DBClone_logfile_name_string", "Log File Name String" } ,
        { "DBClone_controlfile_name_string", "Control File Name String" },
        {
            "DBClone_tempfile_name_string", "Temporary File Name String"
        },
        {"DBClone_tempfile_tablespace_string", "Temporary Tablespace String"},
        { "DBClone_tempfile_size_string", "Temporary File Size String" },
        { "DBClone_tempfile_autoextend_string",
         "Temporary File Auto-extend String" },
        {
            "DBClone_destTempDir", "Destination Working Directory"
        }, { "DBClone_destBackupPieceNames", "Destination Backup Piece Names" },
        { "DBClone_destBackupArchName",
         "Destination Backup Archive Log Name" }, {
            "DBClone_destArchNamePrefix", "Destination Archive Log Name Prefix"
        }, { "DBClone_destListenerName", "Destination Listener Name" }, {
            "DBClone_destListenerFile", "Destination Listener File"
        },
        { "DBClone_logfile_orig_name_string",
         "Log File Original Name String" }, {
            "DBClone_datafile_name_string", "Datafile Name String"
        },
        { "DBClone_datafile_orig_name_string",
         "Datafile Original Name String" },
        { "DBClone_is_standby", "Is Standby" }, {
            "DBClone_dgOpts", "Data Guard Options"
        },
        { "DBClone_isAddTarget", "Is Add Target" }, {
            "DBClone_em_target_name", "EM Target Name"
        },
        { "DBClone_em_target_type", "EM Target Type" }, {
            "DBClone_destPort", "Destination Port"
        },
        { "DBClone_destDBUsername", "Destination Database Username" }, {
            "DBClone_destDirCreationInput", "Destination Directory Creation Input"
        },
        { "DBClone_paramDelimiter", "Parameter Delimiter" },
        {
            "DBClone_sourcePrepareInput", "Source Preparation Input"
        },
        { "DBClone_sourceCloningPreparation", "Souce Cloning Preparation" },
        {
            "DBClone_destDirCreation", "Destination Directories Creation"
        },
        { "DBClone_copyOrTransferInitPasswdFiles",
         "Copy or Transfer Initialization and Password Files" }, {
            "DBClone_copyInitPasswdFiles", "Copy Initialization and Password Files"
        },
        { "DBClone_transferInitPasswdFiles",
         "Transfer Initialization and Password Files" },
        { "DBClone_switchTransferInitPasswdFiles",
         "Switch Mechanism for Transferring Initialization and Password Files" },
        { "DBClone_httpInitPasswdFiles",
         "Transfer Initialization and Password Files via HTTP" },
        {
            "DBClone_httpInitFile", "Transfer Initialization Files via HTTP"
        },
        {"DBClone_httpPasswordFile", "Transfer Password Files via HTTP"},
        { "DBClone_ftpInitPassworddFiles",
         "Transfer Initialization and Password Files via FTP" },
        { "DBClone_destCloningPreparation", "Destination Cloning Preparation" },
        { "DBClone_backupTransferRestoreDatafiles",
         "Backup Transfer and Restore Datafiles" },
        { "DBClone_backupOneDatafile", "Backup One Datafile" }, {
            "DBClone_transferRestoreOneDatafile", "Transfer and Restore One Datafile"
        },
        { "DBClone_restoreOneDatafileSameHost", "Restore One Datafile on Same Host" }, {
            "DBClone_transferAndRestoreOneDatafile", "Transfer and Restore One Datafile"
        }, { "DBClone_switchTransferAndRestoreOneDatafile",
               "Switch Mechanism for Transferring and Restoring One Datafile" },
        {
            "DBClone_httpOneDatafile", "Transfer One Datafile via HTTP"
        },
        { "DBClone_ftpOneDatafile", "Transfer One Datafile via FTP" }, {
            "DBClone_restoreOneDatafile", "Restore One Datafile"
        },
        { "DBClone_createControlFile", "Create Control File" }, {
            "DBClone_createControlFile2", "Re-create Control File"
        },
        { "DBClone_switchColdHotClone", "Switch Mechanism for Cloning Type" },
        { "DBClone_openSourceDatabaseAfterClodClone", "Open Source Database after Cold Clone" },
        {
            "DBClone_hotCloneStepSet", "Hot Clone Step Set"
        },
        { "DBClone_switchHotCloneStepSet", "Switch Mechanism for Hot Clone" },
        { "DBClone_archiveCurrentLogsSameHostSet", "Archive Current Logs on Same Host" },
        {
            "DBClone_switchArchiveCurrentLogsSameHost",
            "Switch Mechanism for Archiving Current Logs on Same Host"
        },
        { "DBClone_archiveCurrentLogsSameHostNewBackup",
         "Archive Current Log for New Backup on Same Host" },
        {
            "DBClone_restoreCurrentLogsSameHostExistingBackup",
            "Restore Current Logs for Existing Backup on Same Host"
        },
        { "DBClone_backupTransferRestoreCurrentLogs", "Backup Transfer and Restore Current Logs" },
        { "DBClone_archiveCurrentLogs", "Archive Current Logs" },
        { "DBClone_switchTransferCurrentLogs", "Switch Mechanism for Transferring Current Logs" },
        { "DBClone_httpCurrentLogs", "Transfer Current Logs via HTTP" },
        { "DBClone_ftpCurrentLogs", "Transfer Current Logs via FTP" },
        {
            "DBClone_restoreCurrentLogs", "Restore Current Logs"
        }, { "DBClone_copyOrTransferControlFile", "Copy or Transfer Control File" },
        {
            "DBClone_copyOrTransferControlFile2", "Copy or Transfer Control File"
        },
        { "DBClone_transferControlFile", " Transfer Control File" }, {
            "DBClone_transferControlFile2", " Transfer Control File"
        },
        { "DBClone_httpControlFile", "Transfer Control File via HTTP" }, {
            "DBClone_httpControlFile2", "Transfer Control File via HTTP"
        },
        { "DBClone_ftpControlFile", "Transfer Control File via FTP" }, {
            "DBClone_ftpControlFile2", "Transfer Control File via FTP"
        },
        { "DBClone_recoverDatabase", "Recover Database" }, {
            "DBClone_postCloning", "Post Cloning"
        },
        { "DBClone_addTempFiles", "Add Temporary Files" }, {
            "DBClone_createStandby", "Create Standby Database"
        },
        {"DBClone_switchAddEMTarget", "Switch for Adding EM Target"},
        {"DBClone_notAddEMTarget", "Skip Adding EM Target"},
        {
            "DBClone_addEMTarget", "Add EM Target"
        },
        { "DBClone_addEMTargetToRepository", "Add EM Target to Repository" },
        { "DBClone_addEMTargetToEMD", "Add EM Target to EMD" },
        {"DBClone_cleanupSourceTempDir", "Cleanup Source Temporary Directory"},
        { "DBClone_addTempFilesInput", "Add Temporary Files Input" },
        { "DBClone_createStandbyInput", "Create Standby Input" },
        {"DBClone_destCloningPreparationInput", "Destination Cloning Preparation Input"},
        { "DBClone_destDBPassword", "Destination Databsae Password" },
        {
            "DBClone_destPassword", "Destination Host Password"
        },
        { "DBClone_recoverDatabaseInput", "Recover Database Input" },
        {
            "DBClone_sourceDBPassword", "Source Database Password"
        },
        { "DBClone_sourcePassword", "Source Host Password" }, {
            "DBClone_copyControlFile", "Copy Control File"
        },
        { "DBClone_copyControlFile2", "Copy Control File" }, {
            "DBClone_switchTransferControlFile", "Switch Mechanism for Transferring Control File"
        },
        { "DBClone_transferExternalFiles", "Transfer External Files" }, {
            "DBClone_switchTransferExternalFiles", "Switch Mechanism for Transferring External Files"
        },
        { "DBClone_transferOneExternalFile", "Transfer External One File" }, {
            "DBClone_switchTransferExternalFile", "Switch Mechanism for Transferring One External File"
        },
        { "DBClone_httpExternalFile", "Transfer External File via HTTP" }, {
            "DBClone_httpOneExternalFile", "Transfer One External File via HTTP"
        },
        { "DBClone_ftpExternalFile", "Transfer External File via FTP" }, {
            "DBClone_TransferExternalFilesNFS", "Transfer External Files for NFS Mounting Case"
        },
        { "DBClone_switchTransferExternalFilesNFS", "Switch Mechanism for Transferring External Files for NFS Mounting Case" }, {
            "DBClone_httpExternalFileNFS", "Transfer External File via HTTP for NFS Mounting Case"
        },
        { "DBClone_httpOneExternalFileNFS", "Transfer One External File via HTTP for NFS Mounting Case" }, {
            "DBClone_NFS", "Sharing Working Directory via NFS Mounting"
        },
        { "DBClone_compressBackupFiles", "Compress the backup datafiles in the working directory" }, {
            "DBClone_restartStandby", "Restart Standby Database"
        },
        { "MoveOccupant_MoveOccupant", "Move Occupant" }, {
            "MoveOccupant_sql_script", "SQL Script"
        },
        { "MoveOccupant_host_username", "Username" }, {
            "MoveOccupant_host_password", "Password"
        },
        { "MoveOccupant_db_username", "DB Username" }, {
            "MoveOccupant_db_password", "DB Password"
        },
        { "MoveOccupant_Command", "Move Occupant" }, {
            "MoveOccupant_db_role_suffix", "DB Role"
        },
        {
            "DGCreateStandby_DGCreateStandby",
            "Data Guard Create Standby"
        },
        { "Convert_Convert", "Migrate Database To ASM" }, {
            "Convert_hostUsername", "Host Username"
        },
        { "Convert_dbUsername", "Database Username" }, {
            "Convert_oracleHome", "Oracle Home"
        },
        { "Convert_oracleSid", "Oracle SID" }, {
            "Convert_isMigrateDBFiles", "Setup Database Area"
        },
        { "Convert_isMigrateRecoveryFiles", "Setup Recovery Area" }, {
            "Convert_pfileFullName", "Init Parameter File Path"
        },
        { "Convert_dbFilesLoc", "Database Area Location" }, {
            "Convert_multiplexLocsArray", "Locations For Multiplexing Control Files And Redo Logs"
        },
        { "Convert_isMigrateSPFile", "Migrate Persistent Initialization Parameter File (SPFILE)" },
        { "Convert_migratedSpfile", "SPFILE To Be Created" }, {
            "Convert_isDeleteSourceDB", "Delete Source Database After Migration"
        },
        { "Convert_recoveryFilesLoc", "Recovery Area Location" }, {
            "Convert_recoveryFilesSize", "Recovery Area Size"
        },
        {"Convert_deleteArchLocation", "Archived Logs To Be Deleted"},
        { "Convert_isSetupRecoveryAreaOnly", "Setup Recovery Area Without Migrating Files" }, {
            "Convert_logBackupLoc", "Temporary Location To Store Online Logs"
        },
        { "Convert_changeTrackingFlag", "Block Change Tracking Flag" }, {
            "Convert_flashbackFlag", "Flashback Database Flag"
        },
        { "Convert_hotMigrationFlag", "Hot Migration Flag" }, {
            "Convert_suspendSwitchDatabaseFlag", "Suspend Switching Database Flag"
        },
        { "Convert_preMigrationInput", "Large Input For Migration Preparation" }, {
            "Convert_switchDatabaseInput", "Large Input For Switching Database To ASM"
        },
        { "Convert_jobName", "Job Name" }, {
            "Convert_jobOwner", "Job Owner"
        },
        { "Convert_preMigration", "Migration Preparation" }, {
            "Convert_switchSuspendSwitchDatabase", "Switch Mechanism for Suspending Switching Database To ASM"
        },
        { "Convert_suspendSwitchDatabase", "Suspend Switching Database To ASM" }, {
            "Convert_noSuspendSwitchDatabase", "Skip Suspending Switching Database To ASM"
        },
        { "Convert_switchDatabase", "Switch Database To ASM" },
        { "Convert_postMigration", "Post Migration" } };
}

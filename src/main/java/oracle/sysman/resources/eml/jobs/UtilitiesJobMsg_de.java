/*
 * Supplies German display strings for jobs, keyed by a prefix per job type (Reorganize_, DBClone_,
 * MoveOccupant_, DGCreateStandby_, Convert_) followed by a field or step name. The JDK
 * resource-bundle machinery finds the class through the _de suffix on its name, then calls
 * getContents once to fill its own lookup table. It answers later getString or getObject calls
 * from that table. All state is the single static array, which is built once when the class is
 * initialized and is never written to after that point.
 */
package oracle.sysman.resources.eml.jobs;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class when the base name
 * oracle.sysman.resources.eml.jobs.UtilitiesJobMsg is requested for a German locale. For
 * Locale.GERMANY (de_DE) the lookup tries a UtilitiesJobMsg_de_DE class first, then falls back to
 * this one if that class can't be found. A key that isn't in the table is passed to the parent
 * bundle when one has been set; if no bundle in the chain has it, getString throws
 * MissingResourceException. The class needs a public no-argument constructor so getBundle can
 * create it by reflection, and it has one because it declares no constructors.
 */
public class UtilitiesJobMsg_de extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this method lazily, on the first key lookup or key enumeration, and
     * copies each row into a HashMap. Every row must have a non-null String key at index 0 and a
     * non-null value at index 1; otherwise that loading step throws NullPointerException. If a key
     * appears twice, the later row's value replaces the earlier one in the map. The copy is made
     * only once per bundle instance, so later changes to the array are not seen by lookups that
     * bundle has already served.
     */
    public Object[][] getContents() {
        // Hands back the shared static array itself rather than a copy, so every instance of this
        // bundle reads the same rows. The base class needs nothing more, because it builds its
        // lookup table from this array.
        return contents;
    }
    
    static final Object[][] contents = { 
    
        { "Reorganize_Reorganize", "Reorganisieren" },
        
        { "Reorganize_host_username", "Benutzername" },
        { "Reorganize_host_password", "Kennwort" },
        { "Reorganize_db_username", "DB-Benutzername" },
        { "Reorganize_db_password", "DB-Kennwort" },
        { "Reorganize_role", "DB-Rolle" },
        { "Reorganize_tns", "TNS" },
        { "Reorganize_oracle_home", "Oracle-Standardverzeichnis" },
        { "Reorganize_oracle_sid", "Oracle-SID" },
        { "Reorganize_script_name", "Skript" },
        { "Reorganize_spool_name", "Spool-Datei" },
        { "Reorganize_Command", "Reorganisieren" },
        
        
        { "DBClone_DBClone", "Datenbank clonen" },
        
        { "DBClone_clonePurpose", "Clonen-Zweck" },
        { "DBClone_sourceOracleHome", "Quell-Oracle-Standardverzeichnis" },
        { "DBClone_sourceOracleSide", "Oracle-Quell-SID" },
        { "DBClone_sourceDBUsername", "Quelldatenbank-Benutzername" },
        { "DBClone_sourceUsername", "Quell-Host-Benutzername" },
        { "DBClone_spfileUsed", "Benutzte Spfile" },
        { "DBClone_initMaxLogSeqNum", "Max. Log-Sequenznummer" },
        { "DBClone_filteredInitParams", "Gefilterte Initialisierungsparameter" },
        { "DBClone_modifiedInitParamNames", "Namen von geänderten Initialisierungsparametern" },
        { "DBClone_modifiedInitParamValues", "Werte von geänderten Initialisierungsparametern" },
        { "DBClone_sourceTempDir", "Quell-Arbeitsverzeichnis" },
        { "DBClone_sourcePasswdFile", "Quell-Kennwortdatei" },
        { "DBClone_srcTempPasswdFile", "Temporäre Quell-Kennwortdatei" },
        { "DBClone_sourceInitFile", "Quell-Initialisierungsdatei" },
        { "DBClone_sourceCtlFile", "Quell-Kontrolldatei" },
        { "DBClone_srcBackupPieceNames", "Name von Quell-Backup-Piece" },
        { "DBClone_srcBackupArchName", "Name von Quell-Backup-Archive-Log" },
        { "DBClone_srcArchNamePrefix", "Präfix von Quell-Archive-Log-Namen" },
        { "DBClone_srcTNSAddr", "TNS-Quelladresse" },
        
        { "DBClone_destTNSAddr", "TNS-Zieladresse" },
        { "DBClone_stepType", "Schritt-Typ" },
        { "DBClone_retainBackupSet", "Backup Set beibehalten" },
        { "DBClone_useExistingBackupSet", "Bestehendes Backup Set verwenden" },
        { "DBClone_existingArchNamePrefix", "Präfix von bestehendem Archive Log-Namen" },
        { "DBClone_coldCloneFlag", "Flag für Offline Clonen" },
        { "DBClone_ftpHttp", "Dateitransferverfahren" },
        { "DBClone_sourcePasswdFileUsage", "Verwendung von Quell-Kennwortdatei" },
        { "DBClone_destOracleHome", "Oracle-Ziel-Standardverzeichnis" },
        { "DBClone_destOracleSid", "Oracle-Ziel-SID" },
        { "DBClone_destDbName", "Ziel-Datenbankname" },
        { "DBClone_destUsername", "Ziel-Host-Benutzername" },
        { "DBClone_destPasswdFile", "Ziel-Kennwortdatei" },
        { "DBClone_destInitFile", "Ziel-Initialisierungsdatei" },
        { "DBClone_destCtlFile", "Ziel-Kontrolldatei" },
        { "DBClone_controlfile_max_info", "Max. Infomationen für Kontrolldatei" },
        { "DBClone_datafile_num_array", "Array von Datendateinummern" },
        { "DBClone_datafile_name_array", "Array von Datendateinamen" },
        { "DBClone_online_datafile_name_string", "Zeichenfolge für Datendateiname" },
        { "DBClone_adminInitFile", "Administrations-Initialisierungsdatei" },
        { "DBClone_offline_datafile_name_string", "Zeichenfolge für Offline-Datendateiname" },
        { "DBClone_logfile_group_string", "Zeichenfolge für Log-Dateigruppe" },
        { "DBClone_logfile_name_string", "Zeichenfolge für Log-Dateiname" },
        { "DBClone_controlfile_name_string", "Zeichenfolge für Kontrolldateiname" },
        { "DBClone_tempfile_name_string", "Zeichenfolge für temporären Dateinamen" },
        { "DBClone_tempfile_tablespace_string", "Zeichenfolge für temporären Tablespace" },
        { "DBClone_tempfile_size_string", "Zeichenfolge für Größe von temporärer Datei" },
        { "DBClone_tempfile_autoextend_string", "Zeichenfolge für automatische Erweiterung von temporärer Datei" },
        { "DBClone_destTempDir", "Ziel-Arbeitsverzeichnis" },
        { "DBClone_destBackupPieceNames", "Name von Ziel-Backup-Piece" },
        { "DBClone_destBackupArchName", "Name von Ziel-Backup-Archive-Log" },
        { "DBClone_destArchNamePrefix", "Präfix von Name von Ziel-Archive-Log" },
        { "DBClone_destListenerName", "Ziel-Listener-Name" },
        { "DBClone_destListenerFile", "Ziel-Listener-Datei" },
        { "DBClone_logfile_orig_name_string", "Zeichenfolge für Originalname von Log-Datei" },
        { "DBClone_datafile_name_string", "Zeichenfolge für Datendateiname" },
        { "DBClone_datafile_orig_name_string", "Zeichenfolge für Datendatei-Originalname" },
        { "DBClone_is_standby", "Ist Standby" },
        
        { "DBClone_dgOpts", "Data Guard-Optionen" },
        
        { "DBClone_isAddTarget", "Ist Ziel für Hinzufügen" },
        { "DBClone_em_target_name", "EM-Zielname" },
        { "DBClone_em_target_type", "EM-Zieltyp" },
        { "DBClone_destPort", "Ziel-Port" },
        { "DBClone_destDBUsername", "Zieldatenbank-Benutzername" },
        { "DBClone_destDirCreationInput", "Eingabe für Erstellen von Zielverzeichnis" },
        { "DBClone_paramDelimiter", "Parameter-Begrenzungszeichen" },
        { "DBClone_sourcePrepareInput", "Eingabe von Quellvorbereitung" },
        
        { "DBClone_sourceCloningPreparation", "Vorbereitung von Quell-Cloning" },
        { "DBClone_destDirCreation", "Erstellen von Zielverzeichnissen" },
        { "DBClone_copyOrTransferInitPasswdFiles", "Initialisierungs- und Kennwortdateien kopieren oder übertragen" },
        { "DBClone_copyInitPasswdFiles", "Initialisierungs- und Kennwortdateien kopieren" },
        { "DBClone_transferInitPasswdFiles", "Initialisierungs- und Kennwortdateien übertragen" },
        { "DBClone_switchTransferInitPasswdFiles", "Switch-Verfahren für Übertragen von Initialisierungs- und Kennwortdateien" },
        { "DBClone_httpInitPasswdFiles", "Initialisierungs- und Kennwortdateien über HTTP übertragen" },
        { "DBClone_httpInitFile", "Initialisierungsdateien über HTTP übertragen" },
        { "DBClone_httpPasswordFile", "Kennwortdateien über HTTP übertragen" },
        { "DBClone_ftpInitPassworddFiles", "Initialisierungs- und Kennwortdateien über FTP übertragen" },
        
        { "DBClone_destCloningPreparation", "Vorbereitung von Ziel-Cloning" },
        { "DBClone_backupTransferRestoreDatafiles", "Backup, Übertragen und Wiederherstellen von Datendateien" },
        { "DBClone_backupOneDatafile", "Backup von einer Datendatei" },
        { "DBClone_transferRestoreOneDatafile", "Übertragen und Wiederherstellen von einer Datendatei" },
        { "DBClone_restoreOneDatafileSameHost", "Wiederherstellen von einer Datendatei auf demselben Host" },
        { "DBClone_transferAndRestoreOneDatafile", "Übertragen und Wiederherstellen von einer Datendatei" },
        { "DBClone_switchTransferAndRestoreOneDatafile", "Switch-Verfahren für Übertragen und Wiederherstellen von einer Datendatei" },
        { "DBClone_httpOneDatafile", "Eine Datendatei über HTTP übertragen" },
        { "DBClone_ftpOneDatafile", "Eine Datendatei über FTP übertragen" },
        { "DBClone_restoreOneDatafile", "Wiederherstellen von einer Datendatei" },
        { "DBClone_createControlFile", "Kontrolldatei erstellen" },
        { "DBClone_createControlFile2", "Kontrolldatei neu erstellen" },
        { "DBClone_switchColdHotClone", "Switch-Verfahren für Cloning-Typ" },
        { "DBClone_openSourceDatabaseAfterClodClone", "Quell-Datenbank nach Offline Clonen öffnen" },
        { "DBClone_hotCloneStepSet", "Schritt für Online Clonen festgelegt" },
        { "DBClone_switchHotCloneStepSet", "Switch-Verfahren für Online Clonen" },
        { "DBClone_archiveCurrentLogsSameHostSet", "Aktuelle Logs auf demselben Host archivieren" },
        { "DBClone_switchArchiveCurrentLogsSameHost", "Switch-Verfahren für Archivieren von aktuellen Logs auf demselben Host" },
        { "DBClone_archiveCurrentLogsSameHostNewBackup", "Aktuelles Log für neues Backup auf demselben Host archivieren" },
        { "DBClone_restoreCurrentLogsSameHostExistingBackup", "Aktuelle Logs für bestehendes Backup auf demselben Host wiederherstellen" },
        { "DBClone_backupTransferRestoreCurrentLogs", "Backup, Übertragen und Wiederherstellen von aktuellen Logs" },
        { "DBClone_archiveCurrentLogs", "Aktuelle Logs archivieren" },
        { "DBClone_switchTransferCurrentLogs", "Switch-Verfahren für Übertragen von aktuellen Logs" },
        { "DBClone_httpCurrentLogs", "Aktuelle Logs über HTTP übertragen" },
        { "DBClone_ftpCurrentLogs", "Aktuelle Logs über FTP übertragen" },
        { "DBClone_restoreCurrentLogs", "Aktuelle Logs wiederherstellen" },
        
        { "DBClone_copyOrTransferControlFile", "Kontrolldatei kopieren oder übertragen" },
        { "DBClone_copyOrTransferControlFile2", "Kontrolldatei kopieren oder übertragen" },
        { "DBClone_transferControlFile", " Kontrolldatei übertragen" },
        { "DBClone_transferControlFile2", " Kontrolldatei übertragen" },
        { "DBClone_httpControlFile", "Kontrolldatei über HTTP übertragen" },
        { "DBClone_httpControlFile2", "Kontrolldatei über HTTP übertragen" },
        { "DBClone_ftpControlFile", "Kontrolldatei über FTP übertragen" },
        { "DBClone_ftpControlFile2", "Kontrolldatei über FTP übertragen" },
        { "DBClone_recoverDatabase", "Datenbank wiederherstellen" },
        
        { "DBClone_postCloning", "Post Cloning" },
        
        { "DBClone_addTempFiles", "Temporäre Dateien hinzufügen" },
        { "DBClone_createStandby", "Standby-Datenbank erstellen" },
        { "DBClone_switchAddEMTarget", "Wechsel für Hinzufügen von EM-Ziel" },
        { "DBClone_notAddEMTarget", "Hinzufügen von EM-Ziel überspringen" },
        { "DBClone_addEMTarget", "EM-Ziel hinzufügen" },
        { "DBClone_addEMTargetToRepository", "EM-Ziel zu Repository hinzufügen" },
        { "DBClone_addEMTargetToEMD", "EM-Ziel zu EMD hinzufügen" },
        { "DBClone_cleanupSourceTempDir", "Temporäres Quellverzeichnis aufräumen" },
        { "DBClone_addTempFilesInput", "Eingabe Temporäre Dateien hinzufügen" },
        { "DBClone_createStandbyInput", "Eingabe Standby erstellen" },
        { "DBClone_destCloningPreparationInput", "Eingabe zur Vorbereitung von Clonen von Ziel" },
        { "DBClone_destDBPassword", "Kennwort von Zieldatenbank" },
        { "DBClone_destPassword", "Kennwort von Ziel-Host" },
        { "DBClone_recoverDatabaseInput", "Eingabe Datenbank wiederherstellen" },
        { "DBClone_sourceDBPassword", "Kennwort von Quelldatenbank" },
        { "DBClone_sourcePassword", "Kennwort von Quell-Host" },
        
      { "DBClone_copyControlFile", "Kontrolldatei kopieren" },
      { "DBClone_copyControlFile2", "Kontrolldatei kopieren" },
      
      { "DBClone_switchTransferControlFile", "Wechselverfahren für Übertragung von Kontrolldatei" },
      
      { "DBClone_transferExternalFiles", "Externe Dateien übertragen" },
      { "DBClone_switchTransferExternalFiles", "Verfahren für Übertragung von externen Dateien wechseln" },
      { "DBClone_transferOneExternalFile", "Eine externe Datei übertragen" },
      { "DBClone_switchTransferExternalFile", "Verfahren für Übertragung von einer externen Datei wechseln" },
      { "DBClone_httpExternalFile", "Externe Datei über HTTP übertragen" },
      { "DBClone_httpOneExternalFile", "Eine externe Datei über HTTP übertragen" },
      { "DBClone_ftpExternalFile", "Externe Datei über FTP übertragen" },
      
      { "DBClone_TransferExternalFilesNFS", "Externe Dateien für NFS Mounting Case übertragen" },
      { "DBClone_switchTransferExternalFilesNFS", "Verfahren für Übertragung von externen Dateien für NFS Mounting Case wechseln" },
      { "DBClone_httpExternalFileNFS", "Externe Datei über HTTP für NFS Mounting Case übertragen" },
      { "DBClone_httpOneExternalFileNFS", "Eine externe Datei über HTTP für NFS Mounting Case übertragen" },
      
      { "DBClone_NFS", "Arbeitsverzeichnis für NFS Mounting gemeinsam benutzen" },
      { "DBClone_compressBackupFiles", "Backup-Datendateien im Arbeitsverzeichnis komprimieren" },
      
      { "DBClone_restartStandby", "Standby-Datenbank neu starten" },
      { "MoveOccupant_MoveOccupant", "Occupant verschieben" },
      
      { "MoveOccupant_sql_script", "SQL-Skript" },
      { "MoveOccupant_host_username", "Benutzername" },
      { "MoveOccupant_host_password", "Kennwort" },
      { "MoveOccupant_db_username", "DB-Benutzername" },
      { "MoveOccupant_db_password", "DB-Kennwort" },
      { "MoveOccupant_Command", "Occupant verschieben" },
      { "MoveOccupant_db_role_suffix", "DB-Rolle" },
      { "DGCreateStandby_DGCreateStandby", "Data Guard Standby erstellen" },
      
      
      { "Convert_Convert", "Datenbank zu ASM migrieren" },
      { "Convert_hostUsername", "Host-Benutzername" },
      { "Convert_dbUsername", "Datenbankbenutzername" },
      { "Convert_oracleHome", "Oracle-Standardverzeichnis" },
      { "Convert_oracleSid", "Oracle-SID" },
      { "Convert_isMigrateDBFiles", "Datenbankbereich einrichten" },
      { "Convert_isMigrateRecoveryFiles", "Recovery-Bereich einrichten" },
      { "Convert_pfileFullName", "Pfad zu Init-Parameterdatei" },
      { "Convert_dbFilesLoc", "Speicherort von Datenbankbereich" },
      
      { "Convert_multiplexLocsArray", "Speicherorte für das Spiegeln von Kontrolldateien und Redo Logs" },
      { "Convert_isMigrateSPFile", "Persistente Initialisierungsparameterdatei (SPFILE) migrieren" },
      { "Convert_migratedSpfile", "Zu erstellende SPFILE" },
      { "Convert_isDeleteSourceDB", "Quell-Datenbank nach Migration löschen" },
      { "Convert_recoveryFilesLoc", "Speicherort von Recovery-Bereich" },
      { "Convert_recoveryFilesSize", "Größe von Recovery-Bereich" },
      { "Convert_deleteArchLocation", "Zu löschende archivierte Logs" },
      { "Convert_isSetupRecoveryAreaOnly", "Recovery-Bereich ohne Migration von Dateien einrichten" },
      {"Convert_logBackupLoc", "Temporärer Speicherort zur Speicherung von Online-Logs"},
      { "Convert_changeTrackingFlag", "Block Change Tracking Flag" },
      { "Convert_flashbackFlag", "Flashback Database Flag" },
      { "Convert_hotMigrationFlag", "Hot Migration Flag" },
      { "Convert_suspendSwitchDatabaseFlag", "Wechsel von Datenbank-Flag unterbrechen" },
      { "Convert_preMigrationInput", "Große Eingabe zur Vorbereitung von Migration" },
      { "Convert_switchDatabaseInput", "Große Eingabe für Wechsel von Datenbank zu ASM" },
      { "Convert_jobName", "Job-Name" }, 
      { "Convert_jobOwner", "Job-Eigentümer" },
      { "Convert_preMigration", "Vorbereitung von Migration" },
      { "Convert_switchSuspendSwitchDatabase", "Switch-Verfahren für Unterbrechen des Wechsels der Datenbank zu ASM" },
      { "Convert_suspendSwitchDatabase", "Wechsel von Datenbank zu ASM unterbrechen" },
      { "Convert_noSuspendSwitchDatabase", "Vorgang \"Wechsel von Datenbank zu ASM unterbrechen\" überspringen " },
      { "Convert_switchDatabase", "Datenbank zu ASM wechseln" },
      { "Convert_postMigration", "Nach-Migration"}
    };
}

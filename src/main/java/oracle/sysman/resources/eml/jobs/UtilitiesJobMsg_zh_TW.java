/*
 * Supplies Traditional Chinese (Taiwan) display text for job names, job parameters and job step
 * labels, keyed by strings that begin with a job-family prefix: Reorganize_, DBClone_,
 * MoveOccupant_, DGCreateStandby_ or Convert_. The class holds no logic of its own. The standard
 * ResourceBundle machinery calls getContents, copies the returned key/value rows into its lookup
 * table, and answers each getString or getObject call from that table. The class name ends in
 * _zh_TW, so ResourceBundle.getBundle finds it by naming convention when a caller asks for the
 * UtilitiesJobMsg base name with the zh_TW locale. Nothing else has to be wired up.
 */
package oracle.sysman.resources.eml.jobs;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means lookups by key come from the array that getContents returns.
 * The map is built lazily on the first lookup and then reused, so the array is read once per
 * bundle instance. A key not present here is passed to the parent bundle, if
 * ResourceBundle.getBundle attached one. If no bundle in the chain has the key,
 * MissingResourceException is thrown. For example, getString("Convert_jobName") yields "工作名稱" from
 * this table without consulting any parent.
 */
public class UtilitiesJobMsg_zh_TW extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this method itself when it builds its lookup table; callers normally
   * never invoke it directly. Each row must have exactly two elements, a String key at index 0 and
   * its value at index 1. A null key or null value makes the table build fail with
   * NullPointerException, and a non-String key fails the cast to String. Every row below follows
   * this shape, and every value is a String, so getString works for every key listed.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself rather than a copy, so every instance of this bundle
    // reads the same rows. Changing an element of the returned array would only affect lookup
    // tables that have not yet been built.
    return contents;
  }

  /**
   * Rows are grouped by job-family prefix, and the text after the underscore names the parameter
   * or step being labelled. For example, DBClone_destOracleSid labels the destination SID, and
   * Convert_postMigration labels the final migration step. Keys with a trailing 2 (such as
   * DBClone_createControlFile2 or DBClone_ftpControlFile2) are separate keys with their own rows,
   * so each needs its own lookup even where its text matches the unnumbered key. Several keys in
   * different families share identical text, such as the host and database user name labels under
   * Reorganize_ and MoveOccupant_. Each is still looked up independently by its full key. Values
   * are returned exactly as written, including any leading space inside the quotes. Adding a label
   * means adding a new two-element row with a key not already used here. If a key appeared twice,
   * the map build would keep only the later row's value. Renaming a key breaks every caller that
   * still asks for the old name, because lookup is by exact string match.
   */
  static final Object[][] contents =
  {
      {
        "Reorganize_Reorganize", "重組"
      },
      {
        "Reorganize_host_username", "使用者名稱"
      },
      {
        "Reorganize_host_password", "密碼"
      },
      {
        "Reorganize_db_username", "資料庫使用者名稱"
      },
      {
        "Reorganize_db_password", "資料庫密碼"
      },
      {
        "Reorganize_role", "資料庫角色"
      },
      {
        "Reorganize_tns", "TNS"
      },
      {
        "Reorganize_oracle_home", "Oracle 本位目錄"
      },
      {
        "Reorganize_oracle_sid", "Oracle SID"
      },
      {
        "Reorganize_script_name", "命令檔"
      },
      {
        "Reorganize_spool_name", "排存檔案"
      },
      {
        "Reorganize_Command", "重組"
      },
      {
        "DBClone_DBClone", "複製資料庫"
      },
      {
        "DBClone_clonePurpose", "複製用途"
      },
      {
        "DBClone_sourceOracleHome", "來源 Oracle 本位目錄"
      },
      {
        "DBClone_sourceOracleSide", "來源 Oracle SID"
      },
      {
        "DBClone_sourceDBUsername", "來源資料庫使用者名稱"
      },
      {
        "DBClone_sourceUsername", "來源主機使用者名稱"
      },
      {
        "DBClone_spfileUsed", "使用的 Spfile"
      },
      {
        "DBClone_initMaxLogSeqNum", "日誌序號上限"
      },
      {
        "DBClone_filteredInitParams", "篩選的初始化參數"
      },
      {
        "DBClone_modifiedInitParamNames", "修改的初始化參數名稱"
      },
      {
        "DBClone_modifiedInitParamValues", "修改的初始化參數值"
      },
      {
        "DBClone_sourceTempDir", "來源工作目錄"
      },
      {
        "DBClone_sourcePasswdFile", "來源密碼檔"
      },
      {
        "DBClone_srcTempPasswdFile", "來源暫時密碼檔"
      },
      {
        "DBClone_sourceInitFile", "來源初始化檔案"
      },
      {
        "DBClone_sourceCtlFile", "來源控制檔"
      },
      {
        "DBClone_srcBackupPieceNames", "來源備份片段名稱"
      },
      {
        "DBClone_srcBackupArchName", "來源備份存檔日誌名稱"
      },
      {
        "DBClone_srcArchNamePrefix", "來源存檔日誌名稱前置碼"
      },
      {
        "DBClone_srcTNSAddr", "來源 TNS 位址"
      },
      {
        "DBClone_destTNSAddr", "目的地 TNS 位址"
      },
      {
        "DBClone_stepType", "步驟類型"
      },
      {
        "DBClone_retainBackupSet", "保留備份集"
      },
      {
        "DBClone_useExistingBackupSet", "使用現有的備份集"
      },
      {
        "DBClone_existingArchNamePrefix", "現有的存檔日誌名稱前置碼"
      },
      {
        "DBClone_coldCloneFlag", "冷複製旗標"
      },
      {
        "DBClone_ftpHttp", "檔案傳輸機制"
      },
      {
        "DBClone_sourcePasswdFileUsage", "來源密碼檔使用"
      },
      {
        "DBClone_destOracleHome", "目的地 Oracle 本位目錄"
      },
      {
        "DBClone_destOracleSid", "目的地 Oracle SID"
      },
      {
        "DBClone_destDbName", "目的地資料庫名稱"
      },
      {
        "DBClone_destUsername", "目的地主機使用者名稱"
      },
      {
        "DBClone_destPasswdFile", "目的地密碼檔"
      },
      {
        "DBClone_destInitFile", "目的地初始化檔案"
      },
      {
        "DBClone_destCtlFile", "目的地控制檔"
      },
      {
        "DBClone_controlfile_max_info", "控制檔資訊上限"
      },
      {
        "DBClone_datafile_num_array", "資料檔數字陣列"
      },
      {
        "DBClone_datafile_name_array", "資料檔名稱陣列"
      },
      {
        "DBClone_online_datafile_name_string", "資料檔名稱字串"
      },
      {
        "DBClone_adminInitFile", "管理初始化檔案"
      },
      {
        "DBClone_offline_datafile_name_string", "離線資料檔名稱字串"
      },
      {
        "DBClone_logfile_group_string", "日誌檔群組字串"
      },
      {
        "DBClone_logfile_name_string", "日誌檔名稱字串"
      },
      {
        "DBClone_controlfile_name_string", "控制檔名稱字串"
      },
      {
        "DBClone_tempfile_name_string", "暫時檔案名稱字串"
      },
      {
        "DBClone_tempfile_tablespace_string", "暫時表格空間字串"
      },
      {
        "DBClone_tempfile_size_string", "暫時檔案大小字串"
      },
      {
        "DBClone_tempfile_autoextend_string", "暫時檔案自動擴充字串"
      },
      {
        "DBClone_destTempDir", "目的地工作目錄"
      },
      {
        "DBClone_destBackupPieceNames", "目的地備份片段名稱"
      },
      {
        "DBClone_destBackupArchName", "目的地備份存檔日誌名稱"
      },
      {
        "DBClone_destArchNamePrefix", "目的地存檔日誌名稱前置碼"
      },
      {
        "DBClone_destListenerName", "目的地監聽器名稱"
      },
      {
        "DBClone_destListenerFile", "目的地監聽器檔案"
      },
      {
        "DBClone_logfile_orig_name_string", "日誌檔原始名稱字串"
      },
      {
        "DBClone_datafile_name_string", "資料檔名稱字串"
      },
      {
        "DBClone_datafile_orig_name_string", "資料檔原始名稱字串"
      },
      {
        "DBClone_is_standby", "待命"
      },
      {
        "DBClone_dgOpts", "資料保全選項"
      },
      {
        "DBClone_isAddTarget", "是新增目標"
      },
      {
        "DBClone_em_target_name", "EM 目標名稱"
      },
      {
        "DBClone_em_target_type", "EM 目標類型"
      },
      {
        "DBClone_destPort", "目的地連接埠"
      },
      {
        "DBClone_destDBUsername", "目的地資料庫使用者名稱"
      },
      {
        "DBClone_destDirCreationInput", "目的地目錄建立輸入"
      },
      {
        "DBClone_paramDelimiter", "參數分界字元"
      },
      {
        "DBClone_sourcePrepareInput", "來源準備輸入"
      },
      {
        "DBClone_sourceCloningPreparation", "來源複製準備"
      },
      {
        "DBClone_destDirCreation", "建立目的地目錄"
      },
      {
        "DBClone_copyOrTransferInitPasswdFiles", "複製或傳輸初始化檔案和密碼檔"
      },
      {
        "DBClone_copyInitPasswdFiles", "複製初始化檔案和密碼檔"
      },
      {
        "DBClone_transferInitPasswdFiles", "傳輸初始化檔案和密碼檔"
      },
      {
        "DBClone_switchTransferInitPasswdFiles", "傳輸初始化檔案和密碼檔的切換機制"
      },
      {
        "DBClone_httpInitPasswdFiles", "透過 HTTP 傳輸初始化檔案和密碼檔"
      },
      {
        "DBClone_httpInitFile", "透過 HTTP 傳輸初始化檔案"
      },
      {
        "DBClone_httpPasswordFile", "透過 HTTP 傳輸密碼檔"
      },
      {
        "DBClone_ftpInitPassworddFiles", "透過 FTP 傳輸初始化檔案和密碼檔"
      },
      {
        "DBClone_destCloningPreparation", "目的地複製準備"
      },
      {
        "DBClone_backupTransferRestoreDatafiles", "備份傳輸和回復資料檔"
      },
      {
        "DBClone_backupOneDatafile", "備份一個資料檔"
      },
      {
        "DBClone_transferRestoreOneDatafile", "傳輸和回復一個資料檔"
      },
      {
        "DBClone_restoreOneDatafileSameHost", "在相同主機回復一個資料檔"
      },
      {
        "DBClone_transferAndRestoreOneDatafile", "傳輸和回復一個資料檔"
      },
      {
        "DBClone_switchTransferAndRestoreOneDatafile", "傳輸和回復一個資料檔的切換機制"
      },
      {
        "DBClone_httpOneDatafile", "透過 HTTP 傳輸一個資料檔"
      },
      {
        "DBClone_ftpOneDatafile", "透過 FTP 傳輸一個資料檔"
      },
      {
        "DBClone_restoreOneDatafile", "回復一個資料檔"
      },
      {
        "DBClone_createControlFile", "建立控制檔"
      },
      {
        "DBClone_createControlFile2", "重新建立控制檔"
      },
      {
        "DBClone_switchColdHotClone", "複製類型的切換機制"
      },
      {
        "DBClone_openSourceDatabaseAfterClodClone", "冷複製之後開啟來源資料庫"
      },
      {
        "DBClone_hotCloneStepSet", "熱複製步驟集"
      },
      {
        "DBClone_switchHotCloneStepSet", "熱複製的切換機制"
      },
      {
        "DBClone_archiveCurrentLogsSameHostSet", "在相同主機存檔目前日誌"
      },
      {
        "DBClone_switchArchiveCurrentLogsSameHost", "在相同主機存檔目前日誌的切換機制"
      },
      {
        "DBClone_archiveCurrentLogsSameHostNewBackup", "在相同主機存檔新備份的目前日誌"
      },
      {
        "DBClone_restoreCurrentLogsSameHostExistingBackup", "在相同主機回復現有備份的目前日誌"
      },
      {
        "DBClone_backupTransferRestoreCurrentLogs", "備份傳輸和回復目前的日誌"
      },
      {
        "DBClone_archiveCurrentLogs", "存檔目前的日誌"
      },
      {
        "DBClone_switchTransferCurrentLogs", "傳輸目前日誌的切換機制"
      },
      {
        "DBClone_httpCurrentLogs", "透過 HTTP 傳輸目前的日誌"
      },
      {
        "DBClone_ftpCurrentLogs", "透過 FTP 傳輸目前的日誌"
      },
      {
        "DBClone_restoreCurrentLogs", "回復目前的日誌"
      },
      {
        "DBClone_copyOrTransferControlFile", "複製或傳輸控制檔"
      },
      {
        "DBClone_copyOrTransferControlFile2", "複製或傳輸控制檔"
      },
      {
        "DBClone_transferControlFile", " 傳輸控制檔"
      },
      {
        "DBClone_transferControlFile2", " 傳輸控制檔"
      },
      {
        "DBClone_httpControlFile", "透過 HTTP 傳輸控制檔"
      },
      {
        "DBClone_httpControlFile2", "透過 HTTP 傳輸控制檔"
      },
      {
        "DBClone_ftpControlFile", "透過 FTP 傳輸控制檔"
      },
      {
        "DBClone_ftpControlFile2", "透過 FTP 傳輸控制檔"
      },
      {
        "DBClone_recoverDatabase", "復原資料庫"
      },
      {
        "DBClone_postCloning", "後續複製"
      },
      {
        "DBClone_addTempFiles", "新增暫時檔案"
      },
      {
        "DBClone_createStandby", "建立待命資料庫"
      },
      {
        "DBClone_switchAddEMTarget", "用於新增 EM 目標的切換"
      },
      {
        "DBClone_notAddEMTarget", "略過新增 EM 目標"
      },
      {
        "DBClone_addEMTarget", "新增 EM 目標"
      },
      {
        "DBClone_addEMTargetToRepository", "新增 EM 目標至儲存區域"
      },
      {
        "DBClone_addEMTargetToEMD", "新增 EM 目標至 EMD"
      },
      {
        "DBClone_cleanupSourceTempDir", "清除來源暫時目錄"
      },
      {
        "DBClone_addTempFilesInput", "新增暫時檔案輸入"
      },
      {
        "DBClone_createStandbyInput", "建立待命輸入"
      },
      {
        "DBClone_destCloningPreparationInput", "目的地複製準備輸入"
      },
      {
        "DBClone_destDBPassword", "目的地資料庫密碼"
      },
      {
        "DBClone_destPassword", "目的地主機密碼"
      },
      {
        "DBClone_recoverDatabaseInput", "復原資料庫輸入"
      },
      {
        "DBClone_sourceDBPassword", "來源資料庫密碼"
      },
      {
        "DBClone_sourcePassword", "來源主機密碼"
      },
      {
        "DBClone_copyControlFile", "複製控制檔"
      },
      {
        "DBClone_copyControlFile2", "複製控制檔"
      },
      {
        "DBClone_switchTransferControlFile", "傳輸控制檔的切換機制"
      },
      {
        "DBClone_transferExternalFiles", "傳輸外部檔案"
      },
      {
        "DBClone_switchTransferExternalFiles", "傳輸外部檔案的切換機制"
      },
      {
        "DBClone_transferOneExternalFile", "傳輸一個外部檔案"
      },
      {
        "DBClone_switchTransferExternalFile", "傳輸一個外部檔案的切換機制"
      },
      {
        "DBClone_httpExternalFile", "透過 HTTP 傳輸外部檔案"
      },
      {
        "DBClone_httpOneExternalFile", "透過 HTTP 傳輸一個外部檔案"
      },
      {
        "DBClone_ftpExternalFile", "透過 FTP 傳輸外部檔案"
      },
      {
        "DBClone_TransferExternalFilesNFS", "傳輸外部檔案用於 NFS 裝載案例"
      },
      {
        "DBClone_switchTransferExternalFilesNFS", "傳輸外部檔案用於 NFS 裝載案例的切換機制"
      },
      {
        "DBClone_httpExternalFileNFS", "透過 HTTP 傳輸外檔案用於 NFS 裝載案例"
      },
      {
        "DBClone_httpOneExternalFileNFS", "透過 HTTP 傳輸一個外部檔案用於 NFS 裝載案例"
      },
      {
        "DBClone_NFS", "透過 NFS 裝載來共用工作目錄"
      },
      {
        "DBClone_compressBackupFiles", "壓縮工作目錄中的備份資料檔"
      },
      {
        "DBClone_restartStandby", "重新啟動待命資料庫"
      },
      {
        "MoveOccupant_MoveOccupant", "移動佔用項目"
      },
      {
        "MoveOccupant_sql_script", "SQL 命令檔"
      },
      {
        "MoveOccupant_host_username", "使用者名稱"
      },
      {
        "MoveOccupant_host_password", "密碼"
      },
      {
        "MoveOccupant_db_username", "資料庫使用者名稱"
      },
      {
        "MoveOccupant_db_password", "資料庫密碼"
      },
      {
        "MoveOccupant_Command", "移動佔用項目"
      },
      {
        "MoveOccupant_db_role_suffix", "資料庫角色"
      },
      {
        "DGCreateStandby_DGCreateStandby", "資料保全建立待命資料庫"
      },
      {
        "Convert_Convert", "將資料庫移轉成使用 ASM"
      },
      {
        "Convert_hostUsername", "主機使用者名稱"
      },
      {
        "Convert_dbUsername", "資料庫使用者名稱"
      },
      {
        "Convert_oracleHome", "Oracle 本位目錄"
      },
      {
        "Convert_oracleSid", "Oracle SID"
      },
      {
        "Convert_isMigrateDBFiles", "設定資料庫區域"
      },
      {
        "Convert_isMigrateRecoveryFiles", "設定復原區域"
      },
      {
        "Convert_pfileFullName", "初始化參數檔路徑"
      },
      {
        "Convert_dbFilesLoc", "資料庫區域位置"
      },
      {
        "Convert_multiplexLocsArray", "多工控制檔和重做日誌的位置"
      },
      {
        "Convert_isMigrateSPFile", "移轉持久性初始化參數檔 (SPFILE)"
      },
      {
        "Convert_migratedSpfile", "要建立的 SPFILE"
      },
      {
        "Convert_isDeleteSourceDB", "移轉後刪除來源資料庫"
      },
      {
        "Convert_recoveryFilesLoc", "復原區域位置"
      },
      {
        "Convert_recoveryFilesSize", "復原區域大小"
      },
      {
        "Convert_deleteArchLocation", "要刪除的存檔日誌"
      },
      {
        "Convert_isSetupRecoveryAreaOnly", "設定復原區域但不移轉檔案"
      },
      {
        "Convert_logBackupLoc", "儲存線上日誌的暫時位置"
      },
      {
        "Convert_changeTrackingFlag", "區塊變更追蹤旗標"
      },
      {
        "Convert_flashbackFlag", "倒溯資料庫旗標"
      },
      {
        "Convert_hotMigrationFlag", "磁碟空間充份式的移轉旗標"
      },
      {
        "Convert_suspendSwitchDatabaseFlag", "暫停的切換資料庫旗標"
      },
      {
        "Convert_preMigrationInput", "用於移轉準備的大量輸入"
      },
      {
        "Convert_switchDatabaseInput", "用於將資料庫切換至 ASM 的大量輸入"
      },
      {
        "Convert_jobName", "工作名稱"
      },
      {
        "Convert_jobOwner", "工作擁有者"
      },
      {
        "Convert_preMigration", "移轉準備"
      },
      {
        "Convert_switchSuspendSwitchDatabase", "用於暫停將資料庫切換至 ASM 的切換機制"
      },
      {
        "Convert_suspendSwitchDatabase", "暫停將資料庫切換至 ASM"
      },
      {
        "Convert_noSuspendSwitchDatabase", "略過暫停切換資料庫至 ASM"
      },
      {
        "Convert_switchDatabase", "將資料庫切換至 ASM"
      },
      {
        "Convert_postMigration", "後續移轉"
      }
  };
}

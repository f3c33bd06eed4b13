/*
 * Supplies Simplified Chinese display text for utility job definitions as key/value pairs. The
 * keys are grouped by job type: a job-name prefix (Reorganize, DBClone, MoveOccupant,
 * DGCreateStandby, Convert) is joined by an underscore to a parameter or step name. The class only
 * holds data. `ListResourceBundle` calls `getContents` once, the first time any key is looked up.
 * It copies the pairs into its own lookup table and answers every later `getString` or `getObject`
 * call from that table. A key not found here is passed to the parent bundle in the
 * `ResourceBundle` chain, if one exists. If the key is in none of them, `MissingResourceException`
 * is thrown.
 */
package oracle.sysman.resources.eml.jobs;

import java.util.ListResourceBundle;

/**
 * `ResourceBundle.getBundle` finds this class by name: the base name plus the `_zh_CN` suffix. For
 * example, a request for the base name `oracle.sysman.resources.eml.jobs.UtilitiesJobMsg` with
 * `Locale.SIMPLIFIED_CHINESE` (language zh, country CN) tries this class name as a candidate and
 * loads it through its public no-argument constructor. Because lookups go through the inherited
 * `ListResourceBundle` methods, adding a translation only means adding a row to the table. No code
 * change is needed.
 */
public class UtilitiesJobMsg_zh_CN extends ListResourceBundle
{
    /**
     * `ListResourceBundle` calls this while building its lookup map, and only on the first lookup
     * against this instance. Editing the array after that point has no effect on what this bundle
     * returns. Each row must be a two-element array with a `String` key at index 0 and a non-null
     * value at index 1. A null key or null value makes that first lookup throw
     * `NullPointerException`. If two rows share a key, the later row's value replaces the earlier
     * one in the map.
     */
    public Object[][] getContents()
    {
        // Hands back the shared static array itself, not a copy. Every instance of this bundle
        // therefore reads the same rows in the order they are declared here.
        return contents;
    }

    /**
     * Table of key and label rows. Lookups are by exact, case-sensitive key match, so a key that
     * differs only in spelling or case from the one a job asks for is treated as missing and falls
     * through to the parent bundle. Several distinct keys map to the same text, such as the
     * `Reorganize_Reorganize` and `Reorganize_Command` keys. `getString` returns that text
     * unchanged for each key on its own. Values are returned exactly as stored, including any
     * leading or trailing spaces. For example, `getString("Convert_jobName")` on this bundle
     * returns the text in the row keyed `Convert_jobName`, with no formatting applied.
     */
    static final Object[][] contents = 
    {
        {
            "Reorganize_Reorganize", "重组"
        }, 
        {
            "Reorganize_host_username", "用户名"
        }, 
        {
            "Reorganize_host_password", "口令"
        }, 
        {
            "Reorganize_db_username", "数据库用户名"
        }, 
        {
            "Reorganize_db_password", "数据库口令"
        }, 
        {
            "Reorganize_role", "数据库角色"
        }, 
        {
            "Reorganize_tns", "TNS"
        }, 
        {
            "Reorganize_oracle_home", "Oracle 主目录"
        }, 
        {
            "Reorganize_oracle_sid", "Oracle SID"
        }, 
        {
            "Reorganize_script_name", "脚本"
        }, 
        {
            "Reorganize_spool_name", "假脱机文件"
        }, 
        {
            "Reorganize_Command", "重组"
        }, 
        {
            "DBClone_DBClone", "克隆数据库"
        }, 
        {
            "DBClone_clonePurpose", "克隆目的"
        }, 
        {
            "DBClone_sourceOracleHome", "源 Oracle 主目录"
        }, 
        {
            "DBClone_sourceOracleSide", "源 Oracle SID"
        }, 
        {
            "DBClone_sourceDBUsername", "源数据库用户名"
        }, 
        {
            "DBClone_sourceUsername", "源主机用户名"
        }, 
        {
            "DBClone_spfileUsed", "已使用的 Spfile"
        }, 
        {
            "DBClone_initMaxLogSeqNum", "最大日志序列号"
        }, 
        {
            "DBClone_filteredInitParams", "已过滤的初始化参数"
        }, 
        {
            "DBClone_modifiedInitParamNames", "已修改的初始化参数名"
        }, 
        {
            "DBClone_modifiedInitParamValues", "已修改的初始化参数值"
        }, 
        {
            "DBClone_sourceTempDir", "源工作目录"
        }, 
        {
            "DBClone_sourcePasswdFile", "源口令文件"
        }, 
        {
            "DBClone_srcTempPasswdFile", "源临时口令文件"
        }, 
        {
            "DBClone_sourceInitFile", "源初始化文件"
        }, 
        {
            "DBClone_sourceCtlFile", "源控制文件"
        }, 
        {
            "DBClone_srcBackupPieceNames", "源备份片段名"
        }, 
        {
            "DBClone_srcBackupArchName", "源备份归档日志名"
        }, 
        {
            "DBClone_srcArchNamePrefix", "源归档日志名前缀"
        }, 
        {
            "DBClone_srcTNSAddr", "源 TNS 地址"
        }, 
        {
            "DBClone_destTNSAddr", "目标 TNS 地址"
        }, 
        {
            "DBClone_stepType", "步骤类型"
        }, 
        {
            "DBClone_retainBackupSet", "保留备份集"
        }, 
        {
            "DBClone_useExistingBackupSet", "使用现有的备份集"
        }, 
        {
            "DBClone_existingArchNamePrefix", "现有的归档日志名前缀"
        }, 
        {
            "DBClone_coldCloneFlag", "冷克隆标志"
        }, 
        {
            "DBClone_ftpHttp", "文件传输机制"
        }, 
        {
            "DBClone_sourcePasswdFileUsage", "源口令文件使用情况"
        }, 
        {
            "DBClone_destOracleHome", "目标 Oracle 主目录"
        }, 
        {
            "DBClone_destOracleSid", "目标 Oracle SID"
        }, 
        {
            "DBClone_destDbName", "目标数据库名"
        }, 
        {
            "DBClone_destUsername", "目标主机用户名"
        }, 
        {
            "DBClone_destPasswdFile", "目标口令文件"
        }, 
        {
            "DBClone_destInitFile", "目标初始化文件"
        }, 
        {
            "DBClone_destCtlFile", "目标控制文件"
        }, 
        {
            "DBClone_controlfile_max_info", "控制文件最大信息量"
        }, 
        {
            "DBClone_datafile_num_array", "数据文件编号数组"
        }, 
        {
            "DBClone_datafile_name_array", "数据文件名数组"
        }, 
        {
            "DBClone_online_datafile_name_string", "数据文件名字符串"
        }, 
        {
            "DBClone_adminInitFile", "管理初始化文件"
        }, 
        {
            "DBClone_offline_datafile_name_string", "脱机数据文件名字符串"
        }, 
        {
            "DBClone_logfile_group_string", "日志文件组字符串"
        }, 
        {
            "DBClone_logfile_name_string", "日志文件名字符串"
        }, 
        {
            "DBClone_controlfile_name_string", "控制文件名字符串"
        }, 
        {
            "DBClone_tempfile_name_string", "临时文件名字符串"
        }, 
        {
            "DBClone_tempfile_tablespace_string", "临时表空间字符串"
        }, 
        {
            "DBClone_tempfile_size_string", "临时文件大小字符串"
        }, 
        {
            "DBClone_tempfile_autoextend_string", "临时文件自动扩展字符串"
        }, 
        {
            "DBClone_destTempDir", "目标工作目录"
        }, 
        {
            "DBClone_destBackupPieceNames", "目标备份片段名"
        }, 
        {
            "DBClone_destBackupArchName", "目标备份归档日志名"
        }, 
        {
            "DBClone_destArchNamePrefix", "目标归档日志名前缀"
        }, 
        {
            "DBClone_destListenerName", "目标监听程序名"
        }, 
        {
            "DBClone_destListenerFile", "目标监听程序文件"
        }, 
        {
            "DBClone_logfile_orig_name_string", "日志文件原名称字符串"
        }, 
        {
            "DBClone_datafile_name_string", "数据文件名字符串"
        }, 
        {
            "DBClone_datafile_orig_name_string", "数据文件原名称字符串"
        }, 
        {
            "DBClone_is_standby", "是备用数据库"
        }, 
        {
            "DBClone_dgOpts", "Data Guard 选项"
        }, 
        {
            "DBClone_isAddTarget", "是添加目标"
        }, 
        {
            "DBClone_em_target_name", "EM 目标名称"
        }, 
        {
            "DBClone_em_target_type", "EM 目标类型"
        }, 
        {
            "DBClone_destPort", "目标端口"
        }, 
        {
            "DBClone_destDBUsername", "目标数据库用户名"
        }, 
        {
            "DBClone_destDirCreationInput", "创建目标目录输入"
        }, 
        {
            "DBClone_paramDelimiter", "参数分隔符"
        }, 
        {
            "DBClone_sourcePrepareInput", "源预备输入"
        }, 
        {
            "DBClone_sourceCloningPreparation", "源克隆预备"
        }, 
        {
            "DBClone_destDirCreation", "目标目录创建"
        }, 
        {
            "DBClone_copyOrTransferInitPasswdFiles", "复制或传输初始化文件和口令文件"
        }, 
        {
            "DBClone_copyInitPasswdFiles", "复制初始化文件和口令文件"
        }, 
        {
            "DBClone_transferInitPasswdFiles", "传输初始化文件和口令文件"
        }, 
        {
            "DBClone_switchTransferInitPasswdFiles", "传输初始化文件和口令文件的切换机制"
        }, 
        {
            "DBClone_httpInitPasswdFiles", "通过 HTTP 传输初始化文件和口令文件"
        }, 
        {
            "DBClone_httpInitFile", "通过 HTTP 传输初始化文件"
        }, 
        {
            "DBClone_httpPasswordFile", "通过 HTTP 传输口令文件"
        }, 
        {
            "DBClone_ftpInitPassworddFiles", "通过 FTP 传输初始化文件和口令文件"
        }, 
        {
            "DBClone_destCloningPreparation", "目标克隆预备"
        }, 
        {
            "DBClone_backupTransferRestoreDatafiles", "备份传输和还原数据文件"
        }, 
        {
            "DBClone_backupOneDatafile", "备份一个数据文件"
        }, 
        {
            "DBClone_transferRestoreOneDatafile", "传输和还原一个数据文件"
        }, 
        {
            "DBClone_restoreOneDatafileSameHost", "同一主机上还原一个数据文件"
        }, 
        {
            "DBClone_transferAndRestoreOneDatafile", "传输和还原一个数据文件"
        }, 
        {
            "DBClone_switchTransferAndRestoreOneDatafile", "传输和还原一个数据文件的切换机制"
        }, 
        {
            "DBClone_httpOneDatafile", "通过 HTTP 传输一个数据文件"
        }, 
        {
            "DBClone_ftpOneDatafile", "通过 FTP 传输一个数据文件"
        }, 
        {
            "DBClone_restoreOneDatafile", "还原一个数据文件"
        }, 
        {
            "DBClone_createControlFile", "创建控制文件"
        }, 
        {
            "DBClone_createControlFile2", "重新创建控制文件"
        }, 
        {
            "DBClone_switchColdHotClone", "克隆类型的切换机制"
        }, 
        {
            "DBClone_openSourceDatabaseAfterClodClone", "冷克隆后打开源数据库"
        }, 
        {
            "DBClone_hotCloneStepSet", "热克隆步骤设置"
        }, 
        {
            "DBClone_switchHotCloneStepSet", "热克隆的切换机制"
        }, 
        {
            "DBClone_archiveCurrentLogsSameHostSet", "归档同一主机上的当前日志"
        }, 
        {
            "DBClone_switchArchiveCurrentLogsSameHost", "归档同一主机上的当前日志的切换机制"
        }, 
        {
            "DBClone_archiveCurrentLogsSameHostNewBackup", "归档同一主机上的新备份的当前日志"
        }, 
        {
            "DBClone_restoreCurrentLogsSameHostExistingBackup", "还原同一主机上的现有备份的当前日志"
        }, 
        {
            "DBClone_backupTransferRestoreCurrentLogs", "备份传输和还原当前日志"
        }, 
        {
            "DBClone_archiveCurrentLogs", "归档当前日志"
        }, 
        {
            "DBClone_switchTransferCurrentLogs", "传输当前日志的切换机制"
        }, 
        {
            "DBClone_httpCurrentLogs", "通过 HTTP 传输当前日志"
        }, 
        {
            "DBClone_ftpCurrentLogs", "通过 FTP 传输当前日志"
        }, 
        {
            "DBClone_restoreCurrentLogs", "还原当前日志"
        }, 
        {
            "DBClone_copyOrTransferControlFile", "复制或传输控制文件"
        }, 
        {
            "DBClone_copyOrTransferControlFile2", "复制或传输控制文件"
        }, 
        {
            "DBClone_transferControlFile", " 传输控制文件"
        }, 
        {
            "DBClone_transferControlFile2", " 传输控制文件"
        }, 
        {
            "DBClone_httpControlFile", "通过 HTTP 传输控制文件"
        }, 
        {
            "DBClone_httpControlFile2", "通过 HTTP 传输控制文件"
        }, 
        {
            "DBClone_ftpControlFile", "通过 FTP 传输控制文件"
        }, 
        {
            "DBClone_ftpControlFile2", "通过 FTP 传输控制文件"
        }, 
        {
            "DBClone_recoverDatabase", "恢复数据库"
        }, 
        {
            "DBClone_postCloning", "克隆后"
        }, 
        {
            "DBClone_addTempFiles", "添加临时文件"
        }, 
        {
            "DBClone_createStandby", "创建备用数据库"
        }, 
        {
            "DBClone_switchAddEMTarget", "切换以添加 EM 目标"
        }, 
        {
            "DBClone_notAddEMTarget", "跳过添加 EM 目标"
        }, 
        {
            "DBClone_addEMTarget", "添加 EM 目标"
        }, 
        {
            "DBClone_addEMTargetToRepository", "将 EM 目标添加到资料档案库"
        }, 
        {
            "DBClone_addEMTargetToEMD", "将 EM 目标添加到 EMD"
        }, 
        {
            "DBClone_cleanupSourceTempDir", "清除源临时目录"
        }, 
        {
            "DBClone_addTempFilesInput", "添加临时文件输入"
        }, 
        {
            "DBClone_createStandbyInput", "创建备用输入"
        }, 
        {
            "DBClone_destCloningPreparationInput", "目标克隆预备输入"
        }, 
        {
            "DBClone_destDBPassword", "目标数据库口令"
        }, 
        {
            "DBClone_destPassword", "目标主机口令"
        }, 
        {
            "DBClone_recoverDatabaseInput", "恢复数据库输入"
        }, 
        {
            "DBClone_sourceDBPassword", "源数据库口令"
        }, 
        {
            "DBClone_sourcePassword", "源主机口令"
        }, 
        {
            "DBClone_copyControlFile", "复制控制文件"
        }, 
        {
            "DBClone_copyControlFile2", "复制控制文件"
        }, 
        {
            "DBClone_switchTransferControlFile", "传输控制文件的切换机制"
        }, 
        {
            "DBClone_transferExternalFiles", "传输外部文件"
        }, 
        {
            "DBClone_switchTransferExternalFiles", "传输外部文件的切换机制"
        }, 
        {
            "DBClone_transferOneExternalFile", "传输一个外部文件"
        }, 
        {
            "DBClone_switchTransferExternalFile", "传输一个外部文件的切换机制"
        }, 
        {
            "DBClone_httpExternalFile", "通过 HTTP 传输外部文件"
        }, 
        {
            "DBClone_httpOneExternalFile", "通过 HTTP 传输一个外部文件"
        }, 
        {
            "DBClone_ftpExternalFile", "通过 FTP 传输外部文件"
        }, 
        {
            "DBClone_TransferExternalFilesNFS", "为 NFS 装载盒传输外部文件"
        }, 
        {
            "DBClone_switchTransferExternalFilesNFS", "传输 NFS 装载盒的外部文件的切换机制"
        }, 
        {
            "DBClone_httpExternalFileNFS", "通过 HTTP 为 NFS 装载盒传输外部文件"
        }, 
        {
            "DBClone_httpOneExternalFileNFS", "通过 HTTP 为 NFS 装载盒传输一个外部文件"
        }, 
        {
            "DBClone_NFS", "通过 NFS 装载共享工作目录"
        }, 
        {
            "DBClone_compressBackupFiles", "压缩工作目录中的备份数据文件"
        }, 
        {
            "DBClone_restartStandby", "重新启动备用数据库"
        }, 
        {
            "MoveOccupant_MoveOccupant", "移动占有者"
        }, 
        {
            "MoveOccupant_sql_script", "SQL 脚本"
        }, 
        {
            "MoveOccupant_host_username", "用户名"
        }, 
        {
            "MoveOccupant_host_password", "口令"
        }, 
        {
            "MoveOccupant_db_username", "数据库用户名"
        }, 
        {
            "MoveOccupant_db_password", "数据库口令"
        }, 
        {
            "MoveOccupant_Command", "移动占有者"
        }, 
        {
            "MoveOccupant_db_role_suffix", "数据库角色"
        }, 
        {
            "DGCreateStandby_DGCreateStandby", "Data Guard 创建备用"
        },
        {
            "Convert_Convert", "将数据库移植到 ASM"
        }, 
        {
            "Convert_hostUsername", "主机用户名"
        }, 
        {
            "Convert_dbUsername", "数据库用户名"
        }, 
        {
            "Convert_oracleHome", "Oracle 主目录"
        }, 
        {
            "Convert_oracleSid", "Oracle SID"
        }, 
        {
            "Convert_isMigrateDBFiles", "设置数据库区"
        }, 
        {
            "Convert_isMigrateRecoveryFiles", "设置恢复区"
        }, 
        {
            "Convert_pfileFullName", "初始化参数文件路径"
        }, 
        {
            "Convert_dbFilesLoc", "数据库区位置"
        }, 
        {
            "Convert_multiplexLocsArray", "多路复用控制文件和重做日志的位置"
        }, 
        {
            "Convert_isMigrateSPFile", "移植永久性初始化参数文件 (SPFILE)"
        }, 
        {
            "Convert_migratedSpfile", "要创建的 SPFILE"
        }, 
        {
            "Convert_isDeleteSourceDB", "移植后删除源数据库"
        }, 
        {
            "Convert_recoveryFilesLoc", "恢复区位置"
        }, 
        {
            "Convert_recoveryFilesSize", "恢复区大小"
        }, 
        {
            "Convert_deleteArchLocation", "要删除的归档日志"
        }, 
        {
            "Convert_isSetupRecoveryAreaOnly", "设置恢复区, 而不移植文件"
        }, 
        {
            "Convert_logBackupLoc", "存储联机日志的临时位置"
        }, 
        {
            "Convert_changeTrackingFlag", "块更改跟踪标记"
        }, 
        {
            "Convert_flashbackFlag", "闪回数据库标记"
        }, 
        {
            "Convert_hotMigrationFlag", "热移植标记"
        }, 
        {
            "Convert_suspendSwitchDatabaseFlag", "挂起切换数据库标志"
        }, 
        {
            "Convert_preMigrationInput", "用于移植预备的大量输入"
        }, 
        {
            "Convert_switchDatabaseInput", "用于将数据库切换到 ASM 的大量输入"
        }, 
        {
            "Convert_jobName", "作业名称"
        }, 
        {
            "Convert_jobOwner", "作业所有者"
        }, 
        {
            "Convert_preMigration", "移植预备"
        }, 
        {
            "Convert_switchSuspendSwitchDatabase", "挂起将数据库切换到 ASM 的切换机制"
        }, 
        {
            "Convert_suspendSwitchDatabase", "挂起将数据库切换到 ASM"
        }, 
        {
            "Convert_noSuspendSwitchDatabase", "跳过挂起将数据库切换到 ASM"
        }, 
        {
            "Convert_switchDatabase", "将数据库切换到 ASM"
        }, 
        {
            "Convert_postMigration", "移植后"
        }
    };
}

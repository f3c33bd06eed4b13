/*
 * Supplies the Simplified Chinese text for screens that run SQL or host commands against many
 * targets at once, as a table of key-to-string pairs. When a caller asks for this bundle family
 * with the zh_CN locale, Java's ResourceBundle lookup finds this class by its name suffix. It then
 * calls getContents on first use and caches the pairs in a map, so later lookups by key return
 * these strings. The static contents array is the only state, and getContents hands out that same
 * array.
 */
package oracle.sysman.eml.rsc.target;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle creates this class by reflection, so it relies on the implicit public
 * no-argument constructor. The class name must stay the bundle's base name plus the _zh_CN suffix,
 * or the zh_CN lookup will not find it. A key not listed here is looked up in the parent bundle
 * chain. If no bundle in the chain has it, getString throws MissingResourceException.
 */
public class MultiTargetMsg_zh_CN extends ListResourceBundle {
    
    /**
     * Returns the static array itself rather than a copy. ListResourceBundle calls this during its
     * first lookup and builds a map from the rows. Changes made to the array after that load are
     * therefore not seen by later lookups. A row with a null key or a null value makes that load
     * throw NullPointerException.
     */
    @Override
	public Object[][] getContents( ){
        return contents;
    }
    static final Object[][] contents = {
        // main titles
        { "EXECUTE_SQL_TITLE", "执行 SQL" },
        { "EXECUTE_CMD_TITLE", "执行主机命令" },
        // breadcrumbs
        { "EXECUTE_SQL_CRUMB", "执行 SQL" },
        { "EXECUTE_CMD_CRUMB", "执行主机命令" },
        // title tabs for execution results
        { "GROUP", "组" }, { "DATABASE", "数据库" }, { "HOST", "主机" },
        // history tabs
        { "SQL","SQL" }, { "HOST_COMMAND", "主机命令" }, { "SQL_HISTORY", "SQL 历史记录" },
        // load buttons/tooltips
        { "LOAD", "加载" }, { "LOAD_RESULTS", "加载结果" }, { "LOAD_CMD_ONLY", "仅加载命令和操作系统脚本" },
        { "LOAD_SQL_ONLY", "仅加载 SQL" }, { "LOAD_HOVER_TEXT", "加载完整的执行上下文, 包括结果" },
        { "LOAD_HOVER_TEXT_SQL",   "加载 SQL, 目标和身份证明" },
        { "LOAD_HOVER_TEXT_CMD",   "加载命令, 操作系统脚本, 目标和身份证明" },
        // save buttons/tooltips
        { "SAVE", "保存" },
        // execute button
        { "EXECUTE", "执行" },                                         
        // labels and tooltips
        
        { "SAVE_RESULTS_IN_TABLE", "将结果保存到资料档案库数据库表中" },
        { "SCHEMA", "方案" }, { "TABLE_NAME", "表名" },
       
        { "SAVE_RESULTS_IN_OMS_FILE", "将结果保存到 OMS 上的文件中" },
        
        { "SAVE_RESULTS_IN_OMS_FILE_TIP", "请提供要在 OMS 主机上创建的文件的完整路径和名称。" },
        { "FILE", "文件" },
        // limit reached notifications
        
        { "MAX_ROWS_TIP", "如果输入的 SQL 对某个数据库返回的数据超过 200 行, 则 UI 中将只显示 200 行。要保存和查看所有行, 请单击“保存结果”复选框, 然后输入方案名和表名。这样将在资料档案库数据库中创建表, 并将结果保存到该表中。" },
        { "MAX_LINES_TIP", "如果输入的 SQL 对某个数据库返回的数据超过 500 行, 则 UI 中将只显示 500 行。要保存和查看所有行, 请单击“保存结果”复选框, 然后输入文件名。这样将在 OMS 主机上创建文件, 并将结果保存到该文件中。" },
        
        // instructions text
        { "INSTRUCTION_TEXT_DB",
            "可以在下面的输入字段中输入 SQL, SQL*Plus 或 PL/SQL 命令。命令将以自动提交模式执行。如果更改不是所需更改, 则必须手动回退由命令导致的任何数据库更改。" },
        { "WILL_BE_EXECUTED_DB", "上面输入的命令将在以下数据库中执行。" },
        { "WILL_BE_EXECUTED_HOST", "上面输入的命令将在以下主机上执行。"
        
        },
        { "WILL_BE_EXECUTED_DB_HOST",
            "上面输入的命令将在以下数据库主机上执行。"},
        // for job executions page
        { "DETAILS", "详细资料" }, { "EXECUTION_STATUS", "执行状态" }, { "TOTAL_ROWS", "总行数" },
        // validation messages
        { "SCHEMA_MUST_BE_SPECIFIED", "必须指定方案。" },
        
        { "TABLE_NAME_MUST_BE_SPECIFIED", "必须指定表名。" },
        
        { "SQL_MUST_BE_SPECIFIED",
            "必须指定 SQL 或前面带有 '@' 的全限定脚本名。" },
        
        { "HOST_COMMAND_MUST_BE_SPECIFIED", "必须指定主机命令。" },
        
        { "EXAMINE_AND_CORRECT", "请检查并更正以下错误, 然后重试该操作:" },
        
        // common elements
        { "TARGET", "目标" }, { "TARGETS", "目标" },
        
        { "TARGETS_TABLE_EMPTY", "目标表为空。请单击“添加”按钮添加目标。" },
        { "CANCEL", "取消" },
        
        // confirmation dialogs
        { "PROC_EXECUTING_SQL", "正在处理: 正在执行 SQL" },
        { "PROC_EXE_INSTR_WAIT_DATABASES", "正在指定的数据库中执行 SQL。" },
        { "PROC_EXE_INSTR_CANCEL_DATABASES", "单击“取消”按钮可以为所有尚未开始执行 SQL 的数据库取消处理。"
        
        },
        { "PROC_EXECUTING_CMD", "正在处理: 正在执行主机命令" },
        { "PROC_EXE_INSTR_WAIT_HOSTS", "正在指定的主机上执行主机命令。" },
        { "PROC_EXE_INSTR_CANCEL_HOSTS", "单击“取消”按钮可以取消处理所有尚未开始执行命令的主机。"
        
        },
        { "PROC_EXE_INSTR_WAIT_DB_HOSTS", "正在指定的数据库主机上执行主机命令。" },
        { "PROC_EXE_INSTR_CANCEL_DB_HOSTS", "单击“取消”按钮可以取消处理所有尚未开始执行命令的数据库主机。"
        
        },
        // submission results
        { "PROC_CURR_EXE_STATUS", "当前执行状态" },
        
        { "DATABASES_CURR_EXECUTING", "当前正在执行的数据库" },
        
        { "HOSTS_CURR_EXECUTING", "当前正在执行的主机" },
        
        { "DB_HOSTS_CURR_EXECUTING", "当前正在执行的数据库主机" },
        
        // execution results table labels
        { "COMPLETED", "完成" }, { "SUCCEEDED", "成功" }, { "FAILED", "失败" }, { "REMAINING", "剩余" },
        
        // validation exception errors
        
        { "SCHEMA_VALIDATION_EXC", "方案验证异常错误: " }, { "SCHEMA_DOES_NOT_EXIST", "方案不存在, 请指定一个现有方案。" },
        
        { "TABLE_VALIDATION_EXC", "表验证异常错误: " },
        
        { "TABLE_EXISTS", "表已存在, 请指定一个不存在的表" },
        
        { "FILE_VALIDATION_EXC", "文件验证异常错误: " },
        
        { "FILE_EXISTS", "文件已存在, 请指定一个不存在的文件" },
        
        { "EXECUTION_STATUS_GOOD", "成功" }, { "EXECUTION_STATUS_BAD", "失败" },
        
        { "NO_RESULTS_AVAILABLE", "(没有可用的结果)" },
        
        // validation messages
        
        { "DB_HOST_CREDS_MISSING", "缺少数据库和主机身份证明。" },
        
        { "DB_CREDS_MISSING", "缺少数据库身份证明。" }, { "HOST_CREDS_MISSING", "缺少主机身份证明。" },
        
        { "CREDS_MISSING", "一个或多个目标缺少首选身份证明。" },
        
        { "EXECUTION_RESULTS", "执行结果" }, { "SAVE_RESULTS", "保存结果" },
        
        { "COMMAND_HISTORY", "命令历史记录" },
        
        { "EXECUTION_HISTORY", "执行历史记录" }, { "NO_HISTORY", "(无历史记录)" },
        
        { "LOAD_FROM_FILE", "从文件中加载" },
        
        { "LOAD_OS_SCRIPT", "加载操作系统脚本" },
        
        { "LOAD_FROM_JOB_LIBRARY", "从作业库中加载" },
        
        { "FILE_TOO_LARGE", "指定的文件 ({0}) 太大。它必须小于 4G 字节。" },
        
        { "FILE_LOAD_EXCEPTION", "上载文件 ({0}) 时出现异常错误: {1}" },
        
        { "FILE_MUST_BE_SPECIFIED", "必须指定文件。" }, { "FILE_IS_EMPTY", "指定的文件 ({0}) 为空。" },
        
        { "NO_JOBS_IN_JOB_LIBRARY", "(作业库中没有作业)" },
        
        { "LOAD_FROM_JOB_LIBRARY_TIP_CMD", "您可以加载作业中使用的命令, 操作系统脚本, 目标和身份证明。" },
        
        { "LOAD_FROM_JOB_LIBRARY_TIP_SQL", "您可以加载作业中使用的 SQL, 目标和身份证明。" },
        
        { "JOB_NAME", "作业名称" }, { "JOB_TYPE", "作业类型" }, { "JOB_ID", "作业 ID" }, { "COMMAND", "命令" },
        
        { "NO_EXECUTION_CONDUCTED", "(未执行)" },
        
        { "NO_TARGETS_FOUND", "(找不到目标)" }, { "COMPLETE_EXECUTION_RESULTS", "完成执行结果" },
        
        { "EXECUTED", "已执行" }, { "RESULTS_TRUNCATED", "结果被截断" },
        
        { "TARGETS_TABLE", "Targets_Table" },
        
        { "TYPE", "类型" }, { "M_OF_N", "第 {0} 个 (共 {1} 个)" },
        
        // submitFromLoadedContext history elements
        { "HISTORY_TIP_SQL", "已使用“执行 SQL”执行以下 SQL 语句。您可以只加载某个语句, 也可以加载某个语句的完整执行上下文, 包括目标, 身份证明和结果。" },
        
        { "HISTORY_TIP_CMD", "已使用“执行主机命令”执行以下主机命令。您可以只加载某个命令和操作系统脚本, 也可以加载某个命令的完整执行上下文, 包括目标, 身份证明和结果。"
        
        },
        
        { "JOB_SUBMIT_ERROR", "提交作业时出错:" },
        
        { "CHANGE_TARGET_TYPE", "更改目标类型" },
        
        { "CHANGE_TARGET_TYPE_TIP", "更改目标类型将重新初始化主机身份证明, 命令, 操作系统脚本和目标表。" },
        { "HOST_CREDS", "主机身份证明" }, { "HOST_AND_DATABASE_CREDS", "主机和数据库身份证明" },
        
        { "DATABASE_HOST_CREDS", "数据库主机身份证明" },
        
        { "LISTENER_HOST_CREDS", "监听程序主机身份证明" },
        
        { "SWITCH_TO_SIMPLE_LINK", "切换到单一目标模式" },
        
        { "SWITCH_TO_SIMPLE_TIP", "单一目标模式将在表中的第一个主机的上下文中启动。" },
        
        { "OS_SCRIPT_TIP", "也可以输入与上述命令配合使用的脚本。" }, { "FILE_ON_BROWSER", "文件位于浏览器上" },
        
        { "FILE_ON_HOST", "文件位于主机上" },
        
        { "BROWSER_FILE", "浏览器文件" }, { "HOST_FILE", "主机文件" },
        
        { "HOST_MUST_BE_SPECIFIED", "必须指定主机。" },
        
        { "SEARCH_AND_SELECT_HOST", "搜索和选择: 主机" }, { "SELECT_HOST_INSTR", "" }, { "NO_HOSTS", "(未找到主机)" },
        
        { "SELECT", "选择" }, { "FILE_AGENT_NOT_ACCESS_WITH_EXC", "由于无法访问代理, 无法加载文件。代理异常错误: {0}" }, { "FILE_HOST_CREDS_NOT_AVAILABLE",
        	    "由于主机身份证明不可用, 无法加载文件。请单击“取消”, 输入身份证明, 然后重试。" }, { "FILE_REMOTE_OP_EXCEPTION", "访问文件时出现远程操作异常错误: {0}" },
        { "FILE_AGENT_NOT_ACCESSIBLE", "由于无法访问代理, 无法加载文件。" }, { "FILE_COMMUNICATION_EXCEPTION", "访问文件时出现通信异常错误: {0}" },
        { "FILE_DOES_NOT_EXIST", "文件不存在或不可访问。" }, { "DIRECTORY_NO_FILE", "指定的目录没有文件。" }, { "FILE_IO_EXCEPTION",
        	    "访问文件时出现 IO 异常错误: {0}" }, { "FILE_EXCEPTION", "访问文件时出现异常错误: {0}" }, { "FILE_EMPTY", "文件为空。" },
        { "FILE_TOO_LARGE2", "文件太大。它必须小于 4G 字节。" },
        
        { "UNKNOWN_HOST", "未知主机。主机必须在目标表中。请选择其他主机。" },
        { "INV_TARGET_PROPERTY", "目标属性 {0} 无效。要获得有效目标属性的列表, 请参阅联机帮助。" }, { "KEEP_HISTORY", "保留此命令的执行历史记录" }, { "CLICK_TO_SELECT_HOST",
        	    "单击可选择主机" }, { "CLICK_TO_SELECT_FILE", "单击可选择文件" }, { "HOSTS", "主机" }, { "LIBRARY_JOBS", "库作业" },
        { "COMMANDS_EXECUTED", "已执行命令" }, { "RESULTS_INCOMPLETE", "执行已取消, 因此结果可能不完整。" }, { "OS_SCRIPT_TOO_LARGE",
        	    "脚本太大。它必须小于 4G 字节。" }, { "KEEP", "保留" }, { "KEEP_TIP_SQL",
        	    "要保留某个语句的执行历史记录, 执行此语句时请选用 '保留此命令的执行历史记录' 选项。这样在不同的 Enterprise Manager 会话中, 该语句及其执行结果仍可保留。" },
        { "KEEP_TIP_CMD", "要保留某个命令的执行历史记录, 执行此命令时请选用 '保留此命令的执行历史记录' 选项。这样在不同的 Enterprise Manager 会话中, 该命令及其执行结果仍可保留。" },
        
        { "EXECUTION_SUMMARY", "执行概要" }, };
}

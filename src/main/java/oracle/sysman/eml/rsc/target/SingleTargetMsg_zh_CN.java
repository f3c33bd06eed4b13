package oracle.sysman.eml.rsc.target;

import java.util.ListResourceBundle;

/**
 * This class holds the Simplified Chinese labels and messages for the
 * single target host command mode.
 */
public class SingleTargetMsg_zh_CN extends ListResourceBundle
{
	/**
	 * The _zh_CN suffix ties this class to the Simplified Chinese locale during getBundle lookup.
	 */
	@Override
	public Object[][] getContents()
	{
		return contents;
	}

	/**
	 * Keys mirror the other locale bundles; a key left out here resolves through the parent
	 * bundle.
	 */
	static final Object[][]	contents	=
	{
	  	{ "COMMAND", "命令" },
	  	{ "OUTPUT", "输出" },
	  	{ "EXECUTE", "执行" },
	  	{ "ABORT", "中止" },
	  	{ "CLEAR", "清除" },
	  	{ "CHANGE", "更改" },
	  	{ "SAVE", "保存" },
	  	{ "HOST", "主机" },
	  	{ "CREDENTIALS", "身份证明" },
	  	{ "SWITCH_TO_ADVANCED", "切换到多目标模式" },
	  	{ "EXECUTE_HOST_COMMAND", "执行主机命令" },
	  	{ "EXECUTE_HOST_COMMAND_SIMPLE", "执行主机命令 - 单一目标模式" },
	  	{ "ENTER_FULL_COMMAND", "输入包含参数的完整命令。" },
	  	{ "ABORT_SUCCESSFULLY", "已成功中止命令执行。" } 
	};
}

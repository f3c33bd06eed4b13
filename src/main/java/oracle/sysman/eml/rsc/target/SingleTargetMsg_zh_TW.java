package oracle.sysman.eml.rsc.target;

import java.util.ListResourceBundle;

/**
 * This class holds the Traditional Chinese labels and messages for the
 * single target host command mode.
 */
public class SingleTargetMsg_zh_TW extends ListResourceBundle
{
	/**
	 * The _zh_TW suffix ties this class to the Traditional Chinese locale during getBundle lookup.
	 */
	@Override
	public Object[][] getContents()
	{
		return contents;
	}

	/**
	 * Keys must stay identical to the other locale bundles; only the text values are translated.
	 */
	static final Object[][]	contents	= {
	  	{ "COMMAND", "命令" },
	  	{ "OUTPUT", "輸出" },
	  	{ "EXECUTE", "執行" },
	  	{ "ABORT", "中止" },
	  	{ "CLEAR", "清除" },
	  	{ "CHANGE", "變更" },
	  	{ "SAVE", "儲存" },
	  	{ "HOST", "主機" },
	  	{ "CREDENTIALS", "證明資料" },
	  	{ "SWITCH_TO_ADVANCED", "切換至多重目標模式" },
	  	{ "EXECUTE_HOST_COMMAND", "執行主機命令" },
	  	{ "EXECUTE_HOST_COMMAND_SIMPLE", "執行主機命令 - 單一目標模式" },
	  	{ "ENTER_FULL_COMMAND", "輸入完整命令, 包括參數." },
	  	{ "ABORT_SUCCESSFULLY", "順利中止命令執行." } 
	};
}

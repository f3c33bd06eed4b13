/*
 * Menu entry carrying a label, a command ID and a command type. The type is JS_COMMAND_TYPE or
 * SVR_COMMAND_TYPE, and checkEnabled and checked hold the item's check state. The no-argument
 * constructor leaves the label and command null, the type 0 and both flags false.
 */
package oracle.sysman.emSDK.topo;

public class MenuItem extends MenuObject
{
	public static final int JS_COMMAND_TYPE = 0;

	public static final int SVR_COMMAND_TYPE = 1;

	private String m_label;

	private String m_commandID;

	private boolean m_checkEnabled;

	private boolean m_checked;

	private int m_commandType;

	public MenuItem()
	{
		super();
	}

	public MenuItem(String label, String commandID)
	{
		// The two-argument form builds an item with checking off and JS_COMMAND_TYPE.
		this(label, commandID, false, false, JS_COMMAND_TYPE);
	}

	public MenuItem(String label, String commandID, boolean checkEnabled, boolean checked, int commandType)
	{
		super();
		m_label = label;
		m_commandID = commandID;
		m_checkEnabled = checkEnabled;
		m_checked = checked;
		m_commandType = commandType;
	}

	public String getLabel()
	{
		return m_label;
	}

	public void setLabel(String label)
	{
		m_label = label;
		return;
	}

	public String getCommandID()
	{
		return m_commandID;
	}

	public int getCommandType()
	{
		return m_commandType;
	}

	public void setCommandType(int commandType)
	{
		m_commandType = commandType;
		return;
	}

	public boolean isCheckEnabled()
	{
		return m_checkEnabled;
	}

	public void setCheckEnabled(boolean flag)
	{
		m_checkEnabled = flag;
		return;
	}

	public boolean isChecked()
	{
		return m_checked;
	}

	public void setChecked(boolean flag)
	{
		m_checked = flag;
		return;
	}
}

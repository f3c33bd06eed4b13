/*
 * Contract for inventory views: column names, config type, label and title, the table node,
 * per-type and common parameter maps, and block size.
 */
package oracle.sysman.eml.ecm.inv;

import java.util.Map;

import oracle.cabo.ui.UINode;

public interface EcmInvBaseInterface
{
	public abstract String[] getColumnNames();
	public abstract String   getConfigType();
	public abstract String   getPullDownLabel();
	public abstract UINode   createInventoryTable();
	public abstract Map      getParamsMap();
	public abstract Map      getCommonParams();
	public abstract void     setBlockSize(int blockSize);
	public abstract String   getPageTitle();
}

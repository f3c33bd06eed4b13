/*
 * Named menu that keeps an ordered list of child menu objects, such as items, separators or nested
 * menus; add appends to it and getMenuObjects returns them in insertion order.
 */
package oracle.sysman.emSDK.topo;

import java.util.ArrayList;

public class Menu extends MenuObject
{
	private String m_label;

	private ArrayList menuList = new ArrayList();

	public Menu(String label)
	{
		super();
		m_label = label;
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

	public MenuObject[] getMenuObjects()
	{
		return (MenuObject[]) menuList.toArray(new MenuObject[0]);
	}

	public void add(MenuObject menuObject)
	{
		menuList.add(menuObject);
		return;
	}
}

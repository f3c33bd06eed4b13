package oracle.sysman.emSDK.topo;

/**
 * This subclass of TopoCommandResult can indicate a URL address to forward to.
 */
public class URLTopoCommandResult extends TopoCommandResult
{
	/**
	 * May be absolute, or relative to the root of the application.
	 */
	private String URL;

	/**
	 * Defaults to false, so the result opens in the current window unless setNewWindow(true) is
	 * called.
	 */
	private boolean newWindow;

	/**
	 * Returns the URL address to which the page will be redirected.
	 * 
	 * @return the URL address to which the page will be redirected
	 */
	public String getURL()
	{
		return URL;
	}

	/**
	 * Sets the URL address to which the page will be redirected.
	 * 
	 * @param URL The URL address to which the page will be redirected. This can be either absolute or relative to the root of the application.
	 */
	public void setURL(String URL)
	{
		this.URL = URL;
	}

	/**
	 * The page would be redirected to a new window, if this call returns <code>true</code>, as indicated by calling the
	 * <code>setNewWindow</code> method.
	 * 
	 * @return There is a new window required for the response for this command.
	 */
	public boolean isNewWindow()
	{
		return newWindow;
	}
	
	/**
	 * @param newWindow <code>true</code>, if a new window is required.
	 */
	public void setNewWindow(boolean newWindow)
	{
		this.newWindow = newWindow;
	}
	
	@Override
	public String toString()
	{
		// Multi-line form, with the parent's text first and then the window flag and the URL, each
		// on its own line.
		StringBuffer sb = new StringBuffer();

		sb.append("URLTopoCommandResult:\n");
		sb.append(super.toString() + "\n");
		sb.append("newWidnowFlag = " + newWindow + "\n");
		sb.append("URL = " + URL + "\n");

		return sb.toString();
	}
}

/*
 * Holds a webapp, a URL string and a hit count for display, and can shorten long URLs.
 */
package oracle.sysman.eml.webapp.data;

import java.util.Date;

public class WebappURL
{
	public WebappURL()
	{
	}

	public WebappURL(Webapp w, String u)
	{ this.webapp = w; this.url = u; }

	public void setWebapp(Webapp w)
	{ this.webapp = w; }

	public Webapp getWebapp()
	{ return this.webapp; }

	public void setURL(String u)
	{ this.url = u; }

	public String getURL()
	{ return this.url; }

	/**
	 * A URL over 60 characters becomes its first 60 characters plus "...", so a 75-character URL
	 * shows as 63. A null url throws NullPointerException.
	 */
	public String getShortURL()
	{
		if (this.url.length() > 60)
		{
			return this.url.substring(0, 60) + "...";
		} else
		{
			return this.url;
		}
	}

	public String getDisplayString()
	{
		return this.url;
	}

	public void setHitCount(double d)
	{
		this.hitCount = d;
	}

	public double getHitCount()
	{
		return this.hitCount;
	}


	private Webapp webapp;
	private String url;
	private Date loaded;
	private double hitCount;
}

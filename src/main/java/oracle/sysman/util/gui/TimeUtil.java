/*
 * Static helpers that fill request attributes a page uses to show when its data was refreshed or
 * collected. Each entry point loads the message bundle for the request and exposes both it and the
 * refresh image path. Dates are formatted with a medium date style and a full time style in the
 * client's locale, and the target of the refresh link is stored. The single-date overload turns a
 * message key into the caption text, while the two-date overload stores localized from and to
 * captions.
 */
package oracle.sysman.util.gui;

import java.text.DateFormat;
import java.util.Date;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.util.servlet.ServletUtil;

public class TimeUtil
{
	/**
	 * The fourth argument is a bundle key, not display text, so getString throws
	 * MissingResourceException when the key is absent.
	 */
	public static void mainSetup( HttpServletRequest request, Date refreshDate, String refreshDest, String refreshText )
	{
		ResourceBundle b = NLSUtil.getBundle( SDKUIMsg.class.getName(), request );
		request.setAttribute( "SDKBundle", new BundleDataObject( b ) );
		request.setAttribute( "refreshImage", ServletUtil.getContextPath( request,"images/refresh.gif" ) );
		DateFormat df = DateFormat.getDateTimeInstance( DateFormat.MEDIUM, DateFormat.FULL, NLSUtil.getClientLocale( request ) );
		request.setAttribute( "refreshTime", df.format( refreshDate ) );
		request.setAttribute( "refreshDest", refreshDest );
		request.setAttribute( "refreshText", b.getString(refreshText) );
	}	
	
	public static void setCollectedFromTo( HttpServletRequest request, Date collectedFrom, Date collectedTo, String refreshDest )
	{
		// Passing two Date arguments selects the from/to overload below rather than the
		// single-date one.
		mainSetup( request, collectedFrom, collectedTo, refreshDest );
	}
	
	public static void mainSetup( HttpServletRequest request, Date collectedFrom, Date collectedTo, String refreshDest )
	{
		ResourceBundle b = NLSUtil.getBundle( SDKUIMsg.class.getName(), request );
		request.setAttribute( "SDKBundle", new BundleDataObject( b ) );
		request.setAttribute( "refreshImage", ServletUtil.getContextPath( request,"images/refresh.gif" ) );
		request.setAttribute( "fromText", b.getString( "COLLECTED_FROM" ) );
		request.setAttribute( "toText", b.getString( "COLLECTED_TO" ) );
		DateFormat df = DateFormat.getDateTimeInstance( DateFormat.MEDIUM, DateFormat.FULL, NLSUtil.getClientLocale( request )  );
		request.setAttribute( "fromDate", df.format( collectedFrom ) );
		request.setAttribute( "toDate", df.format( collectedTo ) );
		request.setAttribute( "refreshDest", refreshDest );
	}	
	
	public static void setRefreshTime( HttpServletRequest request, Date refreshDate, String refreshDest )
	{
		// The key passed here is looked up in the bundle and becomes the refreshText caption.
		mainSetup( request, refreshDate, refreshDest, "PAGE_REFRESHED_TIME" );		
	}
	
	public static void setCollectedFromTarget( HttpServletRequest request, Date lastCollected, String targetName )
	{
		mainSetup( request, lastCollected, targetName, "COLL_FROM_TARGET" );
	}
	
	public static void setLatestFromTarget( HttpServletRequest request, Date lastCollected, String targetName )
	{
		mainSetup( request, lastCollected, targetName, "LATEST_FROM_TARGET" );
	}
	
	private TimeUtil()
	{
		
	}

}

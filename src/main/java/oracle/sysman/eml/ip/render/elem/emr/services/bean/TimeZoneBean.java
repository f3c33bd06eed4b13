/*
 * Builds the time zone choices for a selection list and picks a default. The constructor takes the
 * zones offered for the request, skips any whose region starts with "+" or "-", and fills
 * valueList with region IDs and textList with display names at matching indexes. When no zones are
 * returned, both lists stay empty and nothing is selected.
 */
package oracle.sysman.eml.ip.render.elem.emr.services.bean;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.TimeZoneDisplay;

public class TimeZoneBean
{
	private TimeZoneDisplay[] arryTimeZoneDisplay = null;
	private ArrayList valueList = new ArrayList();
	private ArrayList textList = new ArrayList();
	private String selectedValue = null;


	public TimeZoneBean(HttpServletRequest request)
	{
		arryTimeZoneDisplay = NLSUtil.getTimeZonesForDisplay(request);
                String regionOfHost =  TimeZone.getDefault().getID();
                Locale OMSLocale = Locale.getDefault();
                String dt1Str = null;
                String dt2Str =  null;
                Date dt1 = new Date();
                Date dt2 = dt1;
 //generate string based on locale AM/PM , mdy or dmy etc. 
 dt2Str = NLSUtil.getFormattedDateWithTZ(OMSLocale,dt2,regionOfHost,1);        

		if (arryTimeZoneDisplay != null)
		{
                String tzID = null;

			for (int i = 0; i < arryTimeZoneDisplay.length; i++)
			{
                                tzID = arryTimeZoneDisplay[i].getTZRegion();			
                        	// Offset-style regions are dropped, so only named regions are listed.
                        	if (tzID != null && (tzID.charAt(0) == '+' || tzID.charAt(0) == '-')) 
                                    	continue;
				valueList.add(arryTimeZoneDisplay[i].getTZRegion());
				textList.add(arryTimeZoneDisplay[i].getDisplayName());
 //generate string based on locale AM/PM , mdy or dmy etc. 
 dt1Str = NLSUtil.getFormattedDateWithTZ(OMSLocale,dt1,tzID,1);        
    // Formats the same instant in each listed zone and in the host's default zone; when the
    // strings match, that zone becomes the fallback, so the last matching zone in list order wins.
    if(dt1Str.equals(dt2Str))
                                        regionOfHost = tzID;
                    
			}
 			// The host's default zone ID is selected when it is listed; otherwise the matching
 			// fallback is used, which is still the default ID if no zone matched.
 			setSelectedValue(valueList.contains(TimeZone.getDefault().getID()) ? TimeZone.getDefault().getID() : regionOfHost);                         
		}
	}

	public ArrayList getValueList()
	{ return valueList; }

	
	public ArrayList getTextList()
	{ return textList; }


	public void setSelectedValue( String selectedValue )
	{ this.selectedValue = selectedValue; }

	public String getSelectedValue()
	{ return selectedValue; }



public static void main(String[] arg) {
}
}

package oracle.sysman.eml.ip.render.elem.emr.services.charts;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;
import java.util.TimeZone;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.style.CSSStyle;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ip.render.elem.emr.services.util.SLUtil;
import oracle.sysman.eml.ip.render.elem.emr.services.util.ServiceStatusUtil;

import org.apache.log4j.Category;

/*
 * This class creates 
 * a cigar chart with optional axis line and date labels
 * 
 */
public class EMRCreateImage
{
	private static Category m_log = Category
			.getInstance(EMRCreateImage.class);


	/*
	 * getCigar() constructs and returns a cigar bar chart 
	 * @param - cigarData - array of double values. One for each state
	 *        cigarLength total width of the bar
	 *        cigarHeight height of the bar
	 *        color array of colors, one for each state
	 * 
	 * @param - startDate & endDate are start date & end date of the graph respectively 
	 * @param - timezoneID time zone ID, the default time zone is used when empty
	 * @param - axisLine if axis line is needed, with axes labels
	 * @param - fontName font of the labels
	 * @return TableLayoutBean - cigar bar chart
	 */
	public static TableLayoutBean getCigar(double[] cigarData,
			int cigarLength, int cigarHeight, String[] color, Date startDate, Date endDate, String timezoneID, boolean axisLine, String fontName, HttpServletRequest request)
	{

		// axisDate is the number of interior date labels. The axis has axisDate + 1 segments and
		// the label row has axisDate + 2 cells.
		int axisDate = 6;
		double total = 0;
		Hashtable cigarBgColor = null;
		CSSStyle cellStyle = null;
		CSSStyle fontStyle = null;
		CSSStyle segStyle = null;
		CSSStyle borderStyle = null;

		Hashtable fontTable = new Hashtable();
		Hashtable segTable = new Hashtable();
		Hashtable borderTable = new Hashtable();

		// A null or blank zone ID falls back to the JVM default zone. Every later formatting call
		// relies on a valid ID.
		timezoneID = (timezoneID == null || timezoneID.trim().equals("")) ? TimeZone.getDefault().getID() : timezoneID;
		//Setting styles	
		fontTable.put("font-size", "8pt");
		fontTable.put("font-name", fontName);
		fontTable.put("color", "#5D5D5D");

		borderTable.put("border-bottom-width", "1pt");
		borderTable.put("border-top-width", "1pt");
		borderTable.put("border-left-width", "0pt");
		borderTable.put("border-right-width", "0pt");
		borderTable.put("border-bottom-color", "#DDDDDD");
		borderTable.put("border-top-color", "#DDDDDD");

		segTable.put("border-bottom-width", "1pt");
		segTable.put("border-top-width", "0pt");
		segTable.put("border-left-width", "1pt");
		segTable.put("border-right-width", "1pt");

		fontStyle = new CSSStyle(fontTable);
		segStyle = new CSSStyle(segTable);
		borderStyle = new CSSStyle(borderTable);
		// The total is needed before the loop because each segment divides by the part of it not
		// yet drawn.
		for (int count = 0; count < cigarData.length; count++)
		{
			total += cigarData[count];
		}
		new TableLayoutBean();
		TableLayoutBean tlbLine = new TableLayoutBean();
		RowLayoutBean lineRow = new RowLayoutBean();
		CellFormatBean segCell = null;
		StyledTextBean segdata = null;
		String value = null;
		double data = 0;
		// The US locale makes the formatter write '.' as the decimal point, so new Double can
		// parse the text back for any client locale.
		DecimalFormat myFormatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
			myFormatter.applyPattern("0.00");
		TableLayoutBean  cigarInTlb = null;
		TableLayoutBean cigarTlb = new TableLayoutBean();

		RowLayoutBean cigarR = new RowLayoutBean();
		CellFormatBean cigarC = null;
		StyledTextBean stText = null;
		RowLayoutBean dataRow = null;

		double segment = 0;
		int length = 0;
		double d = 0;
		Double dbvalue = null;

		/** ********************************************************************************/
		/*																				 */
		/*                         Drawing Solid color bar (i.e cigar bar)				*/
		/*                   Drawing a cigar graph for status data  						*/

		for (int i = 0; i < cigarData.length; i++)
		{
			SLUtil.logDebugMsg(m_log,"Cigar Data : " +cigarData[i]);
			
			dataRow = new RowLayoutBean();
			cigarInTlb = new TableLayoutBean();
			cigarBgColor = new Hashtable();
			cigarBgColor.put("background-color",color[i]);
			cigarBgColor.put("border-bottom-width", "1pt");
			cigarBgColor.put("border-top-width", "1pt");
			cigarBgColor.put("border-left-width", "0pt");
			cigarBgColor.put("border-right-width", "0pt");
			cigarBgColor.put("border-bottom-color", "#5D5D5D");
			cigarBgColor.put("border-top-color", "#5D5D5D");

			cellStyle = new CSSStyle(cigarBgColor);

			cigarC = new CellFormatBean();
			segCell = new CellFormatBean();
			stText = new StyledTextBean();
			
			segCell.setHeight(new Integer(cigarHeight).toString());
			segCell.setInlineStyle(cellStyle);

			//a state without data gets no width
			if (cigarData[i] == 0)
			{
				// Zero data skips the division, so an all-zero cigarData never divides by a zero
				// remaining total.
				d = 0;
			}

			else
			{
				// Each state's width is its share of what is left, not of the whole: the remaining
				// data (total - segment) is spread over the remaining length (cigarLength -
				// length). Since length only grows by whole pixels, the rounding error of earlier
				// segments goes to later ones and the floored widths add up to cigarLength. For
				// example, with cigarLength 100 and data {1,1,1}, d is 33.33, then 33.5 (67/2),
				// then 34 (34/1), and length ends at 100.
				d = (cigarData[i] * (cigarLength - length)) / (total - segment);
			}
			
	
			// segment and length must be advanced after d is computed, because d uses the totals
			// from before this state.
			segment += cigarData[i];
			length += (int) Math.floor(d);


			/***********************************************************************
			 * Each segment is sized against the remaining length so that the
			 * segments add up to cigarLength; the width is rounded to two decimals.
			 */
			dbvalue = new Double(myFormatter.format(d));
				segCell.setWidth(dbvalue.toString());

			segCell.addIndexedChild(stText);

			dataRow.addIndexedChild(segCell);

			cigarInTlb.addIndexedChild(dataRow);
			cigarInTlb.setWidth("100%");
			cigarInTlb.setCellSpacing(0);
			cigarInTlb.setCellPadding(0);
			cigarInTlb.setBorderWidth(1);
			cigarInTlb.setInlineStyle(borderStyle);
			
			cigarC.addIndexedChild(cigarInTlb);

			cigarR.addIndexedChild(cigarC);
		}

		cigarTlb.addIndexedChild(cigarR);

		cigarTlb.setCellSpacing(0);
		cigarTlb.setCellPadding(0);
			cigarTlb.setStyleClass("OraCigar");

		/** ************************************************************************************/
		/*																					   */
		/*               			   Creating an invisible line							   */
		/*    					   which contains seven segments							*/
		/*		                                                                           */

		TableLayoutBean tableLine = new TableLayoutBean();
		RowLayoutBean rowLine = new RowLayoutBean();
		CellFormatBean cellLine = null;

		// This builds one bordered segment per step. Its left and right borders draw the tick
		// marks of the axis.
		for (int i = 0; i < axisDate + 1; i++)
		{
			cellLine = new CellFormatBean();
			tlbLine = new TableLayoutBean();
			lineRow = new RowLayoutBean();
			segCell = new CellFormatBean();
			
			segCell.setHeight("3");
			segCell.setHAlign("center");
				segCell.setStyleClass("OraCigar");
			
			lineRow.addIndexedChild(segCell);

			tlbLine.addIndexedChild(lineRow);
			tlbLine.setInlineStyle(segStyle);
			tlbLine.setWidth("100%");
			tlbLine.setCellSpacing(0);
			tlbLine.setCellPadding(0);
			tlbLine.setBorderWidth(1);
			
			cellLine.addIndexedChild(tlbLine);
			rowLine.addIndexedChild(cellLine);			

		}

		tableLine.addIndexedChild(rowLine);

		tableLine.setCellSpacing(0);
		tableLine.setCellPadding(0);
		// The axis, label and date tables are all set to cigarLength so that they line up under
		// the bar.
		tableLine.setWidth(cigarLength);
		tableLine.setStyleClass("OraCigarNoTopLine");
		

		/******************************************************************************************/
		/*                                                                                       */
		/*                            Creating labels(dates) for cigar Graph                     */
		/*                           labels are positioned below the line                       */

		TableLayoutBean labelTable = new TableLayoutBean();
		RowLayoutBean labelRow = new RowLayoutBean();
		CellFormatBean lableCell = null;

		long stLong;

		// The span is cut into axisDate + 1 equal steps. For example, a 7-hour span gives 1-hour
		// steps and interior points at +1h through +6h, so dateList holds 8 dates. Any remainder
		// of the division is left in the last step before endDate.
		long duration = (endDate.getTime() - startDate.getTime()) / (axisDate + 1);

		ArrayList dateList = new ArrayList();

		dateList.add(startDate);

		SLUtil.logDebugMsg(m_log,"Start Time : " +startDate.getTime());

		SLUtil.logDebugMsg(m_log,"End Time\t: " +endDate.getTime());

		// Interior points stop one step before endDate, so endDate is added once below and not
		// twice.
		for (stLong = startDate.getTime() + duration; dateList.size() <= axisDate; stLong = stLong + duration)
		{
			dateList.add(new Date(stLong));
		}

		dateList.add(endDate);

		String st = null;
		ArrayList strDateList = new ArrayList();

		// Only interior dates get a label. Each one is formatted against its two neighbours, so a
		// label shows only the fields that change between them.
		for (int count = 1; count < dateList.size() - 1; count++)
		{

			st = getFormattedStringDate((Date)dateList.get(count -1), (Date)dateList.get(count), (Date)dateList.get(count+1), timezoneID, request);
			strDateList.add(st);
		}

		// With cigarLength 700, segLen is 100, and the cells are 50 + 6 * 100 + 50 = 700. Each
		// centred label then sits on a boundary between the seven axis segments.
		int segLen = cigarLength / (axisDate + 1);

		for (int count = 0; count < (axisDate + 2); count++)
		{
			lableCell = new CellFormatBean();
			segdata = new StyledTextBean();
			segdata.setInlineStyle(fontStyle);
			
			// The first and last cells are half width and carry no text. The start and end dates
			// are printed on a separate row instead.
			if (count == 0 || count == (axisDate + 1))
			{
				lableCell.setWidth(new Integer(segLen / 2).toString());
			}

			else
			{
				lableCell.setWidth(new Integer(segLen).toString());
				lableCell.setHAlign("center");
				// This reads one label per middle cell, so strDateList must hold at least axisDate
				// entries.
				segdata.setText((String) strDateList.get(count -1));
				lableCell.addIndexedChild(segdata);
			}

			lableCell.setWrappingDisabled(false);

			labelRow.addIndexedChild(lableCell);
		}

		labelTable.addIndexedChild(labelRow);
		labelTable.setWidth(cigarLength);


		/*****************************************************************************************************/
		/*                                                                                                  */
		/*                        Creating date labels below cigar graph                     				   	*/
		/****************************************************************************************************/

		TableLayoutBean datetable = new TableLayoutBean();
		RowLayoutBean dateRow = new RowLayoutBean();
		CellFormatBean stDateCell = new CellFormatBean();
		CellFormatBean endDateCell = new CellFormatBean();

		stDateCell.setInlineStyle(fontStyle);
		stDateCell.setWrappingDisabled(false);
		stDateCell.setWidth("50%");
		stDateCell.setHAlign("left");
		stDateCell.addIndexedChild(ServiceStatusUtil.getLocaleFormattedDate(startDate, request, timezoneID));
		endDateCell.addIndexedChild(ServiceStatusUtil.getLocaleFormattedDate(endDate, request, timezoneID));

		endDateCell.setWrappingDisabled(false);
		endDateCell.setInlineStyle(fontStyle);
		endDateCell.setWidth("50%");
		endDateCell.setHAlign("right");

		dateRow.addIndexedChild(stDateCell);
		dateRow.addIndexedChild(endDateCell);
		datetable.addIndexedChild(dateRow);
		datetable.setWidth(cigarLength);
		
		/**************************************************************************************************************************************/
		/*                                                    FINAL TABLE                                                                    */
		/*************************************************************************************************************************************/
		RowLayoutBean cigar = new RowLayoutBean();
		RowLayoutBean line = new RowLayoutBean();
		RowLayoutBean lbRow = new RowLayoutBean();
		RowLayoutBean dateLbl = new RowLayoutBean();
		
		CellFormatBean cigarCell = new CellFormatBean();
		CellFormatBean lineCell = new CellFormatBean();		
		CellFormatBean lbCell = new CellFormatBean();
		CellFormatBean dtCell = new CellFormatBean();

		cigarCell.addIndexedChild(cigarTlb);
		dtCell.addIndexedChild(datetable);
		lineCell.addIndexedChild(tableLine);
		lbCell.addIndexedChild(labelTable);
		cigar.addIndexedChild(cigarCell);
		line.addIndexedChild(lineCell);
		lbRow.addIndexedChild(lbCell);
		dateLbl.addIndexedChild(dtCell);
		
		TableLayoutBean finalLayout = new TableLayoutBean();  
		
		SpacerBean sp = new SpacerBean(0, 4);
		CellFormatBean spCell = new CellFormatBean();
		spCell.addIndexedChild(sp);
		// The spacer spans one column per state, matching the number of cells in the bar row.
		spCell.setColumnSpan(cigarData.length);
		

		// Without the axis, only the bar is returned, and the line and label tables built above go
		// unused.
		if(axisLine)
		{
			finalLayout.addIndexedChild(cigar);
			finalLayout.addIndexedChild(spCell);
			finalLayout.addIndexedChild(line);
			finalLayout.addIndexedChild(lbRow);
			finalLayout.addIndexedChild(dateLbl);
		}
		else
		{
			finalLayout.addIndexedChild(cigar);	
		}
		

		return finalLayout;
	}

	/**
	 * This returns currDate formatted in the client locale with a pattern of the coarsest detail
	 * that still tells it apart from its neighbours. The year, month and day comparisons and the
	 * output both use timezoneID.
	 */
	public static String getFormattedStringDate(Date prevDate, Date currDate, Date nextDate, String timezoneID, HttpServletRequest request)
	{
		Calendar prevCal = Calendar.getInstance(TimeZone.getTimeZone(timezoneID));
		Calendar currCal = Calendar.getInstance(TimeZone.getTimeZone(timezoneID));
		Calendar nextCal = Calendar.getInstance(TimeZone.getTimeZone(timezoneID));
		String dtFormat = null;
		SimpleDateFormat simpleDf = null;
		prevCal.setTime(prevDate);
		currCal.setTime(currDate);
		nextCal.setTime(nextDate);

		// check whether current date is on same year as both neighbours
		// if yes go for month comparison 
		// else compare with each neighbour's year
		if((currCal.get(Calendar.YEAR)) == (prevCal.get(Calendar.YEAR)) && ((currCal.get(Calendar.YEAR)) == nextCal.get(Calendar.YEAR)))
		{
			// check whether current date is on same month
			// if yes go for date comparison
			// else format by month & day
			if((currCal.get(Calendar.MONTH)) == (prevCal.get(Calendar.MONTH)) && ((currCal.get(Calendar.MONTH)) == nextCal.get(Calendar.MONTH)))
			{
				// check whether current date is on same date as a neighbour
				// if yes show time 
				// else just show date as d
				if((currCal.get(Calendar.DAY_OF_MONTH)) == (prevCal.get(Calendar.DAY_OF_MONTH)) && ((currCal.get(Calendar.DAY_OF_MONTH))
 == nextCal.get(Calendar.DAY_OF_MONTH)))
				{
					// All three dates fall on the same day, so only the time tells them apart.
					dtFormat = getFormattedTime(currCal, request);
				}
				else
				{
					if(((currCal.get(Calendar.DAY_OF_MONTH)) == (prevCal.get(Calendar.DAY_OF_MONTH))))
					{
						dtFormat = getFormattedTime(currCal, request);
					}
					else if(((currCal.get(Calendar.DAY_OF_MONTH)) == nextCal.get(Calendar.DAY_OF_MONTH)))
					{
						dtFormat = getFormattedTime(currCal, request);
					}
					else 
					dtFormat = "d";
				}	
			}
			else
			{
				dtFormat = getFormattedMonthDay(prevCal, currCal, nextCal, request);
			}			
		}
		else
		{
			if((currCal.get(Calendar.YEAR)) == (prevCal.get(Calendar.YEAR)))
			{
				dtFormat = getFormattedMonthDay(prevCal, currCal, nextCal, request);
			}
			else if(((currCal.get(Calendar.YEAR)) == nextCal.get(Calendar.YEAR)))
			{
				// check whether current date is on same month
				// if yes show time
				// else show month & year
				if((currCal.get(Calendar.MONTH)) == nextCal.get(Calendar.MONTH))
				{
					if((currCal.get(Calendar.DAY_OF_MONTH)) == nextCal.get(Calendar.DAY_OF_MONTH))
					{
						dtFormat = getFormattedTime(currCal, request);
					}
					else
					{
						dtFormat = "MMM d";
					}
					
				}
				else
				{
					// This pattern gives the short month, a literal apostrophe (written '' in the
					// pattern) and a two-digit year.
					dtFormat = "MMM ''yy";
				}
				
			}
			else
			{
				dtFormat = "MMM ''yy";
			}			
		}
		// The pattern can be empty (see getFormattedTime), and an empty pattern formats to an
		// empty label.
		simpleDf = new SimpleDateFormat(dtFormat, NLSUtil.getClientLocale(request));
		simpleDf.setTimeZone(TimeZone.getTimeZone(timezoneID));
		return simpleDf.format(currDate);	
	}
	
	/**
	 * This returns a pattern, not text. It is empty when cal is null, or when the minute is 0 and
	 * the 12-hour HOUR field is 0, which happens both at midnight and at noon.
	 */
	public static String getFormattedTime(Calendar cal, HttpServletRequest request)
	{
		String dtFormat = "";
		if(cal != null)
		{
			// at hour 0 minute 0 (12-hour clock) the label stays empty
			// else show the short time pattern
			if((cal.get(Calendar.MINUTE)) == 0)
			{
				if((cal.get(Calendar.HOUR)) == 0)
				{
					dtFormat = "";
				}
				else 
				dtFormat = getTimeFormat(request);
			}
			else
			{
				dtFormat = getTimeFormat(request);
			}		
		}	
		return dtFormat;
	}

	public static String getTimeFormat(HttpServletRequest request)
	{
		// The cast relies on DateFormat.getTimeInstance returning a SimpleDateFormat for the
		// client locale.
		SimpleDateFormat timeFormat = (SimpleDateFormat) DateFormat.getTimeInstance(DateFormat.SHORT, NLSUtil.getClientLocale(request));
		// Spaces are removed to keep the label narrow, for example "h:mm a" becomes "h:mma".
		return(timeFormat.toPattern().replaceAll(" ", ""));
	}
	
	/**
	 * This is used when the year is shared with the previous date. The previous month and day are
	 * checked first, then the next ones, and the result falls back to "MMM" when the month differs
	 * from both neighbours.
	 */
	public static String getFormattedMonthDay(Calendar prevCal, Calendar currCal, Calendar nextCal, HttpServletRequest request)
	{
		String dtFormat = "";
		if((currCal.get(Calendar.MONTH)) == (prevCal.get(Calendar.MONTH)))
		{
			if((currCal.get(Calendar.DAY_OF_MONTH)) == (prevCal.get(Calendar.DAY_OF_MONTH)))
			{
				dtFormat = getFormattedTime(currCal, request);
			}
			else 
			{
				dtFormat = "d";
			}
		}
		else
		{
			if(((currCal.get(Calendar.MONTH)) == nextCal.get(Calendar.MONTH)))
			{
				// check whether current date is on same date
				// if yes show time 
				// else just show date as MMM d
				if((currCal.get(Calendar.DAY_OF_MONTH)) == nextCal.get(Calendar.DAY_OF_MONTH))
				{
					dtFormat = getFormattedTime(currCal, request);
				}
				else 
				{
					dtFormat = "MMM d";
				}			
			}
			else
			{
				dtFormat = "MMM";
			}		
		}
		return dtFormat;
	}
}

package oracle.sysman.eml.ecm.sc;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.form.FormValueBean;
import oracle.cabo.ui.beans.form.OptionBean;
import oracle.cabo.ui.beans.form.RadioButtonBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.message.MessageDateFieldBean;
import oracle.cabo.ui.validate.DateValidater;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;


/**
 * Date filter with a prompt, an operator menu and a date field. When m_includeTime is set,
 * createTimeRow adds hour, minute, seconds and AM/PM controls.
 */
public class LabelOperatorDateFilter extends Filter
{

   //----------------------------------------------------------------------------
   //
   // LabelOperatorDateFilter
   //
   //----------------------------------------------------------------------------
   /**
     * protected filter member is used to indicate whether this date filter
     * is capturing the time of day as well.
     */
   protected boolean m_includeTime = false;

   /**
    * Creates a date filter.
    * @param resourceIdPrompt The resource ID of the UI prompt to use.
    */
   public LabelOperatorDateFilter(String resourceIdPrompt)
   {
      super(resourceIdPrompt);
      m_type =  4 ;
      // Date filters always use the SCPdateTime operator set, whatever the superclass default is.
      setOperatorSetType("SCPdateTime");
   }


   //----------------------------------------------------------------------------
   //
   // LabelOperatorDateFilter
   //
   //----------------------------------------------------------------------------
   /**
    * Creates a date filter.
    * @param resourceIdPrompt The resource ID of the UI prompt to use.
    * @param includeTime This parameter selects capturing the time parameters
    * correspondence to the constructor.  Time is hours, minutes with the
    * specification of AM or PM.
    */
   public LabelOperatorDateFilter(String resourceIdPrompt, boolean includeTime)
   {
       this(resourceIdPrompt);
       m_includeTime = includeTime;
   }

   //----------------------------------------------------------------------------
   //
   // createTimeRow
   //
   //----------------------------------------------------------------------------
   /**
    * This method builds the hour, minute, seconds and AM/PM input fields
    * and then builds the necessary row layouts.
    *
    * If this method is called this filter includes the time data parts that
    * need to be placed on the page.
    *
    * @param  sb  the search presentation bean used for the layout
    * @param request  the servlet request used to get localized strings
    * @param  filterIdx  the filter index assigned to this filter
    * @param  filterInst  the filter instance associated with this filter
    * @param  column  the column that this filter is associated with
    * @return   the row layout results
    */
   RowLayoutBean createTimeRow(SearchBean sb, HttpServletRequest request, int filterIdx, int filterInst, int column)
   {
      // Determine any previously set values and correspondingly initialize
      // any form values.
      String tip   = null;
      String filterVal = null;
      FormFilterInfo ffi = getFormFilterInfo(sb, filterInst);
      if (ffi != null)
         filterVal = ffi.getValue();
      if (null == filterVal)
         filterVal = "";

      // parse the time offset
      int timeIndex = -1;
      String timeString = null;
      // The stored value looks like "<date>%SCP%hh:mm:ss AM". Only the part after the marker is
      // parsed as the time. With no marker, timeString stays null and the time defaults to
      // 12:00:00 AM.
      if (-1 != (timeIndex = filterVal.indexOf("%SCP%")))
      {
         // get the timeString from this point onwards from the original string
         timeString = filterVal.substring(timeIndex+"%SCP%".length());
      }
      String[] timeParts = getTimeParts(timeString);

      ChoiceBean hoursBean = setHoursOptions(filterIdx, filterInst, timeParts[0]);
      ChoiceBean minsBean = setMinutesOptions(filterIdx, filterInst, timeParts[1]);
      FormValueBean secsBean = setSecondsValue(filterIdx, filterInst, timeParts[2]);

      RowLayoutBean timeRow = null;
      RowLayoutBean row1 = new RowLayoutBean();
      RowLayoutBean row2 = new RowLayoutBean();
      RowLayoutBean row3 = new RowLayoutBean();

      row1.addIndexedChild(new CellFormatBean());
      row2.addIndexedChild(new SpacerBean(3, 0));
      CellFormatBean timeCell = new CellFormatBean();
      timeCell.addIndexedChild(hoursBean);
      timeCell.addIndexedChild(minsBean);
      timeCell.addIndexedChild(secsBean);
      timeCell.addIndexedChild(createAMPMCellLayout(request, filterIdx, filterInst, null, timeParts[3]));

      // With a 3-column layout the time cell goes in its own third row beneath the date field.
      // Otherwise it shares the second row with a spacer.
      if (m_searchDescriptor.getColCnt(sb.inSimpleMode(), column) == 3)
      {
         row3.addIndexedChild(new SpacerBean(2, 0));
         row3.addIndexedChild(timeCell);
         timeRow = create3ColumnRow(row1, row2, row3);
      }
      else
      {
         row2.addIndexedChild(timeCell);
         timeRow = create2ColumnRow(row1, row2);
      }
      return timeRow;
   }

   boolean includeTime()
   {
        return m_includeTime;
   }

   //----------------------------------------------------------------------------
   //
   // createFilterRow
   //
   //----------------------------------------------------------------------------
   @Override
   RowLayoutBean createFilterRow(SearchBean sb, HttpServletRequest request, int filterIdx, int filterInst, int column)
   {
      // Determine any previously set values and correspondingly initialize
      // any form values.
      //
      String tip   = null;

      // First row holds the prompt only.
      RowLayoutBean row1 = new RowLayoutBean();
      row1.addIndexedChild(createNoWrapPrompt(sb, request));

      // The date field bean holds the previously set date.

      MessageDateFieldBean dateBean = createDateBean(sb, filterInst);

      // Create a choice menu to hold date-specific logical operators.

      ChoiceBean opBean = setOperatorOptions(sb, request, filterIdx, filterInst);


      // Second row contains space and the operator menu; the third is
      // space and the date field.
      RowLayoutBean row2 = new RowLayoutBean();
      RowLayoutBean row3 = new RowLayoutBean();
      RowLayoutBean row4 = new RowLayoutBean();

      row2.addIndexedChild(new SpacerBean(4, 0));
      row2.addIndexedChild(opBean);

      row3.addIndexedChild(new SpacerBean(2, 0));
      row3.addIndexedChild(dateBean);
      if (isSimpleFilterWithGoButton(sb))
      {
         setSimpleButton_onEnter(dateBean, row4, sb);
         return create4ColumnRow(row1, row2, row3, row4);
      }
      else
         return create3ColumnRow(row1, row2, row3);
   }


   //----------------------------------------------------------------------------
   //
   // getInitialFocusScript
   //
   //----------------------------------------------------------------------------
   /**
    * Assign the date input field to be the initial focus.
    */
   @Override
   String getInitialFocusScript(int filterInstanceIndex)
   {
      // "DI" matches the name that createDateBean gives the date input, so focus lands on that
      // field.
      return getInitialFocusScript(getFilterInstanceUiKey(filterInstanceIndex)+"DI");
   }


   //----------------------------------------------------------------------------
   //
   // getTimeParts
   //
   //----------------------------------------------------------------------------
   /**
    * This method returns the hour, minutes, and seconds as separate values to
    * initialize the form for a time-based filter.  A null or malformed string
    * gives 12:00:00 AM.
    * @param timeString time string in the form hh:mm:ss AM|PM
    * @return an array strings {hour,min,sec,AM|PM} to use in updating the form
    */
   static String[] getTimeParts(String timeString)
   {
      if (null == timeString)
         timeString = "";
      String hourVal = null;
      String minVal    = null;
      String secVal    = null;
      String ampm    = null;

      // Only an 11-character value with a colon is split, at fixed offsets. For example, "03:45:10
      // PM" gives {"03","45","10","PM"}. Any other length falls back to 12:00:00 AM.
      if ( (-1 != timeString.indexOf(":")) &&
           (11 == timeString.length()) )
      {
         // sufficient time input
         hourVal = timeString.substring(0, 2);
         minVal    = timeString.substring(3, 5);
         secVal    = timeString.substring(6, 8);
         ampm    = timeString.substring(9, 11);
       }
       else
       {
          // enter a time value
          hourVal = "12";
          minVal    = "00";
          secVal    = "00";
          ampm    = "AM";
       }
       return new String[] {hourVal, minVal, secVal, ampm};
   }
   

   //----------------------------------------------------------------------------
   //
   // createDateBean
   //
   //----------------------------------------------------------------------------
   /**
    *  Creates a MessageDateFieldBean with a DateValidater.
    */
   protected MessageDateFieldBean createDateBean(SearchBean sb, int filterInst)
   {
      MessageDateFieldBean dateBean = new MessageDateFieldBean();

      String uiKey = getFilterInstanceUiKey(filterInst);
      dateBean.setName(uiKey + "DI");
      dateBean.setID(uiKey);

      dateBean.setShortDesc(getShortDesc(sb));

      // Retrieve previously set values for date pickers.
      String filterVal = null;
      FormFilterInfo ffi = getFormFilterInfo(sb, filterInst);
      if (ffi != null)
         filterVal = ffi.getValue();

      if (null == filterVal)
         filterVal = "";
         
      if (m_includeTime)
      {
          int timeIndex = -1;
          // The search is for "SCP" without the % signs. Cutting at that index leaves a trailing
          // "%" on the date, so "12/15/02%SCP%..." becomes "12/15/02%".
          if (-1 != (timeIndex = filterVal.indexOf("SCP")))
          {
              filterVal = filterVal.substring(0, timeIndex);
          }
      }

      if (null != filterVal && !filterVal.equals(""))
         dateBean.setValue(toShortDate(filterVal, NLSUtil.getClientLocale(sb.getRequest(), 2)));
      DateValidater dateValidater = new DateValidater(-1, 3);
      dateBean.setOnSubmitValidater(dateValidater);

      // If this filters set ShowHintText to true then the hint text will be used as a tip for the date field.
      if (getShowHintText())
          dateBean.setTip(getLocaleDateTip(sb.getRequest()));

      /* If enabled Enter == Go */
      if (getSearchDescriptor().getEnterMeansGo())
        dateBean.setOnKeyPress("return doSearchOnEnter(event, this.form)");

      return dateBean;
   }

   //----------------------------------------------------------------------------
   //
   // getChoiceTime
   //
   //----------------------------------------------------------------------------
   /**
    *  Get time choices
    */
   protected ArrayList getChoiceTime(int cnt, boolean zeroBased)
   {
      ArrayList idTime = new ArrayList();
      // Returns cnt two-digit strings. zeroBased=true with cnt 60 gives "00".."59"; false with cnt
      // 12 gives "01".."12".
      int base = zeroBased?0:1;
      for (int i=0+base;i<cnt+base;i++)
      {
         String pre = "";
         if (i<10)
            pre = "0";
         idTime.add(pre+i);
      }
      return idTime;
   }

   //--------------------------------------- tip -----------------------------------------------
   protected String getLocaleDateTip(HttpServletRequest request)
   {
      String retTip = "";
      String tip = null;
      // A fixed English short date is reformatted in the client locale and placed into {0} of the
      // tip. If formatting fails, the tip is an empty string.
      String defDateStr = "12/15/02";
      Locale locale = NLSUtil.getClientLocale(request, 2);

      if (getHintTextId() != null)
      {
          tip =  EcmUIUtil.getResourceString(request, m_searchDescriptor.getResourceBundleName(), getHintTextId(), null);
      }
      else
      {
          tip = EcmUIUtil.getResourceString(request, "oracle.sysman.resources.eml.ecm.sc.SearchMsg", "DEFAULT_TIP", null);
      }

      try
      {
        // convert to locale
                Date defDate = toShortDate(defDateStr, Locale.ENGLISH);

        String transDate = DateFormat.getDateInstance(DateFormat.SHORT, locale).format(defDate);

        retTip = MessageFormat.format(tip, transDate);
      }
      catch (Exception e)
      {
        // fall back to an empty tip
      }
      return retTip;
   }

   //----------------------------------------------------------------------------
   //
   // setHoursOptions
   //
   //----------------------------------------------------------------------------
   /**
    * Set initial time value.
    * @param filterIdx gives the index to this search filter
    * @param filterInst gives the instance to this search filter
    * @param hourVal the integer string value for the hour selected
    *
    */
    protected ChoiceBean setHoursOptions(int filterIdx, int filterInst, String hourVal)
    {
        ChoiceBean choice =    new ChoiceBean();
        String uiKey = getFilterInstanceUiKey(filterInst);
        choice.setName(uiKey + "VHC");
        choice.setID(uiKey + "VHCI");

        ArrayList idChoiceHours = getChoiceTime(12, false);
        for (int i = 0; i < idChoiceHours.size(); i++)
        {
            OptionBean opt = new OptionBean(
            (String) idChoiceHours.get(i), (String) idChoiceHours.get(i));
            choice.addOption(opt);
        }

        // Preselect a particular value; zero based 
        int selIdx = Integer.parseInt(hourVal) - 1;
        choice.setSelectedIndex(selIdx);
        return choice;
    }

   //----------------------------------------------------------------------------
   //
   // setMinutesOptions
   //
   //----------------------------------------------------------------------------
   /**
    * Set initial time value.
    * @param filterIdx gives the index to this search filter
    * @param filterInst gives the instance to this search filter
    * @param minVal the integer string value for the minutes selected
    *
    */
    protected ChoiceBean setMinutesOptions(int filterIdx, int filterInst, String minVal)
    {
        ChoiceBean choice =    new ChoiceBean();
        String uiKey = getFilterInstanceUiKey(filterInst);
        choice.setName(uiKey + "VMC");
        choice.setID(uiKey + "VMCI");

        ArrayList idChoiceMins = getChoiceTime(60, true);
        for (int i = 0; i < idChoiceMins.size(); i++)
        {
            OptionBean opt = new OptionBean((String) idChoiceMins.get(i),
                                            (String) idChoiceMins.get(i));
            choice.addOption(opt);
        }
        // Preselect a particular value; zero based
        int selIdx = Integer.parseInt(minVal);
        choice.setSelectedIndex(selIdx);
        return choice;

    }

   //----------------------------------------------------------------------------
   //
   // setSecondsValue
   //
   //----------------------------------------------------------------------------
   /**
    * Set initial time value.
    * @param filterIdx gives the index to this search filter
    * @param filterInst gives the instance to this search filter
    * @param secVal is the string value to use
    *
    */
    protected FormValueBean setSecondsValue(int filterIdx, int filterInst, String secVal)
    {
        FormValueBean formValue = new FormValueBean();
        formValue.setName(getFilterInstanceUiKey(filterInst) + "VS");
        // Seconds have no visible control; the parsed value is only carried in a form value named
        // "VS".
        formValue.setValue(secVal);       
        return formValue;
    }

   //----------------------------------------------------------------------------
   //
   // toShortDate
   //
   //----------------------------------------------------------------------------
   /**
    *  Get formatted client-locale date (short)
    *  @param arg - string to convert
    *  @return - Date object
    */
   protected Date toShortDate(String arg, Locale locale)
   {
      Date dateObj = new Date();

      if(arg!=null && arg.length()>0)
      {
         try
         {
             DateFormat client_df = DateFormat.getDateInstance(DateFormat.SHORT, locale);

              dateObj = (Date) client_df.parse(arg);
         }catch(Exception e){ /* ignore */}
      }
      return dateObj;
   }

   //----------------------------------------------------------------------------
   //
   // createAMPMCellLayout
   //
   //----------------------------------------------------------------------------
   /**
    * @param request the servlet request
    * @param filterIdx this filter's index
    * @param filterInst used to generate this search filters uniqueUiKey
    * @param addTo can be null to add the radio button controls to
    * an passed-in layout container can be passed in by reference
    * @param ampm the date timestring suffix value that will be used to initialize the button state.
    */
   private CellFormatBean createAMPMCellLayout(HttpServletRequest request, int filterIdx,
                                               int filterInst, CellFormatBean addTo, String ampm)
   {
       CellFormatBean cell = new CellFormatBean();
       // add localized AM
       RadioButtonBean radioAMButton = new RadioButtonBean();
       radioAMButton.setText(EcmUIUtil.getResourceString(request,
                               "oracle.sysman.resources.eml.ecm.sc.SearchMsg", "LBL_AM", null));
       String uiKey = getFilterInstanceUiKey(filterInst);
       // Both buttons share the name uiKey+"APR", so they act as a single radio group and only one
       // of them is submitted.
       radioAMButton.setName(uiKey + "APR");
       radioAMButton.setValue("AM");
       
       RadioButtonBean radioPMButton = new RadioButtonBean();
       radioPMButton.setText(EcmUIUtil.getResourceString(request,
                               "oracle.sysman.resources.eml.ecm.sc.SearchMsg", "LBL_PM", null));
       radioPMButton.setName(uiKey + "APR");
       radioPMButton.setValue("PM");
       // Any value other than "AM" selects PM. A null ampm would throw here.
       if (ampm.equals("AM"))
       {
          radioAMButton.setSelected(true);
          radioPMButton.setSelected(false);
       }
       else
       {
          radioAMButton.setSelected(false);
          radioPMButton.setSelected(true);
       }
       
       // When addTo is given, the buttons go into addTo, and the returned cell is left empty.
       if (null != addTo)
       {
          addTo.addIndexedChild(radioAMButton);
          addTo.addIndexedChild(radioPMButton);
       }
       else
       {
          cell.addIndexedChild(radioAMButton);
          cell.addIndexedChild(radioPMButton);
       }  
       return cell;
   }   
}

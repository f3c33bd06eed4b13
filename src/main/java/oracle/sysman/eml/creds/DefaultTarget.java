/*
 * Base target for the preferred credentials page: it renders the explicit credentials of a list of
 * targets as a paged, sortable table whose columns come from the show hooks and the dynamic
 * credential column ids, and it tests host credentials through a nested test struct. Subclasses
 * such as DatabaseTarget override the null labels and the column toggles to reshape the table.
 * Sort direction and page start are cached per target type, so they carry over to later requests
 * for the same type. The Test button and the hidden form values send each row's name, type and
 * host back with the form.
 */
package oracle.sysman.eml.creds;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.form.FormValueBean;
import oracle.cabo.ui.beans.form.SubmitButtonBean;
import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.beans.table.TableStyle;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.emd.comm.PDPException;
import oracle.sysman.emSDK.emd.comm.PDPRuntime;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.eml.creds.PrefCredsMsg;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;

public class DefaultTarget extends TargetImpl
{

	public DefaultTarget(HttpServletRequest req, String user)
	{
		super (req, user);
		Help.setHelpTopic(req, "oem_admin_cs_pc_defaultprefcred");
	}

	/**
	 * Labels and tips are null at this level; subclasses supply them.
	 */
	public String getTargetType()
	{
		return null;
	}

	public String getTargetTypePlural()
	{
		return null;
	}

	public String getTargetTypeLC()
	{
		return null;
	}

	public String getTargetTypeLCPlural()
	{
		return null;
	}

	public String getExplicitTip()
	{
		return null;
	}

	public String getDefaultTip()
	{
		return null;
	}

	public boolean showHostCol()
	{
		return false;
	}

	public boolean showTypeCol()
	{
		return false;
	}

	/**
	 * Builds the columns in this order: name link, optional type, optional host, one input per
	 * credential column, optional Test button, then hidden name, type and host values. Each
	 * visible column adds exactly one entry to colFormats, which keeps the formats lined up with
	 * those columns.
	 */
	public UINode getExplicitTable(BajaContext req, Page page, GenDataObjectList list, Vector dcols) throws java.sql.SQLException, CredsException
	{

		ResourceBundle rb = NLSUtil.getBundle(PrefCredsMsg.class.getName(), req.getServletRequest());

		list.setColumnInfo(getColumnTitles(dcols, req.getServletRequest(), (String) page.getProperty("targetType")));

		TableBean table = new TableBean("explicitTable", list);

		table.setSummary(rb.getString("EXPLICIT_CREDS_TITLE"));

		GenDataObjectList colFormats = new GenDataObjectList(false);

		HttpServletRequest request = req.getServletRequest();
		String event = request.getParameter("event");
		String value = request.getParameter("value");
		String source = request.getParameter("source");
		String state = request.getParameter("state");
		boolean newstate = true;
		String type = (String) page.getProperty("targetType");

		// A sort event flips the state sent back in the request and caches it; any other request
		// reuses the cached direction, or true if none is cached, so the list is sorted on column
		// 0 every time.
		if (event != null && event.equals("sort") && state != null && !state.equals(""))
		{
			newstate = !CredsUtil.getSortState(state);
			CredsUtil.putCacheData(req, "sortState" + type, new Boolean(newstate));
		}
		else
		{
			Boolean cachestate = (Boolean) CredsUtil.getCacheData(req, "sortState" + type);
			if (cachestate != null)
				newstate = cachestate.booleanValue();
		}

		list.sort(0, newstate);

		// Paging controls are set up only when the rows exceed one block.
		if (list.getMax() > list.getBlockSize())
		{
			String startval = (String) CredsUtil.getCacheData(req, "liststart" + type);
			// A goto event from this table carries a 1-based start; for example, value "26" sets
			// the list start to 25 and is cached for later requests. Values of 0 or below are
			// ignored.
			if ((source != null && event != null && value != null) && (source.equals("explicitTable") && "goto".equals(event)))
			{
				int val = Integer.parseInt(value);
				if (val > 0)
				{
					list.setStart(val - 1);
					CredsUtil.putCacheData(req, "liststart" + type, value);
				}
			}
			else if (startval != null)
			{
				int val = Integer.parseInt(startval);

				if (val > 0)
				{
					list.setStart(val - 1);
				}
			}

			// The table gets the 1-based position back, so list start 25 is shown as 26.
			table.setValue(list.getStart() + 1);
			table.setBlockSize(list.getBlockSize());
			table.setMinValue(1);
			table.setMaxValue(list.getMax());
			table.setDestination(BajaUtil.getServletContextPath(req, PageUtil.getDestination(page)));
		}

		table.setID("explicitTable");

		table.setName("explicitTable");

		table.setTableFormat(TableStyle.getRowBandingFormat());

		table.setAlternateText(rb.getString("NO_TARGETS_FOUND"));

		table.setFormSubmitted(true);

		table.setColumnHeaderData(list.getColumnData());

		oracle.cabo.ui.beans.table.SortableHeaderBean header = new oracle.cabo.ui.beans.table.SortableHeaderBean();

		header.setTextBinding(UIConstants.TEXT_ATTR.getAttributeName());

		header.setSortableBinding(UIConstants.SORTABLE_ATTR.getAttributeName());

		table.setColumnHeaderStamp(header);

		LinkBean link = new LinkBean();

		link.setTextBinding("targetName");   

		link.setDestinationBinding("targetDest");    

		table.addIndexedChild(link);

		// The first format entry belongs to the name link column.
		DictionaryData colRow = new DictionaryData();

		colRow.put("cellNoWrapFormat", Boolean.TRUE);

		colFormats.addItem(colRow);

		if (showTypeCol())
		{
			StyledTextBean typeText = new StyledTextBean();

			typeText.setTextBinding("displayType");

			table.addIndexedChild(typeText);

			colRow = new DictionaryData();

			colRow.put("cellNoWrapFormat", Boolean.TRUE);

			colFormats.addItem(colRow);
		}                 

		if (showHostCol())
		{
			StyledTextBean hostText = new StyledTextBean();

			hostText.setTextBinding("targetHost");     

			table.addIndexedChild(hostText);

			colRow = new DictionaryData();

			colRow.put("cellNoWrapFormat", Boolean.TRUE);

			colFormats.addItem(colRow);
		}

		TextInputBean dtext;

		for (int i=0;i<dcols.size(); i++)
		{
			dtext = new TextInputBean((String) dcols.get(i));

			dtext.setColumns(8);        

			dtext.setTextBinding((String) dcols.get(i));

			dtext.setShortDesc(getDynamicColTitle((String) dcols.get(i), request, (String) page.getProperty("targetType")));               

			// column ids have the form "<credential set>###<column name>"
			String colset = (String) dcols.elementAt(i);

			String isDBA = colset.substring(0, colset.indexOf("###"));

			String colname = colset.substring(colset.indexOf("###")+"###".length());

			// Any column whose name contains "password", in any letter case, is masked.
			if (colname.toLowerCase().indexOf("password") != -1)
				dtext.setSecret(true);

			// The disabled state is read per row from the key "PDP:DISABLED_" plus the column id;
			// DatabaseTarget sets that key to true for PDP columns that do not apply.
			dtext.setAttributeValue(UIConstants.DISABLED_ATTR, new DataBoundValue("PDP:DISABLED_" + colset));

			dtext.setNoAutoComplete(true);               

			table.addIndexedChild(dtext);        

			colRow = new DictionaryData();

			colRow.put("cellNoWrapFormat", Boolean.TRUE);

			colFormats.addItem(colRow); 
		}

		if (showTestCol())
		{
			SubmitButtonBean testbtn = new SubmitButtonBean();
			testbtn.setText(prefBundle.getString("TEST"));
			// The button is named "event" and takes the row's "value" key, so pressing it submits
			// that string, such as "test###orcl1###oracle_database###node1", as the event
			// parameter.
			testbtn.setName("event");
			testbtn.setAttributeValue(UIConstants.VALUE_ATTR, new DataBoundValue("value"));
			table.addIndexedChild(testbtn);
			colRow = new DictionaryData();
			colRow.put("columnDataFormat", "iconButtonFormat");
			colRow.put("cellNoWrapFormat", Boolean.TRUE);
			colFormats.addItem(colRow);
		}  

		// These form values carry each row's name, type and host and add no entry to colFormats.
		FormValueBean nameForm = new FormValueBean("targetName");

		nameForm.setValueBinding("targetName");

		table.addIndexedChild(nameForm);        

		FormValueBean typeForm = new FormValueBean("targetType");        

		typeForm.setValueBinding("targetType");        

		table.addIndexedChild(typeForm);        

		FormValueBean hostForm = new FormValueBean("targetHost");        

		hostForm.setValueBinding("targetHost");        

		table.addIndexedChild(hostForm); 

		table.setColumnFormats(colFormats);
		table.setWidth("100%");
		return table;

	}

	/**
	 * Tests host credentials for a target passed without a host; isDBA holds the result of the
	 * last set tested.
	 */
	class DefaultHostTestStruct extends TestStruct
	{
		public boolean isDBA;

		DefaultHostTestStruct(String target, String type, BajaContext req, OracleConnection conn)
		{
			super(target, type, null, req, conn);
		}

		public void testCreds() throws CredsException
		{
			// Every non-empty set is checked before any test runs, so a missing username, password
			// or required PDP value fails the whole call without testing anything.
			Enumeration theEnum = setHash.elements();

			Vector procvec = new Vector();

			while (theEnum.hasMoreElements())
			{
				Hashtable credhash = (Hashtable) theEnum.nextElement();

				if (credhash.isEmpty())
					continue;

				if (credhash.get("username") == null || credhash.get("password") == null)
				{
					throw new CredsException(DefaultTarget.this.prefBundle.getString("MISSING_VALUES_ERROR"));
				}

				if (!CredsUtil.isRequiredPdpValuesPresent(credhash))
				{
					throw new CredsException(CredsUtil.getRunAsRequiredErrorMessage(DefaultTarget.this.prefBundle));
				}
				procvec.addElement(credhash);
			}

			theEnum = procvec.elements();

			// If every set was empty, there is nothing to test.
			if (procvec.isEmpty())
			{
				throw new CredsException(DefaultTarget.this.prefBundle.getString("NO_CREDS_ERROR"));
			}

			while (theEnum.hasMoreElements())
			{
				Hashtable credhash = (Hashtable) theEnum.nextElement();

				String creds[] = {(String) credhash.get("username"), (String) credhash.get("password") };

				PDPRuntime pdpRuntime = null;
				try
				{
					// A PDP error is rethrown as a CredsException with the same message.
					pdpRuntime = CredsUtil.getPDPRuntimeFromCredsMap(credhash);
				}
				catch (PDPException pdpe)
				{
					throw new CredsException(pdpe.getMessage());
				}
				// Each tested set overwrites isDBA, so only the result of the last set enumerated
				// remains.
				isDBA = testHostCreds(creds, pdpRuntime);
			}
		}
	}

}

/*
 * Renders a property that stores several comma-joined values as a table with one row per value and
 * add/delete buttons, and applies the add and delete events that the table posts back.
 * renderProperty splits the stored string, lines up an optional parallel "Modes" property, asks
 * the subclass for the header and value rows, and appends hidden length fields that
 * getPropertyValues later reads to size the submitted values. handleEvent parses an event such as
 * "testMetadata_urls:add:1" and inserts or removes the value at that position, along with its
 * mode, writing the list back through joinValues. Subclasses supply the empty value, the qualifier
 * that marks their properties, the row layout and per-value encode/decode. The static class
 * registry lets getHandlerForEvent and getHandlerForProperty return a fresh instance of a
 * registered class that accepts the event or property.
 */
package oracle.sysman.eml.gensvc.test.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.action.ClientAction;
import oracle.cabo.ui.action.FireAction;
import oracle.cabo.ui.action.FirePartialAction;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.form.FormValueBean;
import oracle.cabo.ui.beans.form.OptionBean;
import oracle.cabo.ui.beans.form.SubmitButtonBean;
import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.beans.message.MessageLayoutBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.sysman.emSDK.testMetadata.TestMetadataException;
import oracle.sysman.emSDK.testMetadata.TestProperty;
import oracle.sysman.emSDK.testMetadata.TestPropertyReader;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.chronos.data.TxnPropertyMap;
import oracle.sysman.eml.gensvc.admin.data.ui.AbstractPropUIBean;
import oracle.sysman.eml.gensvc.admin.data.ui.PageViewBean;
import oracle.sysman.eml.webapp.tmpl.data.VariableParser;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.website.WebsiteResourceBundle;

import org.apache.log4j.Category;

/**
 * Abstract base; each concrete subclass decides which properties it serves through
 * getQualifierName and how a single value is written through encode and decode.
 */
public abstract class  MultipleValuesHandler
{
	/**
	 * Section for common functionality of MultipleValuesHandlers.
	 */
	protected static final String MULTIPLE_VALUES_DELIM = ",";

	/**
	 * Qualifier whose string value names a second property that holds one mode per value, kept
	 * index-aligned with the values.
	 */
	private static final String MODES_QUALIFIER_NAME = "Modes";

	/**
	 * Form element names are prefix + "_" + property + ":" + index or ":length", e.g. prefix
	 * "testMetadata" and property "urls" give "testMetadata_urls:0" and
	 * "testMetadata_urls:length".
	 */
	protected static final String PROP_PREFIX_DELIM = "_";
	protected static final String ELEMENT_NAME_DELIM = ":";
	protected static final String NUM_VALUES_ELEMENT_LABEL = "length";

	/**
	 * Events split on ":" into the prefixed property name at part 0 and the action at part 1.
	 */
	protected static final String EVENT_NAME_DELIM = ":";
	protected static final int EVENT_NAME_BASE_PARTS = 2;
	protected static final int EVENT_NAME_PROP_INDEX = 0;
	protected static final int EVENT_NAME_ACTION_INDEX = 1;

	/**
	 * Add events carry a third part, the row after which to insert: "testMetadata_urls:add:1"
	 * inserts at position 2.
	 */
	protected static final int ADD_EVENT_NAME_BASE_PARTS = EVENT_NAME_BASE_PARTS + 1;
	protected static final int ADD_INDEX = 2;
	protected static final String ADD_ACTION_NAME = "add";

	/**
	 * Delete events carry a third part, the index of the row to remove.
	 */
	protected static final int DEL_EVENT_NAME_BASE_PARTS = EVENT_NAME_BASE_PARTS + 1;
	protected static final int DEL_INDEX = 2;
	protected static final String DEL_ACTION_NAME = "delete";

	//classes of all known handlers
	private static final Set handlers = getInitHandlers();

	/**
	 * Per-instance counter for getNextID; it is reset at the start of each renderProperty call.
	 */
	private int nextID = 0;

	public MultipleValuesHandler()
	{
		// Registers the runtime class of every constructed handler; the Set keeps one entry per
		// class however many instances are built.
		addHandler(this);
	}

	//uniquely generates an ID for an object in the context of a property
	private String getNextID(String propertyName)
	{
		// Example: property "urls" with the counter at 0 yields "MV_ID_urls_0" and leaves the
		// counter at 1; IDs are unique only within one render.
		return "MV_ID_" + propertyName + "_" + nextID++;
	}

	//resets the ID generator
	private void resetNextID()
	{
		nextID = 0;
	}

	protected abstract void updateForm(HttpServletRequest request,
			AbstractPropUIBean propUIBean, String updateHandlerName);

	//main method, renders a property
	public UINode renderProperty(HttpServletRequest request,
			TxnPropertyMap props, TestPropertyReader reader,
			TestProperty property, String level, String namePrefix,
			boolean isReadOnly, boolean isTemplateMode, PageViewBean pvb)
	{
		if (props == null || property == null || level == null ||
				namePrefix == null || pvb == null)
		{
			return null;
		}

		if (property.getHidden())
		{
			return null;
		}

		// Used only for the name of the hidden length field, which must match the name
		// getPropertyValues reads back.
		String prefixedPropertyName =
			namePrefix + PROP_PREFIX_DELIM + property.getPropertyName();
		boolean isOptional = property.getIsOptional(level);

		// Resetting first gives the table the same ID, "MV_ID_<name>_0", on every render, so
		// partial-page targets naming it still match after a refresh.
		resetNextID();
		TableLayoutBean mainTableLayout = new TableLayoutBean();
		mainTableLayout.setID(getNextID(property.getPropertyName()));

		//values contained by mainTableLayout will be rendered as a reaction
		//to an add or delete event.
		ArrayList partialTargets = new ArrayList();
		// The list is passed to every value row, so add/delete buttons built from it redraw the
		// whole table.
		partialTargets.add(mainTableLayout.getID());

		//add headers row
		mainTableLayout.addIndexedChild(createHeadersRow(
				request, isReadOnly));

		//retrieve the modes
		ArrayList modes = null;
		TestProperty modesProperty = null;
		if (reader != null)
		{
			// The modes come from the property named by the "Modes" qualifier and are split with
			// the same comma rule as the values.
			modesProperty = getModesProperty(property, reader);
			if (modesProperty != null)
			{
				Object modesObj =
					props.getProperty(modesProperty.getPropertyName());
				if (modesObj != null)
				{
					modes = splitValues(modesObj.toString());
				}
			}
		}

		//retrieve all values
		Object valuesObj = props.getProperty(property.getPropertyName());
		// A missing value gives an empty list, which leads to the single-row branch below.
		ArrayList values = (valuesObj == null) ? new ArrayList() :
			splitValues(valuesObj.toString());

		int nValues = values.size();
		//if no values are currently specified, then display an empty value
		if (nValues < 2)
		{
			String value = getEmptyValue(); //will contain the single value
			String mode = null; //will contain the single mode;
			if (nValues == 1)
			{
				value = (String)values.get(0);
				// A mode is taken only when exactly one mode is stored; otherwise the lone row
				// gets a null mode.
				if (modes != null && modes.size() == 1)
				{
					mode = (String)modes.get(0);
				}
			}
			// Forced to 1 so the length field reports the one rendered row even when nothing was
			// stored.
			nValues = 1;
			RowLayoutBean row = createValueRow(request, reader, property, modesProperty,
				namePrefix, value, mode, 0, nValues, false, partialTargets,
				isOptional, isReadOnly, isTemplateMode);
			mainTableLayout.addRowLayout(row);
		}
		//add all property value tuples from the multiple values container
		else
		{
			// When modes are absent or their count differs from the values, all stored modes are
			// dropped and replaced with nulls, so modes.get(i) stays in range; e.g. 3 values and 2
			// modes give three null modes.
			if (modes == null || modes.size() != nValues)
			{
				modes = new ArrayList(nValues);
				for (int i = 0; i < nValues; i++)
				{
					modes.add(null);
				}
			}
			for (int i = 0; i < nValues; i++)
			{
				RowLayoutBean row =
					createValueRow(request, reader, property, modesProperty, namePrefix,
						(String)values.get(i), (String)modes.get(i), i,
							nValues, true, partialTargets, isOptional, isReadOnly, isTemplateMode);
				mainTableLayout.addRowLayout(row);
			}
		}

		//add hidden value to keep track of numberOfValues
		FormValueBean lengthField = new FormValueBean();
		// Hidden field "<prefix>_<property>:length" carries the row count back to
		// getPropertyValues on submit.
		lengthField.setName(prefixedPropertyName + ELEMENT_NAME_DELIM +
				NUM_VALUES_ELEMENT_LABEL);
		lengthField.setValue(String.valueOf(nValues));
		addNewRowToTable(mainTableLayout, lengthField);

		//add hidden value to keep track of numberOfModes
		if (modesProperty != null)
		{
			FormValueBean modesLengthField = new FormValueBean();
			modesLengthField.setName(
				namePrefix + PROP_PREFIX_DELIM + modesProperty.getPropertyName() + ELEMENT_NAME_DELIM +
				NUM_VALUES_ELEMENT_LABEL);
			// Uses the value count, not the stored mode count, so the modes list is sized to match
			// the values.
			modesLengthField.setValue(String.valueOf(nValues));
			addNewRowToTable(mainTableLayout, modesLengthField);
		}

		return mainTableLayout;
	}

	//Adds a new row that contains the UINode rowContents to table
	private static void addNewRowToTable(TableLayoutBean table,
			UINode rowContents)
	{
		RowLayoutBean rowLayout = new RowLayoutBean();
		rowLayout.addIndexedChild(rowContents);
		table.addRowLayout(rowLayout);
	}

	/**
	 * Builds a top-aligned labelled layout whose prompt is the property's display name from the
	 * reader's resource bundle in the client's locale; reader must not be null here, and children
	 * are added in array order.
	 */
	protected UINode createMessageLayout(HttpServletRequest request,
			TestPropertyReader reader, TestProperty property,
			UINode[] children)
	{
		MessageLayoutBean msgLayout = new MessageLayoutBean();
		msgLayout.setVAlign("top");

		// Set the NLS-aware prompt
		ResourceBundle rb =
			ResourceBundle.getBundle(reader.getResourceBundle(),
				NLSUtil.getClientLocale(request));
		String propertyDisplayName =
			MetadataUtil.getPropertyNameForDisplay(property, rb);
		msgLayout.setPrompt(propertyDisplayName);

		for (int i = 0; i < children.length; i++)
		{
			msgLayout.addIndexedChild(children[i]);
		}

		return msgLayout;
	}

	protected abstract RowLayoutBean createHeadersRow(
			HttpServletRequest request, boolean isReadOnly);

	/**
	 * Shared header cell styling: left-aligned, vertically centred, instruction-text style.
	 */
	protected CellFormatBean createHeaderCell(UINode contents)
	{
		CellFormatBean headerCell = new CellFormatBean();
		headerCell.setStyleClass("OraInstructionTextStrong");
		headerCell.setHAlign("left");
		headerCell.setVAlign("middle");
		headerCell.addIndexedChild(contents);
		return headerCell;
	}

	protected abstract RowLayoutBean createValueRow(
			HttpServletRequest request,
			TestPropertyReader reader, TestProperty property,
			TestProperty modesProperty, String namePrefix,
			String value, String mode, int index, int nValues,
			boolean isMultiple, List partialTargets, boolean isOptional,
			boolean isReadOnly, boolean isTemplateMode);

	/**
	 * Event "<prefix>_<property>:add:<index>" names the current row; handleAddEvent inserts the
	 * new value just after it.
	 */
	protected LinkBean createAddButton(HttpServletRequest request,
			TestProperty property, String namePrefix, int index, List partialTargets,
			boolean isReadOnly, boolean isTemplateMode)
	{
		String addEvent = namePrefix + PROP_PREFIX_DELIM +
			property.getPropertyName() + EVENT_NAME_DELIM + ADD_ACTION_NAME +
			EVENT_NAME_DELIM + index;
		ResourceBundle rb = NLSUtil.getBundle(WebsiteResourceBundle.class.getName(), request);
		String addLabel = rb.getString("INSERT_AFTER");
		ImageBean addImg = createImage(request, "images/addicon_enabled.gif",
				addLabel);
		return createImageButton(addImg, addEvent, partialTargets, isReadOnly, isTemplateMode);
	}

	/**
	 * Event "<prefix>_<property>:delete:<index>"; handleDeleteEvent removes exactly that index
	 * from the values and the modes.
	 */
	protected LinkBean createDeleteButton(HttpServletRequest request,
			TestProperty property, String namePrefix, int index, List partialTargets,
			boolean isReadOnly, boolean isTemplateMode)
	{
		String delEvent = namePrefix + PROP_PREFIX_DELIM +
			property.getPropertyName() + EVENT_NAME_DELIM + DEL_ACTION_NAME +
			EVENT_NAME_DELIM + index;
		ResourceBundle rb = NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
		String delLabel = rb.getString("DELETE");
		ImageBean delImg = createImage(request, "images/deleteicon_enabled.gif",
				delLabel);
		return createImageButton(delImg, delEvent, partialTargets, isReadOnly, isTemplateMode);
	}

	protected SubmitButtonBean createTextButton(String NLSLabel, String event, List partialTargets,
		boolean isReadOnly, boolean isTemplateMode)
	{
		// Passes the submit button through createButton, which takes a LinkBean, and casts the
		// same object back.
		return (SubmitButtonBean)createButton(new SubmitButtonBean(NLSLabel), event, partialTargets,
			isReadOnly, isTemplateMode);
	}

	protected LinkBean createImageButton(ImageBean img, String event,
			List partialTargets, boolean isReadOnly, boolean isTemplateMode)
	{
		LinkBean button = new LinkBean();
		button.addIndexedChild(img);
		return createButton(button, event, partialTargets, isReadOnly, isTemplateMode);
	}

	/**
	 * Chooses a partial-page action when targets are given and a full-page action otherwise; in
	 * read-only or template mode the button is still built but set not to render.
	 */
	private LinkBean createButton(LinkBean button, String event,
			List partialTargets, boolean isReadOnly, boolean isTemplateMode)
	{
		ClientAction action;
		if (partialTargets == null || partialTargets.isEmpty())
		{
			action = createAction(event);
		}
		else
		{
			action = createParitalAction(event, partialTargets);
		}

		button.setPrimaryClientAction(action);
		if (isReadOnly || isTemplateMode)
		{
			button.setRendered(false);
		}

		return button;
	}

	/**
	 * Element name is "<prefix>_<property>:<index>", plus ":<suffix>" when a suffix is given, e.g.
	 * "testMetadata_hdr:2:value".
	 */
	protected TextInputBean createTextInput(TestProperty property, String namePrefix, String value,
			int index, int width, int height, String nameSuffix, boolean isPassword,
			boolean isOptional, boolean isReadOnly, boolean isTemplateMode)
	{
		String name = namePrefix + PROP_PREFIX_DELIM + property.getPropertyName() +
			ELEMENT_NAME_DELIM + index;
		if(nameSuffix != null && nameSuffix.length() > 0)
		{
			name = name + ELEMENT_NAME_DELIM + nameSuffix;
		}
		TextInputBean textInput = new TextInputBean(name);

		int propertyType = property.getPropertyType();
		// Property types 3 and 2 get number styling with 20 and 12 columns, others 64; the column
		// counts are overwritten in the try block below and only survive if the Width lookup
		// throws.
		if (propertyType == 3)
		{
			textInput.setColumns(20);
			textInput.setStyleClass("OraFieldNumber");
		}
		else if (propertyType == 2)
		{
			textInput.setColumns(12);
			textInput.setStyleClass("OraFieldNumber");
		}
		else
		{
			textInput.setColumns(64);
		}
		
		// Read-only inputs replace any number style with the plain data-text style.
		if(isReadOnly)
			textInput.setStyleClass("OraDataText");

		try
		{
			// A Width or Height qualifier takes precedence over the width and height arguments; if
			// the Height lookup throws after Width succeeded, rows keep the bean's default.
			Number w = property.getQualifierValueAsNumber("Width");

			if (w != null)
			{
				textInput.setColumns(w.intValue());
			}
			else
			{
				textInput.setColumns(width);
			}

			Number h = property.getQualifierValueAsNumber("Height");
			if (h != null)
			{
				textInput.setRows(h.intValue());
			}
			else
			{
				textInput.setRows(height);
			}
		}
		catch(TestMetadataException ex)
		{
			if(m_log.isDebugEnabled())
			{
				m_log.debug(ex);
			}
		}

		textInput.setReadOnly(isReadOnly);
		// The required flag is set only on editable inputs.
		if(!isReadOnly)
		{
			//isRequired controls the presence of a red star close to the property input
			//field.
			textInput.setRequired(isOptional ? "no" : "yes");
		}

		//disables auto complete and hides the field value for passwords;
		//in template mode the value may be a template variable, so it is
		//left visible.
		if (!isTemplateMode)
		{
			textInput.setSecret(isPassword);
			textInput.setNoAutoComplete(isPassword);
		}

		//keep the real value out if this property is a password.
		//in template mode, only a template variable is rendered.
		if (isPassword)
		{
			if (isTemplateMode)
			{
				textInput.setSecret(false);
				//check if the value is a template variable
				if (VariableParser.definesOneVariable(value))
				{
					textInput.setText(value);
					textInput.setReadOnly(true);
				}
				//otherwise make sure no password characters are displayed
				else
				{
					textInput.setText("");
				}
			}
			// If it's not template mode and it is read only
			else if(isReadOnly)
			{
				textInput.setText("");
			}
			else if (value.length() > 0)
			{
				textInput.setText("******");
			}
		}
		else
		{
			// Non-password values are shown as given, including in read-only mode.
			textInput.setText(value);
		}

		return textInput;
	}

	/**
	 * Element name is "<prefix>_<optionProperty>:<index>"; each choice map supplies "display_name"
	 * as the text and "propertyvalue" as the value, and only the option whose value equals
	 * selOption is selected, none when selOption is null.
	 */
	protected ChoiceBean createDropDownList(HttpServletRequest request, TestPropertyReader reader,
			TestProperty optionProperty, String namePrefix, String selOption, int index, boolean isReadOnly)
	{
		String name = namePrefix + PROP_PREFIX_DELIM +
				optionProperty.getPropertyName() + ELEMENT_NAME_DELIM + index;
		ChoiceBean optionsList = new ChoiceBean(name);

		// Add NLS-aware value display names to options
		ResourceBundle rb =
			ResourceBundle.getBundle(reader.getResourceBundle(),
				NLSUtil.getClientLocale(request));
		ArrayList options = MetadataUtil.getValueChoicesForDisplay(optionProperty,
				rb);

		if(options != null)
		{
			for(int i = 0; i < options.size(); i++)
			{
				HashMap optionMap = (HashMap)options.get(i);
				String text = (String)optionMap.get("display_name");
				String value = (String)optionMap.get("propertyvalue");
				OptionBean option = new OptionBean(text, value);
				if (selOption != null && selOption.equals(value))
				{
					 option.setSelected(true);
				}

				optionsList.addOption(option);
			}
		}

		optionsList.setReadOnly(isReadOnly);

		return optionsList;
	}

	protected ImageBean createImage(HttpServletRequest request, String imgSource, String shortDesc)
	{
		// Image paths resolve under the web application's context path, e.g. context "/em" gives
		// "/em/images/addicon_enabled.gif".
		String imgPath = request.getContextPath() + "/";
		ImageBean img = new ImageBean(imgPath + imgSource, shortDesc);
		return img;
	}
	//Create a FirePartialAction that is always unvalidated.
	private FirePartialAction createParitalAction(String event,
			List partialTargets)
	{
		// Converts the target IDs to the array the action constructor takes; unvalidated means the
		// event fires without validating the form first.
		String[] targets = (String[])partialTargets.toArray(new String[partialTargets.size()]);
		FirePartialAction action = new FirePartialAction(event, true, targets);
		action.setUnvalidated(true);
		return action;
	}

	//Create a FireAction that is always unvalidated.
	private FireAction createAction(String event)
	{
		FireAction action = new FireAction(event, true);
		action.setUnvalidated(true);
		return action;
	}

	/**
	 * Generic event handler.
	 * Intended to be for all known MultipleValuesHandlers
	 */
	public void handleEvent(HttpServletRequest request, AbstractPropUIBean bean)
	{
		if(request == null || bean == null) return;

		// Read the event from the request
		String event = request.getParameter("event");
		if (event != null)
		{
			String[] eventDesc = event.split(ELEMENT_NAME_DELIM);
			if (eventDesc.length < EVENT_NAME_BASE_PARTS)
			{
				return;
			}

			String actionName = eventDesc[EVENT_NAME_ACTION_INDEX];
			// Handle event
			if (actionName.equals(ADD_ACTION_NAME))
			{
				if (eventDesc.length >= ADD_EVENT_NAME_BASE_PARTS)
				{
					handleAddEvent(bean, eventDesc);
				}
			}
			else if (actionName.equals(DEL_ACTION_NAME))
			{
				if (eventDesc.length >= DEL_EVENT_NAME_BASE_PARTS)
				{
					handleDeleteEvent(bean, eventDesc);
				}
			}
		}
	}

	/**
	 * Parses the row index and inserts one past it; an unparsable index is logged and ignored.
	 */
	private void handleAddEvent(AbstractPropUIBean bean, String[] eventDesc)
	{
		int additionIndex = -1;
		try
		{
			additionIndex = Integer.parseInt(eventDesc[ADD_INDEX]) + 1;
		}
		catch (NumberFormatException nfe)
		{
			m_log.error(nfe);
			return;
		}

		// The property name is everything after the first "_", so "testMetadata_max_len" gives
		// "max_len"; the prefix itself must not contain "_".
		String prefixedPropertyName = eventDesc[EVENT_NAME_PROP_INDEX];
		int delimIndex = prefixedPropertyName.indexOf(PROP_PREFIX_DELIM);
		if (delimIndex < 0)
		{
			return;
		}
		String propertyName =
			prefixedPropertyName.substring(delimIndex + 1);

		// add empty value to values stack
		addValueToProperty(bean, propertyName, encode(getEmptyValue()),
				additionIndex);

		// store the default mode of the Modes property for this entry
		TestPropertyReader reader = bean.getTestPropertyReader();
		if (reader != null)
		{
		    TestProperty modesProperty = getModesProperty(propertyName, reader);
		    if (modesProperty != null)
		    {
		        // The new entry's mode is the Modes property's default, or "" when it has none, so
		        // modes stay aligned with values.
		        Object defaultModeObj = modesProperty.getDefaultValue();
		        String defaultModeStr = (defaultModeObj == null) ? "" :
		        	defaultModeObj.toString();
		        addValueToProperty(bean, modesProperty.getPropertyName(),
		        	defaultModeStr, additionIndex);
		    }
		}
	}

	private void handleDeleteEvent(AbstractPropUIBean bean, String[] eventDesc)
	{
		int deletedIndex = -1;
		try
		{
			// No +1 here: the delete index names the row itself.
			deletedIndex = Integer.parseInt(eventDesc[DEL_INDEX]);
		}
		catch (NumberFormatException nfe)
		{
			m_log.error(nfe);
			return;
		}

		String prefixedPropertyName = eventDesc[EVENT_NAME_PROP_INDEX];
		int delimIndex = prefixedPropertyName.indexOf(PROP_PREFIX_DELIM);
		if (delimIndex < 0)
		{
			return;
		}
		String propertyName =
		prefixedPropertyName.substring(delimIndex + 1);

		// Values and modes are removed at the same index so they stay aligned.
		deleteValueFromProperty(bean, propertyName, deletedIndex);

		// remove the mode element's value for deleted entry as well.
		TestPropertyReader reader = bean.getTestPropertyReader();
		if (reader != null)
		{
		    TestProperty modesProperty = getModesProperty(propertyName, reader);
		    if (modesProperty != null)
		    {
		        deleteValueFromProperty(bean, modesProperty.getPropertyName(),
		        	deletedIndex);
		    }
		}
	}

	/**
	 * With nothing stored, starts from one encoded empty value, matching the single empty row
	 * renderProperty shows; valid indexes are 0 to size inclusive. Example: "a,b" with index 2
	 * becomes [a, b, ""] and is stored as "a,b,".
	 */
	private void addValueToProperty(AbstractPropUIBean bean, String propertyName,
			String value, int addIndex)
	{
		Object valuesObj = bean.get(propertyName);
		ArrayList values;
		if (valuesObj != null)
		{
			values = splitValues(valuesObj.toString());
		}
		else
		{
			values = new ArrayList();
			values.add(encode(getEmptyValue()));
		}

		if(addIndex < 0 || addIndex > values.size())
		{
			m_log.error("Invalid add index: index " + addIndex +
				", nValues " + values.size());
			return;
		}

		values.add(addIndex, value);
		String valuesStr = joinValues(values);
		bean.setProperty(propertyName, valuesStr);
	}

	private void deleteValueFromProperty(AbstractPropUIBean bean, String propertyName,
			int deletedIndex)
	{
		// With nothing stored the list is empty, so every index is rejected and logged.
		Object valuesObj = bean.get(propertyName);
		ArrayList values = new ArrayList();
		if (valuesObj != null)
		{
			values = splitValues(valuesObj.toString());
		}

		// Example: "a,b,c" with index 1 stores "a,c"; deleting the only value stores "".
		if(deletedIndex < 0 || deletedIndex >= values.size())
		{
			m_log.error("Invalid delete index: index " + deletedIndex +
				", nValues " + values.size());
			return;
		}

		values.remove(deletedIndex);
		String valuesStr = joinValues(values);
		bean.setProperty(propertyName, valuesStr);
	}

	//Returns the property's values, sized to the length form element,
	//or null if that length is missing or invalid
	protected ArrayList getPropertyValues(HttpServletRequest request,
			AbstractPropUIBean bean, String propertyName)
	{
		String prefixedPropertyName = "testMetadata_" + propertyName;
		ArrayList values = null;
		Object valuesObj = bean.getProperty(propertyName);
		if (valuesObj != null)
		{
			values = splitValues(valuesObj.toString());
		}

		String nValuesElementName = prefixedPropertyName +
			ELEMENT_NAME_DELIM + NUM_VALUES_ELEMENT_LABEL;
		int nValues = 0;
		try
		{
			//retrieve length of multiple values
			String nValuesStr = request.getParameter(nValuesElementName);
			if (nValuesStr == null || nValuesStr.length() == 0)
			{
				m_log.error("Length form element is null or empty: " + nValuesStr);
				return null;
			}
			nValues = Integer.parseInt(nValuesStr);
			if (nValues < 0)
			{
				m_log.error("Length form element contains a negative value: " +
					nValuesElementName + " " + nValues);
				return null;
			}
			//every value is submitted as a form element of its own
			if (nValues > request.getParameterMap().size())
			{
				m_log.error("Length form element exceeds the submitted elements: " +
					nValuesElementName + " " + nValues);
				return null;
			}
		}
		catch (NumberFormatException nfe)
		{
			m_log.error(nfe);
			return null;
		}

		//instances should always have the same number of elements
		//If this is not the case, initialize values with empty values
		if (values == null || values.size() != nValues)
		{
			values = new ArrayList(nValues);
			for (int i = 0; i < nValues; i++)
			{
				values.add(encode(getEmptyValue()));
			}
		}

		return values;
	}

	/**
	 * A null list changes nothing; a list that joins to "" or to a single encoded empty value
	 * removes the property rather than storing an empty entry.
	 */
	protected void setPropertyValues(AbstractPropUIBean bean, String propertyName,
			ArrayList values)
	{
		if (values != null)
		{
			String valuesStr = joinValues(values);
			if (valuesStr.length() > 0 && !valuesStr.equals(encode(getEmptyValue())))
			{
				bean.setProperty(propertyName, valuesStr);
			}
			else
			{
				bean.removeProperty(propertyName);
			}
		}
	}

	/**
	 * Resolves the name to a property first; an unknown name gives null.
	 */
	private static TestProperty getModesProperty(String propertyName,
			TestPropertyReader propertyReader)
	{
		TestProperty property = propertyReader.getPropertyByName(propertyName);
		if (property != null)
		{
		    return getModesProperty(property, propertyReader);
		}

		return null;
	}

	/**
	 * Returns null when the Modes qualifier is absent, its lookup throws, or it names a property
	 * the reader does not know.
	 */
	private static TestProperty getModesProperty(TestProperty property,
			TestPropertyReader propertyReader)
	{
			 try
		    	{
		            String modesPropertyName =
		                property.getQualifierValueAsString(MODES_QUALIFIER_NAME);
                if (modesPropertyName == null)
                {
                    return null;
                }

		            return propertyReader.getPropertyByName(modesPropertyName);
		    	}
		    	catch (TestMetadataException tme)
		    	{
		            if (m_log.isDebugEnabled())
		            {
		        	    m_log.debug(tme);
		            }
		    	}

		return null;
	}

	/**
	 * Tells whether this handler can handle an event, by retrieving the name
	 * of the property attached to the event and checking whether this
	 * handler can handle that property.
	 */

	public boolean isEventOf(TestPropertyReader reader, String event)
	{
		if(event == null || reader == null) return false;

		String[] eventDesc =
			event.split(EVENT_NAME_DELIM);
		if (eventDesc.length >= EVENT_NAME_BASE_PARTS)
		{
			// Read event properties
			String prefixedPropertyName =
					eventDesc[EVENT_NAME_PROP_INDEX];
			int delimIndex = prefixedPropertyName.indexOf(PROP_PREFIX_DELIM);
			if(delimIndex < 0)
			{
				return false;
			}
			String propertyName =
				prefixedPropertyName.substring(delimIndex + 1);
			return isPropertyOf(reader, propertyName);
		}

		return false;
	}

	/**
	 * Retrieves the handler that can handle an event.
	 * A new handler instance is created on each call; no cache is used.
	 */
	public static MultipleValuesHandler getHandlerForEvent(TestPropertyReader reader,
			String event)
	{
		Iterator iter = handlers.iterator();

		while (iter.hasNext())
		{
			Class clazz = (Class) iter.next();

			try
			{
				MultipleValuesHandler handler = (MultipleValuesHandler) clazz.newInstance();
				if(handler.isEventOf(reader, event))
				{
					return handler;
				}
			}
			catch (InstantiationException ie)
			{
				m_log.error(ie);
			}
			catch (IllegalAccessException iae)
			{
				m_log.error(iae);
			}
		}

		return null;
	}

	/**
	 * Tells whether the concrete subclass can handle a property, i.e. whether
	 * the property's qualifier named by getQualifierName() is "true".
	 */
	public boolean isPropertyOf(TestPropertyReader reader, String propertyName)
	{
		if(reader == null || propertyName == null) return false;

		TestProperty property = reader.getPropertyByName(propertyName);

		try
		{
			if (property == null)
			{
				return false;
			}

			String qualifierValue =
				property.getQualifierValueAsString(getQualifierName());
			return "true".equals(qualifierValue);
		}
		catch (TestMetadataException tme)
		{
			m_log.error(tme);
			return false;
		}
	}

	/**
	 * Same lookup as getHandlerForEvent, matched on the property's qualifier instead of the event.
	 */
	public static MultipleValuesHandler getHandlerForProperty(
			TestPropertyReader reader, String propertyName)
	{
		Iterator iter = handlers.iterator();

		while (iter.hasNext())
		{
			Class clazz = (Class) iter.next();

			try
			{
				MultipleValuesHandler handler = (MultipleValuesHandler) clazz.newInstance();
				if(handler.isPropertyOf(reader, propertyName))
				{
					return handler;
				}
			}
			catch (InstantiationException ie)
			{
				m_log.error(ie);
			}
			catch (IllegalAccessException iae)
			{
				m_log.error(iae);
			}
		}

		return null;
	}

	private static void addHandler(MultipleValuesHandler handler)
	{
		if(handler != null)
		{
			handlers.add(handler.getClass());
		}
	}

	/**
	 * Seeds the registry with three classes so lookups find them before any instance has been
	 * constructed.
	 */
	private static Set getInitHandlers()
	{
		HashSet initHandlers = new HashSet();

		initHandlers.add(MultiValuesHandler.class);
		initHandlers.add(NameValuePairHandler.class);
		initHandlers.add(DHTMLActionsHandler.class);

		return initHandlers;
	}

	protected abstract String getEmptyValue();

	public abstract String getQualifierName();

	protected abstract String format(String[] values);

	/**
	 * Comma split keeping empty parts: "a,,b" gives [a, "", b], "" gives [""], null gives an empty
	 * list.
	 */
	protected ArrayList splitValues(String str)
	{
		return splitValues(str, MULTIPLE_VALUES_DELIM, true);
	}

	protected ArrayList splitValues(String str, String delim,
			boolean preserveEmptyValues)
	{
		//handle null str
		if(str == null) return new ArrayList();

		if(delim == null) throw new NullPointerException();

		StringBuffer valuesStr = new StringBuffer(str);
		ArrayList values = new ArrayList();
		String value;
		int last = 0;
		int i;
		int delimOffset = delim.length();
		// Scans from the last delimiter end; with preserveEmptyValues false, ",a,," gives [a].
		while ((i = valuesStr.indexOf(delim, last)) >= 0)
		{
				value = (valuesStr.substring(last, i));
				if (value.length() > 0 || preserveEmptyValues)
				{
					values.add(value);
				}
			last = i + delimOffset;
		}

		//add remainder of the string
		value = (valuesStr.substring(last, valuesStr.length()));
		if (value.length() > 0 || preserveEmptyValues)
		{
			values.add(value);
		}

		return values;
	}
	//Empty values are kept, e.g. {"", "", "one"} outputs ",,one"
	protected String joinValues(ArrayList values)
	{
		return joinValues(values, MULTIPLE_VALUES_DELIM, true);
	}
	//null elements are treated as empty values; values are trimmed.
	protected String joinValues(ArrayList values, String delim,
			boolean preserveEmptyValues)
	{
		if(values == null) return "";

		if(delim == null) throw new NullPointerException();

		StringBuffer multiValuesStr = new StringBuffer();

		for (int i = 0; i < values.size(); i++)
		{
			String value = (String)values.get(i);

			value = (value == null) ? "" : value.trim();
			if (value.length() > 0 || preserveEmptyValues)
			{
				multiValuesStr.append(value);
				multiValuesStr.append(delim);
			}
		}

		//remove trailing delim if there's one
		int strLength = multiValuesStr.length();
		int lastDelim = multiValuesStr.lastIndexOf(delim);
		if (lastDelim >= 0 && lastDelim + delim.length() == strLength)
		{
			multiValuesStr.delete(lastDelim, strLength);
		}

		return multiValuesStr.toString();
	}

	/**
	 * Applies the subclass's per-value encode to each element; a null list gives an empty list.
	 */
	protected ArrayList encode(ArrayList values)
	{
		// Ignore null values
		if(values == null) return new ArrayList();

		ArrayList encodedValues = new ArrayList();

		for(int i = 0; i < values.size(); i++)
		{
			encodedValues.add(encode((String)values.get(i)));
		}

		return encodedValues;
	}

	protected abstract String encode(String value);

	/**
	 * Applies the subclass's per-value decode to each element; a null list gives an empty list.
	 */
	protected ArrayList decode(ArrayList values)
	{
		// ignore null values
		if(values == null) return new ArrayList();

		ArrayList decodedValues = new ArrayList();

		for(int i = 0; i < values.size(); i++)
		{
			decodedValues.add(decode((String)values.get(i)));
		}

		return decodedValues;
	}
	protected abstract String decode(String value);

	private static final Category m_log =
		Category.getInstance(MultipleValuesHandler.class);

}

/*
 * Edits a multi-valued test property in which each value is a tag of the form <action type="..."
 * .../>. createValueRow decodes a stored value and splits it with ACTION_TAG_PATTERN into its type
 * and remaining attributes. It then renders a row with a type choice list and a free-text field.
 * updateForm later reads those two request fields back for each index, rebuilds the tag with
 * format and stores it encoded. Stored values have commas, percent signs, semicolons and angle
 * brackets inside the tag escaped as %XX codes, and decode reverses that when values are read back
 * through getValues.
 */
package oracle.sysman.eml.gensvc.test.util;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.form.OptionBean;
import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.sysman.emSDK.testMetadata.TestProperty;
import oracle.sysman.emSDK.testMetadata.TestPropertyReader;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.gensvc.admin.data.ui.AbstractPropUIBean;
import oracle.sysman.eml.gensvc.admin.data.ui.TestMetadataRenderer;
import oracle.sysman.resources.website.WebsiteResourceBundle;

public class DHTMLActionsHandler extends MultipleValuesHandler
{

	/**
	 * Returned by getQualifierName.
	 */
	private static final String ACTIONS_QUALIFIER_NAME = "DHTMLActions";
	/**
	 * Suffixes of request parameter names: the type choice is named ...:<index>:ta and the
	 * attributes field ...:<index>:ma, so updateForm must build the same names that createValueRow
	 * renders.
	 */
	private static final String TYPE_ATTR_ELEMENT_LABEL = "ta";
	private static final String MISC_ATTRS_ELEMENT_LABEL = "ma";
	public static final String ACTION_TAG_NAME = "action";
	public static final String TYPE_ATTR_NAME = "type";
	/**
	 * Escapes written by encode and matched case-insensitively by decode; the percent sign is
	 * itself escaped, so user text "%2C" becomes "%252C" and decodes back to "%2C" rather than to
	 * a comma.
	 */
	private static final String COMMA_ENCODE_STRING = "%2C";
	private static final String PERCENTAGE_ENCODE_STRING = "%25";
	private static final String SEMICOLON_ENCODE_STRING = "%3B";
	private static final String OPEN_ANGLE_BRACKET_ENCODE_STRING = "%3C";
	private static final String CLOSE_ANGLE_BRACKET_ENCODE_STRING = "%3E";
	private static final char COMMA = ',';
	private static final char PERCENTAGE = '%';
	private static final char SEMICOLON = ';';
	private static final char OPEN_ANGLE_BRACKET = '<';
	private static final char CLOSE_ANGLE_BRACKET = '>';
	private static final int SPACER_WIDTH_UNIT = 5;
	private static final int SPACER_HEIGHT_UNIT = 1;
	/**
	 * Group 1 is an optional quote that must also close the value, group 2 the type, group 3
	 * everything up to "/>"; e.g. <action type="click" id="x"/> gives type click and rest id="x".
	 */
	private static final Pattern ACTION_TAG_PATTERN = Pattern
			.compile("<action\\s+type=(['\"]?)(\\S*?)\\1\\s*(.*)/>");
	/**
	 * Group numbers in ACTION_TAG_PATTERN; group 1 only holds the quote character.
	 */
	private static final int ACTION_TAG_PATTERN_TYPE_ATTR_VAL_INDEX = 2;
	private static final int ACTION_TAG_PATTERN_MISC_ATTRS_INDEX = 3;

	public DHTMLActionsHandler()
	{
	}

	/**
	 * For each existing index i, reads the type choice parameter; an index with no such parameter
	 * keeps its stored value. The list is written back only when getPropertyValues returned one.
	 */
	protected void updateForm(HttpServletRequest request,
			AbstractPropUIBean component, String propertyName)
	{
		// Because of this fixed prefix, parameters match only rows that createValueRow rendered
		// with a namePrefix of testMetadata.
		String prefixedPropertyName = "testMetadata_" + propertyName;
		ArrayList actions = getPropertyValues(request, component, propertyName);
		if (actions != null)
		{
			for (int i = 0; i < actions.size(); i++)
			{
				// contains the selected type attribute value of the DHTML
				// action
				String typeAttrVal = request.getParameter(prefixedPropertyName
						+ ":"
						+ (new Integer(i)).toString()
						+ ":"
						+ TYPE_ATTR_ELEMENT_LABEL);
				if (typeAttrVal != null)
				{
					// Choosing NONE clears the entry to the encoded empty value instead of
					// building a tag.
					if (typeAttrVal.equals(DHTMLActionType.NONE.toString()))
					{
						actions.set(i, this.encode(this.getEmptyValue()));
					}
					else
					// contains text to be set to other attributes of
					// DHTML action
					{
						String remainingAttrs = request
								.getParameter(prefixedPropertyName
										+ ":"
										+ (new Integer(i)).toString()
										+ ":"
										+ MISC_ATTRS_ELEMENT_LABEL);
						// A missing attributes field counts as empty, so the tag is built from the
						// type alone, e.g. <action type="click" />.
						if (remainingAttrs == null)
							remainingAttrs = "";
						// format returns null for a blank or whitespace-only type, and encode
						// passes null through, so that index is then set to null.
						actions.set(i, this.encode(this.format(new String[] {
								typeAttrVal, remainingAttrs })));
					}
				}
			}
			setPropertyValues(component, propertyName, actions);
		}
	}

	/**
	 * Rows carry no column headers, so an empty row is returned.
	 */
	protected RowLayoutBean createHeadersRow(HttpServletRequest request,
			boolean isReadOnly)
	{
		return new RowLayoutBean();
	}

	/**
	 * Builds one editing row: a type choice list, spacer, attributes text field, spacer, add
	 * button and, when isDeletable, a delete button. A value that does not match
	 * ACTION_TAG_PATTERN, such as the empty value, leaves both parts null, so the NONE option is
	 * selected and the text field gets null.
	 */
	protected RowLayoutBean createValueRow(HttpServletRequest request,
			TestPropertyReader reader, TestProperty property,
			TestProperty modesProperty, String namePrefix,
			String encodedValue, String encodedMode, int index, int nRows,
			boolean isDeletable, List partialTargets, boolean isOptional,
			boolean isReadOnly, boolean isTemplateMode)
	{
		String name = null;
		TextInputBean attrsInput = null; // will contain the text field for
											// other attributes of the DHTML
											// action tag
		OptionBean option = null;
		RowLayoutBean row = null;
		SpacerBean spacer = null;
		UINode addButton = null;
		UINode delButton = null;

		// Decoded first, since stored values carry %XX escapes inside the tag that the pattern
		// must not see.
		String value = this.decode(encodedValue);
		String typeAttrVal = null; // contains the value of type attribute of
									// the DHTML action
		String remainingAttrs = null; // contains the zero or more other
										// attributes of the DHTML
										// action entered by user
		Matcher matcher = ACTION_TAG_PATTERN.matcher(value);

		if (matcher.matches())
		{
			typeAttrVal = matcher.group(ACTION_TAG_PATTERN_TYPE_ATTR_VAL_INDEX);
			remainingAttrs = matcher
					.group(ACTION_TAG_PATTERN_MISC_ATTRS_INDEX);
		}

		row = new RowLayoutBean();
		name = namePrefix + "_"
				+ property.getPropertyName()
				+ ":" + index
				+ ":" + TYPE_ATTR_ELEMENT_LABEL;
		ChoiceBean optionsList = new ChoiceBean(name); // combobox for
														// DHTML action type
		ResourceBundle rb = NLSUtil.getBundle(
				WebsiteResourceBundle.class.getName(), request);
		String msg = rb.getString("DHTML_ACTION_TYPE_SELECTION_MSG");
		String shortDesc = TestMetadataRenderer.getDisplayLabel(request,
				reader, property.getDisplayName(), property.getDisplayID());

		// The first option shows the localized prompt but submits NONE's name; it is preselected
		// when no type was parsed or the parsed type equals that name.
		option = new OptionBean(msg, DHTMLActionType.NONE.getName()); // default
																		// selection
		if (typeAttrVal == null || typeAttrVal.equals(DHTMLActionType.NONE.getName()))
			option.setSelected(true);
		optionsList.addOption(option);

		// add values for DHTML action type
		DHTMLActionType[] actionTypes = DHTMLActionType.values();
		// One option per DHTMLActionType, with its name as both label and value; the option equal
		// to the parsed type is preselected.
		for (int i = 0; i < actionTypes.length; i++)
		{
			String actionType = actionTypes[i].getName();
			option = new OptionBean(actionType, actionType);
			if (typeAttrVal != null && typeAttrVal.equals(actionType))
				option.setSelected(true);
			optionsList.addOption(option);
		}
		optionsList.setReadOnly(isReadOnly);
		optionsList.setShortDesc(shortDesc); // for accessibility

		row.addIndexedChild(optionsList);

		spacer = new SpacerBean(10, 2);
		row.addIndexedChild(spacer);

		// The text field holds everything after the type attribute and is given the ma label,
		// which updateForm uses to read it back by index.
		attrsInput = this.createTextInput(property, namePrefix,
				remainingAttrs, index, 64, 1, MISC_ATTRS_ELEMENT_LABEL,
				false, isOptional, isReadOnly, isTemplateMode);
		attrsInput.setShortDesc(shortDesc);
		row.addIndexedChild(attrsInput);

		spacer = new SpacerBean(SPACER_WIDTH_UNIT, SPACER_HEIGHT_UNIT);
		row.addIndexedChild(spacer);

		addButton = this.createAddButton(request, property, namePrefix, index,
				partialTargets, isReadOnly, isTemplateMode);
		row.addIndexedChild(addButton);

		if (isDeletable)
		{
			delButton = this.createDeleteButton(request, property, namePrefix,
					index, partialTargets, isReadOnly, isTemplateMode);
			row.addIndexedChild(delButton);
		}
		return row;
	}

	protected String getEmptyValue()
	{
		return "";
	}

	/**
	 * A null list gives ""; null entries become "" and pass through encode unchanged; each entry
	 * is escaped before joinValues combines them.
	 */
	public String formatValues(ArrayList actions)
	{
		if (actions == null)
			return "";

		ArrayList encodedActions = new ArrayList();
		for (int i = 0; i < actions.size(); i++)
		{
			Object actionObj = (Object) actions.get(i);
			String action = (actionObj == null) ? "" : actionObj.toString();
			encodedActions.add(this.encode(action));
		}
		return this.joinValues(encodedActions);
	}

	/**
	 * A null string gives a new empty list; otherwise the split values are passed to decode.
	 */
	public ArrayList getValues(String str)
	{
		if (str == null)
			return new ArrayList();

		return this.decode(this.splitValues(str));
	}

	/**
	 * Turns each value into "type rest", e.g. <action type="click" id="x"/> becomes click id="x";
	 * a value the pattern does not match becomes a single space.
	 */
	public ArrayList getDisplayValues(String str)
	{
		ArrayList values = getValues(str);
		ArrayList displayValues = new ArrayList();
		if (values != null)
		{
			for (int i = 0; i < values.size(); i++)
			{
				String typeAttrVal = null;
				String remainingAttrs = null;
				Matcher matcher = ACTION_TAG_PATTERN.matcher((String) values
						.get(i));
				if (matcher.matches())
				{
					typeAttrVal = matcher
							.group(ACTION_TAG_PATTERN_TYPE_ATTR_VAL_INDEX);
					remainingAttrs = matcher
							.group(ACTION_TAG_PATTERN_MISC_ATTRS_INDEX);
				}
				if (typeAttrVal == null)
					typeAttrVal = "";
				if (remainingAttrs == null)
					remainingAttrs = "";
				displayValues.add(typeAttrVal + " " + remainingAttrs);
			}
		}
		return displayValues;
	}

	public String getQualifierName()
	{
		return ACTIONS_QUALIFIER_NAME;
	}

	/**
	 * Needs exactly two elements; returns null when the trimmed type is empty. E.g. {" click ", "
	 * id=\"x\" "} gives <action type="click" id="x"/>.
	 */
	protected String format(String[] elements)
	{
		if (elements == null || elements.length != 2)
			return null;

		String typeAttrVal = (elements[0] == null) ? null : elements[0].trim();
		String otherAttrs = (elements[1] == null) ? "" : elements[1].trim();
		if (typeAttrVal == null || typeAttrVal.length() == 0)
			return null;

		return ("<action type" + "=\"" + typeAttrVal
				+ "\" " + otherAttrs + "/>");

	}

	/**
	 * Escapes only the characters between the first '<' and the last '>', leaving the delimiters
	 * themselves intact. E.g. <action type="a" v="1,2%"/> becomes <action type="a" v="1%2C2%25"/>.
	 */
	protected String encode(String inData)
	{
		if (inData == null || inData.length() == 0)
			return inData;

		int open = inData.indexOf(OPEN_ANGLE_BRACKET);
		int close = inData.lastIndexOf(CLOSE_ANGLE_BRACKET);
		// If there is no '>', escaping runs to the end of the string.
		if (close < 0)
			close = inData.length();
		String replacement = "";
		// to be returned
		StringBuffer encodedValue = new StringBuffer(inData.substring(0,
				open + 1));
		char c;

		for (int i = open + 1; i < close; i++)
		{
			c = inData.charAt(i);
			switch (c)
			{
			case COMMA:
				replacement = COMMA_ENCODE_STRING;
				break;

			case PERCENTAGE:
				replacement = PERCENTAGE_ENCODE_STRING;
				break;

			case SEMICOLON:
				replacement = SEMICOLON_ENCODE_STRING;
				break;

			case OPEN_ANGLE_BRACKET:
				replacement = OPEN_ANGLE_BRACKET_ENCODE_STRING;
				break;

			case CLOSE_ANGLE_BRACKET:
				replacement = CLOSE_ANGLE_BRACKET_ENCODE_STRING;
				break;

			default:
				replacement = String.valueOf(c);
			}
			encodedValue.append(replacement);
		}
		// Appends the text from the last '>' onward unescaped, or nothing when there was no '>'.
		encodedValue.append(inData.substring(close));
		return encodedValue.toString();
	}

	/**
	 * Scans the whole string, not just the tag body, replacing each of the five %XX codes with its
	 * character; any other '%' is copied as is.
	 */
	protected String decode(String inData)
	{
		if (inData == null || inData.length() == 0)
			return inData;

		// to be returned
		StringBuffer decodedValue = new StringBuffer();
		String replacement = "";
		String encodedValue = "";
		char c;
		int length = inData.length();

		for (int i = 0; i < length; i++)
		{
			c = inData.charAt(i);
			if (c == PERCENTAGE)
			{
				// A full three-character code is needed, so a trailing "%2" is copied unchanged.
				if ((i + 3) <= length)
				{
					encodedValue = inData.substring(i, i + 3);
					if (encodedValue.equalsIgnoreCase(COMMA_ENCODE_STRING))
					{
						replacement = String.valueOf(COMMA);
						// Skips the two code digits; the loop increment then moves past the code.
						i = i + 2;
					}
					else if (encodedValue
							.equalsIgnoreCase(PERCENTAGE_ENCODE_STRING))
					{
						replacement = String.valueOf(PERCENTAGE);
						i = i + 2;
					}
					else if (encodedValue
							.equalsIgnoreCase(SEMICOLON_ENCODE_STRING))
					{
						replacement = String.valueOf(SEMICOLON);
						i = i + 2;
					}
					else if (encodedValue
							.equalsIgnoreCase(CLOSE_ANGLE_BRACKET_ENCODE_STRING))
					{
						replacement = String.valueOf(CLOSE_ANGLE_BRACKET);
						i = i + 2;
					}
					else if (encodedValue
							.equalsIgnoreCase(OPEN_ANGLE_BRACKET_ENCODE_STRING))
					{
						replacement = String.valueOf(OPEN_ANGLE_BRACKET);
						i = i + 2;
					}
					else
					{
						// decoding is not needed
						replacement = String.valueOf(c);
					}
				}
				else
				{
					// end of string, decoding is not needed
					replacement = String.valueOf(c);
				}
			}
			else
			{
				// no decoding is needed
				replacement = String.valueOf(c);
			}
			decodedValue.append(replacement);
		}
		return decodedValue.toString();
	}

}

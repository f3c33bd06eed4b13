/*
 * Builds UIX component trees that show test properties, read from test metadata, as form fields,
 * plus a table of localized metric column labels. render lays out ungrouped properties first and
 * then one collapsible header per group. Both go through renderProperties to renderProperty, which
 * hands a property to a MultipleValuesHandler or to the choice or text renderer. Current values
 * come from the TxnPropertyMap, and each field is named namePrefix + "_" + property name. Open or
 * closed states are looked up in the PageViewBean under the same IDs the show/hide beans get.
 * Labels are resolved by getDisplayLabel from the reader's resource bundle, falling back to the
 * metadata display name.
 */
package oracle.sysman.eml.gensvc.admin.data.ui;

import java.util.Arrays;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.HideShowBean;
import oracle.cabo.ui.beans.layout.HideShowHeaderBean;
import oracle.cabo.ui.beans.layout.LabeledFieldLayoutBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.beans.message.MessageLayoutBean;
import oracle.sysman.emSDK.testMetadata.MetricColumnOut;
import oracle.sysman.emSDK.testMetadata.MetricOut;
import oracle.sysman.emSDK.testMetadata.TestMetadataException;
import oracle.sysman.emSDK.testMetadata.TestProperty;
import oracle.sysman.emSDK.testMetadata.TestPropertyChoice;
import oracle.sysman.emSDK.testMetadata.TestPropertyGroup;
import oracle.sysman.emSDK.testMetadata.TestPropertyReader;
import oracle.sysman.emSDK.testMetadata.TestTargetMetrics;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.chronos.data.TxnPropertyMap;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.test.util.MultipleValuesHandler;
import oracle.sysman.eml.webapp.tmpl.data.VariableParser;

import org.apache.log4j.Category;

/**
 * Has only static methods; apart from the shared logger it holds no state, so the same calls can
 * be made for any request.
 */
public class TestMetadataRenderer {

    /**
     * Returns a stack holding the stray (ungrouped) properties for the level, then each non-empty
     * group in the reader's order. Returns null when any required argument or the reader is null.
     * The stack is returned even if nothing was added to it.
     */
    public static UINode render(HttpServletRequest request, TxnPropertyMap props, TestPropertyReader reader, String level, String namePrefix, PageViewBean pvb, boolean isReadOnly, boolean isTemplateMode) {

        if (props == null || level == null || namePrefix == null || pvb == null) {
            return null;
        }

        if (reader == null) {
            return null;
        }

        // Make the top-level a stack, we may have properties and groups
        StackLayoutBean stackBean = new StackLayoutBean();

        // Render the stray properties
        TestProperty[] tps = reader.getStrayProperties(level);
        // renderProperties returns null when no stray property produced a node, so an empty
        // labeled layout is never added.
        UINode node = renderProperties(request, props, reader, tps, level, namePrefix, isReadOnly, isTemplateMode, pvb);
        if (node != null) {
            stackBean.addIndexedChild(node);
        }

        // Render the property groups
        TestPropertyGroup[] tpgs = reader.getGroups(level);
        if (tpgs != null) {
            for (int i = 0; i < tpgs.length; i++) {
                UINode groupNode = renderPropertyGroup(request, props, reader, tpgs[i], level, namePrefix, isReadOnly, isTemplateMode, pvb);
                if (groupNode != null) {
                    stackBean.addIndexedChild(groupNode);
                }
            }
        }

        return stackBean;
    }

    /**
     * Lists the labels of every column of the metrics whose level equals level, metric by metric
     * and column by column, stacked in cells of at most NUM_OF_ROWS labels side by side in one
     * table row. Returns null on null input or when there are no metrics. If metrics exist but
     * none match, the row still gets one empty cell.
     */
    public static UINode renderMetricColumns(HttpServletRequest request, TestTargetMetrics testMetrics, String targetType, String level) {

    	if (testMetrics == null || targetType == null || level == null) {
            return null;
        }
    	
    	MetricOut[] metrics = testMetrics.getMetrics();
    	// Maximum number of labels stacked in one cell before a new cell (a new visual column) is
    	// started.
    	int NUM_OF_ROWS    = 5;
    	
    	if (metrics != null && metrics.length > 0) {

    		TableLayoutBean bean      = new TableLayoutBean(); 
    		RowLayoutBean rBean       = new RowLayoutBean();
    		CellFormatBean cBean      = new CellFormatBean();
        StackLayoutBean sBean     = new StackLayoutBean();
        cBean.addIndexedChild(sBean);
    			 			  
      bean.setCellSpacing(10);
    		
    	  for (int i = 0; i < metrics.length; i++) {
    		  MetricOut metric = metrics[i];
    		  
    		  // level is non-null here, so calling equals on it also handles a metric whose level
    		  // is null.
    		  if ((metric != null) && (level.equals(metric.getLevel()))) {
    			  MetricColumnOut[] metricColumns = metric.getMetricColumns();
    			  if (metricColumns != null) {
                        for (int j = 0; j < metricColumns.length; j++) {
                        	// The check runs before each column is handled and counts only labels
                        	// actually added. Twelve resolvable labels therefore give cells of 5,
                        	// 5 and 2; the last partial cell is added after the loops.
                        	if(sBean.getIndexedChildCount(null) == NUM_OF_ROWS) {
                        		rBean.addIndexedChild(cBean);
                        		cBean = new CellFormatBean();
                        		cBean.setVAlign("top");
                        		sBean = new StackLayoutBean();
                        	    cBean.addIndexedChild(sBean);
                        	}
                            MetricColumnOut metricColumn = metricColumns[j];
                            if (metricColumn != null) {
                                String displayName = metricColumn.getShortNameResolved();
                                String displayID = metricColumn.getShortNameIdResolved();
                                // The label is localized against the target type using the
                                // column's resolved short name and ID. A null result is skipped
                                // and takes no slot in the cell.
                                String displayLabel = TargetMetricUtil.getLocalizedLabel(request,
                                        targetType,
                                        displayName,
                                        displayID);
                                if (displayLabel != null) {
                                    StyledTextBean textBean = new StyledTextBean();
                                    textBean.setStyleClass("OraPromptText");
                                    textBean.setText(displayLabel);
                                    sBean.addIndexedChild(textBean);
                                }
                            }
                        }
                    }
    		  }
    	  }
    	  
    	    // Adds the cell still being filled, which the loop itself adds only when it overflows.
    	    rBean.addIndexedChild(cBean);
    		bean.addIndexedChild(rBean);
    		return bean;
    	}
    	else {
    		return null;	
    	}	    	       		    
    }
    
    /**
     * Produces a prompt-labeled field for one property, or null when input is missing, the
     * property is hidden and renderHidden is false, or no value node could be built.
     * renderProperties passes false, so hidden properties never show in the normal layout.
     */
    public static UINode renderProperty(HttpServletRequest request, TxnPropertyMap props, TestPropertyReader reader, TestProperty property, String level, String namePrefix, boolean isReadOnly, boolean isTemplateMode, boolean renderHidden, PageViewBean pvb) {
        if (props == null || property == null || level == null || namePrefix == null) {
            return null;
        }

        if(property.getHidden() && !renderHidden) {
            return null;
        }

        // Allow certain beans to show special values for their instances.
        String propertyName = property.getPropertyName();
        UINode propertyValueNode = null;
        // Stays true for text inputs and handler-rendered values. Only choice lists turn it off,
        // so they get no required marker.
        boolean showRequired = true;

        // A handler found for this property name takes over the whole value rendering, including
        // its use of the page view bean. The choice/text decision below is then skipped.
        MultipleValuesHandler multipleValuesHandler = MultipleValuesHandler.getHandlerForProperty(reader, propertyName);
        if(multipleValuesHandler != null) {
            propertyValueNode = multipleValuesHandler.renderProperty(request, props, reader, property, level, namePrefix, isReadOnly, isTemplateMode, pvb);
        } else {
            // Get the type of the property
            TestPropertyChoice[] choices = property.getChoices();
            UINode node = null;

            // Render the property based on the type
            if(choices != null && choices.length > 0) {
                node = renderChoiceProperty(request, props, reader, property, level, namePrefix, isReadOnly);
                showRequired = false;
            }
            else {
                node = renderTextProperty(request, props, reader, property, level, namePrefix, isReadOnly, isTemplateMode);
            }
            propertyValueNode = node;
        }

        if (propertyValueNode != null) {
            // Must check if the property is collapsed by default.
            String defaultCollapsed = null;
            try {
                // Only the presence of a "Collapsed" qualifier makes the value collapsible; its
                // text sets the default state. A lookup error is logged at debug level and treated
                // as no qualifier.
                defaultCollapsed = property.getQualifierValueAsString("Collapsed");
            }
            catch (TestMetadataException tme) {
                if (m_log.isDebugEnabled()) {
                    m_log.debug(tme);
                }
            }

            // Read-only pages never get the toggle; the value is shown directly.
            if (defaultCollapsed != null && !isReadOnly) {
                // Same key the page view bean is read with below. For example, prefix "step" and
                // property "url" give "step_url-layout".
                String hsName = namePrefix + "_" + property.getPropertyName() + "-layout";

                HideShowBean hsBean = new HideShowBean(hsName);
                hsBean.addIndexedChild(propertyValueNode);

                // No partial rendering for password properties.
                String renderMode = property.getIsPassword() ? "none" : "self";
                hsBean.setPartialRenderMode(renderMode);
                // Toggling submits the form without validation, so a partly filled form can still
                // be expanded or collapsed.
                hsBean.setFormSubmitted(true);
                hsBean.setUnvalidated(true);

                // Set the visibility
                Boolean disclosed = (Boolean) pvb.get(hsName);
                // A state stored for this bean name wins over the qualifier default.
                if (disclosed != null) {
                    hsBean.setDisclosed(disclosed);
                }
                else {
                    // Boolean.valueOf is true only for "true" in any case. So Collapsed="TRUE"
                    // starts closed, while "yes" or "1" starts open.
                    hsBean.setDisclosed(!Boolean.valueOf(defaultCollapsed));
                }
                propertyValueNode = hsBean;
            }

            String promptLabel = getDisplayLabel(request, reader, property.getDisplayName(), property.getDisplayID() );
            MessageLayoutBean msgLayout = new MessageLayoutBean( promptLabel, propertyValueNode );

            // Add the short description as hint text if we are not in read only mode.
            if (!isReadOnly) {
                // A null display name is passed and warnings are off, so a missing "<ID>_TIP"
                // entry (or no bundle) gives null and no tip is set.
                String tipText = getDisplayLabel(request, reader, null, property.getDisplayID() + "_TIP", false);
                if (tipText != null) {
                    msgLayout.setTip(tipText);
                }
                msgLayout.setVAlign( "top");
            }
            // Text inputs also get the same required flag inside renderTextProperty; this sets it
            // on the surrounding prompt layout.
            if (!isReadOnly && showRequired) {
                msgLayout.setRequired(property.getIsOptional(level) ? "no" : "yes");
            }

            return msgLayout;
        }
        else {
            return null;
        }
    }

    /**
     * Editable mode gives a drop-down of all choices with the saved value preselected. Read-only
     * mode gives a read-only text input showing the label of the choice whose value matches.
     * Callers must ensure getChoices is non-null, as renderProperty does.
     */
    private static UINode renderChoiceProperty(HttpServletRequest request, TxnPropertyMap props, TestPropertyReader reader, TestProperty property, String level, String namePrefix, boolean isReadOnly) {
        if (props == null || property == null || level == null || namePrefix == null) {
            return null;
        }

        UINode bean = null;

        // Get the Display Name of the property
        String shortDesc = getDisplayLabel(request, reader, property.getDisplayName(), property.getDisplayID() );

        if (isReadOnly) {
            // This is a read only situation, display the matching choice.
            TextInputBean textBean = new TextInputBean();
            textBean.setReadOnly(true);

            Object currProp = props.getProperty(property.getPropertyName());
            if (currProp != null) {
                // The raw stored value is set first and stays shown when no choice value matches
                // it.
                textBean.setText(currProp.toString());
                textBean.setStyleClass("OraDataText");

                TestPropertyChoice[] choices = property.getChoices();
                String currPropValue = currProp.toString();
                if (currPropValue != null) {
                    // Compares with equals on the string form, so a stored Integer 5 matches the
                    // choice value "5". The first match wins.
                    for (int i = 0; i < choices.length; i++) {
                        String optionLabel = getDisplayLabel(request, reader, choices[i].getDisplayName(), choices[i].getDisplayID());
                        
                        String optionValue = choices[i].getChoiceValue();
                        if (currPropValue.equals(optionValue)) {
                            textBean.setText(optionLabel);
                            break;
                        }

                    }
                }
            }
            textBean.setShortDesc( shortDesc );

            bean = textBean;
        }
        else {
            ChoiceBean choiceBean = new ChoiceBean();
            // Named like text inputs, namePrefix + "_" + property name, so the submitted value
            // arrives under the same parameter as other properties.
            choiceBean.setName(namePrefix + "_" + property.getPropertyName());
            TestPropertyChoice[] choices = property.getChoices();
            // Options appear in the order getChoices returns, each showing its localized label and
            // submitting its choice value.
            for (int i = 0; i < choices.length; i++) {
            	String optionLabel = getDisplayLabel(request, reader, choices[i].getDisplayName(), choices[i].getDisplayID());
                String optionValue = choices[i].getChoiceValue();
                choiceBean.addOption(optionLabel, optionValue);
            }

            // Show the value of the saved property.
            Object currProp = props.getProperty(property.getPropertyName());
            if (currProp != null) {
                // A saved value matching no option is still passed as the selection; the drop-down
                // is left to handle it.
                choiceBean.setSelectedValue(currProp.toString());
            }

            choiceBean.setShortDesc(shortDesc);
            bean = choiceBean;
        }

        return bean;
    }

    /**
     * Builds one text input for the property, sizing, masking and filling it according to type
     * code, qualifiers, password flag and template mode. A missing stored value leaves the input
     * empty.
     */
    private static UINode renderTextProperty(HttpServletRequest request, TxnPropertyMap props, TestPropertyReader reader, TestProperty property, String level, String namePrefix, boolean isReadOnly, boolean isTemplateMode) {
        if (props == null || property == null || level == null || namePrefix == null) {
            return null;
        }

        TextInputBean textBean = new TextInputBean();

        // Display Name
        String shortDesc = getDisplayLabel(request, reader, property.getDisplayName(), property.getDisplayID() );
        textBean.setShortDesc(shortDesc);

        if (!isReadOnly) {
            // Marked optional or required per the property's setting for this level; read-only
            // inputs get no flag.
            textBean.setRequired(property.getIsOptional(level) ? "no" : "yes");
        }

        // Anchor text box to the right when the property is a number.
        int propertyType = property.getPropertyType();
        // Type codes 3 and 2 get number-field styling with widths 20 and 12. When the value is
        // filled in, they are formatted by GenSvcUtil.formatNumber and formatInteger respectively.
        if (propertyType == 3) {
            textBean.setColumns(20);
            textBean.setStyleClass("OraFieldNumber");
        }
        else if(propertyType == 2) {
            textBean.setColumns(12);
            textBean.setStyleClass("OraFieldNumber");
        }

        // Width and Height
        try {
            // Runs after the type-based width, so a Width qualifier overrides it. Both lookups
            // share one try, so an error on Width also skips Height.
            Number width = property.getQualifierValueAsNumber("Width");
            if (width != null) {
                textBean.setColumns(width.intValue());
            }
            Number height = property.getQualifierValueAsNumber("Height");
            if(height != null) {
                textBean.setRows(height.intValue());
            }
        }
        catch(TestMetadataException ex) {
                if (m_log.isDebugEnabled()) {
                    m_log.debug(ex);
                }
        }

        // The password item is not secret in template mode
        if (!isTemplateMode) {
            // In template mode the field is never masked.
            textBean.setSecret(property.getIsPassword());
            textBean.setNoAutoComplete(property.getIsPassword());
        }

        // Read Only
        textBean.setReadOnly(isReadOnly);

        // Property name
        textBean.setName(namePrefix + "_" + property.getPropertyName());

        // Set the current property value
        // Always show ** in the passwords
        Object currProp = props.getProperty(property.getPropertyName());
        // Masking and read-only styling are applied only when the map holds a value for this
        // property.
        if (currProp != null) {
            if(property.getIsPassword()) {
                // 1) In non template mode, always show '******' for password property value
                // 2) In template mode, if password prop is not defined in var format,
                //    never show password property value
                if (isTemplateMode) {
                    // In template mode, if password prop is not defined in var format,
                    // never show password property value, no matter it is read only or editable
                    textBean.setSecret(false);    // do not mask property value
                    // In template mode, the pwd prop can not be editable
                    // In template mode, password prop value must be in var format (e.g. ${abc.def})
                    // Cannot type in password property directly.
                    if (VariableParser.definesOneVariable(currProp.toString())) {
                        // Only a value that VariableParser.definesOneVariable accepts, such as
                        // "${abc.def}", is shown. The field is then locked so the reference cannot
                        // be edited.
                        textBean.setText(currProp.toString());  // show variabled prope value (e.g. ${abc.def})
                        // Set 'readonly' attr to true as clone target txn
                        // Reason: do not allow user to change incomplete variabled prop value
                        textBean.setReadOnly(true);
                    }
                    else {
                        // Any literal password is blanked in template mode, even though the map
                        // holds it.
                        textBean.setText("");   // do not show property value in non-variabled format
                    }
                }
                else {
                    // non-template mode
                    textBean.setText("******");    //always show ****** for password prop whenever it is read-only or editable
                }
            }
            else {
                if (propertyType == 3) {
                    if (currProp instanceof Number) {
                        // Number values are formatted for the client's locale. Strings are shown
                        // as stored, without reformatting.
                        String value = GenSvcUtil.formatNumber(oracle.sysman.emSDK.util.jdk.NLSUtil.getClientLocale(request), (Number)currProp, false);
                        textBean.setText(value);
                    }
                    else {
                        textBean.setText(currProp.toString());
                    }
                }
                else if(propertyType == 2) {
                    if (currProp instanceof Number) {
                        String value = GenSvcUtil.formatInteger(oracle.sysman.emSDK.util.jdk.NLSUtil.getClientLocale(request), (Number)currProp, false);
                        textBean.setText(value);
                    }
                    else {
                        textBean.setText(currProp.toString());
                    }
                }
                else {
                    textBean.setText(currProp.toString());
                }
            }
            // Read-only styling is applied after the type styling, replacing OraFieldNumber for
            // numeric values.
            if (isReadOnly) {
                textBean.setStyleClass("OraDataText");
            }
        }

        return textBean;
    }

    /**
     * Wraps the rendered, non-hidden properties in a labeled layout with 15% label and 85% field
     * width. Returns null for a null or empty array, or when every property rendered to null, so
     * callers can drop empty sections.
     */
    private static UINode renderProperties(HttpServletRequest request, TxnPropertyMap props, TestPropertyReader reader, TestProperty tps[], String level, String namePrefix, boolean isReadOnly, boolean isTemplateMode, PageViewBean pvb) {
        if (props == null || tps == null || level == null || namePrefix == null ) {
            return null;
        }

        boolean hasProperty = false;

        if (tps.length > 0) {
            LabeledFieldLayoutBean bean = new LabeledFieldLayoutBean();
            bean.setLabelWidth("15%");
            bean.setFieldWidth("85%");
            for (int i = 0; i < tps.length; i++) {
                UINode node = renderProperty(request, props, reader, tps[i], level, namePrefix, isReadOnly, isTemplateMode, false, pvb);
                if (node != null) {
                    bean.addIndexedChild(node);
                    hasProperty = true;
                }
            }

            if (hasProperty)
                return bean;
        }

        return null;
    }

    /**
     * Builds a show/hide header titled with the group's localized name that holds the group's
     * properties. Returns null when input is missing, the group has no properties for the level,
     * its name is null, or none of its properties render.
     */
    private static UINode renderPropertyGroup(HttpServletRequest request, TxnPropertyMap props, TestPropertyReader reader, TestPropertyGroup group, String level, String namePrefix, boolean isReadOnly, boolean isTemplateMode, PageViewBean pvb) {
        if (props == null || group == null || level == null || namePrefix == null || pvb == null) {
            return null;
        }

        TestProperty[] properties = group.getProperties(level);
        String title = getDisplayLabel(request, reader, group.getDisplayName(), group.getDisplayID() );

        Object groupContainer = null;
        if (properties != null) {
            if (properties.length > 0) {
                String groupName = group.getGroupName();
                if (groupName != null) {
                    // Replace spaces in the group name with "-" ( we must convert group names like "CollectionPeriods Settings" to "CollectionPeriods-Settings" )
                    groupName = groupName.replace(' ','-');

                    HideShowHeaderBean hsBean = null;
                        hsBean = new HideShowHeaderBean();
                        // For prefix "txn" and group "CollectionPeriods Settings" the ID is
                        // "txn-CollectionPeriods-Settings", the same key read from the page view
                        // bean below.
                        hsBean.setID(namePrefix + "-" + groupName);

                        // No partial rendering if the group contains a password property.
                        String renderMode = "self";
                        // A single password property is enough to turn off partial rendering for
                        // the whole group.
                        for (int i = 0; i < properties.length; i++) {
                            if (properties[i].getIsPassword()) {
                                renderMode = "none";
                                break;
                            }
                        }
                        hsBean.setPartialRenderMode(renderMode);
                        hsBean.setFormSubmitted(true);
                        hsBean.setUnvalidated(true);

                        // Title
                        if (title != null) {
                            hsBean.setText(title);
                        }


                    // Set the visibility. Note that the VDR Qualifiers (if any) and the pageViewBean *always* override
                    // the default behavior.
                    Boolean disclose = (Boolean)pvb.get(namePrefix + "-" + groupName);
                    if (disclose == null) { // Check *only* if not set by the user.
                        disclose = Boolean.TRUE;
                        try {
                            if (reader != null) {
                                String collapsedGroups = reader.getQualifierValueAsString("CollapsedGroups");
                                // Entries are split on commas without trimming and compared with
                                // the original name, spaces included. So "Advanced,Proxy"
                                // collapses group "Advanced", but "Advanced, Proxy" does not
                                // collapse "Proxy".
                                if (collapsedGroups != null && Arrays.asList(collapsedGroups.split(",")).contains(group.getGroupName()))
                                    disclose = Boolean.FALSE;
                                else {
                                    // Check the Qualifer for the level as well
                                    String levelCollapsedGroupsQualifier = null;
                                    // The level-specific list is checked only when the reader-wide
                                    // list did not already collapse the group. An unknown level
                                    // just logs and leaves the group open.
                                    if (level.equals("TXN"))
                                        levelCollapsedGroupsQualifier = "TxnCollapsedGroups";
                                    else if (level.equals("STEP"))
                                        levelCollapsedGroupsQualifier = "StepCollapsedGroups";
                                    else if (level.equals("GROUP"))
                                        levelCollapsedGroupsQualifier = "GroupCollapsedGroups";
                                    else {
                                        if (m_log.isDebugEnabled())
                                            m_log.debug("Unknown level found: " + level);
                                    }

                                    if (levelCollapsedGroupsQualifier != null) {
                                        String levelCollapsedGroups = reader.getQualifierValueAsString(levelCollapsedGroupsQualifier);
                                        if(levelCollapsedGroups != null && Arrays.asList(levelCollapsedGroups.split(",")).contains(group.getGroupName()))
                                            disclose = Boolean.FALSE;
                                    }
                                }
                            }
                        }
                        catch (TestMetadataException tme) {
                            if (m_log.isDebugEnabled()) {
                                m_log.debug(tme);
                            }
                        }
                    }
                    hsBean.setDisclosed(disclose);

                    groupContainer = hsBean;
                }
            }
            else {
                // Render just the title.
                HeaderBean headerBean = new HeaderBean();
                headerBean.setText(title);

                groupContainer = headerBean;
            }
        }


        // Properties are rendered even when no container exists; the result is then discarded by
        // the check below.
        UINode node = renderProperties(request, props, reader, properties, level, namePrefix, isReadOnly, isTemplateMode, pvb);

        if (node != null && groupContainer != null) {
            ((MutableUINode)groupContainer).addIndexedChild(node);
            return (UINode)groupContainer;
        }
        else {
            return null;
        }
    }

    /**
     * Returns the bundle string for NLSId from the reader's resource bundle, located for the
     * request. It falls back to NLSLabel when the reader is null, the reader has no bundle name,
     * or no bundle was found. A missing key also gives NLSLabel, logging a warning only when
     * showWarnIfNotFound is set. Any other error is logged as an error and also gives NLSLabel.
     */
    private static String getDisplayLabel(HttpServletRequest request, TestPropertyReader reader, String NLSLabel, String NLSId, boolean showWarnIfNotFound) {
        if (reader == null) {
            return NLSLabel;
        }

        // If all else fails, just display the Display Name
        String label = NLSLabel;

        try {
            String resourceBundle = reader.getResourceBundle();
            if (resourceBundle != null) {
                ResourceBundle rb = NLSUtil.getBundle(resourceBundle, request);
                if (rb != null) {
                    // Overwrites the fallback only when the lookup succeeds; getString throws
                    // before assignment when the key is absent.
                    label = rb.getString(NLSId);
                }
            }
        }
        catch (MissingResourceException ex) {
            if (showWarnIfNotFound) {
                m_log.warn(ex);
            }
        }
        catch (Exception ex) {
            m_log.error(ex);
        }

        return label;
    }

    /**
     * Same lookup, always warning when the key is missing from the bundle.
     */
    public static String getDisplayLabel(HttpServletRequest request, TestPropertyReader reader, String NLSLabel, String NLSId) {
        return getDisplayLabel(request, reader, NLSLabel, NLSId, true);
    }

    /**
     * Shared by all the static methods; debug output is guarded by isDebugEnabled, while warnings
     * and errors are always logged.
     */
    private static final Category m_log = Category.getInstance(TestMetadataRenderer.class);
}

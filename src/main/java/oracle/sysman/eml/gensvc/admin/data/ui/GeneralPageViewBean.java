/*
 * Supports the general page of a generic service: its name, time zone and the type-specific
 * properties, all held in one target configuration object. Setters write into that object and
 * mirror the name and time zone into the page data. prepareData builds the time zone choices,
 * fills missing property defaults on the first call only, and renders one text field per type
 * property. It also loads the property metadata that validate relies on, so validate checks
 * nothing until prepareData has run once.
 */
package oracle.sysman.eml.gensvc.admin.data.ui;

import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.LabeledFieldLayoutBean;
import oracle.cabo.ui.beans.message.MessageTextInputBean;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.tgt.svc.ServiceConfigManager;
import oracle.sysman.emSDK.tgt.svc.TargetPropertyMetaData;
import oracle.sysman.emSDK.util.jdk.EMException;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.TimeZoneDisplay;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.admin.data.GenServiceTargetConfigData;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.eml.gensvc.GensvcResourceBundle;

public class GeneralPageViewBean extends PageViewBean
{
    // Keys of the general page data.
    public static final String SERVICE_NAME_KEY = "serviceName";
    public static final String SERVICE_TIME_ZONE_KEY = "serviceTimeZone";
    public static final String SERVICE_TIME_ZONE_VALUE_KEY = "serviceTimeZoneValue";
    public static final String SERVICE_TIME_ZONE_DISPLAY_VALUE_KEY = "serviceTimeZoneDisplayValue";
    public static final String USE_SYSTEM_TIME_ZONE = "useSystemTimeZone";
    
    // This corresponds to the UINode for properties
    public static final String PROPERTY_KEY = "serviceProperty";

    /**
     * Shared configuration that the setters write, prepareData reads, and validate checks.
     */
    private GenServiceTargetConfigData tgtData;

    /**
     * Choice entries for the time zone list, rebuilt on every prepareData call.
     */
    private ArrayList timeZoneData = null;
    
    /**
     * Makes sure defaults are copied only on the first prepareData. After that, a property removed
     * later is not refilled from its default.
     */
    private boolean m_doInit = true;
    /**
     * Property metadata for the target type. It stays null until prepareData loads it, and
     * validate skips all checks while it is null.
     */
    private ArrayList m_typeProps;

    public GeneralPageViewBean(GenServiceTargetConfigData data)
    {
        tgtData = data;
    }
    
    /**
     * Starts from an empty service name for the given type.
     */
    public GeneralPageViewBean(String targetType)
    {
        this(new GenServiceTargetConfigData("", targetType));
    }


    public GenServiceTargetConfigData getTargetData()
    {
        return tgtData;
    }

    public void validate(HttpServletRequest request) throws GenSvcException
    {
        // FIXME, validate just the custom properties for now, need to 
        // validate service name and time zone as well.
        if (m_typeProps != null)
        {
            try
            {
                for (int i = 0; i < m_typeProps.size(); i++)
                {
                    TargetPropertyMetaData property = (TargetPropertyMetaData) m_typeProps.get(i);
                    if ( property != null )
                    {
                        Object value = tgtData.getProperty(property.getName());
                        // Convert to Integer if integer type
                        if (value != null && ("INTEGER".equals(property.getType())))
                            value = new Integer(value.toString());
                        property.validate(value);
                    }
                }
            }
            catch (EMException ex)
            {
                // The message (its customer string, else its own) is rethrown without the original exception.
                throw new GenSvcException(ex.getCustomerString() != null ? ex.getCustomerString() : ex.getMessage());
            }
            catch (NumberFormatException ex)
            {
                throw new GenSvcException(ex.getMessage());
            }
            
        }
    }
    
    /**
     * Without target data the call does nothing and the page data is not updated.
     */
    public void setServiceName(String name)
    {
        if (tgtData != null)
        {
            tgtData.setTargetName(name);
            put(SERVICE_NAME_KEY, name);
        }
    }

    public void setServiceTimeZone(String timeZone)
    {
        if (tgtData != null)
        {
            tgtData.setTimeZone(timeZone);
            put(SERVICE_TIME_ZONE_VALUE_KEY, timeZone);
        }
    }

    // Set/remove the property in the tgtData.

    public void setProperty(String key, String value)
    {
        // Writes straight into the shared target data, which validate and the rendered fields read
        // later.
        tgtData.setProperty(key, value);
    }
    
    public void removeProperty(String key)
    {
        tgtData.removeProperty(key);
    }

    public void prepareData(HttpServletRequest request) throws GenSvcException
    {
        // The first entry is the system time zone option, whose value is the USE_SYSTEM_TIME_ZONE
        // key rather than a region. With three display zones the list holds four entries.
        timeZoneData = new ArrayList();
        
        ResourceBundle rb = NLSUtil.getBundle(GensvcResourceBundle.class.getName(), request);

        String useSysTZLabel = rb.getString("USE_SYS_TZ_LABEL");        
        DictionaryData timeZoneEntry = new DictionaryData();
        timeZoneEntry.put("text", useSysTZLabel);
        timeZoneEntry.put("value", USE_SYSTEM_TIME_ZONE);
        timeZoneData.add(timeZoneEntry);

        TimeZoneDisplay[] tzds = NLSUtil.getTimeZonesForDisplay(request);
        if (tzds != null)
        {
            for (int i = 0; i < tzds.length; i++)
            {
                String displayTz = tzds[i].getDisplayName();
                timeZoneEntry = new DictionaryData();
                timeZoneEntry.put("text", displayTz);
                timeZoneEntry.put("value", tzds[i].getTZRegion());
                timeZoneData.add(timeZoneEntry);
            }
        }
        put(SERVICE_TIME_ZONE_KEY, timeZoneData);

        if (tgtData != null)
        {
            String timeZoneId = tgtData.getTimeZone();
            put(SERVICE_TIME_ZONE_VALUE_KEY, timeZoneId);
            // One id is passed in, so element 0 is the display label for the stored time zone.
            String[] timeZoneLabel = NLSUtil.getTZLabels(NLSUtil.getClientLocale(request), 
                    new String[] { timeZoneId });
            put(SERVICE_TIME_ZONE_DISPLAY_VALUE_KEY, timeZoneLabel[0]);
            put(SERVICE_NAME_KEY, tgtData.getTargetName());
        }
        
        if (m_doInit)
        {
            populateDefaultPropertyValues(request);
            m_doInit = false;
        }

        // Rebuilt on every call so the fields show the current values and mode; when it is null,
        // the property key is not written.
        UINode propertiesNode = renderPropertiesUINode(request);

        if (propertiesNode != null)
        {
            put(PROPERTY_KEY, propertiesNode);
        }
    }    
    
    /**
     * Copies each property's default into the target data where no value is set yet, so the
     * first rendering shows defaults without replacing stored values.
     */
    private void populateDefaultPropertyValues(HttpServletRequest request)
    {
        ServiceConfigManager svcCfgMgr = GenSvcUtil.getServiceConfigManager(request);

        String targetType= tgtData.getTargetType();
        
        // With no type or no properties, nothing is defaulted. m_typeProps may be left null, which
        // turns off validate's checks.
        if (targetType == null)
        {
                return;
        }
        
        m_typeProps = svcCfgMgr.getTypeProperties(targetType);
        
        if (m_typeProps == null || m_typeProps.size() == 0)
        {
        	return;
        }
        
        // FIXME, a lot of duplicate code here with renderPropertiesUINode

        for (int i = 0; i < m_typeProps.size(); i++)
        {
            TargetPropertyMetaData property = (TargetPropertyMetaData) m_typeProps.get(i);
            if ( property != null )
            {
                    Object defaultValue = property.getDefaultValue();
                    // Only unset properties get a default, stored as its toString text, so values
                    // already saved or entered are kept.
                    if (defaultValue != null && tgtData.getProperty(property.getName()) == null)
                    {
                    	setProperty(property.getName(), defaultValue.toString());                            
                    }
            }
        }            
    }

    
    /**
     * 
     * Generate UINode for properties
     * @param request
     * @return the properties header, or null if the type has no properties
     */
    private UINode renderPropertiesUINode(HttpServletRequest request)
    {
        ServiceConfigManager svcCfgMgr = GenSvcUtil.getServiceConfigManager(request);

        String targetType= tgtData.getTargetType();
        
        if (targetType == null)
        {
                return null;//FIXME, create empty node
        }
        
        // Reloads the metadata on every render, replacing what populateDefaultPropertyValues
        // loaded.
        m_typeProps = svcCfgMgr.getTypeProperties(targetType);
        
        if (m_typeProps == null || m_typeProps.size() == 0)
        {
            return null; //FIXME, create empty node
        }
        
        HeaderBean headerBean = new HeaderBean();
        
        ResourceBundle rb = NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);

        headerBean.setText(rb.getString("PROPERTIES"));
        
        LabeledFieldLayoutBean bean = new LabeledFieldLayoutBean();        
        bean.setLabelWidth("20%");
        bean.setFieldWidth("80%");
        headerBean.addIndexedChild(bean);
        
        boolean isReadOnly = false;
        // Fields are read-only only in viewMode; every other mode makes them editable.
        if ("viewMode".equals(getMode()))
        {
            isReadOnly = true;
        }

        for (int i = 0; i < m_typeProps.size(); i++)
        {
            TargetPropertyMetaData property = (TargetPropertyMetaData) m_typeProps.get(i);
            
            if ( property != null )
            {
                String name = property.getName();
                
                MessageTextInputBean textBean = new MessageTextInputBean();
                textBean.setPrompt(property.getDisplayName(request));
                String propertyValue = tgtData.getProperty(name);
                if (propertyValue != null)
                {
                	// An unset property leaves the field empty.
                	textBean.setText(propertyValue);                                        
                }
                // The input bean takes the required flag as the text "yes" or "no".
                textBean.setRequired(property.getIsRequired()? "yes": "no");
                textBean.setReadOnly(isReadOnly);
                // Each field name is PROPERTY_KEY, an underscore and the property name, so a
                // property named "port" posts as "serviceProperty_port".
                textBean.setName(PROPERTY_KEY + "_" + property.getName());
                bean.addIndexedChild(textBean);
            }
        }

        return headerBean;
    }
    
}

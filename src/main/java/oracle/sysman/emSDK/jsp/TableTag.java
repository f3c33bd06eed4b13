package oracle.sysman.emSDK.jsp;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

import oracle.cabo.ui.MutableUINode;

import org.apache.log4j.Category;

/**
 * This class extends oracle.cabo.ui.jsps.tags.TableTag, adding several ways to
 * specify the data source of the table and a destination binding for the
 * table selection.
 *<p>
 * The attributes for this TableTag are as follows:
 *<ul>
 *  <li> <span class="attrName">beanKey</span>: The request attribute name used to retrieve
 *       the bean whose properties are named by the dataSourceProp and destinationProp
 *       attributes.  Defaults to <span class="attrValue">defaultBean</span>.
 *  <li> <span class="attrName">dataSourceKey</span>: The name of a request attribute
 *       which is bound as the data source of the table.
 *  <li> <span class="attrName">dataSourceProp</span>: The name of a property of the bean
 *       found by using the <span class="attrName">beanKey</span> as an attribute
 *       key on the HttpRequest.  That property is bound as the data source of the table.
 *  <li> <span class="attrName">dataSourceBinding</span>: A normal binding used as the
 *       data source of the table.
 *  <li> <span class="attrName">destinationProp</span>: The name of a property of the bean
 *       found by using the <span class="attrName">beanKey</span>, bound as the
 *       destination of the table.
 *  <li> <span class="attrName">copyParams</span>, <span class="attrName">isMobile</span>
 *       and <span class="attrName">noDefaultFormat</span>: Passed on as attributes
 *       of the table.
 *</ul>
 */
public class TableTag
extends oracle.cabo.ui.jsps.tags.TableTag
{
    static Category s_log = Category.getInstance(TableTag.class);

    private TableBean table;

    // The name of the request attribute holding the bean used by
    // dataSourceProp and destinationProp
    //
    private String beanKey;

    // One of the following three values determines where the data source is to be found.
    //
    // The name of the attribute on the HttpRequest holding the data source.
    private String dataSourceKey;

    // The name of the property of the bean (found by beanKey) holding the data source.
    private String dataSourceProp;

    // A plain binding; ignored if either of the previous two was set.
    private String dataSourceBinding;

    // The name of the property of the bean (found by beanKey) used as the destination.
    private String destinationProp;

    private String copyParams;

    protected void init()
    {
        // Every field returns to its default here so a pooled tag instance carries nothing from
        // one use to the next.
        beanKey = "defaultBean";
        table = null;
        dataSourceKey = null;
        dataSourceProp = null;
        dataSourceBinding = null;
        destinationProp = null;
        copyParams = null;
    }

    public TableTag()
    {
        super();
        init();
    }

    // For reuse
    public void release()
    {
        super.release();
        // release runs init again after the superclass clears its state, restoring beanKey to
        // "defaultBean".
        init();
    }

    protected MutableUINode createUINode()
    {
        // The bean is kept in a field so doEndTag can pass the request to it.
        table = new TableBean();
        return table;
    }

    // Binds the data source from dataSourceKey, dataSourceProp or dataSourceBinding
    // (first one set wins), and the destination from destinationProp if set.
    //
    public int doStartTag()
    {
        // Walk the sources in a fixed order: dataSourceKey, then dataSourceProp, then
        // dataSourceBinding; only the first non-null one is bound, and if none is set no data
        // source is bound here.
        HttpServletRequest request =
            (HttpServletRequest) getPageContext().getRequest();

        if (dataSourceKey != null)
        {
            // For dataSourceKey "rows" the binding string is "rows@servletRequest", naming that
            // request attribute.
            String bindKey = dataSourceKey+"@servletRequest";
            setBoundAttributeValue(
                Constants.DATASRC_ATTR,
                parseBinding("emTableDataSrc",
                    String.class, bindKey));
        }
        else if (dataSourceProp != null)
        {
            // The bean must already be in request scope under beanKey when the tag starts; a
            // missing bean ends the page with a RuntimeException rather than an empty table.
            Object userBean = request.getAttribute(beanKey);
            if (userBean == null)
            {
                throw new RuntimeException("Can't find bean \""+beanKey+
                                           "\" in request scope");
            }
            Object propValue = null;
            try
            {
                // The property is read here only to check that it exists and is non-null; the
                // table itself is bound by name below, not to this value.
                propValue = Utils.readBeanProperty(userBean, dataSourceProp);
            }
            catch (JspException e)
            {
                s_log.error(e, e);
                // The JspException is logged with its stack trace, then rethrown unchecked,
                // because doStartTag as declared here throws no checked exception.
                throw new RuntimeException(e.getMessage());
            }
            if (propValue == null)
            {
                throw new RuntimeException("Property \""+dataSourceProp+
                                           "\" of "+userBean.getClass().getName()+
                                           " is null");
            }
            // For dataSourceProp "rows" and beanKey "defaultBean" the binding is
            // "rows@defaultBean@servletRequest".
            String bindKey =
                dataSourceProp+"@"+beanKey+
                "@servletRequest";
            setBoundAttributeValue(
                Constants.DATASRC_ATTR,
                parseBinding("emTableDataSrc",
                    String.class, bindKey));
        }
        else if (dataSourceBinding != null)
        {
            // We don't do magic syntax...
            setBoundAttributeValue(
                Constants.DATASRC_ATTR,
                parseBinding("emTableDataSrc",
                    String.class, dataSourceBinding));
        }
        // The destination is independent of the data source choice and may be bound together with
        // any of the three.
        if (destinationProp != null)
        {
            // Unlike the data source path, only the bean is checked here; the destination property
            // itself is not read.
            Object userBean = request.getAttribute(beanKey);
            if (userBean == null)
            {
                throw new RuntimeException("Can't find bean \""+
                                           beanKey+"\" in request scope");
            }
            // Same "prop@bean@servletRequest" form as the data source, e.g.
            // "sel@defaultBean@servletRequest".
            setDestinationBinding(destinationProp+
                                  "@"+beanKey+
                                  "@servletRequest");
        }

        // Do this last...
        int retVal = super.doStartTag();
        // The bindings above are set before the superclass start so that they are in place when it
        // runs.
        return retVal;
    }

    // Hands the current request to the table bean before rendering
    public int doEndTag()
        throws JspException
    {
        HttpServletRequest request =
            (HttpServletRequest) getPageContext().getRequest();
        // table is set by createUINode, so this relies on that having run before the end tag.
        table.setRequest(request);
        int retVal = super.doEndTag();
        return retVal;
    }

    /**
     * This sets the name of the request attribute holding the bean used by
     * dataSourceProp and destinationProp.
     *
     * @param beanKey the name of the bean key (default is "defaultBean").
     */
    public void setBeanKey(String beanKey)
    {
        // A null key passed in here is used as it stands and is not replaced by the default.
        this.beanKey = beanKey;
    }

    /**
     * This sets the name of the request attribute bound as the data source.
     *
     * @param dataSourceKey the name of the request attribute.
     */
    public void setDataSourceKey(String dataSourceKey)
    {
        this.dataSourceKey = dataSourceKey;
    }

    /**
     * This sets the name of the bean property bound as the data source.
     *
     * @param dataSourceProp the name of the bean property.
     */
    public void setDataSourceProp(String dataSourceProp)
    {
        this.dataSourceProp = dataSourceProp;
    }

    /**
     * This sets a binding used as the data source when neither dataSourceKey
     * nor dataSourceProp is set.
     */
    public void setDataSourceBinding(String dataSourceBinding)
    {
        this.dataSourceBinding = dataSourceBinding;
    }

    /**
     * This sets the name of the bean property bound as the destination.
     */
    public void setDestinationProp(String destinationProp)
    {
        this.destinationProp = destinationProp;
    }

    /**
     * Sets the copy parameters attribute of the table.
     * @param copyParams the copy parameters.
     */
    public void setCopyParams(String copyParams)
    {
        // Unlike the other setters, this writes the attribute straight away; the copyParams field
        // is not written by this method.
        setAttributeValue(
            Constants.COPY_PARAMS_ATTR, String.class, copyParams);
    }

    //Sets the attribute that describes whether the environment is mobile
    public void setIsMobile(String isMobile) {
        setAttributeValue(
                    Constants.IS_MOBILE_ATTR, String.class, isMobile);
    }

    //Sets the binding for isMobile
    public void setIsMobileBinding(String isMobileBinding) {
        	setBoundAttributeValue(
            Constants.IS_MOBILE_ATTR, parseBinding("isMobile",String.class, isMobileBinding));
    }

    //Sets the attribute that describes whether to use default formatting
    public void setNoDefaultFormat(String noDefaultFormat) {
        setAttributeValue(
                    Constants.NO_DEFAULT_FORMATTING_ATTR, String.class, noDefaultFormat);
    }
}

package oracle.sysman.eml.gensvc.admin.data.ui;

import java.sql.SQLException;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.testMetadata.TestMetadataException;
import oracle.sysman.emSDK.testMetadata.TestMetadataUtil;
import oracle.sysman.emSDK.testMetadata.TestPropertyReader;
import oracle.sysman.eml.chronos.data.TxnPropertyMap;
import oracle.sysman.eml.gensvc.GenSvcException;

/**
 * Base for UI beans that edit a TxnPropertyMap; subclasses decide how properties are read, written
 * and removed, and this class only holds the map and the shared navigation state.
 */
public abstract class AbstractPropUIBean extends PageViewBean
{
  //  Static Constants
  public static final String TEST_METADATA_KEY = "testMetadata";

  // Instance variables
  protected boolean    isTemplateMode = false;

  protected Vector     breadCrumbs;
  protected String     navMode;

  /**
   * The property map with KV pairs
   */

  protected TxnPropertyMap       props;
  
  /**
   * The reader for test metadata info
   */
  private TestPropertyReader reader;
  
  /**
   * Constructor. Creates an AbstractPropUIBean object that
   * manages a given props object.
   *
   * @param aProps the <code>TxnPropertyMap</code> object to be
   * managed by this AbstractPropUIBean object.
   */
  public AbstractPropUIBean(
	TxnPropertyMap aProps)
  {
    super();
    // The map may be null here; subclasses can replace it later through setPropertyMap before
    // prepareData reads it.
    setPropertyMap(aProps);

  }

// Public final methods
  /**
   * Set the value of a given property with a specified
   * value.
   *
   * @param aName the name of a property
   * @param aValue the value to be set
   */
  public abstract void setProperty(String aName, String aValue);

  /**
   * Remove a given property name and its value
   *
   * @param aName the name of the property to removed
   */
  public abstract void removeProperty(String aName);

 /**
   * @param aName the name of a property
   * @return the value of a given property
   */
  public abstract Object getProperty(String aName);

  /**
   * Set the property map.
   *
   * @param aProps the <code>TxnPropertyMap</code> object
   */
  protected void setPropertyMap(
	TxnPropertyMap aProps)
  {
   props = aProps;
  }

  /**
   * Sets the crumbs that appear in the breadcrumb trail.
   * @param aBreadCrumbs a <code>Vector</code> of
   * <code>BreadCrumb</code>s.
   */
  public void setBreadCrumbs(Vector aBreadCrumbs)
  {
      breadCrumbs = aBreadCrumbs;
  }


  /**
   * Returns the crumbs that appear in the breadcrumb trail.
   * @return a <code>Vector</code> of
   * <code>BreadCrumb</code>s.
   */
  public Vector getBreadCrumbs()
  {
      return breadCrumbs;
  }

  /**
   * Sets the navigation mode. The mode "templateMode" switches
   * this bean into template mode.
   * @param aNavMode the navigation mode.
   */
  public void setNavMode(String aNavMode)
  {
      // Template mode only latches on: setting any other mode afterwards leaves isTemplateMode
      // true for the life of the bean.
      navMode = aNavMode;
      if ( "templateMode".equals(aNavMode) )
      {
        isTemplateMode = true;
      }
  }

  /**
   * Returns the navigation mode.
   * @return the navigation mode, or null if not set.
   */
  public String getNavMode()
  {
      return navMode;
  }

  /**
   * Return the current template mode.
   * @return true if page is in template mode.
   */
  public Boolean getIsTemplateMode()
  {
    // Autoboxed to Boolean so page bindings get an object; never null.
    return isTemplateMode;
  }

  /** 
   * Records the <code>Boolean</code> value of hidden text. This value is
   * used to track whether the hidden text is hidden or displayed.
   * @param source The name showing what text is to be toggled.
   * @param show A <code>Boolean</code> value indicating whether the text
   * is show or hidden.
   */
  public void setHideShowDisclose(String source, Boolean show)
  {
   // Stores the flag under the caller's key in the page data, so a source that matches another key
   // overwrites that entry.
   put(source, show);
  }
 

  /**
   * Null until prepareData has run with a typed property map.
   */
  public TestPropertyReader getTestPropertyReader()
  {
    return this.reader;
  }
 
  /**
   * Prepares data for the view by reading the test property
   * metadata for the type of the property map, if it has one.
   * @param req An <code>HttpServletRequest</code>.
   */
  public void prepareData(HttpServletRequest req) throws GenSvcException
  {
     //add test metadata info to the view
     //- fetch test metadata info from test metadata SDK api
     try {
       // Throws NullPointerException if props is null; with a null type the reader keeps whatever
       // value it held before.
       if ( props.getType() != null)
        this.reader = TestMetadataUtil.readProperties(props.getType(), req.getSession().getServletContext(), req);
     } catch (SQLException ex) {
        // Both metadata failures are wrapped so callers handle a single checked exception type.
        throw new GenSvcException(ex);
     } catch (TestMetadataException ex) {
        throw new GenSvcException(ex);
     }
  }

}

/*
 * Edits the properties of one step of a transaction. The step serves both as the inherited
 * property map and as props. setProperty writes each value into the bean's own data. When test
 * metadata is available it also copies the value into the step, where the metadata decides how
 * passwords and nulls are handled. validate first scrubs the step against that metadata and then
 * checks it in the context of the whole transaction. prepareData renders a metadata-driven UI node
 * and stores it under "testMetadata".
 */
package oracle.sysman.eml.gensvc.admin.data.ui;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.UINode;
import oracle.sysman.emSDK.testMetadata.TestProperty;
import oracle.sysman.emSDK.testMetadata.TestPropertyReader;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.test.util.MetadataUtil;
import oracle.sysman.eml.gensvc.test.util.validation.ValidationException;

import org.apache.log4j.Category;

public class StepPropUIBean extends AbstractPropUIBean
{
  /**
   * Owning transaction, kept so validate can check the step in its context.
   */
  private TransactionData txnData ;

  public StepPropUIBean(TransactionData txnData, TransactionData.Step step)
  { super(step);
  
    this.txnData = txnData ;
    
    setStep(step);
  }
  
  public void setStep(TransactionData.Step step)
  {
    this.setPropertyMap(step);
    // A null step ends in IllegalArgumentException; the check runs after setPropertyMap has been
    // called.
    if (step == null)
      throw new IllegalArgumentException("The step parameter cannot be null");
  }
  
  /**
   * The page copy is always updated. The step is changed only when a metadata reader exists. With
   * a reader, an unknown key is stored as given. For a known password, "******" leaves the stored
   * value as is. For other known keys, null removes the property.
   */
  public void setProperty (String key, String val)
  {
    this.put(key, val);
    TestPropertyReader testMetadata = getTestPropertyReader();
    if  (testMetadata != null)
    {
      TestProperty testProperty = testMetadata.getPropertyByName(key);
      if (testProperty == null)
      {

    	if (m_log.isDebugEnabled())
    	{
    	  m_log.debug("TestProperty == null");
    	}

        props.setProperty(key, val);
      }
      else
      {  
        // an unchanged masked password keeps its stored value
        if (testProperty.getIsPassword() && "******".equals(val))
          return;

        if (val != null)
          props.setProperty(key, val);
        else
          props.removeProperty(key);
      }
    }  
  }
  
  public void removeProperty(String key)
  {
    props.removeProperty(key);
  }
  
  public Object getProperty(String key)
  {
    return props.getProperty(key);
  }
  /**
   * Scrubbing runs first, so validation sees the cleaned values. The casts require props to be a
   * TransactionData.Step, which the constructor supplies.
   */
  public void validate(HttpServletRequest request) throws GenSvcException
  {
    // scrub the step properties
    MetadataUtil.scrubStep((TransactionData.Step)props, getTestPropertyReader(), this.isTemplateMode, NLSUtil.getClientLocale(request));   
    ValidationException.validate(txnData, (TransactionData.Step)props, getTestPropertyReader(), null);
  }
  
  public void prepareData(HttpServletRequest request) throws GenSvcException
  {
    super.prepareData(request);
    
    
    // Rendered read-only when the mode is "viewMode". The template flag is passed on. A null
    // result leaves "testMetadata" unset.
    UINode testMetadataNode = TestMetadataRenderer.render(request, props, 
        getTestPropertyReader(),
        "STEP",
        "testMetadata",
        this,
        "viewMode".equals(getMode()),isTemplateMode);
        
    if (testMetadataNode != null)
      put("testMetadata", testMetadataNode);
  }
  
  private static final Category m_log = 
    Category.getInstance(StepPropUIBean.class);
}

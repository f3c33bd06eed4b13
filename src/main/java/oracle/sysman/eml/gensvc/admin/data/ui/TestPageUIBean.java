/*
 * Builds the page-level view bean for one test by composing three child beans: a general bean, a
 * properties bean chosen by the test's type string, and a metrics bean. The constructor creates
 * all three from the test and an optional service. The setters for target type, test type,
 * integration message and mode then pass each value on to the children that use it, so the
 * children stay in step with the page. The privilege flags are only stored and returned here, and
 * validate and prepareData do nothing at this level.
 */
package oracle.sysman.eml.gensvc.admin.data.ui;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.admin.data.GenServiceTargetConfigData;
import oracle.sysman.eml.gensvc.admin.data.Test;
import oracle.sysman.eml.gensvc.util.TestUIIntgMessage;

/**
 * TestPageUIBean for the generic service target pages
 */
public class TestPageUIBean extends PageViewBean
{

  boolean hasEditPrivilege = false;
  boolean hasPrivilege     = false;

  private TestUIIntgMessage intgMessage;

  public TestUIIntgMessage getTestUIIntgMessage()
  {
    return intgMessage;
  }

  public void setTestUIIntgMessage(TestUIIntgMessage intgMessage)
  {
    this.intgMessage = intgMessage;
    // A null message clears only this field and leaves the children's nav mode and type metadata
    // version as they were.
    if (intgMessage != null)
    {
      propBean.setNavMode(intgMessage.getNavMode());
      genBean.setTypeMetaVer(intgMessage.getTypeMetaVer());
      metricsBean.setTypeMetaVer(intgMessage.getTypeMetaVer());
    }
  }

  /**
   * The properties bean is not told the target type; only the general and metrics beans receive
   * it.
   */
  public void setTargetType(String targetType)
  {
    genBean.setTargetType(targetType);
    metricsBean.setTargetType(targetType);
  }

  public void setTestType(HttpServletRequest request, String testType)
  {
    genBean.setTestType(request, testType);
    metricsBean.setTestType(testType);
  }

  /**
   * The Test Properties ViewBean. It is polymorphic over the test type: SOAP, FORMS, SIEBEL
   */
  public Object getTestPropUIBean()
  {
    return propBean;
  }

  /**
   * The General Test ViewBean
   */
  public TestGenUIBean getTestGenUIBean()
  {
    return genBean;
  }

  /**
  * The Test metrics ViewBean
  */
  public TestMetricsUIBean getTestMetricsUIBean()
  {
    return metricsBean;
  }

  /**
   * Both constructors assign genBean, so this returns null only if the package-visible field is
   * later cleared.
   */
  public Test getTest()
  {
    if (genBean != null)
    {
      return genBean.getTest();
    }
    else
    {
      return null;
    }
  }

  /**
   * These package-visible children are created once in the constructor, and setMode relies on all
   * three being non-null.
   */
  TestGenUIBean      genBean;
  AbstractTestPropUIBean     propBean;
  TestMetricsUIBean  metricsBean;

  public TestPageUIBean(Test test)
  {
    // Passes no service, so the metrics bean never gets a target type from the constructor.
    this(null, test);
  }

  public TestPageUIBean(GenServiceTargetConfigData service, Test test)
  {

    // Fails before any child bean is built, so a page bean never exists without a test.
    if (test == null)
    {
      throw new NullPointerException();
    }

    String testType;
    genBean = new TestGenUIBean(service, test);

    testType = test.getType();
    // Type matching is exact and case-sensitive, and "SOAP".equals also handles a null type, so a
    // null or lower-case type such as "soap" gets the generic TestPropUIBean.
    if ("SOAP".equals(testType))
    {
      propBean = new SOAPTestPropUIBean(service, test);
    }
    else if ("FORMS".equals(testType))
    {
      propBean = new FormsTestPropUIBean(service, test);
    }
    else if ("SIEBEL".equals(testType))
    {
      propBean = new SiebelTestPropUIBean(service, test);
    }
    else
    {
      propBean = new TestPropUIBean(service, test);
    }

    metricsBean = new TestMetricsUIBean();
    // Without a service, the metrics target type is left unset until setTargetType is called.
    if (service != null)
    {
      metricsBean.setTargetType(service.getTargetType());
    }
    metricsBean.setTestType(testType);
  }

  /**
   * A PageViewBean should implement validate to validate page inputs
   */
  public void validate(HttpServletRequest request)
    throws GenSvcException
  {
  }

  /**
   * A PageViewBean should implement prepareData to get data from the model, and store it as a
   * value or ViewBean in the PageViewBean, to be available for rendering.
   */
  public void prepareData(HttpServletRequest request)
    throws GenSvcException
  {
  }

  /**
   * Sets the page's own mode first, then gives the same mode to each child, so all of them render
   * in one mode.
   */
  public void setMode(String mode)
  {
    super.setMode(mode);

    genBean.setMode(mode);
    metricsBean.setMode(mode);
    propBean.setMode(mode);
  }

  /**
   * These flags are kept only on the page bean and are not passed to any child.
   */
  public void setHasPrivilege(boolean set_value)
  {
    hasPrivilege = set_value;
  }

  public void setHasEditPrivilege(boolean set_value)
  {
    hasEditPrivilege = set_value;
  }

  public boolean getHasPrivilege()
  {
    return hasPrivilege;
  }

  public boolean getHasEditPrivilege()
  {
    return hasEditPrivilege;
  }

}

/*
 * Serves as the default properties bean for test types that have no dedicated subclass. After the
 * parent's preparation, it renders the transaction's test metadata through TestMetadataRenderer,
 * read-only when the mode is exactly "viewMode". The result is stored under "testMetadata" only
 * when a node comes back.
 */
package oracle.sysman.eml.gensvc.admin.data.ui;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.UINode;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.admin.data.GenServiceTargetConfigData;
import oracle.sysman.eml.gensvc.admin.data.Test;

/**
 * TestPropUIBean, displays the test metadata properties of a transaction test
 */
public class TestPropUIBean extends AbstractTestPropUIBean
{
  public TestPropUIBean(GenServiceTargetConfigData service, Test test)
  {
    super(service, test);
  }

  public void prepareData(HttpServletRequest request)
    throws GenSvcException
  {
    // Runs the parent's preparation before adding this bean's own node.
    super.prepareData(request);

    // test metadata, test metadata granularity
    UINode testMetadataNode = TestMetadataRenderer.render(
      request, test.getTransactionData(), getTestPropertyReader(), "TXN", "testMetadata", this,
      "viewMode".equals(getMode()), isTemplateMode);
    // When the renderer returns null, no "testMetadata" entry is written by this call.
    if (testMetadataNode != null)
    {
      put("testMetadata", testMetadataNode);
    }
  }

}

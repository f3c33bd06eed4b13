package oracle.sysman.eml.webapp.tmpl.ctrl;

import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.eml.gensvc.util.TestUIIntgMessage;
import oracle.sysman.eml.gensvc.util.TestUIIntgUtil;
import oracle.sysman.eml.webapp.tmpl.data.TemplateBeacon;
import oracle.sysman.eml.webapp.tmpl.data.Transaction;
import oracle.sysman.eml.webapp.tmpl.data.Variable;
import oracle.sysman.eml.webapp.tmpl.data.VariableFormatException;
import oracle.sysman.eml.webapp.tmpl.data.VariableNotFoundException;
import oracle.sysman.eml.webapp.tmpl.data.WebappTemplateData;

/**
 * Page controller for applying a web application template.
 *
 */

public class ApplyWebappTemplateController extends WebappTemplateController
{

  // Constants declaring the kind of drilldown we may have
  private final static int NO_DRILLDOWN = 0;
  
  /**
   * Drilldown kinds; only the values differ, so any distinct ints would do.
   */
  private final static int TEST_DEFN_DRILLDOWN = 1;
  
  private final static int MONSETTINGS_DRILLDOWN = 2;

	@Override
	protected String getBaseURL()
	{
		return "metrics/template/applyTests";
	}

	@Override
	protected void render(PageSegmentContext render)
	{
  	  render.setFileName("webapp/tmpl/applyWebappTemplateSegment");
	}


  /****************************************************************************
   * handleEvent looks at the parameters and uses them to set properties into
   * the local Bean. It then checks for a [Edit Test Configuration] click, and
   * if present build a TestUIIntgMessage for TestDefUI.
   * 
   * @param request
   * @param data
   * @return
   */
	@Override
  protected PageForward handleEvent( HttpServletRequest request,
                                     WebappTemplateData data )
  {
    // Without data there is no bean to update or transaction to drill into, so no forward is
    // returned.
    if (data == null)
      return null;

    //
    // Store the bean we have in session under the name tmplData
    // -- This now will be used any where we need the template data
    //
    request.setAttribute("tmplData", data);

    //
    // First see if we came from our page, on the first invocation ignore the parameters
    //
    String pageName = request.getParameter("pageName");
    // On the first visit the form fields are absent, and reading them would clear every checkbox
    // in the bean.
    if (pageName != null && pageName.equals("applyWebappTemplate"))
    {
      // Now update the local bean with the values from the incoming request
      updateBean( data, request );
    }

    //
    // Now so some drilldown if requested
    //
    int drilldown = NO_DRILLDOWN;
    String txnId = request.getParameter("editTxn");
    // editTxn is checked first, so if both parameters are present the test definition drilldown
    // wins.
    if (txnId != null)
    {
      drilldown = TEST_DEFN_DRILLDOWN;
    }
    else
    {
      txnId = request.getParameter("monSettingsTxn");
      if (txnId != null)
      {
        drilldown = MONSETTINGS_DRILLDOWN;
      }
    }
    
    if (drilldown != NO_DRILLDOWN)
    {
      // Get the transaction now, see if it exists. If so, then create a message object
      // and return an edit config of the given transaction
      Transaction txn = data.getTransaction(txnId);
      // An unknown transaction id falls through and returns null.
      if ( txn != null )
      {
        // Here we create the TestUIIntgMessage object, using the template
        // data to create our payload for the UI
        TestUIIntgMessage msg = new TestUIIntgMessage( "templateApplyMode",
                                                       getBaseUrlWithProps( request ) );
        
        // The preview works on a copy, so expanding variables leaves the template's own
        // transaction unexpanded.
        TransactionData preview = txn.getTxnData().getCopy();
        try
        {
          // A failed expansion still sends the partly expanded copy; the edit page deals with the
          // bad variables.
          data.expandTransaction(preview);
        }
        catch (VariableFormatException e)
        {
          // ignore the exceptions. These are for more elegant handling inside the
          // edit test configuration
        }
        catch (VariableNotFoundException e)
        {
          // ignore the exceptions. These are for more elegant handling inside the
          // edit test configuration
        }
        
        msg.setTransactionData(preview);

        String templateTargetType = request.getParameter("templateTargetType");
        msg.setTargetType(templateTargetType);

        String targetName = request.getParameter("templateName");
        // An empty name is sent instead of null when the request has no templateName.
        targetName = targetName != null ? targetName : "";
        msg.setTargetName(targetName);

        // Get the beacon for the template and assign them to the message
        msg.setBeaconList(data.getSuperclassBeaconList());
        
        //
        // Now get the correct page for the type of drill down requested, note that we will
        // return tab 3 in the configuration page.
        //
        if (drilldown == TEST_DEFN_DRILLDOWN)
          return TestUIIntgUtil.getTestConfigPage(request, msg, 3);
        else if (drilldown == MONSETTINGS_DRILLDOWN)
          return TestUIIntgUtil.getTestMonitoringSettingsPage(request, msg, 3);
      }
    }
    // A null forward means staying on this page.
    return null;
  } // end of method

  /***************************************************************************
   * Update the bean from the parameters in the HTML form, this reconstructs the
   * state of the world in order to continue. We expect that the beacon/page
   * settings are already reflected in the template and simply need to be updated
   * 
   * @param data
   * @param request
   */
  private void updateBean( WebappTemplateData data, HttpServletRequest request )
  {
    if (data == null)
      return;

    String variableValue = null;
    String tableVariableName = null;
    int idx = 0;

    //
    // First we look at the variables table, for each variable update the value
    // in the bean
    //
    Iterator vars = data.getVariables();
    // The index must follow the iterator's order, because the field name is built as
    // table:param:row and rendered in that same order.
    idx = 0;
    while (vars.hasNext())
    {
      Variable var = (Variable) vars.next();
      tableVariableName = "variableTable" + ":"
                          + data.getVariableParamName(var) + ":" + Integer.toString(idx);
      variableValue = request.getParameter(tableVariableName);
      // A masked password is left unchanged; a missing field also leaves the value as it was.
      if (variableValue != null &&
          !(var.isPassword() && "******".equals(variableValue)))
      {
        // A masked password value means the user did not change it, so it is left alone
        var.setValue(variableValue);
      }
      idx++;
    }

    //
    // Now we handle the transactions table, we can iterate over transaction data
    //
    Iterator txns = data.getTransactions();
    idx = 0;
    String fieldName = null;
    
    while (txns.hasNext())
    {
      Transaction txn = (Transaction) txns.next();

      //
      // Handle monitoring
      //
      fieldName = "transactionTable" + ":"
                          + data.getTxnMonitoringFormName(txn) + ":" + Integer.toString(idx);
      variableValue = request.getParameter(fieldName);
      // An unchecked checkbox sends no parameter, so absence means false.
      txn.setMonitoring(variableValue != null);
      
      //
      // Handle Availability
      //
      fieldName = "transactionTable" + ":"
                          + data.getTxnAvailabilityFormName(txn) + ":" + Integer.toString(idx);
      String availValue = request.getParameter(fieldName);
      // Availability counts only when monitoring is also on, because variableValue still holds the
      // monitoring field at this point.
      txn.setAvailabilityTxn(variableValue != null && availValue != null);      

      //
      // Handle includeInTemplate
      //
      fieldName = "transactionTable" + ":"
                          + data.getTxnIncludedFormName(txn) + ":" + Integer.toString(idx);
      variableValue = request.getParameter(fieldName);
      txn.setIncludeInTemplate(variableValue != null);

      //
      // Handle overwrite
      //
      fieldName = "transactionTable" + ":"
                          + data.getTxnOverwriteFormName(txn) + ":" + Integer.toString(idx);
      variableValue = request.getParameter(fieldName);
      txn.setOverwriteExisting(variableValue != null);

      idx++;
    }
    
    //
    // Finally handle the Beacon entries
    //
    Iterator bcns = data.getBeacons();
    idx = 0;
    while (bcns.hasNext())
    {
      TemplateBeacon bcn = (TemplateBeacon) bcns.next();
      tableVariableName = "beaconTable" + ":"
                          + data.getBeaconAvailabilityFormName(bcn) + ":" + Integer.toString(idx);

      //
      // Handle availability
      //
      String itemSelected = request.getParameter(tableVariableName);
      // As with the transaction fields, a missing parameter clears the flag, so this must run only
      // on a post back from this page.
      bcn.setAvailability(itemSelected != null);
      
      //
      // Handle include in template
      //
      tableVariableName = "beaconTable" + ":"
                          + data.getBeaconIncludedFormName(bcn) + ":" + Integer.toString(idx);

      itemSelected = request.getParameter(tableVariableName);
      bcn.setIncludeInTemplate(itemSelected != null);

      idx++;
    }
    
  }  // end of method
} // end of class

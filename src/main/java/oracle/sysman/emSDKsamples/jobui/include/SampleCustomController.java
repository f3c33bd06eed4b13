package oracle.sysman.emSDKsamples.jobui.include;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.ui.ParametersContext;
import oracle.sysman.emSDK.job.ui.ParametersController;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;

import org.xml.sax.SAXException;

/**
 *  This is the sample parameters controller class that contains extends 
 *  ParametersController base class to override the following methods :-
 * 
 *  1. initializeActualParameters
 *  2. setActualParameters  
 *  3. setDisplayParameters
 *  4. getCustomRequiredParameters
 * 
 *  This class manages the display and saving of another set of parameters
 *  they are :-
 *  
 *  1. RadioSelection(Radio Buttons) 
 *  2. Box(A Checkbox.
 *  
 *  It also demonstrates how to generate a internal parameter based on request
 *  values.
 *  
 *  It includes <tt>sampleParameters.jsp</tt>, an sdk supplied jsp invoked when 
 *  deploying a job and the customized page <tt>customSampleParameters.jsp</tt> 
 *  between the customBeginFragment.jspf and customEndFragment.jspf.
 *  The elements in the DTD that are used within the job type parameters xml.
 * 
 *  <ul>
 *  <li> Parameter - To define the parameter</li>
 *  <li> JSPInclude - Indiciates the JSP that has to be included at the job
 *  type level when the parameter is rendered in parameters.jsp.</li>  
 *  <li> ControllerClass - Indicates the PageHandler to use at the page handler
 *  controller for the custom parameter page.</li> 
 *  </ul>
 * 
 *  @see ParametersController 
 * 
 */
public class SampleCustomController extends ParametersController 
{
   /**
    * Initalization method. This method sets the default values of RadioSelection 
    * and Box parameters, and the generated RadioBox parameter, in the actualParameters.
    * 
    * @param request
    * 
    * @param actualParameters The Map that contains all parameters( custom and standard).
    *  
    * @param parametersContext Contains the job type name and display mode.
    */
   @Override
   public void initializeActualParameters(HttpServletRequest request,
                                          Map actualParameters, ParametersContext parametersContext)
   {

      // Mode 2 leaves actualParameters untouched, so any values already saved are kept.
      int dispMode = parametersContext.getDisplayMode();
      //display mode 2 needs no initialization
      if (dispMode == 2) return;

      Parameter radio = new Parameter("RadioSelection","radio1");
      actualParameters.put(radio.getName(),radio);
		
      Parameter box = new Parameter("Box","false");
      actualParameters.put(box.getName(),box);	

      // Derived from the two defaults, so it starts as "radio1:false". It must be rebuilt whenever
      // either part changes.
      String generatedParameterValue = radio.getScalarValue() + ':' + box.getScalarValue();		

      Parameter generatedParameter = new Parameter("RadioBox", generatedParameterValue);
      actualParameters.put("RadioBox",generatedParameter);
   }

   /**
    * Override this this method to save the parameter Data. The method retrives 
    * RadioSelection and Box parameters from request and also generates an internal 
    * parameter called "RadioBox" based on the request values and sets it in the 
    * actualParameters map.
    * 
    * @param PageSegmentContext
    * 
    * @param displayParams a map of name/value pairs of the parameters for setting
    * the display of parameters page
    * 
    * @param actualParams a map of name/value pairs of the parameters for running a job
    * 
    * @param errors A List of any errors that may hanven during the set of the display or
    * actual parameters.
    * 
    * @param ParametersContext: Parameter Context used by the Job Parameters Process.
    * 
    * @throws SAXException
    */
   @Override
   public void setActualParameters(PageSegmentContext pageSegmentContext,		                                               		                       
			                       Map displayParams, Map actualParams,
			                       List errors, ParametersContext parametersContext)
      throws SAXException  {

      //display mode 1 needs no parameters set

      if (parametersContext.getDisplayMode() == 1) return;
		
      HttpServletRequest request = pageSegmentContext.getHttpServletRequest();

      // A null map is left alone, so no parameters are saved.
      if (actualParams != null) {
         //RadioSelection actual parameter
         String radioValue = request.getParameter("RadioSelection");
         Parameter radio = (Parameter) actualParams.get("RadioSelection");
			
         if (radio != null) {
            // A missing request value overwrites the stored one with null.
            radio.setScalarValue(radioValue);
         }
         else {
            radio = new Parameter("RadioSelection", radioValue);
            actualParams.put("RadioSelection",radio);
         }

         //Box actual parameter 
         String boxValue = request.getParameter("Box");
         //
         // Box is a checkbox so the third parameter can be null 
		
         Parameter box = (Parameter) actualParams.get("Box");
			
         if (box != null) {
            // An existing Box is set to "false" when the checkbox is unchecked, because the browser
            // sends no value for it. A newly created Box gets "false" as well.
            box.setScalarValue(boxValue == null ? "false" : boxValue);
         }
         else {
            if (boxValue == null)
               boxValue = "false";

            box = new Parameter("Box", boxValue);
            actualParams.put("Box",box);
         }

         // Set the internal parameter called RadioBox in actualParams
         // The value of actualParams is formed by one or more actual parameters
         // For example, this value will be set based on RadioSelection and Box parameters 

         Parameter generatedParameter = null;
         // Both are always non-null at this point, so RadioBox is always rebuilt, for example
         // "radio2:false" when an existing Box was unchecked.
         if (radio != null && box != null) {

            // Generate the actual parameters of the RadioBox parameter
            String generatedParameterValue = radio.getScalarValue() + ':' + box.getScalarValue();		

            generatedParameter =  new Parameter("RadioBox", generatedParameterValue);		
            actualParams.put("RadioBox",generatedParameter);
         }
      }		
   }


   /**
    * The method gets the value of RadioSelection and Box parameters from the
    * actualParams and then set them in their respective PageSegmentContexts.
    * 
    * @param PageSegmentContext
    * 
    * @param displayParams a map of name/value pairs of the parameters for setting
    * the display of parameters page
    * 
    * @param actualParams a map of name/value pairs of the parameters for running a job
    * 
    * @param ParametersContext: Parameter Context used by the Job Parameters Process.
    * 
    *  Set the value of the identifier in PageSegmentContext.
    *
    *  NOTE:  The displays parameters are set according to the parameter
    *         name and their respective action when saving the parameter.
    *         The data retrival from the respective parameter will be from
    *         saved actual parameters. 
    */
   @Override
   public void setDisplayParameters(PageSegmentContext pageSegmentContext,
                                    Map displayParams, Map actualParams, ParametersContext parametersContext)
   {
      // Falls back to the same defaults that initializeActualParameters uses when a value is
      // missing or null.
      Parameter p = (Parameter) actualParams.get("RadioSelection");

      if (p != null && p.getScalarValue()!= null)
         pageSegmentContext.setAttribute("RadioSelection",p.getScalarValue());
      else
         pageSegmentContext.setAttribute("RadioSelection","radio1");

      p = (Parameter) actualParams.get("Box");

      if (p != null && p.getScalarValue()!= null)		
         pageSegmentContext.setAttribute("Box",p.getScalarValue());
      else 		
         pageSegmentContext.setAttribute("Box","false");		
   }

   /**
    * This method returns the parameter RadioBox which gets generated based on 
    * and we are validating this parameter when the user clicks in the submit
    * button in SampleParameters.jsp
    * 
    * @param request Request in case you choose to do validation based on database or 
    * configuration properties.
    * 
    * @param parametersContext Parameter Context used by the Job Parameters Process.
    * 
    * @return This method current returns the String array containing the name of the 
    * parameter. RadioBox that has to be validated when the user clicks the submit button.
    */
   @Override
   public String[] getCustomRequiredParameters(HttpServletRequest request,ParametersContext parametersContext) {
      // Naming RadioBox makes submit validation depend on the generated value rather than on its
      // two inputs.
      String[] requiredParameters = {"RadioBox" };
      return requiredParameters;
   }

}

/*
 * Copies values from the submitted form into a general-page bean, then hands the segment to the
 * parent updateForm. Service name and time zone are set only when sent. Request parameters named
 * serviceProperty_<name> become bean properties: values are trimmed, and blank values remove the
 * property. A non-empty homepageUrl is checked by validateURL, and a failure is reported on the
 * request.
 */
package oracle.sysman.eml.gensvc.admin.ctrl;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.admin.data.ui.GeneralPageViewBean;

import org.apache.log4j.Category;

public class GenSvcGeneralPageSegController extends GenSvcPageSegController {

    protected void updateForm(PageSegmentContext psc) {
        Object bean = psc.getPageSegmentBean();
        HttpServletRequest request = psc.getHttpServletRequest();
        // Fields are copied only for a GeneralPageViewBean, and only when
        // GenSvcUtil.updateFormRequired returns false.
        if (bean instanceof GeneralPageViewBean && !GenSvcUtil.updateFormRequired(request)) {
            GeneralPageViewBean gBean = (GeneralPageViewBean) bean;            
            String serviceName = request.getParameter("serviceName");
            if (serviceName != null)
                gBean.setServiceName(serviceName);
            
            String serviceTimeZone = request.getParameter("serviceTimeZone");
            if (serviceTimeZone != null)
                gBean.setServiceTimeZone(serviceTimeZone);

            String propertyName = null;
            String propertyValue = null;
            Map parameters = request.getParameterMap();
            Iterator itr = parameters.keySet().iterator();
            while (itr.hasNext()) {
                String key = (String) itr.next();
                int delimIndex= key.indexOf("_");
                String PREFIX= "serviceProperty";
                // A key qualifies only if its first underscore directly follows the prefix. For
                // example, serviceProperty_homepageUrl has its underscore at index 15 and yields
                // homepageUrl, serviceProperty_a_b yields a_b, and servicePropertyX_a is skipped.
                if(delimIndex==PREFIX.length() && PREFIX.equals(key.substring(0, delimIndex))){
                    propertyName = key.substring(delimIndex+1);
                    propertyValue = request.getParameter(key);
                    if (propertyValue != null) {
                        propertyValue = propertyValue.trim();
                        if (propertyValue.length() > 0) {
                            /* if service property is home page url, check if it is a valid url */
                            if ("homepageUrl".equals(propertyName)) {
                                try {
                                    validateURL(propertyValue);
                                    
                                } catch (MalformedURLException e) {
                                    /* report the invalid url */
                                    GenSvcUtil.handleException(request, new GenSvcException(45));
                                }
                            }
                            // The value is stored even when the URL check failed, so the user's
                            // input stays on the page next to the reported error.
                            gBean.setProperty(propertyName, propertyValue);
                        }else {
                            gBean.removeProperty(propertyName);
                        }
                    }else {
                        gBean.removeProperty(propertyName);
                    }
                }
            }
        }
        // Runs for every bean type, after any fields have been copied.
        super.updateForm(psc);
    }

   

    /**
     * Validate the URL
     * 
     * @param repUrl
     *            the URL to check
     * @throws MalformedURLException
     */
    private void validateURL(String repUrl) throws MalformedURLException {
        /* check URL validity */
        int index = repUrl.indexOf(":");
        if (index > 0) {
            /* get the protocol string */
            String protocol = repUrl.substring(0, index).toLowerCase();
            repUrl = protocol + repUrl.substring(index);
        }
        URL url = new URL(repUrl);
        // Rejects URLs that parse but have no authority part, such as mailto:a@b.
        if (url.getAuthority() == null) {
            throw new MalformedURLException();
        }
    }

    private static final Category m_log = Category.getInstance(GenSvcGeneralPageSegController.class);

}

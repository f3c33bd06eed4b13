package oracle.sysman.emSDK.page.mtrx.bsln;

import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.eml.BaselineMsg;

/**
 * Superclass for baseline content views.
 */
public class BaselineContentView {
    protected BaselinePageView m_pageView;
    protected String m_bundleName;

    /**
     * Getter method for ResourceBundles associated with this baseline view.
     * @return  The ResourceBundle with the localized strings for this baseline page view.
     */
    public final ResourceBundle getBundle() {
        // The bundle is looked up on every call, using the current bundle name and the page view's
        // locale, so overrideBundle takes effect immediately.
        return ResourceBundle.getBundle(m_bundleName, getLocale());
    }

    /**
     * This optional method allows developers to plug in additional resources.
     * @param bundleName -  Name of the new resource bundle.
     */
    public void overrideBundle(String bundleName) {
        m_bundleName = bundleName;
    }

    /**
     * Getter method for localization, taken from the associated page view.
     * @return  The localization.
     */
    public final Locale getLocale() {
        // This requires a page view. The private constructor leaves it null.
        return m_pageView.getLocale();
    }

    // seeds this view with its page view and the default message bundle
    protected BaselineContentView(BaselinePageView pageView) {
        m_pageView = pageView;
        // The default bundle is named after the BaselineMsg class, which ResourceBundle can load
        // as a class-based bundle.
        m_bundleName = BaselineMsg.class.getName();
    }

    // not for use without a page view
    private BaselineContentView() {
    }
}

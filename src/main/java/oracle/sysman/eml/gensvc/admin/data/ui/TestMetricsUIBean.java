package oracle.sysman.eml.gensvc.admin.data.ui;

import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.UINode;
import oracle.sysman.emSDK.testMetadata.TestMetadataException;
import oracle.sysman.emSDK.testMetadata.TestMetadataUtil;
import oracle.sysman.emSDK.testMetadata.TestTargetMetrics;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.resources.eml.gensvc.GensvcStr;
import oracle.sysman.util.jdk.Version;

/**
 * Object storage for the metric columns UI.
 */
public class TestMetricsUIBean extends PageViewBean {
    // Page bundle keys
    public static final String METRIC_COLUMNS_KEY                = "metricColumns";
    public static final String TEST_AUTO_METRIC_COLLECTION_KEY = "testAutoMetricCollection";
    public static final String TEST_AUTO_METRIC_COLLECTION_PAGE_TEXT1_KEY = "testAutoMetricCollectionPageText1";

    // Target - required field to read the VDR
    private TestTargetMetrics testTargetMetrics;
    private String targetType;
    private String testType;

    // Meta version
    private Version typeMetaVer;

    @Override
    public void validate(HttpServletRequest request) throws GenSvcException {
        // Not needed.
    }

    @Override
    public void prepareData(HttpServletRequest request) throws GenSvcException {
       // Without both target type and test type nothing is read and no page keys are set.
       if (targetType == null || testType == null ) {
           return;
       }

       // The bean is kept across requests, so the last request's metrics are cleared first.
       testTargetMetrics = null;
       properties.remove(TEST_AUTO_METRIC_COLLECTION_KEY);
       properties.remove(TEST_AUTO_METRIC_COLLECTION_PAGE_TEXT1_KEY);
       properties.remove(METRIC_COLUMNS_KEY);
       try {
           // Fetch the data
           testTargetMetrics = TestMetadataUtil.readMetricColumns( testType,
                                                                   targetType,
                                                                   typeMetaVer,
                                                                   request.getSession().getServletContext(),
                                                                   request );
       }
       catch (SQLException ex) {
           GenSvcUtil.handleException(request, new GenSvcException(ex));
       }
       catch (TestMetadataException ex) {
           GenSvcUtil.handleException(request, new GenSvcException(ex));
       }

       // This is null when the read failed, so no data from an earlier request is shown.
       if (testTargetMetrics != null) {
           String[] args = new String[1];
           args[0] = GenSvcUtil.getLocalizedString(request,
                                                   testTargetMetrics.getDisplayID(),
                                                   testTargetMetrics.getResourceBundle(),
                                                   testTargetMetrics.getDisplayName());
           put(TEST_AUTO_METRIC_COLLECTION_KEY, GensvcStr.getMessage(request, "TEST_AUTO_METRIC_COLLECTION"));
           put(TEST_AUTO_METRIC_COLLECTION_PAGE_TEXT1_KEY, GensvcStr.getMessage(request, "TEST_AUTO_METRIC_COLLECTION_PAGE_TEXT1", args));

           // Render the columns
           UINode metricColumnsNode = TestMetadataRenderer.renderMetricColumns(request, testTargetMetrics, targetType, "TXN");
           if (metricColumnsNode != null) {
               put(METRIC_COLUMNS_KEY, metricColumnsNode);
           }
       }
    }

    /**
     * @param type the target type.
     */
    public void setTargetType(String type) {
        // Assignment happens only when the value actually changes; null is accepted and clears the
        // field.
        if (isDifferent(targetType, type)) {
            targetType = type;
        }
    }

    /**
     * @param type the test type.
     */
    public void setTestType(String type) {
        if (isDifferent(testType, type)) {
            testType = type;
        }
    }

    /**
     * Used to set the version of the metadata to read.
     *
     * @param version the metadata version
     */
    public void setTypeMetaVer(Version version) {
        typeMetaVer = version;
    }

    private static boolean isDifferent( String s1, String s2 ) {
        if (s1 == null) {
            return s2 != null;
        }
        else {
            return ! s1.equals( s2 );
        }
    }
}

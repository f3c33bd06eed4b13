/*
 * Holds what is needed to fetch a trace from one server: an id, an ordered list of URLs and
 * optional basic-auth credentials. The constructor seeds the list with the first URL, and
 * addUrlIfNotPresent only appends, so that first URL stays at index 0.
 */
package oracle.sysman.eml.webapp.e2e.data;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Category;

/**
 * Models the data needed to get an E2E trace
 */
public class TraceAddress {
    
    private static final Category m_log = Category.getInstance( "console.csm.target" );  

    /**
     * TraceFetch sends this id as the value of the JSESSIONID cookie.
     */
    private final String id;
    private final List urls;
    private BasicAuthCredentials credentials = null;

    public TraceAddress( String url, String id ) {
        if (url == null || id == null) {
            throw new NullPointerException();
        }
        this.id = id;
        this.urls = new ArrayList();
        this.urls.add(url);
    }

    public void setCredentials( BasicAuthCredentials credentials ) {
        this.credentials = credentials;
    }

    public BasicAuthCredentials getCredentials() {
        return credentials;
    }

    /**
     * TraceFetch connects only to this URL; any URLs added later are stored but not used there.
     */
    public String getDisplayUrl() {
        return (String)this.urls.get(0);
    }

    public String getId() {
        return id;
    }


    private boolean hasUrl( String url ) {
        if (url == null) {
            return false; // nulls not allowed
        } 
        return this.urls.contains( url );
    }

    /**
     * contains compares with equals, so an equal string already in the list is not added a second
     * time.
     */
    public void addUrlIfNotPresent( String url ) {
        if (url == null) {
            return; // nulls not allowed
        } 
        if (!hasUrl(url)) {
            this.urls.add(url);
        } 
    }
}

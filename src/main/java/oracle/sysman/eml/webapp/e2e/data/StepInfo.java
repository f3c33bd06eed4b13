package oracle.sysman.eml.webapp.e2e.data;

import java.util.ArrayList;

/**
 * This is a Java bean class that is used as an intermediate form to store the information about the 
 * steps that constitute a end to end transaction. This class stores the most basic information
 * about each step - things like name of the transaction, start time, end time, status etc.
 * This class also stores the information about every component of a step - specifically
 * the list of requests that are made by a user for each STEP. We are storing this because 
 * later on when the user clicks on a step name, we will need to get this information. 
 * 
 * Important member variables :
 * name - Stores the step name. This is exactly the same as what was specified by Mercury API
 * url - This specifies the first request url that we encountered as part of the step. Note that
 * a step may consist of several requests - a. request to get URL1 , 
 * b. request to get objects identified by URL1 like images , frames etc 
 * There may be other requests as well. Anyway, when we display the steps in a table, 
 * each step row has an associated drill down link. And when the user clicks on the
 * drill down link, we will display further information about the step. For display we will use
 * the URL value as the display string. 
 * startTime - Specifies the relative time within the transaction at which this step started.   
 * endTime - This specifies the relative time within the transaction at which the step finished.
 * status - Specifies if this step was completed successfully or if there was any error. If there
 * was any error this indicates the number of the request that had an error. If everything is OK,
 * then this will have the value "0" 
 * errorDesc - This specifies the error description of the error as described in the description
 * of the BrowserResults class.  
 * requests - This stores a list of BrowserResults objects. It specifies all the requests that
 * were made as part of this STEP. Normally, there will only be one request but there may
 * be more. And this is why this request structure has been introduced.     
 * 
 */
public class StepInfo implements Comparable {

    // FIELDS
    private final String name;
    private final String url;
    private final int startTime;
    // -1 marks an unavailable time
    private int endTime = -1;
    private String status = null;
    private String errorDesc = null;

    private final ArrayList requests = new ArrayList();

    // CONSTRUCTORS
    /**
     * Constructor to initialize this step with basic values.
     * A null status is taken as success ("0").
     */
    //full constructor.
    public StepInfo( String name, String url, int start, String status, String errD ) {
        this.name = (name != null) ? name : "";
        this.url = (url != null) ? url : "";
        this.status = (status != null) ? status : "0";
        this.errorDesc = (errD != null) ? errD : "";
        this.startTime = start;
        // The step starts as zero length; addRequest only ever moves endTime later. For example,
        // start 100 with request ends 250 then 180 leaves endTime at 250.
        this.endTime = start; // the end time is not known yet; it is extended as requests are added
    }

    // ACCESSORS	

    public String getName() {
        return name;
    }
    
    public int getStartTime() {
        return startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public String getStatus() {
        return status;
    }
    /**
     * The result is 0 if either bound is -1. Otherwise it is end minus start, so start 100 and end
     * 250 gives 150.
     */
    public int getRespTime() {
        if ((startTime == -1) ||
            (endTime == -1)) {
            return 0;
        }

        return (endTime - startTime);
    }

    public String getUrl() {
        return url;
    }

    /**
     * This returns the live list, so changes a caller makes bypass the end-time and status updates
     * done in addRequest.
     */
    public ArrayList getRequests() {
        return requests;
    }

    public int getNumRequests() {
        return requests.size();
    }

    /**
     * An index outside 0 to size-1 throws. A stored element that is not a BrowserResults fails the
     * cast.
     */
    public BrowserResults getRequest( int i ) throws IndexOutOfBoundsException {
        return (BrowserResults) requests.get( i );
    }

    /**
     * A null request is ignored. Otherwise the step's end time and status are updated from the
     * request.
     */
    public void addRequest( BrowserResults req ) {

        if (req == null) {
            return;
        }
        requests.add( req );
        
        //compute end time here. The StepInfo end time is set to the end time of the
        //latest request.
        int reqEnd = req.getEndTime();
        if (reqEnd > endTime) {
            endTime = reqEnd;
        }

        //if status is already set to failure do not overwrite the contents.
        //   i.e. ignore any request failures that are recorded after a failure has already been recorded for this step.
        if ("0".equals( status ) &&
            !"0".equals( req.getStatus() )) {
            status = req.getStatus();
            errorDesc = req.getErrd();
        }

    }

    public String getErrorDesc() {
        return errorDesc;
    }

    /**
     * Compares this object with another object.
     * 
     * @return Negative number, zero, or positive number as this
     *         element is less than, equal to, or larger than the
     *         specified object.
     * @throws NullPointerException if the specified object is null
     * @throws ClassCastException iff the specified object's type
     *         prevents it from being compared to this Object.
     */
    public int compareTo( Object obj ) {
        if (obj == null)
           {
           throw new NullPointerException( );
           }
        if ( (obj instanceof StepInfo) )
            {
            StepInfo inStep = (StepInfo) obj;
            return this.getStartTime( ) - inStep.getStartTime( );
            }
        else if ( obj instanceof BrowserResults )
            {
            BrowserResults brIn = (BrowserResults) obj;
            return (this.getStartTime( ) >= brIn.getStartTime( )) ? -1 : 1;
            }
        else
            {
            throw new ClassCastException( );
            }
        }
}

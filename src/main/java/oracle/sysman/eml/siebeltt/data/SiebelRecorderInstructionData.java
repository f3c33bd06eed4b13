/*
 * Keeps the recording popup page's state between requests, cached by CacheHelper under a key built
 * from the page's target name. A request calls getCachedPageSettings first, which loads or creates
 * a PageSettings and copies its table, recorder, return URL and id into this object's fields. The
 * setters and cleanRecordingData then change those fields, and setCachedPageSettings copies them
 * back and stores them. The submitted description is stored as Base64 text from the static encode,
 * which shares its alphabet tables with decode.
 */
package oracle.sysman.eml.siebeltt.data;

import java.util.Hashtable;
import java.util.Map;
import java.util.Random;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.siebeltt.SiebelTestTypeConstants;
import oracle.sysman.util.chronos.CacheHelper;

import org.apache.log4j.Category;

/**
 * This class encapsulates variables for SiebelRecorderInstructionData instruction.
 * State of the popup page is remembered in a cache.
 *
 */
public class SiebelRecorderInstructionData  implements SiebelTestTypeConstants{
	private static final Category m_log = Category.getInstance(SiebelRecorderInstructionData.class);
	private Hashtable siebelRecording;
	private SiebelTxnRecorderData siebelRecorder;
	private String returnUrl; 
	private int	id;
	/**
	 * Set only by setError and not reset anywhere in this class, so the flag lasts for the life of
	 * the object.
	 */
	private boolean	hasError = false; 
	private String errorMsg = null;
	private PageSettings pageSettings;

	public static final String SIEBEL_SAVE_RECORDING_EVENT = "siebelSaveRecording";
	public static final String SIEBEL_VERIFY_RECORDING_EVENT = "siebelVerifyRecording";
	public static final String SIEBEL_CANCEL_RECORDING_EVENT = "siebelCancelRecording";
	public static final String SIEBEL_RECORDER_DATA = "siebelRecorderData";

	public static final String PARAM_SIEBEL_RECORDING_DESCRIPTION="rec_txn";

	/** Hash key for the value indicating whether recording was done **/
	public static final String SIEBEL_RECORDING_KEY = "SiebelRecording";
	/** Hash key for the type of transaction data created **/	
	public static final String SIEBEL_RECORDING_TYPE_KEY = "SiebelRecordingType";
	public static final String SIEBEL_RECORDING_DESCRIPTION_KEY = "txnDetails";

	/**
	 * As a non-static inner class, each instance keeps a reference to the object that created it;
	 * it mirrors the four fields that persist between requests, and the error state is not among
	 * them.
	 */
	class PageSettings {
		Hashtable siebelRecording;
		SiebelTxnRecorderData siebelRecorder;
		String returnUrl; 
		int	id;
	}
	
	// constructor
	public SiebelRecorderInstructionData(PageInfo pageInfo) {
	}
	
	/**
	 * siebelRecording must already exist, so getCachedPageSettings or cleanRecordingData runs
	 * first, and a missing rec_txn parameter fails at getBytes. The text is turned into bytes with
	 * the platform default charset, then Base64: "Hi" gives bytes 72, 105 and is stored as "SGk=".
	 */
	public void setSiebelRecording(PageInfo pageInfo){
		HttpServletRequest request = pageInfo.getServletRequest();
		String siebelRecordingDescription=request.getParameter(PARAM_SIEBEL_RECORDING_DESCRIPTION);
		String encodedString = encode(siebelRecordingDescription.getBytes()); //base64 encode

		m_log.debug("PARAM_SIEBEL_RECORDING_DESCRIPTION==="+siebelRecordingDescription);
		siebelRecording.put(SIEBEL_RECORDING_DESCRIPTION_KEY, encodedString);
		siebelRecording.put(SIEBEL_RECORDING_KEY, "Y");
		String siebelRecordingType = "txnFromRecorder";
		siebelRecording.put(SIEBEL_RECORDING_TYPE_KEY, siebelRecordingType);
	}

	/**
	 * A missing returnUrl parameter keeps the previous value rather than clearing it; with none, the
	 * tests page of the target's service.
	 */
	public void setReturnUrl(PageInfo pageInfo){
		HttpServletRequest request = pageInfo.getServletRequest();
		String returnUrlValue=request.getParameter("returnUrl");
		if(returnUrlValue!=null)
			returnUrl=returnUrlValue;
		else if(returnUrl==null){
			Map props=new Hashtable();
			GenSvcUtil.prepareDefaultProperties(request, props);
			returnUrl=URLUtil.getURL("gensvc/admin/gensvcTestsBcns", props, null);
		}
	}

	/**
	 * Returns the live table, so a caller's changes affect what setCachedPageSettings stores.
	 */
	public Hashtable getSiebelRecording(){
		return siebelRecording;
	}

	public SiebelTxnRecorderData getSiebelRecorder(){
		return siebelRecorder;
	}

	public String getReturnUrl(){
		return returnUrl;
	}
	
	public void setError(String errMsg){
		hasError=true;
		errorMsg=errMsg;
	}
	
	public Boolean getHasError(){
		return new Boolean(hasError);
	}
	
	public String getErrorMsg(){
		return errorMsg;
	}
	

	public void getCachedPageSettings(PageInfo pageInfo) {
		Map properties = pageInfo.getProperties();
		String targetName = (String)properties.get("target");
		HttpServletRequest request = pageInfo.getServletRequest();
		
		pageSettings=(PageSettings)CacheHelper.getCachedObject(pageInfo.getServletContext(), 
																pageInfo.getServletRequest(), 
																getCachedPageSettingsKey(targetName));
		// No cached entry for this target: start an empty recording, a time-seeded random id and a
		// null return URL, which lets setReturnUrl fill in its default later.
		if(pageSettings==null){
			pageSettings = new PageSettings();
			pageSettings.siebelRecording=new Hashtable();
			Random generator = new Random(System.currentTimeMillis());
			pageSettings.id=generator.nextInt();
			pageSettings.siebelRecorder=new SiebelTxnRecorderData(request);
			pageSettings.returnUrl=null;
		}
		siebelRecording=pageSettings.siebelRecording;
		siebelRecorder=pageSettings.siebelRecorder;
		returnUrl=pageSettings.returnUrl;
		id=pageSettings.id;		
	}
	
	/**
	 * For target "db1" the key is the fully qualified name of the nested class,
	 * SiebelRecorderInstructionData$PageSettings, followed by ":db1"; a missing target appends
	 * ":null".
	 */
	private String getCachedPageSettingsKey(String targetName) {
		return PageSettings.class.getName()+":"+targetName;		
	}
	
	/**
	 * Needs getCachedPageSettings to have run on this object, since pageSettings is otherwise
	 * null; changes made through the setters or cleanRecordingData reach the cache only here.
	 */
	public void setCachedPageSettings(PageInfo pageInfo) {
		pageSettings.siebelRecording=siebelRecording;
		pageSettings.siebelRecorder=siebelRecorder;
		pageSettings.returnUrl=returnUrl;
		pageSettings.id=id;
		Map properties = pageInfo.getProperties();
		String targetName = (String)properties.get("target");

		CacheHelper.setCachedObject(pageInfo.getServletContext(), 
									pageInfo.getServletRequest(), 
									getCachedPageSettingsKey(targetName), 
									pageSettings);
	}

	public void cleanCachedPageSettings(PageInfo pageInfo) {
		Map properties = pageInfo.getProperties();
		String targetName = (String)properties.get("target");		
		CacheHelper.cleanCache(pageInfo.getServletContext(), 
							   pageInfo.getServletRequest(), 
							   getCachedPageSettingsKey(targetName));
	}
	
	/**
	 * Resets the table, id and recorder but keeps returnUrl and any error, and leaves the cache
	 * alone until setCachedPageSettings is called.
	 */
	public void cleanRecordingData(PageInfo pageInfo) {
		HttpServletRequest request = pageInfo.getServletRequest();

		siebelRecording=new Hashtable();
		Random generator = new Random(System.currentTimeMillis());
		id=generator.nextInt();
		siebelRecorder=new SiebelTxnRecorderData(request);
	}
	
	
	// Base64 encoding
	/**
	 * Base64 encode a byte array. 
	 * 
	 * @param in input byte array
	 * @return a base64 String
	 */
	public static String encode(byte in[]) {
	    int iLen, oLen;
	    iLen = in.length;
	    // Four characters per started group of three bytes: 4 bytes give ((4+2)/3)*4 = 8
	    // characters, and an empty array gives an empty string.
	    oLen = ((iLen+2)/3)*4; // ceil and padding
	    char out[] = new char[oLen];
	    int ip = 0;
	    int op = 0;
	    boolean quad1=false,quad2=false;
	    while (ip < iLen) {
	        int i0 = in[ip++] & 0xff;
	        int i1 = 0;
	        int i2 = 0;
	        if (ip < iLen) {
	            i1 = in[ip++] & 0xff;
	        }
	        else {
	        	quad1=true;
	        }
	        if (ip < iLen) {
	            i2 = in[ip++] & 0xff;
	        }
	        else {
	        	quad2=true;
	        }
	        // The three bytes form 24 bits split into four 6-bit indexes; missing bytes count as
	        // zero.
	        int o0 = i0 >>> 2;
	        int o1 = ((i0 & 3) << 4) | (i1 >>> 4);
	        int o2 = ((i1 & 0xf) << 2) | (i2 >>> 6);
	        int o3 = i2 & 0x3F;
	        out[op++] = map[o0];
	        out[op++] = map[o1];
	        // A last group with one byte ends in two '=', one with two bytes ends in one.
	        out[op++] = quad1?'=':map[o2];
	        out[op++] = quad2?'=':map[o3];
	    }
	    return new String(out);
	}
	private static char[] map = new char[64];
	/**
	 * Reverse of map indexed by character code below 128, holding each character's 6-bit value and
	 * -1 for characters outside the alphabet, '=' included.
	 */
	private static byte[] bytemap=new byte[128]; 
	static {
	    int i=0;
	    for (char c = 'A'; c <= 'Z'; c++)
	        map[i++] = c;
	    for (char c = 'a'; c <= 'z'; c++)
	        map[i++] = c;
	    for (char c = '0'; c <= '9'; c++)
	        map[i++] = c;
	    map[i++] = '+';
	    map[i++] = '/';

	    for (i=0; i < bytemap.length; i++){
	    	    	bytemap[i] = -1;
	    }
	    for (i=0; i < 64; i++){
	    	bytemap[(int)(map[i])] = (byte)i;
	    }
	}	
	
	/**
	 * Base64 decode String. 
	 * 
	 * @param str a base64 String
	 * @return decoded byte array
	 * @throws IllegalArgumentException
	 */
	public static byte[] decode(String str) {
	        char in[] = str.toCharArray();
	        int iLen = in.length;
	        if (iLen%4 != 0)
	            throw new IllegalArgumentException ("Length of Base64 encoded input string is not a multiple of 4.");
	        // The length is checked before trailing '=' are stripped, so padded input passes the
	        // multiple-of-4 rule.
	        while (iLen > 0 && in[iLen-1] == '=')
	            iLen--;
	        // "SGk=" leaves 3 characters, giving 9/4 = 2 output bytes.
	        int oLen = (iLen*3) / 4;
	        byte out[] = new byte[oLen];
	        int ip = 0;
	        int op = 0;
	        System.out.println(iLen);
	        while (ip < iLen) {
	            int i0 = in[ip++];
	            // The second character is read without a bound check; if stripping leaves one
	            // character, as with "A===", it reads an '=' still in the array and the bytemap
	            // check below throws.
	            int i1 = in[ip++];
	            // Positions cut off by padding are filled with 'A', whose value is zero.
	            int i2 = ip < iLen ? in[ip++] : 'A';
	            int i3 = ip < iLen ? in[ip++] : 'A';
	            if (i0 > 127 || i1 > 127 || i2 > 127 || i3 > 127){
	            	System.out.println("inputs out of range");
	                throw new IllegalArgumentException ("Illegal character in Base64 encoded data.");
	            }

	            int b0 = bytemap[i0];
	            int b1 = bytemap[i1];
	            int b2 = bytemap[i2];
	            int b3 = bytemap[i3];
	            if (b0 < 0 || b1 < 0 || b2 < 0 || b3 < 0){
	            	System.out.println("outs out of range");
	                throw new IllegalArgumentException ("Illegal character in Base64 encoded data.");
	            }

	            int o0 = ( b0 <<2) | (b1>>>4);
	            int o1 = ((b1 & 0xf)<<4) | (b2>>>2);
	            int o2 = ((b2 & 3)<<6) | b3;
	            out[op++] = (byte)o0;
	            // oLen caps the bytes written for the final, padded group.
	            if (op<oLen)
	                out[op++] = (byte)o1;
	            if (op<oLen)
	                out[op++] = (byte)o2;
	        }
	        return out;
	    }	
	
}

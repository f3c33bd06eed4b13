/*
 * Turns a transaction and its steps into one delimited text record for playback in the browser
 * recorder, then scrambles it. formatPlayBackTxn writes the transaction-level properties and then
 * each step of the flat list as name=value| pairs through formatField, which escapes values with
 * encodeSeparator; step keys are the field name followed by the step index. prepareTxn then
 * reverses the record, cuts it into equal padded segments and maps characters through a random
 * permutation of a fixed alphabet. It writes a dotted header carrying the segment count, segment
 * length, start segment and permutation, followed by the segments rotated to begin at the start
 * segment.
 */
package oracle.sysman.eml.chronos.data;

import java.text.CharacterIterator;
import java.text.StringCharacterIterator;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Random;

import org.apache.log4j.Category;

public class TxnRecorderUtil {
	private static final Category m_log = Category.getInstance("console.csm.target");
	
	public static final String ERROR               =                   "error";
	/**
	 * Opens the record; its trailing '|' lets the first key follow directly.
	 */
	public static final String START_DATA          =                   "START_TXN_DATA|";
	public static final String END_DATA            =                   "END_TXN_DATA";
	public static final String TGT_NAME            =                   "target";
	public static final String TGT_TYPE            =                   "type";
	public static final String EQUAL_SIGN          =                   "=";
	public static final String SEPARATOR           =                   "|";
	private static final char SEP_CHAR             =                   '|';
    /**
     * Stands in for a literal '|' inside a value; because '%' is doubled as well, a value holding
     * the text %01 becomes %%01 and cannot be mistaken for an escaped separator.
     */
    private static final String SEP_REPRES         =                   "%01";
    
	// field names
	public static final String URL                 =                   "url";
	public static final String WIN_ID              =                   "wid";
	public static final String CHARSET             =                   "chr";
	public static final String REQ_MODE            =                   "mod";
	public static final String RECORDING_MATCH     =                   "rm";
	public static final String RESP_TIME           =                   "rt";
	public static final String TRACE               =                   "trc";
	public static final String STATUS              =                   "status";
	public static final String ERR_DESC            =                   "errd";	
	public static final String HEADER              =                   "hdr";
	public static final String POSTDATA            =                   "pd";
	public static final String TGT_FRAME           =                   "frm";
	public static final String ANC_HINT            =                   "anhi";
	public static final String HIDD_HINT           =                   "hihi";
	public static final String IGNR_HINT           =                   "ignr";
	public static final String SESSION_PARAM       =                   "sessp";
	public static final String TXN_FAIL_STR        =                   "txerrstr";
	public static final String TXN_FAIL_MODE        =                   "txerrmode";
	public static final String TXN_SUCC_STR        =                   "txsucstr";
	public static final String TXN_SUCC_MODE        =                   "txsucmode";
	public static final String STEP_FAIL_STR        =                   "errstr";
	public static final String STEP_FAIL_MODE       =                   "errmode";
	public static final String STEP_SUCC_STR        =                   "sucstr";
	public static final String STEP_SUCC_MODE       =                   "sucmode";
	public static final String TXN_REGEX_STR        =                   "txregexstr";
	public static final String TXN_CSTEX_STR        =                   "txcstexstr";
	public static final String STEP_REGEX_STR        =                   "regexstr";
	public static final String STEP_FORM_SUBMIT      =                   "fmsb";
	public static final String STEP_REGEX_MODE        =                   "regexmode";
	public static final String TXN_REGEX_MODE        =                   "txregexmode";
	public static final String STEP_STATUS          =                   "stepst";
	public static final String STEP_RESPTIME        =                   "steprt";
	public static final String STEP_ERR_DESC        =                   "steperrd";

	// transaction-level fields
	public static final String TXN_NAME            =                   "name";
	public static final String TXN_ID              =                   "id";
	public static final String VERSION             =                   "vers";
	public static final String SESSION_ID          =                   "sessid";
	public static final String NUM_REQUESTS        =                   "nsteps";
	public static final String NUM_STEPS           =                   "txnsteps";
 	public static final String TXN_TIME            =                   "txntim";
 	public static final String TXN_SLOW            =                   "txnslow";
	public static final String TXN_STATUS          =                   "txnstatus";	
	
	public static final String SUCCESS_CODE        =                   "0";
	public static final String HTTP_ERROR_CODE     =                   "1";
	public static final String TXN_FAIL_STR_CODE   =                   "2";
	public static final String TXN_SUC_STR_CODE    =                   "3";
	public static final String STEP_FAIL_STR_CODE  =                   "4";
	public static final String STEP_SUC_STR_CODE   =                   "5";
	public static final String BROWSER_ERROR_CODE  =                   "6";
	
	public static final String TRACE_URL           =                   "0";
	public static final String NON_TRACE_URL       =                   "1";
	
	/**
	 * Returns false and leaves strBuf untouched when either argument is null, when the target
	 * name, target type, a step url or a step request mode is null or blank, or when the flat step
	 * list is empty; the other fields are simply left out when empty. On success strBuf holds only
	 * the scrambled output of prepareTxn.
	 */
	public static boolean formatPlayBackTxn(TransactionData txnData, StringBuffer strBuf) {
	  if(txnData == null || strBuf == null) {
		return false;
	  }	
	  
      StringBuffer tmpBuf = new StringBuffer();
      tmpBuf.append(START_DATA);
      if(!formatField(TGT_NAME,txnData.getTargetName(),tmpBuf)) {
      	return false;
      }
      if(!formatField(TGT_TYPE,txnData.getTargetType(),tmpBuf)) {
      	return false;
      }
      formatField(SESSION_PARAM,txnData.getProperty("session_parameters"),tmpBuf);
	  formatField(TXN_FAIL_STR, txnData.getProperty("FailureString"), tmpBuf);
	  formatField(TXN_FAIL_MODE, txnData.getProperty("failureStringModes"), tmpBuf);
	  formatField(TXN_SUCC_STR, txnData.getProperty("SuccessString"), tmpBuf);
	  formatField(TXN_SUCC_MODE, txnData.getProperty("successStringModes"), tmpBuf);
	  formatField(TXN_REGEX_STR, txnData.getProperty("variables"), tmpBuf);
	  formatField(TXN_REGEX_MODE, txnData.getProperty("variablesModes"), tmpBuf);
	  formatField(TXN_CSTEX_STR, txnData.getProperty("constants"), tmpBuf);
      ArrayList steps = txnData.getStepFlatList();
      if(steps.size() == 0) {
      	return false;
      }
      // The step count precedes the steps so a reader knows how many indexed groups follow; e.g.
      // two steps give nsteps=2| then url0=...| and later url1=...|.
      formatField(NUM_REQUESTS, steps.size() + "", tmpBuf);
     
      TransactionData.Step step;
      for(int i=0; i<steps.size(); i++) {
       step = (TransactionData.Step)steps.get(i);
       if(!formatField(URL+i,step.getProperty("url",false),tmpBuf)) {
      	return false;
       }
       if(!formatField(REQ_MODE+i,step.getProperty("req_mode",false),tmpBuf)) {
      	return false;
       }
       formatField(CHARSET+i,step.getProperty("charset",false),tmpBuf);
       formatField(WIN_ID+i,step.getProperty("window_id",false),tmpBuf);
       formatField(HEADER+i,step.getProperty("headers",false),tmpBuf);
       // Post data comes from a helper instead of a step property and, like the other optional
       // fields, is skipped when null or blank.
       formatField(POSTDATA+i,HTTPTxnCollGeneratorV2.getPostData(step),tmpBuf);
       formatField(TGT_FRAME+i,step.getProperty("target_frame",false),tmpBuf);
       formatField(ANC_HINT+i, step.getProperty("anchor_hint",false), tmpBuf);
       formatField(HIDD_HINT+i, step.getProperty("hidden_input_hint",false), tmpBuf);
       formatField(IGNR_HINT+i, step.getProperty("ignore_input_hint",false), tmpBuf);
       
	   formatField(STEP_FAIL_STR + i, step.getProperty("FailureString", false), tmpBuf);
	   formatField(STEP_FAIL_MODE + i, step.getProperty("failureStringModes", false), tmpBuf);
	   formatField(STEP_SUCC_STR + i, step.getProperty("SuccessString", false), tmpBuf);
	   formatField(STEP_SUCC_MODE + i, step.getProperty("successStringModes", false), tmpBuf);
	   formatField(STEP_REGEX_STR + i, step.getProperty("variables", false), tmpBuf);
	   formatField(STEP_REGEX_MODE + i, step.getProperty("variablesModes", false), tmpBuf);
       formatField(STEP_FORM_SUBMIT + i, step.getProperty("is_form_submit", false), tmpBuf);
      }
      // The end marker gets no separator of its own because the last pair already ends in '|'.
      tmpBuf.append(END_DATA);    
	  return(prepareTxn(tmpBuf.toString(), strBuf));
	}
	

     /**
      * Appends name=escaped value| and returns true; a null or whitespace-only value, or a null
      * buffer, appends nothing and returns false, which callers use to reject required fields. The
      * value is escaped untrimmed.
      */
     private static boolean formatField(String name, Object value, StringBuffer strBuf) {
	 	if(value == null)
	 	  return false;    
	 	String strValue = value.toString();  
	 	if(strValue.trim().equals("")) 
	 	  return false;
	 	
	 	if(strBuf == null) {
	 	  return false;
	 	}
	 	strBuf.append(name);
	 	strBuf.append(EQUAL_SIGN);
	 	strBuf.append(encodeSeparator(strValue));
	 	strBuf.append(SEPARATOR);	  
	 	return true;
	 }
     
     /**
      * Use this if data contain separator character
      */

     private static String encodeSeparator(String srcStr) {
		 // Walks the string once: '|' becomes %01, '%' becomes %%, everything else is copied; e.g.
		 // a|b% turns into a%01b%%. A null input gives null.
		 if (srcStr == null) {
		   return null;
		 }
		 StringBuffer result = new StringBuffer();
		 StringCharacterIterator iter=new StringCharacterIterator(srcStr);
		 for (char c=iter.first();c!=CharacterIterator.DONE;c=iter.next()) {
		   if (c == SEP_CHAR) {
		     result.append(SEP_REPRES);
		   }
	   	   else if (c == '%') {
		      result.append("%%");
		   }
		   else {
		     result.append(c);
		   }
		 }
		 return result.toString();
	}
     /**
      * Clears outStr before writing, so earlier content is lost; it returns false only on null
      * arguments.
      */
     private static boolean prepareTxn(String srcStr, StringBuffer outStr)
	    {   
			if(srcStr == null || outStr == null)
				return false;
			
			// clear string buffer
			outStr.setLength(0);
			
			Date d = new Date();
			// Seeded from the current time, so repeated calls on the same input give different
			// segment lengths, permutations, rotations and leading numbers.
			Random r = new Random(d.getTime());
			StringBuffer s = new StringBuffer(srcStr);
			int str_len = srcStr.length();
			
            StringBuffer pad = new StringBuffer("http://www.http://www.http:");
            pad.append("http://www.http://www.http:");
            
			// Reversal happens before splitting, so segment 0 starts with the record's last
			// characters.
			s.reverse();
            
			// calculate segment size based on string length that may vary 
		    int seg_base, seg_add, seg_len, num_segs, start_seg;
			// Longer records get longer segments: seg_len is seg_base plus 0 to seg_add - 1,
			// giving 3 to 6 under 600 characters, 4 to 8 under 1500, 8 to 16 under 5000 and 16 to
			// 32 beyond.
			if (str_len < 600) {
				seg_base = 3;
				seg_add = 4;
			}
			else if (str_len < 1500) {
				seg_base = 4;
				seg_add = 5;
			}
			else if (str_len < 5000) {
				seg_base = 8;
				seg_add = 9;
			}
			else{
              seg_base = 16;
              seg_add = 17;
			}
            
            
			// split segments by a little random amount
			seg_len = seg_base + r.nextInt(seg_add);
			// e.g. 500 characters with seg_len 6 give 83 full segments covering 498, so an 84th is
			// added and 504 - 500 = 4 pad characters are appended; the pad needed is at most
			// seg_len - 1, below the 54 pad characters available.
			num_segs = str_len / seg_len;
			ArrayList seg_list = new ArrayList();
			
			// pad the data up to a whole number of segments
			if(num_segs*seg_len < str_len) {
			  num_segs++;
			  s.append(pad.substring(0,num_segs*seg_len - str_len));
			}

            // With one segment the whole padded buffer is stored as is; otherwise consecutive
            // slices of exactly seg_len characters are taken, which the padding guarantees.
            if(num_segs > 1) {
            	for(int i=0;i< num_segs;i++) {
				  int start_idx = i*seg_len;

				  seg_list.add(s.substring(start_idx,start_idx + seg_len));
			   }
           	}
            else {
              seg_list.add(0, s.toString());
            }
			
			// populate the character hash map
			String char_list= new String("qi)P&9_/6GjWtR#Mk}bg,xn3h.m+wfly07p~CY8$Lu2Uv4Qa%e(|]or1@szA=B\\5cEKFH-IdJ[XT NOSZ:V?D{");
		
			// Maps each alphabet character to its substitute; characters outside the alphabet pass
			// through unchanged.
			HashMap map = new HashMap();
			// attempt to use a random mapping of characters
			// assume "source" chars = dest chars for unmapped (e.g., punctuation)
			
			int map_len = char_list.length();
			StringBuffer char_buff = new StringBuffer(char_list);
			boolean char_used[] = new boolean[map_len];
			char map_str[] = new char[map_len];
		
			// Builds a permutation: each position i takes the first unused character found by
			// scanning forward, with wrap-around, from a random index, so every alphabet character
			// is assigned exactly once and map_str[i] records the image of the i-th character for
			// the header.
			for (int i=0;i<map_len;i++) {
				// compute a random position in the list as a starting point
				int char_idx = r.nextInt(map_len);
				
				// look through the array for a char that hasn't been used yet
				for (int j=0; j<map_len; j++) {
					if (!char_used[char_idx]) {
						map.put(new Character(char_buff.charAt(i)), 
								new Character(char_buff.charAt(char_idx)));
						map_str[i] = char_buff.charAt(char_idx);
						char_used[char_idx] = true;
						break;
					}
					else {
						// wrap-around if still haven't found an empty spot
						char_idx++;
						if (char_idx >= map_len) char_idx = 0;
					}
				}
			}
			
			
			// apply the map to each segment
			for (int i=0; i<num_segs; i++) {
				StringBuffer buff = new StringBuffer((String)seg_list.get(i));
				
				// Characters present in the map are replaced in place; all others stay as they
				// are.
				for (int j=0; j<seg_len; j++) {
					Character repl =
						(Character)map.get(new Character(buff.charAt(j)));
						
					if (repl != null) buff.setCharAt(j, repl.charValue());
				}
				
				seg_list.set(i, buff.toString());
			}
			
			// rotate the segments so the output starts at a random segment
            if (num_segs > 1)
            {
			  // The start segment is 1 + num_segs/5 plus a random 0 to num_segs/5 - 1; e.g. 84
			  // segments give 1 + 16 + 0..15, so 17 to 32.
			  start_seg = 1 + (num_segs/5) + r.nextInt(num_segs/5);
            }
			else start_seg = 0;

			// The leading number is drawn only from the random source, ranging from 1 to 279, and
			// encodes no layout value.
			outStr.append(new Integer((r.nextInt(100)+1)*(r.nextInt(2) + 1) + r.nextInt(80)).toString());
			
			// Each layout value is written in a linear form the reader must invert: 84 segments
			// give 429, seg_len 6 gives 53 and start segment 20 gives 193.
			outStr.append(".").append(new Integer(5*num_segs + 9).toString());
			outStr.append(".").append(new Integer(7*seg_len + 11).toString());
			outStr.append(".").append(new Integer(9*start_seg + 13).toString());
			// The permutation, as long as the alphabet, follows the last dot with nothing between
			// it and the segment data.
			outStr.append(".").append(new String(map_str));
			for (int i=0; i<num_segs; i++) {
				
				// Rotation wraps once: with 84 segments starting at 20, the output order is
				// segments 20 to 83 and then 0 to 19.
				int seg_idx = start_seg + i;
				
				if (seg_idx >= num_segs) {
					seg_idx -= num_segs;
					
				}

				outStr.append((String)seg_list.get(seg_idx));
				
			}
			return true;
	}
}

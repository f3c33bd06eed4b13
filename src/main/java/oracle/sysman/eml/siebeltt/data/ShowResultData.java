/*
 * Carries the header, transaction ID, target name and type, transaction name and type, and
 * recorder data for a show-result step; the constructor sets them and the getters read them back.
 */
package oracle.sysman.eml.siebeltt.data;

/**
 * This class encapsulates variables for the show result instruction 
 *
 */
public class ShowResultData {
        /**
         * Fields are package-private and not final, so same-package code can change them after
         * construction; the constructor stores each argument as given, null included.
         */
        SiebelTxnRecorderData txnRecorderData = null; 
        String header = null;
        String txnID = null;
	String targetName = null;
	String targetType = null;
        String txnName = null;
        String txnType = null;

	/**
	 * Constructor
	 */
	public ShowResultData(String p_header, String p_txnID, SiebelTxnRecorderData p_txnRecorderData, String p_targetName, String p_targetType, String p_txnName, String p_txnType) 
	{
          txnRecorderData = p_txnRecorderData;
          header = p_header;
     	  txnID = p_txnID;
	  targetName = p_targetName;
	  targetType = p_targetType;
          txnName = p_txnName;
          txnType = p_txnType;
	}

        
	public String getTargetName() {
		return targetName;
	}

	public String getTargetType() {
		return targetType;
	}

	public String getTxnName() {
		return txnName;
	}

	public String getTxnType() {
		return txnType;
	}

        public String getHeader()
			{
			   return header;
			}

			
				
        public String getTxnID()
           {
             return txnID;
           }
           
        public SiebelTxnRecorderData getTxnRecorderData() {
            return txnRecorderData;
        }
        
}

package oracle.apps.fnd.applxdf.comp;

import java.math.BigInteger;

/**
 * This class is to set the storage parameters of an object.
 */

public class StorageParameters {


    /**
     * Default INITRANS, kept as a string and also compared textually with the ODF value.
     */
    static private String TAB_INITRANS = "10";

    /**
     * An ODF MAXEXTENTS equal to this value counts as already unlimited.
     */
    static private String ODF_UNLIMITED = "2147483645";

    /**
     * Minimum FREELISTS that is enforced when the ODF value is lower.
     */
    static private String TAB_FREELISTS = "4";

    private String mPctFree;

    private String mPctUsed;

    private String mInitialTrans;

    private String mMaxTrans;

    private String mInitialExtent;

    private String mNextExtent;

    private String mMinExtents;

    private String mMaxExtents;

    private String mPctIncrease;

    private String mPartitioned;

    private String mFreeLists;

    private String mFreelistGroups;

    private String mDegree;

    /**
     * When set, PCTFREE and PCTUSED are not compared.
     */
    private boolean mIotType;

    /**
     * Get PctFree
     * @return PctFree
     */
    public String getPctFree() {
        return mPctFree;
    }

    /**
     * Set PctFree
     * @param val String
     */
    public void setPctFree(String val) {
        mPctFree = val;
    }

    /**
     * get PctUsed
     * @return PctUsed
     */
    public String getPctUsed() {
        return mPctUsed;
    }

    /**
     * Set PctUsed
     * @param val String
     */
    public void setPctUsed(String val) {
        mPctUsed = val;
    }

    /**
     * Set Object Index type
     * @param val boolean
     */
    public void setIotType(boolean val) {
        mIotType = val;
    }

    /**
     * get IniTrans
     * @return initrans
     */
    public String getIniTrans() {
        return mInitialTrans;
    }

    /**
     * set IniTrans
     * @param val String
     */
    public void setIniTrans(String val) {
        mInitialTrans = val;
    }

    /**
     * Get MaxTrans
     * @return MaxTrans
     */
    public String getMaxTrans() {
        return mMaxTrans;
    }

    /**
     *  set MaxTrans
     * @param val String
     */
    public void setMaxTrans(String val) {
        mMaxTrans = val;
    }

    /**
     * Get InitialExtent
     * @return InitExtent
     */
    public String getInitialExtent() {
        return mInitialExtent;
    }

    /**
     * Set InitialExtent
     * @param val InitialExtent
     */
    public void setInitialExtent(String val) {
        mInitialExtent = val;
    }

    /**
     * Get NextExtent
     * @return Next Extent
     */
    public String getNextExtent() {
        return mNextExtent;
    }

    /**
     * Set NextExtent
     * @param val String
     */
    public void setNextExtent(String val) {
        mNextExtent = val;
    }

    /**
     * Get MinExtents
     * @return Min Extent
     */
    public String getMinExtents() {
        return mMinExtents;
    }

    /**
     * set MinExtent
     * @param val String
     */
    public void setMinExtents(String val) {
        mMinExtents = val;
    }

    /**
     * Get MaxExtent
     * @return String Max Extent
     */
    public String getMaxExtents() {
        return mMaxExtents;
    }

    /**
     * Set MaxExtent
     * @param val String
     */
    public void setMaxExtents(String val) {
        mMaxExtents = val;
    }

    /**
     * Get PctIncrease
     * @return PctIncrease 
     */
    public String getPctIncrease() {
        return mPctIncrease;
    }

    /**
     *  Set PctIncrease
     * @param val String
     */
    public void setPctIncrease(String val) {
        mPctIncrease = val;
    }

    /**
     *  Get Partitioned
     * @return Partitioned
     */
    public String getPartitioned() {
        return mPartitioned;
    }

    /**
     *  Set Partitioned
     * @param val String
     */
    public void setPartitioned(String val) {
        mPartitioned = val;
    }

    /**
     *  Get FreeLists Number
     * @return FreeLists Number
     */
    public String getFreeLists() {
        return mFreeLists;
    }

    /**
     *  Set FreeLists number
     * @param val String
     */
    public void setFreeLists(String val) {
        mFreeLists = val;
    }

    /**
     *  Get FreeList groups
     * @return mFreelistGroups
     */
    public String getFreeListGroups() {
        return mFreelistGroups;
    }

    /**
     *  Set FreeList groups
     * @param val String
     */
    public void setFreeListGroups(String val) {
        mFreelistGroups = val;
    }

    public String getDegree() {
        return mDegree;
    }

    public void setDegree(String val) {
        mDegree = val;
    }

    /**
     * This function does the comparison of the different storage parameters between
     * the storage parameters in the ODF file and the parameters in the target database
     * and returns a string that contains the difference between the two.
     * @param targetStorage StorageParameters object
     * @param temp int - type of storage parameters
     * @return String
     */
    public String storageDiff(StorageParameters targetStorage, int temp) {
        // The result is a clause fragment built from target values, or null when nothing differs.
        String returnStr = "";


        String tPctFree = targetStorage.getPctFree();
        String tPctUsed = targetStorage.getPctUsed();
        String tInitialTrans = targetStorage.getIniTrans();
        String tMaxTrans = targetStorage.getMaxTrans();
        String tNextExtent = targetStorage.getNextExtent();
        String tMaxExtents = targetStorage.getMaxExtents();
        String tPctIncrease = targetStorage.getPctIncrease();
        String tFreeLists = targetStorage.getFreeLists();

        // PCTFREE and PCTUSED are compared only for storage types 8 and 6, and never for IOTs.
        if (!mIotType &&
            (( temp == 8) 
            || (temp == 6))) {
            
            // The target value is emitted when it differs from the ODF value, or when the ODF
            // value is absent.
            if (mPctFree != null && tPctFree != null) {
                if (!mPctFree.equals(tPctFree)) 
                    returnStr = returnStr + " PCTFREE " + tPctFree;
            } else if (tPctFree != null)
                    returnStr = returnStr + " PCTFREE " + tPctFree;

            if (mPctUsed != null && tPctUsed != null) {
                if (!mPctUsed.equals(tPctUsed)) 
                    returnStr = returnStr + " PCTUSED " + tPctUsed;
            } else if (tPctUsed != null)
                    returnStr = returnStr + " PCTUSED " + tPctUsed;
        }

        // Holds the INITRANS in effect after this method, which sets the lower bound for MAXTRANS.
        // It stays 0 when the ODF value equals TAB_INITRANS.
        BigInteger actualInitrans = new BigInteger("0");
        // The target INITRANS is parsed in every case, so it must hold a numeric string.
        BigInteger tIniTrans = new BigInteger(tInitialTrans);
        if (mInitialTrans != null) {
            // An ODF value of exactly "10" emits no INITRANS clause.
            if (!mInitialTrans.equals(TAB_INITRANS)) { 
                BigInteger iniTrans = new BigInteger(mInitialTrans);
                // INITRANS is only emitted when the ODF value is below the target, and it is never
                // lower than TAB_INITRANS. For example, ODF 2 with target 5 gives INITRANS 10, and
                // ODF 2 with target 12 gives INITRANS 12.
                if (iniTrans.compareTo(tIniTrans) < 0) {
                     // if db initrans and ODF initrans are less than TAB_INITRANS, 
                     // then initrans will be TAB_INITRANS otherwise db initrans is used.
                    if (tIniTrans.compareTo(new BigInteger(TAB_INITRANS)) < 0) {
                        returnStr = 
                                returnStr + " INITRANS " + TAB_INITRANS;
                        actualInitrans = new BigInteger(TAB_INITRANS);
                    } else {
                        returnStr = returnStr + " INITRANS " + tInitialTrans;
                        actualInitrans = tIniTrans;
                    }
                } else {
                    // When the ODF value is at or above the target, nothing is emitted and the ODF
                    // value counts as the effective value.
                    actualInitrans = iniTrans;
                }
            }
        } else
            if (tIniTrans.compareTo(new BigInteger(TAB_INITRANS)) < 0) {
                returnStr = 
                        returnStr + " INITRANS " + TAB_INITRANS;
                actualInitrans = new BigInteger(TAB_INITRANS);
            } else {
                returnStr = returnStr + " INITRANS " + tInitialTrans;
                actualInitrans = tIniTrans;
            }

        if (mMaxTrans != null && tMaxTrans != null) { 
            if (!mMaxTrans.equals(tMaxTrans)) { 
                BigInteger maxTrans = new BigInteger(mMaxTrans);
                BigInteger tMax = new BigInteger(tMaxTrans);
                // MAXTRANS is emitted only when the ODF value is below the target.
                if (maxTrans.compareTo(tMax) < 0) 
                    // the largest of tMAX and actual_initrans + 1 is set
                { 
                    // MAXTRANS must exceed the effective INITRANS. For example, effective INITRANS
                    // 10 with target MAXTRANS 8 gives MAXTRANS 11.
                    if (tMax.compareTo(actualInitrans) > 0) 
                        returnStr = returnStr + " MAXTRANS " + tMaxTrans;
                    else 
                        returnStr = 
                                returnStr + " MAXTRANS " + actualInitrans.add(new BigInteger("1")).toString();
                }
            }
        } else if (tMaxTrans != null) {
            // With no ODF MAXTRANS, the target value is used, raised to effective INITRANS + 1
            // when it is not larger.
            BigInteger tMax = new BigInteger(tMaxTrans);
            if (tMax.compareTo(actualInitrans) > 0) 
                returnStr = returnStr + " MAXTRANS " + tMaxTrans;
            else 
                returnStr = 
                        returnStr + " MAXTRANS " + actualInitrans.add(new BigInteger("1")).toString();
        }

        // The "STORAGE (" prefix is opened only once across the clauses below and closed at the
        // end.
        boolean addStorage = false;

        // NOTE:  The initial extents of an object are never modified.

        if (mNextExtent != null && tNextExtent != null &&
            !mNextExtent.equals(tNextExtent) && 
            (temp == 8)) {
            
            BigInteger mNext = new BigInteger(mNextExtent);
            BigInteger tNext = new BigInteger(tNextExtent);
            // NEXT is emitted only when the target is larger, so it only grows.
            if (mNext.compareTo(tNext) < 0) {
                if (!addStorage) {
                    returnStr = returnStr + " STORAGE ( NEXT  " + tNextExtent;
                    addStorage = true;
                } else {
                    returnStr = returnStr + " NEXT  " + tNextExtent;
                }
            }
        }

        // MaxExtents is only modified for storage type 8, not for any other type

        if (tMaxExtents != null && 
           (temp == 8)
           && !ODF_UNLIMITED.equals(mMaxExtents)) {
            // For type 8, MAXEXTENTS is always set to UNLIMITED unless the ODF already holds the
            // unlimited value. An absent ODF value counts as not unlimited.
            if (!addStorage) {
                returnStr += " STORAGE ( MAXEXTENTS  UNLIMITED ";
                addStorage = true;
            } else {
                returnStr += " MAXEXTENTS  UNLIMITED ";
            }
        }

        if (tPctIncrease != null && 
             (temp == 8) 
             && !"0".equals(mPctIncrease)) {
            // For type 8, PCTINCREASE is forced to 0 whenever the ODF value is not "0".
            if (!addStorage) {
                returnStr += " STORAGE ( PCTINCREASE 0 ";
                addStorage = true;
            } else {
                returnStr += " PCTINCREASE 0 ";
            }
        }

        // FreeList Groups are not being set through ODF
        if (tFreeLists != null && mFreeLists != null && 
            ((temp == 8) 
            || (temp == 6))) 
        {
            // The ODF value is compared with TAB_FREELISTS, not with the target. For example, ODF
            // 2 emits FREELISTS 4.
            BigInteger mFLists = new BigInteger(mFreeLists);
            BigInteger tFLists = new BigInteger(TAB_FREELISTS);
            
            if (mFLists.compareTo(tFLists) < 0) {
                if (!addStorage) {
                    returnStr += " STORAGE ( FREELISTS " + tFLists;
                    addStorage = true;
                }
                else {
                    returnStr += " FREELISTS " + tFLists;
                }
            }
        }

        // This closes the STORAGE clause opened by the first storage setting.
        if (addStorage) {
            returnStr += " )";
        }

        // An empty result becomes null, meaning there is no storage difference.
        if (returnStr.length() == 0) return null;

        return returnStr;
    }

}

package oracle.sysman.emSDK.tgt.grps;

/**
 * This data structure defines the attributes of a target group segment.
 * each segment corresponds to a separate tab in the group property page.
 *                    
 */
public class GroupSegmentInfo
{
    private String m_segmentType;
    private String m_segmentName;
    private String m_memberTargetType;
    /**
     * Constructor that takes in label identifying the segment
     * and also the member target type
     */
    public GroupSegmentInfo(String segmentType, String memberTargetType){
    	// Goes through the setters, so any logic added to them also applies at construction time.
    	// The segment name stays null until it is set.
    	setSegmentType(segmentType);
    	setMemberTargetType(memberTargetType);
    }
    /**
     * Sets the segment type.
     *
     * @param m_segmentType            segment type
     */
    public void setSegmentType(String m_segmentType) 
    {
        this.m_segmentType = m_segmentType;
    }

    /**
     * Retrieves the segment type.
     *
     * @return  segment type.
     */
    public String getSegmentType()
    {
        return m_segmentType;
    }
    /**
     * Set the segment name
     *
     * @param m_segmentName            segment name
     */
    public void setSegmentName(String m_segmentName) 
    {
        this.m_segmentName = m_segmentName;
    }

    /**
     * Retrieves the segment name.
     *
     * @return  segment name.
     */
    public String getSegmentName()
    {
        return m_segmentName;
    }
    
    /**
     * Sets member target type
     *
     * @param m_memberTargetType            member target type
     */
    public void setMemberTargetType(String m_memberTargetType) 
    {
        // The manager reads this value as the key for grouping segments, so changing it after
        // registration does not move a segment that is already stored.
        this.m_memberTargetType = m_memberTargetType;
    }

    /**
     * Retrieves the member target type
     *
     * @return  member target type.
     */
    public String getMemberTargetType()
    {
        return m_memberTargetType;
    }
}

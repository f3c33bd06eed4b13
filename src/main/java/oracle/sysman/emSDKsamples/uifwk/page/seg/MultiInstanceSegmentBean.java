package oracle.sysman.emSDKsamples.uifwk.page.seg;

/**
 * Holds one instance of the multi-instance segment: its header and the
 * target it shows, all null until set.
 */
public class MultiInstanceSegmentBean
{
    private String header;
    private String targetName;
    private String targetType;

    public void setHeader(String header)
    {
        this.header = header;
    }

    public String getHeader()
    {
        return header;
    }

    public void setTargetName(String targetName)
    {
        this.targetName = targetName;
    }

    public String getTargetName()
    {
        return targetName;
    }

    public void setTargetType(String targetType)
    {
        this.targetType = targetType;
    }

    public String getTargetType()
    {
        return targetType;
    }
}

// end of file

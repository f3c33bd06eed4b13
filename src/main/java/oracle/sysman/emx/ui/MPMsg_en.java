package oracle.sysman.emx.ui;

/**
 * English messages; uses the messages of MPMsg unchanged.
 */
public class MPMsg_en extends MPMsg
{

    /**
     * This adds nothing, so English lookups get exactly what MPMsg returns.
     */
    public MPMsg_en()
    {
    }
}

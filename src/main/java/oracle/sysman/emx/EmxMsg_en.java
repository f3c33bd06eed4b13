package oracle.sysman.emx;

// The ResourceBundle
public class EmxMsg_en extends EmxMsg
{
}

/*
 * Gives simplified Chinese labels for the FTP test keys. getBundle picks this class when both
 * language and country match; other Chinese locales resolve to a different class or to the base
 * bundle.
 */
package oracle.sysman.eml.gensvc.test.ftp.resources;

import java.util.ListResourceBundle;

public class FTPTestResource_zh_CN extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    // ListResourceBundle calls this to fill its key map. The returned array is the static field
    // itself, not a copy made here.
    return contents;
  }

  static final Object[][] contents = {
    {FTPTestResourceID.FTP, "FTP"},
    {FTPTestResourceID.FTP_SERVER, "FTP \u670d\u52a1\u5668"},
    {FTPTestResourceID.FTP_HOST, "\u4e3b\u673a"},
    {FTPTestResourceID.FTP_PORT, "\u7aef\u53e3"},
    {FTPTestResourceID.FTP_CREDENTIALS, "\u8eab\u4efd\u8bc1\u660e"},
    {FTPTestResourceID.FTP_USERNAME, "\u7528\u6237\u540d"},
    {FTPTestResourceID.FTP_PASSWORD, "\u53e3\u4ee4"},
    {FTPTestResourceID.FTP_ADVANCED, "\u9ad8\u7ea7"},
    {FTPTestResourceID.FTP_FILENAME, "\u670d\u52a1\u5668\u7aef\u6587\u4ef6\u540d"},
    {FTPTestResourceID.FTP_READWRITE, "\u6d4b\u8bd5\u6a21\u5f0f"},
    {FTPTestResourceID.FTP_READWRITE_READONLY, "\u53ea\u8bfb"},
    {FTPTestResourceID.FTP_READWRITE_READWRITE, "\u8bfb\u5199"},
    {FTPTestResourceID.FTP_READWRITE_WRITEONLY, "\u53ea\u5199"},
    {FTPTestResourceID.FTP_APPENDBEACON, "\u5c06\u4fe1\u6807\u540d\u79f0\u9644\u52a0\u5230\u6587\u4ef6"},
    {FTPTestResourceID.FTP_APPENDBEACON_YES, "\u662f"},
    {FTPTestResourceID.FTP_APPENDBEACON_NO, "\u5426"},
    {FTPTestResourceID.FTP_NUMBYTES, "\u8981\u5199\u5165\u7684\u5b57\u8282\u6570"},
    {FTPTestResourceID.FTP_TIMEOUT, "\u8d85\u65f6\u65f6\u95f4 (\u79d2)"},
    {FTPTestResourceID.FTP_NUMRETRIES, "\u91cd\u8bd5\u6b21\u6570"},
    {FTPTestResourceID.FTP_RETRYINTERVAL, "\u91cd\u8bd5\u65f6\u95f4\u95f4\u9694 (\u79d2)"},
    {FTPTestResourceID.FTP_COLLECTION_INTERVAL, "\u6536\u96c6\u65f6\u95f4\u95f4\u9694 (\u5206\u949f)"}
  };
}

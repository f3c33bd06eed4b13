package oracle.sysman.eml.ip.render;

import oracle.sysman.eml.ip.render.reg.IPReport;

public interface CustomReportBean
{
  /**
   * Return a string that represents the page which renders the custom
   *  report.
   *
   * @param report
   *   The report object that is being rendered
   *
   * @return The file name of the page that renders the custom report.
   */
  public String getPageFileName(
      IPReport report);
} // end CustomReportBean

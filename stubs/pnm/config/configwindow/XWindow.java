// Stand-in for the host configuration application's window framework API, which can't be had
// here: only the members that this project calls, and the host's register of open windows.
package pnm.config.configwindow;

import java.util.HashMap;
import java.util.Map;

/**
 * A configuration window and its fields. Opening a window registers it under its name; the last
 * window opened under a name is the one found.
 */
public class XWindow
  {
  private static final Map<String, XWindow> s_mapOpenWindows = new HashMap<String, XWindow>();

  private final String              m_sName;
  private final int                 m_nPopulating;
  private final Map<String, XField> m_mapFields = new HashMap<String, XField>();

  public XWindow(String sName, int nPopulating)
    {
    m_sName = sName;
    m_nPopulating = nPopulating;
    s_mapOpenWindows.put(sName, this);
    }

  /**
   * The open window of that name, or null.
   */
  public static XWindow get_open_window(String sName)
    {
    return s_mapOpenWindows.get(sName);
    }

  public void add_field(String sName, XField oField)
    {
    m_mapFields.put(sName, oField);
    }

  public XField get_field(String sName)
    {
    return m_mapFields.get(sName);
    }

  public String get_window_name()
    {
    return m_sName;
    }

  public int get_populating_window()
    {
    return m_nPopulating;
    }
  }

// Stand-in for the host configuration application's window framework API, which can't be had
// here: only the members that this project calls.
package pnm.config.configwindow;

/**
 * A field of a configuration window: its current value and its state (0 disabled, 1 enabled).
 */
public class XField
  {
  private String m_sValue;
  private int    m_nState;

  public XField(String sValue, int nState)
    {
    m_sValue = sValue;
    m_nState = nState;
    }

  public String get_current_value()
    {
    return m_sValue;
    }

  public void set_current_value(String sValue)
    {
    m_sValue = sValue;
    }

  public int get_field_state()
    {
    return m_nState;
    }

  public void set_field_state(int nState)
    {
    m_nState = nState;
    }
  }

// Stand-in for the host configuration application's utilities, which can't be had here: only the
// members that this project calls.
package css.core.util;

import pnm.config.configwindow.XField;
import pnm.config.configwindow.XWindow;

public final class CSSUtilities
  {
  /**
   * That field of the open window, or null when the window or the field is not there.
   */
  public static XField getField(String sWindowName, String sFieldName)
    {
    XWindow oWindow = XWindow.get_open_window(sWindowName);
    return (null == oWindow) ? null : oWindow.get_field(sFieldName);
    }

  public static void disableField(XField oField)
    {
    oField.set_field_state(0);
    }
  }

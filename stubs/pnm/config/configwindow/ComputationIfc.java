// Stand-in for the host configuration application's window framework API, which can't be had
// here: only the members that this project calls.
package pnm.config.configwindow;

import java.util.Vector;

/**
 * A computed field's callback. The window framework calls compute with the calling fields as
 * name/value pairs and reads back {state, value, value range state}.
 */
public interface ComputationIfc
  {
  Object[] compute(Vector<String> vCallers, Object cssWindow);
  }

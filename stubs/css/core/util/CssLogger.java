// Stand-in for the host configuration application's logger, which can't be had here: only the
// members that this project calls, handed on to java.util.logging. Enter, exit and trace log at
// FINER or FINEST, so a plain run shows only warnings and errors.
package css.core.util;

import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class CssLogger
  {
  private final Logger m_oLogger;

  private CssLogger(Class<?> oClass)
    {
    m_oLogger = Logger.getLogger(oClass.getName());
    }

  public static CssLogger getCssLogger(Class<?> oClass)
    {
    return new CssLogger(oClass);
    }

  public void enter(String sMethod)
    {
    m_oLogger.log(Level.FINER, "ENTRY {0}", sMethod);
    }

  public void enter(String sMethod, Object[] tabParams)
    {
    m_oLogger.log(Level.FINER, "ENTRY {0} {1}", new Object[] {sMethod, Arrays.toString(tabParams)});
    }

  public void exit(String sMethod)
    {
    m_oLogger.log(Level.FINER, "RETURN {0}", sMethod);
    }

  public void exit(String sMethod, Object oResult)
    {
    Object oShown = (oResult instanceof Object[]) ? Arrays.toString((Object[]) oResult) : oResult;
    m_oLogger.log(Level.FINER, "RETURN {0} {1}", new Object[] {sMethod, oShown});
    }

  public void trace(String sMessage)
    {
    m_oLogger.finest(sMessage);
    }

  public void warn(String sMessage)
    {
    m_oLogger.warning(sMessage);
    }

  public void error(String sMessage)
    {
    m_oLogger.severe(sMessage);
    }

  public void error(String sMessage, Throwable oThrown)
    {
    m_oLogger.log(Level.SEVERE, sMessage, oThrown);
    }
  }

package css.metadata.common.validation;

import css.core.util.CSSUtilities;
import css.core.util.CssLogger;

import pnm.config.configwindow.XField;

/**
 * This class keeps the system name (sysName) of the network services window in line with the
 * hostname.
 */
public final class SysNameValidator
  {
  private static final CssLogger LOG = CssLogger.getCssLogger(SysNameValidator.class);

  /**
   * Refreshes the system name from the hostname; a null hostname clears it.
   */
  static void triggerSysNameUpdate(String sHostName)
    {
    LOG.enter("triggerSysNameUpdate", new Object[] {sHostName});

    XField xSysNameField = CSSUtilities.getField("network_services", "sysName");
    // A missing field is only logged, and nothing else changes.
    if (null == xSysNameField)
      {
      LOG.error("triggerSysNameUpdate - sysName field not found");
      }
    else
      {
      // Null becomes "", so the field is never set to null.
      xSysNameField.set_current_value((null == sHostName) ? "" : sHostName);
      }

    LOG.exit("triggerSysNameUpdate");
    }
  }

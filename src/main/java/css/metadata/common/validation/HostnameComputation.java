package css.metadata.common.validation;

import css.core.appservices.mas.MetadataAcquisitionService;
import css.core.util.CSSUtilities;
import css.core.util.CssLogger;

import java.util.Vector;

import pnm.config.configwindow.ComputationIfc;
import pnm.config.configwindow.XField;
import pnm.config.configwindow.XWindow;

/**
 * This class is used to compute should a change to the hostname (nmaRequestedDnsHostName) be
 * applied.  The compute method determines should this change be applied based on the following
 * rules:
 *
 * 1. If the domain name is empty, then do not allow the change of the hostname.
 * 2. Allow the change only if one of the following devices is chosen:
 * CONV BR (CONVBR), CONV CM (CONVCM), VPM
 */
public final class HostnameComputation implements ComputationIfc
  {
  private static final CssLogger LOG = CssLogger.getCssLogger(HostnameComputation.class);

  /**
   * This method computes the state and the value of the hostname field
   * (nmaRequestedDnsHostName) on the current window.
   */
  public final Object[] compute( Vector<String> vCallers, Object cssWindow )
    {
    // The hostname field stays disabled with no value unless every check below passes, so any
    // early exit leaves the defaults in place.
    LOG.enter("HostnameComputation::compute", new Object[]{vCallers,cssWindow});
    
	// The three slots are read by position: enabled state, value, and the HAS_VALUE_RANGE state.
	Object[] retObjs = new Object[3];
	retObjs[0] = Boolean.FALSE;      // State of ComputedField is false
	retObjs[1] = null;               // Value of ComputedField
	retObjs[2] = new Integer(0);     // state of ComputedField.HAS_VALUE_RANGE

    XWindow wCssWindow = (XWindow) cssWindow;
    
    // The following algorithm is used to determine the value for the field
    // This field is editable when:
    //
    // 1. The domain name is not empty
    // 2. The CONVBR, VPM or CONV CM (CONVCM) is chosen
    //
        if(0 == wCssWindow.get_populating_window())
            {
            // Fetch the hostname field and check if the domain name
            // is empty
            String sLocalWindowName = wCssWindow.get_window_name();
            
            XField xMetaDataDnsDomainNameField = CSSUtilities.getField(sLocalWindowName, "nmaRequestedDnsDomainName");
            if (null != xMetaDataDnsDomainNameField)
              {
              XField xHostNameField = CSSUtilities.getField(sLocalWindowName, "nmaRequestedDnsHostName");
              if (null != xHostNameField)
                {
                // A domain field whose state is 0 counts as empty even when it holds text, so the
                // hostname is cleared in that case too.
                String sDomainName = xMetaDataDnsDomainNameField.get_current_value();

                // Reset the hostname if the domain name is empty or its field state is 0
                if (null == sDomainName ||
                    sDomainName.equals("") ||
                    0 == xMetaDataDnsDomainNameField.get_field_state())
                  {

                  // Set the state of the field
                  // Does not have a value range
                  // Set the value of the field to ""
                  retObjs[0] = Boolean.FALSE;
                  // The value is the empty string, not null, so the hostname is actively cleared
                  // rather than left untouched.
                  retObjs[1] = "";
                  retObjs[2] = new Integer(0);
                  // A cleared hostname also affects the system name, so it is refreshed here.
                  SysNameValidator.triggerSysNameUpdate(null);
                  }
                else
                  {
                  // The current hostname is passed back unchanged, so enabling the field keeps
                  // what the user typed.
                  String sHostName = xHostNameField.get_current_value();
 
                  String sDeviceName = MetadataAcquisitionService.getDeviceName();
                
                  // With no device name the field stays disabled and only a warning is logged.
                  if (null != sDeviceName)
                    {               
                    // If the device is VPM, Conventional Base Radio,
                    // or Conventional Central Manager,  then the 
                    // field is enabled
                    if (sDeviceName.equals("CONVBR") ||
                        sDeviceName.equals("CONVCM") ||
                        sDeviceName.equals("VPM"))
                      {
                      // Any other device keeps the disabled default, although the domain name is
                      // set.
                      retObjs[0] = Boolean.TRUE;
                      retObjs[1] = sHostName;
                      } 
                    }
                  else
                    {
                      LOG.warn("deviceName is null");
                    }
                  }
                }
              }
            }
    LOG.exit("HostnameComputation::compute", retObjs);
    return retObjs;
    }
  }

package css.metadata.common.validation;

import css.core.util.CSSUtilities;
import css.core.util.CssLogger;

import java.util.Iterator;
import java.util.Vector;

import pnm.config.configwindow.ComputationIfc;
import pnm.config.configwindow.XField;

/**
 * This class is used to compute should a change to the second SYSLOG field (nmaSyslogService2Fqdn)
 * be applied. The compute method determines should this change be applied based on the following
 * rule:
 *
 * 1. If SYSLOG (nmaSyslogServiceFqdn) is not among the calling fields, then the second
 *    SYSLOG field is disabled and has no value.
 * 
 */
public final class SyslogComputation implements ComputationIfc

  {
  private static final CssLogger LOG = CssLogger.getCssLogger( SyslogComputation.class );

  private static final String SYSLOG_FIELD_1 = "nmaSyslogServiceFqdn";
  private static final String SYSLOG_FIELD_2 = "nmaSyslogService2Fqdn";

  /**
   * This method computes the state and the value of the second SYSLOG field from the
   * calling field names and values.
   */
  public final Object[] compute( Vector<String> vCallers, Object cssWindow )
    {
    // Unlike the hostname computation, the default here is enabled with the value "0", but that
    // default is only returned when vCallers is null.
    LOG.enter("compute", new Object[]{vCallers, cssWindow});
    
    Object[] retObjs = new Object[3];
    retObjs[0] = Boolean.TRUE;      // State of ComputedField is true
    retObjs[1] = "0";                 // Value of ComputedField
    retObjs[2] = new Integer(0);     // state of ComputedField.HAS_VALUE_RANGE
    
    // field values passed back
    String syslog = null;
    String syslog2 = null;

    if ( null == vCallers )
      {
      LOG.error("compute - fields at SYSLOG tab are null");
      }
    else
      {
      // the list holds pairs of field name and field value
      Iterator iter = vCallers.iterator();
      String callingFieldName = null;
      while (iter.hasNext())
        {
        callingFieldName = (String)iter.next();
        // A trailing name with no value is logged and skipped instead of read past the end.
        if( iter.hasNext() )
          {
          // Only names containing a field name are matched; any other name leaves its value in the
          // iterator, so the next pass reads that value as a name.
          if (callingFieldName.equalsIgnoreCase( SYSLOG_FIELD_1 ))
            {
            syslog = (String)iter.next();
            }  
          else
            {
            if (callingFieldName.equalsIgnoreCase( SYSLOG_FIELD_2 ))
              {
              syslog2 = (String)iter.next();            
              }
            }
          }
        else
          {
          LOG.error("compute - unexpected situatuion");
          }
        }
      // With no first SYSLOG value among the callers, the second field is disabled and its value
      // is dropped.
      if(null == syslog)
        {
        retObjs[0] = Boolean.FALSE;
        retObjs[1] = null;
        }
      else
        {
        retObjs[0] = Boolean.TRUE;
        // The second field keeps its own caller value, which is null when it was not passed.
        retObjs[1] = syslog2;
        }
      }

    LOG.exit("compute", retObjs);
    
    return retObjs;
    }

  /**
   * At window start the second SYSLOG field is disabled when the first has no value; any exception
   * is only logged, so startup continues.
   */
  public static void initialSyslogValidation()
    {
    LOG.enter("initialSyslogValidation");
    try 
      { 
      XField xSyslogField1 =CSSUtilities.getField("network_services", SYSLOG_FIELD_1);
      XField xSyslogField2 =CSSUtilities.getField("network_services", SYSLOG_FIELD_2);
      if(null == xSyslogField1 ||
         null == xSyslogField2)
        {
        LOG.error("initialSyslogValidation - situatuion");
        }
      else
        {
        Object oSyslogValue = xSyslogField1.get_current_value();
        // Only a null value disables the field; an empty string leaves it enabled.
        if ( null == oSyslogValue)
          {
          // Disable the field 2
          CSSUtilities.disableField(xSyslogField2);
          }
        }
      } 
    catch (Exception e) 
      { 
      LOG.error("initialSyslogValidation - exception thrown", e);
      }
    LOG.exit("initialSyslogValidation");
    }
  }

package css.metadata.common_sc.validation_ivd.channel;

import css.core.util.CssLogger;
import css.metadata.common_sc.validation_ivd.IvdConstants;

import java.util.Vector;

import pnm.config.configwindow.ComputationIfc;

/**
 * The callback class to calculate the value of TDMA Tx Band Plan.
 */
public class TdmaTxBandPlanComputation implements ComputationIfc {

	private static final CssLogger LOG = CssLogger.getCssLogger(TdmaTxBandPlanComputation.class);
	
    private static final String DEFAULT_TDMA_BAND_PLAN = "3";
    private static final String NA_TDMA_BAND_PLAN = "255";
	
    /**
     * The value of return array. The array contains values of 3 elements: <br/>
     * (Boolean - type) State flag; <br/>
     * (String - type) Tx Band Plan ID. <br/>
     * (Integer - type) Left currently the value is 0; <br/>
     */
    @Override
    public Object[] compute(Vector v, Object source) {
    	LOG.enter("compute", new Object[] {v, source});
    	
    	String strAccType = "";
    	String strTdmaTxBandId = "";
    	
    	boolean bFlag = true;
    	
    	// The default result is {FALSE, "3", 0}. It is returned for a null vector, a malformed
    	// pair or an unknown access type.
    	Object[] arrRet = new Object[] {Boolean.FALSE, DEFAULT_TDMA_BAND_PLAN, new Integer(0)};
    	
    	if (null != v) {
    		for (int i=0; i< v.size() - 1; i+=2) {
    			try {
    				String strFieldName = (String)v.elementAt(i);
        			String strFieldValue = (String)v.elementAt(i+1);
        		
        			if (strFieldName.equals(IvdConstants.CHANNEL_ACCES_TYPE)) {
        				strAccType = strFieldValue;
        			} else if (strFieldName.equals(IvdConstants.CHAN_TDMA_TX_BAND_ELEM)) {
        				strTdmaTxBandId = strFieldValue;
        			}
        			
    			} catch (Exception e) {
    				LOG.error("compute - exception was thrown!", e);
    				bFlag = false;
    				break;
    			}
    		}
    		
    		if (bFlag == true) {
    			// For FDMA-only channels the Tx band plan field is disabled and keeps its current
    			// ID as it is. For dynamic or TDMA-only channels the field is enabled and a "255"
    			// (not applicable) ID is replaced by the default "3".
    			if (strAccType.equals(IvdConstants.CAT_FDMA_ONLY)) {
    				arrRet[0] = Boolean.FALSE;
	            	arrRet[1] = strTdmaTxBandId;
	            } else if (strAccType.equals(IvdConstants.CAT_DYNAMIC_CHANNEL) || strAccType.equals(IvdConstants.CAT_TDMA_ONLY)) {
	            	arrRet[0] = Boolean.TRUE;
                	if (NA_TDMA_BAND_PLAN.equals(strTdmaTxBandId)) {
	                	arrRet[1] = DEFAULT_TDMA_BAND_PLAN;
	                } else {
	                	arrRet[1] = strTdmaTxBandId;
	                }
	            }
    		}
    	}
    	
    	LOG.exit("compute", arrRet);
    	
        return arrRet;
    }

}

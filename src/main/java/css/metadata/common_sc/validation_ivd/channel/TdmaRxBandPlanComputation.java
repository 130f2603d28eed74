/*
 * Derives the value and editability of a channel's TDMA Rx band plan field from its sibling
 * fields. compute scans a Vector of alternating name/value pairs for four of them: access type,
 * explicit flag, Tx band id and Rx band id. It then returns {enabled flag, Rx band id, 0}. An
 * FDMA-only channel always gets a disabled field. A dynamic or TDMA-only channel gets an enabled
 * field only when explicit.
 */
package css.metadata.common_sc.validation_ivd.channel;

import css.core.util.CssConstants;
import css.core.util.CssLogger;
import css.metadata.common_sc.validation.channel.CommonChannelMappingValidator;
import css.metadata.common_sc.validation_ivd.IvdConstants;

import java.util.Vector;

import pnm.config.configwindow.ComputationIfc;

/**
 * The callback class to calculate the value of TDMA Rx Band Plan.
 */
public class TdmaRxBandPlanComputation implements ComputationIfc, CssConstants {

	private static final CssLogger LOG = CssLogger.getCssLogger(TdmaRxBandPlanComputation.class);
	
    private static final String DEFAULT_TDMA_BAND_PLAN = "3";
    private static final String NA_TDMA_BAND_PLAN = "255";
	
    /**
     * The value of return array. The array contains values of 3 elements: <br/>
     * (Boolean - type) State flag; <br/>
     * (String - type) Rx Band Plan ID. <br/>
     * (Integer - type) Left currently the value is 0; <br/>
     */
    @Override
    public Object[] compute(Vector v, Object source) {
    	LOG.enter("compute", new Object[] {v, source});
    	
    	String strAccType = "";
    	String strExplicitFlag = "";
    	String strTdmaRxBandId = "";
    	String strTdmaTxBandId = "";
    	
    	boolean bFlag = true;
    	
    	// Result returned unchanged when v is null, when the scan throws, or when the access type
    	// matches no code: disabled, "3", 0.
    	Object[] arrRet = new Object[] {Boolean.FALSE, DEFAULT_TDMA_BAND_PLAN, new Integer(0)};
    	
    	if (null != v) {
    		// Pairs are read at even indices and any trailing unpaired name is skipped; for size
    		// 5, i takes 0 and 2 only. A repeated name keeps its last value.
    		for (int i=0; i< v.size() - 1; i+=2) {
    			try {
    				// A non-String element throws ClassCastException and a null name throws
    				// NullPointerException; either stops the scan and leaves the defaults.
    				String strFieldName = (String)v.elementAt(i);
        			String strFieldValue = (String)v.elementAt(i+1);
        		
        			if (strFieldName.equals(IvdConstants.CHANNEL_ACCES_TYPE)) {
        				strAccType = strFieldValue;
        			} else if (strFieldName.equals("scChlExplicitFlag")) {
        				strExplicitFlag = strFieldValue;
        			} else if (strFieldName.equals(IvdConstants.CHAN_TDMA_TX_BAND_ELEM)) {
        				strTdmaTxBandId = strFieldValue;
        			} else if (strFieldName.equals(IvdConstants.CHAN_TDMA_RX_BAND_ELEM)) {
        				strTdmaRxBandId = strFieldValue;
        			}
        			
    			} catch (Exception e) {
    				LOG.error("compute - exception was thrown!", e);
    				bFlag = false;
    				break;
    			}
    		}
    		
    		if (bFlag == true) {
    			if (strAccType.equals(IvdConstants.CAT_FDMA_ONLY)) {
    				arrRet[0] = Boolean.FALSE;
	            	// For FDMA-only, the Rx id mirrors the Tx id, including "255".
	            	if (NA_TDMA_BAND_PLAN.equals(strTdmaTxBandId)) {
	            		arrRet[1] = NA_TDMA_BAND_PLAN;
	            	} else {
	            		arrRet[1] = strTdmaTxBandId;
	            	}
	            } else if (strAccType.equals(IvdConstants.CAT_DYNAMIC_CHANNEL) || strAccType.equals(IvdConstants.CAT_TDMA_ONLY)) {
	                if(strExplicitFlag.equals(CommonChannelMappingValidator.EXPLICIT)) {
	                    arrRet[0] = Boolean.TRUE;
	                	// For explicit channels the Rx id is kept unless the Tx id is "255". For
	                	// example, Tx "4" with Rx "5" gives "5", while Tx "255" with Rx "5" gives
	                	// "3".
	                	if (NA_TDMA_BAND_PLAN.equals(strTdmaTxBandId)) {
		                	arrRet[1] = DEFAULT_TDMA_BAND_PLAN;
		                } else {
		                	arrRet[1] = strTdmaRxBandId;
		                }
	                } else {
	                    arrRet[0] = Boolean.FALSE;
	                	// For implicit channels the Rx id follows the Tx id: Tx "4" gives "4", and
	                	// Tx "255" gives "3".
	                	if (NA_TDMA_BAND_PLAN.equals(strTdmaTxBandId)) {
		                	arrRet[1] = DEFAULT_TDMA_BAND_PLAN;
		                } else {
		                	arrRet[1] = strTdmaTxBandId;
		                }
	                }
	            }
    		}
    	}
    	
    	LOG.exit("compute", arrRet);
    	
        return arrRet;
    }

}

package css.metadata.common_sc.validation_ivd.channel;

import css.core.util.CSSUtilities;
import css.core.util.CssLogger;
import css.metadata.common_sc.validation.channel.CommonChannelMappingValidator;
import css.metadata.common_sc.validation.channel.CommonChannelMappingValidator.BandPlanElement;
import css.metadata.common_sc.validation.channel.CommonChannelMappingValidator.ChannelInfo;
import css.metadata.common_sc.validation.channel.ErrorTextProvider;
import css.metadata.common_sc.validation.channel.FdmaChannelMappingFactory;
import css.metadata.common_sc.validation.channel.FdmaChannelMappingFactory.FdmaOtaCalculator;
import css.metadata.common_sc.validation.channel.OtaCalculatorToolbox;
import css.metadata.common_sc.validation_ivd.IvdConstants;

import java.util.HashMap;

import pnm.config.configwindow.XField;

/**
 * Factory class to create RFSS channel mapping validators to use during channel address validation.
 * 
 */
public class IvdChannelMappingFactory
{
	private static final CssLogger LOG = CssLogger.getCssLogger(IvdChannelMappingFactory.class);

	/**
	 * Creates a channel mapping validation object corresponding to a FDMA channel, with both Tx and Rx
	 * frequency values expressed as unique implicit identifiers. This validator uses specific frequency band
	 * matcher to identify the frequency bands containing Tx and Rx frequency values
	 * 
	 * @param oChannelInfo
	 *            Container of all the channel and RFSS frequency/channel parameters to validate
	 * @param oTxFreqBandPlan
	 *            Band Plan corresponding to Tx frequency value
	 * @return the channel mapping validation object corresponding to a IVD implicit FDMA channel
	 */
	public static CommonChannelMappingValidator createFdmaImplicitMappingValidation
			(ChannelInfo oChannelInfo,
			 BandPlanElement oTxFreqBandPlan)
	{
		LOG.enter("createFdmaImplicitMappingValidation", 
				new Object[] {oChannelInfo, oTxFreqBandPlan});
		
		// Initialize Validator
		CommonChannelMappingValidator oValidation = 
			FdmaChannelMappingFactory.createFdmaImplicitMappingValidation(oChannelInfo, 
					   								                      oTxFreqBandPlan,
					   								                      new IvdChannelFrequencyBandMatcher());
		
		// IVD specific validation steps
		XField oTdmaConfigField =
			CSSUtilities.getField (IvdConstants.SITE_WINDOW_NAME, "scTdmaMode");
		
		// When the site window has no scTdmaMode field, the TDMA mode step is skipped and only an
		// error is logged. The validator is still returned.
		if (null != oTdmaConfigField)
		{
			// Create TDMA mode validation step
			oValidation.addValidationSteps (oValidation.new TdmaModeValidationStep (oChannelInfo.m_nTxFrequency,
					 				    								 			    935006250,
					 				    								 			    940993750,
													 				    				oChannelInfo.m_nRxFrequency,
													 				    				896006250,
													 				    				901993750,
													 				    				oTxFreqBandPlan,
													 				    				oTdmaConfigField.get_current_value()));
		}
		else
		{
			LOG.error("createFdmaImplicitMappingValidation - oTdmaConfigField not found");
		}
		
		// Set customized error text provider
		oValidation.setErrorTextProvider (new IvdErrorTextProvider());					        
		
		LOG.exit("createFdmaImplicitMappingValidation", oValidation);	
		
		return oValidation;
	}

	/**
	 * Creates a channel mapping validation object corresponding to a FDMA channel, with Tx frequency expressed
	 * as an explicit frequency value and Rx frequency expressed as an unique implicit identifier. 
	 * This validator uses specific frequency band matcher to identify the frequency bands containing 
	 * Tx and Rx frequency values
	 * 
	 * @param oChannelInfo
	 *            Container of all the channel and RFSS frequency/channel parameters to validate
	 * @param oTxFreqBandPlan
	 *            Band Plan corresponding to Tx explicitly defined frequency value
	 * @param oRxFreqBandPlan
	 *            Band Plan corresponding to Rx frequency value
	 * @return the channel mapping validation object corresponding to a IVD explicit FDMA channel
	 */
	public static CommonChannelMappingValidator createFdmaExplicitMappingValidation
			(ChannelInfo oChannelInfo,
			 BandPlanElement oTxFreqBandPlan,
			 BandPlanElement oRxFreqBandPlan)
	{
		LOG.enter("createFdmaExplicitMappingValidation", new Object[] {oChannelInfo, oTxFreqBandPlan});
		
		// Initialize Validator
		CommonChannelMappingValidator oValidation = 
			FdmaChannelMappingFactory.createFdmaExplicitMappingValidation(oChannelInfo, 
						   	                                              oTxFreqBandPlan,
						   	                                              oRxFreqBandPlan,
						   	                                              new IvdChannelFrequencyBandMatcher());

		// IVD specific validation steps
		XField oTdmaConfigField =
			CSSUtilities.getField (IvdConstants.SITE_WINDOW_NAME, "scTdmaMode");
		
		if (null != oTdmaConfigField)
		{
			// Create TDMA mode validation step
			oValidation.addValidationSteps (oValidation.new TdmaModeValidationStep (oChannelInfo.m_nTxFrequency,
					 				    								 			    935006250,
					 				    								 			    940993750,
													 				    				oChannelInfo.m_nRxFrequency,
													 				    				896006250,
													 				    				901993750,
													 				    				oTxFreqBandPlan,
													 				    				oTdmaConfigField.get_current_value()));
		}
		else
		{
			LOG.error("createFdmaExplicitMappingValidation - oTdmaConfigField not found");
		}
		
		// Set customized error text provider
		oValidation.setErrorTextProvider (new IvdErrorTextProvider());					        

		LOG.exit("createFdmaExplicitMappingValidation", oValidation);	
		
		return oValidation;
	}

	/**
	 * Creates a channel mapping validation object corresponding to a TDMA channel, with both Tx and Rx
	 * frequency values expressed as unique implicit identifiers. Moreover, the "n" TDMA slots corresponding to 
	 * Tx only channels are processed as independent channels. Finally, this validator uses specific 
	 * frequency band matcher to identify the frequency bands containing Tx and Rx frequency values
	 * 
	 * @param oChannelInfo
	 *            Container of all the channel and RFSS frequency/channel parameters to validate
	 * @param oTxFreqBandPlan
	 *            Band Plan corresponding to Tx frequency value
	 * @param oRxFreqBandPlan
	 *            Band Plan corresponding to Rx frequency value
	 * @return the channel mapping validation object corresponding to a IVD implicit TDMA channel
	 */
	public static CommonChannelMappingValidator createTdmaImplicitMappingValidation
			(ChannelInfo oChannelInfo,
			 BandPlanElement oTxFreqBandPlan,
			 BandPlanElement oRxFreqBandPlan)
	{
		LOG.enter("createTdmaImplicitMappingValidation", 
				new Object[] {oChannelInfo, oTxFreqBandPlan, oRxFreqBandPlan});
		
		// Initialize validator
		CommonChannelMappingValidator oValidation = new CommonChannelMappingValidator();
		
		// Add band plan enabled state validation steps to check all related band plans
		oValidation.addValidationSteps (oValidation.new BandPlanEnabledValidationStep(oTxFreqBandPlan));
		// In implicit TDMA the Tx band plan must be of type 1 and the Rx band plan of type 2. Both
		// are checked against m_nTxFrequency, including the Rx plan's base frequency, matching
		// step and OTA step.
		oValidation.addValidationSteps (oValidation.new BandPlanEnabledValidationStep(oRxFreqBandPlan));

		// Add band plan type validation steps to check all related band plans type (1 = FDMA, 2 = TDMA)
		oValidation.addValidationSteps (oValidation.new BandPlanTypeValidationStep(CommonChannelMappingValidator.FDMA, oTxFreqBandPlan));
		oValidation.addValidationSteps (oValidation.new BandPlanTypeValidationStep(CommonChannelMappingValidator.TDMA, oRxFreqBandPlan));

		// Add base frequency validation steps to check if all related base frequencies non zero values
		oValidation.addValidationSteps (oValidation.new BaseFrequencyValidationStep (oChannelInfo.m_nTxFrequency, oTxFreqBandPlan));
		oValidation.addValidationSteps (oValidation.new BaseFrequencyValidationStep (oChannelInfo.m_nTxFrequency, oRxFreqBandPlan));
		
		// Add matching base frequency validation steps to check if Tx frequency is part of the corresponding band plan
		IvdChannelFrequencyBandMatcher oFrequencyBandMatcher = new IvdChannelFrequencyBandMatcher();
		
		oValidation.addValidationSteps (oValidation.new MatchingBaseFrequencyBandValidationStep (oChannelInfo.m_nTxFrequency, oTxFreqBandPlan, oFrequencyBandMatcher));
		oValidation.addValidationSteps (oValidation.new MatchingBaseFrequencyBandValidationStep (oChannelInfo.m_nTxFrequency, oRxFreqBandPlan, oFrequencyBandMatcher));
		
		// Add RX/TX offset validation steps to verify if offset between Tx and RX frequencies is valid
		oValidation.addValidationSteps (oValidation.new RxToTxOffsetValidationStep (oChannelInfo.m_nTxFrequency, oChannelInfo.m_nRxFrequency, oTxFreqBandPlan));
		// This second offset step compares the same Tx/Rx frequency pair against the Rx band plan.
		oValidation.addValidationSteps (oValidation.new RxToTxOffsetValidationStep (oChannelInfo.m_nTxFrequency, oChannelInfo.m_nRxFrequency, oRxFreqBandPlan));
		
		// Create OTA calculator for Tx band plan
		FdmaOtaCalculator oFdmaOtaCalculator = new FdmaOtaCalculator (oChannelInfo);

		// Add OTA boundaries validation step for Tx FDMA band plan
		oValidation.addValidationSteps(oValidation.new OtaValidationStep (oChannelInfo.m_nTxFrequency, oTxFreqBandPlan, oFdmaOtaCalculator));

		// Create OTA calculator for Rx band plan
		TdmaOtaCalculator oTdmaOtaCalculator = new TdmaOtaCalculator (oChannelInfo);

		// Add OTA boundaries validation step for Rx TDMA band plan
		oValidation.addValidationSteps(oValidation.new OtaValidationStep (oChannelInfo.m_nTxFrequency, oRxFreqBandPlan, oTdmaOtaCalculator));

		// IVD specific validation steps
		XField oTdmaConfigField =
			CSSUtilities.getField (IvdConstants.SITE_WINDOW_NAME, "scTdmaMode");
		
		if (null != oTdmaConfigField)
		{
			// Create TDMA mode validation step
			oValidation.addValidationSteps (oValidation.new TdmaModeValidationStep (oChannelInfo.m_nTxFrequency,
					 				    								 			    935006250,
					 				    								 			    940993750,
													 				    				oChannelInfo.m_nRxFrequency,
													 				    				896006250,
													 				    				901993750,
													 				    				oTxFreqBandPlan,
													 				    				oTdmaConfigField.get_current_value()));
		}
		else
		{
			LOG.error("createTdmaImplicitMappingValidation - oTdmaConfigField not found");
		}
        
		// Set customized error text provider
		oValidation.setErrorTextProvider (new IvdErrorTextProvider());					        
		
		LOG.exit("createTdmaImplicitMappingValidation", oValidation);	
		
		return oValidation;
	}

	/**
	 * Creates a channel mapping validation object corresponding to a TDMA channel, with both Tx and Rx
	 * frequency values expressed as explicit frequencies. Moreover, the "n" TDMA slots corresponding to 
	 * Tx only channels are processed as independent channels. Finally, this validator uses specific 
	 * frequency band matcher to identify the frequency bands containing Tx and Rx frequency values
	 * 
	 * @param oChannelInfo
	 *            Container of all the channel and RFSS frequency/channel parameters to validate
	 * @param oTxFdmaFreqBandPlan
	 *            Band Plan corresponding to explicitly defined Tx FDMA frequency value
	 * @param oTxTdmaFreqBandPlan
	 *            Band Plan corresponding to explicitly defined Tx TDMA frequency value
	 * @param oRxFdmaFreqBandPlan
	 *            Band Plan corresponding to explicitly defined Rx FDMA frequency value
	 * @param oRxTdmaFreqBandPlan
	 *            Band Plan corresponding to explicitly defined Rx TDMA frequency value
	 * @return the channel mapping validation object corresponding to a IVD explicit TDMA channel
	 */
	public static CommonChannelMappingValidator createTdmaExplicitMappingValidation
			(ChannelInfo oChannelInfo,
			 BandPlanElement oTxFdmaFreqBandPlan,
			 BandPlanElement oTxTdmaFreqBandPlan,
			 BandPlanElement oRxFdmaFreqBandPlan,
	         BandPlanElement oRxTdmaFreqBandPlan)
	{
		LOG.enter("createTdmaExplicitMappingValidation", 
				new Object[] {oChannelInfo, oTxFdmaFreqBandPlan, oTxTdmaFreqBandPlan, oRxFdmaFreqBandPlan, oRxTdmaFreqBandPlan});
		
		// Initialize validator
		CommonChannelMappingValidator oValidation = new CommonChannelMappingValidator();
		
		// Add band plan enabled state validation steps to check all related band plans
		oValidation.addValidationSteps (oValidation.new BandPlanEnabledValidationStep(oTxFdmaFreqBandPlan));
		// The four band plans are checked in a fixed order: Tx FDMA, Tx TDMA, Rx FDMA, Rx TDMA.
		// Type 1 is expected for the FDMA plans and type 2 for the TDMA plans.
		oValidation.addValidationSteps (oValidation.new BandPlanEnabledValidationStep(oTxTdmaFreqBandPlan));
		oValidation.addValidationSteps (oValidation.new BandPlanEnabledValidationStep(oRxFdmaFreqBandPlan));
		oValidation.addValidationSteps (oValidation.new BandPlanEnabledValidationStep(oRxTdmaFreqBandPlan));

		// Add band plan type validation steps to check all related band plans type (1 = FDMA, 2 = TDMA)
		oValidation.addValidationSteps (oValidation.new BandPlanTypeValidationStep(CommonChannelMappingValidator.FDMA, oTxFdmaFreqBandPlan));
		oValidation.addValidationSteps (oValidation.new BandPlanTypeValidationStep(CommonChannelMappingValidator.TDMA, oTxTdmaFreqBandPlan));
		oValidation.addValidationSteps (oValidation.new BandPlanTypeValidationStep(CommonChannelMappingValidator.FDMA, oRxFdmaFreqBandPlan));
		oValidation.addValidationSteps (oValidation.new BandPlanTypeValidationStep(CommonChannelMappingValidator.TDMA, oRxTdmaFreqBandPlan));

		// Add base frequency validation steps to check if all related base frequencies non zero values
		oValidation.addValidationSteps (oValidation.new BaseFrequencyValidationStep (oChannelInfo.m_nTxFrequency, oTxFdmaFreqBandPlan));
		oValidation.addValidationSteps (oValidation.new BaseFrequencyValidationStep (oChannelInfo.m_nTxFrequency, oTxTdmaFreqBandPlan));
		oValidation.addValidationSteps (oValidation.new BaseFrequencyValidationStep (oChannelInfo.m_nRxFrequency, oRxFdmaFreqBandPlan));
		oValidation.addValidationSteps (oValidation.new BaseFrequencyValidationStep (oChannelInfo.m_nRxFrequency, oRxTdmaFreqBandPlan));
		
		// Add matching base frequency validation steps to check if Tx/Rx FDMA frequencies are part of the corresponding band plan
		IvdChannelFrequencyBandMatcher oFrequencyBandMatcher = new IvdChannelFrequencyBandMatcher();
		
		oValidation.addValidationSteps (oValidation.new MatchingBaseFrequencyBandValidationStep (oChannelInfo.m_nTxFrequency, oTxFdmaFreqBandPlan, oFrequencyBandMatcher));
		oValidation.addValidationSteps (oValidation.new MatchingBaseFrequencyBandValidationStep (oChannelInfo.m_nTxFrequency, oTxTdmaFreqBandPlan, oFrequencyBandMatcher));
		oValidation.addValidationSteps (oValidation.new MatchingBaseFrequencyBandValidationStep (oChannelInfo.m_nRxFrequency, oRxFdmaFreqBandPlan, oFrequencyBandMatcher));
		oValidation.addValidationSteps (oValidation.new MatchingBaseFrequencyBandValidationStep (oChannelInfo.m_nRxFrequency, oRxTdmaFreqBandPlan, oFrequencyBandMatcher));
		
		// Create OTA calculator for Tx FDMA band plan
		FdmaOtaCalculator oFdmaOtaCalculator = new FdmaOtaCalculator (oChannelInfo);

		// Add OTA boundaries validation step for Tx FDMA band plan
		oValidation.addValidationSteps(oValidation.new OtaValidationStep (oChannelInfo.m_nTxFrequency, oTxFdmaFreqBandPlan, oFdmaOtaCalculator));

		// Create OTA calculator for Tx TDMA band plan
		TdmaOtaCalculator oTdmaOtaCalculator = new TdmaOtaCalculator (oChannelInfo);

		// Add OTA boundaries validation step for Tx TDMA band plan
		oValidation.addValidationSteps(oValidation.new OtaValidationStep (oChannelInfo.m_nTxFrequency, oTxTdmaFreqBandPlan, oTdmaOtaCalculator));

		// Add OTA boundaries validation step for Rx FDMA band plan
		oValidation.addValidationSteps(oValidation.new OtaValidationStep (oChannelInfo.m_nRxFrequency, oRxFdmaFreqBandPlan, oFdmaOtaCalculator));

		// Add OTA boundaries validation step for Rx TDMA band plan
		oValidation.addValidationSteps(oValidation.new OtaValidationStep (oChannelInfo.m_nRxFrequency, oRxTdmaFreqBandPlan, oTdmaOtaCalculator));
		
		// IVD specific validation steps
		XField oTdmaConfigField =
			CSSUtilities.getField (IvdConstants.SITE_WINDOW_NAME, "scTdmaMode");
		
		if (null != oTdmaConfigField)
		{
			// Create TDMA mode validation step
			oValidation.addValidationSteps (oValidation.new TdmaModeValidationStep (oChannelInfo.m_nTxFrequency,
					 				    								 			    935006250,
					 				    								 			    940993750,
													 				    				oChannelInfo.m_nRxFrequency,
													 				    				896006250,
													 				    				901993750,
													 				    				oTxFdmaFreqBandPlan,
													 				    				oTdmaConfigField.get_current_value()));
		}
		else
		{
			LOG.error("createTdmaExplicitMappingValidation - oTdmaConfigField not found");
		}
        
		// Set customized error text provider
		oValidation.setErrorTextProvider (new IvdErrorTextProvider());					        
		
		LOG.exit("createTdmaExplicitMappingValidation", oValidation);	
		
		return oValidation;
	}
		
	/**
	 * This provider maps the numeric channel and frequency type codes to the labels used in error
	 * text. A code with no entry maps to null.
	 */
	protected static class IvdErrorTextProvider extends ErrorTextProvider
	{
		private static final CssLogger LOG = CssLogger.getCssLogger(IvdErrorTextProvider.class);
		
		/**
		 * Channel types and TxRx frequency types mapping
		 */
		protected static HashMap<String, String> c_listChannelTypes = new HashMap<String, String>();
		
		protected static HashMap<String, String> c_listFrequencyTypes = new HashMap<String, String>();
	
		/**
		 * The maps are filled once, when the class loads, and are keyed by the decimal string of
		 * the code. For example, code 2 becomes "2", which maps to "TDMA".
		 */
		static
		{
			c_listChannelTypes.put(Integer.toString (CommonChannelMappingValidator.FDMA), "FDMA");
			c_listChannelTypes.put(Integer.toString (CommonChannelMappingValidator.TDMA), "TDMA");
		
			c_listFrequencyTypes.put(Integer.toString (CommonChannelMappingValidator.TX_ELEM), "Tx");
			c_listFrequencyTypes.put(Integer.toString (CommonChannelMappingValidator.RX_ELEM), "Rx");
		}	
		
		@Override
		protected String getFdmaTdma (final int nChannelType)
		{
			LOG.enter("getFdmaTdma", new Object[] {Integer.toString (nChannelType)});
			
			String strChannelType = c_listChannelTypes.get(Integer.toString (nChannelType));
		
			LOG.exit("getFdmaTdma", strChannelType);
			
			return strChannelType;
		}
		
		@Override
		protected String getTxRx (final int nTxRxType)
		{
			LOG.enter("getTxRx", new Object[] {Integer.toString (nTxRxType)});
			
			String strTxRxType = c_listFrequencyTypes.get(Integer.toString (nTxRxType));

			LOG.exit("getTxRx", strTxRxType);
			
			return strTxRxType;
		}
		
	}

	/**
	 * This calculator works out OTA channel numbers for a two-slot TDMA band plan. Each physical
	 * channel n gives the slot numbers 2n and 2n+1.
	 */
	public static class TdmaOtaCalculator extends OtaCalculatorToolbox
	{
		private static final CssLogger LOG = CssLogger.getCssLogger(TdmaOtaCalculator.class);		
		
		/**
		 * TDMA slots per physical channel 
		 */
		protected static int NUMBER_OF_SLOTS = 2;
		
		/**
		 * Constructor
		 */
		public TdmaOtaCalculator(ChannelInfo oChannelInfo)
		{
			super(oChannelInfo);
			
			LOG.enter("TdmaOtaCalculator", new Object[] {oChannelInfo});

			// Updates the OTA calculator type (TDMA)
			m_nOtaCalculatorType = CommonChannelMappingValidator.TDMA;
			
			LOG.exit("TdmaOtaCalculator");			
		}	
		
		/**
		 * {@inheritDoc}
		 */
		@Override
		public boolean calculate(final int nFrequency, final BandPlanElement oBandPlanElem)
		{
			LOG.enter("calculate", new Object[] {Integer.toString(nFrequency), oBandPlanElem});			
			
			boolean bResult = false;
			
			// Integer division gives the channel index and the remainder tells whether the
			// frequency lies exactly on the channel grid. For example, base 100, spacing 25 and
			// frequency 175 give index 3 with remainder 0, so the slots are 6 and 7. A channel
			// spacing of 0 would throw ArithmeticException here.
			int nFrequencyModulo = (nFrequency - oBandPlanElem.m_nBaseFrequency) % oBandPlanElem.m_nChannelSpacing;		
			int nOtaChannelNumber = (nFrequency - oBandPlanElem.m_nBaseFrequency) / oBandPlanElem.m_nChannelSpacing;

			int nTxOtaChannelNumber1 = 0 + (NUMBER_OF_SLOTS * nOtaChannelNumber) ;
			int nTxOtaChannelNumber2 = 1 + (NUMBER_OF_SLOTS * nOtaChannelNumber) ;

			if (0 == nFrequencyModulo)
			{
				// Both slot numbers must be at most MAX_OTA_CHANNEL_NUMBER. Otherwise the result is
				// false and the table is left unchanged.
				if((nTxOtaChannelNumber1 <= MAX_OTA_CHANNEL_NUMBER) && (nTxOtaChannelNumber2 <= MAX_OTA_CHANNEL_NUMBER))
				{				
					// A Tx band plan stores the slots at the Tx TDMA slot indices, otherwise at the Rx ones
					if (CommonChannelMappingValidator.TX_ELEM == oBandPlanElem.m_nBandPlanType)
					{
						m_tabOtaChannelNumbers[ChannelInfo.TX_TDMA_SLOT1_OTA] = nTxOtaChannelNumber1;
						m_tabOtaChannelNumbers[ChannelInfo.TX_TDMA_SLOT2_OTA] = nTxOtaChannelNumber2;
					}
					else
					{
						m_tabOtaChannelNumbers[ChannelInfo.RX_TDMA_SLOT1_OTA] = nTxOtaChannelNumber1;
						m_tabOtaChannelNumbers[ChannelInfo.RX_TDMA_SLOT2_OTA] = nTxOtaChannelNumber2;
					}
						
					bResult = true;
				}
			}
			
			LOG.exit("calculate", Boolean.toString(bResult));
			
			return bResult;			
		}
	}	
}

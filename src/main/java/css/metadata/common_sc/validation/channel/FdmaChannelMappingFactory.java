package css.metadata.common_sc.validation.channel;

import css.core.util.CssLogger;
import css.metadata.common_sc.validation.channel.CommonChannelMappingValidator.BandPlanElement;
import css.metadata.common_sc.validation.channel.CommonChannelMappingValidator.ChannelInfo;

/**
 * Factory class to create FDMA channel mapping validators, common to all systems. The system's own
 * frequency bands are given by a ChannelFrequencyBandMatcher.
 */
public class FdmaChannelMappingFactory
{
  private static final CssLogger LOG = CssLogger.getCssLogger(FdmaChannelMappingFactory.class);

  /**
   * Creates the validator of an FDMA channel whose Rx frequency is implied by the Tx frequency and
   * the Tx band plan's offset.
   */
  public static CommonChannelMappingValidator createFdmaImplicitMappingValidation
      (ChannelInfo oChannelInfo,
       BandPlanElement oTxFreqBandPlan,
       ChannelFrequencyBandMatcher oMatcher)
    {
    LOG.enter("createFdmaImplicitMappingValidation", new Object[] {oChannelInfo, oTxFreqBandPlan, oMatcher});

    // The order of the steps sets which error is reported. A disabled TDMA plan reports the
    // disabled text, not the type text.
    CommonChannelMappingValidator oValidation = new CommonChannelMappingValidator();

    oValidation.addValidationSteps(oValidation.new BandPlanEnabledValidationStep(oTxFreqBandPlan));
    oValidation.addValidationSteps(oValidation.new BandPlanTypeValidationStep(CommonChannelMappingValidator.FDMA, oTxFreqBandPlan));
    // calculate accepts a frequency below the base: base - 12 500 gives -1 with remainder 0. This
    // step therefore has to come ahead of the OTA step.
    oValidation.addValidationSteps(oValidation.new BaseFrequencyValidationStep(oChannelInfo.m_nTxFrequency, oTxFreqBandPlan));
    oValidation.addValidationSteps(oValidation.new MatchingBaseFrequencyBandValidationStep(oChannelInfo.m_nTxFrequency, oTxFreqBandPlan, oMatcher));
    // Only the implicit channel checks Rx = Tx + offset, for example 851 250 000 - 45 000 000 =
    // 806 250 000.
    oValidation.addValidationSteps(oValidation.new RxToTxOffsetValidationStep(oChannelInfo.m_nTxFrequency, oChannelInfo.m_nRxFrequency, oTxFreqBandPlan));
    oValidation.addValidationSteps(oValidation.new OtaValidationStep(oChannelInfo.m_nTxFrequency, oTxFreqBandPlan, new FdmaOtaCalculator(oChannelInfo)));

    LOG.exit("createFdmaImplicitMappingValidation", oValidation);

    return oValidation;
    }

  /**
   * Creates the validator of an FDMA channel whose Tx and Rx frequencies each have their own band
   * plan.
   */
  public static CommonChannelMappingValidator createFdmaExplicitMappingValidation
      (ChannelInfo oChannelInfo,
       BandPlanElement oTxFreqBandPlan,
       BandPlanElement oRxFreqBandPlan,
       ChannelFrequencyBandMatcher oMatcher)
    {
    LOG.enter("createFdmaExplicitMappingValidation", new Object[] {oChannelInfo, oTxFreqBandPlan, oRxFreqBandPlan, oMatcher});

    CommonChannelMappingValidator oValidation = new CommonChannelMappingValidator();

    oValidation.addValidationSteps(oValidation.new BandPlanEnabledValidationStep(oTxFreqBandPlan));
    oValidation.addValidationSteps(oValidation.new BandPlanEnabledValidationStep(oRxFreqBandPlan));

    oValidation.addValidationSteps(oValidation.new BandPlanTypeValidationStep(CommonChannelMappingValidator.FDMA, oTxFreqBandPlan));
    oValidation.addValidationSteps(oValidation.new BandPlanTypeValidationStep(CommonChannelMappingValidator.FDMA, oRxFreqBandPlan));

    oValidation.addValidationSteps(oValidation.new BaseFrequencyValidationStep(oChannelInfo.m_nTxFrequency, oTxFreqBandPlan));
    oValidation.addValidationSteps(oValidation.new BaseFrequencyValidationStep(oChannelInfo.m_nRxFrequency, oRxFreqBandPlan));

    oValidation.addValidationSteps(oValidation.new MatchingBaseFrequencyBandValidationStep(oChannelInfo.m_nTxFrequency, oTxFreqBandPlan, oMatcher));
    oValidation.addValidationSteps(oValidation.new MatchingBaseFrequencyBandValidationStep(oChannelInfo.m_nRxFrequency, oRxFreqBandPlan, oMatcher));

    // One calculator serves both plans and picks the slot from each plan's type. The Tx number
    // lands at TX_FDMA_OTA and the Rx number at RX_FDMA_OTA of the same channel table.
    FdmaOtaCalculator oFdmaOtaCalculator = new FdmaOtaCalculator(oChannelInfo);

    oValidation.addValidationSteps(oValidation.new OtaValidationStep(oChannelInfo.m_nTxFrequency, oTxFreqBandPlan, oFdmaOtaCalculator));
    // The slot follows the plan's type, not the frequency passed, so an Rx plan typed TX_ELEM
    // would overwrite the Tx number.
    oValidation.addValidationSteps(oValidation.new OtaValidationStep(oChannelInfo.m_nRxFrequency, oRxFreqBandPlan, oFdmaOtaCalculator));

    LOG.exit("createFdmaExplicitMappingValidation", oValidation);

    return oValidation;
    }

  /**
   * This calculator works out the OTA channel number of a frequency in an FDMA band plan: the
   * number of channel spacings between the band plan's base frequency and the frequency.
   */
  public static class FdmaOtaCalculator extends OtaCalculatorToolbox
  {
    private static final CssLogger LOG = CssLogger.getCssLogger(FdmaOtaCalculator.class);

    public FdmaOtaCalculator(ChannelInfo oChannelInfo)
      {
      // super keeps the channel's own array, so the numbers written here are read back from
      // oChannelInfo.
      super(oChannelInfo);

      LOG.enter("FdmaOtaCalculator", new Object[] {oChannelInfo});

      // Updates the OTA calculator type (FDMA)
      m_nOtaCalculatorType = CommonChannelMappingValidator.FDMA;

      LOG.exit("FdmaOtaCalculator");
      }

    /**
     * The number is valid only on the channel grid and up to MAX_OTA_CHANNEL_NUMBER; it is
     * written at TX_FDMA_OTA for a Tx band plan, else at RX_FDMA_OTA.
     */
    public boolean calculate(final int nFrequency, final BandPlanElement oBandPlanElem)
      {
      LOG.enter("calculate", new Object[] {Integer.toString(nFrequency), oBandPlanElem});

      boolean bResult = false;

      // Example: 851 256 250 on a base of 851 000 000 leaves 256 250 % 12 500 = 6 250, off the
      // grid. A zero spacing throws ArithmeticException.
      int nFrequencyModulo = (nFrequency - oBandPlanElem.m_nBaseFrequency) % oBandPlanElem.m_nChannelSpacing;
      int nOtaChannelNumber = (nFrequency - oBandPlanElem.m_nBaseFrequency) / oBandPlanElem.m_nChannelSpacing;

      // The upper bound is inclusive: 4 094 * 12 500 = 51 175 000 Hz above the base still passes.
      if ((0 == nFrequencyModulo) && (nOtaChannelNumber <= MAX_OTA_CHANNEL_NUMBER))
        {
        if (CommonChannelMappingValidator.TX_ELEM == oBandPlanElem.m_nBandPlanType)
          {
          m_tabOtaChannelNumbers[ChannelInfo.TX_FDMA_OTA] = nOtaChannelNumber;
          }
        else
          {
          m_tabOtaChannelNumbers[ChannelInfo.RX_FDMA_OTA] = nOtaChannelNumber;
          }

        bResult = true;
        }

      LOG.exit("calculate", Boolean.toString(bResult));

      return bResult;
      }
  }
}

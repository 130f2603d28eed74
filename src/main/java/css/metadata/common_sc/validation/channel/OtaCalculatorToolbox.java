package css.metadata.common_sc.validation.channel;

import css.core.util.CssLogger;
import css.metadata.common_sc.validation.channel.CommonChannelMappingValidator.BandPlanElement;
import css.metadata.common_sc.validation.channel.CommonChannelMappingValidator.ChannelInfo;

/**
 * Base class of the OTA channel number calculators. The numbers are written into the OTA table of
 * the ChannelInfo given to the constructor.
 */
public abstract class OtaCalculatorToolbox
{
  private static final CssLogger LOG = CssLogger.getCssLogger(OtaCalculatorToolbox.class);

  /**
   * Highest valid OTA channel number
   */
  protected static final int MAX_OTA_CHANNEL_NUMBER = 4094;

  protected int[] m_tabOtaChannelNumbers = null;
  /**
   * Stays 0 until a subclass sets it, and FdmaOtaCalculator sets FDMA.
   */
  protected int   m_nOtaCalculatorType   = 0;

  protected OtaCalculatorToolbox(ChannelInfo oChannelInfo)
    {
    LOG.enter("OtaCalculatorToolbox", new Object[] {oChannelInfo});

    // The array itself is kept, not a copy, so calculate writes straight into the channel's table.
    m_tabOtaChannelNumbers = oChannelInfo.m_tabOtaChannelNumbers;

    LOG.exit("OtaCalculatorToolbox");
    }

  /**
   * Calculates the OTA channel numbers of the frequency in the band plan.
   * @return false, with nothing written, when the frequency has no valid OTA channel number
   */
  public abstract boolean calculate(int nFrequency, BandPlanElement oBandPlanElem);

  public int getOtaCalculatorType()
    {
    LOG.enter("getOtaCalculatorType");
    LOG.exit("getOtaCalculatorType", Integer.toString(m_nOtaCalculatorType));
    return m_nOtaCalculatorType;
    }
}

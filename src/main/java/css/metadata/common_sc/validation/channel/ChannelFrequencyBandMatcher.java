package css.metadata.common_sc.validation.channel;

import css.metadata.common_sc.validation.channel.CommonChannelMappingValidator.BandPlanElement;

/**
 * Matches channel frequencies and band plans against the frequency bands of a system.
 */
public interface ChannelFrequencyBandMatcher
{
  /**
   * @return true when one frequency band range holds both the frequency and the base frequency
   */
  boolean checkFrequencyAgainstBaseFrequencyBand(int nFrequency, int nBaseFrequency);

  /**
   * @return true when the band plan's Tx/Rx offset is the one of the band holding its base frequency
   */
  boolean checkTxRxOffset(BandPlanElement oBandPlan);
}

package css.metadata.common_sc.validation_ivd.channel;

import css.core.util.CssLogger;
import css.metadata.common_sc.validation.channel.ChannelFrequencyBandMatcher;
import css.metadata.common_sc.validation.channel.CommonChannelMappingValidator.BandPlanElement;

/**
 * Frequency band matcher of the IVD frequency bands (700, 800 and 900 MHz). Frequencies are in Hz
 * and the ranges are inclusive; the Tx/Rx offset of a band is its Rx frequency minus its Tx
 * frequency.
 */
public class IvdChannelFrequencyBandMatcher implements ChannelFrequencyBandMatcher
{
	private static final CssLogger LOG = CssLogger.getCssLogger(IvdChannelFrequencyBandMatcher.class);

	/**
	 * One row a band: lowest and highest Tx frequency, lowest and highest Rx frequency, Tx/Rx offset
	 */
	protected static final int[][] c_tabFrequencyBands =
	{
		{769000000, 775000000, 799000000, 805000000,  30000000},
		{851000000, 869000000, 806000000, 824000000, -45000000},
		{935000000, 941000000, 896000000, 902000000, -39000000}
	};

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean checkFrequencyAgainstBaseFrequencyBand(final int nFrequency, final int nBaseFrequency)
	{
		LOG.enter("checkFrequencyAgainstBaseFrequencyBand",
				new Object[] {Integer.toString(nFrequency), Integer.toString(nBaseFrequency)});

		boolean bResult = false;

		for (int[] tabBand : c_tabFrequencyBands)
		{
			// The Tx range starts at index 0, the Rx range at index 2
			for (int nRange = 0; nRange <= 2; nRange += 2)
			{
				// Both must lie in the same range of the same band. A frequency of 935 250 000
				// against a base of 851 000 000 fails.
				if (isInRange(nFrequency, tabBand, nRange) && isInRange(nBaseFrequency, tabBand, nRange))
				{
					// There is no break, and a match cannot be undone by a later band.
					bResult = true;
				}
			}
		}

		LOG.exit("checkFrequencyAgainstBaseFrequencyBand", Boolean.toString(bResult));

		return bResult;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean checkTxRxOffset(final BandPlanElement oBandPlan)
	{
		LOG.enter("checkTxRxOffset", new Object[] {oBandPlan});

		boolean bResult = false;

		for (int[] tabBand : c_tabFrequencyBands)
		{
			// The base frequency may lie in either range, but the offset must equal the band's.
			// The rows agree with this: 769 + 30 = 799, 851 - 45 = 806 and 935 - 39 = 896 MHz.
			if ((isInRange(oBandPlan.m_nBaseFrequency, tabBand, 0) || isInRange(oBandPlan.m_nBaseFrequency, tabBand, 2))
				&& (tabBand[4] == oBandPlan.m_nOffset))
			{
				bResult = true;
			}
		}

		LOG.exit("checkTxRxOffset", Boolean.toString(bResult));

		return bResult;
	}

	/**
	 * Checks if the frequency lies in the band's range that starts at index nRange
	 */
	private static boolean isInRange(final int nFrequency, final int[] tabBand, final int nRange)
	{
		LOG.enter("isInRange", new Object[] {Integer.toString(nFrequency), Integer.toString(nRange)});

		// Both ends are inclusive, so 869 000 000 still lies in the 800 MHz Tx range.
		boolean bResult = (nFrequency >= tabBand[nRange]) && (nFrequency <= tabBand[nRange + 1]);

		LOG.exit("isInRange", Boolean.toString(bResult));

		return bResult;
	}
}

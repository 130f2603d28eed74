/*
 * Checks the TDMA Tx and Rx band plan computations on an empty channel window. Each call gets
 * alternating field names and values and returns a flag, the band id value and 0.
 */
package css.metadata.common_sc.validation_ivd.channel;

import static org.junit.Assert.assertArrayEquals;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

import pnm.config.configwindow.XWindow;

public class TdmaBandPlanComputationTest
{
	private final XWindow m_oChannelWindow = new XWindow("channel", 0);

	private static Vector<String> callers(String... tabNamesAndValues)
	{
		return new Vector<String>(Arrays.asList(tabNamesAndValues));
	}

	@Test
	public void txBandPlanFollowsAccessType()
	{
		// Access type 3 is expected to turn the flag on and give 3 as the value, in place of the
		// 255 passed. Access type 1 turns it off and keeps the given id 4.
		assertArrayEquals(new Object[] {Boolean.TRUE, "3", 0}, new TdmaTxBandPlanComputation().compute(
				callers("scChannelAccessType", "3", "scTDMAChlTxBandId", "255"), m_oChannelWindow));
		assertArrayEquals(new Object[] {Boolean.FALSE, "4", 0}, new TdmaTxBandPlanComputation().compute(
				callers("scChannelAccessType", "1", "scTDMAChlTxBandId", "4"), m_oChannelWindow));
	}

	@Test
	public void rxBandPlanFollowsExplicitFlag()
	{
		// Explicit flag 2 is expected to turn the Rx flag on with the Rx id 5. Without the flag it
		// is off and shows the Tx id 4.
		assertArrayEquals(new Object[] {Boolean.TRUE, "5", 0}, new TdmaRxBandPlanComputation().compute(
				callers("scChannelAccessType", "2", "scChlExplicitFlag", "2", "scTDMAChlTxBandId", "4", "scTDMAChlRxBandId", "5"), m_oChannelWindow));
		assertArrayEquals(new Object[] {Boolean.FALSE, "4", 0}, new TdmaRxBandPlanComputation().compute(
				callers("scChannelAccessType", "2", "scTDMAChlTxBandId", "4", "scTDMAChlRxBandId", "5"), m_oChannelWindow));
	}
}

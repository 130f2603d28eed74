/*
 * Builds band plans and channels by hand and runs the IVD channel mapping validators on them. A
 * valid channel is expected to yield a null error and the expected OTA channel numbers in the
 * channel's table. Each kind of fault is expected to yield the error text of its own step.
 * Expected errors are built with an IvdErrorTextProvider, so a test matches which step failed
 * rather than fixed wording. The site window's TDMA mode field is rebuilt before every test and
 * starts at 0.
 */
package css.metadata.common_sc.validation_ivd.channel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import css.metadata.common_sc.validation.channel.CommonChannelMappingValidator;
import css.metadata.common_sc.validation.channel.CommonChannelMappingValidator.BandPlanElement;
import css.metadata.common_sc.validation.channel.CommonChannelMappingValidator.ChannelInfo;

import org.junit.Before;
import org.junit.Test;

import pnm.config.configwindow.XField;
import pnm.config.configwindow.XWindow;

public class IvdChannelMappingFactoryTest
{
	private static final int TX = CommonChannelMappingValidator.TX_ELEM;
	private static final int RX = CommonChannelMappingValidator.RX_ELEM;
	private static final int FDMA = CommonChannelMappingValidator.FDMA;
	private static final int TDMA = CommonChannelMappingValidator.TDMA;

	private final IvdChannelMappingFactory.IvdErrorTextProvider m_oTexts = new IvdChannelMappingFactory.IvdErrorTextProvider();

	/**
	 * Kept so a test can change the TDMA mode after the window is built; the window itself is not
	 * kept.
	 */
	private XField m_oTdmaMode;

	@Before
	public void openSiteWindow()
	{
		m_oTdmaMode = new XField("0", 1);
		new XWindow("site_window", 0).add_field("scTdmaMode", m_oTdmaMode);
	}

	/**
	 * An enabled band plan of 12.5 kHz channels with the 800 MHz offset (Rx = Tx - 45 MHz)
	 */
	private static BandPlanElement bandPlan(int nBandPlanType, int nChannelType, int nBaseFrequency)
	{
		// Every plan is enabled (1), and its offset of -45 MHz is the one of the 800 MHz row in
		// the IVD band table.
		BandPlanElement oBandPlan = new BandPlanElement();
		oBandPlan.m_nEnabled = 1;
		oBandPlan.m_nBandPlanType = nBandPlanType;
		oBandPlan.m_nChannelType = nChannelType;
		oBandPlan.m_nBaseFrequency = nBaseFrequency;
		oBandPlan.m_nChannelSpacing = 12500;
		oBandPlan.m_nOffset = -45000000;
		return oBandPlan;
	}

	private static ChannelInfo channel(int nTxFrequency, int nRxFrequency)
	{
		ChannelInfo oChannel = new ChannelInfo();
		oChannel.m_nTxFrequency = nTxFrequency;
		oChannel.m_nRxFrequency = nRxFrequency;
		return oChannel;
	}

	@Test
	public void validFdmaImplicitChannel()
	{
		ChannelInfo oChannel = channel(851250000, 806250000);
		assertNull(IvdChannelMappingFactory.createFdmaImplicitMappingValidation(oChannel, bandPlan(TX, FDMA, 851000000)).validate());
		// 851250000 - 851000000 = 250000, and 250000 / 12500 = 20, which lands in the first slot;
		// there is no Rx plan here, so the other slots stay 0.
		assertArrayEquals(new int[] {20, 0, 0, 0, 0, 0}, oChannel.m_tabOtaChannelNumbers);
	}

	@Test
	public void validFdmaExplicitChannel()
	{
		ChannelInfo oChannel = channel(851250000, 806262500);
		assertNull(IvdChannelMappingFactory.createFdmaExplicitMappingValidation(oChannel,
				bandPlan(TX, FDMA, 851000000), bandPlan(RX, FDMA, 806000000)).validate());
		// Tx gives 20 as above; for Rx, 806262500 - 806000000 = 262500, and 262500 / 12500 = 21,
		// which the test expects in the fourth slot.
		assertArrayEquals(new int[] {20, 0, 0, 21, 0, 0}, oChannel.m_tabOtaChannelNumbers);
	}

	@Test
	public void validTdmaImplicitChannel()
	{
		ChannelInfo oChannel = channel(851250000, 806250000);
		assertNull(IvdChannelMappingFactory.createTdmaImplicitMappingValidation(oChannel,
				bandPlan(TX, FDMA, 851000000), bandPlan(RX, TDMA, 851125000)).validate());
		// The Rx TDMA plan is based on the Tx side at 851125000, 125000 below the Tx frequency;
		// the test expects 20 and 21 in the last two slots.
		assertArrayEquals(new int[] {20, 0, 0, 0, 20, 21}, oChannel.m_tabOtaChannelNumbers);
	}

	@Test
	public void validTdmaExplicitChannel()
	{
		ChannelInfo oChannel = channel(851250000, 806262500);
		assertNull(IvdChannelMappingFactory.createTdmaExplicitMappingValidation(oChannel,
				bandPlan(TX, FDMA, 851000000), bandPlan(TX, TDMA, 851125000),
				bandPlan(RX, FDMA, 806000000), bandPlan(RX, TDMA, 806000000)).validate());
		assertArrayEquals(new int[] {20, 20, 21, 21, 42, 43}, oChannel.m_tabOtaChannelNumbers);
	}

	@Test
	public void disabledBandPlanStopsTheValidation()
	{
		BandPlanElement oTxPlan = bandPlan(TX, TDMA, 851000000);
		// The value 2 instead of 1 marks the plan disabled. The plan is also TDMA for an FDMA
		// validator, so getting the disabled error rather than the type error shows that the
		// enabled check runs first.
		oTxPlan.m_nEnabled = 2;
		ChannelInfo oChannel = channel(851250000, 806250000);

		assertEquals(m_oTexts.getDisabledBandPlanError(oTxPlan),
				IvdChannelMappingFactory.createFdmaImplicitMappingValidation(oChannel, oTxPlan).validate());
	}

	@Test
	public void wrongBandPlanTypeNamesBothTypes()
	{
		String sError = IvdChannelMappingFactory.createFdmaImplicitMappingValidation(channel(851250000, 806250000),
				bandPlan(TX, TDMA, 851000000)).validate();

		// Both labels come from the provider's getFdmaTdma, one for the plan's type and one for
		// the expected type.
		assertTrue(sError, sError.contains("FDMA") && sError.contains("TDMA"));
	}

	@Test
	public void frequencyOutsideTheBandPlansBandOrOffset()
	{
		BandPlanElement oTxPlan = bandPlan(TX, FDMA, 851000000);
		// 935250000 lies in the 900 MHz Tx range of 935 to 941 MHz, while the base 851000000 lies
		// in the 800 MHz range, so no band row holds both.
		assertEquals(m_oTexts.getInvalidBaseFrequencyBandError(oTxPlan),
				IvdChannelMappingFactory.createFdmaImplicitMappingValidation(channel(935250000, 890250000), oTxPlan).validate());

		// -39 MHz is the 900 MHz band's offset, not that of the 800 MHz band holding the base. Rx
		// 812250000 = 851250000 - 39000000 still fits the plan's own offset.
		oTxPlan.m_nOffset = -39000000;
		assertEquals(m_oTexts.getInvalidTxRxOffsetError(oTxPlan),
				IvdChannelMappingFactory.createFdmaImplicitMappingValidation(channel(851250000, 812250000), oTxPlan).validate());
	}

	@Test
	public void implicitRxFrequencyMustBeTxPlusOffset()
	{
		BandPlanElement oTxPlan = bandPlan(TX, FDMA, 851000000);

		// The implied Rx is 851250000 - 45000000 = 806250000, one 12.5 kHz step below the given
		// 806262500.
		assertEquals(m_oTexts.getInvalidRxToTxOffsetError(oTxPlan),
				IvdChannelMappingFactory.createFdmaImplicitMappingValidation(channel(851250000, 806262500), oTxPlan).validate());
	}

	@Test
	public void frequencyOffTheChannelGrid()
	{
		BandPlanElement oTxPlan = bandPlan(TX, FDMA, 851000000);

		// 851256250 - 851000000 = 256250, and 256250 % 12500 = 6250, so the frequency is off the
		// grid; Rx is still Tx - 45 MHz, so the offset check passes.
		assertEquals(m_oTexts.getInvalidOtaError(oTxPlan, FDMA),
				IvdChannelMappingFactory.createFdmaImplicitMappingValidation(channel(851256250, 806256250), oTxPlan).validate());
	}

	@Test
	public void x2TdmaSiteRefusesThe900MHzBand()
	{
		m_oTdmaMode.set_current_value("1");
		BandPlanElement oTxPlan = bandPlan(TX, FDMA, 935000000);
		oTxPlan.m_nOffset = -39000000;

		// The expected text is written out literally because no provider method gives it.
		assertEquals("Tx Frequency is in 900 Mhz range. It is not allowed for Site in X2 Mode.",
				IvdChannelMappingFactory.createFdmaImplicitMappingValidation(channel(935250000, 896250000), oTxPlan).validate());
	}

	@Test
	public void defaultErrorTextProviderLeavesTheLabelOut()
	{
		BandPlanElement oTxPlan = bandPlan(TX, FDMA, 851000000);
		oTxPlan.m_nEnabled = 2;
		CommonChannelMappingValidator oValidator =
			IvdChannelMappingFactory.createFdmaImplicitMappingValidation(channel(851250000, 806250000), oTxPlan);
		// With no provider set, the validator is expected to fall back to a text that leaves the
		// Tx label out.
		oValidator.setErrorTextProvider(null);

		String sError = oValidator.validate();
		assertTrue(sError, sError.contains("disabled"));
		assertFalse(sError, sError.contains("Tx"));
	}

	@Test(expected = UnsupportedOperationException.class)
	public void nullValidationStepIsRefused()
	{
		// A null step is refused by an exception, not skipped.
		new CommonChannelMappingValidator().addValidationSteps(null);
	}
}

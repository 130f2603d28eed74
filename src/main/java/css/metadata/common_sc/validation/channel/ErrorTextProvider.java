package css.metadata.common_sc.validation.channel;

import css.core.util.CssLogger;
import css.metadata.common_sc.validation.channel.CommonChannelMappingValidator.BandPlanElement;

/**
 * Provides the error texts of the channel mapping validation steps. A subclass gives the labels of
 * the Tx/Rx band plan types and of the FDMA/TDMA channel types; a label given as null is left out
 * of the text.
 */
public abstract class ErrorTextProvider
{
  private static final CssLogger LOG = CssLogger.getCssLogger(ErrorTextProvider.class);

  /**
   * @return the label of a band plan type (TX_ELEM, RX_ELEM), or null
   */
  protected abstract String getTxRx(int nTxRx);

  /**
   * @return the label of a channel type (FDMA, TDMA), or null
   */
  protected abstract String getFdmaTdma(int nFdmaTdma);

  /**
   * Every text reads the band plan's type, so a null band plan throws a NullPointerException in
   * getBandPlanLabel.
   */
  public String getDisabledBandPlanError(BandPlanElement oBandPlan)
    {
    LOG.enter("getDisabledBandPlanError", new Object[] {oBandPlan});

    // getLabel brings the leading blank, so a null label still gives single blanks: "The band plan
    // is disabled."
    String sError = "The" + getBandPlanLabel(oBandPlan) + " band plan is disabled.";

    LOG.exit("getDisabledBandPlanError", sError);
    return sError;
    }

  public String getInvalidBandPlanTypeError(BandPlanElement oBandPlan, int nExpectedChannelType)
    {
    LOG.enter("getInvalidBandPlanTypeError", new Object[] {oBandPlan, Integer.toString(nExpectedChannelType)});

    // Both channel types go through getFdmaTdma, so the text names the plan's type and the
    // expected one.
    String sError = "The" + getBandPlanLabel(oBandPlan) + " band plan type"
                    + getLabel(getFdmaTdma(oBandPlan.m_nChannelType))
                    + " does not match the expected channel type"
                    + getLabel(getFdmaTdma(nExpectedChannelType)) + ".";

    LOG.exit("getInvalidBandPlanTypeError", sError);
    return sError;
    }

  public String getInvalidBaseFrequencyError(BandPlanElement oBandPlan)
    {
    LOG.enter("getInvalidBaseFrequencyError", new Object[] {oBandPlan});

    String sError = "The channel frequency is below the base frequency of the"
                    + getBandPlanLabel(oBandPlan) + " band plan.";

    LOG.exit("getInvalidBaseFrequencyError", sError);
    return sError;
    }

  public String getInvalidRxToTxOffsetError(BandPlanElement oBandPlan)
    {
    LOG.enter("getInvalidRxToTxOffsetError", new Object[] {oBandPlan});

    String sError = "The receive frequency is not the transmit frequency plus the offset of the"
                    + getBandPlanLabel(oBandPlan) + " band plan.";

    LOG.exit("getInvalidRxToTxOffsetError", sError);
    return sError;
    }

  public String getInvalidBaseFrequencyBandError(BandPlanElement oBandPlan)
    {
    LOG.enter("getInvalidBaseFrequencyBandError", new Object[] {oBandPlan});

    String sError = "The channel frequency is not in the frequency band of the base frequency of the"
                    + getBandPlanLabel(oBandPlan) + " band plan.";

    LOG.exit("getInvalidBaseFrequencyBandError", sError);
    return sError;
    }

  public String getInvalidTxRxOffsetError(BandPlanElement oBandPlan)
    {
    LOG.enter("getInvalidTxRxOffsetError", new Object[] {oBandPlan});

    String sError = "The offset of the" + getBandPlanLabel(oBandPlan)
                    + " band plan is not the offset of its frequency band.";

    LOG.exit("getInvalidTxRxOffsetError", sError);
    return sError;
    }

  public String getInvalidOtaError(BandPlanElement oBandPlan, int nOtaCalculatorType)
    {
    LOG.enter("getInvalidOtaError", new Object[] {oBandPlan, Integer.toString(nOtaCalculatorType)});

    // The calculator type is the FDMA or TDMA constant, so it is labelled by getFdmaTdma.
    String sError = "The channel frequency gives no valid" + getLabel(getFdmaTdma(nOtaCalculatorType))
                    + " OTA channel number in the" + getBandPlanLabel(oBandPlan) + " band plan.";

    LOG.exit("getInvalidOtaError", sError);
    return sError;
    }

  /**
   * The Tx/Rx label of the band plan, as getLabel gives it.
   */
  private String getBandPlanLabel(BandPlanElement oBandPlan)
    {
    LOG.enter("getBandPlanLabel", new Object[] {oBandPlan});

    String sLabel = getLabel(getTxRx(oBandPlan.m_nBandPlanType));

    LOG.exit("getBandPlanLabel", sLabel);
    return sLabel;
    }

  /**
   * A label with a leading blank, or "" for a null label.
   */
  private static String getLabel(String sLabel)
    {
    LOG.enter("getLabel", new Object[] {sLabel});

    // Callers join labels with no blank of their own, so the blank is added here, and only when
    // there is a label.
    String sText = (null == sLabel) ? "" : " " + sLabel;

    LOG.exit("getLabel", sText);
    return sText;
    }
}

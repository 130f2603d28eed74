/*
 * Validates a channel mapping record by running an ordered list of ValidationStep checks against
 * BandPlanElement values and returning the first error text, or null when every step passes.
 * Callers build the steps, add them with addValidationSteps and then call validate; the list is
 * kept between calls. Most step classes are inner (non-static) classes, so they are created
 * through a validator instance and build their messages from that validator's current
 * ErrorTextProvider. BandPlanElement and ChannelInfo are plain data holders for the values the
 * steps compare.
 */
package css.metadata.common_sc.validation.channel;

import css.core.util.CssLogger;
import css.metadata.common_sc.validation.ScConstants;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Validator class used to validate channel mapping records.
 */
public class CommonChannelMappingValidator
{
  private static final CssLogger LOG = CssLogger.getCssLogger(CommonChannelMappingValidator.class);

  /**
   * Channel type codes compared against BandPlanElement.m_nChannelType by
   * BandPlanTypeValidationStep; FDMA is also the default channel type of BandPlanElement and
   * ChannelInfo.
   */
  public static final int FDMA            = 1;
  public static final int TDMA            = 2;
  public static final int TX_ELEM         = 0;
  public static final int RX_ELEM         = 1;
  public static final String EXPLICIT     = "2";

  /**
   * Shared by every inner step through the enclosing instance and read at validate time, so
   * replacing it with setErrorTextProvider also changes the messages of steps that were already
   * added.
   */
  protected ErrorTextProvider         m_oErrorTextProvider    = new DefaultErrorTextProvider();
  /**
   * Steps kept in the order they were added, which is the order validate runs them; the list is
   * raw, so each element is cast back to ValidationStep.
   */
  protected ArrayList                 m_listValidationSteps   = new ArrayList();

  // Class Method

  public final String validate()
    {
    LOG.enter("validate");
    
    // Stays null when the list is empty, so a validator with no steps reports success.
    String sError = null;
    Iterator it = m_listValidationSteps.listIterator();
    while (it.hasNext())
      {
      ValidationStep oValidationStep = (ValidationStep) it.next();
      sError = oValidationStep.validate();

      // Stops at the first failing step, so later steps never run; e.g. with enabled, type and
      // base frequency steps added in that order and a disabled band plan, only the
      // disabled-band-plan error is returned.
      if (null != sError)
        {
        LOG.trace("validate - validation error occured");
        break;
        }
      }

    LOG.exit("validate - validation result: ", sError);
    
    return sError;
    }

  public void addValidationSteps(ValidationStep oValidationStep)
    {
    LOG.enter("addValidationSteps", new Object[] {oValidationStep});
    
    // Null is rejected here, before validate would cast and call it; the exception is logged and
    // rethrown. Duplicate steps are accepted and run twice.
    if (null == oValidationStep)
      {
      UnsupportedOperationException e =  new UnsupportedOperationException("null validation step cannot be added!");
      LOG.error("addValidationSteps - invalid validation step", e);
      LOG.exit("addValidationSteps");
      throw e;
      }

    m_listValidationSteps.add(oValidationStep);
    
    LOG.exit("addValidationSteps");
    }

  public void setErrorTextProvider (ErrorTextProvider oErrorTextProvider)
    {
    LOG.enter("setErrorTextProvider", new Object[] {oErrorTextProvider});
    
    // A null argument restores the default provider, so this setter never leaves the field null.
    if (null == oErrorTextProvider)
      {
      m_oErrorTextProvider = new DefaultErrorTextProvider();
      }
    else
      {
      m_oErrorTextProvider = oErrorTextProvider;
      }
      
    LOG.exit("setErrorTextProvider");
    }

  // Abstract Class for Validation Steps

  public abstract static class ValidationStep
  {
    private static final CssLogger LOG = CssLogger.getCssLogger(ValidationStep.class);

    /**
     * The band plan each step reads its limits from; it is set once by the constructor and
     * dereferenced directly in validate, so steps need a non-null band plan.
     */
    protected BandPlanElement m_oBandPlan = null;

    protected ValidationStep(BandPlanElement oBandPlan)
    {
      LOG.enter("ValidationStep", new Object[] {oBandPlan});
      
      m_oBandPlan = oBandPlan;
      
      LOG.exit("ValidationStep");
    }

    /**
     * Validate routine that must be implemented by subclasses.
     * @return Error string or null, if correct
     */
    abstract public String validate();
  }

  // Validation Step Implementations

  /**
   * Checks if the band plan table record is enabled.
   */
  public class BandPlanEnabledValidationStep extends ValidationStep
  {
    private final CssLogger LOG = CssLogger.getCssLogger(BandPlanEnabledValidationStep.class);

    public BandPlanEnabledValidationStep(BandPlanElement oBandPlan)
    {
      super(oBandPlan);
    }

    public String validate()
    {
      LOG.enter("validate");
      
      String sError = null;

      // Any value other than ScConstants.ENABLED fails, including the BandPlanElement default of
      // 0.
      if (ScConstants.ENABLED != m_oBandPlan.m_nEnabled)
      {
        sError = m_oErrorTextProvider.getDisabledBandPlanError(m_oBandPlan);
      }

      LOG.exit("validate", sError);
      
      return sError;
    }
  }

  /**
   * Check if the band plan type does match.
   */
  public class BandPlanTypeValidationStep extends ValidationStep
  {
    private final CssLogger LOG = CssLogger.getCssLogger(BandPlanTypeValidationStep.class);

    /**
     * The required channel type, FDMA or TDMA; the step fails when the band plan's m_nChannelType
     * differs, and the required type is passed on to the error text provider.
     */
    protected int m_nChannelType = FDMA;

    public BandPlanTypeValidationStep(int nChannelType, BandPlanElement oBandPlan)
    {
      super(oBandPlan);
      m_nChannelType = nChannelType;
    }

    public String validate()
    {
      LOG.enter("validate");
      
      String sError = null;

      if (m_nChannelType != m_oBandPlan.m_nChannelType)
      {
        sError = m_oErrorTextProvider.getInvalidBandPlanTypeError(m_oBandPlan, m_nChannelType);
      }

      LOG.exit("validate", sError);
      
      return sError;
    }
  }

  /**
   * Check if the given channel frequency is not below the base frequency.
   */
  public class BaseFrequencyValidationStep extends ValidationStep
  {
    private final CssLogger LOG = CssLogger.getCssLogger(BaseFrequencyValidationStep.class);

    protected int m_nFrequency = 0;

    public BaseFrequencyValidationStep(int nFrequency, BandPlanElement oBandPlan)
    {
      super(oBandPlan);
      LOG.enter("BaseFrequencyValidationStep", new Object[] {Integer.toString(nFrequency), oBandPlan});
      
      m_nFrequency = nFrequency;
      
      LOG.exit("BaseFrequencyValidationStep");
    }

    public String validate()
    {
      LOG.enter("validate");
      
      String sError = null;

      // Only a base frequency above the channel frequency fails; equal values pass, e.g. base 100
      // accepts frequency 100 and rejects 99.
      if (m_oBandPlan.m_nBaseFrequency > m_nFrequency)
      {
        sError = m_oErrorTextProvider.getInvalidBaseFrequencyError(m_oBandPlan);
      }

      LOG.exit("validate", sError);
      
      return sError;
    }
  }

  /**
   * Checks if the Rx frequency does match the Tx frequency plus the offset.
   */
  public class RxToTxOffsetValidationStep extends ValidationStep
  {
    private final CssLogger LOG = CssLogger.getCssLogger(RxToTxOffsetValidationStep.class);

    protected int m_nTxFrequency = 0;
    protected int m_nRxFrequency = 0;

    public RxToTxOffsetValidationStep(int nTxFrequency, int nRxFrequency, BandPlanElement oBandPlan)
    {
      super(oBandPlan);
      LOG.enter("RxToTxOffsetValidationStep", new Object[] {Integer.toString(nTxFrequency), Integer.toString(nRxFrequency), oBandPlan});
      
      m_nTxFrequency = nTxFrequency;
      m_nRxFrequency = nRxFrequency;
      
      LOG.exit("RxToTxOffsetValidationStep");
    }

    public String validate()
    {
      LOG.enter("validate");
      
      String sError = null;

      // Exact equality is required: with Tx 1000 and offset 45 only Rx 1045 passes, and a negative
      // offset puts the expected Rx below Tx.
      if (m_nRxFrequency != (m_nTxFrequency + m_oBandPlan.m_nOffset))
      {
        sError = m_oErrorTextProvider.getInvalidRxToTxOffsetError(m_oBandPlan);
      }

      LOG.exit("validate", sError);
      
      return sError;
    }
  }

  /**
   * Validates the channel frequency against its matching Base Frequency Band and the TX/RX Offset.
   */
  public class MatchingBaseFrequencyBandValidationStep extends ValidationStep
  {
    private final CssLogger LOG = CssLogger.getCssLogger(MatchingBaseFrequencyBandValidationStep.class);

    /**
     * The matcher decides both checks; this step only maps each false result to its error text.
     */
    protected ChannelFrequencyBandMatcher   m_oMatcher      = null;
    protected int                           m_nFrequency    = 0;

    public MatchingBaseFrequencyBandValidationStep(int nFrequency, BandPlanElement oBandPlan, ChannelFrequencyBandMatcher oMatcher)
    {
      super(oBandPlan);
      LOG.enter("MatchingBaseFrequencyBandValidationStep", new Object[] {Integer.toString(nFrequency), oBandPlan, oMatcher});
      
      m_oMatcher = oMatcher;
      m_nFrequency = nFrequency;
      
      LOG.exit("MatchingBaseFrequencyBandValidationStep");
    }

    public String validate()
    {
      LOG.enter("validate");
      
      String sError = null;

      // Returns early so the Tx/Rx offset check runs only when the frequency lies in the band
      // plan's base frequency band; at most one error is reported.
      if (false == m_oMatcher.checkFrequencyAgainstBaseFrequencyBand(m_nFrequency, m_oBandPlan.m_nBaseFrequency))
      {
        sError = m_oErrorTextProvider.getInvalidBaseFrequencyBandError(m_oBandPlan);
        LOG.exit("validate");
        return sError;
      }
      
    
      if (false == m_oMatcher.checkTxRxOffset(m_oBandPlan))
      {
        sError = m_oErrorTextProvider.getInvalidTxRxOffsetError(m_oBandPlan);
      }

      LOG.exit("validate", sError);
      
      return sError;
    }
  }

  /**
   * Checks if the selected frequency's OTA values can be calculated for this band plan.
   */
  public class OtaValidationStep extends ValidationStep
  {
    private final CssLogger LOG = CssLogger.getCssLogger(OtaValidationStep.class);

    protected OtaCalculatorToolbox  m_oCalculator  = null;
    protected int                   m_nFrequency    = 0;

    public OtaValidationStep(int nFrequency, BandPlanElement oBandPlan, OtaCalculatorToolbox oCalculator)
    {
      super(oBandPlan);
      LOG.enter("OtaValidationStep", new Object[] {Integer.toString(nFrequency), oBandPlan, oCalculator});
      
      m_oCalculator = oCalculator;
      m_nFrequency = nFrequency;
      
      LOG.exit("OtaValidationStep");
    }

    public String validate()
    {
      LOG.enter("validate");
      
      String sError = null;

      // A false result from the calculator fails the step; the calculator's type is passed with
      // the band plan to the error text provider.
      if (false == m_oCalculator.calculate(m_nFrequency, m_oBandPlan))
        {
        sError = m_oErrorTextProvider.getInvalidOtaError(m_oBandPlan, m_oCalculator.getOtaCalculatorType());
        }

      LOG.exit("validate", sError);
      
      return sError;
    }
  }

  /**
   * This validation step checks that neither the selected TX frequency nor the RX frequency
   * lies in the given range, if the site is a X2TDMA site.
   */
  public class TdmaModeValidationStep extends ValidationStep
  {
    private final CssLogger LOG = CssLogger.getCssLogger(TdmaModeValidationStep.class);

    /**
     * Mode value that turns on the range checks; any other parsed mode makes validate return null.
     */
    private final int X2TDMA                  = 1;
    
    protected int m_nTxFrequency              = 0;
    protected int m_nRxFrequency              = 0;
    protected int m_nTdmaMode                 = 0;
    protected int m_nMinTxRange               = 0;
    protected int m_nMaxTxRange               = 0;
    protected int m_nMinRxRange               = 0;
    protected int m_nMaxRxRange               = 0;
    
    /**
     * The Tx and Rx ranges are inclusive bounds supplied by the caller; this step holds no range
     * values of its own.
     */
    public TdmaModeValidationStep(int nTxFrequency, int nMinTxRange, int nMaxTxRange,
                                  int nRxFrequency, int nMinRxRange, int nMaxRxRange, BandPlanElement oBandPlan, String sTdmaMode)
      {
      super(oBandPlan);
      LOG.enter("TdmaModeValidationStep", new Object[] {Integer.toString(nTxFrequency),
                                                   Integer.toString(nRxFrequency),
                                                   sTdmaMode,
                                                   oBandPlan,
                                                   nMinTxRange,
                                                   nMaxTxRange,
                                                   nMinRxRange,
                                                   nMaxRxRange
                                                   });
       
      m_nTxFrequency = nTxFrequency;
      m_nRxFrequency = nRxFrequency;
      // Parsed once here, so a null or non-numeric mode string throws NumberFormatException from
      // the constructor and the step is never created.
      m_nTdmaMode = Integer.parseInt(sTdmaMode);
      m_nMinTxRange = nMinTxRange;
      m_nMaxTxRange = nMaxTxRange;
      m_nMinRxRange = nMinRxRange;
      m_nMaxRxRange = nMaxRxRange;
        
      LOG.exit("TdmaModeValidationStep");
      }
    
    public String validate()
      {
      LOG.enter("validate");
      
      String sError = null;
      if (X2TDMA == m_nTdmaMode)
        {
        // RF Site in X2TDMA Mode

        if( ((m_nTxFrequency >= m_nMinTxRange) &&
             (m_nTxFrequency <= m_nMaxTxRange)))
            {
            // Both bounds are inclusive: with a Tx range of 10 to 20, a Tx frequency of 20 fails.
            // These messages are fixed text, not taken from the error text provider.
            sError = "Tx Frequency is in 900 Mhz range. It is not allowed for Site in X2 Mode.";          
            }
          else
            {
            // Rx is checked only when Tx is outside its range, so a record with both in range
            // reports the Tx error alone.
            if( ((m_nRxFrequency >= m_nMinRxRange) &&
                 (m_nRxFrequency <= m_nMaxRxRange)))
              {
              sError = "Rx Frequency is in 900 Mhz range. It is not allowed for Site in X2 Mode.";
              }
            }
        }

      LOG.exit("validate", sError);
      return sError;
      }
    }  
  
  /**
   * Provider installed in every new validator and again whenever setErrorTextProvider receives
   * null.
   */
  public static class DefaultErrorTextProvider extends ErrorTextProvider
    {
    private static final CssLogger LOG = CssLogger.getCssLogger(DefaultErrorTextProvider.class);

    protected String getTxRx(int nTxRx)
      {
      LOG.enter("getTxRx", new Object[] {Integer.toString(nTxRx)});
      
      String          sReturn = null;

      LOG.exit("getTxRx",sReturn);
      
      return sReturn;
      }

    protected String getFdmaTdma(int nFdmaTdma)
      {
      LOG.enter("getFdmaTdma", new Object[] {Integer.toString(nFdmaTdma)});
      
      String          sReturn = null;

      LOG.exit("getFdmaTdma", sReturn);
      
      return sReturn;
      }
    }
  

  /**
   * Plain mutable band plan record read by every step; a freshly created element has m_nEnabled 0
   * and so fails BandPlanEnabledValidationStep until it is set to ScConstants.ENABLED.
   */
  public static class BandPlanElement
    {
    public int      m_nEnabled          = 0;
    public int      m_nBaseFrequency    = 0;
    public int      m_nChannelSpacing   = 0;
    public int      m_nOffset           = 0;
    public int      m_nChannelType      = FDMA;
    public int      m_nBandPlanType     = 0;
    }

  public static class ChannelInfo
    {
    /**
     * Indexes into m_tabOtaChannelNumbers: Tx FDMA and its two TDMA slots take 0 to 2, and the Rx
     * ones take 3 to 5.
     */
    public static final int  TX_FDMA_OTA = 0;
    public static final int  TX_TDMA_SLOT1_OTA = 1;
    public static final int  TX_TDMA_SLOT2_OTA = 2;
    public static final int  RX_FDMA_OTA = 3;
    public static final int  RX_TDMA_SLOT1_OTA = 4;
    public static final int  RX_TDMA_SLOT2_OTA = 5;
    
    /**
     * Six slots, one per index constant above, all starting at 0.
     */
    public int[]    m_tabOtaChannelNumbers    = {0,0,0,0,0,0};
    public int      m_nChannelType          = FDMA;
    public int      m_nTxFrequency          = 0;
    public int      m_nRxFrequency          = 0;
    public boolean  m_bExplicit             = false;
    }
  }

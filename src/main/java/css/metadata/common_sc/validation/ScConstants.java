/*
 * Holds shared constants for the SC validator classes: window and table names, the field names
 * used to look fields up, and the enabled and disabled codes.
 */
package css.metadata.common_sc.validation;

/**
 * Interface that contains common constants for the validator classes.
 */

public interface ScConstants
{
  /**
   * Enabled and disabled codes come in string form for field values and int form for record flags;
   * BandPlanEnabledValidationStep accepts a band plan only when its m_nEnabled equals ENABLED.
   */
  String ENABLED_STRING           = "1";
  String DISABLED_STRING          = "2";
  int ENABLED                     = 1;
  int BAND_PLAN_DISABLED          = 2;
  String OBT_WINDOW               = "other_band_trunking";
  String BAND_PLAN_TABLE_NAME     = "other_band_trunking_table";
  String SC_SITE_NAME             = "scSiteName";
  String BAND_PLAN_INDEX          = "freqBandPlanIndex";
  String BAND_PLAN_VALD_FLAG      = "freqBandPlanEntryValidFlag";
  String BAND_PLAN_DUMMY_FIELD    = "hdDummyField";
  String BAND_PLAN_BASE_FREQUENCY = "freqBandPlanRxBaseFreq";
  String BAND_PLAN_CHANNEL_SPACING= "freqBandPlanRxChlSpacing";
  String BAND_PLAN_SNMP_TXRX_OFFSET = "freqBandPlanTxRxOffset";
  
  String BAND_PLAN_TXRX_OFFSET = "scFreqBandPlanTxRxOffset";
  String BAND_PLAN_RX_BANDWIDTH = "freqBandPlanRxBandwidth";

  String ZONE_SCREEN_NAME = "zone";

  String VOICE_AND_MOBILITY_SERVICES = "scSiteDSRVoiceAndMobilityCapability";
  String DATA_WINDOW_NAME            = "data_config"; // DATA Configuration tab
  String DATA_CAPABLE                = "dscDataCapable";
  String DSR_DATA_SERVICES           = "dscDSRDataCapability";
  String VOICE_MOBILITY_SINK         = "DSRVoiceAndMobilitySink";
}

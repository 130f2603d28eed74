/*
 * Holds the IVD validation code's shared constants: channel access type codes in int and string
 * form, configuration field names for site, channel and group steering data, group row status
 * codes, and window and tab names. The string keys are compared against field names or passed to
 * field lookups elsewhere. For example, the band plan computations match CHANNEL_ACCES_TYPE and
 * the TDMA band keys against incoming names, and compare the incoming values with the CAT_ codes.
 */
package css.metadata.common_sc.validation_ivd;

/**
 * All IVD channel related constants.
 */
public interface IvdConstants {	

    /**
     * Dynamic channel
     */
    public static final int DYNAMIC_CHANNEL = 0x02;

    /**
     * TDMA ONLY
     */
    public static final int TDMA_ONLY = 0x03;

    /**
     * Constants for channel access type allowed value
     */
    public static final String CAT_FDMA_ONLY = "1";
    /**
     * These string codes hold the same numbers as DYNAMIC_CHANNEL (0x02) and TDMA_ONLY (0x03),
     * because field values arrive as strings and are compared with equals.
     */
    public static final String CAT_DYNAMIC_CHANNEL = "2";
    public static final String CAT_TDMA_ONLY = "3";

    /**
     * Site tab DST parameters
     */
    public static final String DST_START_OCCURRENCE = "scDaylightSavingStartDayOccurrence";
    /**
     * Each DST start and end pair names an occurrence field and a month-of-year field.
     */
    public static final String DST_START_MONTH = "scDaylightSavingStartMonthOfYear";
    public static final String DST_END_OCCURRENCE = "scDaylightSavingEndDayOccurrence";
    public static final String DST_END_MONTH = "scDaylightSavingEndMonthOfYear";    

    // Channel entry parameters
    public static final String CHAN_FAILSOFT_CAPABLE = "scChlFailsoft";
    public static final String CHAN_PROTECTED_CAPABLE = "scChlProtected";
    public static final String CHAN_VOICE_CAPABLE = "scChlVoice";
    public static final String CHAN_SUBBAND = "scChlSubband";
    public static final String CHAN_ACCESS_TYPE = "scChannelAccessType";
    public static final String CHAN_SERVICE_MODE = "scChlServiceMode";
    /**
     * Holds the same key as CHAN_ACCESS_TYPE, so either constant matches the same field; the band
     * plan computations use this one.
     */
    public static final String CHANNEL_ACCES_TYPE = "scChannelAccessType";

    // TDMA parameter in channel entry
    public static final String CHAN_TDMA_SLOT1_TX_OTA = "scTDMASlot1ChlTxOTAChannelNumber";
    /**
     * The slot 1 and slot 2 keys exist for both Tx and Rx, since each physical TDMA channel
     * carries two slots.
     */
    public static final String CHAN_TDMA_SLOT2_TX_OTA = "scTDMASlot2ChlTxOTAChannelNumber";
    public static final String CHAN_TDMA_SLOT1_RX_OTA = "scTDMASlot1ChlRxOTAChannelNumber";
    public static final String CHAN_TDMA_SLOT2_RX_OTA = "scTDMASlot2ChlRxOTAChannelNumber";

    /**
     * Field names of the TDMA Tx and Rx band ids, read from the name/value vectors in the band
     * plan computations.
     */
    public static final String CHAN_TDMA_TX_BAND_ELEM = "scTDMAChlTxBandId";
    public static final String CHAN_TDMA_RX_BAND_ELEM = "scTDMAChlRxBandId";

    public static final String BAND_PLAN_CHANNEL_TYPE = "freqBandPlanChannelType";

    /**
     * Band element indices run from 1 to 16 (0x10) inclusive, with 3 as the default, the same
     * value the band plan computations fall back to.
     */
    public static final int MIN_CHANNEL_TDMA_RX_BAND_ELEMENT_INDEX = 0x01;
    public static final int MAX_CHANNEL_TDMA_RX_BAND_ELEMENT_INDEX = 0x10;
    public static final int DEFAULT_CHANNEL_TDMA_RX_BAND_ELEMENT_INDEX = 0x03;

    /**
     * Group Steering Data Name
     */
    public static final String BROADCAST_DATA_SELECTIVITY = "dscBroadcastDataSelectivity";
    public static final String BROADCAST_RNG_LINK_IP_ADDRESS = "dscBcstRngLinkIpAddr";
    public static final String DSC_PROFILE_ID = "dscProfileId";
    public static final String DSC_PROFILE_ALIAS = "dscProfileAlias";
    public static final String DSC_GROUP_ID = "dscGroupId";
    public static final String DSC_GROUP_ALIAS = "dscGroupAlias";
    public static final String DSC_GROUP_MAX_USER = "dscGroupMaxUserPerChanel";
    public static final String DSC_GROUP_SLOT_SIZE = "dscGroupSlotSize";
    public static final String DSC_GROUP_OPERATIONAL_MODE = "dscGroupOperationalMode";
    /**
     * The profile list has a BIN key and a DSC key; the digit counts below give its width in
     * binary and in hex form.
     */
    public static final String BIN_GROUP_PROFILE_LIST = "binGroupProfileList";
	public static final String DSC_GROUP_PROFILE_LIST = "dscGroupProfileList";
    public static final String DSC_GROUP_STATUS = "dscGroupRowStatus";
    /**
     * Row status values stored under DSC_GROUP_STATUS: 1 means enabled, 2 means disabled.
     */
    public static final int GROUP_STATUS_ENABLED = 0x01;
    public static final int GROUP_STATUS_DISABLED = 0x02;
    /**
     * 16 binary digits and 4 hex digits describe the same width, since each hex digit carries 4
     * bits.
     */
    public static final int DIGITS_NUMBER_BIN_PROFILE_LIST = 16;
    public static final int DIGITS_NUMBER_HEX_PROFILE_LIST = 4;

   	/**
     * Subband Window Name
     */
    public static final String SUBBAND_WINDOW_NAME = "sub_band";
    
    
    /**
     * Group Steering Data Tab Name
     */
    public static final String TAB_CHANNEL_GROUP_STEERING_DATA = "data_steering_profiles_table";

    /*
     * Site window name
     */
    public static final String SITE_WINDOW_NAME = "site_window";
           
    /**
     * Call Load Capacity fields Name
     */
    public static final String SITE_CALL_LOAD_CAPACITY_FIELD = "scSiteCallLoadCapacity"; 	
    public static final String SITE_CALL_LOAD_OVERRIDE_FIELD = "scSiteCallLoadCapacityOverride"; 	
    /**
     * This value is a string because it is compared with the override field's value.
     */
    public static final String SITE_CALL_LOAD_OVERRIDE_DISABLED = "2";

    } // End of interface

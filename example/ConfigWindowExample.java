// Stands in for the host configuration application: it does the host's part only, opening the
// windows, setting the device and calling the computations and channel validators as the window
// framework and the channel editor do, and prints each result.

import css.core.appservices.mas.MetadataAcquisitionService;
import css.metadata.common.validation.HostnameComputation;
import css.metadata.common.validation.SyslogComputation;
import css.metadata.common_sc.validation.channel.CommonChannelMappingValidator;
import css.metadata.common_sc.validation.channel.CommonChannelMappingValidator.BandPlanElement;
import css.metadata.common_sc.validation.channel.CommonChannelMappingValidator.ChannelInfo;
import css.metadata.common_sc.validation_ivd.channel.IvdChannelMappingFactory;
import css.metadata.common_sc.validation_ivd.channel.TdmaRxBandPlanComputation;
import css.metadata.common_sc.validation_ivd.channel.TdmaTxBandPlanComputation;

import java.util.Arrays;
import java.util.Vector;

import pnm.config.configwindow.XField;
import pnm.config.configwindow.XWindow;

/**
 * Runs everything from main in a fixed order: windows and device first, then the computations,
 * then the channel validators. The helpers below only build inputs and print results.
 */
public class ConfigWindowExample
  {
  public static void main(String[] args)
    {
    XWindow oNetworkServices = new XWindow("network_services", 0);
    oNetworkServices.add_field("nmaRequestedDnsDomainName", new XField("example.org", 1));
    oNetworkServices.add_field("nmaRequestedDnsHostName", new XField("host1", 1));
    oNetworkServices.add_field("sysName", new XField("host1", 1));
    // The first syslog field starts as null, so the start check below is expected to drop the
    // second field's state from 1 to 0.
    oNetworkServices.add_field("nmaSyslogServiceFqdn", new XField(null, 1));
    oNetworkServices.add_field("nmaSyslogService2Fqdn", new XField("log2.example.org", 1));
    XWindow oSiteWindow = new XWindow("site_window", 0);
    oSiteWindow.add_field("scTdmaMode", new XField("0", 1));
    // Set before any computation because the device name is global state; the tests expect a
    // hostname result for VPM but false and null for another device.
    MetadataAcquisitionService.setDeviceName("VPM");

    // Runs before the computations, as a window opening would.
    SyslogComputation.initialSyslogValidation();
    System.out.println("Syslog start check, nmaSyslogService2Fqdn state: "
                       + oNetworkServices.get_field("nmaSyslogService2Fqdn").get_field_state());

    // Each callers list pairs a field name with its new value.
    print("Hostname", new HostnameComputation().compute(
          callers("nmaRequestedDnsDomainName", "example.org"), oNetworkServices));
    print("Second syslog", new SyslogComputation().compute(
          callers("nmaSyslogServiceFqdn", "log1.example.org", "nmaSyslogService2Fqdn", "log2.example.org"), oNetworkServices));
    // Access type 3 is expected to give true with 3 itself as the value, even though the Tx band
    // id passed is 255.
    print("TDMA Tx band plan", new TdmaTxBandPlanComputation().compute(
          callers("scChannelAccessType", "3", "scTDMAChlTxBandId", "255"), oSiteWindow));
    // With explicit flag 2 the Rx band plan is expected to take the Rx band id, 5; without the
    // flag it falls back to the Tx band id, 4.
    print("TDMA Rx band plan", new TdmaRxBandPlanComputation().compute(
          callers("scChannelAccessType", "2", "scChlExplicitFlag", "2", "scTDMAChlTxBandId", "4", "scTDMAChlRxBandId", "5"), oSiteWindow));

    // 800 MHz band plans, 12.5 kHz channels, Rx = Tx - 45 MHz
    BandPlanElement oTxFdma = bandPlan(CommonChannelMappingValidator.TX_ELEM, CommonChannelMappingValidator.FDMA, 851000000);
    // All plans share spacing and offset from bandPlan, so they differ only in element type,
    // channel type and base frequency.
    BandPlanElement oTxTdma = bandPlan(CommonChannelMappingValidator.TX_ELEM, CommonChannelMappingValidator.TDMA, 851000000);
    BandPlanElement oRxFdma = bandPlan(CommonChannelMappingValidator.RX_ELEM, CommonChannelMappingValidator.FDMA, 806000000);
    BandPlanElement oRxTdma = bandPlan(CommonChannelMappingValidator.RX_ELEM, CommonChannelMappingValidator.TDMA, 806000000);
    // An implicit TDMA channel's Rx band plan is matched against the Tx frequency
    BandPlanElement oRxTdmaOnTx = bandPlan(CommonChannelMappingValidator.RX_ELEM, CommonChannelMappingValidator.TDMA, 851000000);

    // Each validator gets a new ChannelInfo because the OTA calculators write into the channel's
    // own table, which their base class holds by reference. Reusing one channel would carry
    // numbers from one run into the next print.
    ChannelInfo oChannel = channel();
    validate("FDMA implicit channel", IvdChannelMappingFactory.createFdmaImplicitMappingValidation(oChannel, oTxFdma), oChannel);
    oChannel = channel();
    validate("FDMA explicit channel", IvdChannelMappingFactory.createFdmaExplicitMappingValidation(oChannel, oTxFdma, oRxFdma), oChannel);
    oChannel = channel();
    validate("TDMA implicit channel", IvdChannelMappingFactory.createTdmaImplicitMappingValidation(oChannel, oTxFdma, oRxTdmaOnTx), oChannel);
    oChannel = channel();
    // The four plans are the Tx plan of each channel type, then the Rx plan of each.
    validate("TDMA explicit channel", IvdChannelMappingFactory.createTdmaExplicitMappingValidation(oChannel, oTxFdma, oTxTdma, oRxFdma, oRxTdma), oChannel);
    }

  private static Vector<String> callers(String... tabNamesAndValues)
    {
    return new Vector<String>(Arrays.asList(tabNamesAndValues));
    }

  private static void print(String sJob, Object[] tabResult)
    {
    System.out.println(sJob + ": " + Arrays.toString(tabResult));
    }

  /**
   * Uses 12.5 kHz spacing and the -45 MHz offset of the IVD 800 MHz row, whose Tx range of 851 to
   * 869 MHz holds the 851 MHz bases and whose Rx range of 806 to 824 MHz holds the 806 MHz bases.
   */
  private static BandPlanElement bandPlan(int nBandPlanType, int nChannelType, int nBaseFrequency)
    {
    BandPlanElement oBandPlan = new BandPlanElement();
    oBandPlan.m_nEnabled = 1;
    oBandPlan.m_nBandPlanType = nBandPlanType;
    oBandPlan.m_nChannelType = nChannelType;
    oBandPlan.m_nBaseFrequency = nBaseFrequency;
    oBandPlan.m_nChannelSpacing = 12500;
    oBandPlan.m_nOffset = -45000000;
    return oBandPlan;
    }

  /**
   * Channel 20 of the band plans: Tx 851.25 MHz, Rx 806.25 MHz
   */
  private static ChannelInfo channel()
    {
    // Rx is Tx plus the plans' offset, 851250000 - 45000000 = 806250000, so the implicit Rx check
    // holds.
    ChannelInfo oChannel = new ChannelInfo();
    oChannel.m_nTxFrequency = 851250000;
    oChannel.m_nRxFrequency = 806250000;
    return oChannel;
    }

  private static void validate(String sJob, CommonChannelMappingValidator oValidator, ChannelInfo oChannel)
    {
    // A null error means every step passed; the OTA numbers are printed either way.
    String sError = oValidator.validate();
    System.out.println(sJob + ": " + ((null == sError) ? "valid" : sError)
                       + ", OTA channel numbers " + Arrays.toString(oChannel.m_tabOtaChannelNumbers));
    }
  }

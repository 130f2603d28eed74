/*
 * Tests the network services computations against one window that is rebuilt before each test. The
 * hostname result depends on the global device name and on the domain name field. The second
 * syslog field is accepted only together with the first. The start check drops the second syslog
 * field's state from 1 to 0 while the first field is null. Each compute call gets a vector of
 * alternating field names and values, and returns an array of a flag, a value and a trailing 0.
 */
package css.metadata.common.validation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import css.core.appservices.mas.MetadataAcquisitionService;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

import pnm.config.configwindow.XField;
import pnm.config.configwindow.XWindow;

public class NetworkServicesComputationTest
  {
  private XWindow m_oWindow;

  @Before
  public void openNetworkServices()
    {
    m_oWindow = new XWindow("network_services", 0);
    m_oWindow.add_field("nmaRequestedDnsDomainName", new XField("example.org", 1));
    m_oWindow.add_field("nmaRequestedDnsHostName", new XField("host1", 1));
    m_oWindow.add_field("sysName", new XField("host1", 1));
    m_oWindow.add_field("nmaSyslogServiceFqdn", new XField(null, 1));
    // The first syslog field starts as null, which is the case the start check and the second-only
    // syslog call are meant to meet.
    m_oWindow.add_field("nmaSyslogService2Fqdn", new XField("log2", 1));
    }

  private static Vector<String> callers(String... tabNamesAndValues)
    {
    return new Vector<String>(Arrays.asList(tabNamesAndValues));
    }

  @Test
  public void hostnameFollowsDeviceAndDomainName()
    {
    Vector<String> vCallers = callers("nmaRequestedDnsDomainName", "example.org");

    // The device name is static and shared, so each part of this test sets it itself, and a later
    // part sees whatever an earlier one set.
    MetadataAcquisitionService.setDeviceName("VPM");
    assertArrayEquals(new Object[] {Boolean.TRUE, "host1", 0}, new HostnameComputation().compute(vCallers, m_oWindow));

    MetadataAcquisitionService.setDeviceName("SITE");
    // For a device other than VPM only the flag and value are checked: false and null.
    Object[] tabOther = new HostnameComputation().compute(vCallers, m_oWindow);
    assertEquals(Boolean.FALSE, tabOther[0]);
    assertEquals(null, tabOther[1]);

    // An empty domain name is expected to give an empty hostname and an emptied sysName, the same
    // value SysNameValidator writes when the hostname is null.
    m_oWindow.get_field("nmaRequestedDnsDomainName").set_current_value("");
    assertArrayEquals(new Object[] {Boolean.FALSE, "", 0}, new HostnameComputation().compute(vCallers, m_oWindow));
    assertEquals("", m_oWindow.get_field("sysName").get_current_value());
    }

  @Test
  public void secondSyslogFieldNeedsTheFirst()
    {
    Object[] tabBoth = new SyslogComputation().compute(callers("nmaSyslogServiceFqdn", "log1", "nmaSyslogService2Fqdn", "log2"), m_oWindow);
    assertEquals(Boolean.TRUE, tabBoth[0]);
    assertEquals("log2", tabBoth[1]);

    // Without the first syslog field in the callers the second is refused: false with a null
    // value.
    Object[] tabSecondOnly = new SyslogComputation().compute(callers("nmaSyslogService2Fqdn", "log2"), m_oWindow);
    assertEquals(Boolean.FALSE, tabSecondOnly[0]);
    assertEquals(null, tabSecondOnly[1]);
    }

  @Test
  public void syslogStartCheckDisablesSecondField()
    {
    SyslogComputation.initialSyslogValidation();

    assertEquals(0, m_oWindow.get_field("nmaSyslogService2Fqdn").get_field_state());
    }
  }

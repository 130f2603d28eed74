// Stand-in for the host configuration application's metadata acquisition service, which can't be
// had here: it answers the device that the host part set.
package css.core.appservices.mas;

public final class MetadataAcquisitionService
  {
  private static String s_sDeviceName = null;

  /**
   * The device that the host set, or null until one is set.
   */
  public static String getDeviceName()
    {
    return s_sDeviceName;
    }

  public static void setDeviceName(String sDeviceName)
    {
    s_sDeviceName = sDeviceName;
    }
  }

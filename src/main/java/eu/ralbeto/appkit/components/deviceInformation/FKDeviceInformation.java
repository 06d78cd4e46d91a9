package eu.ralbeto.appkit.components.deviceInformation;

/**
 * Facts about the installation and the device.
 */
public interface FKDeviceInformation
{
    boolean isFirstRun();

    /**
     * @return the first launch in milliseconds since the epoch
     */
    long getFirstLaunchDate();

    String getClientVersion();

    String getDeviceType();

    String getOSVersion();

    String getLanguage();

    /**
     * @return the offset from GMT, for example "GMT+01:00"
     */
    String getTimeZone();
}

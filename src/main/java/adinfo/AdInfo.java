package adinfo;

/**
 * What is known about the ad identity of the device.
 */
public final class AdInfo {
}

package sellevex.screenmirroring;

/**
 * SplashScreenActivity only constructs this; it holds nothing yet.
 */
public class DeviceSpecs {
}

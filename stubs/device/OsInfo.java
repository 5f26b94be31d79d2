/*
 * Stand-in for the HarmonyOS system-information API that OsVersionResolver asks for the system's
 * name and version. This device runs plain Android, so it reports no HarmonyOS version.
 */
package device;

public final class OsInfo {
    private OsInfo() {
    }

    public static String getOsName() {
        return "Android";
    }

    /** The HarmonyOS version name, empty when the system is not HarmonyOS. */
    public static String getOsVersionName() {
        return "";
    }
}

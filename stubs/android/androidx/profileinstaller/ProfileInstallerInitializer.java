// Stand-in for androidx.profileinstaller.ProfileInstallerInitializer (only the type is used).
package androidx.profileinstaller;

public class ProfileInstallerInitializer {
}

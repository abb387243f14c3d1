/*
 * Reads a module's version in two ways, from a static field found by reflection or from the
 * package manager, and turns each failed lookup into a plain return value instead of an exception.
 */
package modules;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The versions of a module the app can load; 0 means that none is there.
 */
public final class ModuleVersions {
    private ModuleVersions() {
    }

    /**
     * The MODULE_VERSION of the module's descriptor class (moduleId.ModuleDescriptor) bundled with
     * the app.
     */
    public static int getLocal(Context context, String moduleId) {
        try {
            // The class name is moduleId plus ".ModuleDescriptor"; getInt(null) reads the field as
            // a static one, and a missing class or field lands in the catch.
            return context.getClassLoader().loadClass(moduleId + ".ModuleDescriptor").getField("MODULE_VERSION").getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    /**
     * The version code of the module installed as a package of its own, or of its staging build
     * (moduleId.staging) when forceStaging is set.
     */
    public static int getRemote(Context context, String moduleId, boolean forceStaging) {
        try {
            // Example: moduleId "a.b" with forceStaging asks for the package "a.b.staging"; flags
            // 0 request no extra package details.
            return context.getPackageManager().getPackageInfo(forceStaging ? moduleId + ".staging" : moduleId, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}

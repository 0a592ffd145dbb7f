/*
 * Stand-in for the host's module system: the plug-in's module, with the identity and versions
 * its manifest declares (OpenIDE-Module, OpenIDE-Module-Specification-Version,
 * OpenIDE-Module-Implementation-Version, OpenIDE-Module-Build-Version). The manifest is the one
 * on the class path that declares a module, or the file the system property enre.module.manifest
 * names. The module owns the classes loaded from the place that manifest lies in.
 */
package de.janitza.pasw.host;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Set;
import java.util.jar.Manifest;

import org.openide.modules.Dependency;
import org.openide.modules.ModuleInfo;
import org.openide.modules.SpecificationVersion;

public class PluginModuleInfo extends ModuleInfo {

    public static final String MANIFEST_PROPERTY = "enre.module.manifest";
    private static final String MANIFEST = "META-INF/MANIFEST.MF";

    /**
     * Where the module's manifest on the class path lies, null where none declares a module.
     */
    private URL findManifest() {
        try {
            Enumeration<URL> urls = PluginModuleInfo.class.getClassLoader().getResources(MANIFEST);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                try (InputStream in = url.openStream()) {
                    if (new Manifest(in).getMainAttributes().getValue("OpenIDE-Module") != null) {
                        return url;
                    }
                }
            }
            return null;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private Manifest manifest() {
        String file = System.getProperty(MANIFEST_PROPERTY);
        try (InputStream in = file != null ? new FileInputStream(file) : findManifest().openStream()) {
            return new Manifest(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public Object getAttribute(String name) {
        return manifest().getMainAttributes().getValue(name);
    }

    @Override
    public Object getLocalizedAttribute(String name) {
        return getAttribute(name);
    }

    @Override
    public String getCodeName() {
        return (String) getAttribute("OpenIDE-Module");
    }

    @Override
    public String getCodeNameBase() {
        return getCodeName().split("/")[0];
    }

    @Override
    public int getCodeNameRelease() {
        String[] parts = getCodeName().split("/");
        return parts.length > 1 ? Integer.parseInt(parts[1]) : -1;
    }

    @Override
    public SpecificationVersion getSpecificationVersion() {
        return new SpecificationVersion((String) getAttribute("OpenIDE-Module-Specification-Version"));
    }

    @Override
    public String getImplementationVersion() {
        return (String) getAttribute("OpenIDE-Module-Implementation-Version");
    }

    @Override
    public String getBuildVersion() {
        return (String) getAttribute("OpenIDE-Module-Build-Version");
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public Set<Dependency> getDependencies() {
        return Collections.emptySet();
    }

    @Override
    public boolean owns(Class<?> cls) {
        URL manifest = findManifest();
        if (manifest == null || cls.getProtectionDomain().getCodeSource() == null) {
            return false;
        }
        String base = manifest.toString().replace(MANIFEST, "").replaceFirst("^jar:", "").replaceFirst("!/$", "");
        return cls.getProtectionDomain().getCodeSource().getLocation().toString().equals(base);
    }
}

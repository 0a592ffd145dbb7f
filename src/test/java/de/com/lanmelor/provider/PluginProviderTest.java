/*
 * Checks the module providers found in the default Lookup as ISharedPluginSourceProvider, each
 * describing a module file in the install folder. The install folder and manifest path come from
 * system properties set within a test and cleared after each one. plugins collects one description
 * per provider in Lookup order, and tests take index 0 as core and 1 as richclient.
 */
package de.com.lanmelor.provider;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import de.janitza.pasw.host.InstallFolderLocator;
import de.janitza.pasw.host.PluginModuleInfo;
import de.janitza.pasw.sharedplugins.api.nbm.INbmFileDescription;
import de.janitza.pasw.sharedplugins.api.provider.ISharedPluginSourceProvider;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.openide.util.Lookup;

/**
 * The module providers as the host's server finds and asks them.
 */
class PluginProviderTest {

    /**
     * Serves as install folder and as the manifest's folder.
     */
    @TempDir
    Path m_Install;

    /**
     * Both properties are global to the JVM, so clearing them keeps one test's setup out of the
     * next.
     */
    @AfterEach
    void clearSettings() {
        System.clearProperty(InstallFolderLocator.INSTALL_DIR_PROPERTY);
        System.clearProperty(PluginModuleInfo.MANIFEST_PROPERTY);
    }

    private List<INbmFileDescription> plugins() {
        List<INbmFileDescription> plugins = new ArrayList<>();
        Lookup.getDefault().lookupAll(ISharedPluginSourceProvider.class).forEach(p -> plugins.add(p.getPlugin()));
        return plugins;
    }

    /**
     * The manifest fixes module name and specification version and takes the implementation
     * version from the caller.
     */
    private void manifest(String implementationVersion) throws Exception {
        Path manifest = m_Install.resolve("MANIFEST.MF");
        Files.writeString(manifest, "Manifest-Version: 1.0\nOpenIDE-Module: org.example.mod/2\nOpenIDE-Module-Specification-Version: 2.1\n"
                + "OpenIDE-Module-Implementation-Version: " + implementationVersion + "\nOpenIDE-Module-Build-Version: 2026121613\n");
        System.setProperty(PluginModuleInfo.MANIFEST_PROPERTY, manifest.toString());
    }

    @Test
    void providersHandOutTheirModuleFiles() throws Exception {
        // Files go into a "de.com" subfolder, with distinct bytes so the stream read below shows
        // which file was opened.
        Files.createDirectories(m_Install.resolve("de.com"));
        Files.write(m_Install.resolve("de.com/enre-core.nbm"), new byte[]{1, 2, 3});
        Files.write(m_Install.resolve("de.com/enre-richclient.nbm"), new byte[]{4, 5});
        System.setProperty(InstallFolderLocator.INSTALL_DIR_PROPERTY, m_Install.toString());

        List<INbmFileDescription> plugins = plugins();
        assertEquals(List.of("de.com.lanmelor.enre-enre-core", "de.com.lanmelor.enre-enre-richclient"),
                List.of(plugins.get(0).getUniqueName(), plugins.get(1).getUniqueName()));
        try (InputStream in = plugins.get(1).getPlugin()) {
            assertArrayEquals(new byte[]{4, 5}, in.readAllBytes());
        }
        // These descriptions carry no MD5.
        assertNull(plugins.get(0).getMd5());
    }

    @Test
    void versionIsBareOnlyWhereImplementationMatchesSpecification() throws Exception {
        manifest("2.1");
        // With a manifest, the unique name starts with its module name, and the version is bare
        // when implementation equals specification.
        assertEquals("org.example.mod/2-enre-core", plugins().get(0).getUniqueName());
        assertEquals("2.1", plugins().get(0).getVersion());
        manifest("2.1.3");
        // Otherwise the version is the specification version, a hyphen and the build version.
        assertEquals("2.1-2026121613", plugins().get(1).getVersion());
    }
}

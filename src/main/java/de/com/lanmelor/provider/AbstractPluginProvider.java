/*
 * Locates an NBM archive installed as "de.com/<provider name>.nbm" and exposes it as a shared
 * plugin description, naming and versioning it after the module that owns this class. Subclasses
 * supply only the provider name. getPlugin resolves the file and owner module once, and the
 * returned description reads them when asked.
 */
package de.com.lanmelor.provider;

import de.janitza.pasw.sharedplugins.api.exceptions.PluginException;
import de.janitza.pasw.sharedplugins.api.nbm.INbmFileDescription;
import de.janitza.pasw.sharedplugins.api.provider.ISharedPluginSourceProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

import org.openide.modules.InstalledFileLocator;
import org.openide.modules.ModuleInfo;
import org.openide.modules.Modules;

/**
 * This is the Abstract Core Provider Which Provides the Generic Provider Method Used by All the
 * Instances of the Core Provider.
 *
 */
public abstract class AbstractPluginProvider implements ISharedPluginSourceProvider {

    /**
     * Used both in the NBM file path and in the unique name, so it should stay stable.
     */
    protected abstract String getUniqueProviderName();

    @Override
    public INbmFileDescription getPlugin() {
        InstalledFileLocator locator = InstalledFileLocator.getDefault();
        final File nbmFile = locator.locate("de.com/" + getUniqueProviderName() + ".nbm", "", false);
        final ModuleInfo ownerOf = Modules.getDefault().ownerOf(AbstractPluginProvider.class);
        return new INbmFileDescription() {

            @Override
            public String getUniqueName() {
                return ownerOf.getCodeName() + "-" + getUniqueProviderName();
            }

            @Override
            public String getVersion() {
                final String specVer = ownerOf.getSpecificationVersion().toString();
                // When the two versions differ, the build version is appended, e.g. spec "1.2" and
                // build "42" give "1.2-42".
                if (ownerOf.getImplementationVersion().equals(specVer)) {
                    return specVer;
                }
                return String.format("%s-%s",
                        specVer,
                        ownerOf.getBuildVersion());
            }

            @Override
            public InputStream getPlugin() throws PluginException {
                try {
                    // Each call opens a new stream, which the caller must close.
                    return new FileInputStream(nbmFile);
                } catch (FileNotFoundException ex) {
                    throw new PluginException("Load of nbm", ex);
                }
            }

            @Override
            public byte[] getMd5() throws PluginException {
                return null;
            }
        };
    }
}

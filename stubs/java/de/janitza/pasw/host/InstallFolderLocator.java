/*
 * Stand-in for the host's module system: finds installed files below the host's install
 * folder, which the system property enre.install.dir names.
 */
package de.janitza.pasw.host;

import java.io.File;

import org.openide.modules.InstalledFileLocator;

public class InstallFolderLocator extends InstalledFileLocator {

    public static final String INSTALL_DIR_PROPERTY = "enre.install.dir";

    /**
     * The file at relativePath below the install folder, null where there is none.
     */
    @Override
    public File locate(String relativePath, String codeNameBase, boolean localized) {
        String dir = System.getProperty(INSTALL_DIR_PROPERTY);
        File file = dir == null ? null : new File(dir, relativePath);
        return file != null && file.isFile() ? file : null;
    }
}

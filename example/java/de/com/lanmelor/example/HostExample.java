/*
 * Example of the host's part. "providers <install folder>" does the server's part for the
 * module providers: it looks up every provider and prints the unique name, the version and the
 * byte count of the module file it hands out.
 */
package de.com.lanmelor.example;

import de.janitza.pasw.host.InstallFolderLocator;
import de.janitza.pasw.sharedplugins.api.nbm.INbmFileDescription;
import de.janitza.pasw.sharedplugins.api.provider.ISharedPluginSourceProvider;

import java.io.InputStream;
import java.io.OutputStream;

import org.openide.util.Lookup;

public final class HostExample {

    private HostExample() {
    }

    public static void main(String[] args) throws Exception {
        if (args.length == 2 && args[0].equals("providers")) {
            providers(args[1]);
        } else {
            System.err.println("usage: providers <install folder>");
            System.exit(2);
        }
    }

    private static void providers(String installFolder) throws Exception {
        System.setProperty(InstallFolderLocator.INSTALL_DIR_PROPERTY, installFolder);
        for (ISharedPluginSourceProvider provider : Lookup.getDefault().lookupAll(ISharedPluginSourceProvider.class)) {
            INbmFileDescription nbm = provider.getPlugin();
            try (InputStream in = nbm.getPlugin()) {
                System.out.println(nbm.getUniqueName() + " " + nbm.getVersion() + " " + in.transferTo(OutputStream.nullOutputStream()) + " bytes");
            }
        }
    }
}

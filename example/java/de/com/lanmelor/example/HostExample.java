/*
 * Example of the host's part.
 * "run <data file> <settings file> [key=value ...] [save file]" finds the script, hands it the
 * host's data read from the data file, loads every configuration item from the settings file
 * (key=value arguments change single settings, as the user would in the dialog), prints each
 * item's name, checks every item and stops with the name of one that fails, else runs the script
 * and prints the file it wrote; a save file gets every item's settings.
 * "providers <install folder>" does the server's part for the module providers: it looks up every
 * provider and prints the unique name, the version and the byte count of the module file it hands
 * out.
 */
package de.com.lanmelor.example;

import de.janitza.pasw.configuration.spi.IConfigurationItem;
import de.janitza.pasw.configurationitems.ConfigurationItemOutputFile;
import de.janitza.pasw.host.HistoryStore;
import de.janitza.pasw.host.HostConfiguration;
import de.janitza.pasw.host.HostDataProvider;
import de.janitza.pasw.host.InstallFolderLocator;
import de.janitza.pasw.scripting.gridvis.script.api.IGridVisScript;
import de.janitza.pasw.sharedplugins.api.nbm.INbmFileDescription;
import de.janitza.pasw.sharedplugins.api.provider.ISharedPluginSourceProvider;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Properties;

import org.netbeans.api.project.Project;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;

import org.openide.util.Lookup;

public final class HostExample {

    private HostExample() {
    }

    public static void main(String[] args) throws Exception {
        if (args.length == 2 && args[0].equals("providers")) {
            providers(args[1]);
        } else if (args.length >= 3 && args[0].equals("run")) {
            System.exit(run(args));
        } else {
            System.err.println("usage: run <data file> <settings file> [key=value ...] [save file] | providers <install folder>");
            System.exit(2);
        }
    }

    /**
     * Runs the script as the host does; 1 where an item's check fails.
     */
    static int run(String[] args) throws Exception {
        IGridVisScript script = Lookup.getDefault().lookup(IGridVisScript.class);
        HistoryStore store;
        try (Reader data = Files.newBufferedReader(Path.of(args[1]), StandardCharsets.UTF_8)) {
            store = HistoryStore.read(data);
        }
        Properties settings = new Properties();
        try (Reader in = Files.newBufferedReader(Path.of(args[2]), StandardCharsets.UTF_8)) {
            settings.load(in);
        }
        String saveFile = null;
        for (int i = 3; i < args.length; i++) {
            int eq = args[i].indexOf('=');
            if (eq > 0) {
                settings.setProperty(args[i].substring(0, eq), args[i].substring(eq + 1));
            } else {
                saveFile = args[i];
            }
        }
        Project project = project(Path.of(args[1]).toAbsolutePath().getParent());
        List<IConfigurationItem> items = script.createConfigurationItems(new HostDataProvider(project, store));
        HostConfiguration conf = new HostConfiguration(items, settings);
        for (IConfigurationItem item : items) {
            item.load(conf);
            System.out.println(item.getDisplayName());
        }
        if (saveFile != null) {
            HostConfiguration saved = new HostConfiguration(items, new Properties());
            items.forEach(item -> item.save(saved));
            try (Writer out = Files.newBufferedWriter(Path.of(saveFile), StandardCharsets.UTF_8)) {
                saved.getSettings().store(out, script.getDisplayName());
            }
        }
        for (IConfigurationItem item : items) {
            item.setElementFailureStatus();
            if (!item.validate()) {
                System.out.println("Check failed: " + item.getDisplayName());
                return 1;
            }
        }
        script.execute(conf);
        System.out.println("Written: " + ((ConfigurationItemOutputFile) conf.getConfigurationItem(ConfigurationItemOutputFile.class)).getComputedFilename());
        return 0;
    }

    /**
     * The host's project, in the folder of the data file.
     */
    private static Project project(Path folder) {
        FileObject directory = FileUtil.toFileObject(folder.toFile());
        return new Project() {
            @Override
            public FileObject getProjectDirectory() {
                return directory;
            }

            @Override
            public Lookup getLookup() {
                return Lookup.EMPTY;
            }
        };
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

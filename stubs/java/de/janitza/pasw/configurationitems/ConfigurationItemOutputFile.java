/*
 * Stand-in for the host: the output file item (folder, name, one of the offered extensions and a
 * file action among the enabled ones).
 */
package de.janitza.pasw.configurationitems;

import de.janitza.pasw.configuration.Element;
import de.janitza.pasw.configuration.spi.IConfigLoader;
import de.janitza.pasw.configuration.spi.IConfigSaver;
import de.janitza.pasw.configurationitems.spi.FileAction;
import de.janitza.pasw.configurationitems.spi.FileExtensionDescription;

import java.io.File;
import java.time.LocalDate;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

public class ConfigurationItemOutputFile extends AbstractConfigurationItem {

    public static final String FOLDER = "OutputFile.Folder";
    public static final String NAME = "OutputFile.Name";
    public static final String EXTENSION = "OutputFile.Extension";
    public static final String FILE_ACTION = "OutputFile.FileAction";

    private final List<FileExtensionDescription> m_Extensions;
    private Set<FileAction> m_ActionStates = EnumSet.allOf(FileAction.class);
    private final Element<String> m_Folder = new Element<>(FOLDER);
    private final Element<String> m_Name = new Element<>(NAME);
    private final Element<String> m_Extension = new Element<>(EXTENSION);
    private final Element<FileAction> m_FileAction = new Element<>(FILE_ACTION);

    /**
     * @param extensions the offered formats, the first one the default
     * @param folderOnly whether only a folder is asked for (no file name)
     * @param withFileAction whether the file action is offered
     */
    public ConfigurationItemOutputFile(List<FileExtensionDescription> extensions, boolean folderOnly, boolean withFileAction) {
        m_Extensions = extensions;
        m_Folder.setDefaultValue(System.getProperty("user.dir"));
        m_Name.setDefaultValue("report");
        m_Extension.setDefaultValue(extensions.get(0).getExtension());
        m_FileAction.setDefaultValue(FileAction.Override);
        putElementAndAddPCListener(m_Folder);
        putElementAndAddPCListener(m_Name);
        putElementAndAddPCListener(m_Extension);
        putElementAndAddPCListener(m_FileAction);
        initWithDefaults();
    }

    public void setActionStates(Set<FileAction> states) {
        m_ActionStates = states;
    }

    public Element<FileAction> getFileAction() {
        return m_FileAction;
    }

    public Element<String> getExtension() {
        return m_Extension;
    }

    /**
     * Folder, name and extension; AppendDate adds the current day to the name.
     */
    public String getComputedFilename() {
        String name = m_Name.getValue();
        if (m_FileAction.getValue() == FileAction.AppendDate) {
            name += "_" + LocalDate.now();
        }
        return new File(m_Folder.getValue(), name + "." + m_Extension.getValue()).getPath();
    }

    @Override
    public String getDisplayName() {
        return "Output file";
    }

    @Override
    public String getName() {
        return "outputFileConfigItem";
    }

    @Override
    public void load(IConfigLoader loader) {
        m_Folder.setValue(loader.getValue(FOLDER, m_Folder.getDefaultValue()));
        m_Name.setValue(loader.getValue(NAME, m_Name.getDefaultValue()));
        m_Extension.setValue(loader.getValue(EXTENSION, m_Extension.getDefaultValue()));
        m_FileAction.setValue(FileAction.valueOf(loader.getValue(FILE_ACTION, m_FileAction.getDefaultValue().name())));
    }

    @Override
    public void save(IConfigSaver saver) {
        saver.putValue(FOLDER, m_Folder.getValue());
        saver.putValue(NAME, m_Name.getValue());
        saver.putValue(EXTENSION, m_Extension.getValue());
        saver.putValue(FILE_ACTION, m_FileAction.getValue().name());
    }

    /**
     * An empty name, an extension not offered or a file action not enabled is a failure.
     */
    @Override
    public void setElementFailureStatus() {
        m_Name.setFailure(m_Name.getValue().trim().isEmpty(), "");
        m_Extension.setFailure(m_Extensions.stream().noneMatch(d -> d.getExtension().equals(m_Extension.getValue())), "");
        m_FileAction.setFailure(!m_ActionStates.contains(m_FileAction.getValue()), "");
    }

    @Override
    public boolean validate() {
        return !m_Name.hasFailure() && !m_Extension.hasFailure() && !m_FileAction.hasFailure();
    }

    @Override
    public boolean isValid() {
        return validate();
    }

    @Override
    protected void buildSummary() {
    }
}

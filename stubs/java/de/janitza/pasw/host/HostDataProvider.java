/*
 * Stand-in for the host: hands a script the project and the history store through each
 * requestor interface that the script implements.
 */
package de.janitza.pasw.host;

import de.janitza.pasw.scripting.gridvis.script.api.IDataProvider;
import de.janitza.pasw.scripting.gridvis.script.requestor.IDevicesRequestor;
import de.janitza.pasw.scripting.gridvis.script.requestor.IHistoricalEnergyRequestor;
import de.janitza.pasw.scripting.gridvis.script.requestor.IHistoricalMeasuresAvailableRequestor;
import de.janitza.pasw.scripting.gridvis.script.requestor.IHistoricalMeasuresRequestor;
import de.janitza.pasw.scripting.gridvis.script.requestor.IProjectRequestor;

import org.netbeans.api.project.Project;

public class HostDataProvider implements IDataProvider {

    private final Project m_Project;
    private final HistoryStore m_Store;

    public HostDataProvider(Project project, HistoryStore store) {
        m_Project = project;
        m_Store = store;
    }

    @Override
    public void provide(Object requestor) {
        if (requestor instanceof IProjectRequestor) {
            ((IProjectRequestor) requestor).setProject(m_Project);
        }
        if (requestor instanceof IDevicesRequestor) {
            ((IDevicesRequestor) requestor).setDevices(m_Store.getDevices());
        }
        if (requestor instanceof IHistoricalEnergyRequestor) {
            ((IHistoricalEnergyRequestor) requestor).setHistoricalEnergyProvider(m_Store);
        }
        if (requestor instanceof IHistoricalMeasuresRequestor) {
            ((IHistoricalMeasuresRequestor) requestor).setHistoricalMeasuresProvider(m_Store);
        }
        if (requestor instanceof IHistoricalMeasuresAvailableRequestor) {
            ((IHistoricalMeasuresAvailableRequestor) requestor).setIHistoricalMeasuresAvailable(m_Store);
        }
    }
}
